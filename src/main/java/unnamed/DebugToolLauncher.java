/*
 * Requests a runtime permission through PermissionUtils. Once it is granted, two debug panels are
 * registered with the manager taken from the application, and the manager is shown. A denial shows
 * feedback instead. The request is built as a chain and does nothing until request() runs at its
 * end.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolLauncher {

    /**
     * hostActivity is captured by both callbacks, so it is used for the panels, alert and toast
     * only after the asynchronous permission result arrives.
     */
    public static void showDebugTools(Activity hostActivity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> {
                    // Tells the library to go ahead with the request after the rationale step
                    // instead of stopping there.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 将调试面板添加到可管理对象中去
                        DebugModel model = InformationDisplay.createDebugModel(hostActivity);
                        // The second panel is given a callback that calls
                        // SdkInformationDisplay.show on the host activity when the panel is
                        // triggered, rather than showing anything now.
                        DebugModel model2 = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                            SdkInformationDisplay.show(hostActivity);
                        });
                        // Both panels are added to the same manager in this order before show is
                        // called, so show runs with both registered.
                        ManagerProvider.getManager(AppUtils3.getApplication()).addDebugModel(model).addDebugModel(model2).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The alert appears only when some permission was denied permanently,
                        // since the system will not prompt for it again. The toast below appears
                        // on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils3.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }
}
