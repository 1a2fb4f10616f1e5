/*
 * Draws the seek bar and time labels of a video controller component and turns user drags into
 * seeks. attach must run before any state, progress or touch callback, because each of them calls
 * the ControlWrapper it supplies. onPlayStateChanged shows, hides or resets the bar and starts or
 * stops progress, and setProgress then fills the bar and labels. During a drag, isTracking blocks
 * those updates, and the time layout is visible only while the drag lasts.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播控制器
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + VodControlView.class.getSimpleName();
    private final SeekBar seekBar;
    private final TextView totalTimeView;
    private final TextView currTimeView;
    private final View timeLayout;
    public ControlWrapper controlWrapper;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch. While it is set, setProgress returns
     * at once.
     */
    private boolean isTracking;
    /**
     * The highest primary progress drawn since the last reset. A later report that maps lower
     * leaves the bar where it was.
     */
    private int maxProgress;

    public VodControlView(@NonNull Context context) {
        super(context);

        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);

        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);

        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);

        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);

        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);

        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);

        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 获取视频播放控制器布局id
     *
     * @return 视频播放控制器布局id
     */
    public int getLayoutId() {
        return R.layout.gz_drama_video_vod_control_view;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    // playState values are the player's play state codes
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                maxProgress = 0;
                setVisibility(GONE);
                break;
            // Case 0 has no break and falls into case 5, so it also hides the view and clears both
            // the primary and secondary progress.
            case 0:
                maxProgress = 0;
            case 5:
                setVisibility(GONE);
                maxProgress = 0;
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 6:
                controlWrapper.stopProgress();
                break;
            case 7:
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (isTracking) {
            return;
        }

        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The ratio is computed in floating point to avoid integer division. For example,
                // position 30000 of duration 120000 with a max of 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                // If 250 was drawn and the next report maps to 240, the bar stays at 250.
                if (pos < maxProgress) {
                    seekBar.setProgress(maxProgress);
                } else {
                    seekBar.setProgress(pos);
                    maxProgress = pos;
                }
            } else {
                // With a duration of zero or less, the progress is left as it is and dragging is
                // disabled, but the labels are still written.
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // Maps 0–100 onto 0–1000, so 40 percent gives 400. This fills the bar exactly only
                // when its max is 1000.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }

        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls to setProgress from code also reach this listener, and they are ignored here.
        if (!fromUser) {
            return;
        }

        // Only the label changes here; the seek happens on release. For example, duration 120000
        // and progress 500 of 1000 give 60000.
        long newPosition = (controlWrapper.getDuration() * progress) / this.seekBar.getMax();
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime((int)newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTracking = true;
        controlWrapper.stopProgress();
        timeLayout.setVisibility(VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared so that after a backward seek the bar can show a position below the old high
        // mark.
        maxProgress = 0;
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo(newPosition);
        isTracking = false;
        // isTracking is cleared first so that the next setProgress call is not discarded.
        controlWrapper.startProgress();
        timeLayout.setVisibility(INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
