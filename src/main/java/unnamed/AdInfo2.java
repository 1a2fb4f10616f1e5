/*
 * A mutable record of one loaded ad: its ids, source, price, load flag and creation time, filled
 * through setters. Some getters are aliases: getAdId and getSourceId prefer the adapter unit id
 * over the ad unit id, and getEcpm and getRawPrice return the same price field as getPrice, so
 * changing one of them changes all three.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What the app's ad service tells about a loaded ad: its source, ids and price.
 */
public class AdInfo2 {

    private String adUnitId;
    private String adapterUnitId;
    private String requestId;
    private String placementName;
    private String adSource;
    private AInfoAdSourceType adSourceType;
    private String adCode;
    private String appKey;
    private String url;
    private Object type;
    private Object extraInfo;
    private int priority;
    private boolean loaded;
    private double price;
    /**
     * Set from the wall clock in milliseconds when the object is built; setTimestamp replaces it.
     */
    private long timestamp = System.currentTimeMillis();

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdapterUnitId() {
        return adapterUnitId;
    }

    public void setAdapterUnitId(String adapterUnitId) {
        this.adapterUnitId = adapterUnitId;
    }

    /** The platform's id of the ad (its ad unit). */
    public String getAdId() {
        // Falls back to adUnitId only when adapterUnitId is null, so an empty adapter id is still
        // returned. For example, adapter "a1" and unit "u1" give "a1", while adapter null and unit
        // "u1" give "u1".
        return adapterUnitId != null ? adapterUnitId : adUnitId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public AInfoAdSourceType getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(AInfoAdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Getter named with "get" rather than "is", so callers must use getLoaded.
     */
    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** The price (eCPM) of the ad. */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same stored value as getPrice, with no conversion or rounding.
     */
    public double getEcpm() {
        return price;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Delegates to getAdId, so it follows the same adapter-first rule.
     */
    public String getSourceId() {
        return getAdId();
    }

    /**
     * Also returns the price field unchanged. No raw or adjusted copy is kept apart from it.
     */
    public double getRawPrice() {
        return price;
    }
}
