/*
 * Wraps DKPlayer's VideoView with play-page verbs, each mapping onto one inherited call (setUrl,
 * resume, replay, release) or onto clearing the saved start position.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 内部短剧的播放器：DKPlayer 的 VideoView，加上播放页用到的几个操作
 */
public class InnerVideoView extends VideoView {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    public InnerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置要播放的地址（本地缓存路径或网络地址）
     */
    public void setDataSource(String url) {
        setUrl(url);
    }

    /**
     * 在播放状态时继续播放
     */
    public void resetPlayback() {
        resume();
    }

    /**
     * 从头重新播放
     */
    public void replay() {
        if (mMediaPlayer == null) { // never prepared yet (no episode list): a first start, not a replay
            start();
            return;
        }
        // replay(true) also clears the saved position, so playback restarts at zero rather than
        // where it stopped.
        replay(true);
    }

    /**
     * 下次开始时从头播放
     */
    public void reset() {
        // Only the stored position changes; the current playback is untouched until the next start
        // uses it.
        mCurrentPosition = 0;
    }

    /**
     * 停止并释放播放器，回到空闲状态
     */
    public void stop() {
        release();
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }
}
