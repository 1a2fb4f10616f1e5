/*
 * View holder for one video item: the constructor looks up the answer views and places a
 * VideoControlView in the player container, onBind copies the bean's options into at most two
 * answer views, and a click records the choice on the bean and reports it through the adapter's
 * AnswerClickListener. The bean and adapter are held from onBind until onRecycled clears them; the
 * finger guide is shown on request and hidden on bind, detach, answering and page-change pause.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;

import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 视频流里的一条视频：播放器容器、播放控制、二选一答题区和引导手势
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final VideoControlView videoControlView;

    private final View answerLayout;
    private final TextView[] answerViews;
    private final ImageView fingerIv;

    private ListVideoAdapter adapter;
    private VideoShowBean bean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
        answerLayout = itemView.findViewById(R.id.answer_layout);
        answerViews = new TextView[]{itemView.findViewById(R.id.answer_a_tv), itemView.findViewById(R.id.answer_b_tv)};
        fingerIv = itemView.findViewById(R.id.finger_iv);
        videoControlView = new VideoControlView(itemView.getContext());
        mPlayerContainer.addView(videoControlView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < answerViews.length; i++) {
            // Copied into a final local so each lambda reports its own option index, 0 for the
            // first view and 1 for the second.
            final int index = i;
            answerViews[i].setOnClickListener(v -> onAnswerClick(index));
        }
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
        this.adapter = adapter;
        this.bean = bean;
        List<VideoShowBean.AnswerVo> answers = bean.getAnswerVos();
        answerLayout.setVisibility(answers.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < answerViews.length; i++) {
            // Only the first two options can be shown; views past the option count are hidden, so
            // a single option leaves the second view gone.
            if (i < answers.size()) {
                answerViews[i].setVisibility(View.VISIBLE);
                answerViews[i].setText(answers.get(i).getContent());
                // Selection is taken from the bean on every bind, so a reused holder does not keep
                // an earlier item's highlight.
                answerViews[i].setSelected(answers.get(i).isSelected());
            } else {
                answerViews[i].setVisibility(View.GONE);
            }
        }
        hideGuideAnswer();
    }

    private void onAnswerClick(int index) {
        // Ignored before bind or after recycle, while the adapter disallows answering, and once
        // the bean is answered, so an item takes one answer until resetAnswer runs.
        if (adapter == null || bean == null || !adapter.getCanAnswer() || bean.isAlreadyAnswer()) {
            return;
        }
        List<VideoShowBean.AnswerVo> answers = bean.getAnswerVos();
        if (index >= answers.size()) {
            return;
        }
        VideoShowBean.AnswerVo answer = answers.get(index);
        // The model and the view are both marked before the listener is notified, so a second tap
        // hits the alreadyAnswer check.
        answer.select();
        bean.setAlreadyAnswer(true);
        answerViews[index].setSelected(true);
        hideGuideAnswer();
        ListVideoAdapter.AnswerClickListener listener = adapter.getAnswerClickListener();
        if (listener != null) {
            // True only for the last adapter item; for example, with 10 items only position 9
            // counts.
            boolean isLast = getBindingAdapterPosition() == adapter.getItemCount() - 1;
            listener.onAnswer(bean, answer.isCorrect(), isLast, false);
        }
    }

    /** 答题区离底部的距离 */
    public void setAnswerLayoutBottom(int bottom) {
        ViewGroup.LayoutParams lp = answerLayout.getLayoutParams();
        // Other layout param types have no bottom margin, so the value is ignored for them.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottom;
            answerLayout.setLayoutParams(lp);
        }
    }

    public void onPause(boolean isPageChange) {
        // Only a page change hides the guide; other pauses leave it as it is.
        if (isPageChange) {
            hideGuideAnswer();
        }
    }

    public void onResume(boolean isPageChange) {
        // Re-applies the same visibility rule as onBind when a page change resumes.
        if (isPageChange && bean != null) {
            answerLayout.setVisibility(bean.getAnswerVos().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isShowFinger() {
        return fingerIv.getVisibility() == View.VISIBLE;
    }

    public void showGuideAnswer() {
        if (bean != null && !bean.isAlreadyAnswer() && !bean.getAnswerVos().isEmpty()) {
            fingerIv.setVisibility(View.VISIBLE);
        }
    }

    public void hideGuideAnswer() {
        fingerIv.setVisibility(View.GONE);
    }

    /** 清掉已选的答案，可以重新作答 */
    public void resetAnswer() {
        if (bean == null) {
            return;
        }
        // Clears the model and both views together, so the next click passes the already-answered
        // check again.
        bean.setAlreadyAnswer(false);
        for (VideoShowBean.AnswerVo answer : bean.getAnswerVos()) {
            answer.setSelected(false);
        }
        for (TextView answerView : answerViews) {
            answerView.setSelected(false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        hideGuideAnswer();
    }

    @Override
    public void onRecycled() {
        // Dropping both references turns later clicks and guide requests into no-ops until the
        // next bind.
        adapter = null;
        bean = null;
    }

    /**
     * 条目上的播放控制：暂停时显示播放图标，点一下切换播放/暂停
     */
    public static class VideoControlView extends FrameLayout implements IControlComponent {

        private final ImageView playIv;
        private ControlWrapper controlWrapper;

        public VideoControlView(@NonNull Context context) {
            super(context);
            playIv = new ImageView(context);
            playIv.setImageResource(R.drawable.drama_video_play_icon);
            // The play icon starts hidden and appears only when the player reports STATE_PAUSED.
            playIv.setVisibility(GONE);
            addView(playIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> {
                // Taps before attach find no wrapper and are ignored.
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            });
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            this.controlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Any state other than paused hides the icon, for example buffering or completed.
            playIv.setVisibility(playState == BaseVideoView.STATE_PAUSED ? VISIBLE : GONE);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
