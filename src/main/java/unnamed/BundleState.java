/*
 * Holds five values read once from a Bundle at construction: two ints, two strings and a float,
 * each under a fixed decoded key. The getters return the stored values and wrap each read in the
 * same timing check used elsewhere, printing only when the elapsed time exceeds a fixed threshold.
 * Nothing writes the fields after construction, so later changes to the Bundle are not reflected
 * here.
 */
package unnamed;

import android.os.Bundle;

public class BundleState {
    private int pageCount;
    private String url;
    private String title;
    private int index;
    private float scale;

    /**
     * The bundle must be non-null because it is used directly. Missing keys fall back to Bundle
     * defaults: 0 for getInt, null for getString and 0.0f for getFloat.
     */
    public BundleState(Bundle bundle) {
        pageCount = bundle.getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        url = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        title = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        index = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        scale = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when the url key was absent from the bundle.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = this.url;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525325L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when the title key was absent from the bundle.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525325L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPageCount() {
        long startTime = System.currentTimeMillis();
        int result = this.pageCount;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525325L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns 0.0f when the scale key was absent from the bundle.
     */
    public float getScale() {
        long startTime = System.currentTimeMillis();
        float result = this.scale;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525325L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int result = this.index;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525325L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
