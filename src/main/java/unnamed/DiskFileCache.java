package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Volley's disk cache in the given directory (the app's request queues use it under this name). */
public class DiskFileCache extends DiskBasedCache {
    public DiskFileCache(File rootDirectory) {
        super(rootDirectory);
    }
}
