/*
 * PreLoadAdCode2Handler passes this callback to UserUtil.queryNewUser when its code is not 2. It
 * loads an ad directly for the activity through ACompareLoadCenter only when show is true;
 * otherwise it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

    class PreLoadAdCode2FallbackCallback(private val activity: Activity) : (Boolean) -> Unit {
        override fun invoke(show: Boolean) {
            if (show) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.newInstance().loadDirect(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
            }
        }
    }
