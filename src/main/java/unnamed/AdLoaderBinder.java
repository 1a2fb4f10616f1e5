/*
 * Stamps ad loaders whose ad source unit id equals a fixed string from StringDecoder with one
 * shared loader key and config version. bindLoader adopts the key from the first matching loader
 * it sees, then writes that key and the version onto that loader and every later match.
 * propagateToLoaders walks a holder's linked list from headLoader and writes the current key and
 * version onto each match. The version is drawn once per binder from IdGenerator, so every loader
 * stamped by one binder shares it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderBinder 类用于绑定广告加载器并传播广告配置信息。
 */
public class AdLoaderBinder {

    // 广告加载器的键值
    private String loaderKey = null;

    // 配置版本号
    private int configVersion = IdGenerator.generateNumericId();

    /**
     * 构造函数，记录日志信息。
     *
     * @param s 日志中输出的字符串。
     */
    public AdLoaderBinder(String s) {
        // Logs the caller's string together with the version this binder was given.
        Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configVersion);
    }

    /**
     * 绑定广告加载器并设置加载器的键值和配置版本号。
     *
     * @param adLoader 待绑定的广告加载器对象。
     */
    public void bindLoader(AdLoader adLoader) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            // 如果加载器为空，则记录耗时并返回
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410524943L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 如果广告加载器的来源类型匹配，则设置加载器的键值和配置版本号
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdSource().getUnitId())) {
            // Only the first matching loader supplies the key; later matches reuse it, so they all
            // get the same key even when their own getLoaderKey differs.
            if (loaderKey == null) {
                loaderKey = adLoader.getLoaderKey();
                Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + configVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);
            }
            // The loader's own key and version are overwritten on every match, including the one
            // that supplied the key.
            adLoader.loaderKey = loaderKey;
            adLoader.configVersion = configVersion;
        }

        // 记录结束时间
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1717410524943L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 传播广告配置信息到广告加载器。
     *
     * @param adBaseHolder 广告数据持有对象。
     * @param s            日志中输出的字符串。
     */
    public void propagateToLoaders(AdBaseHolder adBaseHolder, String s) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configVersion
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);
        // A null holder gives an empty walk, and loaders with a null ad source are skipped because
        // equals on a null argument returns false.
        AdLoader curLoader = (adBaseHolder != null) ? adBaseHolder.headLoader : null;
        // 遍历广告加载器链表
        while (curLoader != null) {
            // 获取广告加载器的来源类型
            String defaultAd = (curLoader.getAdSource() != null) ? curLoader.getAdSource().getUnitId() : null;
            // 如果来源类型匹配，则设置加载器的键值和配置版本号
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(defaultAd)) {
                // Before any bindLoader match, loaderKey is still null, so null is what matching
                // loaders receive here.
                curLoader.loaderKey = loaderKey;
                curLoader.configVersion = configVersion;
            }
            // 移动到下一个加载器
            curLoader = curLoader.getNextLoader();
        }

        // 记录结束时间
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1717410524943L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
