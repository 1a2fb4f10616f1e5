package unnamed;

/** Marks the Kuaishou play page as a view of the play presenter. */
public interface DramaPageContract {
}
