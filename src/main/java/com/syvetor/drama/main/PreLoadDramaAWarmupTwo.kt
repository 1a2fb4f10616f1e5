/*
 * When isWhite is true, issues three ACompareLoadCenter.loadDirect requests for the given
 * activity, one per decoded ad id, in order. A false flag skips everything.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.StringDecoder

class PreLoadDramaAWarmupTwo(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(isWhite: Boolean, isNewUser: Int) {
        if (isWhite) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Each let passes its decoded id straight to loadDirect, and this class differs from
            // the other warmups only in making three requests.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).let { adId ->
                ACompareLoadCenter.get().loadDirect(adId, activity)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).let { adId ->
                ACompareLoadCenter.get().loadDirect(adId, activity)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).let { adId ->
                ACompareLoadCenter.get().loadDirect(adId, activity)
            }
        }
    }
}
