/*
 * Builds single-request queries that fetch a scene's configuration: one for the JuXiangWan scene
 * and one for the Xiaoman scene. Each method puts the scene id and a fixed second field into a
 * JSON body, resolves a URL through getUrl and builds a ContentRequest. It then attaches a
 * converter that turns the response JSON into a SceneConfig. Apart from the decoded strings, the
 * two methods differ only in that the JuXiangWan parser also writes the response to the Android
 * error log. Lifecycle cleanup comes from the base class.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.ContentRequest;
import unnamed.ErrorUtils;
import unnamed.Converter;
import unnamed.LogUtils;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long __cost_time__ = System.currentTimeMillis();
        // The host value is whatever ErrorUtils.getDefaultErrorTip returns at call time, read anew
        // on each call.
        String ret =  ErrorUtils. getDefaultErrorTip();
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530754L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String getFunName() {
        long __cost_time__ = System.currentTimeMillis();
        String ret =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530754L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns the built request with its parser already attached; nothing in this method executes
     * it.
     */
    public ContentRequest<SceneConfig> getJuXiangWanConfig(String sceneId){
        long __cost_time__ = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        // If a put throws, the exception is only logged and the request is still built with
        // whichever fields were added before the failure.
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),sceneId);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException ex) {
            LogUtils. logException(ex);
        }
        // The url is also captured by the converter below and appears in its debug log line.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentRequest<SceneConfig> request = newContentRequest()
                .withJson(param)
                .withText(url)
                .withLimit(1)
                .build();
        // The anonymous converter's convert delegates to parseConfig, which holds all the mapping
        // logic.
        parse(request, new Converter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject json) {
                long __cost_time__ = System.currentTimeMillis();
                SceneConfig SceneConfig_ret =  parseConfig(json);
                long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
                if(__cost_time_sub__ > 1717410530753L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return SceneConfig_ret;
            }

            public SceneConfig parseConfig(JSONObject json) {
                long __cost_time__ = System.currentTimeMillis();
                // A null response yields a SceneConfig left at its defaults, with sceneId not set
                // either.
                SceneConfig config = new SceneConfig();
                if(json == null) {
                    long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
                    if(__cost_time_sub__ > 1717410530753L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return config;
                }
                // The guard avoids serializing the whole response with toString when debug logging
                // is off.
                if(LogUtils.isEnabled()){
                    LogUtils. logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                }
                // Unlike the line above, this runs on every response whether or not LogUtils is
                // enabled.
                Log.e( StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +json.toString());
                // Android's optString returns an empty string for a missing key and text for
                // non-string values, so a response lacking the ad id gives adId as an empty
                // string, never null.
                config.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id comes from the method argument, not from the response, so a
                // non-null response always carries the id that was requested.
                config.sceneId = sceneId;
                long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
                if(__cost_time_sub__ > 1717410530753L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return config;
            }
        });
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530754L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Same construction as getJuXiangWanConfig, with its own body strings and URL path and no
     * Log.e of the response.
     */
    public ContentRequest<SceneConfig> getXiaomanConfig(String sceneId){
        long __cost_time__ = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),sceneId);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException ex) {
            LogUtils. logException(ex);
        }
        // The captured url feeds the debug log in parseConfig below.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentRequest<SceneConfig> request = newContentRequest()
                .withJson(param)
                .withText(url)
                .withLimit(1)
                .build();
        parse(request, new Converter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject json) {
                long __cost_time__ = System.currentTimeMillis();
                SceneConfig SceneConfig_ret =  parseConfig(json);
                long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
                if(__cost_time_sub__ > 1717410530753L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return SceneConfig_ret;
            }

            public SceneConfig parseConfig(JSONObject json) {
                long __cost_time__ = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                // As above, a null response gives a default config with no sceneId.
                if(json == null) {
                    long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
                    if(__cost_time_sub__ > 1717410530753L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return config;
                }
                if(LogUtils.isEnabled()){
                    LogUtils. logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                }
                // Each missing key becomes an empty string through optString.
                config.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Taken from the argument so the config matches the request even if the response
                // omits it.
                config.sceneId = sceneId;
                long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
                if(__cost_time_sub__ > 1717410530753L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return config;
            }
        });
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530754L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }


    @Override
    @CallSuper
    public void destroy() {
        long __cost_time__ = System.currentTimeMillis();
        // Adds nothing beyond the base cleanup, which unregisters from the lifecycle.
        super.destroy();
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530754L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        long __cost_time__ = System.currentTimeMillis();
        // Delegating keeps the base behaviour where ON_DESTROY triggers destroy.
        super.onStateChanged(lifecycleOwner,event);
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530754L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
