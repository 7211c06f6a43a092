/*
 * Activity counts for the dashboard, filled by Gson from the "dashboard_activity" object through
 * @SerializedName keys. Absent keys leave their fields null.
 */
package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardActivity {

    /**
     * The last-hour visitor count is typed String while the other counts are Integer, so callers
     * must handle it as text.
     */
    @SerializedName("last_hour_visitors")
    @Expose
    private String lastHourVisitors;

    @SerializedName("last_hour_carts")
    @Expose
    private Integer lastHourCarts;

    @SerializedName("abandoned_carts")
    @Expose
    private Integer abandonedCarts;

    /**
     * Null when "out_of_stock_products" is missing from the JSON; callers must check before
     * unboxing.
     */
    @SerializedName("out_of_stock_products")
    private Integer outOfStockProducts;

    @SerializedName("unique_visitors")
    private Integer uniqueVisitors;



    public Integer getUniqueVisitors() {
        return uniqueVisitors;
    }

    public void setUniqueVisitors(Integer uniqueVisitors) {
        this.uniqueVisitors = uniqueVisitors;
    }





    public Integer getOutOfStockProducts() {
        return outOfStockProducts;
    }

    public void setOutOfStockProducts(Integer outOfStockProducts) {
        this.outOfStockProducts = outOfStockProducts;
    }












    public String getLastHourVisitors() {
        return lastHourVisitors;
    }

    public void setLastHourVisitors(String lastHourVisitors) {
        this.lastHourVisitors = lastHourVisitors;
    }

    public Integer getLastHourCarts() {
        return lastHourCarts;
    }

    public void setLastHourCarts(Integer lastHourCarts) {
        this.lastHourCarts = lastHourCarts;
    }

    public Integer getAbandonedCarts() {
        return abandonedCarts;
    }

    public void setAbandonedCarts(Integer abandonedCarts) {
        this.abandonedCarts = abandonedCarts;
    }
}
