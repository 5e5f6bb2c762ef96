/*
 * Tests MainActivity's in-app billing: the remove-ads item, donation tiers, and what the activity
 * does at start with purchases it already owns. installStore registers a billing service under the
 * store package so the billing client can bind; without it billing never connects.
 * PlayStoreStandIn keeps the owned purchases the tests add and read, and is reset together with
 * isAdRemoved around each test. A started purchase appears as a ProxyBillingActivity launch whose
 * BUY_INTENT extra names the product, which buy reads back.
 */
package com.sytenia.s20.theme.activity;

import static com.sytenia.s20.theme.HostSupport.idleUntil;
import static com.sytenia.s20.theme.HostSupport.offline;
import static com.sytenia.s20.theme.HostSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.f_2;
import com.theme.galaxys20.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    @After
    public void reset() {
        MainActivity.isAdRemoved = false;
        PlayStoreStandIn.reset();
    }

    /**
     * The resolve entry answers the exact bind intent below, so the billing client finds a service
     * to connect to.
     */
    private static void installStore() {
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        ri.serviceInfo.packageName = "com.android.vending";
        ri.serviceInfo.name = "BillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), ri);
    }

    /**
     * Calls the selection handler directly instead of through the menu, then runs due main-looper
     * tasks.
     */
    private static void removeAds(MainActivity main) {
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_remove_ads));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives null when there is no dialog or no standard message view, so comparisons work before
     * any dialog has appeared.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    /** Launches the started ProxyBillingActivity (BUY_INTENT inside) and returns the product it buys. */
    private static String buy(MainActivity main) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        PendingIntent buyIntent = started.getParcelableExtra("BUY_INTENT");
        Robolectric.buildActivity(ProxyBillingActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The pending intent's saved intent is the one it was built from, and its productId extra
        // names what is bought.
        return shadowOf(buyIntent).getSavedIntent().getStringExtra("productId");
    }

    @Test
    public void removeAdsStartsPurchaseThatLeavesAdsAsTheyWere() throws Exception {
        installStore();
        MainActivity main = startMain();
        // Waits for all six product details, so the purchase below has them to start from.
        idleUntil(() -> main.productDetails != null && main.productDetails.size() == 6);
        removeAds(main);
        // Starting the purchase changes neither the static flag nor the saved preference.
        assertEquals("remove_ads_menu", buy(main));
        assertFalse(MainActivity.isAdRemoved);
        assertFalse(main.getPreferences(Context.MODE_PRIVATE).getBoolean("isAdRemoved", false));
    }

    @Test
    public void removeAdsWithoutBillingRetriesOnceOrRefuses() {
        String noInternet = RuntimeEnvironment.getApplication().getString(R.string.please_check_internet);
        // No store is installed here, so billing cannot connect.
        MainActivity main = startMain();
        removeAds(main);
        // Online, the request is marked and no refusal shows at once; a second later the
        // no-internet message appears and no purchase is started.
        assertTrue(main.billingRequested);
        assertNotEquals(noInternet, message());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(noInternet, message());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Offline, nothing is requested and the message shows at once.
        offline();
        MainActivity offline = startMain();
        removeAds(offline);
        assertFalse(offline.billingRequested);
        assertEquals(noInternet, message());

        // All three activities are MainActivity, so they share this preferences file; the next
        // start reads the saved flag and refuses with the already-removed message.
        offline.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("isAdRemoved", true).commit();
        MainActivity removed = startMain();
        assertTrue(MainActivity.isAdRemoved);
        removeAds(removed);
        assertEquals(removed.getString(R.string.ads_already_removed), message());
    }

    @Test
    public void donateBuysTheChosenTierAndCancelOnlyCloses() {
        installStore();
        MainActivity main = startMain();
        View home = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        home.findViewById(R.id.tv_donate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup tiers = dialog.findViewById(R.id.rg_inapp_purchase);
        // Five tiers, with silver checked by default.
        assertEquals(5, tiers.getChildCount());
        assertEquals(R.id.rb_silver_donation, tiers.getCheckedRadioButtonId());
        // Cancel only closes: lastProductId stays empty and nothing is started.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", main.lastProductId);
        assertNull(shadowOf(main).getNextStartedActivity());

        home.findViewById(R.id.tv_donate).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Choosing gold then proceeding closes the dialog and starts a purchase of gold_donation.
        dialog.findViewById(R.id.rb_gold_donation).performClick();
        dialog.findViewById(R.id.tv_proceed).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("gold_donation", main.lastProductId);
        assertEquals("gold_donation", buy(main));
    }

    @Test
    public void ownedPurchasesRemoveAdsOrAreConsumedElseConsentIsAsked() throws Exception {
        installStore();
        // With no owned purchases the activity goes on to ask for consent.
        MainActivity none = startMain();
        idleUntil(() -> none.consentInformation != null);

        // One remove-ads purchase and one donation. The wait ends when the donation has left the
        // owned list, the remove-ads purchase is acknowledged and the banner is hidden; ads are
        // then removed and saved, and no consent is requested.
        PlayStoreStandIn.addOwnedPurchase("remove_ads_menu", "t1", false);
        PlayStoreStandIn.addOwnedPurchase("gold_donation", "t2", true);
        MainActivity main = startMain();
        idleUntil(() -> PlayStoreStandIn.ownedPurchases().size() == 1
                && PlayStoreStandIn.ownedPurchases().get(0).c.optBoolean("acknowledged")
                && main.adContainer.getVisibility() == View.GONE);
        assertEquals("remove_ads_menu", PlayStoreStandIn.ownedPurchases().get(0).c.optString("productId"));
        assertTrue(MainActivity.isAdRemoved);
        assertTrue(main.getPreferences(Context.MODE_PRIVATE).getBoolean("isAdRemoved", false));
        assertNull(main.consentInformation);

        // After the reset only the new donation is owned when the list is handed to the activity,
        // and the wait then needs the owned list to empty.
        PlayStoreStandIn.reset();
        PlayStoreStandIn.addOwnedPurchase("silver_donation", "t3", true);
        main.k(f_2.a, PlayStoreStandIn.ownedPurchases());
        idleUntil(() -> PlayStoreStandIn.ownedPurchases().isEmpty());
    }
}
