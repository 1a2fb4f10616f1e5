/*
 * Debug menu with one tracking switch. Its shown state comes from TrackingSwitch.isFeatureEnabled,
 * and toggling it writes the new value through the config provider's setTrackingSwitch.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.config.ConfigProvider;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppUtils3;
import unnamed.TrackingSwitch;

/**
 * 调试菜单：功能开关（覆盖埋点开关）
 */
public final class FunctionSwitch {

    /**
     * Static-only holder, never instantiated.
     */
    private FunctionSwitch() {
    }

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppUtils3.getApplication(), "Function switches")
                .appendItem(trackingSwitch());
    }

    private static DebugModelItem trackingSwitch() {
        return new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return TrackingSwitch.isFeatureEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                ConfigProvider config = ComponentManager.getInstance().getConfigProvider();
                config.setTrackingSwitch(value);
            }

            @Override
            public boolean canClick() {
                // The switch can always be toggled.
                return true;
            }

            @Override
            public String showTitle() {
                return "Tracking";
            }
        });
    }
}
