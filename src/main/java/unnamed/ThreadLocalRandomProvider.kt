/*
 * Backs RandomSource with one Random per thread, created on that thread's first access.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomProvider : RandomSource() {
    private val implStorage = RandomStorage()
    override val impl: Random get() = implStorage.get()

    private class RandomStorage : ThreadLocal<Random>() {
        public override fun initialValue() = Random()
    }
}
