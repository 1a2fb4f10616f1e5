/*
 * Resolves a file in the shared Downloads collection through the content resolver: a query by
 * display name and folder returns the existing row's uri, otherwise a new row is inserted and its
 * uri returned, or null when the insert throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/** Finds a file in the shared Downloads collection, or creates it there. */
public final class MediaStoreHelper {
    private MediaStoreHelper() {
    }

    /** Returns the uri of the download named displayName in relativePath, inserting it when it is not there yet. */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri findOrInsertDownload(String displayName, String title, String relativePath, String mimeType) {
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // The folder is normalised to end in "/" so the query and the insert use the same value,
        // e.g. "Download/app" becomes "Download/app/".
        String dir = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.Downloads._ID},
                MediaStore.Downloads.DISPLAY_NAME + "=? AND " + MediaStore.Downloads.RELATIVE_PATH + "=?",
                new String[]{displayName, dir}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used; its _ID is appended to the collection uri.
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (Exception ignored) {
        }
        // Reached when the query finds no row or throws, so a failing lookup still ends in an
        // insert.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        values.put(MediaStore.Downloads.TITLE, title);
        values.put(MediaStore.Downloads.RELATIVE_PATH, dir);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        try {
            return resolver.insert(collection, values);
        } catch (Exception e) {
            return null;
        }
    }
}
