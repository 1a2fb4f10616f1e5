package com.syvetor.web.webviewcache;

/**
 * 网页请求的缓存方式（请求头里传 ordinal）
 */
public enum GZCacheType {
    /**
     * 按服务端的缓存头
     */
    NORMAL,
    /**
     * 审核模式：强制缓存
     */
    GZ_REVIEW_FORCE
}
