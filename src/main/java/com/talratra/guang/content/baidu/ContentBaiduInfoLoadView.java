/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a footer that switches between a loading row
 * and a retry row. Pull-to-refresh and reaching the end of the list are reported to a
 * LoadListener. Every constructor calls initView, which builds the whole view tree. onScroll
 * records the scroll position, and onScrollStateChanged uses it to start a load-more. The shared
 * loading flag blocks repeat requests until the host calls finishLoad or updateFooter. Tapping the
 * retry row runs the bottom check again as an idle scroll event.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FloatBitsUtil;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
    
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Holds both footer rows stacked in one FrameLayout, so hiding it hides whichever row is
     * showing.
     */
    private ViewGroup footerView;
    /**
     * The progress-and-text row, shown while a load-more is pending.
     */
    private View loadingView;
    /**
     * The tap-to-retry row; its click listener runs the load-more check again.
     */
    private View retryView;
    
    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }
    
    /**
     * Static accessor that the anonymous listeners in initView use to reach the list.
     */
    public static ListView getListViewOf(ContentBaiduInfoLoadView contentBaiduInfoLoadView) {
        long j = System.currentTimeMillis();
        ListView listView = contentBaiduInfoLoadView.listView;
        long currentTimeMillis = (System.currentTimeMillis() - j);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return listView;
    }
    
    /**
     * Reads the field at call time, so a listener set after initView still receives refresh
     * callbacks; it returns null if none has been set.
     */
    public static LoadListener getListenerOf(ContentBaiduInfoLoadView contentBaiduInfoLoadView) {
        long j = System.currentTimeMillis();
        LoadListener loadListener = contentBaiduInfoLoadView.listener;
        long currentTimeMillis = (System.currentTimeMillis() - j);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return loadListener;
    }
    
    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }
    
    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }
    
    /**
     * Builds every view in code, so all fields used by the other methods are set here before any
     * of them can run.
     */
    private void initView(Context context) {
        // 自定义底部样式
        long j2 = System.currentTimeMillis();
        LinearLayout linearLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView textView = new TextView(context);
        TextView textView2 = new TextView(context);
        LinearLayout linearLayout2 = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerView = new FrameLayout(context);
        // loadingView and retryView alias the two rows so the footer methods can toggle them
        // later.
        loadingView = linearLayout;
        retryView = linearLayout2;
        // 设置颜色
        int color = Color.parseColor(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        textView.setText(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView2.setText(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        textView2.setTextColor(color);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 底部样式布局
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Both rows start GONE, so the footer shows nothing until a load-more starts.
        linearLayout.setVisibility(GONE);
        // 失败重试样式布局
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setVisibility(GONE);
        // 设置布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams retryParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置外边距
        int dip = FloatBitsUtil.toBits(6.0F);
        textViewParams.setMargins(dip, dip, dip, dip);
        // 加载样式添加布局
        linearLayout.addView(progressBar,layoutParams);
        linearLayout.addView(textView,layoutParams2);
        // 重试样式添加布局
        linearLayout2.addView(textView2,textViewParams);
        // 添加底部布局
        footerView.addView(linearLayout2,retryParams);
        footerView.addView(linearLayout,loadingParams);
        // The footer becomes the last position in the list, so the totalItemCount seen in onScroll
        // includes it.
        listView.addFooterView(footerView);
        // 添加刷新布局
        refreshLayout.addView(listView,listParams);
        addView(refreshLayout,refreshParams);
        // 设置监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long j2 = System.currentTimeMillis();
                // 刷新回调
                if (getListenerOf(ContentBaiduInfoLoadView.this) != null) {
                    getListenerOf(ContentBaiduInfoLoadView.this).onRefresh();
                }
                long currentTimeMillis = (System.currentTimeMillis() - j2);
                if (currentTimeMillis > 1717410525409L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                }
            }
        });
        // The view itself receives scroll events, which feed visibleEnd and totalItemCount.
        listView.setOnScrollListener(this);
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                long j2 = System.currentTimeMillis();
                // Passes scroll state 0 (idle) so the same bottom check in onScrollStateChanged
                // starts the load again. It only fires if the list is still at its end, a listener
                // exists and no load is pending.
                onScrollStateChanged(getListViewOf(ContentBaiduInfoLoadView.this), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long currentTimeMillis = (System.currentTimeMillis() - j2);
                if (currentTimeMillis > 1717410525409L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                }
            }
        });
        long currentTimeMillis2 = (System.currentTimeMillis() - j2);
        if (currentTimeMillis2 > 1717410525409L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    /**
     * 设置刷新状态
     */
    public void setRefreshing(boolean isRefreshing) {
        long j2 = System.currentTimeMillis();
        refreshLayout.setRefreshing(isRefreshing);
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    /**
     * 是否正在刷新中
     */
    public boolean isRefreshing() {
        long j2 = System.currentTimeMillis();
        boolean isRefreshing = refreshLayout.isRefreshing();
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return isRefreshing;
    }
    
    /**
     * 加载完成：结束刷新状态并隐藏底部
     */
    public void finishLoad() {
        long j2 = System.currentTimeMillis();
        // Clears the spinner and the pending flag, so the next idle scroll at the bottom can start
        // another load-more. The rows keep their visibility and are only hidden through the
        // footer.
        setRefreshing(false);
        loading = false;
        footerView.setVisibility(GONE);
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    /**
     * 设置刷新可用状态
     */
    public void setRefreshEnabled(boolean enable) {
        long j2 = System.currentTimeMillis();
        refreshLayout.setEnabled(enable);
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    /**
     * 获取 ListView
     */
    public ListView getListView() {
        long j2 = System.currentTimeMillis();
        ListView listView2 = listView;
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return listView2;
    }
    
    /**
     * 设置监听
     */
    public void setListener(LoadListener loadListener) {
        long j2 = System.currentTimeMillis();
        listener = loadListener;
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    /**
     * 更新底部：加载中则显示重试，否则隐藏底部并结束刷新
     */
    public void updateFooter() {
        long j2 = System.currentTimeMillis();
        // In the pending branch the refresh spinner is left as it is; only the footer rows change.
        if (loading) {
            footerView.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerView.setVisibility(GONE);
            setRefreshing(false);
        }
        // Cleared in both branches, so a retry tap or another scroll to the bottom can start a new
        // request.
        loading = false;
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    /**
     * Set in onScrollStateChanged and cleared by finishLoad and updateFooter. While it is true,
     * further bottom hits are ignored, so onLoadMore is not called twice for one load.
     */
    private boolean loading = false;
    /**
     * Position just past the last visible row, taken from the latest onScroll.
     */
    private int visibleEnd;
    private int totalItemCount;
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long j2 = System.currentTimeMillis();
        // Example: 5 visible rows starting at position 8 give 8 + 5 = 13. With 13 items including
        // the footer, visibleEnd equals totalItemCount and the list is at its end.
        visibleEnd = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long j2 = System.currentTimeMillis();
        // Three conditions must all hold: the last position (the footer) is on screen, scrolling
        // has stopped, and a listener exists.
        if (visibleEnd == totalItemCount && scrollState == SCROLL_STATE_IDLE && listener != null) {
            // This guard makes repeated idle events at the bottom start only one request.
            if (!loading) {
                loading = true;
                footerView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                retryView.setVisibility(GONE);
                // The state is updated before the callback, so a host that calls finishLoad or
                // updateFooter from inside onLoadMore still leaves the view consistent.
                listener.onLoadMore();
            }
        }
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410525409L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }
    
    /**
     * Null until setListener is called; while it is null, load-more never starts and refresh
     * gestures reach no one.
     */
    private LoadListener listener;
    
    /**
     * After onLoadMore, the footer stays in its loading state until finishLoad or updateFooter is
     * called.
     */
    public interface LoadListener {
        
        /**
         * 加载更多
         * 滑动到底部或点击底部重试时调用
         */
        void onLoadMore();
        
        /**
         * 刷新
         */
        void onRefresh();
    }
}
