package com.pelvalix.videos.screenrecord.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelvalix.videos.screenrecord.servicess.MobA;
import com.pelvalix.videos.screenrecord.servicess.MobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotification;

/** The start, Robolectric being Android: starts MobService and prints what the downloaded messages do. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MobService.class).create().startCommand(0, 1);
        PushMessageTest.awaitPushThreads();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            ShadowNotification shown = shadowOf(n);
            System.out.println("Notification: " + shown.getContentTitle() + " | " + shown.getContentText()
                    + (shown.getBigPicture() == null ? "" : " | big picture"));
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(MobA.class.getName())) {
                Robolectric.buildActivity(MobA.class, intent).setup();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage());
            } else {
                System.out.println("Started: " + intent.getAction() + " " + intent.getDataString());
            }
        }
    }
}
