package com.talratra.guang.content.base.info;

/** Text size of an information feed. */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
