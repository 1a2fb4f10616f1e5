package unnamed;

import android.util.Log;

/** How LogWriter lays a message out: its tag, and whether the thread and calling methods are printed with it. */
public class LogFormatStrategy {

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private LogFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Writes {@code message} to logcat with the given priority. */
    public void log(int priority, String message) {
        StringBuilder sb = new StringBuilder();
        if (showThreadInfo) {
            sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int start = 0;
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().equals(LogFormatStrategy.class.getName())) {
                start = i + 1;
            }
        }
        int from = start + Math.min(methodOffset, trace.length - start);
        int to = from + Math.min(methodCount, trace.length - from);
        for (int i = from; i < to; i++) {
            sb.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
        }
        sb.append(message);
        Log.println(priority, tag, sb.toString());
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset;
        private String tag = "LogWriter";

        public Builder showThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        public Builder methodCount(int count) {
            methodCount = Math.max(0, count);
            return this;
        }

        public Builder methodOffset(int offset) {
            methodOffset = Math.max(0, offset);
            return this;
        }

        public Builder tag(String tag) {
            if (tag != null && !tag.isEmpty()) {
                this.tag = tag;
            }
            return this;
        }

        public LogFormatStrategy build() {
            return new LogFormatStrategy(this);
        }
    }
}
