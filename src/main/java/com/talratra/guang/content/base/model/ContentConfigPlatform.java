package com.talratra.guang.content.base.model;

/** Content platforms a content config can name (its "platform" value). */
public enum ContentConfigPlatform {
    BAIDU("baidu"),
    CSJ_INFO("csj_info"),
    CSJ_NOVEL("csj_novel"),
    CSJ_VIDEO("csj_video"),
    KS_VIDEO("ks_video"),
    KS_SHOP("ks_shop"),
    XIAOMAN("xiaoman");

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
