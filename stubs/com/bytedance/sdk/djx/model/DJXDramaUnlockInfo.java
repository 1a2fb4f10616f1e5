/* Stand-in for the Pangle short-drama SDK's DJXDramaUnlockInfo (not served): what an unlock opens. */
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {

    private final long dramaId;
    private final int lockSet;
    private final DJXDramaUnlockMethod method;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
    }

    public long getDramaId() {
        return dramaId;
    }

    /** How many episodes the unlock opens. */
    public int getLockSet() {
        return lockSet;
    }

    public DJXDramaUnlockMethod getMethod() {
        return method;
    }
}
