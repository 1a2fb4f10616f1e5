/* Stand-in for the ByteDance AppLog SDK's IDataObserver (not served). Told when AppLog's ids change.
   The app only names it as a type in its own AnalyticsApi interface, which nothing implements or calls,
   so it has no members. */
package com.bytedance.applog;

public interface IDataObserver {
}
