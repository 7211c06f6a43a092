/*
 * Holds the cart values chart data parsed from JSON: a total as a string and a list of dated
 * values, which the chart adapter turns into points.
 */
package com.norsazo.algo.data;

import com.norsazo.algo.R;
import com.norsazo.algo.activities.MyApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class for cart values chart
 */
public class CartValuesChart {
    private String chartTitle;

    @SerializedName("total")
    @Expose
    private String total;

    /**
     * The title does not come from JSON: it is the localized "cart" string read through the
     * application context, so that context must be ready first.
     */
    public String getChartTitle() {
        return MyApp.getAppContext().getString(R.string.cart);
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @SerializedName("cart_values")
    @Expose
    private List<CartValue> cartValues = null;

    public List<CartValue> getCartValues() {
        return cartValues;
    }

    public void setCartValues(List<CartValue> cartValues) {
        this.cartValues = cartValues;
    }
}
