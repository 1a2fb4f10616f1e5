/*
 * Wraps an Android SharedPreferences file together with a single editor that is created up front.
 * open() builds each wrapper, and the named openers and getInstance pass it fixed, decoded file
 * names. Put methods only stage changes on that shared editor; the changes reach storage after
 * commit2 (synchronous) or commitInBackground (deferred through MainThreadPoster). Getters read
 * prefs directly and return the caller's default when prefs is null. clearAll wipes the cache,
 * account and settings files, then MMKV and WebStorage data.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class SharedPrefs {
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * partly constructed wrapper.
     */
    private static volatile SharedPrefs instance;
    /**
     * One editor per wrapper: every put call stages onto it, and staged edits accumulate until a
     * commit.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private SharedPrefs() {
    }

    public static SharedPrefs openSettings(Context app) {
        return open(app, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static SharedPrefs openPreferences(Context app) {
        return open(app, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static void clearAll(Context ctx) {
        // Each clear2 commits synchronously, so these three files are empty on disk before the
        // MMKV and web data are cleared.
        openCache(ctx).clear2();
        openAccount(ctx).clear2();
        openSettings(ctx).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    public static SharedPrefs openCache(Context app) {
        return open(app, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public static void clearAllStores() {
        openSettings(AppUtils3.getApplication());
        openCache(AppUtils3.getApplication());
        openAccount(AppUtils3.getApplication());
    }

    public static SharedPrefs openAccount(Context app) {
        return open(app, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    private static void commitAsync(final SharedPreferences.Editor editor) {
        // The commit is deferred, so the caller gets no result. Because the same editor object is
        // committed, edits staged after posting but before the runnable runs are included too.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    public static SharedPrefs open(Context app, String name, int mode) {
        // A null context, or any exception thrown while opening, yields null, so callers must
        // null-check the result.
        if (app != null) {
            try {
                SharedPrefs store = new SharedPrefs();
                store.prefs = app.getSharedPreferences(name, mode);
                // The editor is created once here and reused for the wrapper's lifetime.
                store.editor = store.prefs.edit();
                return store;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static SharedPrefs getInstance(Context app) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads from both creating it. If open returns null, instance stays null and the next
        // call tries again.
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = open(app, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void putString(String key, String val) {
        if (editor != null) {
            editor.putString(key, val);
        }
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (prefs != null) {
            return prefs.getStringSet(key, defaultValue);
        }
        return defaultValue;
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void putInt(String key, int val) {
        if (editor != null) {
            editor.putInt(key, val);
        }
    }

    public long getLong(String key, long defaultValue) {
        if (prefs != null) {
            return prefs.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public void commitInBackground() {
        if (editor != null) {
            commitAsync(editor);
        }
    }

    public void remove2(String key) {
        // A fresh editor is used and committed at once. Edits staged on the shared editor are
        // neither committed nor discarded by this call.
        prefs.edit().remove(key).commit();
    }

    public void putLong(String key, long val) {
        if (editor != null) {
            editor.putLong(key, val);
        }
    }

    public void putFloat(String key, float val) {
        if (editor != null) {
            editor.putFloat(key, val);
        }
    }

    public void putBoolean(String key, boolean val) {
        if (editor != null) {
            editor.putBoolean(key, val);
        }
    }

    public float getFloat(String key, float defaultValue) {
        if (prefs != null) {
            return prefs.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean commit2() {
        if (editor != null) {
            // Returns the result of the synchronous commit; without an editor it returns false and
            // writes nothing.
            return editor.commit();
        } else {
            return false;
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        if (prefs != null) {
            return prefs.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        if (prefs != null) {
            return prefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else if (prefs != null) {
            // The new editor is kept, so later puts stage onto it.
            editor = prefs.edit();
            editor.clear().commit();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // An existing editor is never replaced, which keeps any edits already staged on it.
        if (editor == null) {
            if (prefs != null) {
                editor = prefs.edit();
            }
        }
    }

    public boolean contains(String key) {
        // A null key returns false without querying prefs.
        if (prefs != null && key != null) {
            return prefs.contains(key);
        }
        return false;
    }
}
