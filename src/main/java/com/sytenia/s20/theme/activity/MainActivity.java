/*
 * Runs the app's main screen: a navigation drawer that swaps content fragments, with interstitial
 * and banner ads, Play in-app purchases and a consent check layered around those screen changes.
 * onCreate builds the views, sizes the banner and starts the billing connection. When that
 * connection is ready, owned purchases go to PurchaseUpdateListener and product details are
 * cached. When it fails, updateAdConsent runs, which leads to the consent form or to tryShowAd. A
 * drawer selection records the target in currentScreen and calls maybeShowAd, which decides
 * whether an interstitial comes first. Either showScreen is called directly, or a ShowDialogTask
 * or the load timer runs later. isAdRemoved and adShownCount are static, so every instance shares
 * them, and the counters and timestamps are also saved in preferences so they persist across
 * restarts.
 */
package com.sytenia.s20.theme.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import c.b_2;
import c.g_2;
import c.i_2;
import c.j_2;
import c.n_2;
import c.r_2;
import c.s_2;
import c.t_2;
import c.u_2;
import c.v_2;
import c.w_2;

import app.main.AdsInitTask;
import app.main.ConsentDismissListener;
import app.main.ConsentFormLoader;
import app.main.DrawerCloseListener;
import app.main.InterstitialLoadCallback;
import app.main.DrawerToggleListener;
import app.main.PurchaseUpdateListener;
import app.main.RetryPendingTask;
import app.main.MainActivityClickListener;
import app.main.ShowDialogTask;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.theme.galaxys20.R;

import app.dialogs.InfoDialog;
import app.dialogs.RateDialog;

import app.fragments.WallpaperFragment;
import app.fragments.HomeFragment;
import app.fragments.IconsFragment;
import app.fragments.WallpaperGridFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import models.DrawableItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import app.util.AppUtils;

/**
 * Implements i_2 so the billing client built in startBillingConnection can report purchase updates
 * back through k.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, i_2 {
    /**
     * Static and restored from the "adShownCount" preference in onCreate. It counts interstitial
     * load requests in the current window of more than 60 minutes, and maybeShowAd resets it when
     * a new window starts.
     */
    public static int adShownCount = 0;

    public AdSize adSize;
    public a_2 billingClient;
    public boolean billingRequested;
    public CountDownTimer adTimer;
    public LinearLayout adContainer;
    /**
     * Counts screen changes since the last interstitial attempt. It is saved on every change so
     * the three-tap threshold in maybeShowAd carries across restarts.
     */
    public int adCount = 0;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public MainActivity activity;
    public LinearLayout adLoadingLayout;
    public TextView titleView;
    /**
     * Starts true on each new instance, so the setup block at the end of onCreate runs once per
     * activity instance.
     */
    public boolean firstLaunch = true;
    public AdView adView;
    public final ArrayList<DrawableItem> drawables = new ArrayList<>();
    public String imageName;
    public int resourceId;
    /**
     * Key of the screen that showScreen opens after any ad step. The drawer handler sets it before
     * calling maybeShowAd, so the deferred showScreen call sees the right target.
     */
    public String currentScreen;
    public InterstitialAd interstitialAd;
    public ArrayList<String> productIds;
    public List<d_2> productDetails;
    /**
     * Static, so every instance shares it. updateAdConsent reloads it from this activity's private
     * preferences, and handlePurchase and purchaseListener write it there when ads are bought.
     */
    public static boolean isAdRemoved = false;
    /**
     * Once true, maybeShowAd stops issuing new interstitial loads and goes straight to showScreen
     * whenever no ad is loaded.
     */
    public boolean interstitialRequested = false;
    public boolean adDisabled = false;
    /**
     * adShowScheduled and retryCount together limit how often tryShowAd queues an AdsInitTask.
     */
    public boolean adShowScheduled = false;
    public int retryCount = 0;

    /**
     * Schedules the ad setup on the UI thread if it is not already scheduled or disabled
     * and has not been retried more than once.
     */
    public static void tryShowAd(MainActivity activity) {
        // The retryCount limit lets the task run while the count is 0 or 1. The flag is set before
        // posting so a second consent callback cannot queue a duplicate task.
        if (!activity.adShowScheduled && !activity.adDisabled && activity.retryCount <= 1) {
            activity.adShowScheduled = true;
            activity.runOnUiThread(new AdsInitTask(activity));
        }
    }

    /**
     * Displays an error dialog with the provided message.
     */
    public final void showErrorDialog(String message) {
        // Wraps the activity in the AlertDialogMaterial theme so the Material builder gets the
        // styled attributes it needs.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                new ContextThemeWrapper(MainActivity.this, R.style.AlertDialogMaterial)
        );
        builder.setTitle(R.string.error);
        builder.setMessage(message);
        builder.setNeutralButton(getString(R.string.ok), null);
        // Showing a dialog on a finishing activity has no window to attach to. The check skips
        // that case, and the catch absorbs a show that still fails.
        if (!isFinishing()) {
            try {
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks if the conditions are met to show an ad and displays it if necessary.
     * If no ad has been loaded yet, one is requested while a loading layout is shown.
     */
    public final void maybeShowAd() {
        // With ads removed the counters are left alone and the chosen screen opens at once.
        if (isAdRemoved) {
            showScreen();
            return;
        }

        // The count is saved before the threshold check so a restart does not lose progress toward
        // the next ad.
        adCount++;
        AppUtils.saveAdCount(activity, adCount);
        if (adCount >= 3) {

            // The minutes are read from the previously saved time, before any reset below. The
            // rest of this branch therefore judges the old window, not the new one.
            long minutesDifference = AppUtils.getMinutesSince(AppUtils.getSavedTime(activity));
            boolean isEmpty = AppUtils.getSavedTime(activity).isEmpty();

            // An empty saved time or a gap of more than 60 minutes starts a new window: the
            // current time is stored and adShownCount is reset to 0.
            if (isEmpty || minutesDifference > 60) {

                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = Calendar.getInstance().getTime();
                String time = dateFormat.format(date);
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = pref.edit();
                // "setTime" goes to the default shared preferences, which is where the
                // AppUtils.getSavedTime reading above is expected to come from.
                editor.putString("setTime", time);
                editor.apply();


                adShownCount = 0;
                AppUtils.saveAdShownCount(activity, adShownCount);

            }

            // An ad is allowed in two cases: fewer than 2 requests in the current window, or the
            // window has expired. Example: on the third tap, 30 minutes after setTime, with
            // adShownCount at 2, the else branch runs and only an already loaded ad is shown. With
            // an empty setTime the count was just reset to 0, so the first half of the test holds
            // whenever the minutes are 60 or less.
            if ((minutesDifference <= 60 && adShownCount < 2) || minutesDifference > 60) {
                adCount = 0;
                AppUtils.saveAdCount(activity, adCount);
                // A loaded interstitial is shown 500 ms after the loading overlay appears, through
                // ShowDialogTask.
                if (interstitialAd != null) {
                    adLoadingLayout.setVisibility(View.VISIBLE);
                    adLoadingLayout.postDelayed(new ShowDialogTask(MainActivity.this), 500);
                } else {
                    // No ad is loaded yet. The load is counted against adShownCount when it is
                    // requested, not when it is shown. The overlay stays up until
                    // InterstitialLoadCallback reacts or the 10-second adTimer hides it and calls
                    // showScreen.
                    if (!interstitialRequested) {
                        // show ad layout
                        adShownCount++;
                        AppUtils.saveAdShownCount(activity, adShownCount);
                        adLoadingLayout.setVisibility(View.VISIBLE);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, new InterstitialLoadCallback(this));
                        interstitialRequested = true;
                        adTimer.start();
                        // The return keeps showScreen from running now, so the screen opens only
                        // after the ad flow ends.
                        return;
                    }
                    showScreen();
                }
            } else {
                // Over the per-window limit: a preloaded ad is still shown, because it needs no
                // new request. Otherwise the screen opens directly.
                if (interstitialAd != null) {
                    adCount = 0;
                    AppUtils.saveAdCount(MainActivity.this, adCount);
                    adLoadingLayout.setVisibility(View.VISIBLE);
                    adLoadingLayout.postDelayed(new ShowDialogTask(MainActivity.this), 500);
                } else {
                    showScreen();
                }
            }
        } else {
            // Under three taps: a preloaded ad is shown early and resets the tap count, otherwise
            // navigation goes ahead without an ad.
            if (interstitialAd != null) {
                adCount = 0;
                AppUtils.saveAdCount(MainActivity.this, adCount);
                adLoadingLayout.setVisibility(View.VISIBLE);
                adLoadingLayout.postDelayed(new ShowDialogTask(MainActivity.this), 500);
            } else {
                showScreen();
            }
        }
    }

    /**
     * Handles the outcome of purchase attempts.
     */
    public final void handlePurchase(Purchase purchase) {
        // Any purchaseState other than 4 is treated as 1, and 4 becomes 2. Only the value 1 is
        // processed below, so a missing field, which defaults to 1, counts as processable.
        int purchaseState = purchase.c.optInt("purchaseState", 1);
        if (purchaseState != 4) {
            purchaseState = 1;
        } else {
            purchaseState = 2;
        }
        // then process the purchase
        if (purchaseState == 1) {

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject jsonObject = purchase.c;
                // Prefers "token" and falls back to "purchaseToken". With both absent, optString
                // yields an empty string, which the TextUtils.isEmpty branch below catches.
                String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                c.a_2 acknowledgeParams = new c.a_2();
                acknowledgeParams.a = purchaseToken;
                a_2 client = this.billingClient;
                // Each failure branch logs an event through client.f and hands the failing result
                // to purchaseListener. That listener acts only on response code 0, so none of
                // these failures change state.
                if (!client.a()) {
                    client.f.a(j_2.B(2, 3, f_2.j));
                    purchaseListener.a(f_2.j);
                } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                    zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                    client.f.a(j_2.B(26, 3, f_2.g));
                    purchaseListener.a(f_2.g);
                } else if (!client.l) {
                    client.f.a(j_2.B(27, 3, f_2.b));
                    purchaseListener.a(f_2.b);
                } else {
                    // The acknowledge call is submitted with a 30000 ms limit and u_2 as the
                    // timeout task. If g returns null, nothing was scheduled, and the result from
                    // client.e() is logged and reported at once.
                    Callable callable = new t_2(client, acknowledgeParams, (b_2) purchaseListener, 2);
                    u_2 timeoutTask = new u_2(client, (b_2) purchaseListener, 1);
                    if (client.g(callable, 30000L, timeoutTask, client.c()) == null) {
                        c_2 errorResult = client.e();
                        client.f.a(j_2.B(25, 3, errorResult));
                        purchaseListener.a(errorResult);
                    }
                }
            }

            // Grant entitlement to the user and enable other features.
            ArrayList productsToConsume = new ArrayList();
            JSONObject jsonObject = purchase.c;
            // A purchase holds either a "productIds" array or a single "productId". Both shapes
            // are flattened into one list.
            if (jsonObject.has("productIds")) {
                // Multiple products in one purchase
                JSONArray array = jsonObject.optJSONArray("productIds");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        productsToConsume.add(array.optString(i));
                    }
                }
            } else if (jsonObject.has("productId")) {
                productsToConsume.add(jsonObject.optString("productId"));
            }
            for (int i = 0; i < productsToConsume.size(); i++) {
                String sku = (String) productsToConsume.get(i);

                switch (sku) {
                    case "remove_ads_menu": {
                        // Removing ads is stored in getPreferences(MODE_PRIVATE), the same file
                        // updateAdConsent reads, not in the default shared preferences used for
                        // the counters.
                        isAdRemoved = true;
                        // Save the state
                        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                        editor.putBoolean("isAdRemoved", isAdRemoved);
                        editor.apply();
                        break;
                    }
                    case "gold_donation":
                    case "silver_donation":
                    case "diamond_donation":
                    case "bronze_donation":
                    // All five donation ids share the handling below. The purchase token is
                    // submitted through t_2 with mode 1, and the outcome goes to a fresh j_2
                    // listener.
                    case "platinum_donation": {
                        JSONObject jsonObject1 = purchase.c;
                        String purchaseToken = jsonObject1.optString("token", jsonObject1.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        c.a_2 consumeParams = new c.a_2();
                        consumeParams.a = purchaseToken;
                        j_2 consumeListener = new j_2();

                        a_2 client = this.billingClient;
                        // When the client is not ready, the event is logged and this product is
                        // skipped with break. Other products in the same purchase are still
                        // processed.
                        if (!client.a()) {
                            client.f.a(j_2.B(2, 4, f_2.j));
                            break;
                        }
                        Callable callable = new t_2(client, consumeParams, consumeListener, 1);
                        v_2 timeoutTask = new v_2(client, consumeListener, consumeParams);
                        // A null Future means the task could not be scheduled. The error result is
                        // logged but not otherwise reported, since consumeListener is not called
                        // here.
                        if (client.g(callable, 30000L, timeoutTask, client.c()) == null) {
                            c_2 errorResult = client.e();
                            client.f.a(j_2.B(25, 4, errorResult));
                        }

                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    public final void startBillingConnection() {
        // The client is created lazily with this activity as its update callback (k). A later call
        // reuses the same instance.
        if (billingClient == null) {
            Context context = activity;
            // activity is assigned in onCreate, so a call before that point throws here.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = new a_2(context, this);
        }
        a_2 client = billingClient;
        c.d_2 listener = new c.d_2() {
            @Override
            public final void a(@NonNull c_2 billingResult) {
                // On success, owned "inapp" purchases are queried into PurchaseUpdateListener and
                // then product details are requested. Only the failure path calls updateAdConsent
                // directly.
                if (billingResult.a == 0 /* BillingClient.BillingResponseCode.OK */) {
                    // The billing client is ready. You can query purchases here.
                    a_2 readyClient = MainActivity.this.billingClient;
                    PurchaseUpdateListener purchasesListener = new PurchaseUpdateListener(MainActivity.this);
                    readyClient.getClass();
                    if (!readyClient.a()) {
                        readyClient.f.a(j_2.B(2, 9, f_2.j));
                        purchasesListener.onPurchasesUpdated(f_2.j, zzu.zzk());
                    } else if (TextUtils.isEmpty("inapp")) {
                        zzb.zzj("BillingClient", "Please provide a valid product type.");
                        readyClient.f.a(j_2.B(50, 9, f_2.e));
                        purchasesListener.onPurchasesUpdated(f_2.e, zzu.zzk());
                    } else {
                        // The query goes through the same scheduling pattern as acknowledgment: a
                        // 30000 ms limit, a u_2 timeout task, and an immediate error report if g
                        // returns null.
                        Callable callable = new t_2(readyClient, "inapp", purchasesListener, 4);
                        u_2 timeoutTask = new u_2(readyClient, purchasesListener, 2);
                        if (readyClient.g(callable, 30000L, timeoutTask, readyClient.c()) == null) {
                            c_2 errorResult = readyClient.e();
                            readyClient.f.a(j_2.B(25, 9, errorResult));
                            purchasesListener.onPurchasesUpdated(errorResult, zzu.zzk());
                        }
                    }

                    MainActivity.this.queryProductDetails();

                } else {
                    // Even if the connection setup fails, update consent and check for UMP availability.
                    updateAdConsent();
                }
            }
        };
        // An already connected client skips setup and reports f_2.i straight to the listener, so a
        // repeated call is harmless.
        if (client.a()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            s_2 logger = client.f;
            zzfe event = zzff.zzv();
            event.zzj(6);
            logger.b((zzff) event.zzc());
            listener.a(f_2.i);
            return;
        }
        // Per the log messages, client state 1 means a connection is in progress and 3 means the
        // client is closed. Both cases report at once without starting a second bind.
        int i = client.a;
        if (i == 1) {
            zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
            client.f.a(j_2.B(37, 6, f_2.d));
            listener.a(f_2.d);
            return;
        }
        if (i == 3) {
            zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            client.f.a(j_2.B(38, 6, f_2.j));
            listener.a(f_2.j);
            return;
        }
        // The state is marked as connecting before any work, so a concurrent call takes the branch
        // for state 1 above. Every failure path below resets it to 0.
        client.a = 1;
        s_2 broadcastManager = client.d;
        broadcastManager.getClass();
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        r_2 receiver = (r_2) broadcastManager.b;
        Context receiverContext = (Context) broadcastManager.a;
        // receiver.c_3 records that the broadcast receiver is registered, so repeated connection
        // attempts register it only once.
        if (!receiver.c_3) {
            s_2 receiverManager = receiver.d;
            // From API 33, registering a receiver for non-system broadcasts requires an explicit
            // export flag. Older releases use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) {
                receiverContext.registerReceiver((r_2) receiverManager.b, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                receiverContext.registerReceiver((r_2) receiverManager.b, intentFilter);
            }
            receiver.c_3 = true;
        }
        zzb.zzi("BillingClient", "Starting in-app billing setup.");
        // The connection object n_2 receives the listener, so bind success or failure is reported
        // through it later rather than by this method.
        client.h = new n_2(client, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Only services in the Play Store package that answer the bind action are considered, and
        // the first match is used.
        List list = client.e.getPackageManager().queryIntentServices(intent, 0);
        // i is reused as the logged reason code: one value when no service is found, another for a
        // wrong package or missing class, and another when bindService returns false. A null
        // serviceInfo leaves i at 1.
        if (list == null || list.isEmpty()) {
            i = 41;
        } else {
            ServiceInfo serviceInfo = ((ResolveInfo) list.get(0)).serviceInfo;
            i = 1;
            if (serviceInfo != null) {
                String str = serviceInfo.packageName;
                String str2 = serviceInfo.name;
                if (!"com.android.vending".equals(str) || str2 == null) {
                    zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                    i = 40;
                } else {
                    ComponentName componentName = new ComponentName(str, str2);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", client.b);
                    // A successful bind returns here, and the outcome arrives later through
                    // client.h. Only the failure cases fall through to the reset below.
                    if (client.e.bindService(intent2, client.h, 1)) {
                        zzb.zzi("BillingClient", "Service was bonded successfully.");
                        return;
                    } else {
                        zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                        i = 39;
                    }
                }
            }
        }
        // The state goes back to 0 so a later startBillingConnection call can retry the bind.
        client.a = 0;
        zzb.zzi("BillingClient", "Billing service unavailable on device.");
        client.f.a(j_2.B(i, 6, f_2.c));
        listener.a(f_2.c);
    }

    public final void updateAdConsent() {
        // The flag is reloaded from private preferences on every call, so a purchase saved by
        // another code path takes effect here.
        isAdRemoved = getPreferences(MODE_PRIVATE).getBoolean("isAdRemoved", false);
        if (!isAdRemoved) {
            // setTagForUnderAgeOfConsent(false) marks the user as not under the age of consent for
            // this request.
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            consentInformation.requestConsentInfoUpdate(
                    activity, params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // If the consent form is available, runs the consent form.
                            if (consentInformation.isConsentFormAvailable()) {
                                // The consent menu entry is shown only when a form exists, which
                                // is why the nav_consent handler can rely on consentForm.
                                navigationView.getMenu().findItem(R.id.nav_consent).setVisible(true);

                                MainActivity.this.runOnUiThread(new ConsentFormLoader(MainActivity.this));
                            } else {
                                // Otherwise, sets up ads for the session.
                                tryShowAd(MainActivity.this);
                            }

                        }
                    }, new ConsentUpdateFailureListener());
        } else {
            // With ads removed, any banner already added is taken out and its container collapsed.
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    public final void openDeveloperPage() {
        // The web store page is tried first and the market scheme second. Only when both
        // startActivity calls throw does the user see a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
            startActivity(intent);
        } catch (Exception e1) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Apps"));
                startActivity(intent);
            } catch (Exception e2) {
                Toast.makeText(MainActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void k(@NonNull c_2 result, @Nullable List<Purchase> purchases) {
        // Only response code 0 with a non-null list is handled. Each purchase goes through
        // handlePurchase in order, and other codes are ignored.
        int responseCode = result.a;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Receives acknowledgment results from handlePurchase. Any acknowledgment that succeeds with
     * code 0 sets and saves isAdRemoved and then reruns updateAdConsent, which hides the banner
     * container.
     */
    public final b_2 purchaseListener = new b_2() {
        @Override
        public final void a(@NonNull c_2 acknowledgePurchaseResult) {
            // Handle the result of the acknowledgment
            if (acknowledgePurchaseResult.a == 0 /* BillingClient.BillingResponseCode.OK */) {
                isAdRemoved = true;
                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putBoolean("isAdRemoved", isAdRemoved);
                editor.apply();
                updateAdConsent();
            }
        }
    };
    /**
     * Holds the id from the latest purchaseProduct call, so a retry scheduled after connecting can
     * find out what was requested.
     */
    public String lastProductId = "";

    public final void purchaseProduct(String id) {
        lastProductId = id;
        // Buying ad removal a second time is refused before any billing work starts.
        if (id.equals("remove_ads_menu") && isAdRemoved) {
            showErrorDialog(getString(R.string.ads_already_removed));
            return;
        }
        // A live connection clears billingRequested, so a later disconnect can trigger one more
        // automatic reconnect.
        if (billingClient != null && billingClient.a()) {
            billingRequested = false;
        } else if (AppUtils.isNetworkAvailable(activity) && !billingRequested) {
            billingRequested = true;
            startBillingConnection();
            drawerLayout.postDelayed(new RetryPendingTask(MainActivity.this), 1000);
            return;
        } else {
            showErrorDialog(getString(R.string.please_check_internet));
            return;
        }

        // Without cached product details the purchase cannot be built, so the user is told and the
        // query is repeated for the next attempt.
        if (productDetails != null && productDetails.size() > 0) {
            for (int index = 0; index < productDetails.size(); index++) {
                // The cached details are matched by their c field against the requested id. Only
                // the first match is bought, because the loop body ends with return. An id with no
                // match does nothing.
                if (productDetails.get(index).c.equals(id)) {
                    d_2 productDetail = productDetails.get(index);

                    ArrayList productDetailsParamsList = new ArrayList();
                    com.android.billingclient.api.b_2.a_2.a_3 builder = new com.android.billingclient.api.b_2.a_2.a_3();
                    builder.a = productDetail;

                    // The offer token comes from a() when it is present. If it is null, builder.b
                    // stays unset and the zzm.zzc check below fails with its message.
                    if (productDetail.a() != null) {
                        productDetail.a().getClass();
                        builder.b = productDetail.a().a;
                    }
                    zzm.zzc(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");

                    zzm.zzc(builder.b, "offerToken is required for constructing ProductDetailsParams.");

                    productDetailsParamsList.add(new com.android.billingclient.api.b_2.a_2(builder));
                    // The list always holds exactly one entry here, so the same-type and
                    // same-package checks below pass trivially. They apply only if more params are
                    // added.
                    ArrayList paramsList = new ArrayList(productDetailsParamsList);

                    boolean containsProductDetailsParams = !paramsList.isEmpty();
                    boolean containsOldToken = false;
                    if (!containsProductDetailsParams) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    com.android.billingclient.api.b_2.a_2 params = (com.android.billingclient.api.b_2.a_2) paramsList.get(0);
                    String productType = params.a.d;

                    for (int i = 0; i < paramsList.size(); i++) {
                        com.android.billingclient.api.b_2.a_2 productDetailsParams = (com.android.billingclient.api.b_2.a_2) paramsList.get(i);
                        if (productDetailsParams == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            d_2 productDetailsParamsProductType = productDetailsParams.a;
                            if (!productDetailsParamsProductType.d.equals(productType) && !productDetailsParamsProductType.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    String packageName = params.a.b.optString("packageName");
                    Iterator it = paramsList.iterator();
                    while (it.hasNext()) {
                        com.android.billingclient.api.b_2.a_2 productDetailsParams = (com.android.billingclient.api.b_2.a_2) it.next();
                        if (!params.a.d.equals("play_pass_subs") && !productDetailsParams.a.d.equals("play_pass_subs") && !packageName.equals(productDetailsParams.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    com.android.billingclient.api.b_2 response = new com.android.billingclient.api.b_2();

                    boolean containsProductDetailsParams1 = false;
                    // response.a is true only when the product JSON has a non-empty packageName.
                    // With b, c and d left empty, that flag alone decides containsExtraParams
                    // further down.
                    if (containsProductDetailsParams && !((com.android.billingclient.api.b_2.a_2) paramsList.get(0)).a.b.optString("packageName").isEmpty()) {
                        containsProductDetailsParams1 = true;
                    }
                    response.a = containsProductDetailsParams1;
                    response.b = null;
                    response.c = null;

                    boolean z2 = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
                    if (!TextUtils.isEmpty(null)) {
                        containsOldToken = true;
                    }
                    if (z2 && containsOldToken) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }

                    // The update parameters stay null or zero, so this purchase is not a
                    // replacement: no proration mode or old purchase token ends up in the bundle.
                    com.android.billingclient.api.b_2.b_3 oldToken = new com.android.billingclient.api.b_2.b_3();
                    oldToken.a = null;
                    oldToken.c = 0;
                    oldToken.d = 0;
                    oldToken.b = null;
                    response.d = oldToken;

                    response.f = new ArrayList();
                    response.g = false;

                    // response.e holds a copy of the params list made with zzu.zzj. Later steps
                    // read the products from it, not from paramsList.
                    response.e = zzu.zzj(paramsList);
                    a_2 client = this.billingClient;
                    Activity activity = this.activity;
                    // Each failed check below logs an event and hands the result to client.d, then
                    // returns without starting a purchase.
                    if (!client.a()) {
                        client.f.a(j_2.B(2, 2, f_2.j));
                        client.d(f_2.j);
                        return;
                    }
                    // No SkuDetails are ever added to response.f, so skuDetails is empty,
                    // skuDetails2 is null, and the products come from productDetailsParams2.
                    ArrayList skuDetails = new ArrayList();
                    ArrayList skuDetails1 = response.f;
                    skuDetails.addAll(skuDetails1);
                    List productDetailsParams1 = response.e;
                    SkuDetails skuDetails2 = (SkuDetails) zzz.zza(skuDetails, null);
                    com.android.billingclient.api.b_2.a_2 productDetailsParams2 = (com.android.billingclient.api.b_2.a_2) zzz.zza(productDetailsParams1, null);
                    if (skuDetails2 != null) {
                        throw null;
                    }
                    d_2 productDetailsParamsProductDetails = productDetailsParams2.a;
                    String productId = productDetailsParamsProductDetails.c;
                    String productType1 = productDetailsParamsProductDetails.d;
                    // A "subs" product needs client.i. Products queried in queryProductDetails are
                    // always "inapp", so this check passes for them.
                    if (productType1.equals("subs") && !client.i) {
                        zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                        client.f.a(j_2.B(9, 2, f_2.l));
                        client.d(f_2.l);
                        return;
                    }
                    // Example: the product JSON has a non-empty packageName, so response.a is true
                    // and containsExtraParams stays true. The purchase then needs client.k. With
                    // an empty packageName the flag becomes false and that check is skipped.
                    boolean containsExtraParams = true;
                    if (response.b == null && response.c == null) {
                        com.android.billingclient.api.b_2.b_3 updateParams = response.d;
                        if (updateParams.b == null && updateParams.c == 0 && updateParams.d == 0 && !response.a && !response.g) {
                            containsExtraParams = false;
                        }
                    }

                    if (containsExtraParams && !client.k) {
                        zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                        client.f.a(j_2.B(18, 2, f_2.f));
                        client.d(f_2.f);
                        return;
                    }
                    if (skuDetails.size() > 1 && !client.o) {
                        zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                        client.f.a(j_2.B(19, 2, f_2.m));
                        client.d(f_2.m);
                        return;
                    }
                    // Purchases built from product details always fill productDetailsParams1, so
                    // client.p must be set for any purchase made through this method.
                    if (!productDetailsParams1.isEmpty() && !client.p) {
                        zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        client.f.a(j_2.B(20, 2, f_2.o));
                        client.d(f_2.o);
                        return;
                    }

                    boolean z3 = client.k;
                    Handler handler = client.c_3;
                    Callable callable;
                    // Without client.k, a t_2 callable with only the id and type is used.
                    // Otherwise a full Bundle of options is built and sent through w_2.
                    if (!z3) {
                        callable = new t_2(client, productId, productType1, 3);
                    } else {
                        boolean isPendingPurchaseRequired = client.l;
                        boolean isPendingPurchaseRequired2 = client.s;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", client.b);
                        com.android.billingclient.api.b_2.b_3 updateParams = response.d;
                        // A non-zero d takes priority over c as the proration mode. Both are 0
                        // here, so the key is left out.
                        int i3 = updateParams.d;
                        if (i3 != 0) {
                            bundle.putInt("prorationMode", i3);
                        } else {
                            int i4 = updateParams.c;
                            if (i4 != 0) {
                                bundle.putInt("prorationMode", i4);
                            }
                        }
                        if (!TextUtils.isEmpty(response.b)) {
                            bundle.putString("accountId", response.b);
                        }
                        if (!TextUtils.isEmpty(response.c)) {
                            bundle.putString("obfuscatedProfileId", response.c);
                        }
                        boolean z10 = response.g;
                        if (z10) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(response.d.a)) {
                            bundle.putString("oldSkuPurchaseToken", response.d.a);
                        }
                        String str3 = null;
                        if (!TextUtils.isEmpty(str3)) {
                            bundle.putString("oldSkuPurchaseId", str3);
                        }
                        if (!TextUtils.isEmpty(response.d.b)) {
                            bundle.putString("originalExternalTransactionId", response.d.b);
                        }
                        String str = null;
                        if (!TextUtils.isEmpty(str)) {
                            bundle.putString("paymentsPurchaseParams", str);
                        }
                        // client.l and client.s switch on the pending-purchase and
                        // alternative-billing flags in the request.
                        if (isPendingPurchaseRequired) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (isPendingPurchaseRequired2) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        if (!skuDetails.isEmpty()) {
                            ArrayList stringArrayList = new ArrayList();
                            new ArrayList();
                            new ArrayList();
                            new ArrayList();
                            new ArrayList();
                            Iterator it2 = skuDetails.iterator();
                            if (it2.hasNext()) {
                                SkuDetails firstSkuDetails = (SkuDetails) it2.next();
                                throw null;
                            }
                            if (!stringArrayList.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", stringArrayList);
                            }
                            if (skuDetails.size() > 1) {
                                ArrayList stringArrayList1 = new ArrayList(skuDetails.size() - 1);
                                ArrayList stringArrayList2 = new ArrayList(skuDetails.size() - 1);
                                if (1 < skuDetails.size()) {
                                    SkuDetails additionalSkuDetails = (SkuDetails) skuDetails.get(1);
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", stringArrayList1);
                                bundle.putStringArrayList("additionalSkuTypes", stringArrayList2);
                            }
                        } else {
                            // skuDetails is empty, so this branch runs. Each product adds its
                            // offer token, adds its f token and g doc id when present, and lists
                            // the products after the first as additional ones. Example: with one
                            // product the offer-token list has one entry and the additional lists
                            // stay empty, so they are not added.
                            ArrayList stringArrayList3 = new ArrayList(productDetailsParams1.size() - 1);
                            ArrayList arrayList = new ArrayList(productDetailsParams1.size() - 1);
                            ArrayList stringArrayList4 = new ArrayList();
                            ArrayList stringArrayList5 = new ArrayList();
                            ArrayList stringArrayList6 = new ArrayList();
                            int i2 = 0;
                            while (i2 < productDetailsParams1.size()) {
                                com.android.billingclient.api.b_2.a_2 detailsParams = (com.android.billingclient.api.b_2.a_2) productDetailsParams1.get(i2);
                                d_2 details = detailsParams.a;
                                if (!details.f.isEmpty()) {
                                    stringArrayList4.add(details.f);
                                }
                                stringArrayList5.add(detailsParams.b);
                                String serializedDocId = details.g;
                                if (!TextUtils.isEmpty(serializedDocId)) {
                                    stringArrayList6.add(serializedDocId);
                                }
                                if (i2 > 0) {
                                    stringArrayList3.add(((com.android.billingclient.api.b_2.a_2) productDetailsParams1.get(i2)).a.c);
                                    arrayList.add(((com.android.billingclient.api.b_2.a_2) productDetailsParams1.get(i2)).a.d);
                                }
                                i2++;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", stringArrayList5);
                            if (!stringArrayList4.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", stringArrayList4);
                            }
                            if (!stringArrayList6.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", stringArrayList6);
                            }
                            if (!stringArrayList3.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", stringArrayList3);
                                bundle.putStringArrayList("additionalSkuTypes", arrayList);
                            }
                        }
                        // This branch always adds SKU_OFFER_ID_TOKEN_LIST, so in practice the
                        // purchase also needs client.m.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                            client.f.a(j_2.B(21, 2, f_2.n));
                            client.d(f_2.n);
                            return;
                        }
                        if (skuDetails2 != null) {
                            throw null;
                        }
                        boolean hasSkuPackageName = false;
                        String packageName1 = productDetailsParams2.a.b.optString("packageName");
                        if (!TextUtils.isEmpty(packageName1)) {
                            bundle.putString("skuPackageName", packageName1);
                            hasSkuPackageName = true;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // A PROXY_PACKAGE extra on the launching intent is passed on with its
                        // installed versionName. If that package is not installed, a fixed string
                        // is sent in its place.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            zzb.zzj("BillingClient", "Activity's intent is null.");
                        } else {
                            if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", stringExtra);
                                try {
                                    bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                } catch (PackageManager.NameNotFoundException unused) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                        }
                        // i5 starts at 6 and is replaced by the first matching case. Example:
                        // client.p is true with a non-empty product list, so 17 is chosen even
                        // when client.n and a package name are also present.
                        int i5 = 6;
                        if (client.p && !productDetailsParams1.isEmpty()) {
                            i5 = 17;
                        } else if (client.n && hasSkuPackageName) {
                            i5 = 15;
                        } else if (client.l) {
                            i5 = 9;
                        }
                        callable = new w_2(client, i5, productId, productType1, response, bundle);
                    }
                    // No timeout task is passed here. Instead, get waits 5000 ms for the result,
                    // and a timeout or cancellation is reported separately from other exceptions.
                    Future future = client.g(callable, 5000L, null, handler);
                    try {
                        Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        // The response code and debug message are read from the returned Bundle. A
                        // non-zero code becomes a c_2 result reported through client.d instead of
                        // launching anything.
                        int responseCode = zzb.zzb(bundle2, "BillingClient");
                        String debugMessage = zzb.zzf(bundle2, "BillingClient");
                        if (responseCode != 0) {
                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            c_2 errorResult = new c_2();
                            errorResult.a = responseCode;
                            errorResult.b = debugMessage;
                            client.f.a(j_2.B(3, 2, errorResult));
                            client.d(errorResult);
                        } else {
                            // On success, the PendingIntent from the service is handed to
                            // ProxyBillingActivity, which starts the purchase UI.
                            Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                            intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent2);
                        }
                    } catch (TimeoutException | CancellationException e) {
                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                        client.f.a(j_2.B(4, 2, f_2.k));
                        client.d(f_2.k);
                    } catch (Exception e2) {
                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                        client.f.a(j_2.B(5, 2, f_2.j));
                        client.d(f_2.j);
                    }
                    c_2 okResult = f_2.a;
                    return;
                }

            }
        } else {
            showErrorDialog(getString(R.string.please_check_internet));
            queryProductDetails();
        }
    }

    public final void showScreen() {
        // currentScreen must be set before this runs, because a switch on a null String throws
        // NullPointerException. An unknown key does nothing.
        switch (currentScreen) {
            case "home_nav":
                showTitle(getString(R.string.app_name));
                replaceFragment(new HomeFragment());
                break;
            case "icons_nav":
                showTitle(getString(R.string.icons));
                replaceFragment(new IconsFragment());
                break;
            case "apply_icon":
                showTitle(getString(R.string.apply_icon_pack));
                replaceFragment(new WallpaperFragment());
                break;
            case "wallpaper_nav":
                replaceFragment(new WallpaperGridFragment());
                showTitle(getString(R.string.wallpapers));
                break;
            case "full_screen_image":
                // Request code 10 is matched in onActivityResult, which reloads adCount when the
                // full-screen image activity returns.
                startActivityForResult(new Intent(activity, FullScreenImageActivity.class)
                        .putExtra("image_name", imageName)
                        .putExtra("resource_id", resourceId), 10);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            default:
                break;
        }
    }

    public final void queryProductDetails() {
        ArrayList<e_2.b_2> productList = new ArrayList<>();
        // Every id is requested as "inapp", so the single-type check below always passes for the
        // list built in onCreate.
        for (int i = 0; i < productIds.size(); i++) {
            e_2.b_2.a_2 productBuilder = new e_2.b_2.a_2();
            productBuilder.a = productIds.get(i); // Product ID
            productBuilder.b = "inapp"; // Product type: "inapp" for one-time, "subs" for subscriptions
            if (productBuilder.a == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            e_2.b_2 product = new e_2.b_2(productBuilder);
            productList.add(product);
        }
        e_2.a_2 paramsBuilder = new e_2.a_2();
        // An empty productIds list throws before any query is sent.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        for (e_2.b_2 product : productList) {
            // play_pass_subs is left out of the type set because it may mix with other types. More
            // than one remaining type is rejected.
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = zzu.zzj(productList);
        e_2 params = new e_2(paramsBuilder);
        try {
            // The callback replaces productDetails with whatever list arrives and does not check
            // the result code. Exceptions during the call, such as a billingClient that is still
            // null, are only printed.
            billingClient.b(params, new g_2() {
                public final void e(@NonNull c_2 billingResult, @NonNull List<d_2> queryProductDetailsResult) {
                    // Keep the returned details for launching purchase flows
                    productDetails = queryProductDetailsResult;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void replaceFragment(Fragment fragment) {
        // Every switch is added to the back stack. commitAllowingStateLoss avoids the exception a
        // normal commit throws after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the full-screen image request refreshes adCount from the default preferences.
        if (requestCode == 10) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            adCount = pref.getInt("adCount", 0);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer. While the ad loading overlay is visible, back does
        // nothing, so the pending ad flow is not interrupted.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            if (adLoadingLayout.getVisibility() == View.GONE) {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // On the home screen, the first back press shows the rating dialog and marks it as
                // seen in the same step. Every later press finishes the activity. On any other
                // screen, back returns to home instead of popping the back stack.
                if (currentFragment instanceof HomeFragment) {
                    // Ask for a rating once before exiting
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                    boolean isRated = pref.getBoolean("isRated", false);
                    if (isRated) {
                        finish();
                    } else {
                        new RateDialog(activity).show();
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                        editor.putBoolean("isRated", true);
                        editor.apply();
                    }
                } else {
                    replaceFragment(new HomeFragment());
                    showTitle(getString(R.string.app_name));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout);

        // activity must be assigned before startBillingConnection, which throws on a null context.
        activity = MainActivity.this;
        drawerLayout = findViewById(R.id.drawer_layout);
        adLoadingLayout = findViewById(R.id.ll_ad_loading);
        adContainer = findViewById(R.id.adContainer);

        // These ids drive queryProductDetails, and the donation ids match the consume cases in
        // handlePurchase.
        productIds = new ArrayList<>();
        productIds.add("remove_ads_menu");
        productIds.add("silver_donation");
        productIds.add("bronze_donation");
        productIds.add("gold_donation");
        productIds.add("platinum_donation");
        productIds.add("diamond_donation");

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // In onCreate the container is usually not laid out yet, so its width is 0 and the full
        // screen width is used.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive banner takes its width in dp. Example: 1080 px at a density of 2.75 gives
        // 392 dp. The height the SDK returns is then turned back into pixels, for example 60 dp ×
        // 2.75 = 165 px, so the container reserves the space before an ad loads.
        int adWidth = (int) (adWidthPixels / density);
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        int adHeight = adSize.getHeight();
        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        params.height = (int) (adHeight * getResources().getDisplayMetrics().density);

        // Runs for 10 seconds with no per-tick work. If the loading overlay is still visible when
        // it ends, the overlay is hidden and the chosen screen opens.
        adTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (adLoadingLayout.getVisibility() == View.VISIBLE) {
                    adLoadingLayout.setVisibility(View.GONE);
                    showScreen();
                }
            }
        };

        // Initialize in-app billing
        startBillingConnection();

        Resources resources = getResources();
        XmlPullParser parser = resources.getXml(R.xml.drawable);
        try {
            int eventType = parser.getEventType();
            // Reads R.xml.drawable and keeps the drawable attribute of each item tag. A parse
            // error stops reading, and items read up to that point are kept.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String drawable = parser.getAttributeValue(null, "drawable");
                    drawables.add(new DrawableItem(drawable));
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (firstLaunch) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            // Restores both ad counters, so the frequency limits in maybeShowAd survive a restart.
            adShownCount = pref.getInt("adShownCount", 0);
            adCount = pref.getInt("adCount", 0);

            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    activity, drawerLayout, null,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();

            findViewById(R.id.iv_menu).setOnClickListener(new DrawerToggleListener(MainActivity.this));

            navigationView = findViewById(R.id.nav_view);
            titleView = findViewById(R.id.tv_title);
            View headerLayout = getLayoutInflater().inflate(R.layout.nav_drawer_header_layout, null);
            navigationView.addHeaderView(headerLayout);
            navigationView.setItemIconTintList(null);
            navigationView.setNavigationItemSelectedListener(this);

            View headerView = navigationView.getHeaderView(0);
            View imageView = headerView.findViewById(R.id.iv_menu);
            imageView.setOnClickListener(new DrawerCloseListener(MainActivity.this));

            // The cast assumes the drawer background is a MaterialShapeDrawable. Only the two
            // right corners are rounded, using nav_corner_radius.
            MaterialShapeDrawable background = (MaterialShapeDrawable) navigationView.getBackground();
            ShapeAppearanceModel shapeAppearanceModel = background.getShapeAppearanceModel()
                    .toBuilder()
                    .setTopRightCorner(0, getResources().getDimension(R.dimen.nav_corner_radius))
                    .setBottomRightCorner(0, getResources().getDimension(R.dimen.nav_corner_radius))
                    .build();
            background.setShapeAppearanceModel(shapeAppearanceModel);
            // The home fragment is the first content. Because every replace is added to the back
            // stack, onBackPressed handles going back to it directly.
            replaceFragment(new HomeFragment());

            findViewById(R.id.iv_share).setOnClickListener(new MainActivityClickListener(MainActivity.this));
            firstLaunch = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_icons:
                showTitle(getString(R.string.icons));
                // currentScreen is assigned before maybeShowAd, because that method may call
                // showScreen right away or later.
                currentScreen = "icons_nav";
                maybeShowAd();
                break;
            case R.id.nav_wallpapers:
                // The wallpaper screen opens only with a network connection. Otherwise InfoDialog
                // is shown and currentScreen is left unchanged.
                if (AppUtils.isNetworkAvailable(activity)) {
                    currentScreen = "wallpaper_nav";
                    showTitle(getString(R.string.wallpapers));
                    maybeShowAd();
                } else {
                    new InfoDialog(activity, "wallpaper_fragment_transaction").show();
                }
                break;
            case R.id.nav_home:
                showTitle(getString(R.string.app_name));
                currentScreen = "home_nav";
                maybeShowAd();
                break;
            case R.id.nav_rate_us:
                new RateDialog(activity).show();
                break;
            case R.id.nav_more_apps:
                openDeveloperPage();
                break;
            case R.id.nav_remove_ads:
                purchaseProduct("remove_ads_menu");
                break;
            case R.id.nav_share_app:
                shareApp();
                break;
            case R.id.nav_consent:
                // consentForm must already be set. This item only becomes visible in
                // updateAdConsent when a form is available.
                consentForm.show(MainActivity.this, new ConsentDismissListener(MainActivity.this));
                break;
            default:
                break;
        }
        // The drawer closes after every selection. Returning false means NavigationView does not
        // mark the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The banner's pause, resume and destroy calls follow the activity lifecycle. Each is
        // guarded because adView stays null until a banner is created.
        if (adView != null) {
            adView.pause();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public final void showTitle(String title) {
        // titleView is assigned inside the first-launch block of onCreate. The null check covers
        // calls made before then.
        if (titleView != null) titleView.setText(title);
    }

    public final void shareApp() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the store listing address for this app's own package name.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(share);
        } catch (Exception e) {
            Toast.makeText(activity, "Feature not supported", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set in updateAdConsent and read by its success callback, which checks whether a consent form
     * is available.
     */
    public ConsentInformation consentInformation;

    /**
     * Used by the nav_consent handler to show the form. It must be assigned before that menu item
     * can be chosen.
     */
    public ConsentForm consentForm;
}
