/*
 * Sends a floating red packet event to DramaTracker with the activity's drama item, module name,
 * module order, search keywords, a decoded label and the message, and ignores null messages.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTextCallback(
    val activity: DramaPlayActivity
) :((String?) -> Unit){
    override fun invoke(msg: String?) {
        if (msg != null) {
            DramaTracker.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName, // 模块名称
                activity.moduleOrder, // 模块顺序
                activity.searchKeywords, // 搜索关键词
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                msg
            )
        }
    }
}
