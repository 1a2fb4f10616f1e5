/*
 * Declares a factory that turns a context plus view and content configuration into a
 * ContentFragmentProvider, and supplies an inert implementation that produces no real content.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 资讯数据加载工厂类
 */
public interface ContentLoaderFactory extends BaseInfo, InfoLoader {

    /**
     * Implementations build the provider from the host context and both configurations.
     */
    ContentFragmentProvider createLoader(Context context, ViewConfig viewConfig, ContentConfig contentConfig);

    /**
     * createLoader returns a new EmptyFragmentProvider on every call, and loadInfo loads nothing;
     * it only logs an error.
     */
    final class DefaultContentLoaderFactory extends BaseInfo.BaseInfoImpl implements ContentLoaderFactory {
        @Override
        public ContentFragmentProvider createLoader(Context context, ViewConfig viewConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            ContentFragmentProvider.EmptyFragmentProvider provider = new ContentFragmentProvider.EmptyFragmentProvider();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530745L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return provider;
        }

        @Override
        public void loadInfo(Context context, ViewConfig viewConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // The log includes a trace, so the call path that reached this implementation shows up
            // in the log.
            AppLog2.logErrorWithTrace(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530745L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
