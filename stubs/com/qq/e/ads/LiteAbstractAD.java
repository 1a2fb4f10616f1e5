/* Stand-in for the GDT ad SDK's LiteAbstractAD (not served): the base of loaded ad objects, with the bidding calls. */
package com.qq.e.ads;

import java.util.Map;

import standin.Bid;

public abstract class LiteAbstractAD {

    protected final Bid bid;

    protected LiteAbstractAD(String posId) {
        bid = new Bid("gdt", posId);
    }

    public int getECPM() {
        return bid.getEcpm();
    }

    public String getECPMLevel() {
        return bid.getEcpmLevel();
    }

    public Map<String, Object> getExtraInfo() {
        return bid.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        bid.win(price);
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        bid.lose(price, reason, adnId);
    }
}
