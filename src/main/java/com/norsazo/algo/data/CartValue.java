package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cart values of one day of the cart values chart, kept as the raw JSON string.
 */
public class CartValue {

    /**
     * The day, as yyyy-MM-dd.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("value")
    @Expose
    private String value;

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }
}
