package com.talratra.guang.content.base.model;

/** The app's keys on one content platform (from the content key config). */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;

    public ContentPlatformKey() {
    }
}
