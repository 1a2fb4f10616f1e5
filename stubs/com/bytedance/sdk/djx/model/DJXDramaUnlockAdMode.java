/* Stand-in for the Pangle short-drama SDK's DJXDramaUnlockAdMode (not served): MODE_SPECIFIC = the app shows the
 * unlock ad itself (IDJXDramaUnlockListener.showCustomAd). */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
