/* Stand-in for the Kuaishou ad SDK's KsImage (not served): an ad image; the stand-in ads have none to fetch, so the
 * url is empty. */
package com.kwad.sdk.api;

public class KsImage {

    private final String imageUrl;

    public KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
