/*
 * Two file helpers: recursive deletion under a path, and a stream copy that closes both streams
 * once the input is exhausted.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils3 {

    /**
     * Empty or missing paths return silently; deleteSelf is passed down, so with false every
     * subdirectory is emptied but kept, e.g. a/b/c.txt leaves a and a/b.
     */
    public static void deleteFiles(String filePath, boolean deleteSelf) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a directory
        if (files != null) {
            for (File ff : files) {
                if (ff.isDirectory()) {
                    deleteFiles(ff.getAbsolutePath(), deleteSelf);
                } else {
                    ff.delete();
                }
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }

    /**
     * 转换流
     *
     * @param in  输入流
     * @param out 输出流
     * @throws IOException 读写或关闭流发生的异常
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 512-byte chunks until read returns -1, writing only the len bytes each read
        // actually filled.
        byte[] buff = new byte[512];
        int len;
        while ((len = in.read(buff)) != -1) {
            out.write(buff, 0, len);
        }

        in.close();
        out.close();
    }
}
