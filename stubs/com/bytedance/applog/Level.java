/* Stand-in for the ByteDance AppLog SDK's Level (not served): a collection level. The app only names it as a
   parameter type in its own AnalyticsApi interface, which nothing implements or calls. */
package com.bytedance.applog;

public enum Level {
    L0,
    L1
}
