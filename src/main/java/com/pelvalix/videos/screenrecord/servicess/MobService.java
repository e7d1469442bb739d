package com.pelvalix.videos.screenrecord.servicess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvalix.videos.screenrecord.network.Tracker;

/** Started by Android: downloads the push messages when due and runs them. */
public class MobService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Tracker.startDownloadIfDue(this, "");
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
