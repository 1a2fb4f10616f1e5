/*
 * A vertical or horizontal LinearLayoutManager that snaps one item at a time through a
 * PagerSnapHelper and reports page changes to a VideoPageController. Attaching to a window hooks
 * the snap helper, the child-attach listener and the recycler listener. The scroll overrides
 * record the latest scroll delta in mDrift. When scrolling goes idle and the snapped child is
 * exactly aligned, onPageSelected receives the direction, the adapter position and a near-end
 * flag. Callbacks are skipped until setOnViewPagerListener supplies a controller.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtil;
import unnamed.StringDecoder;
import unnamed.VideoPageController;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Holds the delta of the most recent scroll step; positive or zero is read as moving toward
     * the end of the list.
     */
    private int mDrift;//位移，用来判断移动方向
    private RecyclerView mRecyclerView;

    private VideoPageController mOnViewPagerListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra space before the start and index 1 after the end, so roughly a screen
        // height beyond the visible page is laid out before it scrolls in.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DisplayUtil.getScreenHeight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // Stored because the attach and scroll-state callbacks below dereference mRecyclerView and
        // would fail before this runs.
        mRecyclerView = recyclerView;
        mPagerSnapHelper.attachToRecyclerView(recyclerView);
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        recyclerView.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);
        // Fires whenever a child attaches while it is the only laid-out child, which is the case
        // for the first page of a fresh layout.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            case RecyclerView.SCROLL_STATE_IDLE: //滚动停止
                // findSnapView returns the child the snap helper would settle on, or null when
                // nothing is laid out.
                View viewIdle = mPagerSnapHelper.findSnapView(this);

                if (viewIdle == null) {
                    return;
                }

                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, viewIdle);
                if (snapDistance == null) {
                    return;
                }

                // Only the vertical component is checked; any remaining vertical offset means the
                // snap has not finished, so selection waits for a later idle state.
                if (snapDistance[1] != 0) {
                    return;
                }

                int currentPosition = mRecyclerView.getChildAdapterPosition(viewIdle);
                if (mOnViewPagerListener != null && currentPosition != -1) {
                    // The third argument flags the last three items: with 10 items the threshold
                    // is 10 - 1 - 2 = 7, so positions 7, 8 and 9 pass true.
                    mOnViewPagerListener.onPageSelected(mDrift >= 0, currentPosition, currentPosition >= getItemCount() - 1 - 2);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.getAdapterPosition();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records dx before delegating so the next idle state knows the last scroll direction.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnViewPagerListener(VideoPageController listener) {
        mOnViewPagerListener = listener;
    }
}
