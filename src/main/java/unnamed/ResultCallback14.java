/*
 * Callback that reports either a completed result carrying an UpdateTag or an error message.
 */
package unnamed;

public interface ResultCallback14 {
    void onComplete(UpdateTag updateTag);

    void onError(String msg);
}
