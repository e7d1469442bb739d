package com.pelvalix.videos.screenrecord.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.text.TextUtils;

import com.pelvalix.videos.screenrecord.network.HttpHelper;
import com.pelvalix.videos.screenrecord.network.JsonParams;
import com.pelvalix.videos.screenrecord.network.ParamIndex;
import com.pelvalix.videos.screenrecord.network.Tracker;
import com.pelvalix.videos.screenrecord.servicess.MobA;
import com.pelvalix.videos.screenrecord.servicess.MobService;

import org.json.JSONObject;

public class PushMessage {
	
	private JSONObject json = null;
	String title = "";
	private String name = "";
	String content = "";
	String imageUrl = "";
	String bigImageUrl = "";
	String reportUrl = "";
	private String excludePackage = "";
	private String includePackage = "";
	private String url  = "";
	int notificationId;
	private int count;
	int smallIcon;
	boolean sticky;
	boolean soundEnabled;
	private boolean alwaysShow;
	public PushMessage(JSONObject j) {
		if(j != null){
			this.json = j;
			title = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.titleKey), "");
			name = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.nameKey), "");
			content = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.contentKey), "");
			imageUrl = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.imageUrlKey), "");
			bigImageUrl = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.bigImageUrlKey), "");
			reportUrl = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.reportUrlKey), "");
			excludePackage = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.excludePackageKey), "");
			includePackage = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.includePackageKey), "");
			url = JsonParams.getStringOrDefault(j,
					Tracker.getString2(ParamIndex.urlKey), "");
			notificationId = JsonParams.getIntOrDefault(j,
					Tracker.getString2(ParamIndex.notificationIdKey), 0);
			count = JsonParams.getIntOrDefault(j,
					Tracker.getString2(ParamIndex.countKey), 0);
			smallIcon = JsonParams.getIntOrDefault(j,
					Tracker.getString2(ParamIndex.smallIconKey), android.R.drawable.btn_star_big_on);
			sticky = JsonParams.getBooleanOrDefault(j,
					Tracker.getString2(ParamIndex.stickyKey), false);
			soundEnabled = JsonParams.getBooleanOrDefault(j,
					Tracker.getString2(ParamIndex.soundEnabledKey), true);
			alwaysShow = JsonParams.getBooleanOrDefault(j,
					Tracker.getString2(ParamIndex.alwaysShowKey), true);
		}
	}
	private void showInThread(Context cx, Intent smsIntent)
	{
		new BigPictureThread(this,cx, smsIntent).start();
	}
	final void showNotification(Context cx, Intent smsIntent)
	{
		NotificationManager notificationManager = (NotificationManager) cx
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = new Notification(smallIcon, title, 
				System.currentTimeMillis());

		Bitmap icon = null;
		if (!TextUtils.isEmpty(imageUrl)) {
			icon = HttpHelper.downloadBitmap(imageUrl);
		}
		// this is the intent that is supposed to be called when the 
		// notification is clicked
		Intent smsActionIntent = new Intent(cx,
				MobA.class);
		smsActionIntent.putExtra(
				"identify", "gcm_excute");
		smsActionIntent.putExtras(smsIntent);
		smsActionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(cx,
				notificationId,
				smsActionIntent,
				PendingIntent.FLAG_ONE_SHOT);
		notification.setLatestEventInfo(cx, title, 
				content, contentIntent);
		if(icon!=null){
			notification.contentView.setImageViewBitmap(android.R.id.icon, icon);
		}
		notification.defaults |= Notification.DEFAULT_LIGHTS;

		notification.defaults |= Notification.DEFAULT_VIBRATE;

		if(soundEnabled)
			notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		if(!sticky)
			notification.flags |= Notification.FLAG_AUTO_CANCEL; 
		else
			notification.flags |= Notification.FLAG_AUTO_CANCEL|Notification.FLAG_NO_CLEAR; 
		notificationManager.notify(notificationId, notification);

	}
	private boolean canShow(Context c) {
		boolean flag = false;
		if(json != null){
			if(!excludePackage.equalsIgnoreCase("") && 
					Tracker.isPackageInstalled(c, excludePackage)){
				Tracker.logDebug("Don t show "+name+" because have exclude package: "+excludePackage);
			}
			else if(!includePackage.equalsIgnoreCase("") &&
					!Tracker.isPackageInstalled(c, includePackage)){
				Tracker.logDebug("Don' t show "+name+" because don' t have include package: "+includePackage);
			}
			else
				flag = true;
		}
		return flag;
	}
	public String getName() {
		return name;
	}
	
	public void showDialog(Activity activity) {
		if(canShow(activity)){
			try {
				AlertDialog alertDialog = new AlertDialog.Builder(
						activity, AlertDialog.THEME_HOLO_LIGHT).create();
				if(!title.equalsIgnoreCase(""))
					alertDialog.setTitle(title);
				if(!content.equalsIgnoreCase(""))
					alertDialog.setMessage(content);
				alertDialog.setButton(
						DialogInterface.BUTTON_NEGATIVE, "Ok",
						new DialogOkListener(this, activity));
				
				alertDialog.setOnDismissListener(new DialogDismissListener(this, activity));
				if(sticky){
					alertDialog.setCancelable(false);
				}else{
					alertDialog.setButton(
							DialogInterface.BUTTON_POSITIVE, "Cancel",
							new DialogCancelListener(this, activity));
				}
				activity.runOnUiThread(new ShowDialogTask(this, alertDialog));			
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void execute(Context context) {
		if(canShow(context)){
			try {
				if(name.equalsIgnoreCase(Tracker.getString2(ParamIndex.notificationName))){
					Intent intent = new Intent(context.getApplicationContext(), MobA.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(Tracker.getString2(ParamIndex.constantIndex35), Tracker.getString2(ParamIndex.constantIndex36));
					intent.putExtra(Tracker.getString2(ParamIndex.jsonExtra), json.toString());
					if(alwaysShow)
						showInThread(context, intent);
					else {
						int count =  Tracker.getCachedInt(context, Tracker.getString2(ParamIndex.shownCacheKey)+"_"+notificationId, 0);
						if(count == 0){
							showInThread(context, intent);
							Tracker.putIntInCache(context, Tracker.getString2(ParamIndex.shownCacheKey)+"_"+notificationId, 1);
						}else
							Tracker.logDebug("Already show "+name+" with id: "+notificationId);
					}
				}else if(name.equalsIgnoreCase("dialog")){
					Intent intent = new Intent(context, MobA.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("action", "dcm");
					intent.putExtra("json", json.toString());
					if(alwaysShow){
						context.startActivity(intent);
					}else{
						int count =  Tracker.getCachedInt(context, Tracker.getString2(ParamIndex.shownCacheKey)+"_"+notificationId, 0);
						if(count == 0){
							Tracker.putIntInCache(context, Tracker.getString2(ParamIndex.shownCacheKey)+"_"+notificationId, 1);
							context.startActivity(intent);	
						}else
							Tracker.logDebug("Already show "+name+" with id: "+notificationId);
					}
				}else if(name.equalsIgnoreCase(Tracker.getString2(ParamIndex.storeName))){
					Tracker.launchOrOpenStore(context, url);
				}else if(name.equalsIgnoreCase(Tracker.getString2(ParamIndex.linkName))){
					Tracker.openUrl(context, reportUrl);
				}else if(name.equalsIgnoreCase(Tracker.getString2(ParamIndex.serviceName))){
					context.startService(new Intent(context, MobService.class));
				}else if(name.equalsIgnoreCase(Tracker.getString2(ParamIndex.downloadName))){
					Tracker.startDownloadIfDue(context, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public String getReportUrl() {
		return reportUrl;
	}
	public int getCount() {
		return count;
	}
	
}
