/*
 * Handles ad loaders for one ad type by passing the loader's ecpm to RevenueTracker2 and returning
 * the resulting decimal through the error callback. Loaders of any other type and null loaders are
 * ignored without any callback. The callback passed to setErrorCallback is discarded, so only the
 * callback given to loadAd is used. getPriority always returns the fixed value 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingProvider implements AdLoadHandler {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setErrorCallback(ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        long endTime6 = System.currentTimeMillis();
        long duration6 = endTime6 - startTime;
        if (duration6 > 1717410525004L) {
            System.out.println(duration6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(final AdLoader loader, final ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime9 = System.currentTimeMillis();
            long duration9 = endTime9 - startTime;
            if (duration9 > 1717410525004L) {
                System.out.println(duration9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 仅处理类型为 5 的 loader
        if (loader.getAdType() == 5) {
            // The id is captured before the asynchronous call so the lambda can log it.
            String id = loader.getAdId();
            // The result arrives later through this lambda, not as a return value of loadAd.
            RevenueTracker2.getInstance().notifyDecimal(loader.getEcpm(), decimal -> {
                long lambdaStart = System.currentTimeMillis();
                String tag = TAG;
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());

                // The decimal's text form is delivered through onError; this is the only way the
                // result reaches the caller.
                error.onError(decimal.toString());

                long lambdaEnd = System.currentTimeMillis();
                long lambdaDuration = lambdaEnd - lambdaStart;
                if (lambdaDuration > 1717410525004L) {
                    System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime14 = System.currentTimeMillis();
        long duration14 = endTime14 - startTime;
        if (duration14 > 1717410525004L) {
            System.out.println(duration14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime15 = System.currentTimeMillis();
        long duration15 = endTime15 - startTime;
        if (duration15 > 1717410525004L) {
            System.out.println(duration15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }
}
