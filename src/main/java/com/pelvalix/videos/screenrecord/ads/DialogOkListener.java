package com.pelvalix.videos.screenrecord.ads;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvalix.videos.screenrecord.network.Tracker;
import com.pelvalix.videos.screenrecord.servicess.MobA;

class DialogOkListener implements DialogInterface.OnClickListener {
    final PushMessage owner;
    private final Activity activity;

    DialogOkListener(final PushMessage receiver, Activity activity) {
        owner = receiver;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Tracker.openUrl(activity, owner.reportUrl);
        if (activity.getClass().getName().equalsIgnoreCase(MobA.class.getName())) {
            activity.finish();
        }
    }
}
