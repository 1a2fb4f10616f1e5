/*
 * Calls DramaWebInterface the way an H5 page would. call() takes the object the web view
 * registered as "_dsbridge", invokes its call(String, String) by reflection with a method name and
 * JSON arguments, and idles the main looper. The member test reads the reply from the last
 * evaluated JavaScript, which invokes the "_dscbstub" callback. The touch test dispatches events
 * into DramaOverallWebView. The category test calls the static load handlers directly, using a
 * CompletionHandler that records every answer.
 */
package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Backend;
import com.syvetor.web.view.QuanWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DisplayUtil;
import unnamed.Drama;
import unnamed.DramaSummary;
import unnamed.StringDecoder;
import wendu.dsbridge.CompletionHandler;

/** JS bridge for H5 pages: a page calls DramaWebInterface through the web view's DSBridge. */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {
    @After
    public void tearDown() throws Exception {
        // Backend's faked answers and settings are reset after each test.
        Backend.restore();
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** What the page's window._dsbridge.call(method, args) returns. */
    private static String call(QuanWebView web, String method, JSONObject args) throws Exception {
        // Robolectric's shadow returns the object registered under that JavaScript interface name.
        Object bridge = Shadows.shadowOf(web.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the reflective call go through even when the bridge's class itself is
        // not public.
        call.setAccessible(true);
        // The arguments are a JSON object string with "data" and, optionally, "_dscbstub", which
        // names the page callback for the reply.
        String ret = (String) call.invoke(bridge, method, args.toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ret;
    }

    @Test
    public void pageAsksWhetherTheUserIsAMember() throws Exception {
        // A memberInfo that is present, even though empty, is expected to produce "true"; the
        // second answer leaves memberInfo out and expects "false".
        Backend.answer("{\"userMode\":\"lottery\",\"configInfo\":{},\"memberInfo\":{}}");
        QuanWebView web = new QuanWebView(activity);
        call(web, "isMemberUser", new JSONObject().put("data", new JSONObject()).put("_dscbstub", "onMember"));
        String js = Shadows.shadowOf(web.getWebView()).getLastEvaluatedJavascript();
        // The quotes are escaped because the reply JSON is embedded as a string literal inside the
        // generated JavaScript call.
        assertTrue(js, js.startsWith("try{onMember(") && js.contains("\\\"data\\\":\\\"true\\\""));

        Backend.answer("{\"userMode\":\"lottery\",\"configInfo\":{}}");
        // A new callback name lets the check tell the second reply apart from the first.
        call(web, "isMemberUser", new JSONObject().put("data", new JSONObject()).put("_dscbstub", "onMember2"));
        js = Shadows.shadowOf(web.getWebView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("try{onMember2(") && js.contains("\\\"data\\\":\\\"false\\\""));
    }

    private static boolean touch(ViewGroup view, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        try {
            return view.dispatchTouchEvent(e);
        } finally {
            // Recycling in finally returns the event to the pool even when dispatch throws.
            e.recycle();
        }
    }

    /** The H5 float window passes a touch on only when it goes down inside an area the page reported. */
    @Test
    public void floatWindowLetsTouchesThroughOnlyInsideTheAreasThePageReports() throws Exception {
        Backend.answer("{\"userMode\":\"lottery\"}");
        DramaOverallWebView overall = new DramaOverallWebView(activity);
        // The listener consumes everything, so dispatchTouchEvent returns true exactly when the
        // window passes the event through to its touch handling.
        overall.setOnTouchListener((v, e) -> true);
        // The asserts expect 60dp to fall inside the reported rectangle (x 10, y 10, w 100, h 100)
        // and 300dp to fall outside it.
        float inside = DisplayUtil.dp2px(60f);
        float outside = DisplayUtil.dp2px(300f);
        assertFalse("nothing reported yet", touch(overall, MotionEvent.ACTION_DOWN, inside, inside));

        QuanWebView web = overall.findViewById(R.id.quan_web_view);
        JSONArray areas = new JSONArray().put(new JSONObject().put("x", 10).put("y", 10).put("w", 100).put("h", 100));
        // The areas array is sent as a string value under a key produced by StringDecoder.
        JSONObject msg = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), areas.toString());
        // No "_dscbstub" is given, so no reply callback is expected.
        call(web, "videoDisableTouchArea", new JSONObject().put("data", msg));

        assertTrue(touch(overall, MotionEvent.ACTION_DOWN, inside, inside));
        // The move lands outside the area but still passes, because the gesture went down inside.
        assertTrue("the gesture stays passed once it started inside", touch(overall, MotionEvent.ACTION_MOVE, outside, outside));
        // This down has x outside the area, so it is blocked, and the move that follows is blocked
        // too, even though it lands inside.
        assertFalse(touch(overall, MotionEvent.ACTION_DOWN, outside, inside));
        assertFalse(touch(overall, MotionEvent.ACTION_MOVE, inside, inside));
    }

    /** The page gets each category's own-source dramas in the page's form, also when a category is short. */
    @Test
    public void categoriesWithinTheMaxCountGiveThePageConvertedDramas() {
        List<String> answers = new ArrayList<>();
        CompletionHandler<String> page = new CompletionHandler<String>() {
            @Override public void complete(String retValue) { answers.add(retValue); }
            @Override public void complete() { }
            @Override public void setProgressData(String value) { }
        };
        // There is one category, type 1, holding a single gzZPDrama with id z1 and the name "One".
        String summaries = "[{\"type\":1,\"dramas\":[{\"gzZPDrama\":{\"dramaId\":\"z1\",\"dramaName\":\"One\"}}]}]";
        // A max count of 10 against one drama makes the category short, and both handlers must
        // still answer.
        DramaWebInterface.onHeatTypeLoaded(10, page, JSON.parseArray(summaries, DramaSummary.class));
        DramaWebInterface.onFirstHeatTypeLoaded(10, page, JSON.parseArray(summaries, DramaSummary.class));
        for (String answer : answers) {
            // Each answer must carry the drama converted to the page's gzdpDrama form, with
            // dramaName appearing as title.
            Drama drama = JSON.parseArray(answer, DramaSummary.class).get(0).dramas.get(0);
            assertNotNull(answer, drama.gzdpDrama);
            assertEquals("One", drama.gzdpDrama.title);
        }
        // Each handler answers exactly once, so there are two answers in all.
        assertEquals(2, answers.size());
    }
}
