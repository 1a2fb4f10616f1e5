/*
 * Converts strings to and from compressed byte arrays in two formats. zipString and unzipString
 * use a ZIP archive with a single entry, and deflateString and inflateString use Deflater and
 * Inflater data. Every method encodes or decodes text with the shared charset constant. Bytes from
 * one direction decode only with the matching method, and for deflate data only with the same
 * nowrap setting. Caught failures are printed and turned into a null return instead of being
 * thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 类名: ZipCompressor<br/>
 * 描述: 使用zip进行压缩和解压缩 <br/>
 */
@SuppressWarnings("Collections")
public class ZipCompressor {
    /**
     * Charset name used by all four methods, so encoding and decoding stay consistent.
     */
    public final static String charset = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});

    /**
     * 压缩字符串
     *
     * @param unzipString
     * @return 压缩成功返回[],失败返回null
     */
    public static byte[] zipString(String unzipString) {
        // Null or empty input returns null, so an empty string cannot round-trip through
        // zipString.
        if (TextUtils.isEmpty(unzipString)) {
            return null;
        }
        ZipOutputStream zipOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream;
        try {

            byteArrayOutputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            // Writes one fixed-name entry. unzipString reads whichever entry comes first and does
            // not check the name.
            ZipEntry zipEntry = new ZipEntry(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            zipOutputStream.putNextEntry(zipEntry);
            zipOutputStream.write(unzipString.getBytes(charset));
            // The entry is completed before the stream is closed in finally.
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here still runs the finally block, so the stream is closed on failure too.
            return null;
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // read the bytes only after the zip stream is closed and fully written
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * 解压缩字符串
     *
     * @param zipBytes
     * @return 解压失败返回null
     */
    public static String unzipString(byte[] zipBytes) {
        if (zipBytes == null) {
            return null;
        }
        String unzipStr = null;
        ZipInputStream zipInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayInputStream = new ByteArrayInputStream(zipBytes);
            zipInputStream = new ZipInputStream(byteArrayInputStream);
            // Moves to the first entry only. Any further entries are ignored.
            zipInputStream.getNextEntry();
            int len = -1;
            byte[] buffer = new byte[1024];
            // Copies 1024-byte chunks until read returns -1 at the end of the current entry.
            while ((len = zipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            unzipStr = byteArrayOutputStream.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return unzipStr;
    }

    /**
     * 解压缩字符串
     *
     * @param bytes []
     * @return 解压失败返回null
     */
    public static String inflateString(byte[] bytes, int length, boolean nowarp) {
        if (bytes == null) {
            return null;
        }
        try {
            // With nowarp true, this expects raw deflate data without the zlib header and
            // checksum. It must match the nowrap used by deflateString.
            Inflater inflataer = new Inflater(nowarp);
            inflataer.setInput(bytes);
            // Output goes into a fixed 2955-byte buffer in a single inflate call. For example, 500
            // inflated bytes are trimmed to 500 by Arrays.copyOf.
            byte[] result = new byte[2955];
            int resultLength = inflataer.inflate(result);
            // end() releases the native inflater state before the string is built.
            inflataer.end();
            return new String(Arrays.copyOf(result, resultLength), charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 压缩字符串
     *
     * @param str
     * @return 压缩失败返回null
     */
    public static byte[] deflateString(String str, int level, boolean nowrap) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            byte[] compressedData;
            int block = str.getBytes(charset).length;
            // The buffer is the input size plus 10 plus a quarter of it rounded up; for example,
            // 100 input bytes give 100 + 10 + 25 = 135.
            compressedData = new byte[block + 10 + new Double(Math.ceil(block * 0.25f)).intValue()];
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(str.getBytes(charset));
            compresser.finish();
            // finish() comes before deflate, so this single call writes the complete stream, and
            // the result is trimmed to the returned length.
            int length = compresser.deflate(compressedData);
            // Frees the native deflater state. The Deflater is not reused after this.
            compresser.end();
            return Arrays.copyOf(compressedData, length);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

}
