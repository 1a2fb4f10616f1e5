/*
 * Static helpers for files, text, streams, app assets, MediaStore documents, gzip and zip data,
 * storage statistics and size formatting. Most methods catch their own exceptions, print the stack
 * trace and return a fallback such as null, "" or false. unzipFile, copyStream and copyChars
 * instead let I/O errors reach the caller. Text writes go through writeToFile or
 * writeTextFileWithLog. Text reads go through readStreamAsString and copyChars, readTextWithBom,
 * or a whole-file byte read. Every method measures its own run time and prints it only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class TextUtil {

    /**
     * Joins the external storage root, a fixed subfolder and the file name in readSharedFileText
     * and writeTextFileWithLog.
     */
    public static final String PATH_SEPARATOR = StringDecoder.decode(new byte[] {},
            new byte[] {});

    public static final String LOG_TAG = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * The one value isNotExpectedValue compares against. It is static but not final.
     */
    private static String EXPECTED_VALUE = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * Filled by getStorageStats. Both fields are byte counts, computed as block count times block
     * size.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    public static void appendToFile(String filePath, String content) {
        long startTime = System.currentTimeMillis();

        // Appends, and creates missing parent directories and the file itself first.
        writeToFile(filePath, content, true);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }
    }

    public static String readFileText(String filePath) {
        long startTime = System.currentTimeMillis();

        String result = null;
        // A null or empty path skips reading and returns null, as does a missing file or a read
        // that throws.
        if (filePath != null && !"".equals(filePath)) {
            File file = new File(filePath);
            if (!file.exists()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return null;
            } else {
                FileInputStream fis = null;

                try {
                    fis = new FileInputStream(file);
                    // readStreamAsString closes its reader and with it fis, so the close in the
                    // finally below is a second close, which has no effect on a closed stream.
                    result = TextUtil.readStreamAsString(fis,
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    public static String readExternalFileText(Context context, String fileName) {
        long startTime = System.currentTimeMillis();

        // Only forwards to readSharedFileText, so both read the same external-storage subfolder.
        String text = TextUtil.readSharedFileText(context, fileName);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return text;
    }

    public static String readSharedFileText(Context context, String fileName) {
        long startTime = System.currentTimeMillis();

        FileInputStream fis = null;
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            // The path is external storage root, separator, a fixed subfolder, separator,
            // fileName. writeTextFileWithLog builds the same path, so a file saved there is read
            // back here.
            String filePathName = path + PATH_SEPARATOR + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + PATH_SEPARATOR + fileName;
            File file = new File(filePathName);
            File parent = file.getParentFile();
            // Missing parent directories are created even though this method only reads, so a
            // failed read can still leave an empty folder behind.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // canRead is also false for a file that does not exist, so a missing file gives ""
            // rather than null.
            if (!file.canRead()) {
                return "";
            }
            fis = new FileInputStream(file);
            // The buffer size comes from file.length() cast to int, and the bytes are read in one
            // call and decoded as UTF-8.
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            String text = new String(buffer, StandardCharsets.UTF_8);
            // Logs the full path and the whole file text.
            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + filePathName
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + text);
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The timing runs in finally, so it is recorded on every return path, including the
            // early "" returns.
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
        }
    }

    /**
     * Reads the whole stream as text in the named charset. An unknown charset name or any read
     * error returns null. The reader is closed in finally, which also closes the caller's stream.
     */
    public static String readStreamAsString(InputStream in, String charsetName) {
        long startTime = System.currentTimeMillis();

        InputStreamReader inputStreamReader = null;
        try {
            StringWriter stringWriter = new StringWriter();
            inputStreamReader = new InputStreamReader(in, charsetName);
            copyChars(inputStreamReader, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
        }
    }

    /**
     * Copies 4096 chars at a time until read returns -1, and returns the number of chars copied.
     * The count is an int, so totals above Integer.MAX_VALUE wrap. Neither the reader nor the
     * writer is closed here.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long startTime = System.currentTimeMillis();

        char[] buffer = new char[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = reader.read(buffer))) {
            writer.write(buffer, 0, n);
            count += n;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return count;
    }

    public static boolean deleteRecursively(String path) {
        long startTime = System.currentTimeMillis();

        // Adding the separator does not change which File is opened, since java.io.File drops
        // trailing separators.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        boolean flag = true;
        // A path that does not exist, or names a plain file, returns false without deleting
        // anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return false;
        }
        File[] files = dirFile.listFiles();
        // Files are deleted with deleteFile and subdirectories by recursion. The first failure
        // stops the loop and leaves the remaining entries in place. Example: with a.txt and
        // sub/b.txt, a.txt is deleted, then b.txt, then sub, then the directory, and the result is
        // true.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = TextUtil.deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = TextUtil.deleteRecursively(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return false;
        }
        // Only reached when every child was removed, so the directory is empty and File.delete can
        // succeed.
        boolean deleted = dirFile.delete();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return deleted;
    }

    /**
     * Deletes a file, or a directory together with its direct children. Children go through
     * deleteFile, which removes files and empty directories only. A non-empty subdirectory
     * therefore survives, and the final delete of the parent returns false.
     */
    public static boolean deletePath(String path) {
        long startTime = System.currentTimeMillis();

        boolean isSuccess = false;
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            if (!file.exists()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return false;
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    TextUtil.deleteFile(f.getAbsolutePath());
                }
            }
            // For a directory this succeeds only if the loop above emptied it.
            isSuccess = file.delete();

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return isSuccess;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return isSuccess;
    }

    /**
     * Blankness is tested on the trimmed path, but the untrimmed path is used to build the File.
     * Returns false for null, blank or missing paths, or when File.delete fails. An empty
     * directory can also be removed.
     */
    public static boolean deleteFile(String filePath) {
        long startTime = System.currentTimeMillis();

        boolean deleteDirFile = false;
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                deleteDirFile = file.delete();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return deleteDirFile;
    }

    /**
     * Copies one file's bytes to another path and returns no result. A missing source returns at
     * once. Missing parent directories and an empty target are created first. Copy errors are
     * caught without any output, so a target may be left partly written.
     */
    public static void copyFile(String oldfilepath, String newfilepath) {
        long startTime = System.currentTimeMillis();

        try {
            File oldfile = new File(oldfilepath);
            if (!oldfile.exists()) {
                return;
            }

            File newFile = new File(newfilepath);
            if (!newFile.exists()) {
                newFile.getParentFile().mkdirs();
                try {
                    newFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                fileInputStream = new FileInputStream(oldfile);
                // FileOutputStream truncates an existing target, so old bytes never remain after
                // the new data.
                fileOutputStream = new FileOutputStream(newFile);
                byte[] buffer = new byte[4096];
                int byteread = 0;
                // FileInputStream.read with a non-empty buffer returns -1 at end of file, which
                // ends this loop.
                while ((byteread = fileInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, byteread);
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (Exception e) {
                }
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                }
            }

        } finally {

            // This outer finally also runs after the early return for a missing source, so that
            // path is timed too.
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }
    }

    public static boolean fileExists(String filePath) {
        long startTime = System.currentTimeMillis();

        boolean b = false;
        try {
            // A null path makes the File constructor throw NullPointerException, which is caught,
            // so the result is false.
            b = new File(filePath).exists();
        } catch (Exception localException) {

        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return b;
    }

    /**
     * Writes text to a MediaStore document found or created by docName. In append mode cacheSign
     * is added after the content. Returns true only when bytes were written to an open stream. A
     * null uri, a null stream or an IOException gives false.
     */
    private static boolean writeTextToMediaStore(Context context, String docName, String content, boolean append, String cacheSign) {
        long startTime = System.currentTimeMillis();

        Uri uri = findOrInsertDocumentUri(context, docName);
        if (uri == null) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return false;
        }

        if (Logger.isEnabled()) {
            // queryFirstString runs only when logging is enabled, so this extra query costs
            // nothing otherwise.
            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + TextUtil.queryFirstString(context, uri)
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {})
                            + uri.toString());
        }

        OutputStream os = null;
        FileChannel outChannel = null;
        try {

            if (append) {
                os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[] {}, new byte[] {}));
                content = content + cacheSign;
            } else {
                os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            if (os != null) {
                // The cast expects the resolver to hand back a FileOutputStream, since its
                // FileChannel is needed to truncate.
                FileOutputStream fos = (FileOutputStream) os;
                outChannel = fos.getChannel();
                if (!append) {
                    // When overwriting, truncate(0) drops the old bytes, so shorter new content
                    // leaves no tail from the previous text.
                    outChannel.truncate(0);
                }
                // getBytes uses the platform default charset.
                outChannel.write(ByteBuffer.wrap(content.getBytes()));

                // Returning from inside try still runs the finally below, which closes the stream
                // and the channel.
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        return false;
    }

    /**
     * Reads a MediaStore document found or created by docName. An unresolved uri or an IOException
     * gives "".
     */
    private static String readTextFromMediaStore(Context context, String docName) {
        long startTime = System.currentTimeMillis();

        Uri uri = findOrInsertDocumentUri(context, docName);
        if (uri == null) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return "";
        }

        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + TextUtil.queryFirstString(context, uri)
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {})
                            + uri.toString());
        }

        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, is followed by "\n". Non-empty text therefore
                // always ends with a newline, and CRLF line endings come back as LF.
                builder.append(line);
                builder.append("\n");
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
        }
    }

    /**
     * Returns one string column from the first row at uri, or null when the cursor is null or has
     * no rows. Nothing is caught here; the cursor is closed in finally before any exception
     * leaves.
     */
    private static String queryFirstString(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();

        String value = null;
        Cursor cursor = null;

        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[] {}, new byte[] {}));
                value = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        return value;
    }

    /**
     * Finds a MediaStore Files row by docName, or inserts one, and returns its content Uri. Any
     * exception returns null.
     */
    public static Uri findOrInsertDocumentUri(Context context, String docName) {
        long startTime = System.currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        Uri collection;
        // Which volume's Files collection is used depends on whether the device runs API 29 or
        // later.
        if (Build.VERSION.SDK_INT >= 29) {
            collection = MediaStore.Files
                    .getContentUri(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            collection = MediaStore.Files
                    .getContentUri(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        Cursor cursor = null;
        try {

            // The selection string has a placeholder filled by docName through selectionArgs, so
            // the name is passed as a value and is not pasted into the query text.
            String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
            String[] selectionArgs = new String[] { docName };
            cursor = resolver.query(collection, new String[] {}, selection, selectionArgs, null);

            // A null cursor or no matching row both lead to inserting a new row.
            if (cursor == null || !cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        docName);
                values.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (Build.VERSION.SDK_INT >= 29) {
                    // The path value is built under Environment.DIRECTORY_DOCUMENTS plus a fixed
                    // subfolder, with a separate key chosen by API level.
                    values.put(StringDecoder.decode(new byte[] {},
                            new byte[] {}), Environment.DIRECTORY_DOCUMENTS + File.separator
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    values.put(StringDecoder.decode(new byte[] {},
                            new byte[] {}), Environment.DIRECTORY_DOCUMENTS + File.separator
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                // insert can return null if the provider refuses the row; that null is returned as
                // is.
                Uri uri = resolver.insert(collection, values);
                return uri;
            } else {
                int idColumnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // An existing row's id is turned back into a Uri on the same volume chosen above.
                long id = cursor.getLong(idColumnIndex);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 29) {
                    uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
                } else {
                    uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
                }

                return uri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        return null;
    }

    /**
     * Writes to the same external-storage subfolder path that readSharedFileText reads, creating
     * missing parent directories first. context is not read. The result is false on every path, so
     * saveText and appendTextToMediaFile also return false.
     */
    private static boolean writeTextFileWithLog(Context context, String fileName, String fileContent, boolean append, String cacheSign) {
        long startTime = System.currentTimeMillis();

        String path = Environment.getExternalStorageDirectory().getPath();
        String filePathName = path + PATH_SEPARATOR + StringDecoder.decode(new byte[] {}, new byte[] {})
                + PATH_SEPARATOR + fileName;
        FileWriter fw = null;
        try {
            File file = new File(filePathName);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The FileWriter is opened in append or overwrite mode before cacheSign is considered,
            // so in append mode the new text goes after the existing bytes.
            fw = new FileWriter(file, append);
            if (append) {
                // cacheSign is added only when appending; overwrites write the content alone.
                fileContent += cacheSign;
            }
            fw.write(fileContent);
            // Logs the full path and all written content after a successful write.
            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + filePathName
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + fileContent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return false;
    }

    private static boolean writeTextFileTimed(Context context, String docName, String text, boolean append, String cacheSign) {
        long startTime = System.currentTimeMillis();

        // Only forwards to writeTextFileWithLog, so its result is the same.
        boolean result = TextUtil.writeTextFileWithLog(context, docName, text, append, cacheSign);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    public static boolean saveText(Context context, String docName, String text) {
        long startTime = System.currentTimeMillis();

        // Overwrite mode; the empty cacheSign is never used because it is added only when
        // appending.
        boolean result = TextUtil.writeTextFileTimed(context, docName, text, false, "");

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    /**
     * Queues an append of text to filePath on BackgroundExecutor and returns before the write
     * happens. Write errors are printed on the worker thread and never reach the caller.
     */
    public static void writeTextInBackground(String filePath, final String text) {
        long startTime = System.currentTimeMillis();

        // The anonymous Runnable needs a final local to capture the path.
        final String f = filePath;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                TextUtil.writeToFile(f, text, true);

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }
            }
        });

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }
    }

    public static File getExternalOrInternalFilesDir(Context context, String path) {
        long startTime = System.currentTimeMillis();

        // getExternalFilesDir returns null when external storage is unavailable.
        File appSpecificExternalDir = context.getExternalFilesDir(path);
        if (appSpecificExternalDir == null) {

            // The fallback is the internal files root, not a subdirectory named by path.
            appSpecificExternalDir = context.getFilesDir();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return appSpecificExternalDir;
    }

    /**
     * Cuts at the last dot anywhere in the string: "a/b.txt" gives "a/b" and "a.tar.gz" gives
     * "a.tar". A name without a dot gives "" rather than the name itself, unlike removeExtension.
     */
    public static String stripLastExtension(String name) {
        long startTime = System.currentTimeMillis();

        int idx = name.lastIndexOf('.');

        if (idx != -1) {
            String result = name.substring(0, idx);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
            return result;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return "";
    }

    /**
     * Text after the last dot: "photo.jpeg" gives "jpeg" and "name." gives "". No dot gives "". A
     * dot in a directory part also counts, so "v1.2/readme" gives "2/readme".
     */
    public static String getExtension(String name) {
        long startTime = System.currentTimeMillis();

        int idx = name.lastIndexOf('.');

        if (idx != -1) {
            String result = name.substring(idx + 1, name.length());
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
            return result;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return "";
    }

    /**
     * Compresses the whole array with gzip into memory. If writing fails, the bytes produced so
     * far are still returned.
     */
    public static byte[] gzipCompress(byte[] input) {
        long startTime = System.currentTimeMillis();

        byte[] compressed = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(input);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // gzip.close writes the gzip trailer, which is why the bytes are read only after it.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // ByteArrayOutputStream.close has no effect, so toByteArray still returns the full
        // compressed data here.
        if (bos != null) {
            compressed = bos.toByteArray();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return compressed;
    }

    public static String gunzipToString(byte[] input) {
        long startTime = System.currentTimeMillis();

        boolean isGzip = false;
        // The two bytes are read before the try, so input shorter than two bytes throws
        // ArrayIndexOutOfBoundsException to the caller.
        int i = TextUtil.readBigEndianShort(new byte[] { input[0], input[1] });
        // 0x1F8B: gzip magic header
        if (i == 8075) {
            isGzip = true;
        }
        InputStream is = null;
        StringBuilder buffer = new StringBuilder();
        String line = "";
        try {
            is = new ByteArrayInputStream(input);
            if (isGzip) {
                is = new GZIPInputStream(is);
            }
            // The reader's buffer size is 1000 chars; the charset name comes from
            // StringDecoder.decode.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[] {}, new byte[] {})), 1000);
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so the newlines of the text are dropped.
                buffer.append(line);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = buffer.toString();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    /**
     * Combines two bytes into one value, first byte high. Only the low byte is masked, so a
     * negative first byte sign-extends. {0x1F, 0x8B} gives 8075, while {0x8B, 0x1F} gives -117 <<
     * 8 | 31 = -29921. The array needs at least two elements.
     */
    public static int readBigEndianShort(byte[] bb) {
        long startTime = System.currentTimeMillis();

        int b1 = bb[0];
        int b2 = bb[1];
        int result = b1 << 8 | b2 & 0xFF;

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    public static String formatDateTime(Context context, long time) {
        long startTime = System.currentTimeMillis();

        // Both formats follow the device locale and the user's 12/24-hour setting; date and time
        // are joined by one space.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(time);
        String result = dateFormat.format(date) + " " + timeFormat.format(date);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    /**
     * Extracts every entry of the zip under destDirectory. Each entry's canonical path is checked
     * so that names such as "../x" cannot write outside the target. Entry names that are empty, or
     * that contain a fixed substring, are skipped. Any I/O error propagates to the caller.
     */
    public static void unzipFile(String zipFilePath, String destDirectory) throws Exception {
        long startTime = System.currentTimeMillis();

        ZipFile zipFile = new ZipFile(zipFilePath);
        Enumeration<? extends ZipEntry> emu = zipFile.entries();

        // The canonical destination is given a trailing separator so the prefix test below rejects
        // sibling paths, for example /data/app2 when the destination is /data/app.
        String destCanonicalPath = new File(destDirectory + File.separator).getCanonicalPath();
        if (!destCanonicalPath.endsWith(File.separator)) {
            destCanonicalPath = destCanonicalPath + File.separator;
        }

        while (emu.hasMoreElements()) {
            ZipEntry entry = emu.nextElement();

            String filePath = entry.getName();

            if (!TextUtils.isEmpty(filePath) && !filePath.contains(StringDecoder.decode(new byte[] {},
                    new byte[] {}))) {
                String unzipFilePath = destDirectory + File.separator + filePath;

                String entryCanonicalPath = new File(unzipFilePath).getCanonicalPath();
                // An entry is kept only if its canonical path starts with the destination prefix
                // or is the destination itself. Example: with destination /data/x/, the entry
                // "../y" resolves to /data/y and is skipped.
                if (!entryCanonicalPath.startsWith(destCanonicalPath)
                        && !(entryCanonicalPath + File.separator).equals(destCanonicalPath)) {
                    continue;
                }

                if (entry.isDirectory()) {
                    File dir = new File(unzipFilePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } else {
                    // destDirectory + File.separator is always part of this path, so lastIndexOf
                    // always finds a separator.
                    String dirPath = unzipFilePath.substring(0, unzipFilePath.lastIndexOf(File.separator));
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destDirectory + File.separator + filePath));
                    BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks until the entry stream returns -1.
                    int readCount = bis.read(buffer);
                    while (readCount != -1) {
                        bos.write(buffer, 0, readCount);
                        readCount = bis.read(buffer);
                    }
                    bos.close();
                }

            }

        }

        zipFile.close();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

    }

    /**
     * Returns total and available bytes of external storage, or null when its state differs from a
     * fixed value or StatFs rejects the path.
     */
    public static StorageInfo getStorageStats() {
        long startTime = System.currentTimeMillis();

        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            File dir = Environment.getExternalStorageDirectory();
            try {
                StatFs stat = new StatFs(dir.getPath());
                long blockCount = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                stat.getFreeBlocks();

                StorageInfo result = new StorageInfo();
                // The operands are longs, so no int overflow: 1,000,000 blocks × 4096 bytes gives
                // 4,096,000,000 bytes.
                result.totalBytes = blockCount * blockSize;
                result.availableBytes = availableBlocks * blockSize;

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return result;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return null;
    }

    public static long getSize(File dir) {
        long startTime = System.currentTimeMillis();

        // A null filter lists every child.
        long result = getSizeWithFilter(dir, null);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    /**
     * Returns 0 for a null or missing path and file length for a plain file. For a directory it
     * sums the children that pass filter. Children are summed through getSize, so the filter
     * applies only at the top level and deeper levels count everything. A null listing adds
     * nothing.
     */
    public static long getSizeWithFilter(File dir, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();

        long size = 0;

        if (dir == null || !dir.exists()) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return 0;
        }
        if (!dir.isDirectory()) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return dir.length();
        }

        File[] files = dir.listFiles(filter);

        if (files != null) {
            for (File file : files) {
                size += getSize(file);
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return size;
    }

    public static boolean writeBytesToFile(byte[] data, String targetFilePath) {
        long startTime = System.currentTimeMillis();

        boolean isOK = false;
        try {
            // touchFile with ignoreExist false deletes any existing file and creates an empty one,
            // so the write below always starts from an empty file.
            File file = touchFile(targetFilePath, false);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fos.close();
            // true only when touching, writing, flushing and closing all succeeded.
            isOK = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return isOK;
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        // A null or recycled bitmap returns false without touching the file.
        if (bitmap == null || bitmap.isRecycled()) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return false;
        }
        try {
            touchFile(filePath, false);
            OutputStream out = new FileOutputStream(filePath);
            // Quality 100 is used for lossy formats; PNG ignores it. The result is compress's own
            // success flag.
            result = bitmap.compress(format, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    public static void makeDirs(String dirPath) {
        long startTime = System.currentTimeMillis();

        File file = new File(dirPath);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }
    }

    /**
     * Makes sure an empty file exists at filePath. When ignoreExist is false, an existing file is
     * deleted first. If there is no such file, a sibling file named filePath plus a fixed suffix
     * is deleted instead. The File is returned even when creating it failed.
     */
    public static File touchFile(String filePath, boolean ignoreExist) {
        long startTime = System.currentTimeMillis();

        File image = new File(filePath);

        if (!ignoreExist) {
            if (image.exists()) {
                image.delete();
            } else {
                File sideFile = new File(filePath + StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (sideFile.exists()) {
                    sideFile.delete();
                }
            }
        }

        // With ignoreExist true and an existing file, this is skipped and the existing content is
        // kept.
        if (!image.exists()) {
            try {
                File parent = image.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                image.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return image;
    }

    public static String getFileNameFromPath(String path) {
        long startTime = System.currentTimeMillis();

        // Only '/' is taken as a separator. "/a/b.png" gives "b.png", and a trailing slash gives
        // "". A path with no slash gives "" rather than the path.
        int lastDotIndex = path.lastIndexOf('/');
        if (lastDotIndex != -1) {
            String result = path.substring(lastDotIndex + 1);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
            return result;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return "";
    }

    public static String getParentDirPath(String path) {
        long startTime = System.currentTimeMillis();

        // "/a/b.png" gives "/a" and "/b" gives "". A path with no slash also gives "".
        int lastDotIndex = path.lastIndexOf('/');
        if (lastDotIndex != -1) {
            String result = path.substring(0, lastDotIndex);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
            return result;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return "";
    }

    public static String getExtensionIfPresent(String path) {
        long startTime = System.currentTimeMillis();

        // Null or empty input is returned unchanged.
        if (path == null || path.length() <= 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return path;
        }
        int dotIndex = path.lastIndexOf('.');
        // Without a dot, or with the dot as the last char, the whole input is returned, so "name"
        // gives "name" and "file." gives "file.". Otherwise "a.tar.gz" gives "gz".
        if (dotIndex <= -1 || dotIndex >= path.length() - 1) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return path;
        }
        String result = path.substring(dotIndex + 1);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    /**
     * Creates a new empty file and returns whether it did. An existing file is deleted first when
     * isOverWrite is true; otherwise the method returns false. A path ending in a separator is
     * rejected, and missing parent directories are created. Each outcome is printed to standard
     * output.
     */
    public static boolean createFile(String destFileName, boolean isOverWrite) {
        long startTime = System.currentTimeMillis();

        File file = new File(destFileName);
        if (file.exists()) {
            if (isOverWrite) {
                file.delete();
            } else {
                System.out.println(StringDecoder.decode(new byte[] {},
                        new byte[] {}) + destFileName
                        + StringDecoder.decode(new byte[] {},
                                new byte[] {}));

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return false;
            }
        }
        // This test runs after the overwrite delete above, so with isOverWrite true an existing
        // entry at such a path is removed before the path is rejected.
        if (destFileName.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[] {}, new byte[] {})
                    + destFileName + StringDecoder.decode(new byte[] {}, new byte[] {}));

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return false;
        }

        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[] {},
                        new byte[] {}));

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return false;
            }
        }
        try {
            // createNewFile returns false when the file already exists, which happens only if it
            // reappeared after the checks above.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[] {}, new byte[] {}) + destFileName
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                System.out.println(StringDecoder.decode(new byte[] {}, new byte[] {}) + destFileName
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[] {}, new byte[] {}) + destFileName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return false;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return true;
    }

    public static ArrayList<String> listFilePaths(String dirPath) {
        long startTime = System.currentTimeMillis();

        ArrayList<String> paths = new ArrayList<>();
        try {
            File dir = new File(dirPath);
            // null, not an empty list, when dirPath is missing or is not a directory.
            if (!dir.exists() || !dir.isDirectory()) {

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return null;
            }
            File[] files = dir.listFiles();
            // Only direct children that are regular files are listed, as absolute paths in
            // listFiles order; subdirectories are not entered. An exception returns the paths
            // gathered so far.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    paths.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return paths;
    }

    public static String copyAssetToPrivateFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis();

        InputStream myInput = null;
        String outFileName = null;
        FileOutputStream myOutput = null;
        try {
            myInput = context.getAssets().open(fileName);
            // Mode 0 is MODE_PRIVATE, which overwrites any existing file. openFileOutput throws
            // IllegalArgumentException for a name containing a path separator, and that exception
            // is not caught here.
            myOutput = context.openFileOutput(fileName, 0);

            byte[] buffer = new byte[1024];
            int length;

            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
                // Flushed after each 1 KB chunk.
                myOutput.flush();
            }
            // Closed here and again in finally; the second close has no effect.
            myOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (myInput != null)
                    myInput.close();
                if (myOutput != null)
                    myOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        // The path is built even when the copy failed, so a returned path does not prove the file
        // exists.
        outFileName = new File(context.getFilesDir(), fileName).getPath();

        return outFileName;
    }

    public static String copyAssetToExternalFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis();

        InputStream myInput = null;
        String outFileName = null;
        FileOutputStream myOutput = null;
        try {
            myInput = context.getAssets().open(fileName);
            // The target is placed by createPrivateFile in a directory from Context.getDir. If
            // opening the asset fails first, the result stays null.
            outFileName = TextUtil.createPrivateFile(context, fileName);
            myOutput = new FileOutputStream(new File(outFileName));

            byte[] buffer = new byte[1024];
            int length;

            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }
            myOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (myInput != null)
                    myInput.close();
                if (myOutput != null)
                    myOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        return outFileName;
    }

    public static boolean assetExists(Context context, String fileName) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        InputStream is = null;
        try {
            AssetManager asset = context.getAssets();
            if (asset != null) {
                is = asset.open(fileName);
            }
            // Set as soon as the try body runs without throwing, so a failed open leaves false.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        // Logged after every call, whatever the result.
        Log.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {})
                        + fileName);

        return result;
    }

    public static String readRawResourceText(Context context, int id) {
        long startTime = System.currentTimeMillis();

        if (context == null) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return null;
        }
        String info = null;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(id);
            if (is != null) {
                // One read of at most 128 bytes: longer resources are cut at 128 bytes, then
                // decoded with the default charset and trimmed. A null context, an empty resource
                // or any Throwable, including a missing resource id, gives null.
                byte[] buffer = new byte[128];
                int size = is.read(buffer);
                if (size > 0) {
                    info = new String(buffer, 0, size).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        return info;
    }

    public static void writeStringToFile(String path, String text) {
        long startTime = System.currentTimeMillis();

        try {

            // Overwrites path with text in the default charset. Parent directories are not
            // created, so a missing folder throws and is only printed.
            FileOutputStream out = new FileOutputStream(path);

            out.write(text.getBytes());

            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

    }

    public static String readFileWithBom(String path) {
        long startTime = System.currentTimeMillis();

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            // A missing file gives ""; other failures are handled in readTextWithBom.
            return TextUtil.readTextWithBom(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
        }
    }

    public static String readTextWithBom(InputStream in) {
        long startTime = System.currentTimeMillis();

        String line = "";
        String result = "";
        BufferedReader reader = null;
        try {
            InputStream cin = new BufferedInputStream(in);
            // mark(4) keeps the first bytes available so reset can rewind after peeking three, and
            // the reader then starts from the first byte.
            cin.mark(4);

            byte[] first3bytes = new byte[3];
            // If the stream holds fewer than three bytes, the unread slots stay 0 and the default
            // branch is chosen.
            cin.read(first3bytes);
            cin.reset();

            // Bytes are signed, so -17, -69 and -65 are 0xEF, 0xBB and 0xBF, the UTF-8 byte order
            // mark. -1 and -2 are 0xFF and 0xFE, so the next two branches test the two UTF-16 byte
            // orders. Each branch passes its own fixed charset name to the reader.
            if (first3bytes[0] == -17 && first3bytes[1] == -69 && first3bytes[2] == -65) {
                reader = new BufferedReader(new InputStreamReader(cin, StringDecoder.decode(new byte[] {}, new byte[] {})));
            } else if (first3bytes[0] == -1 && first3bytes[1] == -2) {
                reader = new BufferedReader(new InputStreamReader(cin, StringDecoder.decode(new byte[] {}, new byte[] {})));
            } else if (first3bytes[0] == -2 && first3bytes[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(cin, StringDecoder.decode(new byte[] {}, new byte[] {})));
            } else if (first3bytes[0] == -1 && first3bytes[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(cin, StringDecoder.decode(new byte[] {}, new byte[] {})));
            } else {
                reader = new BufferedReader(new InputStreamReader(cin, StringDecoder.decode(new byte[] {}, new byte[] {})));
            }

            while ((line = reader.readLine()) != null) {
                // Each line is followed by "\n", so non-empty results always end with a newline.
                // An IOException returns the lines read so far.
                result += line + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525490L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

        }

        return result;
    }

    public static String formatFileSize(long fileSize) {
        long startTime = System.currentTimeMillis();

        // Thresholds are powers of 1024: 1073741824 is 1 GiB, 1048576 is 1 MiB and 1024 is 1 KiB.
        // Each branch passes the size divided by its unit to a fixed format string.
        if (fileSize >= 1073741824L) {
            String result = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    Float.valueOf((float) fileSize / 1073741824L));

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return result;
        } else if (fileSize >= 1048576L) {
            float fileSizeResult = (float) fileSize / 1048576L;
            // Values above 100 get a different format from smaller ones. Example: 5,242,880 bytes
            // gives 5.0 here and uses the smaller-value format.
            String result = String.format(fileSizeResult > 100.0F
                    ? StringDecoder.decode(new byte[] {}, new byte[] {})
                    : StringDecoder.decode(new byte[] {}, new byte[] {}), Float.valueOf(fileSizeResult));

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return result;
        } else if (fileSize >= 1024L) {
            float fileSizeResult = (float) fileSize / 1024L;
            // Example: 1536 bytes gives 1.5 in this branch; 204,800 bytes gives 200.0 and uses the
            // large-value format.
            String result = String.format(fileSizeResult > 100.0F
                    ? StringDecoder.decode(new byte[] {}, new byte[] {})
                    : StringDecoder.decode(new byte[] {}, new byte[] {}), Float.valueOf(fileSizeResult));

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return result;
        } else {
            // Below 1024 the exact byte count is formatted as a long, with no division.
            String result = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    Long.valueOf(fileSize));

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return result;
        }
    }

    public static String removeExtension(String filePath) {
        long startTime = System.currentTimeMillis();

        if (filePath == null || filePath.length() <= 0) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return filePath;
        }
        int dotIndex = filePath.lastIndexOf('.');
        // dotIndex is always below length when a dot is found, so any dot qualifies. "a.b.c" gives
        // "a.b" and "name." gives "name". Null, empty or dot-free input is returned unchanged.
        if (dotIndex > -1 && dotIndex < filePath.length()) {
            String result = filePath.substring(0, dotIndex);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return filePath;
    }

    public static void writeToFile(String filePathName, String fileContent, boolean append) {
        long startTime = System.currentTimeMillis();

        try {
            File file = new File(filePathName);
            File parent = file.getParentFile();
            // mkdirs is called even when the parent already exists; it then returns false and has
            // no effect.
            if (parent != null) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // append false replaces the whole file; true adds to its end. Text is written in the
            // default charset.
            FileWriter fw = new FileWriter(filePathName, append);
            fw.write(fileContent);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

    }

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();

        String result = Environment.getExternalStorageDirectory().getPath();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    private static String createPrivateFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis();

        StringDecoder.decode(new byte[] {}, new byte[] {});
        File file;
        // getDir creates the app-private directory if needed. The mkdirs below covers the case
        // where it is still missing.
        String path = context.getDir(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getAbsolutePath();
        file = new File(path);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }

            file = new File(path + File.separator + fileName);
            // An existing file is replaced by an empty one. A missing file is not created here;
            // the caller's FileOutputStream creates it.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        String pathString = file.getAbsolutePath();

        Log.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {})
                        + pathString);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return pathString;
    }

    /**
     * Creates dirPath if needed and an empty file with a fixed name inside it. No content is
     * written, so deleteMarkerFile only needs to remove that same name.
     */
    public static void createMarkerFile(String dirPath) {
        long startTime = System.currentTimeMillis();

        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String file_s = StringDecoder.decode(new byte[] {},
                new byte[] {});
        File f = new File(dirPath, file_s);

        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

    }

    public static void deleteMarkerFile(String dirPath) {
        long startTime = System.currentTimeMillis();

        String file_s = StringDecoder.decode(new byte[] {},
                new byte[] {});
        // Uses the same fixed name as createMarkerFile. A missing file is left as is.
        File f = new File(dirPath, file_s);
        if (f.exists()) {
            try {
                f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

    }

    public static boolean appendTextToMediaFile(Context context, String fileName, String fileContent, String cacheSign) {
        long startTime = System.currentTimeMillis();

        // Append mode with cacheSign, written to the external-storage subfolder used by
        // writeTextFileWithLog.
        boolean result = TextUtil.writeTextFileTimed(context, fileName, fileContent, true, cacheSign);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525490L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    public static Drawable loadApkIcon(Context context, String sourceDir) {
        long startTime = System.currentTimeMillis();

        PackageManager packageManager = context.getPackageManager();
        // Reads the package information from an APK file at sourceDir, which need not be
        // installed. null means the archive could not be parsed.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Both source paths must point at the archive so loadIcon can read the icon from its
            // resources.
            applicationInfo.sourceDir = sourceDir;
            applicationInfo.publicSourceDir = sourceDir;
            try {
                Drawable icon = applicationInfo.loadIcon(packageManager);

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717410525489L) {
                    System.out.println(cost + (StringDecoder.decode(new byte[] {},
                            new byte[] {})));
                }

                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return null;
    }

    public static boolean copyFileToFile(File sourfile, File descFile) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        try {
            InputStream input = new FileInputStream(sourfile);
            try {
                // The source stream is closed in finally whatever copyStreamToFile returns. A
                // missing source throws FileNotFoundException, an IOException, so the result is
                // false.
                result = TextUtil.copyStreamToFile(input, descFile);
            } finally {
                input.close();
            }
        } catch (IOException e) {

        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    /**
     * Replaces dest with every byte from source and returns true only if writing and closing
     * succeeded. The source stream is left open for the caller.
     */
    public static boolean copyStreamToFile(InputStream source, File dest) {
        long startTime = System.currentTimeMillis();

        try {
            if (dest.exists()) {
                dest.delete();
            }

            FileOutputStream output = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[4096];
                int n = 0;
                while (-1 != (n = source.read(buffer))) {
                    output.write(buffer, 0, n);
                }
            } finally {
                output.flush();
                try {
                    // sync asks the system to write the data to storage before true is returned. A
                    // sync failure is ignored.
                    output.getFD().sync();
                } catch (IOException e) {

                }
                output.close();
            }
        } catch (IOException e) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410525489L) {
                System.out.println(cost + (StringDecoder.decode(new byte[] {},
                        new byte[] {})));
            }

            return false;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return true;
    }

    public static byte[] readFileBytes(String path) {
        long startTime = System.currentTimeMillis();

        byte[] buffer = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            // The buffer is sized from file.length() cast to int and filled by one read call. If
            // the file cannot be opened, the result is null.
            buffer = new byte[(int) file.length()];
            bis.read(buffer);

            // Closing fis releases the file; the wrapping streams hold only buffers.
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return buffer;
    }

    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long startTime = System.currentTimeMillis();

        // Copies 4096-byte chunks until -1 and returns the byte count as an int, so totals above
        // Integer.MAX_VALUE wrap. Neither stream is closed.
        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return count;
    }

    public static boolean isNotExpectedValue(String v) {
        long startTime = System.currentTimeMillis();

        // v.equals is called on the argument, so a null v throws NullPointerException.
        boolean result = !v.equals(EXPECTED_VALUE);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }

    public static boolean isExternalStorageInExpectedState() {
        long startTime = System.currentTimeMillis();

        // The fixed value is the receiver of equals, so a null storage state gives false rather
        // than an exception.
        boolean result = StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(Environment.getExternalStorageState());

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410525489L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }

        return result;
    }


    public static String transform(String oldStr) {
        long beg = System.currentTimeMillis();
        // Only forwards to TextTransform.transform.
        String result = TextTransform.transform(oldStr);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410525400l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
