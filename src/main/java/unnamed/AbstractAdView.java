/*
 * Base class for an ad whose payload has type T. Subclasses supply the content through the
 * abstract getters and loading methods, while this class holds the listener, a main-looper Handler
 * and a one-time attachment flag. attachView binds a view, then 200 ms later wraps it in a list
 * and passes it to attachViews, which clears pending handler work and runs onAttachViews only on
 * the first call. The post methods forward lifecycle events to the listener through ThreadUtils2,
 * and each does nothing when no listener is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractAdView<T> {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public T data;
    public Handler mainHandler;
    public AdEventListener2 listener;
    public AdViewHolder adInfo;

    /**
     * Set by the first attachViews call and never cleared here, so an instance attaches its views
     * at most once.
     */
    private boolean attached;
    public List<String> trackingKeys;

    public AbstractAdView(T data, @Nullable AdEventListener2 listener) {
        this.data = data;
        setListener(listener);
        // A Handler on the main looper runs its callbacks on the UI thread whichever thread built
        // this object, so the delayed attach always reaches views there.
        mainHandler = new Handler(Looper.getMainLooper());
        attached = false;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getImageUrl();

    public abstract String getIconUrl();

    public abstract String getAdSource();

    public abstract String getButtonText();

    public abstract List<String> getTrackingUrls();

    public abstract boolean isReady();

    @DrawableRes
    public abstract int getPlaceholderRes();

    public abstract View getAdView();

    public abstract void loadAd();

    /**
     * Optional metadata: these base versions return null, so callers must accept null unless a
     * subclass overrides them.
     */
    public String getAdPosition() {
        return null;
    }

    public String getAdName() {
        return null;
    }

    public String getAdSlot() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    /**
     * Puts image URL, title, button text, tracking URLs and description under five keys. A
     * JSONException is swallowed, so the returned object may hold only the keys put before the
     * failure.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrl());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTrackingUrls());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
        } catch (JSONException ignored) {

        }
        return object;
    }

    public void attachView(@NonNull ViewGroup container, @NonNull View convertView) {
        onBindView(container, convertView);
        // Attachment runs 200 ms after binding. A direct attachViews call before then removes this
        // pending callback, so that call attaches instead.
        mainHandler.postDelayed(() -> dispatchAttach(convertView, container), 200);
    }

    public void onBindView(@NonNull ViewGroup container, @NonNull View convertView) {

    }

    public void attachViews(@NonNull ViewGroup container, @NonNull List<View> convertViews) {
        // A null token removes every callback and message queued on mainHandler, including a
        // delayed dispatchAttach.
        mainHandler.removeCallbacksAndMessages(null);
        if (!attached) {
            attached = true;
            onAttachViews(container, convertViews);

        } else {
            // Repeat calls only log a warning and leave the first attachment in place.
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAttachViews(@NonNull ViewGroup container, @NonNull List<View> convertViews) {

    }

    /**
     * Wraps the one bound view in a list, so attachView ends in the same once-only path as
     * attachViews.
     */
    private void dispatchAttach(View view, ViewGroup container) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        attachViews(container, clickViews);
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * A CallbackListener gets onCancel with the label. Any other listener gets onAdStarted, and
     * the label is dropped.
     */
    private void dispatchResult(CodeLabel label) {
        if (listener != null) {
            if (listener instanceof CallbackListener) {
                ((CallbackListener) listener).onCancel(label);
            } else {
                listener.onAdStarted();
            }
        }
    }

    private void dispatchLoad() {
        if (listener != null) {
            listener.onAdCompleted();
        }
    }

    private void dispatchClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void setListener(@Nullable AdEventListener2 listener) {
        this.listener = listener;
    }

    @Nullable
    public AdEventListener2 getListener() {
        return listener;
    }

    /**
     * Returns null here, so callers must handle a missing container unless a subclass overrides
     * this.
     */
    public ViewGroup obtainContainer(ViewGroup customizeViewContainer) {
        return null;
    }

    public void postResult(CodeLabel label) {
        // The listener field is read only when the dispatch runs, so a listener set before then is
        // the one notified. All four post methods pass false.
        ThreadUtils2.runOnMainThreadMaybeDeferred(() -> dispatchResult(label), false);
    }

    public void postClicked() {
        ThreadUtils2.runOnMainThreadMaybeDeferred(() -> dispatchClicked(), false);
    }

    public void postReady() {
        ThreadUtils2.runOnMainThreadMaybeDeferred(() -> dispatchLoad(), false);
    }

    public void postClosed() {
        ThreadUtils2.runOnMainThreadMaybeDeferred(() -> dispatchClosed(), false);
    }

    /**
     * The id comes from the app's resources and serves as the view-tag key for the rendered native
     * ad.
     */
    public int getRenderTagId() {
        return R.id.tag_native_render;
    }

    public void setAdInfo(AdViewHolder adInfo) {
        this.adInfo = adInfo;
    }
}
