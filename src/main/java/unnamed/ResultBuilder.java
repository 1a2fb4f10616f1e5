/*
 * Assembles immutable Result objects step by step. create returns a builder holding the defaults:
 * not successful, code -1, and no message or values. The chained setters overwrite those fields,
 * and build copies them into a ResultImpl. The builder is not changed by build, so it can produce
 * several results, each holding the same ValueSet reference.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    private boolean success = false;
    private int code = -1;
    private String message = null;
    private ValueSet values = null;

    /**
     * Private, so create is the only way to obtain a builder.
     */
    private ResultBuilder() {
    }

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public Result build() {
        // A null values field is replaced by a newly built ValueSet, so a result from build never
        // has null values.
        return new ResultImpl(this.success, this.code, this.message, this.values == null ? ValueSetBuilder.create().build() : this.values);
    }

    /**
     * Its fields are final and its constructor private, so instances come only from build and
     * cannot change afterwards.
     */
    public static final class ResultImpl implements Result {
        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        @Override
        public int code() {
            return this.code;
        }

        @Override
        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public String message() {
            return this.message;
        }

        @Override
        public ValueSet values() {
            return this.values;
        }

        private ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }
}
