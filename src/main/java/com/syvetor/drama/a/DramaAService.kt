/*
 * A started service that asks AHighEcpmPool to load all ads on each start command and then stops
 * itself; binding is not supported.
 */
package com.syvetor.drama.a

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 预加载高价值 ecpm 广告位的服务
 */
class DramaAService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AHighEcpmPool.getInstance().loadAllAds()
        // stopSelf(startId) stops the service only if no newer start request has arrived since.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
