/*
 * Describes a plugin that reports its name, the host app's version code and its latest version,
 * and that checks for updates asynchronously through a Boolean ResultCallback3.
 */
package unnamed;

import android.content.Context;

public interface PluginInfo extends AdComponent2 {

    /**
     * 插件名字
     */
    String getPluginName();

    /**
     * 接入方 app version code
     */
    int getVersionCode(Context context);

    /**
     * 检测是否需要更新
     */
    void checkUpdate(Context context, ResultCallback3<Boolean> callback);

    int getLatestVersion(Context context);
}
