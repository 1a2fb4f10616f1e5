/*
 * Keeps a user value cached in memory and persisted to a key-value store under two decoded keys.
 * The singleton is reached through the companion, which takes the instance that Holder creates.
 * Reads go through the cachedValue getter, which loads from the store while the cache is empty,
 * and saveValue writes both the cache and the store. addListener falls back to the account service
 * nickname when no value exists. openRouteIfNeeded navigates with ARouter only when the nickname
 * field is non-empty.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class UserSettings private constructor() {
    companion object {
        @JvmField val prefKeyName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val prefKeyValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val instance = Holder.getInstance()
        @JvmStatic
        fun getInstance(): UserSettings {
            return instance
        }
    }

    object Holder {
        private val instance = UserSettings()
        fun getInstance(): UserSettings {
            return instance
        }
    }

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val loading = AtomicBoolean(false)
    var nickname = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // Loaded lazily from the preference store on first read
    private var cachedValue = ""
        get() {
            // The store's default is also empty, so an empty cache causes a store read on every
            // access until a non-empty value is found or saved.
            if (field.length == 0) {
                val s = MmkvManager.getInstance().getStore(prefKeyName).decodeString(prefKeyValue, "")
                field = s ?: ""
            }
            return field
        }

    fun getValue(): String {
        return cachedValue
    }

    fun saveValue(value: String) {
        // Empty input is ignored, so this method never writes an empty string to the cache or the
        // store.
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvManager.getInstance().getStore(prefKeyName).encode(prefKeyValue, value)
        }
    }

    fun addListener(function: (String) -> Unit) {
        // When nothing is stored, this seeds the value from the account nickname, then passes the
        // current value to the callback at once.
        if (getValue().length == 0) {
            val s = ComponentManager.getInstance().getAccountService().getNickname()
            saveValue(s ?: "")
        }
        function.invoke(getValue())
    }

    fun removeListener(function: (String) -> Unit) {
        listeners.remove(function)
    }

    fun openRouteIfNeeded() {
        if (nickname.length > 0) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), nickname)
                .navigation()
        }
    }

    private fun readDefaultValue(): String {
        val s = ComponentManager.getInstance().getAccountService().getNickname()
        return s ?: ""
    }
}
