package com.pelvalix.videos.screenrecord.servicess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvalix.videos.screenrecord.ads.PushMessage;
import com.pelvalix.videos.screenrecord.network.ParamIndex;
import com.pelvalix.videos.screenrecord.network.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows a dialog message, or opens the report URL of a clicked notification; else finishes. */
public class MobA extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            if ("dcm".equals(intent.getStringExtra("action"))) {
                new PushMessage(new JSONObject(intent.getStringExtra("json"))).showDialog(this);
                return;
            }
            if ("gcm_excute".equals(intent.getStringExtra("identify"))) {
                String json = intent.getStringExtra(Tracker.getString2(ParamIndex.jsonExtra));
                Tracker.openUrl(this, new PushMessage(new JSONObject(json)).getReportUrl());
            }
        } catch (JSONException e) {
            Tracker.logDebug("Bad message for MobA: " + e);
        }
        finish();
    }
}
