// Stand-in for Play Billing's purchase: one paid product, whose id is also its token.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    public interface PurchaseState { int PURCHASED = 1; }

    private final String productId;

    public Purchase(String productId) {
        this.productId = productId;
    }

    public int getPurchaseState() {
        // Always PURCHASED here; Play Billing also reports pending purchases.
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return List.of(productId);
    }

    public String getPurchaseToken() {
        return productId;
    }
}
