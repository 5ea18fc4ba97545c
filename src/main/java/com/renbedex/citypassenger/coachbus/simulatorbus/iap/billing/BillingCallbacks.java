/*
 * Receives every result the billing process reports: setup finished, product details and owned
 * purchases for each product type, and how a purchase ended (bought, canceled or already owned).
 */
package com.renbedex.citypassenger.coachbus.simulatorbus.iap.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingCallbacks {

    void billingInitialized();

    void queryPurchaseResultInApp(List<Purchase> purchases);

    void queryPurchaseResultSubscription(List<Purchase> purchases);

    void onQuerySkuDetailsInApp(List<ProductDetails> productDetails);

    void onQuerySkuDetailsSubscription(List<ProductDetails> productDetails);

    void itemAlreadyOwned();

    void billingCanceled();

    void billingPurchased(List<Purchase> purchases);
}
