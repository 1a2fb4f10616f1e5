/*
 * Builds analytics events for drama playback, popups, ads and rewards, and reports them through
 * the Sensors Analytics SDK. Most public methods call buildBaseProperties with a fixed numeric
 * activity code and a state string, add their own extra properties, and then pass the JSONObject
 * to sendEvent; the rest only forward to those methods. buildBaseProperties starts from
 * buildDramaProperties, which mixes fields of the drama with user data read from the DataCenter
 * singleton's cache, so whatever that cache holds at call time shapes every event. TrackData and
 * Track51Data bundle the popup arguments into one object for reportTrack50 and reportTrack51.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务于各界面的元事件埋点上报
 */
public class DramaTracker {


    /**
     * Sends activity code 53 with only the base properties; trackDramaView and
     * trackDramaViewCumulative forward here, so all three calls produce identical event data.
     */
    public static void trackDramaPlay(Drama dramaItem, String moduleName, int moduleOrder,String searchKeywords) {
        try {
            // A JSONException thrown while building is caught below and ignored, so no event is
            // sent and the caller gets no signal; this pattern repeats in every builder method.
            JSONObject properties = buildBaseProperties(53, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * @param popButton 按钮名称
     * @param ecpm 广告返回的价格
     */
    public static void trackPopupEcpm(Drama dramaItem, String moduleName, int moduleOrder,String searchKeywords, String popName, String popButton, String ecpm) {
        // Uses code 51, the same code as trackPopupClick and reportTrack51, and adds popup name,
        // button and ecpm after the base properties. Android's JSONObject.put removes the key when
        // the value is null, so a null popName, popButton or ecpm leaves that property out of the
        // event instead of storing null.
        try {
            JSONObject properties = buildBaseProperties(51, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popButton);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 52 plus one quitState property; a null quitState means the event carries no quit-state
     * key at all.
     */
    public static void trackQuitState(Drama dramaItem, String moduleName, int moduleOrder,String searchKeywords, String quitState) {
        try {
            JSONObject properties = buildBaseProperties(52, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), quitState);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }



    /**
     * viewTime goes out unchanged as a long with no unit conversion here, so the reported unit is
     * whatever the caller measured.
     */
    public static void trackViewDuration(Drama dramaItem,String moduleName,int moduleOrder,String searchKeywords,long viewTime) {
        try {
            JSONObject properties = buildBaseProperties(4, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), viewTime);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 7 with the price and the type as two separate string properties; either one is dropped
     * from the event when it is null.
     */
    public static void trackFloatingRedpacket(Drama dramaItem,String moduleName,int moduleOrder,String searchKeywords,String floatingRedpacketType,
                                              String redpacketPrice) {
        try {
            JSONObject properties = buildBaseProperties(7, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), redpacketPrice);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Android's JSONObject rejects NaN and infinite doubles with a JSONException, so an
     * adEcpmNumber of NaN makes this method silently drop the whole event.
     */
    public static void trackAdEcpm(Drama dramaItem,String moduleName,int moduleOrder,String searchKeywords, double adEcpmNumber) {
        try {
            JSONObject properties = buildBaseProperties(9, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adEcpmNumber);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 54 with only the base properties.
     */
    public static void trackDramaContinue(Drama dramaItem,String moduleName,int moduleOrder,String searchKeywords) {
        try {
            JSONObject properties = buildBaseProperties(54, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Passes null search keywords, so the base properties end up with no keyword key rather than
     * an empty value.
     */
    public static void trackDramaStart(Drama dramaItem,String moduleName,int moduleOrder) {
        try {
            JSONObject properties = buildBaseProperties(1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName, moduleOrder,null,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * dramaItem must be non-null here: sortKey is read directly, and a NullPointerException is not
     * caught by the JSONException handler. Other methods, by contrast, turn a null drama into an
     * event without drama fields.
     */
    public static void trackDramaFavorite(Drama dramaItem, String moduleName, int moduleOrder,String searchKeywords) {
        try {
            JSONObject properties = buildBaseProperties(5, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dramaItem.sortKey);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 3 with only the base properties.
     */
    public static void trackDramaPause(Drama dramaItem,String moduleName,int moduleOrder,String searchKeywords) {
        try {
            JSONObject properties = buildBaseProperties(3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 2 with null keywords, like trackDramaStart, so no keyword property is sent.
     */
    public static void trackDramaResume(Drama dramaItem,String moduleName,int moduleOrder) {
        try {
            JSONObject properties = buildBaseProperties(2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,null,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 50 plus the popup name; trackPageShow forwards here with its page name in that slot.
     */
    public static void trackPopupShow(Drama dramaItem, String moduleName, int moduleOrder, String searchKeywords,String popName) {
        try {
            JSONObject properties = buildBaseProperties(50, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Shares code 50 with trackPopupShow and reportTrack50 and adds ecpm next to the popup name,
     * so consumers can only tell these events apart by which properties are present.
     */
    public static void trackPopupEcpmPlain(Drama dramaItem, String moduleName, int moduleOrder, String searchKeywords,String popName,String ecpm) {
        try {
            JSONObject properties = buildBaseProperties(50, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 51 with popup name and button; trackButtonClick forwards here. An empty-string button
     * is stored as "", unlike in reportTrack51, which leaves it out.
     */
    public static void trackPopupClick(Drama dramaItem, String moduleName,int moduleOrder,String searchKeywords,String popName, String popButton) {
        try {
            JSONObject properties = buildBaseProperties(51, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),popButton);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 8 with only the base properties.
     */
    public static void trackDramaShare(Drama dramaItem, String moduleName,int moduleOrder,String searchKeywords) {
        try {
            JSONObject properties = buildBaseProperties(8, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * A null bean sends just the base properties. Each award field is added only when it is not
     * -1, so -1 marks a missing award. For example, awardMovieTicket 10, awardBalance -1 and
     * awardExp 5 add two properties, ticket and experience.
     */
    public static void trackTicketBalance(Drama dramaItem, String moduleName,int moduleOrder,String searchKeywords, UserInfo2 movieTicketBalanceBean) {
        try {
            JSONObject properties = buildBaseProperties(6, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            if (movieTicketBalanceBean != null) {
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardMovieTicket);//剧票
                }

                if (movieTicketBalanceBean.awardBalance != -1) {
                    properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardBalance);//余额
                }

                if (movieTicketBalanceBean.awardExp != -1) {
                    properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardExp);//经验值
                }
            }
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }


    /**
     * Code 58 with only the base properties.
     */
    public static void trackDramaUnlock(Drama dramaItem, String moduleName,int moduleOrder,String searchKeywords) {
        try {
            JSONObject properties = buildBaseProperties(58, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }

    }

    /**
     * data must be non-null, because its fields are read before the try block can catch anything
     * but JSONException. The fields are copied into locals, then a code-51 event is built from
     * them.
     */
    public static void reportTrack51(Track51Data data) {
        try {
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            Drama dramaItem = data.dramaItem;
            String popName = data.popName;
            String ecpmString = data.ecpm;
            String popButton = data.popButton;
            boolean clickable = data.clickable;
            int moduleType = data.moduleType;

            JSONObject properties = buildBaseProperties(51, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),popName);
            // When the caller did not set ecpm after constructing Track51Data, this value is null
            // and the ecpm key is left out.
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),ecpmString);
            // TextUtils.isEmpty is true for both null and "", so an empty button text adds no
            // property here.
            if (!TextUtils.isEmpty(popButton)) {
                properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popButton);
            }
            // clickable and moduleType are primitives, so they are always sent; an unset TrackData
            // yields false and 0.
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), clickable);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleType);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same steps as reportTrack51 with code 50 and without an ecpm property; data must be
     * non-null.
     */
    public static void reportTrack50(TrackData data) {
        try {
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            Drama dramaItem = data.dramaItem;
            String popName = data.popName;
            String popButton = data.popButton;
            boolean clickable = data.clickable;
            int moduleType = data.moduleType;

            JSONObject properties = buildBaseProperties(50, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popName);
            if (!TextUtils.isEmpty(popButton)) {
                properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), popButton);
            }
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), clickable);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleType);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }


    /**
     * Code 57; trackDramaShow forwards here with null keywords.
     */
    public static void trackDramaExposure(Drama dramaItem,String moduleName,int moduleOrder,String searchKeywords) {
        try {
            JSONObject properties = buildBaseProperties(57, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /** A drama shown in a list (the exposure event). */
    public static void trackDramaShow(Drama dramaItem, String moduleName, int moduleOrder) {
        trackDramaExposure(dramaItem, moduleName, moduleOrder, null);
    }

    /** A drama being watched (the play event). */
    public static void trackDramaView(Drama dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        trackDramaPlay(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    /** A drama clicked in a list: the drama starts. */
    public static void trackDramaClick(Drama dramaItem, String moduleName, int moduleOrder) {
        trackDramaStart(dramaItem, moduleName, moduleOrder);
    }

    /** A page (or popup) shown over a drama. */
    public static void trackPageShow(Drama dramaItem, String moduleName, int moduleOrder, String searchKeywords, String pageName) {
        trackPopupShow(dramaItem, moduleName, moduleOrder, searchKeywords, pageName);
    }

    /** A button of a page (or popup) clicked. */
    public static void trackButtonClick(Drama dramaItem, String moduleName, int moduleOrder, String searchKeywords, String pageName, String button) {
        trackPopupClick(dramaItem, moduleName, moduleOrder, searchKeywords, pageName, button);
    }

    /** The current episode has been watched to the end. */
    public static void trackDramaViewFinish(Drama dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // Code 55 with only the base properties.
        try {
            JSONObject properties = buildBaseProperties(55, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /** One more episode of the drama watched: counted as a play. */
    public static void trackDramaViewCumulative(Drama dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        trackDramaPlay(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    /**
     * Code 59 with only the base properties.
     */
    public static void trackDramaSkip(Drama dramaItem, String moduleName, int moduleOrder,String searchKeywords) {
        try {
            JSONObject properties = buildBaseProperties(59, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackDramaReward(Drama dramaItem, String moduleName, int moduleOrder,String searchKeywords) {

        try {
            // Code 56 with only the base properties.
            JSONObject properties = buildBaseProperties(56, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moduleName,moduleOrder,searchKeywords,dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 构建所有事件通用参数
     */
    private static JSONObject buildBaseProperties(int activityStateValue,
                                                  String activityState,
                                                  String moduleName,
                                                  int moduleOrder,
                                                  String searchKeywords,
                                                  Drama drama) throws JSONException {
        // Drama properties are put first and the common keys after them; because JSONObject.put
        // replaces an existing mapping, a key set here would overwrite the same key from
        // buildDramaProperties.
        JSONObject properties = buildDramaProperties(drama);
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), activityState);
        // Both the state string and its numeric code are stored, so every event carries the code
        // that its caller picked.
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), activityStateValue);

        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),moduleName);
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),moduleOrder);
        // A null searchKeywords removes this key instead of storing null, so events from
        // trackDramaStart and trackDramaResume have no keyword property.
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),searchKeywords);
        return properties;
    }

    /**
     * 构建剧集相关参数
     */
    private static JSONObject buildDramaProperties(Drama drama) throws JSONException {
        JSONObject properties = new JSONObject();
        // A null drama returns an empty object before DataCenter is consulted, so such events also
        // lack user balance, level and withdraw-guide data, not only the drama fields.
        if (drama == null) {
            return properties;
        }
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(drama.getDramaId()));
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), drama.getName());
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), drama.getTitle());
        // The cover image is added only when the drama's gzdpDrama field is non-null.
        if (drama.gzdpDrama != null) {
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), drama.getCoverImage());
        }
        properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), drama.getCurrentNo());
        // 按剧集来源类型上报
        if (drama.sourceType == 1) {
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (drama.sourceType == 2) {
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (drama.sourceType == 3) {
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        DataCenter.Companion companion = DataCenter.Companion;
        // getDramaIndexByCache may return null; the whole user block below is then skipped.
        UserProfile cache = companion.getInstance().getDramaIndexByCache();
        if (cache != null) {
            //用户剧票
            int currMovieTicket = cache.currMovieTicket;
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currMovieTicket);

            // The balance is passed through NumberUtils2.formatDecimal before storing, and only
            // when balanceInfo is present.
            if(cache.balanceInfo != null){
                double balance = cache.balanceInfo.balance;
                properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), NumberUtils2.formatDecimal(balance));
            }
            if(cache.userStatisticalData != null){
                properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cache.userStatisticalData.adCount);//累计广告收益次数
                properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cache.userStatisticalData.ecpmSum);//累计广告收益
            }
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cache.userExp);
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cache.userLevel);

            // Episode counts come from the drama itself but sit inside the cache check, so a
            // missing user cache also drops these two properties.
            int finishedCount = drama.countFinishedEpisodes();
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), finishedCount);
            int maxSeen = drama.getMaxFinishedEpisode();
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxSeen);

            String localTitle = drama.localTitle;
            // localTitle is added only when it is neither null nor empty.
            if (!TextUtils.isEmpty(localTitle)) {
                properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), localTitle);
            }
        }
        // resolveLevel runs even when the cache is null; a level of 0 or below adds no property.
        int level = companion.getInstance().resolveLevel(drama);
        if (level > 0) {
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), level);
        }
        int withdrawGuideCount = companion.getInstance().getCachedWithdrawGuideCount();
        // Only a positive withdraw-guide count is reported; 0 leaves the key out.
        if (withdrawGuideCount > 0) {
            properties.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), withdrawGuideCount);
        }
        return properties;
    }

    private static void sendEvent(final JSONObject properties) {
        // Every event passes through this single track call, so events are told apart by the
        // activity code and state set in buildBaseProperties, not by separate tracking calls.
        SensorsDataAPI.sharedInstance().track(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), properties);
        // Only in debug mode is a readable copy of the properties formatted with
        // JsonUtils.formatJson, after the event has already been handed to the SDK.
        if (DebugConfig.isDebugMode()) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String text = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }


    /**
     * Adds ecpm to TrackData for reportTrack51.
     */
    public static class Track51Data extends TrackData {
        public String ecpm;

        /**
         * Copies the eight TrackData fields; ecpm does not exist in TrackData, so callers must
         * assign it after construction or the event goes out without it.
         */
        public Track51Data(TrackData data) {
            this.dramaItem = data.dramaItem;
            this.moduleName = data.moduleName;
            this.moduleOrder = data.moduleOrder;
            this.searchKeywords = data.searchKeywords;
            this.popName = data.popName;
            this.popButton = data.popButton;
            this.clickable = data.clickable;
            this.moduleType = data.moduleType;
        }
    }

    /**
     * Plain holder for popup arguments; each field is read directly by reportTrack50 and copied by
     * Track51Data's constructor.
     */
    public static class TrackData {
        public Drama dramaItem; //剧信息
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;// 搜索关键字
        public String popName;//  弹窗标题
        public String popButton;// 按钮内容
        public boolean clickable;//是否可点击
        public int moduleType;
    }

}
