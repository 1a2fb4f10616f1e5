/*
 * Builds and posts Android notifications, either with the standard template or with a custom
 * RemoteViews layout, and creates the channels they need on Android O and later. showNotification
 * is the main entry point: it resolves a bundled sound, fills placeholders in the title and
 * content, then hands modes 1 and 2 to showCustomNotification and builds everything else on the
 * standard template. Both paths share createBuilder for common settings and setupChannel for the
 * channel. The custom path picks its text colours by inflating the platform's default notification
 * layout and comparing that text colour with black. notifyWithTag, notifyDefault, the cancel
 * methods and createChannel all use the NotificationManager held by the single instance returned
 * from getInstance.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    private static volatile NotificationHelper2 instance;
    private final NotificationManager notificationManager;
    /**
     * Mode values compared in showNotification: modes 1 and 2 select the custom layout with the
     * icon on the right or left, and mode 3 drops the large icon on the standard path.
     */
    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    /**
     * Keys matched in resolveSoundUri; any other key gives no custom sound.
     */
    private final String soundKeyIphone = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String soundKeyGold = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tokens that showNotification replaces in the original title and content.
     */
    private final String placeholderApp = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String placeholderOther = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationHelper2(Context context) {
        // Fetched once, so only the first context passed to getInstance is used here;
        // showNotification and the custom path look up their own manager from the context they are
        // given.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * soundKey must not be null, because equals is called on it.
     */
    private Uri resolveSoundUri(Context context, String soundKey) {
        Uri soundUri = null;
        if (soundKey.equals(soundKeyIphone)) {
            // The URI is built as a decoded prefix, the package name, a decoded separator and the
            // integer id of the raw resource.
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(soundKeyGold)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;

    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel with its default sound.
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(soundUri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
    }

    private boolean shouldUseCustomColors(Context context) {
        // -16777216 is 0xFF000000, opaque black. The result is true when the platform's default
        // notification text colour lies 180 or more away from black.
        boolean isColorRoughlySame = isColorSimilar(-16777216, getDefaultTextColor(context));
        return !isColorRoughlySame;
    }

    private void showCustomNotification(Context context, ChannelInfo2 channelInfo, int notificationId, PendingIntent contentIntent,
                                        String title, String content, int mode, String iconUrl, Uri soundUri) {
        RemoteViews customRemoteView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        customRemoteView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        customRemoteView.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        // The id stays 0 in the default branch, and that later skips the icon-loading step.
        int iconId = 0;
        switch (mode) {
            case 1:
                iconId = R.id.iv_right;
                customRemoteView.setViewVisibility(R.id.iv_left, View.GONE);
                customRemoteView.setViewVisibility(iconId, View.VISIBLE);
                break;
            case 2:
                iconId = R.id.iv_left;
                customRemoteView.setViewVisibility(iconId, View.VISIBLE);
                customRemoteView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                customRemoteView.setViewVisibility(R.id.iv_left, View.GONE);
                customRemoteView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // A failure while reading colours only skips the recolouring; the notification is still
        // built and posted.
        try {
            boolean shouldUse = shouldUseCustomColors(context);
            if (shouldUse) {
                int titleColor = context.getResources().getColor(R.color.custom_notification_title_color);
                customRemoteView.setTextColor(R.id.tv_title, titleColor);
                int contentColor = context.getResources().getColor(R.color.custom_notification_content_color);
                customRemoteView.setTextColor(R.id.tv_content, contentColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, contentIntent, soundUri);
        builder.setContent(customRemoteView);
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo, soundUri, builder, manager);

        Notification notification = builder.build();
        // 18 is FLAG_ONGOING_EVENT (2) plus FLAG_AUTO_CANCEL (16). Assigning it replaces any flags
        // the builder set.
        notification.flags = 18;

        // When an image slot is visible and a URL is given, the notification, views, manager and
        // slot id go to IconLoadTask via MainThreadPoster.post, and this method does not post the
        // notification itself.
        if (iconId != 0 && !TextUtils.isEmpty(iconUrl)) {
            MainThreadPoster.post(new IconLoadTask(this, context, iconUrl, manager, notificationId, notification, customRemoteView, iconId));
        } else if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }

    /**
     * Walks the view tree breadth-first, using the list as a queue. Each ViewGroup child is
     * queued, and each TextView child is checked for its colour.
     */
    private int findTextColor(ViewGroup root) {
        int color = 0;
        LinkedList<ViewGroup> rootList = new LinkedList<>();
        rootList.add(root);
        while (rootList.size() > 0) {
            ViewGroup fview = rootList.getFirst();
            for (int i = 0; i < fview.getChildCount(); i++) {
                if (fview.getChildAt(i) instanceof ViewGroup) {
                    rootList.add((ViewGroup) fview.getChildAt(i));
                } else if (fview.getChildAt(i) instanceof TextView) {
                    // TextViews coloured -1 (0xFFFFFFFF, opaque white) are skipped. Later matches
                    // overwrite earlier ones, so the last TextView found in breadth-first order
                    // wins, and 0 is returned when none qualifies.
                    if (((TextView) fview.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) fview.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // fview is always the head of the queue here, so this removes the group just scanned.
            rootList.remove(fview);
        }
        return color;
    }

    /**
     * 是否足够相似
     *
     * @param color1    颜色1
     * @param color2    颜色2
     * @return true:相似
     */
    private boolean isColorSimilar(int color1, int color2) {
        int threshold = 180;
        color1 |= 0xFF000000;
        color2 |= 0xFF000000;
        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);
        int r2 = Color.red(color2);
        int g2 = Color.green(color2);
        int b2 = Color.blue(color2);
        int redDiff = r1 - r2;
        int greenDiff = g1 - g2;
        int blueDiff = b1 - b2;
        // Euclidean distance in RGB. Black against 0xFF616161 (97 per channel) gives sqrt(3*97²) ≈
        // 168, which is similar. Black against 0xFF757575 (117) gives about 203, and black against
        // white gives about 442, so neither of those is similar.
        double dist = Math.sqrt(redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff);
        if (dist < threshold) {
            return true;
        }
        return false;
    }

    /**
     * Builds an empty notification only to obtain the layout the platform would use, then inflates
     * that layout and reads a text colour from it.
     */
    private int getDefaultTextColor(Context context) {
        // 创建 Notification 的 Builder 对象
        Notification.Builder tempBuilder = new Notification.Builder(context);

        // 构建 Notification 对象
        Notification tempNotification = tempBuilder.build();

        RemoteViews contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the content view has to come from the builder, because the
            // notification's contentView field is not filled in there.
            contentView = tempBuilder.createContentView();
        } else {
            contentView = tempNotification.contentView;
        }
        int layoutId = contentView.getLayoutId();
        // 使用 LayoutInflater 加载系统默认通知布局
        ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);

        // The platform title view is preferred; only when it is absent does the tree walk pick a
        // colour.
        if (v.findViewById(android.R.id.title) != null) {
            return ((TextView) v.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(v);
    }


    /**
     * A new channel object is built on every call with high importance and the optional sound.
     * Because a channel's sound is fixed once it exists, a changed sound does not take effect on a
     * channel id that was already created.
     */
    private void setupChannel(ChannelInfo2 channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.channelId);
        }
    }

    /**
     * Double-checked locking on the volatile field creates the instance at most once; contexts
     * passed on later calls are ignored.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    private void configureChannel(boolean silent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                channel.setSound(null, null);
                // The vibration pattern is empty in both branches; only enableVibration differs.
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // The small icon variant depends on DeviceUtils.isEnvironmentRisky().
        int smallIconId = DeviceUtils.isEnvironmentRisky() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIconId)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, private visibility hides the content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    public void notifyDefault(int id, ChannelInfo2 channelInfo, Notification.Builder builder, boolean withSound, boolean withVibration) {
        // silent is derived as !withSound, so a call with sound gives a channel with default
        // sound, lights and vibration, and a call without sound gives a silent one.
        notifyWithTag(null, id, channelInfo, builder, withSound, !withSound);
    }

    public void notifyWithTag(String tag, int id, ChannelInfo2 channelInfo, Notification.Builder builder, boolean active, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is recreated before the builder is bound to its id, so the channel
            // exists when notify runs.
            createOrUpdateChannel(channelInfo, active, silent);
            builder.setChannelId(channelInfo.channelId);
        }
        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    public void createOrUpdateChannel(ChannelInfo2 channelInfo, boolean enableSound, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            NotificationChannel existing = notificationManager.getNotificationChannel(channelId);
            if (existing == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                // Android fixes a channel's sound and vibration once it is created, so an existing
                // channel is deleted and recreated to apply the new silent setting.
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void showNotification(Context context, ChannelInfo2 channelInfo, int id, PendingIntent pendingIntent, String title,
                                 String content, String originalTitle, String originalContent, int mode, String iconUrl, String soundKey) {
        String adjustedTitle = title;
        String adjustedContent = content;
        Uri soundUri = resolveSoundUri(context, soundKey);

        // Placeholders are filled only when both originals are non-empty; otherwise the passed
        // title and content are shown unchanged on the standard path.
        if (!TextUtils.isEmpty(originalTitle) && !TextUtils.isEmpty(originalContent)) {
            String defaultAppName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String stored = AppSettings.getInstance().getStoredString();
            // A stored string from AppSettings replaces the app placeholder; an empty one falls
            // back to the decoded default.
            String appName = TextUtils.isEmpty(stored) ? defaultAppName : stored;
            String otherAppName = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (originalTitle.contains(placeholderApp)) {
                originalTitle = originalTitle.replace(placeholderApp, appName);
            }
            if (originalTitle.contains(placeholderOther)) {
                originalTitle = originalTitle.replace(placeholderOther, otherAppName);
            }
            adjustedTitle = originalTitle;

            if (originalContent.contains(placeholderApp)) {
                originalContent = originalContent.replace(placeholderApp, appName);
            }
            if (originalContent.contains(placeholderOther)) {
                originalContent = originalContent.replace(placeholderOther, otherAppName);
            }
            adjustedContent = originalContent;

            // Modes 1 and 2 end here on the custom layout; mode 3 and any other value continue
            // below.
            if (mode == modeOne || mode == modeTwo) {
                showCustomNotification(context, channelInfo, id, pendingIntent, adjustedTitle, adjustedContent, mode, iconUrl, soundUri);
                return;
            }
        }

        Uri uri = soundUri;
        Notification.Builder builder = createBuilder(context, pendingIntent, uri);
        builder.setContentTitle(Html.fromHtml(adjustedTitle));
        builder.setContentText(Html.fromHtml(adjustedContent));

        if (mode != modeThree) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(icon);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo, uri, builder, manager);

        Notification notification = builder.build();
        // Security level 5 gives flags 18 (ongoing plus auto-cancel); every other level gives 16
        // (auto-cancel only).
        if (DeviceUtils.getSecurityLevel() == 5) {
            notification.flags = 18;
        } else {
            notification.flags = 16;
        }

        manager.notify(id, notification);
        PushAutoTrackHelper.onNotify(manager, id, notification);
    }

    public void cancel(String tag, int id) {
        if (notificationManager != null) {
            // Both cancel methods do nothing when no manager was obtained.
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void createChannel(ChannelInfo2 channelInfo) {
        // Always builds a sounding, vibrating, lit channel with high importance, and replaces any
        // channel that already has the same id.
        createOrUpdateChannel(channelInfo, true, false);
    }
}
