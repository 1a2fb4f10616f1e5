/*
 * Debug menu with one edit field that navigates to a typed ARouter path such as
 * /Drama/DramaPlayActivity, using the callback's context.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.ToastHelper;

/**
 * 调试菜单：输入 ARouter 路由并打开
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open route")
                .appendItem(DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        "", "Open route", "Route path, e.g. /Drama/DramaPlayActivity", "Open") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Trimmed input must begin with a slash; empty input or something like
                        // "Drama/x" gets a toast and false.
                        if (TextUtils.isEmpty(value) || !value.trim().startsWith("/")) {
                            ToastHelper.showToast(context, "A route starts with /");
                            return false;
                        }
                        try {
                            ARouter.getInstance().build(value.trim()).navigation(context);
                            return true;
                        } catch (Exception e) {
                            // Any exception thrown by navigation becomes a toast with its message
                            // and false.
                            ToastHelper.showToast(context, "Cannot open: " + e.getMessage());
                            return false;
                        }
                    }
                }));
    }
}
