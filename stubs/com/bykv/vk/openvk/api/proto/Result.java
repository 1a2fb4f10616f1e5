/* Stand-in for the Pangle GroMore bridge interface com.bykv.vk.openvk.api.proto.Result (not served); the app implements it. */
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
