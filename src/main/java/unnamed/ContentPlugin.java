/*
 * Declares a content plugin that combines BaseInfo and ContentLauncher3 with an enabled flag. It
 * also supplies a nested implementation that reports itself disabled and whose open method only
 * logs an error with a trace.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentPlugin extends BaseInfo, ContentLauncher3 {

    boolean isEnabled();

    final class ContentPluginImpl extends BaseInfoImpl implements ContentPlugin {

        /**
         * Ignores the activity, callback and config entirely; it logs through
         * Logger2.logErrorWithTrace and launches nothing.
         */
        @Override
        public void open(Activity activity, ShareCallback shareCallback, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            Logger2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Always returns false; the timing wrapper around it does no other work.
         */
        @Override
        public boolean isEnabled() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
