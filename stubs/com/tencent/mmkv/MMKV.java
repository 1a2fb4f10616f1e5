/* Stand-in for Tencent MMKV (com.tencent.mmkv; the served AAR is a JNI wrapper whose native library does not load
   on a desktop JVM). A pure-Java key-value store: each store keeps its values in memory and writes them at once,
   on every change, to its own file under <app files>/mmkv/. The app never calls initialize(); without it the
   store finds the running application itself when first opened. */
package com.tencent.mmkv;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values keep their Java type here, so a key written as an int reads back only through decodeInt
 * or decodeLong and gives the default to decodeString or decodeBool; MMKV itself stores untyped
 * bytes and leaves it to the caller to read a key with the type it was written with.
 */
public class MMKV {
    private static final String TAG = "MMKV";
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the folder the stores live in (<files>/mmkv) and returns its path. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getApplicationContext() != null
                ? context.getApplicationContext().getFilesDir() : context.getFilesDir(), "mmkv");
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String id) {
        MMKV kv = stores.get(id);
        if (kv == null) {
            if (rootDir == null) {
                initialize(currentApplication());
            }
            kv = new MMKV(new File(rootDir, id));
            stores.put(id, kv);
        }
        return kv;
    }

    // --- writing: every change is on disk when the call returns ---

    public synchronized boolean encode(String key, String value) {
        return set(key, value);
    }

    public synchronized boolean encode(String key, int value) {
        return set(key, value);
    }

    public synchronized boolean encode(String key, long value) {
        return set(key, value);
    }

    public synchronized boolean encode(String key, boolean value) {
        return set(key, value);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public synchronized MMKV remove(String key) {
        if (values.remove(key) != null) {
            save();
        }
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // --- reading ---

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).longValue() : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    // --- the file: a count, then per entry the key, a type letter and the value ---

    private boolean set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    /**
     * Every change rewrites the whole file, every entry, into a temporary file that is then
     * renamed over the old one; MMKV instead appends the changed entry to a memory-mapped file and
     * rewrites it only when that space runs out.
     */
    private boolean save() {
        File parent = file.getParentFile();
        File tmp = new File(parent, file.getName() + ".tmp");
        if (!parent.isDirectory() && !parent.mkdirs()) {
            Log.e(TAG, "cannot create " + parent);
            return false;
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeText(out, e.getKey());
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeByte('S');
                    writeText(out, (String) v);
                } else if (v instanceof Integer) {
                    out.writeByte('I');
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte('L');
                    out.writeLong((Long) v);
                } else {
                    out.writeByte('Z');
                    out.writeBoolean((Boolean) v);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return false;
        }
        return tmp.renameTo(file);
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            for (int n = in.readInt(); n > 0; n--) {
                String key = readText(in);
                int type = in.readByte();
                if (type == 'S') {
                    values.put(key, readText(in));
                } else if (type == 'I') {
                    values.put(key, in.readInt());
                } else if (type == 'L') {
                    values.put(key, in.readLong());
                } else {
                    values.put(key, in.readBoolean());
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + file + ", keeping what was read", e);
        }
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readText(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no running application", e);
        }
        // Opening a store with no application to find throws, much as MMKV itself throws an
        // IllegalStateException when a store is opened before initialize() has run.
        throw new IllegalStateException("MMKV: no application to keep the stores in");
    }
}
