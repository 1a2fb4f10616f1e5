/* Stand-in for the Pangle short-drama SDK's DJXDramaUnlockMethod (not served): how episodes get unlocked. */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
