/*
 * Keeps one process-wide Application in a static field so other code can fetch its application
 * Context. setApplication must run first: it stores the Application and then has
 * StorageConstants.StoragePaths refresh its paths from it. Until a non-null Application is stored,
 * getContext throws IllegalStateException instead of returning.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder3 {

    /**
     * Static and unsynchronized; it stays null until setApplication runs, and storing null later
     * makes getContext throw again.
     */
    private static Application application;

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1717410525457L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        } else {
            Context applicationContext = application.getApplicationContext();
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1717410525457L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return applicationContext;
        }
    }

    public static void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        AppContextHolder3.application = application;
        // The field is assigned before the refresh, so getContext already works if
        // refreshStoragePaths calls it.
        StorageConstants.StoragePaths.refreshStoragePaths(application);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410525457L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
