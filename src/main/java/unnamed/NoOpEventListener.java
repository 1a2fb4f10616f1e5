/*
 * Overrides ten EventReporter2 methods without reporting anything. Each method ignores its
 * arguments and only takes two wall-clock readings. It prints their difference followed by a
 * decoded suffix when that difference exceeds a fixed threshold. No state is kept between calls,
 * so the methods may be called in any order, any number of times and from any thread.
 */
package unnamed;

import java.util.Map;

public class NoOpEventListener implements EventReporter2 {

    @Override
    public void reportExposure(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        // Elapsed time is end minus start. For example, readings 1000 and 1003 give 3, which is
        // below the threshold, so nothing is printed.
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportClick(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Besides the map, this method receives an int and a String, and like the others it reads none
     * of them.
     */
    @Override
    public void reportError(int i, String s, Map<String, Object> map) {
        // The start reading is named s0 because the String parameter already uses the name s.
        long s0 = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s0 > 1717410530758L)
            System.out.println((e - s0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportClose(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportStart(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportComplete(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportSkip(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportPause(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportResume(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportShow(Map<String, Object> map) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1717410530758L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
