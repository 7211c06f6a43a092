/*
 * Read-only row of the best-selling products table. Gson fills the fields through their
 * @SerializedName keys, and there are no setters.
 */
package com.norsazo.algo.data;

import com.google.gson.annotations.SerializedName;

public class BestSellingProduct {

    @SerializedName("product_name")
    private String productName;
    @SerializedName("cover_image")
    private String productCoverImage;
    @SerializedName("category")
    private String productCategory;
    @SerializedName("quantity_sold")
    private Integer quantitySold;
    @SerializedName("available_quantity")
    private Integer availableQuantity;
    /**
     * The total price is kept as the raw JSON string, not a number, so formatting it is up to the
     * caller.
     */
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("active")
    private Integer active;


    public String getTotalPrice() {
        return totalPrice;
    }



    public Integer getQuantitySold() {
        return quantitySold;
    }


    public String getProductName() {
        return productName;
    }

    public String getProductCoverImage() {
        return productCoverImage;
    }

    public String getProductCategory() {
        return productCategory;
    }



    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    public Integer getActive() {
        return active;
    }
}
