package unnamed;

/** Run when the main page comes back to the front. */
public interface ResumeCallback {
    void onResume();
}
