/*
 * Builds a text with the ad SDK version and, when a content SDK service exists, its name and
 * version, then shows it in an AlertDialog with a single OK button.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.AdProvider;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

/**
 * 调试：弹窗列出广告 SDK 与内容 SDK 的版本
 */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static void show(Activity activity) {
        // Nothing is shown for a null or finishing activity, since a dialog cannot attach to a
        // window that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ComponentManager manager = ComponentManager.getInstance();
        AdProvider adProvider = manager.getAdProvider();
        StringBuilder text = new StringBuilder();
        text.append("Ad SDK: ").append(adProvider.getSDKVersionName())
                .append(" (").append(adProvider.getSDKVersionCode()).append(")");
        IThirdGGSdkService content = manager.getThirdSdkService();
        // Without a content SDK service the second line reads "not available"; example text: "Ad
        // SDK: name (code)" followed by the content line.
        if (content != null) {
            text.append("\nContent SDK ").append(content.getSdkName()).append(": ")
                    .append(content.getSdkVersionName())
                    .append(" (").append(content.getSdkVersionCode()).append(")");
        } else {
            text.append("\nContent SDK: not available");
        }
        new AlertDialog.Builder(activity)
                .setTitle("SDK information")
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
