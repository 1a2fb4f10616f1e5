/*
 * Declares a singleton with no members or state.
 */
package unnamed

object EmptyHolder
