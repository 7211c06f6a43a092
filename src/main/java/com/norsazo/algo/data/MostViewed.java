/*
 * Wraps the inner "most_viewed" list of the nested most-viewed JSON object; getMostViewedList
 * returns it, and it is null when the key is absent.
 */
package com.norsazo.algo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MostViewed {
    @SerializedName("most_viewed")
    @Expose
    private List<MostViewed_> mostViewed = null;

    public List<MostViewed_> getMostViewedList() {
        return mostViewed;
    }

    public void setMostViewed(List<MostViewed_> mostViewed) {
        this.mostViewed = mostViewed;
    }

}
