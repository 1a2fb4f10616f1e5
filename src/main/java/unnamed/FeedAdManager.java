/*
 * Places inline ads into a FeedAdContainerView from JSON requests and keeps one AdComponent per ad
 * id, so repeated loads of an id reuse the same component. loadAd creates or reuses the component,
 * attaches a listener and starts loading. The listener reports each event to the callback as a
 * JSON string. Once the ad has loaded, it moves the ad's container into the container view and
 * reports the container's measured size. updateAdPosition, pauseAd, resumeAd and updateVisibility
 * find the component by id in the shared maps, and destroy sets a flag that several of these paths
 * check so they return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {

    private static final String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    private FeedAdContainerView containerView;
    private Activity activity;
    /**
     * One component per ad id, filled by loadAd and emptied by destroy; pause, resume, position
     * and visibility calls act only on ids found here.
     */
    private HashMap<String, AdComponent> holders = new HashMap<>();
    /**
     * Per ad id, whether the current load has finished: loadAd resets the entry to false and
     * onAdLoaded sets it to true, and updateAdPosition moves only ids whose entry is true.
     */
    private HashMap<String, Boolean> shownMap = new HashMap<>();
    /**
     * Last overlay flag received for each id through updateAdPosition; showing a container falls
     * back to false when the id has no entry.
     */
    private HashMap<String, Boolean> overlayMap = new HashMap<>();
    /**
     * Window offset of the container view, read once in the constructor and added to every
     * position from updateAdPosition; it is not read again if the container later moves.
     */
    private final int[] location;
    private boolean destroyed;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.containerView = container;
        this.activity = activity;
        this.location = new int[]{0, 0};
        containerView.getLocationInWindow(location);
    }

    public void updateAdPosition(JSONObject group) {
        if (group == null) {
            return;
        }
        // Left and top arrive in dp and are converted to px here; the window offset is added when
        // the layout is updated.
        int left = (int) DisplayUtil.dp2px((float) group.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = (int) DisplayUtil.dp2px((float) group.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = group.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean overlay = group.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needBlur = group.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The flag is stored even when the ad is not yet shown, so a later onAdShowed or
        // updateVisibility uses it.
        overlayMap.put(adId, overlay);
        AdComponent holder = holders.get(adId);
        // Only an ad whose load has completed is moved, because the container is added to the
        // container view in onAdLoaded.
        if (holder != null && Boolean.TRUE.equals(shownMap.get(adId))) {
            if (destroyed) {
                return;
            }
            AdRequest request = holder.getRequest();
            if (request != null) {
                ViewGroup view = request.getContainer();
                if (view != null) {
                    // Example: if top converts to 50 px and location is {0, 120}, the container is
                    // placed at y = 170.
                    containerView.updateAdLayout(view, left + location[0], top + location[1], overlay, needBlur);
                }
            }
        }
    }

    public boolean pauseAd(JSONObject item) {
        if (item == null) {
            return false;
        }
        String adId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns true only when the item names a non-empty id that has a component; otherwise
        // nothing is paused.
        if (!TextUtils.isEmpty(adId)) {
            AdComponent holder = holders.get(adId);
            if (holder != null) {
                holder.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    public boolean resumeAd(JSONObject item) {
        if (item == null) {
            return false;
        }
        String adId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same lookup as pauseAd: true only for a non-empty id that has a component.
        if (!TextUtils.isEmpty(adId)) {
            AdComponent holder = holders.get(adId);
            if (holder != null) {
                holder.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    public AdComponent loadAd(JSONObject adsData, AdCallback2 cb2) throws JSONException {
        if (adsData == null || activity == null) {
            return null;
        }
        String adId = adsData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width in dp, converted to px; a missing or zero width leaves the temporary container
        // unsized and becomes MATCH_PARENT once the ad has loaded.
        int viewWidth = (int) DisplayUtil.dp2px((float) adsData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // This object is shared by every callback of this load. Each event overwrites the status
        // under the same decoded key, and the callback gets the whole object, so size fields
        // written after loading also appear in later reports.
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        AdComponent adHolder = this.holders.get(adId);

        // Reset on every load, including a reload of an existing id, so position updates are held
        // back until this load finishes.
        shownMap.put(adId, false);

        // A component is created only for a new id; a reused component keeps its original request
        // and container.
        if (adHolder == null) {
            FrameLayout tempContainer = new FrameLayout(activity);
            if (viewWidth > 0) {
                // Setting left and right gives the unattached container a width before the
                // provider receives the request.
                tempContainer.setLeft(0);
                tempContainer.setRight(viewWidth);
            }

            AdRequest request = new AdRequest();
            request.setActivity(activity);
            request.setAdId(adId);
            request.setContainer(tempContainer);

            adHolder = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
            this.holders.put(adId, adHolder);
            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;

        }
        // Each call replaces the listener, so events of a reused component go to the newest
        // callback and JSON object.
        adHolder.setListener(new AdListener() {

            @Override
            public void onAdFailed(String adId) {
                if (destroyed) {
                    return;
                }
                try {
                    // A failure writes 2 under the decoded key; shownMap stays false for this id,
                    // so updateAdPosition does not move it.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 通知业务回调
                if (cb2 != null) {
                    cb2.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            }

            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }
                // Marked before any container work, so updateAdPosition can move the ad from here
                // on.
                shownMap.put(adId, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }

                // 通知业务回调
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (cb2 != null) {
                    cb2.call(json.toString());
                }
                // 设置容器大小
                AdComponent holder = holders.get(adId);
                if (holder != null) {
                    AdRequest request = holder.getRequest();
                    if (containerView == null) {
                        return;
                    }
                    if (request != null) {
                        ViewGroup adContainer = request.getContainer();
                        if (adContainer != null) {
                            // The request's container is handed to the container view, then
                            // emptied and sized: a viewWidth of 300 px keeps 300, while 0 gives
                            // MATCH_PARENT.
                            containerView.addAdContainer(viewWidth, adContainer);
                            adContainer.removeAllViews();
                            ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                            lp.width = viewWidth > 0 ? viewWidth : ViewGroup.LayoutParams.MATCH_PARENT;
                            adContainer.setLayoutParams(lp);
                            holder.setActivity(activity);
                            // Posted so that the height is read after the container has been
                            // attached and has had a chance to lay out.
                            adContainer.post(() -> {
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.px2dp(viewWidth));
                                    // height not known yet: wait for the next layout pass
                                    int adHeight = adContainer.getHeight();
                                    // A height of 0 means no size has been laid out yet, so the
                                    // report waits for the next global layout pass.
                                    if (adHeight <= 0) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});

                                        // Reports the width and height in dp after layout, then
                                        // removes itself through the tag, so it fires once per
                                        // registration.
                                        ViewTreeObserver.OnGlobalLayoutListener globalLayout = () -> {
                                            int h = adContainer.getHeight();
                                            try {
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.px2dp(h));
                                                // 通知回调
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;

                                                if (cb2 != null) {
                                                    cb2.call(json.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            Object object = adContainer.getTag();
                                            if (object instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) object;
                                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                                                adContainer.setTag(null);
                                            }
                                        };
                                        // A listener still waiting from an earlier load of this
                                        // container is removed first, so at most one is registered
                                        // per container; the tag is how it is found again.
                                        Object o = adContainer.getTag();
                                        if (o instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) o;
                                            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                                        }
                                        adContainer.setTag(globalLayout);

                                        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayout);

                                    } else {
                                        // The height is already known, so it is reported right
                                        // away and no listener is registered.
                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.px2dp(adHeight));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + adHeight;

                                        if (cb2 != null) {
                                            cb2.call(json.toString());
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    // A click writes 3 under the decoded key and reports the shared object.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 通知业务回调
                if (cb2 != null) {
                    cb2.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    // A close writes 4 under the decoded key and reports the shared object.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 通知业务回调
                if (cb2 != null) {
                    cb2.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShowed() {
                try {
                    // A show writes 6, reports it, and then displays the ad's container.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }

                // 通知业务回调
                if (cb2 != null) {
                    cb2.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                AdComponent holder = holders.get(adId);
                if (holder == null) {
                    return;
                }
                ViewGroup adContainer = holder.getRequest().getContainer();
                Boolean overlay = overlayMap.get(adId);
                // Uses the overlay flag from the latest updateAdPosition for this id, or false
                // when none was received.
                containerView.showAdContainer(adContainer, overlay != null ? overlay : false);
            }
        });

        adHolder.load();
        return adHolder;
    }

    /**
     * For an id with a component, shows its container again with the stored overlay flag and asks
     * the component to show; unknown ids do nothing.
     */
    public void updateVisibility(JSONObject item) {
        if (destroyed) {
            return;
        }
        if (holders == null) {
            return;
        }
        String adId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent holder = holders.get(adId);
        if (holder != null) {
            ViewGroup adContainer = holder.getRequest().getContainer();
            Boolean overlay = overlayMap.get(adId);
            containerView.showAdContainer(adContainer, overlay != null ? overlay : false);
            holder.show();
        }
    }

    public void destroy() {
        // Once set, onAdLoaded, onAdFailed, updateAdPosition and updateVisibility return early.
        // Because the map is also emptied, pauseAd and resumeAd return false afterwards.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;
        if (holders != null) {
            holders.clear();
        }
    }
}
