/*
 * Builds debug-menu on/off entries: create wraps an ISettingSwitch in a DebugModelItemSwitch and
 * seeds its state from defaultValue once. After that the entry owns the state: each allowed click
 * flips it and reports the new value to onChangeValue.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes on/off entries of the debug menu. */
public class DebugModelItemSwitchFac {

    public DebugModelItemSwitchFac() {
    }

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        DebugModelItemSwitch item = new DebugModelItemSwitch();
        item.setIDebugModelItemSetting(setting);
        // create needs a non-null setting, because it reads defaultValue right away.
        item.on = setting.defaultValue();
        return item;
    }

    /** An on/off entry: picking it flips the value (when the setting allows) and reports it. */
    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
        private boolean on;

        public boolean isOn() {
            return on;
        }

        @Override
        public String getValueText() {
            return on ? "ON" : "OFF";
        }

        @Override
        public void onClick(Context context) {
            // When canClick is false the state stays as it is and nothing is reported.
            if (setting == null || !setting.canClick()) {
                return;
            }
            on = !on;
            setting.onChangeValue(context, on);
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            boolean canClick();
        }
    }
}
