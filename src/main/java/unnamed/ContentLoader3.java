package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容加载器接口。
 */
public interface ContentLoader3 extends BaseInfo, ContentLauncher {

    /**
     * 包含内容加载逻辑的具体实现类。
     */
    public final class ContentLoaderImpl extends BaseInfo.BaseInfoImpl implements ContentLoader3 {

        @Override
        public void launch(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            Logger2.logErrorWithTrace(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
