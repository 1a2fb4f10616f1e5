/*
 * Groups constant strings, each produced by StringDecoder.decode, into nested interfaces, together
 * with four small ints. Interface fields are implicitly public static final. Each nested interface
 * is a separate type, initialized and decoded the first time one of its decoded fields is read.
 * The int values are compile-time constants that compilers copy into callers, so changing one
 * needs those callers rebuilt.
 */
package unnamed;

public interface SdkConstants {

    /**
     * Decoded when SdkConstants itself is first initialized, separately from the nested groups.
     */
    String baseKey = StringDecoder
            .decode(new byte[]{}, new byte[]{});

    /**
     * Eight keys, all decoded together on first access to any of them.
     */
    interface ConfigKeys {
        String configKey1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey5 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey6 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey7 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey8 = StringDecoder.decode(new byte[]{},new byte[]{});
    }


    interface IntConstants {
        /**
         * The values are 2, 4, 3 and 1 exactly as written; callers receive these numbers whatever
         * the names read.
         */
        int ONE = 2;
        int TWO = 4;
        int THREE = 3;
        int FOUR = 1;
    }

    /**
     * Three strings decoded together the first time this group is touched.
     */
    interface EncodedStringsA {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * Fifteen strings decoded together on first access, so the first read of any one pays for all
     * fifteen.
     */
    interface EncodedStringsB {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * Another three-string group, decoded independently of the other groups.
     */
    interface EncodedStringsC {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STRING_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

}
