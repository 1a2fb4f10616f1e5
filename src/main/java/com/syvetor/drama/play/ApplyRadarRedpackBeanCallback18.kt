/*
 * Records an ad ecpm event from a cached ad result, pairing the cache's ecpm with the activity's
 * drama item, module and search context.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTracker

class ApplyRadarRedpackBeanCallback18(private val activity: DramaPlayActivity) : Function1<ValidCache, Unit> {
  override fun invoke(cache: ValidCache) {
    DramaTracker.trackAdEcpm(activity.dramaItem,
        activity.moduleName,
        activity.moduleOrder,
        activity.searchKeywords,
        cache.ecpm
    )
  }
}
