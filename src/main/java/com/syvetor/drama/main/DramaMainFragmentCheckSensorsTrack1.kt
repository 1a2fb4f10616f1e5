package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker

class DramaMainFragmentCheckSensorsTrack1 : (String) -> Unit {
    override fun invoke(path: String) {
        if (path == DramaRouterPath.sensorsTrackPath()) {
            AnalyticsTracker.trackActivity()
        }
    }
}
