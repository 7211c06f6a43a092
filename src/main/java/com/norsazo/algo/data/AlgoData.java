/*
 * Root object that Gson fills from the dashboard JSON: each field is mapped to a snake_case key by
 * @SerializedName. It holds the four chart objects that the chart adapter reads, the recent-orders
 * and best-selling tables, the most-viewed block and two groups of dashboard counts. Any key
 * missing from the JSON leaves its field null, so callers must check before using it.
 */
package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgoData {

    @SerializedName("visits_chart")
    @Expose
    private VisitsChart visitsChart;

    public VisitsChart getVisitsChart() {
        return visitsChart;
    }

    public void setVisitsChart(VisitsChart visitsChart) {
        this.visitsChart = visitsChart;
    }


    @SerializedName("sales_chart")
    @Expose
    private SalesChart salesChart;

    public SalesChart getSalesChart() {
        return salesChart;
    }

    public void setSalesChart(SalesChart salesChart) {
        this.salesChart = salesChart;
    }

    /**
     * The field stays null, not empty, when "recent_orders_table" is absent.
     */
    @SerializedName("recent_orders_table")
    @Expose
    private List<RecentOrdersTable> recentOrdersTable = null;

    public List<RecentOrdersTable> getRecentOrdersTable() {
        return recentOrdersTable;
    }

    public void setRecentOrdersTable(List<RecentOrdersTable> recentOrdersTable) {
        this.recentOrdersTable = recentOrdersTable;
    }


    @SerializedName("orders_chart")
    @Expose
    private OrdersChart ordersChart;

    public OrdersChart getOrdersChart() {
        return ordersChart;
    }

    public void setOrdersChart(OrdersChart ordersChart) {
        this.ordersChart = ordersChart;
    }


    /**
     * The "most_viewed" key holds an object whose own "most_viewed" key carries the list, so the
     * list is two levels deep.
     */
    @SerializedName("most_viewed")
    @Expose
    private MostViewed mostViewed;

    public MostViewed getMostViewed() {
        return mostViewed;
    }

    public void setMostViewed(MostViewed mostViewed) {
        this.mostViewed = mostViewed;
    }

    @SerializedName("main_dashboard")
    @Expose
    private MainDashboard mainDashboard;

    public MainDashboard getMainDashboard() {
        return mainDashboard;
    }

    public void setMainDashboard(MainDashboard mainDashboard) {
        this.mainDashboard = mainDashboard;
    }

    @SerializedName("dashboard_activity")
    @Expose
    private DashboardActivity dashboardActivity;

    public DashboardActivity getDashboardActivity() {
        return dashboardActivity;
    }

    public void setDashboardActivity(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @SerializedName("cart_values_chart")
    @Expose
    private CartValuesChart cartValuesChart;

    public CartValuesChart getCartValuesChart() {
        return cartValuesChart;
    }

    public void setCartValuesChart(CartValuesChart cartValuesChart) {
        this.cartValuesChart = cartValuesChart;
    }

    /**
     * The field stays null when "best_selling_products_table" is absent, and each element is read
     * through the getters of BestSellingProduct.
     */
    @SerializedName("best_selling_products_table")
    @Expose
    private List<BestSellingProduct> bestSellingProductsTable = null;

    public List<BestSellingProduct> getBestSellingProductsTable() {
        return bestSellingProductsTable;
    }

    public void setBestSellingProductsTable(List<BestSellingProduct> bestSellingProductsTable) {
        this.bestSellingProductsTable = bestSellingProductsTable;
    }
}
