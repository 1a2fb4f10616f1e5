/*
 * Provides an AdBase that carries only a source key. It reports that key as its unit id, init2
 * does nothing, and canShow and canLoad answer false for every ad type. It can therefore fill a
 * place where an ad source is required while never loading or showing an ad.
 */
package unnamed;

import android.content.Context;

public class FallbackAdapter extends AdBase {

    /**
     * Returned unchanged by getUnitId; it stays null if the constructor is given null.
     */
    private String sourceKey;

    public FallbackAdapter(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    /**
     * Ignores the context and config, since nothing is ever loaded that would need them.
     */
    @Override
    public void init2(Context context, AdConfig4 config) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410524974L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow(int adType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410524974L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getUnitId() {
        long start = System.currentTimeMillis();
        String out = sourceKey;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410524974L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public boolean canLoad(int adType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410524974L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
