/* Stand-in for the Pangle GroMore bridge interface com.bykv.vk.openvk.api.proto.ValueSet (not served); the app implements it. */
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    long longValue(int key, long defaultValue);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    double doubleValue(int key);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    boolean containsKey(int key);

    boolean isEmpty();

    int size();

    Set<Integer> keys();
}
