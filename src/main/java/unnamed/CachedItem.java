/*
 * Holds an AdPositionInfo together with its module label as key and its creation time in epoch
 * milliseconds.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 缓存项实体类
 */
public class CachedItem {

    // 创建时间（时间戳）
    private final long createdAt;
    // 缓存键
    private final String key;
    // 位置信息对象
    public final AdPositionInfo item;

    private CachedItem(AdPositionInfo positionInfo, long createdAt) {
        this.createdAt = createdAt;
        // The key is read once, so later label changes on the info object do not change it.
        this.key = positionInfo.getModuleLabel();
        this.item = positionInfo;
    }

    /**
     * 创建缓存项
     */
    public static CachedItem create(AdPositionInfo info) {
        // Null info, or a null or empty module label, yields null instead of an item, so callers
        // must check the result.
        if (info == null) {
            return null;
        }
        if (TextUtils.isEmpty(info.getModuleLabel())) {
            return null;
        }
        return new CachedItem(info, System.currentTimeMillis());
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getKey() {
        return key;
    }
}
