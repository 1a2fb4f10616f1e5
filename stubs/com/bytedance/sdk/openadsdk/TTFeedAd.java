/* Stand-in for the Pangle (CSJ) ad SDK's TTFeedAd (not served): a feed ad is a native ad. */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
