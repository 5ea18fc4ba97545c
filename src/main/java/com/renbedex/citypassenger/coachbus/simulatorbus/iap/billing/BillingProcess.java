/*
 * Wraps one Play Billing client for an activity and forwards its answers to a BillingCallbacks
 * listener. The constructor connects at once. When setup finishes, it reports initialization and
 * then asks for in-app product details and owned purchases, and the answers go straight to the
 * callbacks. Purchase results come back through onPurchasesUpdated. It consumes each purchase
 * whose products are all registered through consumableItem, then passes the whole list on, so
 * consumableItem must be called before a purchase for that purchase to be consumed.
 */
package com.renbedex.citypassenger.coachbus.simulatorbus.iap.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingProcess implements BillingClient.PurchasesUpdatedListener {

    private final BillingCallbacks callbacks;
    private final BillingClient billingClient;
    /**
     * Empty until consumableItem is called, so no purchase is consumed before that.
     */
    private List<String> consumableIds = List.of();

    public BillingProcess(Activity activity, BillingCallbacks callbacks, List<String> inAppIds,
                          List<String> subscriptionIds, boolean enableLogging) {
        this.callbacks = callbacks;
        billingClient = new BillingClient(activity, this);
        billingClient.startConnection(() -> {
            callbacks.billingInitialized();
            billingClient.queryProductDetailsAsync(inAppIds, callbacks::onQuerySkuDetailsInApp);
            billingClient.queryPurchasesAsync(callbacks::queryPurchaseResultInApp);
        });
    }

    public boolean isBillingProcessReady() {
        return billingClient.isReady();
    }

    public void launchPurchaseFlow(ProductDetails details) {
        billingClient.launchBillingFlow(details);
    }

    public String getOriginPricingPhase(ProductDetails details) {
        return details.getFormattedPrice();
    }

    public void initInAppMessages() {
        billingClient.showInAppMessages();
    }

    public void consumableItem(String... ids) {
        consumableIds = List.of(ids);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                // A purchase is consumed only if every one of its products is consumable; with ids
                // ["a","b"], a purchase of ["a"] is consumed but one of ["a","c"] is not.
                if (consumableIds.containsAll(purchase.getProducts())) {
                    billingClient.consumeAsync(purchase.getPurchaseToken());
                }
            }
            callbacks.billingPurchased(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            callbacks.billingCanceled();
        }
    }
}
