/*
 * One recent orders row that Gson fills from JSON: the price, the product count, a nested customer
 * and the insertion time, each getter returning the parsed value as it is.
 */
package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the recent orders list.
 */
public class RecentOrdersTable {

    /**
     * The price is kept as the raw JSON string.
     */
    @SerializedName("total")
    @Expose
    private String total;

    /**
     * A boxed Integer, so a missing key leaves it null rather than zero.
     */
    @SerializedName("total_products_quantity")
    @Expose
    private Integer totalProductsQuantity;

    @SerializedName("customer")
    @Expose
    private Customer customer;

    /**
     * The insertion time stays the raw JSON string, and nothing here parses it as a date.
     */
    @SerializedName("inserted_at")
    @Expose
    private String insertedAt;

    public String getTotal() {
        return total;
    }

    public Integer getTotalProductsQuantity() {
        return totalProductsQuantity;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getInsertedAt() {
        return insertedAt;
    }
}
