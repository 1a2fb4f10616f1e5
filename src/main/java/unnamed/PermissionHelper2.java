/*
 * Maps the device identifier to a channel name and asks for a runtime permission through
 * PermissionUtils. When the permission is granted, a debug model holding an InformationEdit item
 * for the held activity is registered with DebugModelManager and shown. When it is denied, the
 * user is told by a toast, and also by an alert dialog if any denial is permanent.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 权限处理 helper
 */
public class PermissionHelper2 {

    private Activity activity;

    public PermissionHelper2(Activity activity) {
        this.activity = activity;
    }


    /**
     * Compares the identifier from getDeviceIdentifier(true) against four constants in order and
     * returns the name for the first match, or an empty string if none matches; each constant is
     * the receiver of equals, so a null identifier simply matches nothing.
     */
    public static String resolveChannelName() {
        String deviceIdentifier = DeviceInfoHelper2.getDeviceIdentifier(true);
        String channelName = "";

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceIdentifier)) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants6.stringConstant45.equals(deviceIdentifier)) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceIdentifier)) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceIdentifier)) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return channelName;
    }

    /**
     * 请求权限
     */
    public void requestPermission() {
        // The rationale handler's shouldRequest.again(true) repeats the request after a denial,
        // theme applies ScreenUtils.setFullScreen to the activity used for the request, and
        // nothing is asked until request() runs.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                // 如果拒绝，做再次申请
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModelManager.getInstance(AppUtils3.getApplication()).addDebugModel(DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.create(activity))).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The dialog appears only for permanent denials, while the toast below is
                        // shown for every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils3.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                // 设置全面屏模式
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
