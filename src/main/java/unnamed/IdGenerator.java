/*
 * Produces identifiers: an MD5 hash over the Android ID, a random UUID, wall-clock milliseconds
 * and elapsed nanoseconds since boot, and a random nine-digit integer seeded from System.nanoTime.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
    public static String generateUniqueId() {
        long l = System.currentTimeMillis();
        String str = "";
        // If the module lookup or the Android ID read throws, the ID part stays empty and the hash
        // still varies through the UUID and the two clocks.
        try {
            str = DeviceInfoUtils.getAndroidId(ModuleManager.getModule(SdkConfig2.class).getApplication());
        } catch (Exception e) {

        }
        String stringMd5 = HashUtil.stringMd5(str + UUID.randomUUID().toString()
                + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos());
        // nanoseconds since boot, including time spent in sleep.

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525492L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringMd5;
    }

    /**
     * 生成9位随机数字ID
     */
    public static int generateNumericId() {
        long l = System.currentTimeMillis();
        // nextInt(899999999) returns 0 to 899999998, so adding 100000000 gives 100000000 to
        // 999999998: always nine digits, never 999999999.
        int i = new Random(System.nanoTime()).nextInt(899999999) + 100000000;

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525492L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
