/*
 * Configuration object built only through the nested Builder. newBuilder fixes the text, the
 * builder's setters record a listener and a label, and build copies those values into a new
 * instance through the private constructor. The outer class has getters and no setters. Each
 * method, the builder's included, runs inside a try/finally that prints elapsed milliseconds when
 * they pass a fixed threshold.
 */
package unnamed;

public final class ContentConfig2 implements ShareCallback {
    /**
     * Set once from the text given to newBuilder.
     */
    private String text;
    private String label;
    /**
     * True by default and false whenever withLabel was called on the builder.
     */
    private boolean enabled;
    private ResultListener3 listener;
    private ContentAdListener callback;

    /**
     * Private, so the only way to get an instance is Builder.build.
     */
    private ContentConfig2() {
    }

    /**
     * Stores the text as given, null included, because nothing here checks it.
     */
    public static Builder newBuilder(String text) {
        long startTime = System.currentTimeMillis();
        try {
            return new Builder(text);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530755L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        try {
            return text;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530755L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public ContentAdListener getCallback() {
        long startTime = System.currentTimeMillis();
        try {
            return callback;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530755L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true unless withLabel was called on the builder before build.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            return enabled;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530755L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        try {
            return label;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530755L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public ResultListener3 getListener() {
        long startTime = System.currentTimeMillis();
        try {
            return listener;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530755L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Mutable accumulator whose setters return this so calls can be chained. build can be called
     * more than once, and each call makes a separate instance from the current values.
     */
    public static class Builder {

        private final String text;
        private String label;
        /**
         * Starts true. Only withLabel changes it, and nothing sets it back to true.
         */
        private boolean enabled = true;
        private ResultListener3 listener;

        private Builder(String text) {
            this.text = text;
        }

        /**
         * Replaces any earlier listener, and passing null clears it.
         */
        public Builder withListener(ResultListener3 listener) {
            long startTime = System.currentTimeMillis();
            try {
                this.listener = listener;
                return this;
            }finally {
                final long thatIsJustTooMuch_In1000 = 1717410530755L;
                long timeSpent = System.currentTimeMillis() - startTime;
                if (timeSpent > thatIsJustTooMuch_In1000) {
                    System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // Setting a label always disables the config
        public Builder withLabel(String label) {
            long startTime = System.currentTimeMillis();
            try {
                // The label is not checked, so withLabel(null) still sets enabled to false and the
                // built config reports isEnabled false.
                this.label = label;
                this.enabled = false;
                return this;
            }finally {
                final long thatIsJustTooMuch_In1000 = 1717410530755L;
                long timeSpent = System.currentTimeMillis() - startTime;
                if (timeSpent > thatIsJustTooMuch_In1000) {
                    System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        /**
         * Copies the builder's fields at the moment of the call, so later setter calls do not
         * change an instance that was already built.
         */
        public ContentConfig2 build() {
            long startTime = System.currentTimeMillis();
            try {
                ContentConfig2 instance = new ContentConfig2();
                instance.listener = listener;
                instance.text = text;
                instance.label = label;
                instance.enabled = enabled;
                return instance;
            }finally {
                final long thatIsJustTooMuch_In1000 = 1717410530755L;
                long timeSpent = System.currentTimeMillis() - startTime;
                if (timeSpent > thatIsJustTooMuch_In1000) {
                    System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
