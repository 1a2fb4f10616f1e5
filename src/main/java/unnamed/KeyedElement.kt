/*
 * Lets coroutine context elements take their lookup key as a constructor argument instead of
 * overriding it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class KeyedElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
