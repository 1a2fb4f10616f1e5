/*
 * Ad load handler that reports a price instead of loading anything. For items of ad type 6 or 4 it
 * hands the item's eCPM to RevenueTracker2. When that calls back with a price, it logs the source
 * id and the price and passes the price's text to the caller's error callback. A null item, or any
 * other type, leaves the callback untouched.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcherImpl implements AdLoadHandler {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setErrorCallback(ErrorCallback handler) {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410525004l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAd(AdLoader item, ErrorCallback callback) {
        long time = System.currentTimeMillis();
        // A null item returns at once without touching the callback.
        if (item == null) {
            long cost = System.currentTimeMillis() - time;
            if(cost > 1717410525004l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int adType = item.getAdType();
        if (adType == 6 || adType == 4) {
            // callback must be non-null for these types, because the lambda calls onError on it.
            // Whether the lambda runs before loadAd returns depends on RevenueTracker2.
            RevenueTracker2.getInstance().notifyDecimal(item.getEcpm(), price -> {
                long time2 = System.currentTimeMillis();
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSourceId());
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                // The price reaches the caller through onError as its toString text, not as a
                // number.
                callback.onError(price.toString());
                long cost2 = System.currentTimeMillis() - time2;
                if(cost2 > 1717410525004l) System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410525004l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getPriority() {
        long time = System.currentTimeMillis();
        // A fixed priority of 7, the same for every item.
        int res = 7;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410525004l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
