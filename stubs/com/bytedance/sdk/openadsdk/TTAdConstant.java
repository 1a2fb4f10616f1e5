/* Stand-in for the Pangle (CSJ) ad SDK's TTAdConstant (not served): the show scenes of full-screen videos. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
