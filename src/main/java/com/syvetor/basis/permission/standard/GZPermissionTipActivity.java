/*
 * Shows a permission-explanation text in a full-width window pinned to the top of the screen and
 * lets callers close it later. launch starts the activity from the application context with the
 * text as an intent extra and returns one shared static ActivityFinisher. onCreate stores a weak
 * reference to the new instance in that finisher, so running it finishes the most recently created
 * instance. The window lets touches pass to what lies behind it and finishes itself when it
 * receives an outside-touch event.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AppUtils3;
import unnamed.StringDecoder;

/**
 * 权限说明提示Activity
 */
public class GZPermissionTipActivity extends Activity {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One finisher is shared by every launch; if it runs before the new instance's onCreate, it
     * acts on whatever instance was stored earlier, if any.
     */
    private static final ActivityFinisher finisher = new ActivityFinisher();

    public static ActivityFinisher launch(String content) {
        Intent intent = new Intent();
        // NEW_TASK is required because startActivity is called on the application context rather
        // than on an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(AppUtils3.getApplication(), GZPermissionTipActivity.class);
        intent.putExtra(EXTRA_TEXT, content);
        AppUtils3.getApplication().startActivity(intent);
        return finisher;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE is delivered because of FLAG_WATCH_OUTSIDE_TOUCH set in onCreate; the
        // event is still passed on to super afterwards.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置dialog样式的窗口
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                // 接收弹窗外的触摸事件
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                // 窗口本身不接收触摸
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // 顶部水平居中
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width with wrap-content height gives a top strip whose height follows the text.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);

        setContentView(R.layout.gz_common_permission_statement);
        Intent intent = getIntent();
        String permissionText = intent.getStringExtra(EXTRA_TEXT);
        // A null or empty extra leaves the layout's default text in place.
        if (!TextUtils.isEmpty(permissionText)) {
            TextView contentText = findViewById(R.id.text);
            contentText.setText(permissionText);
        }
        // Overwrites any earlier reference, so only the latest created instance can be finished
        // through the finisher.
        finisher.activityRef = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is forwarded to the tracking helper after the default handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static class ActivityFinisher implements Runnable {

        /**
         * Activity的弱引用
         */
        public WeakReference<Activity> activityRef;

        @Override
        public void run() {
            // Before any onCreate the reference is null, and after a run it is cleared so get
            // returns null; in both cases run does nothing.
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    activityRef.clear();
                }
            }
        }
    }
}
