/* Stand-in for the Kuaishou tube (short drama) SDK's KSTubeParam (not served): how tube pages lock episodes and who
 * the user is. A free episode count of 0 leaves the locking to the app. */
package com.kwad.sdk.api.tube;

public final class KSTubeParam {

    private int freeEpisodeCount;
    private int unlockEpisodeCount;
    private String userId;
    private String userName;

    private KSTubeParam() {
    }

    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }

    public KSTubeParam setFreeEpisodeCount(int count) {
        freeEpisodeCount = count;
        return this;
    }

    /** How many episodes one unlock opens. */
    public KSTubeParam setUnlockEpisodeCount(int count) {
        unlockEpisodeCount = count;
        return this;
    }

    /** The plain stand-in pages have no title bar to show. */
    public KSTubeParam setShowTitleBar(boolean show) {
        return this;
    }

    public KSTubeParam setUserId(String id) {
        userId = id;
        return this;
    }

    public KSTubeParam setUserName(String name) {
        userName = name;
        return this;
    }

    /** The stand-in never shows an unlock tip dialog of its own: the app's listener runs the unlock. */
    public KSTubeParam setDisableUnLockTipDialog(boolean disable) {
        return this;
    }

    /** The stand-in tube list never opens the play page itself: a tap goes to the page interact listener. */
    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) {
        return this;
    }

    public int getFreeEpisodeCount() {
        return freeEpisodeCount;
    }

    public int getUnlockEpisodeCount() {
        return unlockEpisodeCount;
    }
}
