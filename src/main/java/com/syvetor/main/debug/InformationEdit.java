/*
 * Debug menu with two edit fields stored in MediaStorePrefs: a simulated price for reward wait
 * ads, read back through getDebugPrice, and a simulated device number that is also pushed to the
 * device component. Each field opens prefilled with the value stored when it was created. An empty
 * entry is saved as empty, which is how "no override" is kept.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DeviceInfoHelper2;
import unnamed.MediaStorePrefs;
import unnamed.ToastHelper;

/**
 * 调试菜单：可编辑的调试信息（激励等待广告的模拟价格、模拟设备号）
 */
public final class InformationEdit {

    private static final String KEY_DEBUG_PRICE = "debug_reward_wait_price";
    private static final String KEY_DEBUG_DEVICE_NUMBER = "debug_device_number";

    private InformationEdit() {
    }

    /**
     * 调试设置的激励等待广告价格，空表示不模拟
     */
    public static String getDebugPrice() {
        // Returns the empty string when nothing has been saved yet.
        return MediaStorePrefs.getInstance().get(KEY_DEBUG_PRICE, "");
    }

    /**
     * 编辑模拟价格的条目
     */
    public static DebugModelItem create(Activity activity) {
        return DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getDebugPrice(), "Reward wait ad price", "Price (empty: real ad)", "Save") {
            @Override
            public boolean onChangeValue(Context context, String value) {
                // Empty skips validation and is saved, clearing the simulated price. Non-empty
                // text must parse as a double: "1.5" is saved, "abc" is rejected with a toast. The
                // text is stored as typed, so "1e2" stays "1e2".
                if (!TextUtils.isEmpty(value)) {
                    try {
                        Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        ToastHelper.showToast(context, "Not a number");
                        return false;
                    }
                }
                MediaStorePrefs.getInstance().put(KEY_DEBUG_PRICE, value);
                ToastHelper.showToast(context, "Saved");
                return true;
            }
        });
    }

    /**
     * 编辑模拟设备号的条目（空表示用真实设备号）
     */
    public static DebugModelItem createEditItem(Activity activity) {
        String current = MediaStorePrefs.getInstance().get(KEY_DEBUG_DEVICE_NUMBER, "");
        return DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                current, "Device number", "Device number (empty: real device)", "Save") {
            @Override
            public boolean onChangeValue(Context context, String value) {
                // Saved without validation, then passed to the device component, then the cached
                // id is cleared so the next lookup recomputes it; the toast asks for a restart.
                MediaStorePrefs.getInstance().put(KEY_DEBUG_DEVICE_NUMBER, value);
                ComponentManager.getInstance().getDeviceComponent().setDeviceNumber(value);
                DeviceInfoHelper2.clearCachedId();
                ToastHelper.showToast(context, "Saved, restart the app to log in again");
                return true;
            }
        });
    }

    /**
     * Both fields read their stored values at this point.
     */
    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit information")
                .appendItem(create(activity))
                .appendItem(createEditItem(activity));
    }
}
