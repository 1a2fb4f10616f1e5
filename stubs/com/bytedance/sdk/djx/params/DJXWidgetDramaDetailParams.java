/* Stand-in for the Pangle short-drama SDK's DJXWidgetDramaDetailParams (not served): which drama and episode the
 * detail widget opens, and where to start. */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public final class DJXWidgetDramaDetailParams {

    public enum DJXDramaEnterFrom {
        DEFAULT
    }

    private final long id;
    private final int index;
    private final DJXDramaDetailConfig detailConfig;
    private int currentDuration;

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig detailConfig) {
        this.id = id;
        this.index = index;
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaDetailParams(id, index, detailConfig);
    }

    /** Where the user came from; the stand-in opens the same way from everywhere. */
    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        return this;
    }

    /** Where to start in the first episode (ms). */
    public DJXWidgetDramaDetailParams currentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
        return this;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public DJXDramaDetailConfig getDetailConfig() {
        return detailConfig;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }
}
