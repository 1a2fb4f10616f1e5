package com.talratra.guang.adcore.ad.loader.config;

/** Maps a product's ad slot (productID) to the ad position id (read from JSON). */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
