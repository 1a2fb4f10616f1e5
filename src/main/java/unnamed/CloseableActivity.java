package unnamed;

/**
 * Marks an app activity that the close dialog may finish when the user leaves through it.
 */
public interface CloseableActivity {
}
