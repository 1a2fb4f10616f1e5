package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * The play page of one Kuaishou drama made by [DramaKSLoader.createContentPage]; an empty fragment when
 * the SDK made no page.
 */
class ContentPageHolder(private val contentPage: KsContentPage?) : GZKsContentPage.PageHolder {
    override val fragment: Fragment by lazy { contentPage?.fragment ?: Fragment() }
}
