package com.talratra.guang.content.base.info;

/** Kind of one item of an information feed. */
public enum InfoType {
    INFO,
    IMAGE,
    VIDEO,
    Ad,
    UNKNOWN
}
