/*
 * Requests one permission and, once it is granted, builds and shows a debug menu for the given
 * activity. A chained PermissionUtils builder drives the flow. The rationale callback asks again.
 * onGranted gathers DebugModel sections from several debug helpers and appends them to the
 * application-wide manager in a fixed order, adds an optional component-provider section, and then
 * shows the menu. onDenied shows a toast, preceded by an alert dialog when any denial is
 * permanent.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试菜单启动器
 * 负责检查权限并显示调试菜单
 */
public class DebugMenuLauncher {

    /**
     * 显示调试菜单
     *
     * @param hostActivity 宿主 Activity 实例
     */
    public static void showDebugMenu(Activity hostActivity) {

        // The permission name comes from a decoded string; the menu is built only inside the
        // granted callback.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true)) // 展示说明后再次发起请求
                .callback(new PermissionUtils.FullCallback() {
                    // All section models are built before any of them is appended, so the order of
                    // construction here differs from the order set by the appendModel chain below.
                    @Override
                    public void onGranted(List<String> granted) {
                        // 权限已获取，显示调试菜单

                        /**
                         *
                         * 信息展示
                         *
                         */
                        DebugModel informationDisplayDebugModel = InformationDisplay.getDebugModel(hostActivity);

                        /**
                         *
                         * 路由创建
                         *
                         */
                        DebugModel debugCreateSchemeModel = new DebugCreateRoute().getDebugModel(hostActivity);


                        /**
                         *
                         * 跳转创建
                         *
                         */
                        DebugModel createJumpDebugModel = new DebugCreateJump().getDebugModel(hostActivity);

                        /**
                         *
                         * 广告跳转创建
                         *
                         */
                        DebugModel createJumpAdDebugModel = new DebugCreateJumpAd().getDebugModel(hostActivity);

                        /**
                         *
                         * 信息编辑
                         *
                         */
                        DebugModel informationEditDebugModel = InformationEdit.getDebugModel(hostActivity);



                        // 显示调试菜单
                        DebugModelManager modelManager = ManagerProvider.getManager(AppUtils3.getApplication())
                                .appendModel(DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createEditItem(hostActivity))
                        ).appendModel(createJumpAdDebugModel).appendModel(informationDisplayDebugModel).appendModel(debugCreateSchemeModel).appendModel(createJumpDebugModel).appendModel(informationEditDebugModel).appendModel(
                                FunctionSwitch.getDebugModel()
                        );


                        // 添加组件调试菜单
                        DebugModel componentDebugModel = ComponentManager.Companion.getInstance().getComponentProvider().getDebugModel();
                        // The component provider may supply no debug section, in which case
                        // nothing is appended instead of a null model.
                        if (componentDebugModel != null) {
                            modelManager.appendModel(componentDebugModel);
                        }

                        // show is called only after every section, including the optional
                        // component one, has been appended.
                        modelManager.show();


                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // 存在被永久拒绝的权限时弹出提示
                        if (!deniedForever.isEmpty()) {
                            // Permanently denied permissions can no longer be granted through the
                            // system prompt, so this case gets a dialog in addition to the toast.
                            AppUtils3.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        // The toast appears on every denial, whether permanent or not.
                        ToastHelper.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
