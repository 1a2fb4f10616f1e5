/*
 * Debug menu listing app and device values as buttons labelled "label: value"; tapping one copies
 * that value to the clipboard and toasts. All values are read once, when the model is built, so
 * the list does not update while it stays open.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ClipboardUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.ApkChannel;
import unnamed.AppUtils4;
import unnamed.ToastHelper;

/**
 * 调试菜单：应用与设备信息，点击一条复制它的值
 */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        ComponentManager manager = ComponentManager.getInstance();
        String packageName = activity.getPackageName();
        // Version shows as name then code, for example "1.2.0 (120)"; the device, client, OAID and
        // user ids each come from a ComponentManager service.
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(item("Package", packageName))
                .appendItem(item("Version", AppUtils4.getVersionName(activity, packageName)
                        + " (" + AppUtils4.getVersionCode(activity, packageName) + ")"))
                .appendItem(item("Channel", ApkChannel.getChannel(activity)))
                .appendItem(item("Device id", manager.getDeviceComponent().getDeviceId()))
                .appendItem(item("Client id", manager.getAppService().getClientId()))
                .appendItem(item("OAID", manager.getMdidService().getMdidInfo().getOaid()))
                .appendItem(item("User id", manager.getAccountService().getAccountId()));
    }

    /**
     * Alias of createDebugModel.
     */
    public static DebugModel getDebugModel(Activity activity) {
        return createDebugModel(activity);
    }

    private static DebugModelItem item(String label, String value) {
        // A null value is shown and copied as an empty string, so the label never reads "null".
        final String shown = value == null ? "" : value;
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(label + ": " + shown) {
            @Override
            public void onClick(Context context) {
                ClipboardUtils.copyText(shown);
                ToastHelper.showToast(context, "Copied");
            }
        });
    }
}
