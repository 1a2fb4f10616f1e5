/*
 * Handles a tap on the drama notification. When the launching intent's action matches a fixed
 * string, it reports a push-click event and opens the drama player through ARouter, either at once
 * or after app startup reports its outcome. The player gets the newest drama id from DataCenter,
 * or else the current drama's id; if neither exists, the app is only brought to the front.
 * Whatever the action, onCreate calls NotificationHelper and finishes, so the activity never shows
 * UI, and any navigation runs later from callbacks.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppContext;
import unnamed.AppLauncher;
import unnamed.Drama;
import unnamed.MainThreadPoster;
import unnamed.NotificationHelper;
import unnamed.OrientationFixHelper;
import unnamed.SensorsEventTracker2;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixHelper.applyOrientationFix(this);
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();
        // Any other action skips tracking and navigation but still reaches the helper call and
        // finish below.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews notificationRemoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (notificationRemoteViews != null) {
                // Tracking happens only while the notification manager still holds remote views;
                // navigation goes ahead either way.
                SensorsEventTracker2.trackPushClicked(notificationRemoteViews.pushId, notificationRemoteViews.pushTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), notificationRemoteViews.pushContent);
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            if (componentManager.getInstance().getStartupProvider().isStartupInProgress()) {
                // Open the player only once startup has finished
                componentManager.getInstance().getStartupProvider().addStartupListener(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean value) {
                        // The player opens only when the listener receives false, and then 100 ms
                        // later on the main thread; a true result just unregisters the listener.
                        if (!value) {
                            MainThreadPoster.postDelayed(() -> jumpToDramaPagePlay(), 100L);
                        }
                        // The listener removes itself after its first result, so it acts at most
                        // once.
                        componentManager.getInstance().getStartupProvider().removeStartupListener(this);
                    }
                });
            } else {
                jumpToDramaPagePlay();
            }
        }
        NotificationHelper.invokeServiceMethod(AppContext.getApplication());
        // finish runs right after navigation is scheduled and usually before it happens, so
        // jumpToDramaPagePlay must not rely on this activity still being alive.
        finish();
    }

    /**
     * Asks DataCenter for the newest drama id asynchronously and builds the route in the callback;
     * each navigation call is posted to the main thread.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestDramaId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String string) {
                if (string != null) {
                    Postcard postcard = ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), string)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The extra string and int are added only when no DramaPlayActivity is on the
                    // back stack, so a newly created player receives more parameters than an
                    // existing one.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadPoster.runOnMainThread(postcard::navigation);
                } else {
                    // Fallback order when no newest id arrives: getCurrentDrama first, then
                    // getCurrentDrama2.
                    Drama currentDrama = DataCenter.Companion.getInstance().getCurrentDrama();
                    if (currentDrama == null) {
                        currentDrama = DataCenter.Companion.getInstance().getCurrentDrama2();
                    }
                    if (currentDrama != null) {
                        Postcard postcard = ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(currentDrama.getDramaId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        MainThreadPoster.runOnMainThread(postcard::navigation);
                    } else {
                        // No drama to play: just bring the app to the front
                        AppLauncher.launchApp(AppContext.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // The callback implements a Kotlin function returning Unit, and Java satisfies it
                // by returning null.
                return null;
            }
        });
    }
}
