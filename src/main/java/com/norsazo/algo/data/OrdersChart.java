/*
 * Orders chart data that Gson fills from the keys total and orders; the title comes from string
 * resources through MyApp's static context, which stays null until MyApp.onCreate has run.
 */
package com.norsazo.algo.data;

import com.norsazo.algo.R;
import com.norsazo.algo.activities.MyApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class for orders chart
 */
public class OrdersChart {

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("orders")
    @Expose
    private List<Order> orders = null;

    public String getChartTitle() {
        return MyApp.getAppContext().getString(R.string.orders);
    }

    public Integer getTotal() {
        return total;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
