/*
 * When the flag is true, defers work until the cold-boot service is ready, then loads the drama
 * list and acts on its first entry. A false flag does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.MainThreadPoster
import unnamed.PageRouter
import unnamed.StringDecoder

class PreLoadDramaAPlayCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            // Everything inside runs only after runWhenReady fires, so the list load never starts
            // before cold boot completes.
            ComponentManager.getAppComponent().getColdBootService().runWhenReady {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DataCenter.get().loadDramaList {
                    // Only index 0 is used; an empty list skips both the playback start and the
                    // delayed page.
                    if (it.isNotEmpty()) {
                        val data = it[0]
                        DramaPlayActivity.startDramaPlay(
                            data.dramaId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            1,
                            "",
                            activity
                        )
                        // The page opens 300 ms after startDramaPlay is called, and its path is
                        // built from a decoded prefix followed by the first drama's title.
                        MainThreadPoster.runDelayed({
                            PageRouter.open(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.title,
                                true
                            )
                        }, 300L)
                    }
                }
            }
        }
    }
}
