/*
 * Position-level ad loader that builds its log tag and position id in the constructor and passes
 * the id to the inherited loader manager. Loading is delegated to a PositionAdLoader2 dispatcher
 * that shares this node's config and source.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdGroupNode extends BaseAdPositionLoader {
    public final String adUnitId;
    public PositionConfigBean positionConfig;
    public CacheOptions adSource;

    public AdGroupNode(CacheOptions adSource, PositionConfigBean positionConfig) {
        super(adSource, positionConfig);
        // positionName is inherited and is read right after the super constructor returns, so it
        // must be set by then.
        this.adUnitId = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName;
        this.adSource = adSource;
        this.positionConfig = positionConfig;
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        loaderManager.setPositionId(positionId);
        // isReadyToShow() is evaluated once, here, so the dispatcher gets only its value at
        // construction time.
        dispatcher = new PositionAdLoader2(this, positionConfig, adSource, isReadyToShow());
    }

    @Override
    public boolean hasPendingRequest() {
        // True when there is no usable config, either null or empty.
        return positionConfig == null || positionConfig.isEmpty();
    }

    @Override
    public String getLogTag() {
        return this.adUnitId;
    }

    public void setTimeout(long timeout) {
        timer.setTimeout(timeout);
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        // The field and the dispatcher are updated together, so both read the same config.
        positionConfig = positionConfigBean;
        dispatcher.setPositionConfig(positionConfigBean);
    }

    @Override
    public void reportAllLoaders() {
        super.reportAllLoaders();
    }
}
