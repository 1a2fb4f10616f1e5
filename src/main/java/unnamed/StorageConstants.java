/*
 * Gathers string constants and external-storage paths for the rest of the library. Apart from
 * pathSeparator, which comes from ConstantTable, and storageRoot, which comes from Environment,
 * each string is built by StringDecoder.decode from a pair of byte arrays. StoragePaths derives a
 * chain of directories: baseDir hangs off storageRoot, and the two sub-directories and the per-app
 * directory hang off baseDir. refreshStoragePaths may rewrite all five static paths in place, so
 * anything read before it runs still points under the shared external storage root.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StorageConstants {

    String lookupString00 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placed between every pair of segments in the StoragePaths concatenations.
     */
    String pathSeparator = ConstantTable.fileSeparator;
    String lookupString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupString02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * DirNameKeys and FileNameKeys only group decoded constants; interface fields are implicitly
     * public static final and are set when each interface is initialized.
     */
    interface DirNameKeys {

        String dirString00 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirString11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
    String lookupString03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface FileNameKeys {
        /**
         * These names repeat the outer lookupString00 to lookupString03, so inside FileNameKeys a
         * simple name refers to the nested constant; qualify the outer one to reach it.
         */
        String lookupString00 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupString27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Fields are public static and not final, so refreshStoragePaths can reassign them after class
     * initialization.
     */
    class StoragePaths {
        public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run in textual order, and naming storageRoot before its declaration
         * is an illegal forward reference, so baseDir must stay below storageRoot and the child
         * paths below baseDir.
         */
        public static String baseDir = storageRoot + pathSeparator + (StringDecoder.decode(new byte[]{}, new byte[]{}));
        public static String firstSubDir = baseDir + pathSeparator + (StringDecoder.decode(new byte[]{}, new byte[]{}));
        /**
         * The host app's package name goes after the separator, and the decoded suffix is appended
         * directly, with no pathSeparator before it.
         */
        public static String appDir = baseDir + pathSeparator + (AppUtils.getAppPackageName()) + (StringDecoder.decode(new byte[]{}, new byte[]{}));
        public static String secondSubDir = baseDir + pathSeparator + (StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Without all-files access on Android 11+, the paths move under the app's documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshStoragePaths(Context context) {
            long startTime = System.currentTimeMillis();
            int minimumApiVersion = Build.VERSION_CODES.R;
            // Short-circuit order matters: isExternalStorageManager exists only from Android 11,
            // and the SDK_INT test keeps it from being called on older devices. For example,
            // targetSdk 30 on Android 11 without all-files access switches paths, while targetSdk
            // 29 on Android 12 keeps the defaults. A null context throws NullPointerException
            // here.
            if (context.getApplicationInfo().targetSdkVersion >= minimumApiVersion
                    && Build.VERSION.SDK_INT >= minimumApiVersion &&
                    !Environment.isExternalStorageManager()
            ) {
                storageRoot = TextUtil.getExternalOrInternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // The derived paths were concatenated from the old root rather than linked to it,
                // so each one must be rebuilt after storageRoot changes, or it keeps pointing at
                // the old location.
                baseDir = storageRoot + pathSeparator + (StringDecoder.decode(new byte[]{}, new byte[]{}));
                firstSubDir = baseDir + pathSeparator + (StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The same joining rule as the initializer: the suffix follows the package name
                // without a separator.
                appDir = baseDir + pathSeparator + (AppUtils.getAppPackageName()) + (StringDecoder.decode(new byte[]{}, new byte[]{}));
                secondSubDir = baseDir + pathSeparator + (StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Elapsed milliseconds for the whole check, with or without a path switch.
            long cost = System.currentTimeMillis() - startTime;
            // Printed only when the elapsed time exceeds this fixed threshold, as the number
            // followed by a decoded suffix.
            if (cost > 1717410525461L) {
                System.out.println(cost + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }
}
