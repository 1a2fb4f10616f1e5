/* Stand-in for the ByteDance AppLog SDK's ViewExposureManager (not served). Watches views for exposure events.
   The app only names it as a type in its own AnalyticsApi interface, which nothing implements or calls,
   so it has no members. */
package com.bytedance.applog.exposure;

public class ViewExposureManager {
}
