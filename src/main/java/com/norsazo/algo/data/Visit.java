package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The visits of one day of the visits chart.
 */
public class Visit {

    /**
     * The day, as yyyy-MM-dd.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("value")
    @Expose
    private Integer value;

    public String getDate() {
        return date;
    }

    public Integer getValue() {
        return value;
    }
}
