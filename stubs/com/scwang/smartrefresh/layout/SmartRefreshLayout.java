/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; 1.x is not served, 2.x moved packages).
   Pull-to-refresh around the content given in XML: the pull gesture (and nested scrolling of lists inside) is
   androidx's SwipeRefreshLayout, which takes the content; a pull far enough starts a refresh, which shows the
   refresh header above the content and calls the listener; finishRefresh() ends it. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    /** How long "finished" stays on the header before it goes. */
    private static final long FINISH_SHOW_MS = 400;

    private final SwipeRefreshLayout swipe;
    private RefreshHeader header;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    private final Runnable hideHeader = () -> setState(RefreshState.None);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new SwipeRefreshLayout(context);
        swipe.setOnRefreshListener(() -> {
            removeCallbacks(hideHeader);
            setState(RefreshState.Refreshing);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        });
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Moves the content children from the XML into the pull-to-refresh view (more than one: in a frame). */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != swipe && (header == null || child != header.getView())) {
                content.add(child);
            }
        }
        for (View child : content) {
            removeView(child);
        }
        if (content.size() == 1) {
            swipe.addView(content.get(0), new SwipeRefreshLayout.LayoutParams(
                    SwipeRefreshLayout.LayoutParams.MATCH_PARENT, SwipeRefreshLayout.LayoutParams.MATCH_PARENT));
        } else if (!content.isEmpty()) {
            FrameLayout frame = new FrameLayout(getContext());
            for (View child : content) {
                frame.addView(child);
            }
            swipe.addView(frame, new SwipeRefreshLayout.LayoutParams(
                    SwipeRefreshLayout.LayoutParams.MATCH_PARENT, SwipeRefreshLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        View view = refreshHeader.getView();
        view.setVisibility(state == RefreshState.None ? GONE : VISIBLE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        swipe.setRefreshing(false);
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            postDelayed(hideHeader, FINISH_SHOW_MS);
        }
        return this;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState == RefreshState.None ? GONE : VISIBLE);
            header.onStateChanged(this, old, newState);
        }
    }
}
