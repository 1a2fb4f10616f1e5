/*
 * Opens the stored body of a cached response for a key under a base directory, giving a
 * decompressing stream when the stored metadata mentions gzip encoding. The key is hashed with MD5
 * into a hex file stem. The ".0" file holds metadata lines and the ".1" file holds the body, and
 * both must exist. An empty key, a missing file and any exception all return null, so callers must
 * treat null as "no usable entry".
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {
    private static final int FLAG_PLAIN = 0;
    private static final int FLAG_GZIP = 1;

    // We use two files to store all data of a cache entry in file system:
    // one file is used to store the metadata of a cache entry, the other is used to store the body.
    public static InputStream openCacheStream(File base, String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        // The same key always gives the same 32-character lowercase hex stem, so its files are
        // named "<stem>.0" and "<stem>.1".
        String hashCode = ByteString.encodeUtf8(cacheKey.toString()).md5().hex();
        File metaFile = new File(base.getAbsolutePath(), hashCode + "." + 0);
        File bodyFile = new File(base.getAbsolutePath(), hashCode + "." + 1);
        if (!metaFile.exists() || !bodyFile.exists()) {
            return null;
        }
        try {
            int format = FLAG_PLAIN;
            BufferedReader bufferedReader = new BufferedReader(new FileReader(metaFile), 1024);
            String tempLine;
            while((tempLine = bufferedReader.readLine()) != null) {
                // Gzip is chosen only when a single line holds both substrings, and the match is
                // case-sensitive, so a line "content-encoding: gzip" leaves the body read as
                // plain.
                if (tempLine.contains("Content-Encoding") && tempLine.contains("gzip")) {
                    format = FLAG_GZIP;
                    break;
                }
            }
            bufferedReader.close();
            InputStream inputStream = new FileInputStream(bodyFile);
            if (format != FLAG_GZIP) {
                return inputStream;
            } else {
                // In the gzip case the plain stream is closed and the body file is reopened
                // through Okio. The caller owns and must close whichever stream is returned.
                inputStream.close();
                Source bodyFileSource = Okio.source(bodyFile);
                GzipSource gzipSource = new GzipSource(bodyFileSource);
                BufferedSource bufferedSource = Okio.buffer(gzipSource);
                return bufferedSource.inputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
