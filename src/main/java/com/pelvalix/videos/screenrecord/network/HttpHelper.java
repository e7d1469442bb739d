package com.pelvalix.videos.screenrecord.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches the ad server's files over HTTP; null when they can't be had. */
public final class HttpHelper {
    private HttpHelper() {
    }

    public static Bitmap downloadBitmap(String url) {
        byte[] data = download(url);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static String downloadString(String url) {
        byte[] data = download(url);
        return data == null ? null : new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static byte[] download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Tracker.logDebug("Can't download " + url + ": " + e);
            return null;
        }
    }
}
