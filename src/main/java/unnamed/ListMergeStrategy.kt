package unnamed

/** A callback with three arguments: Kotlin's function type `(P1, P2, P3) -> R` under the name the drama code uses. */
typealias ListMergeStrategy<P1, P2, P3, R> = (P1, P2, P3) -> R
