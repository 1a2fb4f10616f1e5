/*
 * Plain public fields describing the loaded ad of one ad position. Only price, token and url have
 * getters.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 一个广告位里已加载好的那条广告的信息（AdRequestManager2.getLoaderInfo 给出）
 */
public class AdConfig3 {

    /** 广告位 code */
    public String code;
    public AdSourceType sourceType;
    public double price;
    /** 广告来源名 */
    public String token;
    /** 广告 id */
    public String url;

    public double getPrice() {
        return price;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
