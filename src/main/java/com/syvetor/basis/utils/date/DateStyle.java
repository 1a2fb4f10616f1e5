/*
 * Named SimpleDateFormat patterns, each marked as usable for parsing or for output only.
 */
package com.syvetor.basis.utils.date;

/**
 * 日期格式
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd", false),
    HH_MM_SS("HH:mm:ss", false),
    /**
     * 无分隔符的时分秒，只用于输出
     */
    HH_MM_SS_MERGE("HHmmss", true);

    private final String value;
    /**
     * True only for HH_MM_SS_MERGE; for example, 09:05:07 formats as 090507.
     */
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    /**
     * SimpleDateFormat 格式串
     */
    public String getValue() {
        return value;
    }

    /**
     * 是否只用于输出（解析时不尝试）
     */
    public boolean isShowOnly() {
        return showOnly;
    }
}
