/* Stand-in for the GDT ad SDK's MultiProcessFlag (not served). */
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {

    private static volatile boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean enabled) {
        multiProcess = enabled;
    }
}
