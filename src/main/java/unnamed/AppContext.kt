/*
 * Kotlin object exposing the global Application through three equivalent JVM-static accessors,
 * each of which reads AppUtils3.getApplication() on every access.
 */
package unnamed

import android.app.Application

/**
 * 全局 Application 的简便入口，取自 [AppContextHolder2]（经 [AppUtils3.getApplication]）
 */
object AppContext {

    @JvmStatic
    val app: Application
        get() = AppUtils3.getApplication()

    @JvmStatic
    fun get(): Application = app

    @JvmStatic
    fun getApplication(): Application = app
}
