/*
 * Connects a Unity game to in-app billing through BillingProcess, with this object acting as its
 * callback receiver. billingInit must run first: it registers the in-app product ids and creates
 * the BillingProcess. The callbacks then cache the product details and the owned purchases, and
 * send initialization and successful purchases to the Unity object "PurchaseHandler". Unity-facing
 * methods such as buyItem, getPrice and isPurchasedAlready read only these caches, so they return
 * empty or false results until the matching callback has arrived.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.renbedex.citypassenger.coachbus.simulatorbus.iap.billing.BillingCallbacks;
import com.renbedex.citypassenger.coachbus.simulatorbus.iap.billing.BillingProcess;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class BillingWrapper implements BillingCallbacks {

    public BillingProcess billingProcess;
    public List<ProductDetails> productDetails;
    public List<Purchase> purchaseList;
    /**
     * Set to true only by billingInitialized and never reset here.
     */
    public Boolean isInitialize = false;
    public String skuDetailStirng="";

    public void billingInit(Activity activity){

        ArrayList<String> inapp = new ArrayList<>();
        inapp.add("noads");
        inapp.add("unlockallbuses");
        inapp.add("unlockalllevels");
        inapp.add("unlockbus");
        inapp.add("unlockeverything");
        inapp.add("buyfivethousandcoins");
        inapp.add("buytenthousandcoins");
        inapp.add("unlock_bet_mode");
        inapp.add("event_extra_round");
        inapp.add("unlock_all_event_items");


        // The ten ids above are the in-app products this wrapper can look up, buy and check.
        billingProcess = new BillingProcess(activity, this, inapp, null, false);
    }

    @Override
    public void billingInitialized() {
        isInitialize = true;
        // UnitySendMessage takes the target GameObject name, the method to call on it, and a
        // string argument.
        UnityPlayer.UnitySendMessage("PurchaseHandler","BillingInitialized","Billing Initialized");
    }

    @Override
    public void queryPurchaseResultInApp(List<Purchase> purchases) {

        // Each query replaces the whole cached list, which getPurchasedProductIds and
        // isPurchasedAlready then read.
        purchaseList = purchases;
    }

    @Override
    public void queryPurchaseResultSubscription(List<Purchase> purchases) {

    }

    @Override
    public void onQuerySkuDetailsInApp(List<ProductDetails> productDetails) {
        // Unity can fetch this text through getDetail, and the list itself backs buyItem and
        // getPrice.
        skuDetailStirng = productDetails.toString();
        this.productDetails = productDetails;
    }

    @Override
    public void onQuerySkuDetailsSubscription(List<ProductDetails> productDetails) {



    }

    @Override
    public void itemAlreadyOwned() {

    }

    @Override
    public void billingCanceled() {

    }

    @Override
    public void billingPurchased(List<Purchase> purchases) {
        // Only the first purchase in the list is checked, so a first purchase that is still
        // pending sends nothing to Unity.
        if(purchases != null && !purchases.isEmpty()
                && purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            Log.e("ProductId",">>"+purchases.get(0).getProducts());
            // Sends the first product id of that purchase, for example "noads".
            UnityPlayer.UnitySendMessage("PurchaseHandler","PurchaseSuccessful",purchases.get(0).getProducts().get(0));
        }
    }

    public boolean isBillingInitialized() {
        return isInitialize;
    }

    public String getDetail(){

        if(skuDetailStirng != null)
        return skuDetailStirng;
        else
            return "0.00";
    }

    public void buyItem(String sku) {

        // Nothing happens if details have not loaded yet, the id is unknown or the process is not
        // ready.
        if (productDetails != null) {
            for (ProductDetails details : productDetails) {
                if (details.getProductId().equals(sku)) {
                    if (billingProcess.isBillingProcessReady()) {
                        billingProcess.launchPurchaseFlow(details);
                    }
                }

            }
        }
    }

    public String getPrice(String sku){
        String price = "";
        if(productDetails!= null) {
            for (ProductDetails details : productDetails) {
                if (details.getProductId().equals(sku)) {
                    // If the id matches more than once, the last match wins; an unknown id gives
                    // "".
                    price = billingProcess.getOriginPricingPhase(details);

                }
            }
        }
        return price;
    }

    public List<String> getPurchasedProductIds(){

        List<String> list = new ArrayList<>();

        if(purchaseList!= null) {

            for (Purchase purchase: purchaseList) {

                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Only each purchase's first product id is listed, unlike isPurchasedAlready,
                    // which searches all of them.
                    list.add(purchase.getProducts().get(0));
                }

            }
        }
        return list;
    }

    public Boolean isPurchasedAlready(String sku){

        Boolean PurchaseValue = false;

        if(purchaseList != null){
            for (Purchase purchase: purchaseList) {

                // A purchase holding ["noads","unlockbus"] counts as owned for either id.
                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getProducts().contains(sku)){
                    PurchaseValue = true;
                }

            }
        }

        return PurchaseValue;
    }

    public void initInAppMessage(){

        // This null check allows the call before billingInit; setConsumableIds has no such check.
        if (billingProcess != null) {
            billingProcess.initInAppMessages();
        }
    }

    // The consumable ids are fixed; the arguments are not used.
    public void setConsumableIds(String firstConsumableId,String secondConsumableId){

        // These are the two coin packs from the in-app list.
        billingProcess.consumableItem("buyfivethousandcoins","buytenthousandcoins");

    }


}
