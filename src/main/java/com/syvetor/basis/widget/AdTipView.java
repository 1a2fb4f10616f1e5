/*
 * A tip bar added to the top of an activity's decor view. bind sets the text, the click handling
 * and a tag holding the position id. show then removes older tip bars with the same tag, adds this
 * one and schedules its removal after three seconds. dismiss detaches the view and does nothing if
 * it is already detached, so a click and the timer can both call it.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;

/**
 * 广告展示时盖在页面顶部的提示条，几秒后自动消失；同一广告位只显示一条
 */
public class AdTipView extends FrameLayout {

    private static final long SHOW_DURATION = 3000L;

    /**
     * Kept to reach the decor view and to skip showing once the activity is finishing or
     * destroyed.
     */
    private final Activity activity;
    private final TextView tipTextView;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        // attachToRoot true puts the inflated layout inside this FrameLayout, so findViewById
        // below searches it.
        LayoutInflater.from(activity).inflate(R.layout.basis_view_ad_tip, this, true);
        tipTextView = findViewById(R.id.basis_ad_tip_text);
    }

    /**
     * @param positionId    广告位
     * @param tip           提示文字
     * @param clickListener 点击提示条的回调，可为 null
     */
    public void bind(String positionId, String tip, @Nullable View.OnClickListener clickListener) {
        // show matches its positionId against this tag, so bind and show must be given the same id
        // for replacement to work.
        setTag(positionId);
        tipTextView.setText(tip);
        // dismiss runs before the caller's listener, so the bar is already removed when the
        // listener runs.
        setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    /**
     * 显示在页面顶部，替换同一广告位已显示的提示条
     */
    public void show(String positionId) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Walks children from last to first, so removing one does not shift the indices still to
        // visit; a null positionId removes nothing.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child instanceof AdTipView && positionId != null && positionId.equals(child.getTag())) {
                decor.removeView(child);
            }
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(this, params);
        // Each show schedules its own removal. If show is called again on the same view within
        // 3000 ms, the earlier timer still removes it at its own mark.
        postDelayed(this::dismiss, SHOW_DURATION);
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
