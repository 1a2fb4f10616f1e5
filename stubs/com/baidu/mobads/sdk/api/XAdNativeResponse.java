/* Stand-in for the Baidu ad SDK's XAdNativeResponse (not served): the NativeResponse the native manager hands back. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.AdStandIns;
import standin.Bid;

public class XAdNativeResponse implements NativeResponse {

    /** The style the stand-in ad is drawn in: a plain text card (no video). */
    private static final int STYLE_TEXT_CARD = 1;

    private final Bid bid;
    private int impressions;

    XAdNativeResponse(String adPlaceId) {
        bid = new Bid("baidu", adPlaceId);
    }

    /** Fetches the video ahead of showing; the plain ad has no video to fetch, so it is ready at once. */
    public void preloadVideoMaterial() {
        // Nothing to fetch.
    }

    /**
     * The getters below return fixed values for one plain text card, not a served ad's material.
     */
    @Override
    public String getTitle() {
        return "Stand-in ad";
    }

    @Override
    public String getDesc() {
        return "A plain ad of the Baidu stand-in";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBrandName() {
        return "Baidu stand-in";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return STYLE_TEXT_CARD;
    }

    @Override
    public void recordImpression(View view) {
        impressions++;
        bid.getExtraInfo().put("impressions", impressions);
    }

    /**
     * Clicks on either list only call onAdClick; no landing page or download starts, and
     * onAdUnionClick never fires.
     */
    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        if (container != null) {
            AdStandIns.whenShown(container, listener::onADExposed);
        }
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(bid.getEcpm());
    }

    @Override
    public void biddingSuccess(String secondPrice, HashMap<String, Object> params) {
        bid.win(parsePrice(secondPrice));
    }

    @Override
    public void biddingFail(String winPrice, HashMap<String, Object> params) {
        bid.lose(parsePrice(winPrice), 0, params == null ? null : String.valueOf(params.get("adn")));
    }

    /**
     * Bid prices are cut to whole numbers here, so "12.9" gives 12, and a null or unparsable price
     * gives 0.
     */
    static int parsePrice(String price) {
        try {
            return price == null ? 0 : (int) Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
