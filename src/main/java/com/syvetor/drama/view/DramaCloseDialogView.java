/*
 * A banner with a close button, pinned to the top of the foreground activity's content view and
 * inflated from one of three layouts by style. setCloseListener both schedules the attach and
 * wires the button; a click finishes the foreground activity and then runs the given callback.
 * Style 1 locks the button behind a three-second countdown that runs on the shared handler.
 * Removing the view clears every pending handler callback, which stops any countdown still in
 * progress.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {
    private View closeView;
    private TextView titleView;
    private View arrowView;
    private Handler handler = new Handler();

    private int style;

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        // Style 1 and style 2 have their own layouts; any other value falls back to the default
        // layout.
        if (style == 1) {
            inflate(context, R.layout.drama_close_dialog_view_1, this);
        } else if (style == 2) {
            inflate(context, R.layout.drama_close_dialog_view_2, this);
        } else {
            inflate(context, R.layout.drama_close_dialog_view, this);
        }
        this.closeView = findViewById(R.id.iv_close);
        this.titleView = findViewById(R.id.tv_title);
        this.arrowView = findViewById(R.id.iv_arrow);
    }

    public void setCloseListener(Runnable runnable) {
        // The attach is posted to the content view, so the banner appears later on the main thread
        // while the listener is set now.
        showInTopActivity();
        closeView.setOnClickListener(v -> onCloseClick(runnable, v));
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable runnable, View v) {
        // The foreground activity is looked up again at click time and finished before the
        // callback runs.
        finishTopActivity();
        runnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void finishTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) {
            return;
        }
        // Subclasses of BaseActivity are finished only when they also implement CloseableActivity;
        // any other activity is always finished, and exceptions from finish are ignored.
        if (activity instanceof BaseActivity) {
            if (activity instanceof CloseableActivity) {
                try {
                    activity.finish();
                } catch (Exception ex) {
                }
            }
        } else {
            try {
                activity.finish();
            } catch (Exception ex) {
            }
        }
    }

    private void lockCloseAndCountdown() {
        closeView.setClickable(false);
        startCountdown(3);
    }

    @SuppressLint("")
    private void startCountdown(int count) {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(INVISIBLE);
        // Trace for 3: the title shows 3, one second later the tick calls startCountdown(2), then
        // 1, and the tick for 1 restores the title, the arrow and clickability, so the button
        // stays locked for about three seconds.
        handler.postDelayed(() -> onCountdownTick(count), 1000);
    }

    private void onCountdownTick(int count) {
        if (count == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeView.setClickable(true);
        } else {
            startCountdown(count - 1);
        }
    }

    private void showInTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) {
            return;
        }

        // Activities extending BaseActivity never receive the banner.
        if (activity instanceof BaseActivity) {
            return;
        }

        View view = activity.findViewById(android.R.id.content);
        String tag = this.getClass().getName();
        if (view instanceof ViewGroup) {
            view.post(() -> attachToView(view, tag));
        }
    }

    private void attachToView(View view, String tag) {
        ViewGroup parent = (ViewGroup) view;
        setTag(tag);
        // addView throws IllegalStateException for a child that already has a parent, so the view
        // is detached first; this also cancels pending countdown ticks.
        removeFromParent();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Full width, wrapped height and TOP gravity pin the banner to the top edge of the content
        // frame.
        lp.gravity = Gravity.TOP;
        parent.addView(this, lp);
        this.bringToFront();
        if (this.style == 1) {
            lockCloseAndCountdown();
        }
    }

    private void removeFromParent() {
        // Removes every pending callback on this handler, so a removed banner cannot re-enable its
        // close button later.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = this.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) parent).removeView(this);
    }

    public void hideAndRemove() {
        // Hidden first so the banner disappears even when it has no ViewGroup parent to be removed
        // from.
        setVisibility(GONE);
        removeFromParent();
    }
}
