/*
 * Covers the activity with a full-screen white view that shows the app name in the center. `show`
 * adds it straight onto the window's decor view. Once attached, it marks itself as showing,
 * registers with the default EventBus and schedules its own removal after SPLASH_MILLIS. A sticky
 * PrivacyChangedEvent that reports agreement removes it sooner. Detaching clears the flag and
 * unregisters, so each attach and detach keeps the bus registration balanced.
 */
package com.syvetor.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PrivacyChangedEvent;

/**
 * 冷启动时盖在主页面上的闪屏；同意隐私协议或闪屏时间到后移除
 */
public class SplashScreen extends FrameLayout {

    private static final long SPLASH_MILLIS = 1500L;

    /**
     * Static, so it is shared by all instances: set on any attach and cleared on any detach.
     */
    private static boolean showing;

    public SplashScreen(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Clickable, so touches stop at this view and do not reach the page underneath while it
        // covers it.
        setClickable(true);
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        name.setTextSize(28);
        name.setTextColor(Color.parseColor("#FF3355"));
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static boolean isShowing() {
        return showing;
    }

    /**
     * 在页面之上显示闪屏
     */
    public static SplashScreen show(Activity activity) {
        SplashScreen splash = new SplashScreen(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(splash,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return splash;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showing = true;
        EventBus.getDefault().register(this);
        // Removal runs 1500 ms after attach, even if the privacy event already removed the view;
        // dismiss then finds no parent and does nothing.
        postDelayed(this::dismiss, SPLASH_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        showing = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an agreement posted before this view registered is still delivered right after
     * register. Delivery is on the main thread, where removing views is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPrivacyChanged(PrivacyChangedEvent event) {
        if (event.isAgreed()) {
            dismiss();
        }
    }

    public void dismiss() {
        // The timer and the event can both call dismiss; whichever runs second finds the parent
        // already gone and returns.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
