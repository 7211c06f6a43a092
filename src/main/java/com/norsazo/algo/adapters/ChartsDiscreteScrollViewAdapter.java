/*
 * Shows four line charts as fixed pages (orders, sales, visits and cart values) in a scrolling
 * RecyclerView. The constructor and refreshCharts copy each chart's points into paired lists: a
 * label list of dates reformatted from "yyyy-MM-dd" to "dd MMMM", and an entry list whose x is the
 * point's index. onBindViewHolder picks the chart by position, styles the LineChart, sets the
 * title, range label and total, and then hands the paired lists to setDataSet. A single
 * pending-animation position makes only the chosen page animate, and only on its first bind after
 * construction or a refresh.
 */
package com.norsazo.algo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.algo.R;
import com.norsazo.algo.data.CartValue;
import com.norsazo.algo.data.CartValuesChart;
import com.norsazo.algo.data.Order;
import com.norsazo.algo.data.OrdersChart;
import com.norsazo.algo.data.Sale;
import com.norsazo.algo.data.SalesChart;
import com.norsazo.algo.data.Visit;
import com.norsazo.algo.data.VisitsChart;
import com.norsazo.algo.utils.C;
import com.norsazo.algo.utils.FormatDateHelpers;
import com.norsazo.algo.utils.RecyclerViewHelpers;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every item is a ChartViewHolder, and the position alone decides which chart it shows, so there
 * is one view type.
 */
public class ChartsDiscreteScrollViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /* VARIABLES */
    private Context context;
    /**
     * Chart range code; setChartRangeType maps 1 to 6 to a label and shows "/" for any other
     * value.
     */
    private int rangeType;

    /**
     * Each entries list pairs with the dates list of the same chart. An entry's x value is its
     * index in the dates list, so the x-axis labels line up with the points.
     */
    private List<Entry> listOrdersEntries = new ArrayList<>();

    private List<Entry> listSalesEntries = new ArrayList<>();

    private List<Entry> listVisitsEntries = new ArrayList<>();

    private List<Entry> listCartValuesEntries = new ArrayList<>();

    /**
     * Holds one label per point in source order, so the label at index i belongs to the entry with
     * x = i.
     */
    private List<String> listOrdersDates = new ArrayList<>();

    private List<String> listSalesDates = new ArrayList<>();

    private List<String> listVisitsDates = new ArrayList<>();

    private List<String> listCartValuesDates = new ArrayList<>();

    /**
     * Position of the item being bound, written in onBindViewHolder before setDataSet runs so that
     * doChartAnimation can compare it with currentScrollPosition.
     */
    private int currentPosition;
    /**
     * Page still waiting for its animation; null means none is waiting, and every bind just
     * redraws.
     */
    private Integer currentScrollPosition = 0;

    /**
     * All four charts and their point lists must be non-null, because setDatas reads them without
     * checks.
     */
    private OrdersChart ordersChart;
    private SalesChart salesChart;
    private VisitsChart visitsChart;
    private CartValuesChart cartValuesChart;


    /**
     * CONSTRUCTOR
     *
     * @param cartValuesChart       chart data
     * @param ordersChart           chart data
     * @param salesChart            chart data
     * @param visitsChart           chart data
     * @param context               context
     * @param rangeType             indicate which chart range we use (1 to 6, see setChartRangeType)
     * @param currentScrollPosition position of the chart that should be animated
     */
    public ChartsDiscreteScrollViewAdapter(CartValuesChart cartValuesChart, OrdersChart ordersChart, SalesChart salesChart, VisitsChart visitsChart, Context context, int rangeType,
                                           Integer currentScrollPosition) {
        this.cartValuesChart = cartValuesChart;
        this.ordersChart = ordersChart;
        this.salesChart = salesChart;
        this.visitsChart = visitsChart;
        this.context = context;
        this.rangeType = rangeType;
        this.currentScrollPosition = currentScrollPosition;
        // Fills the lists before the RecyclerView can ask for a bind.
        setDatas();
    }


    /**
     * Holder for chart item
     */
    public static class ChartViewHolder extends RecyclerView.ViewHolder {

        /**
         * setDataSet's fill formatter reads this chart's left axis, so the field is public along
         * with the holder.
         */
        public LineChart lineChart;
        private TextView textViewTotal;
        private TextView textViewChartName;
        private TextView textViewDateRange;

        public ChartViewHolder(@NonNull View itemView) {
            super(itemView);
            lineChart = itemView.findViewById(R.id.item_chart_bar_chart);
            textViewTotal = itemView.findViewById(R.id.item_chart_total);
            textViewChartName = itemView.findViewById(R.id.charts_text_view_chart_name);
            textViewDateRange = itemView.findViewById(R.id.charts_text_view_chart_range);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder and the helpers cast the holder to ChartViewHolder, so the helper must
        // return one for TYPE_CHART.
        return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_chart, C.RECYCLER_VIEW_ITEM_ID.TYPE_CHART);
    }


    /**
     * Set data for chart
     *
     * @param holder holder
     * @param titles x axis labels
     * @param values chart values
     */
    private void setDataSet(RecyclerView.ViewHolder holder, List<String> titles, List<Entry> values) {
        // The label is null because initialChartSetup turns the legend off.
        LineDataSet set = new LineDataSet(values, null);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawFilled(true);
        // The area under the line is filled down to the left axis minimum, which initialChartSetup
        // pins at 0, so the gradient reaches the bottom of the chart.
        set.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return ((ChartViewHolder) holder).lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.chart_gradient));
        set.setColor(ContextCompat.getColor(context, R.color.chartLineColor));

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        // The data is set before the animation or redraw, so the animation plays the new values.
        LineData data = new LineData(dataSets);
        ((ChartViewHolder) holder).lineChart.setData(data);
        doChartAnimation(holder);
        ((ChartViewHolder) holder).lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(titles));
    }


    /**
     * Method for chart animation
     *
     * @param holder chart holder
     */
    private void doChartAnimation(RecyclerView.ViewHolder holder) {
        // check this variable in order to animate chart only once after scroll action or on screen start
        if (currentScrollPosition != null) {
            // The int and the Integer are compared by value after unboxing. Example: after
            // refreshCharts(..., 2, ...), the bind at position 2 animates and clears the field,
            // and binds at positions 0, 1 and 3 only redraw.
            if (currentPosition == currentScrollPosition) {
                ((ChartViewHolder) holder).lineChart.animateY(500, Easing.Linear);
                // Clearing the position stops a later rebind of the same page from animating again
                // until refreshCharts or a new adapter sets it.
                currentScrollPosition = null;
            } else {
                ((ChartViewHolder) holder).lineChart.invalidate();
            }
        } else {
            ((ChartViewHolder) holder).lineChart.invalidate();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The styling runs on every bind because recycled holders may arrive with another chart's
        // state.
        initialChartSetup(holder);
        currentPosition = position;
        // Positions 0 to 3 match getItemCount; no other position gets data.
        switch (position) {
            case 0:
                // setChartNameAndTotal parses the total as a double and casts it to int, so
                // "1234.56" shows as 1234 after the euro_sign string and a space. Integer totals
                // such as this one are turned into strings first, and a non-numeric total throws
                // NumberFormatException.
                setChartNameAndTotal(ordersChart.getTotal().toString(), ordersChart.getChartTitle(), holder);
                setDataSet(holder, listOrdersDates, listOrdersEntries);
                break;
            case 1:
                // The sales total is already a String and goes straight to parsing.
                setChartNameAndTotal(salesChart.getTotal(), salesChart.getChartTitle(), holder);
                setDataSet(holder, listSalesDates, listSalesEntries);
                break;
            case 2:
                setChartNameAndTotal(visitsChart.getTotal().toString(), visitsChart.getChartTitle(), holder);
                setDataSet(holder, listVisitsDates, listVisitsEntries);
                break;
            case 3:
                setChartNameAndTotal(cartValuesChart.getTotal(), cartValuesChart.getChartTitle(), holder);
                setDataSet(holder, listCartValuesDates, listCartValuesEntries);
                break;
        }
    }


    /**
     * Initial chart setup
     *
     * @param holder chart holder
     */
    private void initialChartSetup(RecyclerView.ViewHolder holder) {
        ((ChartViewHolder) holder).lineChart.setDescription(null);
        ((ChartViewHolder) holder).lineChart.getLegend().setEnabled(false);
        ((ChartViewHolder) holder).lineChart.getAxisRight().setEnabled(false);
        ((ChartViewHolder) holder).lineChart.getXAxis().setDrawGridLines(false);
        ((ChartViewHolder) holder).lineChart.getAxisLeft().setDrawGridLines(false);
        ((ChartViewHolder) holder).lineChart.getXAxis().setGranularity(1f);
        ((ChartViewHolder) holder).lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        ((ChartViewHolder) holder).lineChart.getAxisLeft().setGranularity(1f);
        ((ChartViewHolder) holder).lineChart.getAxisLeft().setAxisMinimum(0f);
        ((ChartViewHolder) holder).lineChart.setTouchEnabled(false);
    }


    /**
     * Set chart data in lists
     */
    private void setDatas() {

        // Each loop builds a chart's labels and entries together, so both lists have the same
        // length and indexes.
        for (int i = 0; i < cartValuesChart.getCartValues().size(); i++) {
            listCartValuesDates.add(FormatDateHelpers.formatDate(cartValuesChart.getCartValues().get(i).getDate(), "yyyy-MM-dd", "dd MMMM"));
            // x is the loop index, not a date, so points are spaced evenly whatever gaps lie
            // between the dates.
            listCartValuesEntries.add(new Entry(i, Float.valueOf(cartValuesChart.getCartValues().get(i).getValue())));
            // Sorting by x keeps the entries in the ascending-x order that the chart library
            // relies on. Because x equals i, this order matches the label order.
            Collections.sort(listCartValuesEntries, new EntryXComparator());
        }

        for (int i = 0; i < visitsChart.getVisits().size(); i++) {
            listVisitsDates.add(FormatDateHelpers.formatDate(visitsChart.getVisits().get(i).getDate(), "yyyy-MM-dd", "dd MMMM"));
            listVisitsEntries.add(new Entry(i, Float.valueOf(visitsChart.getVisits().get(i).getValue())));
            Collections.sort(listVisitsEntries, new EntryXComparator());
        }

        for (int i = 0; i < salesChart.getSales().size(); i++) {
            listSalesDates.add(FormatDateHelpers.formatDate(salesChart.getSales().get(i).getDate(), "yyyy-MM-dd", "dd MMMM"));
            listSalesEntries.add(new Entry(i, Float.valueOf(salesChart.getSales().get(i).getValue())));
            Collections.sort(listSalesEntries, new EntryXComparator());
        }

        for (int i = 0; i < ordersChart.getOrders().size(); i++) {
            listOrdersDates.add(FormatDateHelpers.formatDate(ordersChart.getOrders().get(i).getDate(), "yyyy-MM-dd", "dd MMMM"));
            // Order values are cut to whole numbers before the conversion to float, so 3.7 plots
            // as 3.0, while the other charts keep fractions.
            listOrdersEntries.add(new Entry(i, Float.valueOf(ordersChart.getOrders().get(i).getValue().intValue())));
            Collections.sort(listOrdersEntries, new EntryXComparator());
        }
    }


    /**
     * Set chart name and total value
     *
     * @param total        total value
     * @param chartName    chart name
     * @param viewHolder   viewholder
     */
    private void setChartNameAndTotal(String total, String chartName, RecyclerView.ViewHolder viewHolder) {
        ((ChartViewHolder) viewHolder).textViewChartName.setText(chartName);
        ((ChartViewHolder) viewHolder).textViewDateRange.setText(setChartRangeType());
        ((ChartViewHolder) viewHolder).textViewTotal.setText(context.getResources().getString(R.string.euro_sign) + " " + (int) Double.parseDouble(total));
    }


    /**
     * Refresh chart data
     *
     * @param cartValuesChart cart values chart data
     * @param ordersChart     orders chart data
     * @param salesChart      sales chart data
     * @param visitsChart     visits chart data
     * @param current         position of the chart that should be animated
     * @param range           chart range type
     */
    public void refreshCharts(CartValuesChart cartValuesChart, OrdersChart ordersChart, SalesChart salesChart, VisitsChart visitsChart, int current, int range) {
        // The lists are cleared first because setDatas appends; without it the new points would
        // follow the old ones and the indexes would shift.
        clearLists();
        this.rangeType = range;
        // Arms the animation for the page at current, which the rebinds set off by
        // notifyDataSetChanged then use.
        this.currentScrollPosition = current;

        this.cartValuesChart = cartValuesChart;
        this.ordersChart = ordersChart;
        this.salesChart = salesChart;
        this.visitsChart = visitsChart;
        setDatas();
        // All four pages are rebound with the new lists, the range label and the totals.
        notifyDataSetChanged();
    }


    /**
     * Clear lists
     */
    private void clearLists() {
        // The entry and label lists are cleared in pairs so that their indexes stay aligned.
        listOrdersEntries.clear();
        listSalesEntries.clear();
        listVisitsEntries.clear();
        listCartValuesEntries.clear();

        listOrdersDates.clear();
        listSalesDates.clear();
        listVisitsDates.clear();
        listCartValuesDates.clear();
    }


    /**
     * Indicate which chart range is used
     *
     * @return chart range text
     */
    private String setChartRangeType() {
        // "/" is the fallback label when rangeType is outside 1 to 6.
        String chartType = "/";
        switch (rangeType) {
            case 1:
                chartType = context.getString(R.string.today);
                break;
            case 2:
                chartType = context.getString(R.string.this_month);
                break;
            case 3:
                chartType = context.getString(R.string.this_year);
                break;
            case 4:
                chartType = context.getString(R.string.yesterday);
                break;
            case 5:
                chartType = context.getString(R.string.previous_month);
                break;
            case 6:
                chartType = context.getString(R.string.previous_year);
                break;
        }

        return chartType;
    }


    @Override
    public int getItemCount() {
        // The count is fixed at four to match the cases in onBindViewHolder.
        return 4;
    }
}
