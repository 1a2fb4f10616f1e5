package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.CollectionUtils
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    /**
     * 剧目相关数据缓存
     */
    private var dramaCache: HashMap<Int, MutableList<Drama>> = HashMap()

    private var lastResultCode: Int? = null

    private var lastCode: Int? = null

    private var cacheTimeMillis: Long = 0

    private var lastFetchTime: Long = 0

    private fun isFreshWithin(killTime: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastFetchTime > 0L && SystemClock.elapsedRealtime() - lastFetchTime <= killTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    private fun mergeItems(
        mergeResult: Long,
        id: List<String>,
        type: Int,
        s: String,
        dramaDispersedList: List<UserProfile.ActivityConfig.DramaType.SpecialIdxConfig?>?,
        dramas: List<Drama>
    ): MutableList<Drama> {
        if (dramaCache.containsKey(type)) {
            val cachedDramas = dramaCache[type]
            //根据缓存时间判断是否直接使用缓存
            if (cachedDramas != null && isCacheExpired(mergeResult, cacheTimeMillis)) {
                val result = mutableListOf<Drama>()
                cachedDramas.forEach {
                    if (!id.contains(it.getDramaId())) {
                        result.add(Drama.copyDrama(it))
                    }
                }
                return result
            }
        }

        //可以开始刷新缓存
        val formatDramas = ArrayList<Drama>()
        if (type == 0) {
            dramas.forEach {
                it.gzType = type
                if (!id.contains(it.getDramaId())) {
                    formatDramas.add(Drama.copyDrama(it))
                }
            }
        } else {
            dramas.forEach {
                it.gzType = type
                if (it.getCoverImage() == s && !id.contains(it.getDramaId())) {
                    formatDramas.add(Drama.copyDrama(it))
                }
            }
        }

        val list3 = mutableListOf<Drama>()
        val list2 = mutableListOf<Drama>()


        val hashMap = HashMap<Int, Drama>()
        for (it in formatDramas) {
            //是否是投放剧 是的话加入list3
            if (it.sourceType == SOURCE_TYPE_DELIVERED) {
                list3.add(it)
            } else {
                //是否是插入剧 是的话加入list2
                dramaDispersedList?.forEach { dispersedConfig ->
                    if (dispersedConfig != null) {
                        if (dispersedConfig.id == it.getDramaId()) {
                            list2.add(it)
                            hashMap[dispersedConfig.idx] = it
                        }
                    }
                }
            }
        }

        //移除所有插入剧和投放剧
        formatDramas.removeAll(list2)
        formatDramas.removeAll(list3)
        val keySet = CollectionUtils.sortedSetOf<Int>()
        keySet.addAll(hashMap.keys)
        keySet.iterator().forEach {
            val drama = hashMap[it]
            if (drama != null) {
                if (formatDramas.size > it) {
                    if (it > 0) {
                        formatDramas.add(it - 1, drama)
                    }
                } else {
                    formatDramas.add(drama)
                }
            }
        }

        //添加投放剧到首位
        formatDramas.addAll(0, list3)


        //缓存数据
        val cacheData = formatDramas
        dramaCache[type] = cacheData
        cacheTimeMillis = SystemClock.elapsedRealtime()

        val mutableListOf = mutableListOf<Drama>()
        cacheData.forEach {
            mutableListOf.add(Drama.copyDrama(it))
        }
        return mutableListOf
    }

    companion object {
        const val DEFAULT_TYPE = 1

        const val SOURCE_TYPE_DELIVERED = 3

        const val NO_EXPIRE = Long.MAX_VALUE

        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val sInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = sInstance

        private fun commonRequestGZdpDramaList(callback: (List<DramaInfo>) -> Unit) {
            ComponentManager.getInstance().getDramaProvider()
                .requestDramaList(AppUtils3.getRequestParam()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.size
                    callback(it)
                }
        }

        private fun onRequestError(center: DataCenter, error: VolleyError) {
            MainThreadPoster.post { handleRequestError(center) }
        }

        private fun deliverUserInfo(callback: (UserProfile.UserInfo) -> Unit, info: UserProfile.UserInfo) {
            callback(info)
        }

        private fun invokeCallback(callback: ((Int) -> Unit)?, value: Int) {
            callback?.invoke(value)
        }

        private fun onRequestFailure(callback: (String?) -> Unit, throwable: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadPoster.post { notifyFailure(callback) }
        }

        // 解析领取结果，更新余额后在主线程回调奖励文案
        private fun onEarnReceiveResponse(center: DataCenter, callback: (String?) -> Unit, response: JSONObject) {
            response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { data ->
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                // -1 表示未返回余额
                if (balance != -1.0) {
                    center.updateAccountInfo(balance, null, null, null)
                }
                center.fetchUserInfo { info ->
                    MainThreadPoster.post {
                        if (addBalance.isNaN()) {
                            callback(null)
                        } else {
                            callback(center.formatReward(info, addBalance.toString()))
                        }
                    }
                }
            }
        }
    }
}
