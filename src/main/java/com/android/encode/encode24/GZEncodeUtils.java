package com.android.encode.encode24;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Request/response body codec: aEn3 gzips the text, encrypts it with {@link AESUtils} and writes
 * Base64 text; aDe3 undoes the three steps, so aDe3(aEn3(x)) equals x.
 */
public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    public static String aEn3(String text) {
        if (text == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(AESUtils.encryptBytes(bytes.toByteArray()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes a body written by {@link #aEn3}; text that is no such body (e.g. plain JSON) comes back unchanged. */
    public static String aDe3(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] zipped = AESUtils.decryptBytes(Base64.getDecoder().decode(encoded.trim()));
            try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = gzip.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return encoded;
        }
    }
}
