/*
 * Builds a non-cancelable install confirmation AlertDialog from the update data held by the base
 * class. The positive button calls cacheAd. For a forced update it keeps the dialog up by
 * reflectively clearing its showing flag; otherwise it dismisses through DialogHelper. The neutral
 * button is added only for non-forced, ignorable updates and calls notifyShown. The negative
 * button is added for every non-forced update and calls notifyDismissed. Each click is also passed
 * to the analytics auto-track helper.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class InstallConfirmDialog extends BaseDialogAd {

    /**
     * 将mShowing置为false，使点击按钮后弹窗不被关闭
     */
    private void forceDismiss(DialogInterface dialog) {
        try {
            // The field is looked up on the superclass of the dialog's runtime class, so this
            // depends on that class declaring mShowing. Any lookup or access failure is swallowed
            // silently.
            Field dismissField = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            dismissField.setAccessible(true);
            dismissField.set(dialog, false);
        } catch (Exception e) {
        }
    }

    /**
     * Static bridge that the positive-button listener uses to reach the private forceDismiss.
     */
    public static void dismissDialogFor(InstallConfirmDialog that, DialogInterface dialog) {
        that.forceDismiss(dialog);
    }

    /**
     * Exposes the base-class adData to the listener, which reads isForced from it at click time
     * rather than at build time.
     */
    public static UpdateInfo getController(InstallConfirmDialog that) {
        return that.adData;
    }

    @Override
    public Dialog createDialog(final Activity context) {
        String content = String.format("", adData.getVersionName(), adData.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f").setMessage(content).setPositiveButton("", new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 强制更新时保持弹窗不关闭
                if (getController(InstallConfirmDialog.this).isForced()) {
                    dismissDialogFor(InstallConfirmDialog.this, dialogInterface);
                } else {
                    DialogHelper.dismiss((Dialog) dialogInterface);
                }
                // cacheAd runs after either branch, so in the forced case it runs again on every
                // press while the dialog stays up.
                cacheAd();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        // 非强制更新且允许忽略时显示忽略按钮
        if (!adData.isForced() && adData.isIgnore()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    notifyShown();
                    DialogHelper.dismiss((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
        }
        if (!adData.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    notifyDismissed();
                    DialogHelper.dismiss((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
        }
        Dialog dialog = builder.create();
        // 禁止按返回键取消
        dialog.setCancelable(false);
        // 防止点击空白区域取消
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
