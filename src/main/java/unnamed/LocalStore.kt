/*
 * Persists small app values in MMKV stores fetched by name from MmkvManager, each call looking up
 * its store and doing one read or write. Most single string and flag settings go to the store
 * named by description, while counters, dates, expiry and JSON-encoded counter records go to the
 * itemId store. Drama playback progress is kept in the map and cache stores as "episode,value"
 * strings keyed by drama ID. Most getters fall back to null, 0, -1, false or an empty list when
 * the store or value is missing or unparsable. The two daily counters use DateUtils.isToday to
 * restart their count when the saved timestamp is from an earlier day.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date
import java.util.Objects

/**
 * 本地存储
 */
object LocalStore {

    /**
     * Names the store that holds the string list, both JSON counter records, per-name counts,
     * expiry, timestamp, saved date and the int counter.
     */
    private val itemId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Key of the DailyRecord JSON read by dailyRecord and written by saveDailyRecord.
     */
    private val dailyRecordKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Key of the DailyCounterState JSON read by dailyCounter and written by saveDailyCounter.
     */
    private val dailyCounterKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Names the store used by most of the single string and flag settings below, including the
     * device ID checked by isStale.
     */
    private val description: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val item: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val extra: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val field: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val itemType: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val value: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val timeStamp: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Names the store shared by saveCountAt and getCachedTime, keyed by drama ID from either
     * source type.
     */
    private val cache: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Names the store written by saveCountFor and read by getCachedPosition; its keys are drama
     * IDs.
     */
    private val map: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Prepended to the caller's name to form the per-name key used by getCountFor and
     * incrementCountFor.
     */
    private val prefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val stringListKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Key in the itemId store for the date written by saveDateToday and read by lastDate;
     * setLastDate instead writes the data key in the description store.
     */
    private val lastDateKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val expiry: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val prop: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val content: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val slot: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val data: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val elem: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val attrs: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val secondaryTextKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val urlTextKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val counterId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val compoundKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val groupId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 保存数组
     * @param strings
     */
    fun setStringList(strings: List<String>) {
        // Serialized with fastjson as one JSON array string; nothing is written when the store is
        // unavailable.
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        if (kv != null) {
            kv.encode(stringListKey, JSON.toJSONString(strings))
        }
    }

    /**
     * 获取存储的数组
     * @return
     */
    fun getStringList(): List<String> {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        if (kv != null) {
            val str = kv.decodeString(stringListKey, "")
            if (!TextUtils.isEmpty(str)) {
                try {
                    // A stored value that is not a JSON string array throws, the exception is
                    // swallowed, and the method returns the empty list.
                    return JSON.parseArray(str, String::class.java)
                } catch (e: Exception) {
                }

            }
        }
        return emptyList()
    }

    /**
     * 获取DailyCounterState
     * @return
     */
    private val dailyCounter: DailyCounterState?
        get() {
            // Reads the JSON kept by saveDailyCounter; an empty value or a parse failure both
            // yield null, so callers start from a new DailyCounterState.
            val kv = MmkvManager.getInstance().getMmkv(itemId)
            if (kv != null) {
                try {
                    val str = kv.decodeString(dailyCounterKey, "")
                    if (!TextUtils.isEmpty(str)) {
                        return JSON.parseObject(str, DailyCounterState::class.java)
                    }
                } catch (e: Exception) {
                }

            }
            return null
        }

    /**
     * 保存DailyCounterState 次数状态
     * @param dailyCounterState
     */
    private fun saveDailyCounter(dailyCounterState: DailyCounterState) {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        kv?.encode(dailyCounterKey, JSON.toJSONString(dailyCounterState))
    }

    /** Saves the current daily counter state (a fresh one when none is stored yet). */
    fun saveDailyCounter() = saveDailyCounter(dailyCounter ?: DailyCounterState())

    /**
     * @return 当日次数
     */
    val dailyCount: Int
        get() {
            // Returns the count as last saved, or 0 when no state is stored or it cannot be
            // parsed; the day check happens only in incrementDailyCounter.
            val state = dailyCounter
            return state?.count ?: 0
        }

    /**
     * 当日次数增加
     */
    fun incrementDailyCounter() {
        val state = dailyCounter ?: DailyCounterState()
        var count = state.count
        var total = state.total
        // The count restarts when the last increment was not today, while total keeps growing:
        // stored count 4, total 10, stamped yesterday gives count 1, total 11; the same state
        // stamped earlier today gives count 5, total 11.
        if (DateUtils.isToday(state.timestamp)) {
            count++
        } else {
            count = 1
        }
        state.count = count
        total++
        state.total = total
        // Updated on every increment, so the next call compares against this moment.
        state.timestamp = System.currentTimeMillis()
        saveDailyCounter(state)
    }

    /**
     * 设置路径
     * @param path 序列化路径字符串
     */
    fun setPath(path: String) {
        // Pairs with getRouteText, which reads the same field key from the same store.
        val kv = MmkvManager.getInstance().getMmkv(description)
        kv?.encode(field, path)
    }

    /**
     * 获取路径
     * @return 路径
     */
    fun getRouteText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(field, null)
    }

    /**
     * 设置URL
     * @param url 链接
     */
    fun setUrl(url: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Read back by urlFromStore; setUrlText writes under urlTextKey, which getUrlText reads.
        kv?.encode(slot, url)
    }

    /**
     * 获取URL
     * @return
     */
    val urlFromStore: String?
        get() {
            val kv = MmkvManager.getInstance().getMmkv(description)
            return kv?.decodeString(slot, null)
        }

    /**
     * 设置URL String
     * @param url
     */
    fun setUrlText(url: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        kv?.encode(urlTextKey, url)
    }

    /**
     * 获取URL String
     * @return
     */
    fun getUrlText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(urlTextKey, null)
    }

    /**
     * 是否启用
     * @return true 启用，存储不可用时为null
     */
    fun getEnabledFlag(): Boolean? {
        // Defaults to true when the flag was never set; the result is null only when the store
        // cannot be obtained.
        val kv = MmkvManager.getInstance().getMmkv(description)
        val defaultValue = true
        return kv?.decodeBool(elem, defaultValue)
    }

    /**
     * 设置是否启用
     * @param isEnable 是否启用
     */
    fun setEnabled(isEnable: Boolean) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        kv?.encode(elem, isEnable)
    }

    /**
     * 设置Extra
     * @param extraText
     */
    fun setExtra(extraText: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        kv?.encode(content, extraText)
    }

    /**
     * 获取Extra String
     * @return
     */
    fun getExtraText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(content, null)
    }

    /**
     * 设置过期时间
     * @param ts 时间戳
     */
    fun setExpiry(ts: Long) {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        // An absolute time in milliseconds, read back by getSessionExpiry.
        kv?.encode(expiry, ts)
    }

    /**
     * 获取过期时间，未设置时延长一小时
     * @return
     */
    fun getSessionExpiry(): Long {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        // A missing store and an unset value both read as 0.
        val result = kv?.decodeLong(expiry, 0) ?: 0
        // On 0 the expiry is set one hour ahead and that time is returned: at now = 1,000,000 ms
        // the result is 4,600,000. extendExpiry reads the clock separately, so the stored value
        // can differ slightly from the returned one.
        if (result == 0L) {
            extendExpiry()
            return System.currentTimeMillis() + 60 * 60 * 1000
        }
        return result
    }

    /**
     * 延长过期时间
     */
    fun extendExpiry() {
        // 60 * 60 * 1000 = 3,600,000 ms, one hour, which fits in Int before being added to the
        // Long clock value.
        val endTime = System.currentTimeMillis() + 60 * 60 * 1000
        setExpiry(endTime)
    }

    /**
     * 设置action
     * @param act action
     */
    fun setAction(act: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Pairs with getActionText through compoundKey in the description store.
        kv?.encode(compoundKey, act)
    }

    /**
     * 获取Action String
     * @return
     */
    fun getActionText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(compoundKey, null)
    }

    /**
     * 设置Token
     * @param tk token
     */
    fun setToken(tk: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Read back by getTokenText; setLaunchToken uses the key field instead.
        kv?.encode(value, tk)
    }

    /**
     * 获取Token String
     * @return
     */
    fun getTokenText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(value, null)
    }

    /**
     * 设置布尔标记
     */
    fun markFlagSet() {
        val kv = MmkvManager.getInstance().getMmkv(description)
        kv?.encode(groupId, true)
    }

    /**
     * 获取布尔标记
     * @return
     */
    val isBoolFlagSet: Boolean
        get() {
            val kv = MmkvManager.getInstance().getMmkv(description)
            // An absent key and an unavailable store both read as false, so this is true only
            // after markFlagSet has written to an available store.
            return kv?.decodeBool(groupId, false) ?: false
        }

    /**
     * 设置二级值
     * @param sec
     */
    fun setSecondary(sec: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Read back by getValueText; setSecondaryText writes secondaryTextKey, which
        // getSecondaryText reads.
        kv?.encode(item, sec)
    }

    /**
     * 获取二级值String
     * @return
     */
    fun getValueText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(item, null)
    }

    /**
     * 设置二级值String
     * @param sec
     */
    fun setSecondaryText(sec: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        kv?.encode(secondaryTextKey, sec)
    }

    /**
     * 获取二级值String
     * @return
     */
    fun getSecondaryText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(secondaryTextKey, null)
    }

    /**
     * 保存剧集播放位置
     * @param drama 剧集
     * @param level 位置
     */
    fun saveCountFor(drama: Drama?, level: Int) {
        val kv = MmkvManager.getInstance().getMmkv(map)
        if (kv != null && drama != null) {
            // Only the gzdpDrama form is saved; a null drama or one without gzdpDrama writes
            // nothing.
            val gzdp = drama.gzdpDrama
            if (gzdp != null) {
                // Stored as "episode,level" under the drama ID, e.g. episode 3 with level 120
                // gives "3,120", which getCachedPosition splits again.
                kv.encode(gzdp.dramaId.toString(), "" + gzdp.currentEpisode + "," + level)
            }
        }
    }

    /**
     * 获取Count
     * @param name
     * @return
     */
    fun getCountFor(name: String): Long {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        // An unset name reads as 0, as does an unavailable store.
        return kv?.decodeLong(prefix + name, 0) ?: 0
    }

    /**
     * 次数累加
     * @param name
     */
    fun incrementCountFor(name: String) {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        if (kv != null) {
            // Reads through getCountFor and writes the value plus one: a stored 7 becomes 8, an
            // unset name becomes 1.
            val count = getCountFor(name) + 1
            kv.encode(prefix + name, count)
        }
    }

    /**
     * 保存DailyRecord 记录
     * @param record
     */
    private fun saveDailyRecord(record: DailyRecord) {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        kv?.encode(dailyRecordKey, JSON.toJSONString(record))
    }

    /**
     * 获取DailyRecord
     * @return
     */
    val dailyRecord: DailyRecord?
        get() {
            // Same parse-or-null pattern as dailyCounter, but using dailyRecordKey and
            // DailyRecord.
            val kv = MmkvManager.getInstance().getMmkv(itemId)
            if (kv != null) {
                try {
                    val str = kv.decodeString(dailyRecordKey, "")
                    if (!TextUtils.isEmpty(str)) {
                        return JSON.parseObject(str, DailyRecord::class.java)
                    }
                } catch (e: Exception) {
                }

            }
            return null
        }

    /**
     * 次数累加
     */
    fun incrementDailyRecord() {
        val record = dailyRecord ?: DailyRecord()
        var count = record.count
        var total = record.total
        // Same day rule as incrementDailyCounter: a record stamped today gains one, any other day
        // restarts at 1, and total always gains one.
        if (DateUtils.isToday(record.timestamp)) {
            count++
        } else {
            count = 1
        }
        record.count = count
        total++
        record.total = total
        record.timestamp = System.currentTimeMillis()
        saveDailyRecord(record)
    }

    /**
     * 设置链接
     * @param lt 链接地址
     */
    fun setLink(lt: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Pairs with getLinkValue via the itemType key.
        kv?.encode(itemType, lt)
    }

    /**
     * 获取链接
     * @return 返回链接地址
     */
    fun getLinkValue(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(itemType, null)
    }

    /**
     * 保存看剧缓存
     * @param drama
     * @param level
     */
    fun saveCountAt(drama: Drama?, level: Long) {
        val kv = MmkvManager.getInstance().getMmkv(cache)
        if (kv != null && drama != null) {
            var freezeId: String
            var playNum: Int
            // The key and episode depend on the source: 1 reads gzdpDrama (numeric ID,
            // currentEpisode), 3 reads gzZpDrama (string ID, current); any other type or a missing
            // sub-object gives an empty key and episode 0.
            val sourceType = drama.sourceType
            if (sourceType == 1) {
                val gzdp = drama.gzdpDrama
                if (gzdp != null) {
                    freezeId = gzdp.dramaId.toString()
                    playNum = gzdp.currentEpisode
                } else {
                    freezeId = ""
                    playNum = 0
                }
            } else if (sourceType == 3) {
                val gzZpDrama = drama.gzZpDrama
                if (gzZpDrama != null) {
                    freezeId = gzZpDrama.dramaId
                    playNum = gzZpDrama.current
                } else {
                    freezeId = ""
                    playNum = 0
                }
            } else {
                freezeId = ""
                playNum = 0
            }
            // Written as "episode,level", e.g. episode 5 with level 90000 gives "5,90000";
            // getCachedTime builds the same key and compares the episode part.
            kv.encode(freezeId, "" + playNum + "," + level)
        }
    }

    /**
     * 获取集数当前播放进度
     * @param d 剧集
     * @return 剧集进度，无记录时为-1
     */
    fun getCachedPosition(d: Drama?): Int {
        val kv = MmkvManager.getInstance().getMmkv(map)
        if (kv != null && d != null) {
            val gzdp = d.gzdpDrama
            if (gzdp != null) {
                val str = kv.decodeString(gzdp.dramaId.toString(), "")
                if (!TextUtils.isEmpty(str) && str != null) {
                    // Splits on commas; a value without a comma yields one element, so sps[1]
                    // throws inside the try below and the method returns -1.
                    val sps = str.split(*arrayOf<String>(","), ignoreCase = true, limit = 0)
                    // Progress is returned only when it was saved for the drama's current episode:
                    // stored "3,120" returns 120 while currentEpisode is 3, and -1 once it is 4.
                    if (sps[0] == gzdp.currentEpisode.toString()) {
                        try {
                            return sps[1].toString().toInt()
                        } catch (e: Exception) {
                        }

                    }
                }
            }
        }
        return -1
    }

    /**
     * 获取剧集缓存
     * @param d 剧集
     * @return 缓存值，无记录时为0
     */
    fun getCachedTime(d: Drama?): Long {
        val kv = MmkvManager.getInstance().getMmkv(cache)
        if (kv == null || d == null) {
            return 0
        } else {
            // These stay empty unless the source type is 1 or 3 with its matching drama object
            // present, mirroring how saveCountAt picks its key.
            var dramaId = ""
            var episode = ""
            when(d.sourceType) {
                1 -> {
                    val gzdp = d.gzdpDrama
                    if (gzdp != null) {
                        dramaId = gzdp.dramaId.toString()
                        episode = gzdp.currentEpisode.toString()
                    }
                }
                3 -> {
                    val gzZpDrama = d.gzZpDrama
                    if (gzZpDrama != null) {
                        dramaId = gzZpDrama.dramaId
                        episode = gzZpDrama.current.toString()
                    }
                }
            }
            val str = kv.decodeString(dramaId, "")
            if (!TextUtils.isEmpty(str) && str != null) {
                val sps = str.split(*arrayOf<String>(","), ignoreCase = true, limit = 0)
                // Only a value saved for the same episode counts: stored "5,90000" returns 90000
                // at episode 5; another episode, a missing comma or a non-number ends at 0.
                if (sps[0] == episode.toString()) {
                    try {
                        return sps[1].toString().toLong()
                    } catch (e: Exception) {
                    }

                }
            }
            return 0
        }
    }

    /**
     * 保存的设备ID是否与当前设备ID不同
     */
    val isStale: Boolean
        get() {
            val kv = MmkvManager.getInstance().getMmkv(description)
            if (kv != null) {
                // Compared with the ID saved by markTodayChecked; an unset value reads as "", so
                // it differs from any non-empty current ID.
                val newDeviceId = DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication())
                val deviceId: String? = kv.decodeString(attrs, "")
                return !deviceId.equals(newDeviceId)
            }
            // An unavailable store counts as stale.
            return true
        }

    /**
     * 保存当前设备ID
     */
    fun markTodayChecked() {
        val kv = MmkvManager.getInstance().getMmkv(description)
        if (kv != null) {
            val deviceId = DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication())
            // After this, isStale reads false until the current device ID changes.
            kv.encode(attrs, deviceId)
        }
    }

    /**
     * 获取记录时间
     * @return 记录时间，未保存时为当前时间
     */
    val timestamp: Long
        get() {
            val kv = MmkvManager.getInstance().getMmkv(itemId)
            // Without a saved value, or without the store, this returns the current time rather
            // than 0.
            return kv?.decodeLong(timeStamp, System.currentTimeMillis()) ?: System.currentTimeMillis()
        }

    /**
     * 保存时间
     * @param ts 时间戳
     */
    fun setTimestamp(ts: Long) {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        kv?.encode(timeStamp, ts)
    }

    /**
     * 保存日期
     * @param tv
     */
    fun setLastDate(tv: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // saveDateToday and lastDate use lastDateKey in the itemId store instead of this key.
        kv?.encode(data, tv)
    }

    /**
     * 获取日期
     * @return
     */
    fun getLastDateText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(data, null)
    }

    /**
     * 保存日期
     */
    fun saveDateToday() {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        if (kv != null) {
            // Uses the same DateStyle.YYYY_MM_DD format as isLastDateToday, so the two strings
            // match on the same day.
            val timeInfo = DateUtils3.formatWithStyle(Date(), DateStyle.YYYY_MM_DD)
            kv.encode(lastDateKey, timeInfo)
        }
    }

    /**
     * 获取日期
     * @return
     */
    val lastDate: String?
        get() {
            val kv = MmkvManager.getInstance().getMmkv(itemId)
            return kv?.decodeString(lastDateKey, null)
        }

    /**
     * 保存的日期是否为今天
     */
    fun isLastDateToday(): Boolean {
        val date = lastDate
        // Objects.equals makes a never-saved date (null) compare false instead of throwing.
        return Objects.equals(DateUtils3.formatWithStyle(Date(), DateStyle.YYYY_MM_DD), date)
    }

    /**
     * 重置计数器
     */
    fun resetIntCounter() {
        // Sets the counter back to 0; intCounter and incrementIntCounter read the same counterId
        // key.
        MmkvManager.getInstance().getMmkv(itemId).encode(counterId, 0)
    }

    /**
     * 计数器
     */
    val intCounter: Int
        get() {
            val kv = MmkvManager.getInstance().getMmkv(itemId)
            return kv?.decodeInt(counterId, 0) ?: 0
        }

    /**
     * 计数器累加
     */
    fun incrementIntCounter() {
        val kv = MmkvManager.getInstance().getMmkv(itemId)
        if (kv != null) {
            // An unset counter reads as 0, so the first increment stores 1.
            val count = kv.decodeInt(counterId, 0)
            kv.encode(counterId, count + 1)
        }
    }

    /**
     * 设置路径b
     * @param path 序列化
     */
    fun setPathB(path: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Pairs with getPathText via prop, separate from setPath's field key.
        kv?.encode(prop, path)
    }

    /**
     * 获取路径b
     * @return
     */
    fun getPathText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(prop, null)
    }

    /**
     * 设置启动赋值
     * @param lv
     */
    fun setLaunchValue(lv: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Read back by getLaunchValueText.
        kv?.encode(extra, lv)
    }

    /**
     * 获取启动赋值
     * @return
     */
    fun getLaunchValueText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(extra, null)
    }

    /**
     * 启动Token
     * @param tk token
     */
    fun setLaunchToken(tk: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Read back by getLaunchToken; setToken uses the value key instead.
        kv?.encode(key, tk)
    }

    /**
     * 获取启动Token
     * @return
     */
    fun getLaunchToken(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(key, null)
    }

    /**
     * 设置标签
     * @param tagText
     */
    fun setTag(tagText: String) {
        val kv = MmkvManager.getInstance().getMmkv(description)
        // Read back by getTagText.
        kv?.encode(tag, tagText)
    }

    /**
     * 获取标签
     * @return
     */
    fun getTagText(): String? {
        val kv = MmkvManager.getInstance().getMmkv(description)
        return kv?.decodeString(tag, null)
    }
}
