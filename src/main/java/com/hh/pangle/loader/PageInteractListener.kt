package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands a tap on a drama of the Kuaishou list page to the app, as the app's drama item. */
class PageInteractListener(
    private val listener: GZKsContentPage.PageInteractListener?,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {
    override fun onTubeItemClick(tube: KSTubeChannelData?) {
        listener?.onItemClick(DramaKSLoader.toDramaItem(tube))
    }
}
