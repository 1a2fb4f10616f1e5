/*
 * Base RemoteViews for drama notifications, built from a package name and a layout id. Subclasses
 * fill the public fields and report through loadContent's callback when the content is ready.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback;

/**
 * 追剧通知的视图：记录展示的内容，供点击统计使用
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String title;
    public String subTitle;
    public String coverUrl;
    public String pushId;
    public String pushTitle;
    public String pushContent;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /**
     * 加载要展示的剧，结果通过 callback 返回
     */
    public abstract void loadContent(ResultCallback<Boolean> callback);
}
