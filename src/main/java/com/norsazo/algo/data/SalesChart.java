/*
 * Holds the sales chart as Gson reads it from JSON: the total, the daily sales and a title from
 * the app's string resources.
 */
package com.norsazo.algo.data;

import com.norsazo.algo.R;
import com.norsazo.algo.activities.MyApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class for sales chart
 */
public class SalesChart {

    @SerializedName("total")
    @Expose
    private String total;

    /**
     * Stays null when the JSON has no sales field.
     */
    @SerializedName("sales")
    @Expose
    private List<Sale> sales = null;

    public String getChartTitle() {
        // Works only after MyApp.onCreate has run, since the context is null before then.
        return MyApp.getAppContext().getString(R.string.sales);
    }

    public String getTotal() {
        return total;
    }

    public List<Sale> getSales() {
        return sales;
    }
}
