package com.hh.pangle.loader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * The ad page the drama SDK's custom-ad unlock waits for, for episodes the app lets through without an ad:
 * it comes up over the player, reports itself shown and its reward earned, and closes.
 */
class TTRewardActivity : Activity() {

    companion object {
        private var onShown: (() -> Unit)? = null
        private var onRewarded: (() -> Unit)? = null

        @JvmStatic
        fun start(onShown: () -> Unit, onRewarded: () -> Unit) {
            this.onShown = onShown
            this.onRewarded = onRewarded
            val context: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            val intent = Intent(context, TTRewardActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shown = onShown
        val rewarded = onRewarded
        onShown = null
        onRewarded = null
        shown?.invoke()
        rewarded?.invoke()
        finish()
    }
}
