/*
 * Calls the wrapper in the order a Unity game would and prints the results instead of asserting;
 * since paid stays false, the noads purchase is canceled.
 */
package unnamed;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: does the Unity scripts' part.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() {
        // Sends Robolectric's log to the console, so the Unity messages appear beside the printed
        // results.
        ShadowLog.stream = System.out;
        BillingWrapper billing = new BillingWrapper();
        billing.billingInit(Robolectric.buildActivity(Activity.class).setup().get());
        billing.setConsumableIds("", "");
        billing.initInAppMessage();
        System.out.println(billing.isBillingInitialized() + " " + billing.getDetail() + " " + billing.getPrice("noads"));
        billing.buyItem("noads");
        System.out.println(billing.getPurchasedProductIds() + " " + billing.isPurchasedAlready("noads"));
    }
}
