package com.hh.pangle.center

import androidx.fragment.app.Fragment
import unnamed.DrawWidgetHandler

/** Hands a built draw widget to the app; its fragment is made once and then kept. */
class DrawWidgetInfoWrapper(private val info: DrawWidgetHandler.DrawWidgetInfo) : DrawWidgetHandler.DrawWidgetInfo {
    private val cached: Fragment by lazy { info.fragment() ?: Fragment() }

    override fun fragment(): Fragment = cached
}
