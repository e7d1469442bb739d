package com.pelvalix.videos.screenrecord.ads;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvalix.videos.screenrecord.servicess.MobA;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PushMessage owner;
    private final Activity activity;

    DialogCancelListener(final PushMessage receiver, Activity activity) {
        owner = receiver;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.getClass().getName().equalsIgnoreCase(MobA.class.getName())) {
            activity.finish();
        }
    }
}
