/*
 * Singleton that loads one ad per start call and records its eCPM as a shared progress value.
 * start builds the loader, and the loader's listener passes the result to updateProgress, which
 * stores it under a lock and notifies the registered listener. observeProgress either hands over a
 * stored value at once or registers as the listener, so it works whether it is called before or
 * after loading finishes.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class ProgressTracker private constructor() {

    private var player: AdLoader2? = null
    private val lock = Any()
    private var progress: Double = 0.0
    private var hasProgress: AtomicBoolean = AtomicBoolean(false)
    private var progressListener: ((Double) -> Unit)? = null

    /**
     * 检查编号是否满足 UserUtil 中的任一条件
     */
    fun isAllowed(userID: Int): Boolean {
        // True as soon as any of the eight UserUtil checks accepts the id.
        return UserUtil.isCode4(userID)
                ||UserUtil.isCode9(userID)
                ||UserUtil.isCode13(userID)
                ||UserUtil.isExtraCode(userID)
                ||UserUtil.isCode12(userID)
                ||UserUtil.isCode10(userID)
                ||UserUtil.isCode14(userID)
                ||UserUtil.isCode15(userID)

    }

    /**
     * 开始加载广告，加载结束后更新进度
     */
    fun start(context: Context, adid: String) {
        // Clearing the flag makes an observer registered after this call wait for the new load
        // instead of getting the previous value.
        hasProgress.set(false)
        val config = AdRequest().apply {
            this.context = context
            this.adId = adid
        }
        val loader = AdLoader2(config)
        // Kept in a field so onAdLoaded can read its ad info; a later start replaces it.
        player = loader
        loader.setListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // 优先使用调试模式的eCPM，否则使用广告信息的eCPM
                if (DebugConfig.isEnabled()) {
                    val debugEcpm = DramaDebug.getEcpm()
                    if (debugEcpm.isNotEmpty()) {
                        updateProgress(debugEcpm.toDouble())
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + debugEcpm.toDouble()
                        return
                    }
                }
                // 更新进度为广告的实际价值
                val ecpmValue = player?.getAdInfo()?.getEcpm() ?: 0.0
                updateProgress(ecpmValue)
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + progress
            }

            override fun onAdError(message: String?) {
                super.onAdError(message)
                // 错误时重置进度为0
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + message
                // Recording 0.0 still sets the flag, so waiting observers are notified on failure
                // too.
                updateProgress(0.0)
            }
        })
        loader.loadAd(20000)
    }

    /**
     * 观察进度变化（线程安全）
     */
    fun observeProgress(listener: (Double) -> Unit) {
        synchronized(lock) {
            // 如果已有进度，立即回调
            if (hasProgress.get()) {
                listener(progress)
            } else {
                // Only one listener is kept, and a later call replaces it. It is never cleared, so
                // it fires again on every later update.
                progressListener = listener
            }
        }
    }

    /**
     * 更新进度（线程安全）
     */
    fun updateProgress(value: Double) {
        synchronized(lock) {
            progress = value
            hasProgress.set(true)
            progressListener?.invoke(progress)
        }
    }

    companion object {
        // 单例实现（线程安全）
        val instance: ProgressTracker = InstanceHolder.instance
    }

    /**
     * 单例持有者
     */
    object InstanceHolder {
        val instance = ProgressTracker()
    }
}
