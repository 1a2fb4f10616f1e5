/* Stand-in for the Pangle short-drama SDK's DJXUser (not served): the signed-in user. */
package com.bytedance.sdk.djx.model;

public class DJXUser {

    private final String userId;

    public DJXUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
