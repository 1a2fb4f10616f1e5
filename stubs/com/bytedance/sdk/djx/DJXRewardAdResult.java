/* Stand-in for the Pangle short-drama SDK's DJXRewardAdResult (not served): whether the unlock ad earned its reward. */
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {

    private final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public boolean isVerify() {
        return verify;
    }
}
