package com.talratra.guang.debugtools.model;

/** What a debug menu entry shows and does; each kind of entry adds its own callbacks. */
public interface IDebugModelItemSetting {
    String showTitle();
}
