/*
 * Copies values from the fragment's arguments Bundle into five fields of a CSJDramaPlayFragment
 * when ARouter calls inject. Each read passes the field's current value as the default, so a
 * missing key leaves that field unchanged.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target type, and getArguments() returning
    // null makes each !! throw before any field is set.
    val substitute = target as com.syvetor.drama.play.csj.CSJDramaPlayFragment
    substitute.dramaId = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        substitute.dramaId)
    substitute.moduleName = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        substitute.moduleName)
    // moduleOrder is read with getInt, so it stays an Int; the other four fields are read as
    // strings.
    substitute.moduleOrder = substitute.getArguments()!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        substitute.moduleOrder)
    substitute.searchKeywords = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        substitute.searchKeywords)
    substitute.continueEntrance = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        substitute.continueEntrance)
  }
}
