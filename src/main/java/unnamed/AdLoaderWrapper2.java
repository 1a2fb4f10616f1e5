package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载包装器2 - 扩展AbstractAdController
 */
public class AdLoaderWrapper2 extends AbstractAdController {

    public AdLoaderWrapper2(CacheOptions cacheOptions) {
        super(cacheOptions);

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix;
        // 根据运行环境选择前缀和后缀
        if (AppEnvironment.isDevelopment()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppEnvironment.isTesting()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppEnvironment.isStaging()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppEnvironment.isSandbox()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            suffix = "";
        }

        info = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheOptions.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix +
                StringDecoder.decode(new byte[]{}, new byte[]{});


    }

    @Override
    public boolean shouldRetry(AdLoader loader) {
        return false;
    }

    @Override
    public void applyLoader(AdLoader loader) {

        Logger.infoAndWrite(tag, info + StringDecoder.decode(new byte[]{}, new byte[]{}), persistLog);

        if (observers == null) {
            handleLoader(stage, loader);

        } else {
            mark.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            updateState(loader, false);

            handleLoader(stage, loader);

            selectLoader(loader);

        }

        super.applyLoader(loader);


    }

    @Override
    public boolean needsPreload() {
        return false;
    }

    @Override
    public void onShowAd(Activity activity, int ms) {
    }

    @Override
    public void onLoadFailed(AdLoader loader) {

        if (loader.isValid()) {
            super.onLoadFailed(loader);
        } else {
            Logger.info(tag, info + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
