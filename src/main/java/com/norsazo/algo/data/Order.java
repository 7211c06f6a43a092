package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The orders of one day of the orders chart.
 */
public class Order {

    /**
     * The day, as yyyy-MM-dd.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("value")
    @Expose
    private Double value;

    public String getDate() {
        return date;
    }

    public Double getValue() {
        return value;
    }
}
