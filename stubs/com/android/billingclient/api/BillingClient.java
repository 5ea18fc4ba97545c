// Stand-in for Play Billing and its store: sells what stubs/store.properties prices, holds the purchases
// made, answers a purchase USER_CANCELED until a test sets paid, and has no in-app message to show.
package com.android.billingclient.api;

import android.content.Context;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

public class BillingClient {

    public interface BillingResponseCode { int OK = 0, USER_CANCELED = 1; }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    public static final List<Purchase> purchases = new ArrayList<>();
    public static boolean paid;
    private final PurchasesUpdatedListener listener;
    private final Properties store = new Properties();
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(Runnable onSetupFinished) {
        try (FileReader in = new FileReader("stubs/store.properties")) {
            store.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ready = true;
        // Setup finishes synchronously inside startConnection in this stub, unlike Play Billing,
        // which reports it later through a listener callback.
        onSetupFinished.run();
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(List<String> productIds, Consumer<List<ProductDetails>> result) {
        List<ProductDetails> list = new ArrayList<>();
        for (String id : productIds) {
            if (store.containsKey(id)) list.add(new ProductDetails(id, store.getProperty(id)));
        }
        result.accept(list);
    }

    public void queryPurchasesAsync(Consumer<List<Purchase>> result) {
        result.accept(new ArrayList<>(purchases));
    }

    public void launchBillingFlow(ProductDetails details) {
        Purchase purchase = new Purchase(details.getProductId());
        if (paid) purchases.add(purchase);
        listener.onPurchasesUpdated(paid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED, List.of(purchase));
    }

    public void consumeAsync(String purchaseToken) {
        purchases.removeIf(purchase -> purchase.getPurchaseToken().equals(purchaseToken));
    }

    /**
     * Empty body: this stub shows nothing, unlike Play Billing, which may display Play's in-app
     * messages to the user.
     */
    public void showInAppMessages() {
    }
}
