/*
 * Pool named after its ad source. The constructor stores the name in the inherited cacheKey, and
 * getChannelName returns it.
 */
package unnamed;

/**
 * 某一广告来源的加载池：AdCacheResolver 按来源类型各建一个，池名即来源类型
 */
public class AdChannelImpl extends AdLoaderPool2 {

    public AdChannelImpl(String channelName) {
        this.cacheKey = channelName;
    }

    @Override
    public String getChannelName() {
        return cacheKey;
    }
}
