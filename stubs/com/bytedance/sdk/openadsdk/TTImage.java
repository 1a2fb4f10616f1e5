/* Stand-in for the Pangle (CSJ) ad SDK's TTImage (not served): an ad image; the stand-in ads have none to fetch,
 * so the url is empty. */
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
