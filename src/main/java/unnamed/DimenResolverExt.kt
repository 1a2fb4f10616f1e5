package unnamed

/** Pixel size of this dimension resource id (see [DimenResolver]). */
fun Int.resolverDimen(): Int = DimenResolver.getDimensionPixelSize(this)
