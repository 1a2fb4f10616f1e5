/*
 * Position loader that overrides the waterfall: it never reuses a cached ad, always reports ready
 * with no pending loader, and its showAd does nothing. Its constructor builds a log prefix from
 * the position name and the cache options' description. When a loader is applied, it is stored
 * under the position id; if observers are present, it is first removed without releasing resources
 * and then selected, before the parent's applyLoader runs. Successful loads are passed up only
 * when the loader is still valid; otherwise they are just logged.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader extends BiddingWaterfall {

    public PositionAdLoader(CacheOptions cacheOptions, PositionConfigBean positionConfigBean) {
        super(cacheOptions, positionConfigBean);
        // This runs after super(), so it reads the positionName the parent holds at that point;
        // the name appears twice in the prefix.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheOptions.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryUseCachedAd(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410524930L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always false: this loader never reports a cached ad as used.
        return false;
    }

    @Override
    public boolean isReadyToShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410524930L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always true, whether or not any loader has succeeded.
        return true;
    }

    @Override
    public boolean hasPendingLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410524930L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always false, so callers see no loader in flight for this position.
        return false;
    }

    @Override
    public void applyLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.infoAndWrite(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.writeLog);
        // Without observers the loader is only stored. With observers it is first removed with the
        // release flag false, then stored and selected; removal comes before storing, in that
        // order.
        if (this.observers == null) {
            recordLoader(this.positionId, adLoader);
        } else {
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoaderState(adLoader, false);
            recordLoader(this.positionId, adLoader);
            selectLoader(adLoader);
        }
        // The parent's applyLoader runs last, after this class has stored the loader under
        // positionId.
        super.applyLoader(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410524930L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410524930L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdSuccess(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a valid loader reaches the parent's success handling; an invalid one is logged at
        // info level and otherwise ignored.
        if (adLoader.isValid()) {
            super.onAdSuccess(adLoader);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410524930L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger.info(this.logTag, this.logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717410524930L) System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Thin wrapper: the boolean is passed through as removeLoaderWithLog's resource-release flag.
     */
    private void setLoaderState(AdLoader loader, boolean releaseResource) {
        removeLoaderWithLog(loader, releaseResource);
    }

    /**
     * Thin wrapper over storeLoader, keyed by position id.
     */
    private void recordLoader(String positionId, AdLoader loader) {
        storeLoader(positionId, loader);
    }
}
