/* Stand-in for the ByteDance AppLog SDK's InitConfig (not served). AppLog's start options.
   The app only names it as a type in its own AnalyticsApi interface, which nothing implements or calls,
   so it has no members. */
package com.bytedance.applog;

public class InitConfig {
}
