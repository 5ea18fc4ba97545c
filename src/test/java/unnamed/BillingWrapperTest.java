/*
 * Runs the wrapper under Robolectric against the stub store and checks what it sends to Unity,
 * read back as the log lines under the tag "Unity", and what it reports about prices and
 * purchases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingWrapperTest {

    /**
     * Expected once for each billingInit call, as the purchases test shows.
     */
    private static final String INITIALIZED = "PurchaseHandler.BillingInitialized(Billing Initialized)";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BillingWrapper billing = new BillingWrapper();

    private List<String> unity() {
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).toList();
    }

    @Test
    public void startsAndPrices() {
        billing.initInAppMessage();
        billing.billingInit(activity);
        assertEquals(List.of(INITIALIZED), unity());
        assertTrue(billing.isBillingInitialized());
        // Prices come from stubs/store.properties; an id missing there gives an empty string.
        assertEquals("$4.99", billing.getPrice("unlockallbuses"));
        assertEquals("", billing.getPrice("unknown"));
    }

    @Test
    public void purchases() {
        billing.billingInit(activity);
        // paid is still false, so this purchase is canceled and sends no Unity message.
        billing.buyItem("noads");
        BillingClient.paid = true;
        try {
            billing.setConsumableIds("", "");
            billing.buyItem("buyfivethousandcoins");
            billing.buyItem("noads");
            // Reconnecting queries owned purchases again; the coins were consumed, so only noads
            // is expected.
            billing.billingInit(activity);
            assertEquals(List.of("noads"), billing.getPurchasedProductIds());
        } finally {
            BillingClient.paid = false;
            BillingClient.purchases.clear();
        }
        assertEquals(List.of(INITIALIZED, "PurchaseHandler.PurchaseSuccessful(buyfivethousandcoins)",
                "PurchaseHandler.PurchaseSuccessful(noads)", INITIALIZED), unity());
    }
}
