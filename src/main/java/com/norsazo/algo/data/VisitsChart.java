/*
 * Visits chart data parsed from JSON: an Integer total and a list of dated visits that the chart
 * adapter turns into points.
 */
package com.norsazo.algo.data;

import com.norsazo.algo.R;
import com.norsazo.algo.activities.MyApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitsChart {
    private String chartTitle;

    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * The title is the localized "visits" string read through the application context, not a JSON
     * value.
     */
    public String getChartTitle() {
        return MyApp.getAppContext().getString(R.string.visits);
    }

    @SerializedName("visits")
    @Expose
    private List<Visit> visits = null;

    public List<Visit> getVisits() {
        return visits;
    }

    public void setVisits(List<Visit> visits) {
        this.visits = visits;
    }

    /**
     * The adapter calls toString on this total and then parses it as a double, so a null total
     * fails there.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
