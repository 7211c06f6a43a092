package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sales of one day of the sales chart, kept as the raw JSON string.
 */
public class Sale {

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
