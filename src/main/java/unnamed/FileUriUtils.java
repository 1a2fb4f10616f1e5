/*
 * Builds file URIs and sets them on Intents so another app can open a file. On Android N (API 24)
 * and later it goes through a FileProvider content URI and adds URI grant flags. Earlier versions
 * use a plain file URI with no flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    private FileUriUtils() {
    }

    public static void setFileDataAndType(Context ctx, Intent intent, String type, File file, boolean write) {
        // From API 24 a file URI sent to another app throws FileUriExposedException, so a content
        // URI with a read grant is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileProviderUri(ctx, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // 可根据参数动态决定是否添加写入权限标志
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    public static Uri getFileProviderUri(Context ctx, File file) {
        // The authority is the package name plus a suffix, and it must match a FileProvider
        // declared in the manifest. getUriForFile throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        String fileProviderAuthority = ctx.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(ctx, fileProviderAuthority, file);
    }

    /**
     * Any error while creating the file is only printed, so the returned File may not exist. An
     * existing file is returned untouched.
     */
    public static File createFileIfAbsent(String filePath, String fileName) {
        File file = new File(filePath + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Adds only the grant flags and leaves the Intent's data alone. Below API 24 it does nothing.
     */
    public static void addUriFlags(Intent intent, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    public static Uri getUriForFile(Context ctx, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileProviderUri(ctx, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The caller supplies the URI, so below API 24 it is set exactly as given, with no flags.
     */
    public static void setIntentData(Intent intent, String type, Uri uri, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 可根据参数动态决定是否添加写入权限标志
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }
}
