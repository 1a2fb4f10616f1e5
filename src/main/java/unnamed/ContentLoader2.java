/*
 * Joins the info, loader and launcher contracts and adds a readiness check; the nested
 * implementation answers loading and launching only by logging an error with a stack trace, and
 * reports not ready.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 extends BaseInfo, InfoLoader, ContentLauncher {

    boolean isReady();

    final class ContentLoaderImpl extends BaseInfo.BaseInfoImpl implements ContentLoader2 {

        @Override
        public void loadInfo(Context ctx, ViewConfig view, ContentConfig config) {
            // Context, view and config go unused here.
            AppLog2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void launch(Activity activity, RequestConfig requestConfig, ContentConfig config) {
            AppLog2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isReady() {
            return false;
        }
    }
}
