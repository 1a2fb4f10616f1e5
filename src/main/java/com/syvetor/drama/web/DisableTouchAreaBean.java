/*
 * Four public float fields, annotated @Keep so they are retained by name.
 */
package com.syvetor.drama.web;

import androidx.annotation.Keep;

/**
 * 页面上报的一块区域（dp）：悬浮窗只在这些区域内接收触摸
 */
@Keep
public class DisableTouchAreaBean {
    public float x;
    public float y;
    public float w;
    public float h;
}
