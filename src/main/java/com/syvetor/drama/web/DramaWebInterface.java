/*
 * Exposes native operations to web pages in a DSBridge DWebView, each taking a JSON argument and,
 * for the asynchronous ones, a CompletionHandler that gets back a JSON string. Data requests go to
 * the DataCenter singleton, passing callback objects built from the requested count and the
 * handler; the static methods at the end take that same count and handler, trim the loaded lists
 * and complete the handler. UI requests post EventBus events, recolour the navigation bar or pass
 * touch regions to the injected container, moving to the UI thread where views are touched.
 * onCreate must run first; until then both stored fields are null.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.Drama;
import unnamed.StringDecoder;
import unnamed.JsInjectContainer;
import unnamed.WebViewLifecycle;
import unnamed.FloatWindowEvent;
import unnamed.PlayActivityHandler;
import unnamed.DramaSummary;
import unnamed.FirstHeatTypeCallback;
import unnamed.BalanceEventHandler;
import unnamed.HeatTypeCallback;
import unnamed.DramaEventHandler;
import unnamed.HistoryCallback;
import unnamed.TouchAreaReceiver;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Kept from shrinking and renaming so the bridge can still find these public methods by name at
 * run time.
 */
@Keep
public class DramaWebInterface implements WebViewLifecycle {

    /**
     * Set only by onCreate; controlMainTabMask returns early while it is null and reads its
     * original URL on the UI thread.
     */
    private DWebView dWebView;
    /**
     * Receives disabled touch areas only when it also implements TouchAreaReceiver.
     */
    private JsInjectContainer injectJSContainer;

    /**
     * The message is ignored; the handler is completed with the boolean from the DataCenter
     * refresh, serialized as JSON.
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject msg, final CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().refreshData(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean flag) {
                handler.complete(JSON.toJSONString(flag));
                return null;
            }
        });
    }

    /**
     * Same pattern as above, but the boolean comes from DataCenter's member check.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject msg, final CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().checkMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean flag) {
                handler.complete(JSON.toJSONString(flag));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject msg, final CompletionHandler<String> handler) {
        // The count defaults to 10 and the cache flag defaults to true when the keys are absent.
        int maxCount = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean useCache = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Caching maps to a keep span of Long.MAX_VALUE, otherwise 30000; an empty message gives
        // count 10 and span Long.MAX_VALUE.
        long keepValueTimeSpan = useCache ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().requestDramaListByHeatType(keepValueTimeSpan, new HeatTypeCallback(maxCount, handler));
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject msg, final CompletionHandler<String> handler) {
        // Same defaults as the heat-type request: count 10, cache flag true.
        int maxCount = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean useCache = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long keepValueTimeSpan = useCache ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(keepValueTimeSpan, new FirstHeatTypeCallback(maxCount, handler));
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject msg, final CompletionHandler<String> handler) {
        // Same defaults as the heat-type request: count 10, cache flag true.
        int maxCount = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean useCache = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long keepValueTimeSpan = useCache ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().requestDramaListHistory(keepValueTimeSpan, new HistoryCallback(maxCount, handler));
    }

    /**
     * 隐藏、显示主页蒙层
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject msg) {
        if (msg == null) return;
        if (dWebView == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        // Bridge calls arrive off the main thread, and WebView methods such as getOriginalUrl must
        // run on the UI thread.
        ThreadUtils.runOnUiThread(() -> {
            String url = dWebView.getOriginalUrl();
            final String action = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String buttonTitle = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The delay defaults to 0 and the duration defaults to 250; the duration is only
            // forwarded in the event.
            final long delay = msg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            final long duration = msg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);
            // On the main page the show or hide request becomes a DramaEventHandler event carrying
            // the page URL. Elsewhere it recolours the top activity's navigation bar instead. An
            // action matching neither string does nothing.
            if (ComponentManager.Companion.getInstance().getMainProvider().isMainPageActive()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new DramaEventHandler(true, buttonTitle, duration, url));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new DramaEventHandler(false, buttonTitle, duration, url));
                    }
                }, delay);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity activity = ActivityUtils.getTopActivity();
                    // No activity may be on top by the time the delayed task runs.
                    if (activity == null) return;
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    /**
     * h5悬浮窗状态切换通知
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject msg) {
        if (msg == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        String action = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Empty or missing actions are dropped before any state change.
        if (!TextUtils.isEmpty(action)) {
            // The float state is recorded for every non-empty action, including ones that match
            // none of the checks below.
            DramaCommonWebView.WebViewHolder.getInstance().updateFloatState(action);
            // Either of two actions posts a balance event.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                EventBus.getDefault().post(new BalanceEventHandler());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                EventBus.getDefault().post(new FloatWindowEvent());
            }
            // This action posts an event and then asks the holder to finish the play activity,
            // matched by its simple class name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                EventBus.getDefault().post(new PlayActivityHandler());
                DramaCommonWebView.WebViewHolder.getInstance().finishActivity(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    /**
     * 剧片区触摸区域禁用
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject msg) {
        if (msg == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        // Parsing happens on the bridge thread; only the handoff to the container is moved to the
        // UI thread.
        final List<DisableTouchAreaBean> itemList =
                JSON.parseArray(msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            // A null container fails the instanceof test, so nothing happens before onCreate.
            if (injectJSContainer instanceof TouchAreaReceiver) {
                ((TouchAreaReceiver) injectJSContainer).setDisableTouchAreas(itemList);
            }
        });
    }

    /**
     * Does nothing, so both fields keep their references after destroy.
     */
    @Override
    public void onDestroy(DWebView webView) {

    }

    /**
     * Stores the view and container used by the UI methods above.
     */
    @Override
    public void onCreate(DWebView webView, JsInjectContainer injectJSContainer) {
        this.dWebView = webView;
        this.injectJSContainer = injectJSContainer;
    }

    /**
     * Trims each summary in place to its first maxCount dramas; subList is a view of the original
     * list. With maxCount 10 and 15 dramas, 10 remain; with 4 dramas the list is kept as is.
     * Dramas whose id passes hasPrefix get gzdpDrama converted from gzZpDrama. The whole list is
     * then serialized. A negative maxCount makes subList throw.
     */
    public static Unit onHeatTypeLoaded(int maxCount, CompletionHandler<String> handler, List<DramaSummary> list) {
        for (DramaSummary summary : list) {
            List<Drama> temp = summary.dramas.size() > maxCount ? summary.dramas.subList(0, maxCount) : summary.dramas;
            for (Drama item : temp) {
                if (DramaUtil.instance.hasPrefix(item.getDramaId())) {
                    item.gzdpDrama = item.gzZpDrama.toDramaItem();
                }
            }
            summary.dramas = temp;
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Copies at most maxCount entries into a new list, so the input list keeps its length; the
     * Drama objects are shared, and the conversion still changes them. With maxCount 10 and 3
     * entries, all 3 are sent.
     */
    public static Unit onDramaHistoryLoaded(int maxCount, CompletionHandler<String> handler, List<Drama> list) {
        List<Drama> temp = new ArrayList<>();
        if (list.size() > maxCount) {
            temp.addAll(list.subList(0, maxCount));
        } else {
            temp.addAll(list);
        }
        for (Drama item : temp) {
            if (DramaUtil.instance.hasPrefix(item.getDramaId())) {
                item.gzdpDrama = item.gzZpDrama.toDramaItem();
            }
        }
        handler.complete(JSON.toJSONString(temp));
        return null;
    }

    /**
     * Applies the same trimming and conversion as onHeatTypeLoaded to the first-heat-type results,
     * changing the summaries in place before serializing.
     */
    public static Unit onFirstHeatTypeLoaded(int maxCount, CompletionHandler<String> handler, List<DramaSummary> list) {
        for (DramaSummary summary : list) {
            List<Drama> temp = summary.dramas.size() > maxCount ? summary.dramas.subList(0, maxCount) : summary.dramas;
            for (Drama item : temp) {
                if (DramaUtil.instance.hasPrefix(item.getDramaId())) {
                    item.gzdpDrama = item.gzZpDrama.toDramaItem();
                }
            }
            summary.dramas = temp;
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

}
