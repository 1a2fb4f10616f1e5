/*
 * Contract for reporting playback and interaction events, each carrying a parameter map supplied
 * by the caller; only error reports also pass a numeric code and a message.
 */
package unnamed;

import java.util.Map;

public interface EventReporter2 {
    void reportExposure(Map<String, Object> params);

    void reportClick(Map<String, Object> params);

    void reportError(int errorCode, String errorMessage, Map<String, Object> params);

    void reportClose(Map<String, Object> params);

    void reportStart(Map<String, Object> params);

    void reportComplete(Map<String, Object> params);

    void reportSkip(Map<String, Object> params);

    void reportPause(Map<String, Object> params);

    void reportResume(Map<String, Object> params);

    void reportShow(Map<String, Object> params);
}
