package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the most viewed list.
 */
public class MostViewed_ {

    @SerializedName("page_title")
    @Expose
    private String pageTitle;

    /**
     * The number of visits, as a string of a whole number.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getPageTitle() {
        return pageTitle;
    }

    public String getValue() {
        return value;
    }
}
