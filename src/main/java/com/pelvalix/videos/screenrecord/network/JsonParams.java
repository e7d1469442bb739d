package com.pelvalix.videos.screenrecord.network;

import org.json.JSONObject;

/** Values of a message's keys, or the default when the key is absent. */
public final class JsonParams {
    private JsonParams() {
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(JSONObject json, String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }
}
