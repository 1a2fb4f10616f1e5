/*
 * Controller with layout id 0, so it brings no view of its own, and it declines the mobile-data
 * warning by returning false from showNetWarning.
 */
package com.syvetor.drama.video;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 竖屏视频流的控制器：自己没有界面，界面由各条目加入的控制组件提供；流量下不弹提示
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
