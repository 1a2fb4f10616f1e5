/*
 * Callbacks for a message string and for finishing an activity.
 */
package unnamed;

public interface ActivityListener {
    void onMessage(String msg);

    void onFinishActivity();
}
