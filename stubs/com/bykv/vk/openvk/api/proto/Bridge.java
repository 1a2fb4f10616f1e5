/* Stand-in for the Pangle GroMore bridge interface com.bykv.vk.openvk.api.proto.Bridge (not served); the app implements it. */
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> resultType);

    ValueSet values();
}
