package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared helpers for the saved ad counters, the network check and image sharing.
 */
public final class AppUtils {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Saves the page-change counter that MainActivity reads back as "adCount".
     */
    public static void saveAdCount(Context context, int count) {
        preferences(context).edit().putInt("adCount", count).apply();
    }

    public static void saveAdShownCount(Context context, int count) {
        preferences(context).edit().putInt("adShownCount", count).apply();
    }

    /**
     * The time stored under "setTime", or "" when none is stored.
     */
    public static String getSavedTime(Context context) {
        return preferences(context).getString("setTime", "");
    }

    /**
     * Minutes from a "yyyy-MM-dd HH:mm:ss" time until now; 0 when the time cannot be read.
     */
    public static long getMinutesSince(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            return (System.currentTimeMillis() - date.getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A context Glide can load into: not null, and not a finishing or destroyed activity.
     */
    public static boolean isValidContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * Sends the image at uri; aimed at packageName when one is given, else through a chooser.
     * Nothing is sent without a uri (no image saved yet).
     */
    public static void shareImage(Activity activity, Uri uri, String packageName) {
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
}
