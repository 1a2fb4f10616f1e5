/*
 * Sends a quit-tracking event for the current drama when the app goes to the background, passing
 * the play screen's module name, module order and search keywords; returning to the foreground
 * does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.StringDecoder
import unnamed.trackQuitState

class AppStatusListener(private val playActivity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {
    }

    override fun onBackground(activity: Activity?) {
        playActivity.dramaItem.trackQuitState(from = playActivity.moduleName, moduleOrder = playActivity.moduleOrder, keyword = playActivity.searchKeywords, virtualTheatre = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
