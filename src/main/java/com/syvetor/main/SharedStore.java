/*
 * Delegating SharedPreferences whose typed getters read from getAll and return the default when
 * the value is missing or of another type, instead of throwing ClassCastException. contains, edit
 * and listener registration pass straight to the wrapped store, so all writes still reach it.
 */
package com.syvetor.main;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * 应用的偏好存储：存储名与键是隐藏字符串，在这里都为空串，于是同一个键可能存着另一种类型的值；
 * 这样的值按不存在读出（取默认值），而不是抛出 ClassCastException
 */
final class SharedStore implements SharedPreferences {

    private final SharedPreferences prefs;

    SharedStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * A missing key gives null, which fails isInstance, so absent and mistyped values both yield
     * defValue. Example: the key holds Long 5; getInt asks for Integer, Integer.isInstance fails,
     * and defValue comes back.
     */
    private <T> T read(String key, Class<T> type, T defValue) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return read(key, String.class, defValue);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Object value = prefs.getAll().get(key);
        // Only checks that the value is a Set; its element types are not checked by this cast.
        return value instanceof Set ? (Set<String>) value : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        // Never null here, because defValue is boxed when the value is absent or mistyped, so
        // unboxing cannot fail.
        return read(key, Integer.class, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return read(key, Long.class, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return read(key, Float.class, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Editor edit() {
        return prefs.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
