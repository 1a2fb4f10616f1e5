/*
 * Builds a text report of this process's memory use, and also offers a keyboard helper for an
 * Activity. The constructor resolves three things once: the activity service, a one-element array
 * holding this process's id, and a method found by reflection. getMemoryInfo invokes that method,
 * and describeMemory formats its result together with Java heap and native heap figures from
 * Runtime and Debug. Every reflective step swallows its exceptions, so a failure shows up only as
 * a null result. hideSoftKeyboard is static and shares no state with the rest of the class.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoReader {

    /**
     * Stays null if the lookup in the constructor failed, and then getMemoryInfo returns null.
     */
    private Method memoryInfoMethod  = null;
    private ActivityManager  activityManager = null;
    private int[] pids = null;

    public MemoryInfoReader(Context context)
    {
        // Any exception below is ignored, leaving null every field not yet assigned when it was
        // thrown.
        try {
            activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));


            // The reflected method takes an array of process ids; only this process is queried.
            pids = new int[1];
            pids[0] = android.os.Process.myPid();

            // Found by name with a single int[] parameter. It is later invoked on activityManager,
            // and its result is treated as a Debug.MemoryInfo array.
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), int[].class);
        }catch (Exception e)
        {
            //ignore
        }
    }

    /**
     * Invokes through reflection an InputMethodManager method that takes the window token of the
     * activity's decor view, then clears a private field of the manager to null. A null activity
     * is ignored.
     */
    public static void hideSoftKeyboard(Activity activity){
        if (activity == null) {
            return;
        }
        // i runs from 1 to 4, so there are at most four attempts. Any exception starts the whole
        // sequence again from the method call.
        int i=0;
        // up to four attempts
        while (++i!=5) {
            try {
                InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (mInputMethodManager != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), IBinder.class);
                    if (method != null) {
                        method.invoke(mInputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        declaredField.set(mInputMethodManager, null);
                        // Leaves only once the field has been cleared. If the manager is null,
                        // each pass does nothing and all four passes run.
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo()
    {
        if(memoryInfoMethod != null)
        {
            try {
                // The pids array is wrapped in an Object[], so the whole int[] becomes the
                // method's single argument.
                Debug.MemoryInfo[] memoryInfoArray = (Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pids});
                // Only one pid was asked for, so the first element is this process's entry. An
                // empty result would throw here, be caught, and give null.
                return memoryInfoArray[0];
            }catch (Exception e)
            {
                //ignore
            }
        }
        return null;
    }

    public String describeMemory()
    {
        // When the memory info cannot be read, no text is built and null is returned.
        Debug.MemoryInfo info = getMemoryInfo();
        String description = null;
        if(info != null)
        {
            /* {{START:OBFUSCATING_STRING}} */

            description  = StringDecoder.decode(new byte[]{},new byte[]{})+info.dalvikPss+StringDecoder.decode(new byte[]{},new byte[]{})+info.dalvikSharedDirty+StringDecoder.decode(new byte[]{},new byte[]{})+info.dalvikPrivateDirty+StringDecoder.decode(new byte[]{},new byte[]{}) +info.nativePss+StringDecoder.decode(new byte[]{},new byte[]{})+info.nativeSharedDirty+StringDecoder.decode(new byte[]{},new byte[]{})+info.nativePrivateDirty+StringDecoder.decode(new byte[]{},new byte[]{})+ info.otherPss+StringDecoder.decode(new byte[]{},new byte[]{})+info.otherSharedDirty+ StringDecoder.decode(new byte[]{},new byte[]{})+info.otherPrivateDirty+ StringDecoder.decode(new byte[]{},new byte[]{});

            /* {{END:OBFUSCATING_STRING}} */

            long totalMemory = Runtime.getRuntime().totalMemory();
            // The Runtime figures cover the Java heap in bytes: totalMemory is its current size
            // and freeMemory the unused part of it.
            long freeMemory = Runtime.getRuntime().freeMemory();
            /* {{START:OBFUSCATING_STRING}} */

            description += StringDecoder.decode(new byte[]{},new byte[]{})+((float) totalMemory) / 1024 / 1024 + StringDecoder.decode(new byte[]{},new byte[]{});
            // Used heap is total minus free, shown in megabytes as a float. For example, 8388608
            // bytes total and 2097152 bytes free give 8.0 for the total and 6.0 for the used part.
            description += StringDecoder.decode(new byte[]{},new byte[]{})+((float) (totalMemory-freeMemory)) / 1024 / 1024 + StringDecoder.decode(new byte[]{},new byte[]{});
            // Free heap is divided only once, so it is shown in kilobytes; 2097152 bytes gives
            // 2048.0.
            description += StringDecoder.decode(new byte[]{},new byte[]{})+((float) freeMemory) / 1024 + StringDecoder.decode(new byte[]{},new byte[]{});
            // Shifting right by 10 divides by 1024 and drops the remainder, turning native heap
            // bytes into whole kilobytes; 4194304 becomes 4096.
            long nativeMemory = Debug.getNativeHeapSize() >> 10;
            long nativeAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeFree = Debug.getNativeHeapFreeSize() >> 10;
            description += StringDecoder.decode(new byte[]{},new byte[]{}) + nativeMemory + StringDecoder.decode(new byte[]{},new byte[]{}) +
                    nativeAllocated+ StringDecoder.decode(new byte[]{},new byte[]{})+nativeFree+ StringDecoder.decode(new byte[]{},new byte[]{});
            /* {{END:OBFUSCATING_STRING}} */
        }
        return description;
    }
}
