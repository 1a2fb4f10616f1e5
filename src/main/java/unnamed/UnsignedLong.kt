package unnamed

/** An unsigned 64-bit value kept in the bits of a Long (the values LongProgressionIterator walks). */
@JvmInline
value class UnsignedLong(val data: Long)
