/*
 * Adapts the account service's login callback to a Kotlin lambda. Each non-null UserInfo3 is
 * serialised into the JSON key-value store and then passed on; null data and errors return without
 * invoking the lambda.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON

import org.json.JSONObject

import unnamed.JsonMmkvStore
import unnamed.LoginCallback2
import unnamed.StringDecoder
import unnamed.UserInfo3

class UserInfoCallback(val callback: ((UserInfo3?) -> Unit)?) :
    LoginCallback2 {

    override fun onSuccess(data: UserInfo3?) {
        data ?: return
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            JSONObject(JSON.toJSONString(data))
        )
        JsonMmkvStore.putValue(key)
        callback?.invoke(data)
    }

    override fun onError(message: String?) {}

}
