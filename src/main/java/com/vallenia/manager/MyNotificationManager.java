/*
 * Posts app notifications through the system NotificationManager, which the singleton's
 * constructor obtains once from the application context. On Android 8.0 and later, one
 * high-importance channel with id channelID is registered when first needed, and the builders are
 * pointed at it. Older releases get the same content with PRIORITY_MAX instead. General messages
 * go through create, which picks a branch by SDK level and gives each message a new id. Downloads
 * follow a fixed order: createDownLoad prepares downBuilder, setDownNotifProgress and downNotifOk
 * repost it under downId, and downNotifclean removes it. createService builds a minimal
 * notification and promotes a service to the foreground with it.
 */
package com.vallenia.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.vallenia.App;
import com.vallenia.BuildConfig;

/**
 * 通知工具
 */
public class MyNotificationManager {
    private NotificationCompat.Builder builder;
    /**
     * Set true by createDownLoad and false by downNotifclean, so other code can check whether a
     * download notification is active; being static, it can be read without the instance.
     */
    public static boolean isDownRun = false;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile MyNotificationManager mInstance;
    private NotificationManager manager;
    private Context context;
    private NotificationChannel channel;
    private String channelID = "1";
    private String channelName = "channel_name";
    /**
     * Pre-incremented before each post, so the first message uses id 2, the next 3, and so on;
     * distinct ids keep earlier messages on screen instead of replacing them.
     */
    private int notifyid = 1;

    private MyNotificationManager() {
        context = App.getApp();
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    public static MyNotificationManager getInstance() {
        if (mInstance == null) {
            synchronized (MyNotificationManager.class) {
                if (mInstance == null) {
                    mInstance = new MyNotificationManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取系统管理器
     */
    public NotificationManager getManager() {
        return manager;
    }

    /**
     * 获取通知频道（仅适用于 Android 8.0 及以上系统）
     */
    public NotificationChannel getChannel() {
        // Returns a new channel object on each call; it takes effect only once passed to
        // createNotificationChannel.
        return new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    private void notificationXuanGua(NotificationCompat.Builder builder, PendingIntent intent) {
        builder.setTicker("456456")
                .setFullScreenIntent(intent, false);
        Notification notif = builder.build();
        // The system identifies a notification by tag plus id, so this tagged id 2 does not
        // replace an untagged message that notifyid also numbered 2.
        manager.notify("mytag", 2, notif);
    }

    /**
     * 获取建造者
     */
    public NotificationCompat.Builder getBuilder() {
        // The 8.0+ paths replace the "default" channel id with channelID through setChannelId;
        // below 8.0 the system ignores channel ids.
        return new NotificationCompat.Builder(context, "default");
    }

    /**
     * 适用于 Android 8.0 以下用户
     *
     * @param title  通知内容标题
     * @param text   通知内容
     * @param intent 点击意图（其他意图）
     */
    private void notificationLow(String title, String text, PendingIntent intent) {
        // DEFAULT_ALL adds the default sound, vibration and lights, and auto-cancel removes the
        // message once the user taps it and the intent fires.
        builder = getBuilder()
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(BuildConfig.ABOUT)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_MAX)//最高优先级，设置后，在响铃的同时，会弹出横幅，
                .setDefaults(Notification.DEFAULT_ALL);

        Notification notif = builder.build();
        manager.notify(++notifyid, notif);
    }

    private void notificationHight(String title, String text, PendingIntent intent) {
        // Registered only on the first call; the field is shared with createDownLoad and
        // createService, so whichever runs first creates the channel.
        if (channel == null) {
            channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        builder = getBuilder()
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(BuildConfig.ABOUT)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_MAX)//最高优先级，设置后，在响铃的同时，会弹出横幅，
                .setDefaults(Notification.DEFAULT_ALL)
                .setChannelId(channelID);

        Notification notif = builder.build();
        manager.notify(++notifyid, notif);
    }

    /**
     * 创建素材通知
     *
     * @param title
     * @param text
     * @param intent
     */
    public void create(String title, String text, PendingIntent intent) {
        // The channel APIs exist only from API 26, so this check keeps notificationHight from
        // running on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHight(title, text, intent);
        } else {
            notificationLow(title, text, intent);
        }
    }

    private NotificationCompat.Builder downBuilder;
    /**
     * A fixed id shared by every download call, so each progress update replaces the same
     * notification instead of adding a new one.
     */
    private int downId = 10086;
    private int max = 100;


    public void createDownLoad(String title, String text) {
        // Android 8.0+ shows the download only under a registered channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            channel = getChannel();
            manager.createNotificationChannel(channel);
        }
        downBuilder = getBuilder()
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(BuildConfig.ABOUT)
                .setChannelId(channelID);
        isDownRun = true;
    }

    /**
     * 更新下载进度条
     *
     * @param currentProgress
     */
    public void setDownNotifProgress(int currentProgress) {
        if (downBuilder != null) {
            // Determinate bar out of max = 100, so currentProgress acts as a percentage: 45 draws
            // the bar 45% full. Nothing is posted if createDownLoad has not run yet.
            downBuilder.setProgress(max, currentProgress, false);
            manager.notify(downId, downBuilder.build());
        }
    }


    /**
     * 完成后进度更新
     */
    public void downNotifOk(int pendingIntent) {
        if (downBuilder != null) {
            // Setting progress to max fills the bar; the notification stays until downNotifclean
            // cancels downId.
            downBuilder.setProgress(max, max, false);
            manager.notify(downId, downBuilder.build());
        }
    }

    /**
     * 清除下载通知
     *
     * @param id
     */
    public void downNotifclean(int id) {
        isDownRun = false;
        // Cancels whatever is posted under downId and clears isDownRun; downBuilder is kept, so a
        // later setDownNotifProgress call would post it again.
        manager.cancel(downId);
    }

    /**
     * On 8.0+ the channel is created first because startForeground needs a notification whose
     * channel exists; vop_id becomes the foreground notification id.
     */
    public void createService(Service service, int vop_id) {

        // Creating a channel again with the same id keeps the existing channel's importance, so
        // calling this after create or createDownLoad leaves the channel as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = getChannel();
            manager.createNotificationChannel(channel);
        }
        // Overwrites the shared builder field that create also assigns; only the icon and channel
        // are set, so the foreground notification carries no title or text.
        builder = getBuilder()
                .setSmallIcon(BuildConfig.ABOUT)
                .setChannelId(channelID);

        service.startForeground(vop_id, builder.build());
    }
}
