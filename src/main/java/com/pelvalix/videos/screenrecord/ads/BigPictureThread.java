package com.pelvalix.videos.screenrecord.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.text.TextUtils;

import com.pelvalix.videos.screenrecord.network.HttpHelper;
import com.pelvalix.videos.screenrecord.servicess.MobA;

class BigPictureThread extends Thread {
    final PushMessage owner;
    private final Intent intent;
    private final Context context;

    BigPictureThread(PushMessage p, Context cx, Intent smsIntent) {
        owner = p;
        context = cx;
        intent = smsIntent;
    }

    @Override
    public void run() {
        Intent smsActionIntent = new Intent(context, MobA.class);
        smsActionIntent.putExtra("identify", "gcm_excute");
        smsActionIntent.putExtras(intent);
        smsActionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, owner.notificationId, smsActionIntent,
                PendingIntent.FLAG_ONE_SHOT);
        Bitmap icon = null;
        if (!TextUtils.isEmpty(owner.imageUrl)) {
            icon = HttpHelper.downloadBitmap(owner.imageUrl);
        }
        Bitmap bigIcon = null;
        if (!TextUtils.isEmpty(owner.bigImageUrl)) {
            bigIcon = HttpHelper.downloadBitmap(owner.bigImageUrl);
        }
        if (bigIcon == null) {
            owner.showNotification(context, intent);
        } else {
            Notification notification = new Notification.BigPictureStyle(new Notification.Builder(context)
                    .setWhen(System.currentTimeMillis()).setTicker(owner.title).setSmallIcon(owner.smallIcon, 0)
                    .setContentTitle(owner.title).setContentText(owner.content).setContentIntent(contentIntent))
                    .bigPicture(bigIcon).bigLargeIcon(icon).build();

            if (icon != null) {
                notification.contentView.setImageViewBitmap(android.R.id.icon, icon);
            }
            notification.defaults |= Notification.DEFAULT_LIGHTS;

            notification.defaults |= Notification.DEFAULT_VIBRATE;

            if (owner.soundEnabled)
                notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (!owner.sticky)
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            else
                notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
                    owner.notificationId, notification);
        }
    }
}
