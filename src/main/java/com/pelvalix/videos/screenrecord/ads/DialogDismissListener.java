package com.pelvalix.videos.screenrecord.ads;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvalix.videos.screenrecord.servicess.MobA;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final PushMessage owner;
    private final Activity activity;

    DialogDismissListener(final PushMessage receiver, Activity activity) {
        owner = receiver;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.getClass().getName().equalsIgnoreCase(MobA.class.getName())) {
            activity.finish();
        }
    }
}
