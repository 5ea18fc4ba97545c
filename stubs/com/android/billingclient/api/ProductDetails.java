// Stand-in for Play Billing's product details: a product id and its formatted price.
package com.android.billingclient.api;

public class ProductDetails {

    private final String productId, formattedPrice;

    public ProductDetails(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Play Billing's ProductDetails has no such getter; its prices sit in offer details.
     */
    public String getFormattedPrice() {
        return formattedPrice;
    }

    @Override
    public String toString() {
        return productId + " " + formattedPrice;
    }
}
