package com.pelvalix.videos.screenrecord.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.pelvalix.videos.screenrecord.servicess.MobA;
import com.pelvalix.videos.screenrecord.servicess.MobService;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotification;
import org.robolectric.shadows.ShadowNotificationManager;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private static final String LINK = "http://127.0.0.1:8080/news.html";
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);
    private HttpServer server;
    private int requests;

    /** The ad server at push_url's address, serving stubs/ad. */
    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            requests++;
            byte[] body = Files.readAllBytes(Paths.get("stubs/ad", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Waits for the message downloads, then for the notification threads that they started. */
    static void awaitPushThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("push-download")) {
                thread.join();
            }
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof BigPictureThread) {
                thread.join();
            }
        }
    }

    private static JSONObject message(Object... keysAndValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return json;
    }

    private Intent execute(JSONObject json) throws Exception {
        new PushMessage(json).execute(app);
        awaitPushThreads();
        return shadowOf(app).getNextStartedActivity();
    }

    private void startService() throws Exception {
        Robolectric.buildService(MobService.class).create().startCommand(0, 1);
        awaitPushThreads();
    }

    private MobA startMobA(Intent intent) {
        return Robolectric.buildActivity(MobA.class, intent).setup().get();
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void notificationShowsBigPictureWhenItsImageAnswersAndItsClickOpensReportUrl() throws Exception {
        serve();
        execute(message(65, "38", 71, 1, 64, "HD", 66, "Try it", 68, "http://127.0.0.1:8080/banner.png", 69, LINK));
        execute(message(65, "38", 71, 2, 64, "Plain", 66, "No image", 68, "http://127.0.0.1:8080/none.png"));
        ShadowNotification big = shadowOf(notifications.getNotification(1));
        assertEquals("HD", big.getContentTitle().toString());
        assertEquals("Try it", big.getContentText().toString());
        assertNotNull(big.getBigPicture());
        ShadowNotification plain = shadowOf(notifications.getNotification(2));
        assertEquals("No image", plain.getContentText().toString());
        assertNull(plain.getBigPicture());
        MobA clicked = startMobA(shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent());
        assertEquals(LINK, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(clicked.isFinishing());
    }

    @Test
    public void notificationNotAlwaysShownIsShownOnce() throws Exception {
        JSONObject once = message(65, "38", 71, 3, 64, "Once", 76, false);
        execute(once);
        assertEquals(1, notifications.size());
        manager.cancelAll();
        execute(once);
        assertEquals(0, notifications.size());
    }

    @Test
    public void dialogShowsInMobAAndOkOpensReportUrl() throws Exception {
        MobA activity = startMobA(execute(message(65, "dialog", 64, "Rate", 66, "Like it?", 69, LINK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate", shadowOf(dialog).getTitle().toString());
        assertEquals("Like it?", shadowOf(dialog).getMessage().toString());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(LINK, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogCancelFinishesAndStickyDialogHasNoCancel() throws Exception {
        MobA activity = startMobA(execute(message(65, "dialog", 64, "Rate")));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        MobA sticky = startMobA(execute(message(65, "dialog", 64, "Rate", 74, true)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertFalse(sticky.isFinishing());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sticky.isFinishing());
    }

    @Test
    public void storeMessageLaunchesInstalledAppElseOpensLink() throws Exception {
        String store = "market://details?id=com.example.game";
        assertEquals(store, execute(message(65, "77", 81, store)).getDataString());
        install("com.example.game");
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertEquals(main, execute(message(65, "77", 81, store)).getComponent());
    }

    @Test
    public void linkMessageOpensItsLinkAndAnEmptyOneNothing() throws Exception {
        Intent opened = execute(message(65, "78", 69, LINK));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
        assertNull(execute(message(65, "78")));
    }

    @Test
    public void serviceMessageStartsMobService() throws Exception {
        execute(message(65, "79"));
        assertEquals(MobService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void packageRulesStopMessages() throws Exception {
        install("com.example.installed");
        assertNull(execute(message(65, "78", 69, LINK, 46, "com.example.installed")));
        assertNull(execute(message(65, "78", 69, LINK, 70, "com.example.missing")));
        assertNotNull(execute(message(65, "78", 69, LINK, 70, "com.example.installed", 46, "com.example.missing")));
    }

    @Test
    public void startedServiceRunsTheDownloadedMessagesOncePerInterval() throws Exception {
        serve();
        startService();
        assertNotNull(shadowOf(notifications.getNotification(1)).getBigPicture());
        assertEquals("http://127.0.0.1:8080/news.html", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(MobA.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        int before = requests;
        startService();
        assertEquals(before, requests);
    }

    @Test
    public void downloadMessageDownloadsWhenDue() throws Exception {
        serve();
        execute(message(65, "80"));
        assertNotNull(notifications.getNotification(1));
    }

    @Test
    public void noServerRunsNothing() throws Exception {
        startService();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
