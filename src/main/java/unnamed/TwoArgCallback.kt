package unnamed

/**
 * A callback that takes two values: the app's name for a Kotlin function of two arguments.
 */
typealias TwoArgCallback<A, B, R> = (A, B) -> R
