/*
 * Tests the QR scan, push, permission-notice and notification jobs under Robolectric. Most
 * assertions read shadows: the shadow NotificationManager behind MyNotificationManager's
 * singleton, the latest dialog or toast, and the intents an activity starts. The scan test drives
 * CaptActivity's lifecycle to check that the camera is released and taken back. It then reaches
 * BarcodeView's private callback by reflection to feed in a decoded result. The push test captures
 * System.out to check the registration message, then sends the receive broadcast and checks the
 * notice that is posted. idle() runs queued main-thread work where the code posts it.
 */
package com.vallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.vallenia.activity.ui.activity.kt.CaptActivity;
import com.vallenia.activity.ui.activity.kt.Login2Activity;
import com.vallenia.activity.ui.activity.kt.PopupPushActivity;
import com.vallenia.activity.ui.activity.kt.StartPageActivity;
import com.vallenia.manager.MyNotificationManager;
import com.vallenia.manager.PermissionsDialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

/** Jobs 17 (QR scan), 18 (push), 21 (permission notice), 22 (notifications). */
@RunWith(RobolectricTestRunner.class)
public class ScanPushNoticeTest {

    /** The foreground service createService is handed. */
    public static class Worker extends Service {
        /**
         * Returning null makes the service unbindable, which is enough because createService only
         * needs a Service to put in the foreground.
         */
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Shadows the system manager that MyNotificationManager holds, so the posted notices can be
     * counted and read back.
     */
    private static ShadowNotificationManager notices() {
        return shadowOf(MyNotificationManager.getInstance().getManager());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cameraGrantStartsQrScanAndCaptShowsDecodedText() throws Exception {
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        String[] camera = {Manifest.permission.CAMERA};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // Granting in the shadow application first means any permission check that the callback
        // makes passes, just as after a real grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result callback is called directly with the app's request code, as if the system
        // dialog had returned a grant.
        login.onRequestPermissionsResult(App.MY_PERMISSION_REQUEST_CODE, camera, granted);
        Intent scan = shadowOf(login).getNextStartedActivity();
        assertEquals(CaptActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("QR_CODE", scan.getStringExtra("SCAN_FORMATS"));

        Camera.CameraInfo back = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, back); // the device's camera
        ActivityController<CaptActivity> controller = Robolectric.buildActivity(CaptActivity.class, scan).setup();
        Activity capt = controller.get();
        BarcodeView view = capt.findViewById(R.id.scanner_view);
        assertNotNull(view.getCameraInstance());
        controller.pause(); // another app comes to the front: the camera is let go, and taken back on resume
        assertNull(view.getCameraInstance());
        controller.resume();
        assertNotNull(view.getCameraInstance());
        // BarcodeView keeps the activity's decode listener in a private field. Reading it lets the
        // test deliver a result without a camera preview or an image.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) field.get(view);
        callback.barcodeResult(new BarcodeResult(
                new Result("https://sp.sample.example/join?c=42", null, null, BarcodeFormat.QR_CODE), null));
        // The toast is shown through main-thread work, so the looper must run before it can be
        // read.
        idle();
        // utilcode's ToastUtils shows its own view; the text sits in its android:id/message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("https://sp.sample.example/join?c=42", toast.getText().toString());
        assertTrue(capt.isFinishing());
    }

    @Test
    public void pushRegistersPostsNoticeAndOpenedNoticeRestarts() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // initTuiSong reports its registration through System.out, so output is captured as UTF-8
        // and restored in finally even if the call throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            app.initTuiSong();
        } finally {
            System.setOut(out);
        }
        // (?s) lets .* span line breaks, so the registration line may appear anywhere in the
        // captured output, followed by one or more word characters.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").matches("(?s).*长链接成功 success==\\w+.*"));

        // Counting from the existing total keeps the check independent of notices posted earlier.
        int before = notices().size();
        // Setting the package confines the broadcast to this app's receivers for the push receive
        // action.
        app.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").setPackage(app.getPackageName())
                .putExtra("title", "会议通知").putExtra("summary", "明天九点开会").putExtra("extraMap", "{\"id\":\"7\"}"));
        idle();
        assertEquals(before + 1, notices().size());
        Notification posted = notices().getAllNotifications().get(before);
        assertEquals("会议通知", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("明天九点开会", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent opened = new Intent(app, PopupPushActivity.class)
                .putExtra("title", "会议通知").putExtra("summary", "明天九点开会").putExtra("extraMap", "{\"id\":\"7\"}");
        // Only create() is run, since the popup is expected to start the start page and finish
        // from onCreate.
        Activity popup = Robolectric.buildActivity(PopupPushActivity.class, opened).create().get();
        assertEquals(StartPageActivity.class.getName(),
                shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void permissionNoticeShowsOnTopWithItsWordingAndDismisses() {
        Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        PermissionsDialogManager manager = PermissionsDialogManager.getInstance();
        // Showing a second notice must dismiss the first, so the first dialog is saved before the
        // second request.
        manager.ShowDialog(activity, manager.permissionsREAD);
        Dialog earlier = ShadowDialog.getLatestDialog();
        manager.ShowDialog(activity, manager.permissionsCAMERA2); // a second request replaces the first notice
        idle();
        assertFalse(earlier.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The mask keeps only the vertical bits, so a horizontal gravity combined with TOP does
        // not affect the check.
        assertEquals(Gravity.TOP, dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals("获取相机权限", ((TextView) dialog.findViewById(R.id.dialog_power_title)).getText().toString());
        assertEquals("用于扫描二维码、拍照", ((TextView) dialog.findViewById(R.id.dialog_power_shuoming)).getText().toString());

        manager.dismissPermissionsDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notificationsArePostedUpdatedAndCancelled() {
        MyNotificationManager manager = MyNotificationManager.getInstance();
        // Notices build up on the shared manager, so new ones are found by their index after the
        // earlier count.
        int before = notices().size();
        manager.create("素材已就绪", "点击查看", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(), PendingIntent.FLAG_IMMUTABLE));
        assertEquals(before + 1, notices().size());
        Notification created = notices().getAllNotifications().get(before);
        assertEquals("1", created.getChannelId());
        assertEquals("素材已就绪", created.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Starts the download notice and raises the static isDownRun flag, which downNotifclean is
        // expected to clear.
        manager.createDownLoad("下载", "文件");
        assertTrue(MyNotificationManager.isDownRun);
        // Progress is expected to be reported out of a fixed maximum of 100, so 35 means 35
        // percent.
        manager.setDownNotifProgress(35);
        Notification progress = notices().getNotification(10086);
        assertEquals("下载", progress.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("文件", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(35, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertNotNull(progress.getSmallIcon());
        assertEquals("1", progress.getChannelId()); // the channel the class registers
        // Finishing is expected to set the progress to its maximum, 100 of 100.
        manager.downNotifOk(0);
        Notification done = notices().getNotification(10086);
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        manager.downNotifclean(0);
        assertNull(notices().getNotification(10086));
        assertFalse(MyNotificationManager.isDownRun);

        Worker worker = Robolectric.buildService(Worker.class).create().get();
        // Expected to call startForeground on the given service with id 7 and the same channel as
        // the other notices.
        manager.createService(worker, 7);
        assertEquals(7, shadowOf(worker).getLastForegroundNotificationId());
        assertEquals("1", shadowOf(worker).getLastForegroundNotification().getChannelId());
        assertNotNull(shadowOf(worker).getLastForegroundNotification().getSmallIcon());
    }
}
