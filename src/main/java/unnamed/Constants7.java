/*
 * Groups constant values into four nested interfaces: integer state codes, preference keys, URLs
 * and error messages. The integer codes are compile-time constants that the compiler copies into
 * each class that uses them. Every string is produced at run time by StringDecoder.decode, called
 * once per field when its nested interface is initialized.
 */
package unnamed;

/**
 * 常量配置类
 */
public interface Constants7 {
    
    /**
     * Plain literals; changing one needs recompiling every class that reads it, since the values
     * are inlined at compile time.
     */
    interface StateCodes {
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_4 = 4;
    }
    
    interface PrefKeys {
        /**
         * Not a compile-time constant: the first read of any PrefKeys field initializes the whole
         * interface, running StringDecoder.decode for all twenty-five keys in declaration order.
         */
        String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    interface UrlKeys {
        /**
         * Decoded the same way as the preference keys; an exception thrown inside
         * StringDecoder.decode during this initialization would surface as an
         * ExceptionInInitializerError at the first access.
         */
        String URL_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    interface ErrorMessages {
        /**
         * Three message strings, also decoded when ErrorMessages is first initialized; interface
         * fields are implicitly public, static and final, so they cannot be reassigned.
         */
        String MSG_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
