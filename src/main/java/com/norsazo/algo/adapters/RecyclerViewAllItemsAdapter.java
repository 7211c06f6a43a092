/*
 * Builds one scrolling dashboard list. Its first four rows are fixed: a title, a swipeable chart
 * carousel, quick statistics and a three-tab bar. The rows after them show whichever list the
 * selected tab picks (recent orders, best sellers or most viewed pages), or a single placeholder
 * row when that list is empty. getItemViewType maps each position to a row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each row to a setter
 * that reads the shared AlgoData. Tab clicks and refreshRecyclerView both rewrite currentTab and
 * currentBottomListItemCount, which together drive getItemCount and the type of every row from
 * position 4 on.
 */
package com.norsazo.algo.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.algo.R;
import com.norsazo.algo.data.AlgoData;
import com.norsazo.algo.interfaces.InterfaceStartRangePickerFragment;
import com.norsazo.algo.utils.C;
import com.norsazo.algo.utils.GlideHelpers;
import com.norsazo.algo.utils.LayoutHelpers;
import com.norsazo.algo.utils.RecyclerViewHelpers;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import org.jetbrains.annotations.Nullable;

public class RecyclerViewAllItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder, so a code must appear in all three switches for its row to be built and
     * filled.
     */
    private static final int RECYCLER_VIEW_ALL_ITEMS_CHARTS_LIST_ITEM_TYPE = 0;
    private static final int RECYCLER_VIEW_ALL_ITEMS_QUICK_STATS_LIST_ITEM_TYPE = 2;
    private static final int RECYCLER_VIEW_ALL_ITEMS_TITLE_LIST_ITEM_TYPE = 3;
    private static final int RECYCLER_VIEW_ALL_ITEMS_TABS_LIST_ITEM_TYPE = 4;
    private static final int RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE = 5;
    private static final int RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE = 6;
    private static final int RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE = 7;
    private static final int RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE = 8;
    // Title, charts, quick stats and tabs come before the bottom list
    private static final int NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS = 4;
    /**
     * Duration handed to the carousel's setItemTransitionTimeMillis when it snaps from one chart
     * page to the next.
     */
    private static final int TRANSITION_TIME_MILLIS = 200;
    /**
     * Scale bounds for the carousel transformer: the centred chart is drawn at full size and its
     * neighbours shrink toward 70%, both pivoting on their own centre.
     */
    private static final float MAX_SCALE = 1.0F;
    private static final float MIN_SCALE = 0.7F;

    private Context context;
    /**
     * Source for every row, read again on each bind and replaced as a whole by
     * refreshRecyclerView.
     */
    private AlgoData algoData;
    /**
     * Created on the first chart bind and reused afterwards; while it is null, setupChartsAdapter
     * knows the carousel still has to be built.
     */
    private ChartsDiscreteScrollViewAdapter chartsDiscreteScrollViewAdapter;
    /**
     * One indicator image per chart page, sized from the carousel adapter's item count and updated
     * while the carousel scrolls.
     */
    private ImageView[] dots;
    /**
     * Passed on to the chart adapter both when it is created and when its data is refreshed.
     */
    private int rangeType;
    /**
     * Starts true and is cleared only after new data has been pushed into an existing carousel, so
     * each refreshRecyclerView call leads to one chart reload.
     */
    private boolean refreshCharts = true;
    /**
     * View type used for every bottom row: one of the three list types or the empty type, and
     * never a top-row type.
     */
    private int currentTab;
    /**
     * Number of rows after the four fixed ones. It is the list size, or 1 when the chosen list is
     * empty so that the placeholder row has a slot, which keeps it at 1 or more.
     */
    private int currentBottomListItemCount;
    /**
     * Tab label last chosen. Its view id, not the object itself, is compared to restore the
     * highlight when a tabs row is bound again and to pick which list refreshRecyclerView reloads.
     */
    private TextView currentTextView;
    /**
     * Chart page recorded when a carousel scroll ends, used to return to that page after the chart
     * row is rebuilt or refreshed; starts at page 0.
     */
    private Integer currentScrollPositionCharts;
    /**
     * Optional callback for the title row's date filter button; clicks do nothing while it is
     * null.
     */
    private InterfaceStartRangePickerFragment interfaceStartRangePickerFragment;

    /**
     * Starts on the recent orders list. With 3 recent orders the adapter has 4 + 3 = 7 rows; with
     * none it has 4 + 1 = 5, the last one being the placeholder. getRecentOrdersTable must not
     * return null here, since its size is read directly.
     */
    public RecyclerViewAllItemsAdapter(Context context, AlgoData algoData, int rangeType) {
        this.context = context;
        this.algoData = algoData;
        this.rangeType = rangeType;
        currentScrollPositionCharts = 0;
        if (algoData.getRecentOrdersTable().size() == 0) {
            currentBottomListItemCount = 1;
            currentTab = RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE;
        } else {
            currentBottomListItemCount = algoData.getRecentOrdersTable().size();
            currentTab = RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE;
        }
    }

    /**
     * The field is read only when the filter button is clicked, so setting it after the title row
     * has been bound still takes effect.
     */
    public void setInterfaceStartRangePickerFragment(InterfaceStartRangePickerFragment interfaceStartRangePickerFragment) {
        this.interfaceStartRangePickerFragment = interfaceStartRangePickerFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout. The bind helpers later cast the returned holder to
        // the holder class for that type, so the inflated holder and the type code must agree.
        switch (viewType) {
            case RECYCLER_VIEW_ALL_ITEMS_CHARTS_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_discrete_scroll_view_charts,
                        RECYCLER_VIEW_ALL_ITEMS_CHARTS_LIST_ITEM_TYPE);
            case RECYCLER_VIEW_ALL_ITEMS_QUICK_STATS_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_quick_stats,
                        RECYCLER_VIEW_ALL_ITEMS_QUICK_STATS_LIST_ITEM_TYPE);
            case RECYCLER_VIEW_ALL_ITEMS_TITLE_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_recycler_view_all_items_title_with_two_buttons,
                        RECYCLER_VIEW_ALL_ITEMS_TITLE_LIST_ITEM_TYPE);
            case RECYCLER_VIEW_ALL_ITEMS_TABS_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_three_tabs_bottom,
                        RECYCLER_VIEW_ALL_ITEMS_TABS_LIST_ITEM_TYPE);
            case RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_bottom_recycler_view_recent_orders,
                        RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE);
            case RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_bottom_recycler_view_best_sellers,
                        RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE);
            case RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_bottom_recycler_view_most_viewed,
                        RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE);
            case RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE:
                return RecyclerViewHelpers.inflateRecyclerViewItem(parent, R.layout.item_no_items_in_list,
                        RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE);
        }
        // Reached only for a view type code none of the cases above match.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so bottom
        // rows follow the value currentTab has at bind time.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RECYCLER_VIEW_ALL_ITEMS_CHARTS_LIST_ITEM_TYPE:
                setupChartsAdapter(holder);
                break;
            case RECYCLER_VIEW_ALL_ITEMS_QUICK_STATS_LIST_ITEM_TYPE:
                setQuickStats(holder);
                break;
            case RECYCLER_VIEW_ALL_ITEMS_TITLE_LIST_ITEM_TYPE:
                initPopupMenuFilterByDate(holder);
                break;
            case RECYCLER_VIEW_ALL_ITEMS_TABS_LIST_ITEM_TYPE:
                // Listeners are attached before the saved tab is highlighted, because the
                // highlight sets the selected flag that those listeners test.
                initTabsClickListener(holder);
                getCurrentTab(holder);
                break;
            case RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE:
                setRecentsList(holder, position);
                break;
            case RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE:
                setBestSellersList(holder, position);
                break;
            case RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE:
                setMostViewedList(holder, position);
                break;
            case RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE:
                loadNoItemsImage(holder);
                break;
        }
    }

    /**
     * On the first bind, the carousel, its dot indicators and its scroll listener are all created.
     * The listener is attached only in this branch, so rebinding the row does not stack listeners.
     * Later binds reload chart data only while refreshCharts is true.
     */
    private void setupChartsAdapter(RecyclerView.ViewHolder holder) {
        if (chartsDiscreteScrollViewAdapter == null) {
            setupDiscreteScrollViewAdapterAndAnimation(holder);
            // The array length follows the number of chart pages, so dots[i] stands for page i.
            dots = new ImageView[chartsDiscreteScrollViewAdapter.getItemCount()];
            LayoutHelpers.dotsForRecyclerView(dots, chartsDiscreteScrollViewAdapter, context,
                    R.drawable.white_circle_drawable, R.drawable.blue_circle_drawable,
                    ((ChartsViewHolder) holder).linearLayoutDots, currentScrollPositionCharts);
            // Returns to the page saved by the scroll listener when a new carousel is built; page
            // 0 is already the starting page and needs no scroll.
            if (currentScrollPositionCharts != 0) {
                ((ChartsViewHolder) holder).discreteScrollViewCharts.scrollToPosition(currentScrollPositionCharts);
            }
            setupDiscreteScrollViewScrollListener(holder);
        } else if (refreshCharts) {
            // Hands over the current page together with the new chart data and then scrolls back
            // to it, so a new range keeps the user on the same chart.
            chartsDiscreteScrollViewAdapter.refreshCharts(algoData.getCartValuesChart(), algoData.getOrdersChart(), algoData.getSalesChart(),
                    algoData.getVisitsChart(), currentScrollPositionCharts, rangeType);
            ((ChartsViewHolder) holder).discreteScrollViewCharts.scrollToPosition(currentScrollPositionCharts);
            // Cleared so that plain rebinds of the chart row, such as scrolling it back into view,
            // do not reload the charts again.
            refreshCharts = false;
        }
    }

    /**
     * Reapplies the tab highlight by matching the saved label's id against the three tab ids,
     * since a rebound row may hold different TextView objects. If nothing is saved yet, the recent
     * orders tab is chosen and saved, matching the list the constructor starts with.
     */
    private void getCurrentTab(RecyclerView.ViewHolder holder) {
        if (currentTextView != null) {
            switch (currentTextView.getId()) {
                case R.id.item_three_tabs_text_view_recent_orders:
                    changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewRecent);
                    break;
                case R.id.item_three_tabs_text_view_best_sellers:
                    changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewBestSellers);
                    break;
                case R.id.item_three_tabs_text_view_most_viewed:
                    changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewMostViewed);
                    break;
                // Any id other than the three tabs falls back to highlighting recent orders.
                default:
                    changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewRecent);
                    break;
            }
        } else {
            currentTextView = ((TabsHolder) holder).textViewRecent;
            changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewRecent);
        }
    }

    /**
     * Each listener captures this holder and ignores clicks on a tab that is already selected, so
     * a repeated tap does not remove and reinsert the same rows.
     */
    private void initTabsClickListener(RecyclerView.ViewHolder holder) {
        ((TabsHolder) holder).textViewRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((TabsHolder) holder).textViewRecent.isSelected()) {
                    changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewRecent);
                    // The list size passed here becomes the new bottom row count, or 1 with the
                    // placeholder type when it is 0.
                    makeChangeInList(algoData.getRecentOrdersTable().size(), RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE);
                    currentTextView = ((TabsHolder) holder).textViewRecent;
                }
            }
        });

        ((TabsHolder) holder).textViewBestSellers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((TabsHolder) holder).textViewBestSellers.isSelected()) {
                    changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewBestSellers);
                    makeChangeInList(algoData.getBestSellingProductsTable().size(), RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE);
                    currentTextView = ((TabsHolder) holder).textViewBestSellers;
                }
            }
        });

        ((TabsHolder) holder).textViewMostViewed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((TabsHolder) holder).textViewMostViewed.isSelected()) {
                    changeTextColorAndBackground(holder, ((TabsHolder) holder).textViewMostViewed);
                    makeChangeInList(algoData.getMostViewed().getMostViewedList().size(), RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE);
                    currentTextView = ((TabsHolder) holder).textViewMostViewed;
                }
            }
        });
    }

    /**
     * Swaps the bottom rows using animated range notifications: the old rows are reported removed
     * with the count still held, then the count and type are replaced and the new rows are
     * reported inserted at the same start. Example: with 5 recent orders shown and 0 best sellers,
     * rows 4 to 8 are removed, the count becomes 1 with the empty type, and one row is inserted at
     * 4, leaving 5 rows.
     */
    private void makeChangeInList(int itemCount, int listType) {
        // Must run before currentBottomListItemCount is overwritten, because it reports how many
        // of the old rows went away.
        notifyItemRangeRemoved(NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS, currentBottomListItemCount);
        if (itemCount == 0) {
            currentBottomListItemCount = 1;
            currentTab = RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE;
        } else {
            currentBottomListItemCount = itemCount;
            currentTab = listType;
        }
        notifyItemRangeInserted(NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS, currentBottomListItemCount);
    }

    /**
     * Resets all three tabs to 14sp, the plain blue text color and unselected, then marks only the
     * chosen one at 16sp in the button color and selected. The selected flag set here is the one
     * the click listeners check.
     */
    private void changeTextColorAndBackground(RecyclerView.ViewHolder holder, TextView textViewSelected) {
        ((TabsHolder) holder).textViewRecent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ((TabsHolder) holder).textViewBestSellers.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ((TabsHolder) holder).textViewMostViewed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        ((TabsHolder) holder).textViewRecent.setTextColor(ContextCompat.getColor(context, R.color.blueTextColor));
        ((TabsHolder) holder).textViewBestSellers.setTextColor(ContextCompat.getColor(context, R.color.blueTextColor));
        ((TabsHolder) holder).textViewMostViewed.setTextColor(ContextCompat.getColor(context, R.color.blueTextColor));

        ((TabsHolder) holder).textViewRecent.setSelected(false);
        ((TabsHolder) holder).textViewBestSellers.setSelected(false);
        ((TabsHolder) holder).textViewMostViewed.setSelected(false);

        textViewSelected.setTextColor(ContextCompat.getColor(context, R.color.colorBlueButton));
        textViewSelected.setSelected(true);
        textViewSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public int getItemCount() {
        // Four fixed rows plus the bottom rows. The total is never below 5, since an empty list
        // still counts its placeholder row.
        return NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS + currentBottomListItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 are the fixed rows in the order title, charts, quick stats, tabs. Every
        // later position takes the current tab's type, so all bottom rows share one type.
        switch (position) {
            case 0:
                return RECYCLER_VIEW_ALL_ITEMS_TITLE_LIST_ITEM_TYPE;
            case 1:
                return RECYCLER_VIEW_ALL_ITEMS_CHARTS_LIST_ITEM_TYPE;
            case 2:
                return RECYCLER_VIEW_ALL_ITEMS_QUICK_STATS_LIST_ITEM_TYPE;
            case 3:
                return RECYCLER_VIEW_ALL_ITEMS_TABS_LIST_ITEM_TYPE;
            default:
                switch (currentTab) {
                    case RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE:
                        return RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE;
                    case RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE:
                        return RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE;
                    case RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE:
                        return RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE;
                    case RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE:
                        return RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE;
                }
                // Used only when currentTab holds a value that none of the bottom row cases match.
                return RECYCLER_VIEW_ALL_ITEMS_TITLE_LIST_ITEM_TYPE;
        }
    }

    /**
     * Gives the carousel adapter all four chart data sets, the range type and the saved page. It
     * then sets the snap duration and a transformer that scales pages around their centre.
     */
    private void setupDiscreteScrollViewAdapterAndAnimation(RecyclerView.ViewHolder holder) {
        chartsDiscreteScrollViewAdapter = new ChartsDiscreteScrollViewAdapter(
                algoData.getCartValuesChart(), algoData.getOrdersChart(), algoData.getSalesChart(),
                algoData.getVisitsChart(), context, rangeType, currentScrollPositionCharts);
        ((ChartsViewHolder) holder).discreteScrollViewCharts.setAdapter(chartsDiscreteScrollViewAdapter);
        ((ChartsViewHolder) holder).discreteScrollViewCharts.setItemTransitionTimeMillis(TRANSITION_TIME_MILLIS);
        ((ChartsViewHolder) holder).discreteScrollViewCharts.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(MAX_SCALE).setMinScale(MIN_SCALE).setPivotX(Pivot.X.CENTER).setPivotY(Pivot.Y.CENTER).build());
    }

    /**
     * onScrollEnd stores the page the carousel settles on for later restores, and onScroll updates
     * the dot indicators while the scroll is in progress; onScrollStart needs no action.
     */
    private void setupDiscreteScrollViewScrollListener(RecyclerView.ViewHolder holder) {
        ((ChartsViewHolder) holder).discreteScrollViewCharts.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                // This page index is the value setupChartsAdapter later scrolls back to when the
                // carousel is rebuilt or refreshed.
                currentScrollPositionCharts = adapterPosition;
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition,
                                 @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
                // Called on every scroll step with the fractional scroll position, the old and new
                // page indices, and the dots array built in setupChartsAdapter.
                LayoutHelpers.changeDot(scrollPosition, context, dots, newPosition, currentPosition,
                        R.drawable.blue_circle_drawable, R.drawable.white_circle_drawable);
            }
        });
    }

    /**
     * Each value is written only when it and the object holding it are non-null, so missing data
     * leaves that text view showing what it had before instead of failing the bind. Counts are
     * converted with toString before setText, while the visitor value is passed unchanged.
     */
    private void setQuickStats(RecyclerView.ViewHolder holder) {
        if (algoData != null) {
            if (algoData.getDashboardActivity() != null) {
                if (algoData.getDashboardActivity().getLastHourCarts() != null) {
                    ((QuickStatsHolder) holder).textViewActiveShoppingCarts.setText(algoData.getDashboardActivity().getLastHourCarts().toString());
                }
                if (algoData.getDashboardActivity().getLastHourVisitors() != null) {
                    ((QuickStatsHolder) holder).textViewVisitors.setText(algoData.getDashboardActivity().getLastHourVisitors());
                }
            }
            if (algoData.getMainDashboard() != null) {
                if (algoData.getMainDashboard().getCustomers() != null) {
                    ((QuickStatsHolder) holder).textViewRegisteredCustomers.setText(algoData.getMainDashboard().getCustomers().toString());
                }
                if (algoData.getMainDashboard().getCategories() != null) {
                    ((QuickStatsHolder) holder).textViewCategories.setText(algoData.getMainDashboard().getCategories().toString());
                }
                if (algoData.getMainDashboard().getLowStockProducts() != null) {
                    ((QuickStatsHolder) holder).textViewLowStockProducts.setText(algoData.getMainDashboard().getLowStockProducts().toString());
                }
                if (algoData.getMainDashboard().getActiveProducts() != null) {
                    ((QuickStatsHolder) holder).textViewActiveProducts.setText(algoData.getMainDashboard().getActiveProducts().toString());
                }
            }
        }
    }

    /**
     * Bottom rows start at position 4, so the list index is the position minus 4; with 3 orders,
     * positions 4, 5 and 6 show orders 0, 1 and 2. The product quantity both fills the text and
     * picks the plural form of the products string.
     */
    private void setRecentsList(RecyclerView.ViewHolder holder, int position) {
        if (algoData != null && algoData.getRecentOrdersTable() != null) {
            ((RecentHolder) holder).textViewProductCount.setText(algoData.getRecentOrdersTable()
                    .get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getTotalProductsQuantity().toString() + " " +
                    context.getResources().getQuantityString(R.plurals.products, algoData.getRecentOrdersTable()
                            .get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getTotalProductsQuantity()));
            ((RecentHolder) holder).textViewMessage.setText("Payment Accepted");
            ((RecentHolder) holder).textViewTotalPrice.setText(algoData.getRecentOrdersTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getTotal());
            ((RecentHolder) holder).textViewUser.setText(algoData.getRecentOrdersTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS)
                    .getCustomer().getFirstname() + " " +
                    algoData.getRecentOrdersTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getCustomer().getLastname());
            ((RecentHolder) holder).textViewInsertedAt.setText(algoData.getRecentOrdersTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getInsertedAt());
        }
    }

    /**
     * Uses the same position minus 4 indexing. The quantity sold picks the plural form of the
     * sales string, and the total price is followed by the profit label.
     */
    private void setBestSellersList(RecyclerView.ViewHolder holder, int position) {
        if (algoData != null && algoData.getBestSellingProductsTable() != null) {
            ((BestSellersHolder) holder).textViewProductCategory.setText(algoData.getBestSellingProductsTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getProductCategory());
            ((BestSellersHolder) holder).textViewSales.setText(algoData.getBestSellingProductsTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS)
                    .getQuantitySold().toString() + " " + context.getResources().getQuantityString(R.plurals.sales, algoData.getBestSellingProductsTable()
                    .get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getQuantitySold()));
            ((BestSellersHolder) holder).textViewProductTitle.setText(algoData.getBestSellingProductsTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getProductName());
            ((BestSellersHolder) holder).textViewProfit.setText(algoData.getBestSellingProductsTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getTotalPrice() + " " +
                    context.getResources().getString(R.string.profit));
            // The image link is the host URL followed by the product's cover image path.
            GlideHelpers.loadImageFromLink(context, ((BestSellersHolder) holder).imageViewProductImage,
                    C.HOST_URL + algoData.getBestSellingProductsTable().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getProductCoverImage());
        }
    }

    /**
     * The placeholder row ignores its position and only loads a fixed drawable.
     */
    private void loadNoItemsImage(RecyclerView.ViewHolder holder) {
        GlideHelpers.loadImageFromResource(context, ((EmptyListHolder) holder).imageViewEmptyList, R.drawable.no_data_placeholder);
    }

    /**
     * The visit value is shown unchanged and is also parsed as an int to pick the plural form of
     * the visits string, so a value that is not a whole number throws NumberFormatException during
     * the bind.
     */
    private void setMostViewedList(RecyclerView.ViewHolder holder, int position) {
        if (algoData != null && algoData.getMostViewed() != null && algoData.getMostViewed().getMostViewedList() != null) {
            ((MostViewedHolder) holder).textViewProductTitle.setText(algoData.getMostViewed().getMostViewedList().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getPageTitle());
            ((MostViewedHolder) holder).textViewVisits.setText(algoData.getMostViewed().getMostViewedList().get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getValue()
                    + " " + context.getResources().getQuantityString(R.plurals.visits, Integer.parseInt(algoData.getMostViewed().getMostViewedList()
                    .get(position - NUMBER_OF_TOP_ITEMS_FOR_RECYCLER_VIEW_ALL_ITEMS).getValue())));
        }
    }

    /**
     * setOnClickListener replaces any earlier listener on the same button, so binding the title
     * row again does not add duplicate handlers.
     */
    private void initPopupMenuFilterByDate(RecyclerView.ViewHolder holder) {
        ((TitleHolder) holder).imageViewFilterByDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interfaceStartRangePickerFragment != null) {
                    interfaceStartRangePickerFragment.startRangePickerFragment();
                }
            }
        });
    }

    /**
     * Replaces the data and range type, flags the charts for a reload, and then recomputes the
     * bottom rows for the tab last chosen. Before any tabs row has been bound, currentTextView is
     * null and this method sends no notification, so the new data shows only on the next bind.
     */
    public void refreshRecyclerView(AlgoData algoData, int rangeType) {
        refreshCharts = true;
        this.rangeType = rangeType;
        this.algoData = algoData;

        if (currentTextView != null) {
            switch (currentTextView.getId()) {
                case R.id.item_three_tabs_text_view_recent_orders:
                    doInsert(algoData.getRecentOrdersTable().size(), RECYCLER_VIEW_ALL_ITEMS_RECENT_ORDERS_LIST_ITEM_TYPE);
                    break;
                case R.id.item_three_tabs_text_view_best_sellers:
                    doInsert(algoData.getBestSellingProductsTable().size(), RECYCLER_VIEW_ALL_ITEMS_BEST_SELLERS_LIST_ITEM_TYPE);
                    break;
                case R.id.item_three_tabs_text_view_most_viewed:
                    doInsert(algoData.getMostViewed().getMostViewedList().size(), RECYCLER_VIEW_ALL_ITEMS_MOST_VIEWED_LIST_ITEM_TYPE);
                    break;
            }
        }
    }

    /**
     * Applies the same count and type rule as makeChangeInList but reports a full data set change.
     * Every row, including charts and quick stats, is therefore rebound, and that chart rebind is
     * what applies refreshCharts. Example: with best sellers selected and 8 of them in the new
     * data, the count becomes 8 and getItemCount returns 12.
     */
    private void doInsert(int itemCount, int listType) {
        if (itemCount == 0) {
            currentBottomListItemCount = 1;
            currentTab = RECYCLER_VIEW_ALL_ITEMS_EMPTY_LIST_ITEM_TYPE;
        } else {
            currentBottomListItemCount = itemCount;
            currentTab = listType;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the three tab labels whose ids getCurrentTab and refreshRecyclerView compare against.
     */
    public static class TabsHolder extends RecyclerView.ViewHolder {
        private TextView textViewRecent;
        private TextView textViewBestSellers;
        private TextView textViewMostViewed;

        public TabsHolder(@NonNull View itemView) {
            super(itemView);

            textViewRecent = itemView.findViewById(R.id.item_three_tabs_text_view_recent_orders);
            textViewBestSellers = itemView.findViewById(R.id.item_three_tabs_text_view_best_sellers);
            textViewMostViewed = itemView.findViewById(R.id.item_three_tabs_text_view_most_viewed);
        }
    }

    /**
     * Views are looked up once per holder, so rebinding a recycled best seller row only sets its
     * text and image.
     */
    public static class BestSellersHolder extends RecyclerView.ViewHolder {
        private TextView textViewProductCategory;
        private TextView textViewSales;
        private TextView textViewProductTitle;
        private TextView textViewProfit;
        private ImageView imageViewProductImage;

        public BestSellersHolder(@NonNull View itemView) {
            super(itemView);

            textViewProductTitle = itemView.findViewById(R.id.item_best_seller_text_view_product_title);
            textViewProductCategory = itemView.findViewById(R.id.item_best_seller_text_view_product_category);
            textViewProfit = itemView.findViewById(R.id.item_best_seller_text_view_profit);
            textViewSales = itemView.findViewById(R.id.item_best_seller_text_view_sales);
            imageViewProductImage = itemView.findViewById(R.id.item_best_seller_image_view_product_image);
        }
    }

    /**
     * The placeholder image view filled by loadNoItemsImage.
     */
    public static class EmptyListHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewEmptyList;

        public EmptyListHolder(@NonNull View itemView) {
            super(itemView);

            imageViewEmptyList = itemView.findViewById(R.id.item_no_items_in_list_image_view);
        }
    }

    /**
     * Title and visit count views for one most viewed row, filled by setMostViewedList.
     */
    public static class MostViewedHolder extends RecyclerView.ViewHolder {
        private TextView textViewProductTitle;
        private TextView textViewVisits;

        public MostViewedHolder(@NonNull View itemView) {
            super(itemView);

            textViewProductTitle = itemView.findViewById(R.id.item_most_viewed_text_view_product_title);
            textViewVisits = itemView.findViewById(R.id.item_most_viewed_text_view_visits);
        }
    }

    /**
     * Views for one recent order row; setRecentsList fills the message view with a fixed text and
     * the others from the order.
     */
    public static class RecentHolder extends RecyclerView.ViewHolder {
        private TextView textViewUser;
        private TextView textViewTotalPrice;
        private TextView textViewProductCount;
        private TextView textViewMessage;
        private TextView textViewInsertedAt;

        public RecentHolder(@NonNull View itemView) {
            super(itemView);

            textViewUser = itemView.findViewById(R.id.item_recent_orders_text_view_user);
            textViewTotalPrice = itemView.findViewById(R.id.item_recent_orders_text_view_total_price);
            textViewProductCount = itemView.findViewById(R.id.item_recent_orders_text_view_products_count);
            textViewMessage = itemView.findViewById(R.id.item_recent_orders_text_view_message);
            textViewInsertedAt = itemView.findViewById(R.id.item_recent_orders_inserted_at);
        }
    }

    /**
     * The filter button gets its click listener in initPopupMenuFilterByDate each time the title
     * row is bound.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewLogo;
        private ImageView imageViewFilterByDate;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);

            imageViewLogo = itemView.findViewById(R.id.image_view_admin_logo);
            imageViewFilterByDate = itemView.findViewById(R.id.item_title_image_view_filter_by_date);
        }
    }

    /**
     * Six statistic views that setQuickStats fills, each on its own null check.
     */
    public static class QuickStatsHolder extends RecyclerView.ViewHolder {
        private TextView textViewActiveProducts;
        private TextView textViewActiveShoppingCarts;
        private TextView textViewCategories;
        private TextView textViewLowStockProducts;
        private TextView textViewRegisteredCustomers;
        private TextView textViewVisitors;

        public QuickStatsHolder(@NonNull View itemView) {
            super(itemView);

            textViewActiveProducts = itemView.findViewById(R.id.text_view_active_products);
            textViewActiveShoppingCarts = itemView.findViewById(R.id.text_view_shopping_carts);
            textViewCategories = itemView.findViewById(R.id.text_view_categories);
            textViewLowStockProducts = itemView.findViewById(R.id.text_view_low_stock);
            textViewRegisteredCustomers = itemView.findViewById(R.id.text_view_registered_customers);
            textViewVisitors = itemView.findViewById(R.id.text_view_visitors);
        }
    }

    /**
     * discreteScrollViewCharts hosts the chart adapter, and linearLayoutDots is the container
     * handed to LayoutHelpers.dotsForRecyclerView for the page indicators.
     */
    public static class ChartsViewHolder extends RecyclerView.ViewHolder {
        private DiscreteScrollView discreteScrollViewCharts;
        private LinearLayout linearLayoutDots;

        public ChartsViewHolder(@NonNull View itemView) {
            super(itemView);

            discreteScrollViewCharts = itemView.findViewById(R.id.discrete_scroll_view_charts);
            linearLayoutDots = itemView.findViewById(R.id.linear_layout_dots_for_discrete_scroll_view);
        }
    }
}
