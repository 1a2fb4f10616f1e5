/*
 * Debug menu with one edit field that opens a typed link. The text is trimmed, parsed as a URI and
 * sent as ACTION_VIEW. The intent is first limited to this app's own package and widened to any
 * app only when nothing in this app handles it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.ToastHelper;

/**
 * 调试菜单：输入链接（网页或 scheme）并打开
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open link")
                .appendItem(DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        "", "Open link", "Link or scheme", "Open") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Empty input is rejected with false and no message.
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value.trim()));
                            intent.setPackage(context.getPackageName());
                            // null means no activity in this package matches, so the package limit
                            // is cleared and the system may pick any handler.
                            if (intent.resolveActivity(context.getPackageManager()) == null) {
                                intent.setPackage(null);
                            }
                            // NEW_TASK is required when the callback's context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            // Any failure while parsing or starting, such as no handler at all,
                            // becomes a toast with its message and false.
                            ToastHelper.showToast(context, "Cannot open: " + e.getMessage());
                            return false;
                        }
                    }
                }));
    }
}
