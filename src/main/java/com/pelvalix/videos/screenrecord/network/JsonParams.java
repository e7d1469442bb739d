package com.pelvalix.videos.screenrecord.network;

import com.jsonlib.core.JsonObj;

/** Values of a message's keys, or the default when the key is absent. */
public final class JsonParams {
    private JsonParams() {
    }

    public static String getStringOrDefault(JsonObj json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public static int getIntOrDefault(JsonObj json, String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(JsonObj json, String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }
}
