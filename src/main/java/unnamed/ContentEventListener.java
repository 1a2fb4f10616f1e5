/*
 * Callbacks reporting content and ad impressions, clicks, and data load errors.
 */
package unnamed;

public interface ContentEventListener {

    void onContentImpression(String traceId);

    void onAdImpression(String traceId);

    void onContentClick();

    void onAdClick();

    void loadDataError(String traceId);
}
