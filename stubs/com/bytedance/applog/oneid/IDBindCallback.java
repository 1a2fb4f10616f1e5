/* Stand-in for the ByteDance AppLog SDK's IDBindCallback (not served). The result of binding user ids.
   The app only names it as a type in its own AnalyticsApi interface, which nothing implements or calls,
   so it has no members. */
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
