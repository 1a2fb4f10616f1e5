/*
 * Keeps string settings in a Properties map backed by one file under the app's external files
 * folder, or the internal files folder when that is unavailable. Every get and put loads the file
 * lazily on first use, and each put rewrites the whole file; both methods are synchronized on the
 * singleton so loading and writing do not interleave.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** Small key-value settings kept in a properties file of the app's own storage. */
public class MediaStorePrefs {
    private final Properties values = new Properties();
    private File file;

    private static final class InstanceHolder {
        private static final MediaStorePrefs INSTANCE = new MediaStorePrefs();
    }

    private MediaStorePrefs() {
    }

    public static MediaStorePrefs getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void load() {
        // A non-null file means loading already ran, so the disk is read at most once per process,
        // even when that read failed.
        if (file != null) {
            return;
        }
        Context context = AppUtils3.getApplication();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        file = new File(dir, "media_store_prefs.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (Exception ignored) {
            }
        }
    }

    public synchronized String get(String key, String defaultValue) {
        load();
        return values.getProperty(key, defaultValue);
    }

    public synchronized void put(String key, String value) {
        load();
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (Exception ignored) {
        }
    }
}
