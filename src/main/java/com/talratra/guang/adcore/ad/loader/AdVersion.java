/*
 * Pairs each ad platform with a fixed target version, held as an integer code and a dotted version
 * string and read through two getters.
 */
package com.talratra.guang.adcore.ad.loader;

/** The ad-source module version this ad core targets, per platform. */
public enum AdVersion {
    /**
     * Every constant here carries code 1 and name "1.0.0".
     */
    CSJ(1, "1.0.0"),
    GDT(1, "1.0.0"),
    KuaiShou(1, "1.0.0"),
    BAIDU(1, "1.0.0"),
    MOBVISTA(1, "1.0.0"),
    Sigmob(1, "1.0.0"),
    Vloveplay(1, "1.0.0"),
    MUSTANG(1, "1.0.0"),
    CSJMediation(1, "1.0.0"),
    TopOn(1, "1.0.0"),
    Bingomobi(1, "1.0.0"),
    OPPO(1, "1.0.0"),
    VIVO(1, "1.0.0"),
    TANX(1, "1.0.0"),
    ZJ(1, "1.0.0"),
    METEOR(1, "1.0.0");

    /**
     * Both fields are final and set once by the constructor.
     */
    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
