/*
 * A single ConfigManager, built when the class is initialised, owns one Values object whose fields
 * are all final and are set when it is constructed. Callers go through getInstance and then
 * getConfig, so they all read the same fixed values, and no method changes them afterwards.
 */
package unnamed;

/**
 * Holds the build's constant values that {@link AppConstants6} and the crash reporter read. The texts are
 * hidden strings; the numbers are the build's (0 leaves each setting at its default).
 */
public final class ConfigManager {
    /**
     * Created eagerly during class initialisation, so getInstance never builds a second manager
     * and needs no locking.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Values config = new Values();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands out the same Values object on every call; there is no copy and no reload.
     */
    public Values getConfig() {
        return config;
    }

    /** The constant values, one getter each. */
    public static final class Values {
        /**
         * Holds 68 slots; only indices 10 to 67 are filled by the constructor, slots 0 to 9 stay
         * null, and no getter reads them.
         */
        private final String[] texts = new String[68];
        /**
         * Decoded once, when Values is built, and then kept for its whole life, like every text
         * here.
         */
        private final String dirName = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Decoded with the same call as dirName and the texts, and returned unchanged by
         * getNestedStringValue.
         */
        private final String nestedStringValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Fixed at zero; the int getters below return these fields directly.
         */
        private final int intConstant01 = 0;
        private final int intConstant02 = 0;
        private final int intConstant03 = 0;
        /**
         * The only long value; getLongConstant01 returns it.
         */
        private final long longConstant01 = 0L;
        private final int nestedIntValue = 0;

        Values() {
            // The loop starts at 10 to match the first getter, getStringConstant10; each slot from
            // there up to length minus one gets its own decode call.
            for (int i = 10; i < texts.length; i++) {
                texts[i] = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        public String getDirName() {
            return dirName;
        }

        public String getNestedStringValue() {
            return nestedStringValue;
        }

        public int getNestedIntValue() {
            return nestedIntValue;
        }

        public int getIntConstant01() {
            return intConstant01;
        }

        public int getIntConstant02() {
            return intConstant02;
        }

        public int getIntConstant03() {
            return intConstant03;
        }

        public long getLongConstant01() {
            return longConstant01;
        }

        /**
         * Each getStringConstantN returns texts[N]; the number in the name is the array index.
         */
        public String getStringConstant10() {
            return texts[10];
        }

        public String getStringConstant11() {
            return texts[11];
        }

        public String getStringConstant12() {
            return texts[12];
        }

        public String getStringConstant13() {
            return texts[13];
        }

        public String getStringConstant14() {
            return texts[14];
        }

        public String getStringConstant15() {
            return texts[15];
        }

        public String getStringConstant16() {
            return texts[16];
        }

        public String getStringConstant17() {
            return texts[17];
        }

        public String getStringConstant18() {
            return texts[18];
        }

        public String getStringConstant19() {
            return texts[19];
        }

        public String getStringConstant20() {
            return texts[20];
        }

        public String getStringConstant21() {
            return texts[21];
        }

        public String getStringConstant22() {
            return texts[22];
        }

        public String getStringConstant23() {
            return texts[23];
        }

        public String getStringConstant24() {
            return texts[24];
        }

        public String getStringConstant25() {
            return texts[25];
        }

        public String getStringConstant26() {
            return texts[26];
        }

        public String getStringConstant27() {
            return texts[27];
        }

        public String getStringConstant28() {
            return texts[28];
        }

        public String getStringConstant29() {
            return texts[29];
        }

        public String getStringConstant30() {
            return texts[30];
        }

        public String getStringConstant31() {
            return texts[31];
        }

        public String getStringConstant32() {
            return texts[32];
        }

        public String getStringConstant33() {
            return texts[33];
        }

        public String getStringConstant34() {
            return texts[34];
        }

        public String getStringConstant35() {
            return texts[35];
        }

        public String getStringConstant36() {
            return texts[36];
        }

        public String getStringConstant37() {
            return texts[37];
        }

        public String getStringConstant38() {
            return texts[38];
        }

        public String getStringConstant39() {
            return texts[39];
        }

        public String getStringConstant40() {
            return texts[40];
        }

        public String getStringConstant41() {
            return texts[41];
        }

        public String getStringConstant42() {
            return texts[42];
        }

        public String getStringConstant43() {
            return texts[43];
        }

        public String getStringConstant44() {
            return texts[44];
        }

        public String getStringConstant45() {
            return texts[45];
        }

        public String getStringConstant46() {
            return texts[46];
        }

        public String getStringConstant47() {
            return texts[47];
        }

        public String getStringConstant48() {
            return texts[48];
        }

        /**
         * Like every text getter, this reads a slot that the constructor filled, so it never
         * touches slots 0 to 9.
         */
        public String getStringConstant49() {
            return texts[49];
        }

        public String getStringConstant50() {
            return texts[50];
        }

        public String getStringConstant51() {
            return texts[51];
        }

        public String getStringConstant52() {
            return texts[52];
        }

        public String getStringConstant53() {
            return texts[53];
        }

        public String getStringConstant54() {
            return texts[54];
        }

        public String getStringConstant55() {
            return texts[55];
        }

        public String getStringConstant56() {
            return texts[56];
        }

        public String getStringConstant57() {
            return texts[57];
        }

        public String getStringConstant58() {
            return texts[58];
        }

        public String getStringConstant59() {
            return texts[59];
        }

        public String getStringConstant60() {
            return texts[60];
        }

        public String getStringConstant61() {
            return texts[61];
        }

        public String getStringConstant62() {
            return texts[62];
        }

        public String getStringConstant63() {
            return texts[63];
        }

        public String getStringConstant64() {
            return texts[64];
        }

        public String getStringConstant65() {
            return texts[65];
        }

        public String getStringConstant66() {
            return texts[66];
        }

        /**
         * Index 67 is texts.length - 1; a getter for a higher number needs a larger array, or it
         * throws ArrayIndexOutOfBoundsException.
         */
        public String getStringConstant67() {
            return texts[67];
        }
    }
}
