/*
 * Callback contract for receiving JSON progress updates and completion, with or without a final
 * JSON payload.
 */
package unnamed;

/**
 * Progress listener
 */
public interface ProgressListener {

    void setProgressData(String json);

    void complete();

    void complete(String json);
}
