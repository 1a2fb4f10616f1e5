/* Stand-in for Umeng APM's UMCrashCallback (com.umeng.umcrash; the served AAR needs its native crash library):
   supplies extra text that goes with a crash report. */
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
