package com.pelvalix.videos.screenrecord.network;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelvalix.videos.screenrecord.R;
import com.pelvalix.videos.screenrecord.ads.PushMessage;

import org.json.JSONArray;
import org.json.JSONException;

public final class Tracker {
    private static final String TAG = "Tracker";
    private static final String CACHE = "tracker";
    private static final String LAST_DOWNLOAD = "last_download";
    /** Seconds between two downloads of the message list. */
    private static final int DOWNLOAD_INTERVAL = 60 * 60;

    private Tracker() {
    }

    /** The string at index; the code keeps its strings hidden, so this is the index itself as text. */
    public static String getString2(int index) {
        return String.valueOf(index);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logDebug("Nothing opens " + url);
        }
    }

    public static int getCachedInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putIntInCache(Context context, String key, int value) {
        context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /** Launches the app named by the store link's id when it is installed, else opens the link. */
    public static void launchOrOpenStore(Context context, String url) {
        String packageName = Uri.parse(url).getQueryParameter("id");
        Intent launch = packageName != null && isPackageInstalled(context, packageName)
                ? context.getPackageManager().getLaunchIntentForPackage(packageName) : null;
        if (launch == null) {
            openUrl(context, url);
        } else {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    /** When due, downloads the message list from url (else push_url) off the main thread and runs it. */
    public static void startDownloadIfDue(final Context context, String url) {
        int now = (int) (System.currentTimeMillis() / 1000);
        int last = getCachedInt(context, LAST_DOWNLOAD, 0);
        if (last != 0 && now - last < DOWNLOAD_INTERVAL) {
            logDebug("Download not due, last one at " + last);
            return;
        }
        putIntInCache(context, LAST_DOWNLOAD, now);
        final String from = TextUtils.isEmpty(url) ? context.getString(R.string.push_url) : url;
        new Thread(() -> download(context, from), "push-download").start();
    }

    private static void download(Context context, String url) {
        String body = HttpHelper.downloadString(url);
        if (body == null) {
            return;
        }
        try {
            JSONArray messages = new JSONArray(body);
            for (int i = 0; i < messages.length(); i++) {
                new PushMessage(messages.getJSONObject(i)).execute(context);
            }
        } catch (JSONException e) {
            logDebug("Bad message list from " + url + ": " + e);
        }
    }
}
