/*
 * Builds two content requests and turns their JSON replies into typed results. getContentKeyConfig
 * posts for an encrypted list of platform keys, decrypts it and maps each entry by platform plus
 * platform type. getContentConfig posts the channel and binds the reply to a ContentConfig,
 * sending analytics events tagged with the instance's session id on network error, on empty or
 * unmappable replies and on success. Each request gets its reply converter through parse before it
 * is returned, so callers only attach listeners and start it. update runs the key request from a
 * posted task and passes any non-null map to PlatformKeyStore.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AppLog2;
import unnamed.Constants6;
import unnamed.Converter;
import unnamed.ContentRequest;
import unnamed.Decryptor;
import unnamed.ErrorUtils;
import unnamed.PlatformKeyStore;
import unnamed.ReportUtils;
import unnamed.StringDecoder;
import unnamed.TaskPoster;

/**
 * 用于获取内容相关数据
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Session id put on analytics events and on the parsed ContentConfig. Each instance starts
     * with a fresh id. The id is read when a reply arrives, not when the request is built, so
     * calling setSessionId before the reply still takes effect.
     */
    private String mSessionId = ReportUtils.createUniqueId();
    /**
     * URL of the latest getContentConfig request, kept in a field so the parse step can log it. A
     * second call on the same instance replaces it before replies to the earlier call are logged.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Returns the application context of the context given to the constructor, not that context
     * itself.
     */
    public Context getContext() {
        // Every method here wraps its body in the same elapsed-time check. It prints only when the
        // duration passes the fixed constant and never changes the returned value.
        long currentTimeMillis = System.currentTimeMillis();
        Context context = mContext.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String localUrl = ErrorUtils.getFallbackErrorTip();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localUrl;
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is a constant string decoded again on each call.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Replaces the id used by events and configs parsed after this call; the value is stored as
     * given, including null.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取内容key配置
     */
    public ContentRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // The endpoint is resolved through getUrl. The converter below captures this local url for
        // its debug log.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A POST with one fixed header. update shows the expected use: attach a success listener,
        // then call requestData.
        ContentRequest request = newContentRequest()
                .withText(url)
                .withLimit(Request.Method.POST)
                .putHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), Constants6.maxIntText)
                .build();
        // The converter receives the raw reply, casts it to JSONObject and returns the key map.
        // convert only delegates to parseKeys.
        parse(request, new Converter() {
            public Map<String, ContentPlatformKey> parseKeys(JSONObject c) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null reply or an empty encrypted field yields null, which update treats as
                // nothing to store.
                if (c == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1717410530749L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                String platformKeysText = c.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(platformKeysText)) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1717410530749L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The field holds encrypted text; only the decrypted result is parsed as a JSON
                // array.
                String platformKeysJson = Decryptor.decrypt(platformKeysText, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AppLog2.isEnabled()) {
                    AppLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps the entries in the order they appear in the array.
                Map<String, ContentPlatformKey> keys = new LinkedHashMap<>();
                JSONArray platformKeysJsonArray = null;
                try {
                    platformKeysJsonArray = new JSONArray(platformKeysJson);
                } catch (JSONException e) {
                    AppLog2.logThrowableSilently(e);
                }
                // Text that is not a JSON array yields an empty map rather than null, so update
                // still hands it to PlatformKeyStore.
                if (platformKeysJsonArray == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1717410530749L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return keys;
                }
                // One try wraps the whole loop. A malformed ext string stops the loop at that
                // entry; entries already added are kept, and that entry and the ones after it are
                // dropped.
                try {
                    for (int i = 0; i < platformKeysJsonArray.length(); i++) {
                        JSONObject jsonObject = platformKeysJsonArray.optJSONObject(i);
                        ContentPlatformKey platformKey = new ContentPlatformKey();
                        platformKey.platform = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.platformType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The optional ext field holds a nested JSON object as a string. When it
                        // is empty, partner, web key and secure key keep their default values.
                        String platformExtJson = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(platformExtJson)) {
                            JSONObject platformExtJsonObject = new JSONObject(platformExtJson);
                            platformKey.appPartner = platformExtJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appWebKey = platformExtJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appSecureKey = platformExtJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The secure key falls back to a second ext field when the first is
                            // missing or empty.
                            if(TextUtils.isEmpty(platformKey.appSecureKey)) {
                                platformKey.appSecureKey = platformExtJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one specific platform value, the app id comes from ext and
                            // replaces the top-level one read above.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformKey.platform)) {
                                platformKey.appId = platformExtJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The map key is platform and platform type joined with no separator. For
                        // example, platform "x" with type "1" gives "x1", and so does platform
                        // "x1" with an empty type. A later entry with the same key replaces the
                        // earlier one.
                        keys.put((platformKey.platform + platformKey.platformType), platformKey);
                    }
                } catch (JSONException e) {
                    AppLog2.logThrowableSilently(e);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1717410530749L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keys;
            }

            @Override
            public Object convert(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                // A reply that is not a JSONObject fails this cast before parseKeys runs.
                Map<String, ContentPlatformKey> keys = parseKeys((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717410530749L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keys;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 获取内容配置
     */
    public ContentRequest<ContentConfig> getContentConfig(@Nullable String channel) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null channel leaves params empty, since org.json's put with a null value removes the
        // key instead of storing JSON null.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        } catch (JSONException e) {
            AppLog2.logThrowableSilently(e);
        }
        // Kept in mUrl rather than a local so parseConfig can include it in its debug log.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentRequest request = newContentRequest()
                .withText(mUrl)
                .withJson(params)
                .withErrorCallback(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure sends an event carrying the current session id.
                        long currentTimeMillis = System.currentTimeMillis();
                        Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717410530749L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        parse(request, new Converter() {
            public ContentConfig parseConfig(JSONObject c) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null reply sends an event tagged with the session id and returns null.
                if (c == null) {
                    Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1717410530749L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The org.json object is turned back into text so fastjson can bind it to
                // ContentConfig.
                String json = c.toString();
                ContentConfig contentConfig = JSON.parseObject(json, ContentConfig.class);
                // A reply fastjson cannot map also sends an event with the session id and returns
                // null.
                if (contentConfig == null) {
                    Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1717410530749L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                if (AppLog2.isEnabled()) {
                    AppLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                }
                // The session id is stamped onto the config before it is reported, so the success
                // event and the caller see the same id.
                contentConfig.setSessionId(mSessionId);
                // The success event carries the whole parsed config as its content.
                Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(contentConfig)
                        .send();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717410530749L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return contentConfig;
            }

            @Override
            public Object convert(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cast mirrors convert in the key request; parseConfig does all the work.
                ContentConfig contentConfig = parseConfig((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717410530749L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return contentConfig;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Refreshes the platform keys without a caller-held instance. The work is posted through
     * TaskPoster, and a new controller is built from the given context, so it has its own session
     * id.
     */
    public static void update(final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskPoster.postTask(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                new ContentNetworkController(context)
                        .getContentKeyConfig()
                        .setSuccessListener(new Response.Listener() {

                            public void onKeysLoaded(Map<String, ContentPlatformKey> response) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Only a null map is skipped. An empty map, from a key list that
                                // did not parse as an array, still reaches
                                // PlatformKeyStore.update.
                                if (response == null) {
                                    long l = System.currentTimeMillis() - currentTimeMillis;
                                    if (l > 1717410530748L) {
                                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }
                                // 更新数据
                                PlatformKeyStore.getInstance().update(response);
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1717410530748L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onResponse(Object response) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // The converter set in getContentKeyConfig produces the map, so
                                // this cast matches it.
                                onKeysLoaded((Map<String, ContentPlatformKey>) response);
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1717410530748L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }).requestData();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1717410530748L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410530749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
