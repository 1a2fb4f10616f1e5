/*
 * Runs a block against a Closeable and then closes it, so that a failure while closing never hides
 * the block's own exception. use records any throwable from the block and, in finally, hands it to
 * closeFinally. closeFinally closes the resource and attaches any close failure to that cause as a
 * suppressed exception.
 */
package unnamed

import java.io.Closeable

fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Kept so the finally step knows whether the block failed.
        exception = e
        throw e
    } finally {
        if (KotlinVersion.CURRENT.isAtLeast(1, 1, 0)) {
            closeFinally(this, exception)
        } else if (this != null) {
            if (exception == null) {
                close()
            } else {
                try {
                    close()
                } catch (closeException: Throwable) {
                    // 已有异常正在抛出，关闭时的异常忽略
                }
            }
        }
    }
}

fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e1: Throwable) {
                cause.addSuppressed(e1)
            }
        }
    }
}
