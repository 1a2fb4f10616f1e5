/*
 * Builds key/value sets for the Bridge/ValueSet API. Typed put methods store boxed values in a
 * SparseArray keyed by int, and build wraps that same array in a ValueSetImpl, optionally backed
 * by another ValueSet for keys not stored locally. A read returns a value only when the stored
 * object is exactly the requested box type; otherwise it returns the caller's default. Values that
 * implement ValueGetter are resolved each time they are read. EmptyBridge and EMPTY_VALUES answer
 * every query with defaults or nothing.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

    /**
     * Has no entries and no fallback, so every lookup returns the caller's default or null.
     */
    public static final ValueSet EMPTY_VALUES = createWithCapacity(0).build();
    public static final Bridge EMPTY_BRIDGE = new EmptyBridge();
    /**
     * Shared with every ValueSetImpl built from this builder, so puts made later are visible in
     * sets already built.
     */
    private final SparseArray<Object> array;
    /**
     * The fallback set given to built sets. It is null for create and createWithCapacity.
     */
    private ValueSet valueSet;

    /**
     * Values are autoboxed and a repeated key overwrites the earlier value. Reads match the exact
     * box type, so a key stored with putInt reads as the default through longValue.
     */
    public ValueSetBuilder putBoolean(int key, boolean value) {
        array.put(key, value);
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        array.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        array.put(key, value);
        return this;
    }

    public ValueSetBuilder putDouble(int key, double value) {
        array.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        array.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        array.put(key, value);
        return this;
    }

    private ValueSetBuilder(SparseArray<Object> array, ValueSet valueSet) {
        this.array = array;
        this.valueSet = valueSet;
    }

    private ValueSetBuilder(SparseArray<Object> array) {
        this.array = array;
    }

    /**
     * Entries put on the builder hide entries in origin that share a key; every other key is read
     * from origin.
     */
    public static final ValueSetBuilder createFromValueSet(ValueSet origin) {
        return new ValueSetBuilder(new SparseArray<Object>(), origin);
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    /**
     * size only sets the SparseArray's starting capacity, which grows as keys are added.
     */
    public static final ValueSetBuilder createWithCapacity(int size) {
        return new ValueSetBuilder(new SparseArray<Object>(size));
    }

    /**
     * The built set reads through this builder's array rather than a copy.
     */
    public ValueSet build() {
        return new ValueSetImpl(array, valueSet);
    }

    public ValueSetBuilder putLong(int key, long value) {
        array.put(key, value);
        return this;
    }

    // Bridge that answers every call with a zero/false default (null for other types)
    public static final class EmptyBridge implements Bridge {
        private EmptyBridge() {
        }

        /**
         * Returns zero in the requested numeric box type, Boolean.FALSE for Boolean.class, and
         * null for any other class. The type and args are ignored.
         */
        @Override
        public <T> T call(int type, ValueSet args, Class<T> callback) {
            if (callback == Boolean.class) {
                return (T) Boolean.FALSE;
            }

            if (callback == int.class || callback == Integer.class) {
                return (T) Integer.valueOf(0);
            }

            if (callback == long.class || callback == Long.class) {
                return (T) Long.valueOf(0);
            }

            if (callback == double.class || callback == Double.class) {
                return (T) Double.valueOf(0);
            }

            if (callback == float.class || callback == Float.class) {
                return (T) Float.valueOf(0);
            }

            return null;
        }

        @Override
        public ValueSet values() {
            // Shares EMPTY_VALUES, which has no keys.
            return EMPTY_VALUES;
        }
    }

    // Keys missing from the local array are looked up in the fallback set
    public static final class ValueSetImpl implements ValueSet {
        private final SparseArray<Object> values;
        private ValueSet fallback;
        private int size = -1;

        @Override
        public <T> T[] arrayValue(int key, Class<T> type) {
            // Unlike the scalar getters, this does not unwrap ValueGetter. A local value that is
            // not a matching array returns null without checking the fallback.
            final Object arr = values.get(key);
            if (arr == null) {
                return fallback != null ? fallback.arrayValue(key, type) : null;
            } else {
                final Class curClz = arr.getClass();
                // The element type must be assignable to type. A String[] requested as
                // CharSequence is returned, but an int[] requested as Integer is not, because its
                // component type is primitive int.
                if (curClz.isArray() && type.isAssignableFrom(curClz.getComponentType())) {
                    return (T[]) arr;
                }
            }
            return null;
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public boolean containsKey(int key) {
            // A key counts as present if it is stored locally or in the fallback.
            int i = values.indexOfKey(key);
            if (i < 0 && fallback != null) {
                return fallback.containsKey(key);
            }
            return i >= 0;
        }

        @Override
        public double doubleValue(int key) {
            Object obj = values.get(key);
            // The fallback is used only when the local value is null. A local value of the wrong
            // type returns the default instead of falling through to the fallback.
            if (obj == null && fallback != null) {
                return fallback.doubleValue(key);
            }
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            // A Float or Integer stored under the key is not widened to double; only a Double
            // counts.
            return obj instanceof Double ? (double) obj : 0d;
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0f);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public boolean isEmpty() {
            return size() <= 0;
        }

        @Override
        public Set<Integer> keys() {
            final int size = values.size();
            final HashSet<Integer> set = new HashSet<>();
            int i = 0;
            while (i < size) {
                set.add(values.keyAt(i));
                i++;
            }
            if (fallback != null) {
                set.addAll(fallback.keys());
            }
            // Counts distinct keys and caches the count. Example: local {1,2} plus fallback {2,3}
            // gives 3.
            this.size = set.size();
            return set;
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0);
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object obj = values.get(key);
            if (obj == null) {
                return fallback != null ? fallback.objectValue(key, type) : null;
            }
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            // isInstance accepts subclasses. A present value of an unrelated class returns null
            // and does not fall through to the fallback.
            return type.isInstance(obj) ? type.cast(obj) : null;
        }

        @Override
        public int size() {
            // The count is computed lazily by keys on first use and reused afterward.
            if (size < 0) {
                keys();
            }
            return size;
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        /**
         * ref may be null, which means there is no fallback.
         */
        private ValueSetImpl(SparseArray<Object> array, ValueSet ref) {
            this.values = array;
            this.fallback = ref;
        }

        @Override
        public boolean booleanValue(int key, boolean v) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.booleanValue(key, v);
            }
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Boolean ? (boolean) obj : v;
        }

        @Override
        public float floatValue(int key, float v) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.floatValue(key, v);
            }
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Float ? (float) obj : v;
        }

        @Override
        public int intValue(int key, int v) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.intValue(key, v);
            }
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            // Example: after putLong(5, 7L), calling intValue(5, -1) returns -1, because a Long is
            // not an Integer.
            return obj instanceof Integer ? (int) obj : v;
        }

        @Override
        public long longValue(int key, long v) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.longValue(key, v);
            }
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Long ? (long) obj : v;
        }

        @Override
        public String stringValue(int key, String v) {
            Object objVal = values.get(key);
            if (objVal == null && fallback != null) {
                return fallback.stringValue(key, v);
            }
            if (objVal instanceof ValueGetter) {
                objVal = ((ValueGetter) objVal).get();
            }
            // A value that is not a String, such as an Integer, returns v rather than its text.
            return objVal instanceof String ? objVal.toString() : v;
        }
    }
}
