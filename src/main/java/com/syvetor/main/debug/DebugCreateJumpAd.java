/*
 * Debug menu that takes an ad position id and loads an ad for it with AdLoader2. A loaded ad is
 * shown through showTip; a failure is toasted with its message.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdListener;
import unnamed.AdLoader2;
import unnamed.ToastHelper;

/**
 * 调试菜单：输入广告位 id，加载并展示该广告位的广告
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Show ad")
                .appendItem(DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        "", "Show ad", "Ad position id", "Show") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        // Uses the activity that built the model, not the callback's context, for
                        // both loading and showing.
                        showAd(activity, value.trim());
                        return true;
                    }
                }));
    }

    private static void showAd(Activity activity, String positionId) {
        // The one-element array lets the listener reach the loader it is handed to, since the
        // loader does not exist yet when the listener is created and captured locals must be
        // effectively final.
        final AdLoader2[] holder = new AdLoader2[1];
        holder[0] = new AdLoader2(activity, positionId, new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                holder[0].showTip(activity);
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                ToastHelper.showToast(activity, "Ad failed: " + message);
            }
        });
        // Starts loading; the result arrives later through the listener, so this method returns
        // before any ad shows.
        holder[0].loadAdDefault();
    }
}
