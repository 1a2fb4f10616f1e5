/* Stand-in for the Kuaishou tube (short drama) SDK's KSTubeLoadListener (not served); the app implements it. */
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String message);
}
