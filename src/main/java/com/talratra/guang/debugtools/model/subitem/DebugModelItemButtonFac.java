/*
 * Builds debug-menu button entries: create wraps a MISettingButton in a DebugModelItemButton. The
 * entry's title is the setting's fixed title, and a click is handed straight to the setting's
 * onClick.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes button entries of the debug menu. */
public class DebugModelItemButtonFac {

    public DebugModelItemButtonFac() {
    }

    public DebugModelItem create(MISettingButton setting) {
        DebugModelItemButton item = new DebugModelItemButton();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    /** A button entry: picking it runs the setting's click. */
    public static class DebugModelItemButton extends DebugModelItem<MISettingButton> {
        @Override
        public String getValueText() {
            // Buttons carry no value, so the page shows only the title.
            return "";
        }

        @Override
        public void onClick(Context context) {
            // An entry made outside create has no setting until setIDebugModelItemSetting is
            // called, and a click on it does nothing.
            if (setting != null) {
                setting.onClick(context);
            }
        }
    }

    /** A button with a fixed title. */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
