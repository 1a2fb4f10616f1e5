/*
 * Combines the BaseInfo and ContentLauncher3 contracts and nests a final implementation built on
 * BaseInfo.BaseInfoImpl, whose open call writes one trace log entry.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 extends BaseInfo, ContentLauncher3 {

    final class ContentLauncherImpl extends BaseInfo.BaseInfoImpl implements ContentLauncher2 {

        @Override
        public void open(Activity activity, ShareCallback config1, ContentConfig config2) {
            long startTime = System.currentTimeMillis();
            AppLog2.logErrorWithTrace(StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
