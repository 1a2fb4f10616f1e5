/*
 * Player controller whose layout comes from gz_drama_inner_video_controller; its only control
 * component, a VodControlView progress bar, exists only after init() is called.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 内部短剧播放器的控制器：只带点播进度条
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gz_drama_inner_video_controller;
    }

    /**
     * 装上进度条组件
     */
    public void init() {
        addControlComponent(new VodControlView(getContext()));
    }
}
