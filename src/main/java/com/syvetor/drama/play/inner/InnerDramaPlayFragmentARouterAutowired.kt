/*
 * Implements ARouter's ISyringe for InnerDramaPlayFragment. inject looks up the
 * SerializationService, casts the target, then copies five argument values into the fragment's
 * fields.
 */
package com.syvetor.drama.play.inner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * Fills the fragment's autowired fields from its arguments bundle; a missing key keeps the field's
 * current value.
 */
class `InnerDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if the target is not an InnerDramaPlayFragment.
        target as InnerDramaPlayFragment
        // The arguments bundle must be set before injection, or the non-null assertion throws.
        target.dramaId = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.dramaId)
        target.moduleName = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.moduleName)
        // moduleOrder is read with getInt, so the argument must be stored as an int.
        target.moduleOrder = target.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.moduleOrder)
        target.searchKeywords = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.searchKeywords)
        target.continueEntrance = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.continueEntrance)
    }
}
