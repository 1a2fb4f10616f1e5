package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** The Kuaishou drama list page; an empty fragment when the SDK made no page. */
class TubePageHolder(private val tubePage: KsTubePage?) : GZKsContentPage.PageHolder {
    override val fragment: Fragment by lazy { tubePage?.fragment ?: Fragment() }
}
