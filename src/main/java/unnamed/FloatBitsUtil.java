/*
 * Wraps the DensityUtils pixel and dp conversions, timing each call with the wall clock. When the
 * elapsed milliseconds exceed a fixed limit, it prints them with a string from LocalUtils. The
 * converted value is returned unchanged.
 */
package unnamed;

public class FloatBitsUtil {

    /**
     * Despite its name, this returns DensityUtils.pxToDp of the value.
     */
    public static int toRawBits (float value) {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(value);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717410525023L) {
            System.out.println(runTime + LocalUtils.getString(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns DensityUtils.dpToPx of the value, with the same timing check as toRawBits.
     */
    public static int toBits(float value) {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(value);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717410525023L) {
            System.out.println(runTime + LocalUtils.getString(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
