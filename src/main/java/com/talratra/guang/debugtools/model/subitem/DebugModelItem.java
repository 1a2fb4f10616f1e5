package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** One entry of a debug menu page, driven by its setting. */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    protected T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public String getTitle() {
        return setting != null ? setting.showTitle() : "";
    }

    /** What the entry shows beside its title (its current value), "" for none. */
    public abstract String getValueText();

    /** The user picked the entry. */
    public abstract void onClick(Context context);
}
