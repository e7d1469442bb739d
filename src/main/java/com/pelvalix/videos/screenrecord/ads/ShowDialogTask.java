package com.pelvalix.videos.screenrecord.ads;

import android.app.AlertDialog;

class ShowDialogTask implements Runnable {
    final PushMessage owner;
    private final AlertDialog alertDialog;

    ShowDialogTask(final PushMessage receiver, AlertDialog alertDialog) {
        owner = receiver;
        this.alertDialog = alertDialog;
    }

    @Override
    public void run() {
        alertDialog.show();
    }
}
