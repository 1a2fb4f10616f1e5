package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The payload codec of the app's server requests: bodies go out Base64-encoded and come back the same
 * way; requests are signed with an MD5 over their sorted parameters; hashes are compared as SHA-256 hex.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String plain) {
        if (plain == null) {
            return "";
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json == null ? null : json.toString());
    }

    /** The JSON on one line. */
    public static String encodeCompact(JSONObject json) {
        return encode(json);
    }

    /** The JSON laid out with indents (readable in logs once decoded). */
    public static String encodeFull(JSONObject json) {
        if (json == null) {
            return encode((String) null);
        }
        try {
            return encode(json.toString(2));
        } catch (JSONException e) {
            return encode(json);
        }
    }

    public static String decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // not Base64: the server answered in plain text
            return encoded;
        }
    }

    public static String encrypt(String plain) {
        return encode(plain);
    }

    public static String encrypt(JSONObject json) {
        return encode(json);
    }

    public static String decrypt(String encoded) {
        return decode(encoded);
    }

    public static String aEn1(String plain) {
        return encode(plain);
    }

    public static String aDe1(String encoded) {
        return decode(encoded);
    }

    /** Upper-case SHA-256 hex of a hash string (how signature hashes are compared). */
    public static String convertHash(String hash) {
        return digestHex("SHA-256", hash == null ? "" : hash).toUpperCase();
    }

    /** MD5 hex over the parameters sorted by name, as {@code name=value&name=value}. */
    public static String sign(JSONObject params) {
        if (params == null) {
            return digestHex("MD5", "");
        }
        List<String> names = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(name).append('=').append(params.opt(name));
        }
        return digestHex("MD5", sb.toString());
    }

    private static String digestHex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
