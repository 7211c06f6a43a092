/*
 * Store-wide counts for the main dashboard, filled by Gson from the "main_dashboard" object. Each
 * field is a nullable Integer that stays null when its key is missing.
 */
package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDashboard {

    /**
     * Boxed Integer, not int, so a missing key is null rather than 0.
     */
    @SerializedName("active_products")
    @Expose
    private Integer activeProducts;

    @SerializedName("categories")
    @Expose
    private Integer categories;

    @SerializedName("customers")
    @Expose
    private Integer customers;

    @SerializedName("low_stock_products")
    @Expose
    private Integer lowStockProducts;

    @SerializedName("pages")
    @Expose
    private Integer pages;






    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }






    public Integer getLowStockProducts() {
        return lowStockProducts;
    }

    public void setLowStockProducts(Integer lowStockProducts) {
        this.lowStockProducts = lowStockProducts;
    }

    public Integer getCustomers() {
        return customers;
    }

    public void setCustomers(Integer customers) {
        this.customers = customers;
    }

    public Integer getCategories() {
        return categories;
    }

    public void setCategories(Integer categories) {
        this.categories = categories;
    }



    public Integer getActiveProducts() {
        return activeProducts;
    }

    public void setActiveProducts(Integer activeProducts) {
        this.activeProducts = activeProducts;
    }
}
