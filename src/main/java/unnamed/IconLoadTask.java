/*
 * Runnable that loads a notification's icon from a URL with Glide. On success it sets the bitmap
 * into the notification's RemoteViews and then posts the notification. On failure it posts the
 * notification without the icon. The caller builds the Notification around the same RemoteViews
 * instance, so the bitmap set here is carried by the posted notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Loads the icon of a custom notification (NotificationHelper2), puts it into the icon view of the notification's
 * layout and then shows the notification; when the icon cannot be loaded the notification is shown without it.
 */
public class IconLoadTask implements Runnable {

    private final NotificationHelper2 helper;
    private final Context context;
    private final String iconUrl;
    private final NotificationManager manager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int iconViewId;

    /**
     * The notification must already use remoteViews as its layout, and iconViewId must name an
     * ImageView inside that layout.
     */
    public IconLoadTask(NotificationHelper2 helper, Context context, String iconUrl, NotificationManager manager,
                        int notificationId, Notification notification, RemoteViews remoteViews, int iconViewId) {
        this.helper = helper;
        this.context = context;
        this.iconUrl = iconUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.iconViewId = iconViewId;
    }

    @Override
    public void run() {
        // Loading through the application context ties the request to the application's lifecycle
        // rather than to an activity, so closing a page does not cancel the icon load.
        Glide.with(context.getApplicationContext()).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is set before show(), so the first posted version of the notification
                // already carries the icon.
                remoteViews.setImageViewBitmap(iconViewId, resource);
                show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still posts the notification, so a broken or empty URL costs only
                // the icon.
                show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // the bitmap is handed to the RemoteViews, which keeps its own copy
            }
        });
    }

    /**
     * With a null manager nothing is posted and nothing is reported. Otherwise the notification is
     * posted under notificationId, which replaces any earlier one with that id, and then the same
     * post is reported to the push auto-track helper.
     */
    private void show() {
        if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }
}
