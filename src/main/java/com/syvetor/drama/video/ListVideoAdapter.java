/*
 * Feeds a RecyclerView from the public videoList. For each item it builds either a video page
 * inflated from drama_item_video or an empty full-size FrameLayout page, the latter for items
 * whose type is 2 or 3. The constructor copies draw and answer-layout settings from a
 * VideoInitBean; of these only answerBottom is applied, to the answer area of each new video
 * holder. Binding and the attach, detach and recycle callbacks are all forwarded to the holder as
 * a TikTokBaseViewHolder. Callers replace content through setData, and holders receive the adapter
 * in onBind, so they can reach the canAnswer flag and the AnswerClickListener.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final static int VIEW_TYPE_VIDEO = 1;
    public final static int VIEW_TYPE_INFO_AD = 2;

    /**
     * Backing data for every position; callers can read it directly, but setData is what pairs a
     * change with RecyclerView notifications.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    /**
     * Starts true; only setCanAnswer changes it and getCanAnswer exposes it.
     */
    private boolean canAnswer = true;
    /**
     * Copied from the VideoInitBean in the constructor and left at 0 when that bean is null.
     */
    private int adDrawId1;
    private int adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;
    /**
     * Bottom value passed to each video holder's answer layout; 0 means the holder keeps its
     * inflated default.
     */
    private int answerBottom;

    private ListVideoAdapter.AnswerClickListener onAnswerClickListener;

    /**
     * A null bean leaves every setting at 0, so no answerBottom override is applied; the context
     * parameter is not used here.
     */
    public ListVideoAdapter(Context context, VideoInitBean bean) {
        if (bean != null) {
            adDrawId1 = bean.getAdDrawId1();
            adDrawId2 = bean.getAdDrawId2();
            adDrawStart = bean.getAdDrawStart();
            adDrawInterval = bean.getAdDrawInterval();
            answerBottom = bean.getAnswerBottom();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoViewHolder holder = null;

        switch (viewType) {

            case VIEW_TYPE_INFO_AD:
                // 信息流广告位：空白整页，不放视频
                View adPage = new FrameLayout(parent.getContext());
                // MATCH_PARENT in both directions makes the blank item fill a whole page, like a
                // video page does.
                adPage.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Anonymous holder with an empty onBind, since this page shows no data; it is
                // still a TikTokBaseViewHolder, so the casts in the bind and lifecycle methods
                // hold for it.
                return new TikTokBaseViewHolder(adPage) {
                    @Override
                    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
                    }
                };

            // Every view type other than VIEW_TYPE_INFO_AD, including VIEW_TYPE_VIDEO, gets a
            // video page.
            default:

                // Inflating with attachToRoot false leaves adding the view to RecyclerView.
                holder = new VideoViewHolder(
                    LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.drama_item_video, parent, false)
                );

                if (answerBottom != 0) {
                    holder.setAnswerLayoutBottom(answerBottom);
                }

                break;
        }

        return holder;
    }

    /**
     * Looks up the bean by position and lets the holder fill itself; passing the adapter gives the
     * holder the listener and the canAnswer flag.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Type 2 or 3 maps to the blank page; any other type, e.g. 0 or 1, maps to a video page. A
     * position outside videoList throws from get.
     */
    @Override
    public int getItemViewType(int position) {

        VideoShowBean bean = videoList.get(position);
        int type = bean.getType();

        if (type == 2 || type == 3) {
            return VIEW_TYPE_INFO_AD;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    /**
     * Each lifecycle callback runs super first and then the holder's matching hook.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    public void onDestroy() {

    }

    public ListVideoAdapter.AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    public boolean addInfoAdToList(int pos, int currCorrectTotal, int currVideoSeq) {
        if (pos > getItemCount()) {
            getItemCount();
        }
        return false;
    }

    public void answerCorrect(int currCorrectTotal) {
        checkAddAdDraw(currCorrectTotal);
    }

    public boolean checkAndAddInfoAd(int currCorrectTotal, int currVideoSeq) {

        return false;
    }

    private void checkAddAdDraw(int currCorrectTotal) {

    }

    /**
     * Holders read this through getAnswerClickListener, which returns null until a listener is
     * set.
     */
    public void setAnswerClickListener(ListVideoAdapter.AnswerClickListener listener) {
        onAnswerClickListener = listener;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public interface AnswerClickListener {

        void onAnswer(VideoShowBean bean,
            boolean isCorrect, boolean is_last, boolean isSkip);

    }

    /**
     * Replaces the whole list with newList's elements and reports the change to the RecyclerView.
     */
    public void setData(@NonNull List<VideoShowBean> newList) {

        // The old size must be read before clear, since the removal notice needs it.
        int count = videoList.size();

        videoList.clear();
        videoList.addAll(newList);

        // From an empty list only an insert is announced, e.g. 0 old and 5 new items gives
        // insert(0, 5); checkAndAddInfoAd then runs with 1 and 1.
        if (count == 0) {
            notifyItemRangeInserted(0, newList.size());
            checkAndAddInfoAd(1, 1);
        } else {
            // Otherwise the old range is announced as removed before the new range is inserted,
            // e.g. 8 old and 5 new items gives remove(0, 8) then insert(0, 5), so RecyclerView's
            // counts match getItemCount.
            notifyItemRangeRemoved(0, count);
            notifyItemRangeInserted(0, newList.size());
        }
    }
}
