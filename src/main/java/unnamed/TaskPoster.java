/*
 * Static forwarding layer over ThreadUtils2: each method passes its runnable, and where present
 * its long argument, unchanged to one ThreadUtils2 method and adds no logic of its own. Which
 * thread runs the task, and whether it runs synchronously or later, is therefore decided entirely
 * by ThreadUtils2.
 */
package unnamed;

public final class TaskPoster {
    /**
     * j goes unchanged to postDelayedBackground, so its unit and meaning are the ones that method
     * defines.
     */
    public static void postDelayed(Runnable runnable, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postDelayedBackground(runnable, j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530758L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Forwards to postDelayedMain; whether j acts as a delay or a point in time is set by that
     * method, not by this one.
     */
    public static void postAtTime(Runnable runnable, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postDelayedMain(runnable, j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530758L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Forwards to runOnMainThread with no delay argument, so its timing relative to other queued
     * work is whatever that method provides.
     */
    public static void postAtFront(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530758L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Hands the runnable to ThreadUtils2.execute; no result or failure is reported back to the
     * caller.
     */
    public static void postTask(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530758L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
