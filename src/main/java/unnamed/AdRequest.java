/*
 * A mutable bean filled by the caller and read by the ad service. Several differently named
 * setters all write the single positionId field, so the last one called wins. Context and activity
 * are kept in step: setActivity writes both fields, and setContext also sets activity when its
 * value is an Activity. Defaults are false or null for everything except enabled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What a caller asks the app's ad service for: the ad position, where it is shown and who hears about it.
 * The callers name the ad position in several ways (position id, content id, ad id, ...): they all set
 * the one position id of the request.
 */
public class AdRequest {

    /**
     * Written by both setContext and setActivity. getContext falls back to activity only when this
     * field is null.
     */
    private Context context;
    private Activity activity;
    private String positionId;
    private ViewGroup container;
    private AdListener adListener;
    private AdViewProvider viewProvider;
    private boolean preload;
    /**
     * The only flag that starts as true.
     */
    private boolean enabled = true;
    private boolean selected;
    private boolean rewardAd;
    private boolean dismissing;
    private boolean muted;
    private String scene;
    private String waitTime;
    private String tag;

    public Context getContext() {
        // Example: after setActivity(a) then setContext(null), context is null but activity is
        // still a, so a is returned.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
        // A context that is not an Activity, such as an application context, leaves any earlier
        // activity in place.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Passing null clears both fields.
        this.context = activity;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * setContentId, setPosId, setPosition, setAdPos, setAdPosition, setAdId and setAdKey all route
     * here. The getters getContentId, getPosId, getPosition, getAdId and getAdUnitId read the same
     * field.
     */
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getContentId() {
        return positionId;
    }

    public void setContentId(String contentId) {
        setPositionId(contentId);
    }

    public String getPosId() {
        return positionId;
    }

    public void setPosId(String posId) {
        setPositionId(posId);
    }

    public String getPosition() {
        return positionId;
    }

    public void setPosition(String position) {
        setPositionId(position);
    }

    public void setAdPos(String adPos) {
        setPositionId(adPos);
    }

    public void setAdPosition(String adPosition) {
        setPositionId(adPosition);
    }

    public String getAdId() {
        return positionId;
    }

    public void setAdId(String adId) {
        setPositionId(adId);
    }

    public void setAdKey(String adKey) {
        setPositionId(adKey);
    }

    public String getAdUnitId() {
        return positionId;
    }

    /** Short text naming the request, for logs. */
    public String getDescription() {
        // Example: position "p1" with scene "home" gives "p1/home", and with no scene gives "p1".
        // A null position with scene "home" gives "null/home" through string concatenation.
        return scene == null ? positionId : positionId + "/" + scene;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * setAdContainer and setBannerContainer both store into the single container field.
     */
    public void setAdContainer(ViewGroup container) {
        setContainer(container);
    }

    public void setBannerContainer(ViewGroup container) {
        setContainer(container);
    }

    /**
     * getListener and getAdListener return the same field.
     */
    public AdListener getListener() {
        return adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdViewProvider getViewProvider() {
        return viewProvider;
    }

    public void setViewProvider(AdViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isRewardAd() {
        return rewardAd;
    }

    public void setRewardAd(boolean rewardAd) {
        this.rewardAd = rewardAd;
    }

    public boolean getDismissing() {
        return dismissing;
    }

    public void setDismissing(boolean dismissing) {
        this.dismissing = dismissing;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getWaitTime() {
        return waitTime;
    }

    /**
     * Stored as given, with no parsing or range check.
     */
    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
