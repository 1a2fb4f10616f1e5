package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategyTask extends AdGroupNode {
    public AdStrategyTask(CacheOptions cache, PositionConfigBean configBean) {
        super(cache, configBean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldSkipLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean tempVar = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }


    @Override
    public boolean isReadyToShow() {
        long startTime = System.currentTimeMillis();
        boolean tempVar = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    @Override
    public void applyLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        if (nextNode == null) {
            addLoader(loaderList, adLoader);
        } else {
            statusLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateLoaderState(adLoader, false);
            addLoader(loaderList, adLoader);
            onLoaderAdded(adLoader);
        }
        super.applyLoader(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean tempVar = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    @Override
    public void onActivityStateChanged(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void tryShow(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!adLoader.isReady()) {
            Logger.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.tryShow(adLoader);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
