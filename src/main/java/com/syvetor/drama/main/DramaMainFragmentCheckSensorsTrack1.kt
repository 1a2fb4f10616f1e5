/*
 * Callback taking a route path; it calls AnalyticsTracker3.trackActivity() only when the path
 * equals DramaRouterPath.sensorsTrackPath().
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker3

class DramaMainFragmentCheckSensorsTrack1 : (String) -> Unit {
    override fun invoke(path: String) {
        if (path == DramaRouterPath.sensorsTrackPath()) {
            AnalyticsTracker3.trackActivity()
        }
    }
}
