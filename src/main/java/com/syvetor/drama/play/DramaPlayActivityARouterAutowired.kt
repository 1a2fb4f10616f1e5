/*
 * Copies launch extras from the Intent into DramaPlayActivity's fields when ARouter injects the
 * activity. For each field, inject reads the value under a decoded key and passes the field's
 * current value as the default, so a missing extra leaves the field unchanged. String fields are
 * read from the extras Bundle only when there is one. Int fields use getIntExtra, which handles
 * missing extras itself. The serialization service is looked up first and kept in a field.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

// ARouter finds this class by the name "<activity>$$ARouter$$Autowired"
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a DramaPlayActivity; any other object makes this cast throw
        // ClassCastException before any field is touched.
        val substitute = target as DramaPlayActivity
        // With no extras Bundle, dramaId keeps its value. Otherwise getString returns the stored
        // string, or the current dramaId when the key is absent.
        substitute.dramaId = if (substitute.getIntent().getExtras() == null) substitute.dramaId else
            substitute.getIntent().getExtras()!!
                .getString(
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                    substitute.dramaId
                )
        // getIntExtra returns the current value of from when the key is absent or the Intent has
        // no extras, so no null check is needed here.
        substitute.from = substitute.getIntent()
            .getIntExtra(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                substitute.from
            )
        substitute.moduleName = if (substitute.getIntent().getExtras() == null) substitute.moduleName
        else
            substitute.getIntent().getExtras()!!
                .getString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    substitute.moduleName
                )
        substitute.moduleOrder = substitute.getIntent()
            .getIntExtra(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                substitute.moduleOrder
            )
        substitute.searchKeywords = if (substitute.getIntent().getExtras() == null) substitute.searchKeywords
        else
            substitute.getIntent().getExtras()!!
                .getString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    substitute.searchKeywords
                )
        substitute.continueEntrance = if (substitute.getIntent().getExtras() == null) substitute.continueEntrance
        else
            substitute.getIntent().getExtras()!!
                .getString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    substitute.continueEntrance
                )
        substitute.dramaSourceType = substitute.getIntent()
            .getIntExtra(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                substitute.dramaSourceType
            )
    }
}
