/* Stand-in for the Sensors Analytics SDK's FragmentTrackHelper (autotrack.aop; not served in this package): the
   calls the build plugin put into Fragment lifecycle methods. A fragment that becomes visible becomes an
   $AppViewScreen event in SensorsDataAPI's memory when the start options turned screen tracking on. */
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FragmentTrackHelper {
    /** Fragments whose view exists, and whether their screen is counted as shown now. */
    private static final Map<Object, Boolean> shown = Collections.synchronizedMap(new WeakHashMap<>());

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
        shown.put(fragment, false);
    }

    public static void trackFragmentResume(Object fragment) {
        if (isVisible(fragment)) {
            screen(fragment);
        }
    }

    public static void trackFragmentPause(Object fragment) {
        shown.put(fragment, false);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible(fragment)) {
            screen(fragment);
        } else if (!isVisibleToUser) {
            shown.put(fragment, false);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden && isVisible(fragment)) {
            screen(fragment);
        } else if (hidden) {
            shown.put(fragment, false);
        }
    }

    private static boolean isVisible(Object fragment) {
        if (fragment instanceof Fragment) {
            Fragment f = (Fragment) fragment;
            return f.isResumed() && !f.isHidden() && f.getUserVisibleHint();
        }
        return true;
    }

    private static void screen(Object fragment) {
        if (Boolean.TRUE.equals(shown.put(fragment, true))) {
            return;
        }
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (!api.isAutoTrackEnabled(SensorsDataAPI.APP_VIEW_SCREEN)) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", fragment.getClass().getName());
        } catch (JSONException ignored) {
            // key is not null
        }
        api.track("$AppViewScreen", properties);
    }
}
