package unnamed

/** A callback with two arguments: Kotlin's function type `(P1, P2) -> R` under the name the content code uses. */
typealias IntArrayPairCallback<P1, P2, R> = (P1, P2) -> R
