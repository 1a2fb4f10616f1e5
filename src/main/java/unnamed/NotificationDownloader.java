/*
 * Shows download progress in a notification. buildView gives the download a ProgressNotifier. Its
 * constructor posts a silent notification under a random id, the progress callbacks re-post it
 * with a progress bar, and success or failure removes it. On success, the outer request's
 * requestAdLoad is called through getTaskCallback. Each posted notification is also passed to
 * PushAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 带通知栏下载的请求处理器
 * 下载时在通知栏显示进度
 */
public class NotificationDownloader extends AdPresenterRequest {
    public static final String channelIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Pairs the channel id key and the channel name key in a ChannelInfo2.
     */
    public static ChannelInfo2 newRequest() {
        return new ChannelInfo2(channelIdKey, channelNameKey);
    }

    /**
     * Static accessor that lets the inner ProgressNotifier reach the outer instance's request
     * field.
     */
    public static AdRequestBuilder getTaskCallback(NotificationDownloader th) {
        return th.request;
    }

    @Override
    public DownloadCallback buildView(UpdateInfo updateInfo, Activity activity) {
        return new ProgressNotifier(activity);
    }

    public class ProgressNotifier implements DownloadCallback {
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId = 0;
        /**
         * Highest percentage posted so far, so the bar only moves forward.
         */
        public int lastPercent = 0;

        public ProgressNotifier(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int smallIcon = R.drawable.business_app_icon_small;
            // The white small icon is used unless DeviceUtils reports a risky environment.
            if (!DeviceUtils.isEnvironmentRisky()) {
                smallIcon = R.drawable.business_app_icon_small_white;
            }
            builder = new Notification.Builder(activity).setDefaults(8)
                    .setContentTitle(AppUtils4.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(smallIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // Notification channels exist from API 26. This one has high importance, but its sound
            // and vibration pattern are cleared, and the builder is bound to it by the same id
            // string.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // Flag 16 is FLAG_AUTO_CANCEL. When the security level is 5, flag 18 adds
            // FLAG_ONGOING_EVENT (2), which keeps the notification from being swiped away.
            if (DeviceUtils.getSecurityLevel() == 5) {
                notification.flags = 18;
            } else {
                notification.flags = 16;
            }
            // Every later notify and cancel reuses this id, so a random value normally gives each
            // download its own notification.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long currentSize, long totalSize) {
            float current = 1f * currentSize;
            float total = totalSize;
            // For example, 512 of 2048 bytes gives 25. A zero totalSize makes the float division
            // NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
            int percent = (int) (current / total * 100);
            // The notification is rebuilt only when the whole-number percent rises, which limits
            // re-posts to one per percent step.
            if (lastPercent >= percent) {
                return;
            }
            lastPercent = percent;
            builder.setProgress(100, percent, false);
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadStart() {
            // Re-posts the notification as built so far under the same id, replacing the one the
            // constructor showed.
            NotificationManager notificationManager = this.notificationManager;
            int i = notificationId;
            Notification notification = builder.build();
            notificationManager.notify(i, notification);
            PushAutoTrackHelper.onNotify(notificationManager, i, notification);
        }

        @Override
        public void onDownloadSuccess(File file) {
            notificationManager.cancel(notificationId);
            NotificationDownloader.getTaskCallback(NotificationDownloader.this).requestAdLoad();
        }

        @Override
        public void onDownloadFailed(Throwable e) {
            // Failure only removes the notification and requests no further load.
            notificationManager.cancel(notificationId);
        }
    }
}
