package unnamed;

/** Marks an iterator that walks a progression (see LongProgressionIterator). */
public interface ProgressionMarker {
}
