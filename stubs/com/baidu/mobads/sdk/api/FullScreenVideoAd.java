/* Stand-in for the Baidu ad SDK's FullScreenVideoAd (not served): the app only meets it as a bid winner or loser
 * (it loads no full-screen videos itself), so the stand-in keeps just the bidding calls. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

import standin.Bid;

public class FullScreenVideoAd {

    private final Bid bid;

    public FullScreenVideoAd(String adPlaceId) {
        bid = new Bid("baidu", adPlaceId);
    }

    public void biddingSuccess(String secondPrice, HashMap<String, Object> params) {
        bid.win(XAdNativeResponse.parsePrice(secondPrice));
    }

    public void biddingFail(String winPrice, HashMap<String, Object> params) {
        bid.lose(XAdNativeResponse.parsePrice(winPrice), 0, params == null ? null : String.valueOf(params.get("adn")));
    }
}
