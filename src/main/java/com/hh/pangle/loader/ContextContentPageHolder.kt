package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * The play page of one Kuaishou drama opened from the shared tube page ([DramaKSLoader.openContentPage]);
 * an empty fragment when the SDK made no page.
 */
class ContextContentPageHolder(private val contentPage: KsContentPage?) : GZKsContentPage.PageHolder {
    override val fragment: Fragment by lazy { contentPage?.fragment ?: Fragment() }
}
