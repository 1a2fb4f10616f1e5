package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows why a permission is asked for, at the top of the screen, while the system's permission dialog is
 * up; it closes when the scheduler posts {@link DismissEvent}.
 */
public class PermissionTipActivity extends Activity {

    /** Posted (sticky) when the tip should go away. */
    public static class DismissEvent {
        public DismissEvent() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a dismiss posted before this tip opened belongs to an earlier one
        EventBus.getDefault().removeStickyEvent(DismissEvent.class);
        setContentView(buildContent(findMessage()));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    /** The scheduler hands the message over as the intent's string extra. */
    private String findMessage() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    return (String) value;
                }
            }
        }
        return "";
    }

    private FrameLayout buildContent(String message) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(R.string.g_permission_tip_title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView text = new TextView(this);
        text.setText(message);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        card.addView(title);
        card.addView(text);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x66000000);
        root.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return root;
    }
}
