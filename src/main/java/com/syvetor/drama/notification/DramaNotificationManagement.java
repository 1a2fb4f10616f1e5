/*
 * Keeps one drama notification on the status bar, identified by a fixed tag and id, and shows it
 * with sound or vibration, refreshes it, or cancels it. Each public subscribe method first asks
 * DataCenter for the drama source type and stops for type 2 or when hasLanguage() is true.
 * setupNotification runs once to register the receiver, build the shared Notification.Builder,
 * bind the custom RemoteViews and create the two channels. The show methods then ask the
 * RemoteViews to load content and post the builder through NotificationHelper2 each time the load
 * reports true.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppConstants6;
import unnamed.AppUtils3;
import unnamed.ChannelInfo2;
import unnamed.StringDecoder;
import unnamed.SensorsEventTracker2;
import unnamed.UiThreadRunner;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import unnamed.ResultCallback;
import unnamed.AppSettings;

/**
 * 剧集
 */
public class DramaNotificationManagement {

    /**
     * 事件ACTION
     */
    public static final String ACTION_NOTIFICATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_FALLBACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PLACEHOLDER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_TAG = AppConstants6.stringConstant42;
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    private static final int RETRY_LIMIT = 10;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * Counts posts made since the layout was last created, not failed loads; the show methods
     * rebuild the RemoteViews once it passes RETRY_LIMIT.
     */
    private int failureCount;
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Channel configs are created once per instance and passed to NotificationHelper2 both when
     * channels are created and on each post.
     */
    private final ChannelInfo2 soundConfig = new ChannelInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    private boolean receiverRegistered = false;
    private final ChannelInfo2 vibrateConfig = new ChannelInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Null until setupNotification runs; both show methods change this one builder in place and
     * repost it, so settings from an earlier post stay unless overwritten.
     */
    private Notification.Builder builder;

    private DramaNotificationManagement() {
    }

    /**
     * 单例
     *
     * @return 实例对象
     */
    public static DramaNotificationManagement getInstance() {
        // The lock is taken only while the instance is still null; later calls return without
        // synchronizing.
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * 启用通知栏 -- 播剧声音
     */
    public void subscribeSoundSwitch() {
        // The gate here (source type 2, hasLanguage) is repeated in every subscribe method; the
        // work runs only after DataCenter answers.
        DataCenter.Companion.getInstance().requestDramaSourceType(sourceType -> {
            if (sourceType.intValue() == 2) {
                //不处理
                return null;
            }

            if (UserGroupTestManager.Companion.getInstance().hasLanguage()){
                return null;
            }

            //开启播剧声音，只有声音
            showSoundNotification();
            return null;
        });
    }

    /**
     * 启用通知栏 -- 播剧振动
     */
    public void subscribeVibrateSwitch() {
        DataCenter.Companion.getInstance().requestDramaSourceType(sourceType -> {
            if (sourceType.intValue() == 2) {
                //不处理
                return null;
            }

            if (UserGroupTestManager.Companion.getInstance().hasLanguage()){
                return null;
            }

            //开启播剧震动，只有振动
            showVibrateNotification();
            return null;
        });
    }

    /**
     * 屏蔽通知栏剧目通知
     */
    public void subscribeCancel() {
        DataCenter.Companion.getInstance().requestDramaSourceType(sourceType -> {
            if (sourceType.intValue() == 2) {
                //不处理
                return null;
            }

            if (UserGroupTestManager.Companion.getInstance().hasLanguage()){
                return null;
            }
            // Uses the same tag and id as notifyWithTag in the show methods, so it removes exactly
            // the notification posted there.
            NotificationHelper2.getInstance(AppUtils3.getApplication()).cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
            return null;
        });
    }

    /**
     * 通知已展示时刷新通知
     */
    public void subscribeActiveCheck() {
        DataCenter.Companion.getInstance().requestDramaSourceType(sourceType -> {
            if (sourceType.intValue() == 2) {
                //不处理
                return null;
            }

            if (UserGroupTestManager.Companion.getInstance().hasLanguage()){
                return null;
            }
            // Refreshes only when our notification is already visible, so this never creates a new
            // one.
            if (hasActiveNotification()){
                showVibrateNotification();
            }
            return null;
        });
    }

    public void setupNotification() {
        // The flag makes the rest run once per process; it is set before any work, so a failure
        // further down is not retried.
        if (receiverRegistered) return;

        receiverRegistered = true;
        RouterBroadcastReceiver routerBroadcastReceiver = new RouterBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NOTIFICATION);
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils3.getApplication().registerReceiver(routerBroadcastReceiver, intentFilter);

        //跳转页面
        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.setClass(AppUtils3.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppUtils3.getApplication();
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; the tracking hooks receive the same
        // arguments before and after the real getActivity call.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, 134217728);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, 134217728);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, intent, 134217728);
        // setPriority(1) is PRIORITY_HIGH; setDefaults is called twice and the later value 16
        // replaces 8.
        builder = new Notification.Builder(AppUtils3.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis()) //通知创建时间
                .setShowWhen(false)
                .setPriority(1)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);

        // Must follow the builder assignment, because bindRemoteViews calls methods on builder.
        bindRemoteViews();

        // Both channels are created or updated on every first setup, with different boolean
        // arguments for each config.
        NotificationHelper2.getInstance(AppUtils3.getApplication()).createOrUpdateChannel(soundConfig, true, true);
        NotificationHelper2.getInstance(AppUtils3.getApplication()).createOrUpdateChannel(vibrateConfig, true, false);
    }

    //绑定布局
    private void bindRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppUtils3.getApplication());
        if (Build.VERSION.SDK_INT >= 21){
            // 0 is Notification.VISIBILITY_PRIVATE.
            builder.setVisibility(0);
        }
        builder.setContent(remoteViews);
    }

    //通知栏是否显示
    private static boolean hasActiveNotification() {
        NotificationManager manager = (NotificationManager) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] statusBarNotifications = manager.getActiveNotifications();
        for (StatusBarNotification statusBarNotification : statusBarNotifications) {
            boolean tagCheck = TextUtils.equals(statusBarNotification.getTag(), NOTIFICATION_TAG);
            boolean idCheck = statusBarNotification.getId() == NOTIFICATION_ID;
            boolean channelCheck = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a notification with the right tag and id still counts only if
                // its channel is the primary or fallback id.
                channelCheck = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), CHANNEL_ID_PRIMARY) ||
                        TextUtils.equals(statusBarNotification.getNotification().getChannelId(), CHANNEL_ID_FALLBACK);
            }
            if (tagCheck && idCheck && channelCheck) {
                return true;
            }
        }

        return false;
    }


    //请求内容
    private void requestContent(ResultCallback<Boolean> runnable) {
        // With no RemoteViews the callback is never called, so nothing is posted.
        if (remoteViews != null) {
            remoteViews.loadContent(runnable);
        }
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    private void showSoundNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }

        // Guarantees builder and remoteViews exist before they are used below.
        setupNotification();

        //多次展示后重新创建布局
        if (failureCount > RETRY_LIMIT){
            remoteViews = null;
            failureCount = 0;
            bindRemoteViews();
        }

        requestContent(new ResultCallback<Boolean>() {
            private void applySound(Boolean bool) {
                if (!bool) return;
                DramaNotificationManagement.this.failureCount +=1;
                // Sets the default notification sound and an empty vibration pattern, so only
                // sound plays.
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppUtils3.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), vibrateConfig, builder, true, false);
            }

            @Override
            public void onResult(Boolean bool) {
                // Builder changes and the post run through UiThreadRunner rather than on whatever
                // thread delivered the result.
                UiThreadRunner.run(() -> applySound(bool));
            }
        });
    }

    private void showVibrateNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }

        setupNotification();

        //多次展示后重新创建布局
        if (failureCount > RETRY_LIMIT){
            remoteViews = null;
            failureCount = 0;
            bindRemoteViews();
        }

        requestContent(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean bool) {
                // A false result means no drama content was found, and nothing is posted or
                // counted.
                if (!bool) return;
                DramaNotificationManagement.this.failureCount +=1;
                builder.setVibrate(new long[]{});
                // Clears any sound left on the shared builder by an earlier sound post.
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppUtils3.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), soundConfig, builder, false, true);
            }
        });
    }

    /**
     * Exposes the same tag and id pair used for posting, cancelling and the active check.
     */
    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The tracking hook sees every broadcast before the action is examined.
            PushAutoTrackHelper.onBroadcastReceiver(RouterBroadcastReceiver.this, context, intent);
            if (intent != null) {
                String action = intent.getAction();

                // Only this decoded action is handled; broadcasts for ACTION_NOTIFICATION reach
                // the receiver but do nothing here.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null) {
                        // Reports the click with the title, subtitle and cover of the last bound
                        // drama, if a layout exists.
                        SensorsEventTracker2.trackPushClicked(remoteViews.title, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.coverUrl);
                    }
                    // Cancelling goes through the same source-type and hasLanguage gate, so in
                    // those cases the notification stays.
                    DramaNotificationManagement.getInstance().subscribeCancel();
                    NotificationHelper.invokeServiceMethod(AppUtils3.getApplication());
                }
            }
        }
    }

}
