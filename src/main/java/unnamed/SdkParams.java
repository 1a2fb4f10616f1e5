/*
 * Plain holder of start options filled in by the host; it carries values and checks nothing.
 */
package unnamed;

import android.app.Activity;

/**
 * 宿主交给 AdSdkHelper.getSdkClient 的启动参数
 */
public class SdkParams {
    /**
     * 宿主主页面
     */
    public Class<? extends Activity> activityClass;
    public boolean includeAll;
    public boolean reverse;
    /**
     * 需要打开的日志
     */
    public LogConfigFlags logFlags;
}
