/*
 * Converts loosely typed JSON values into boxed Java types, and builds JSONException errors for
 * type mismatches and non-finite numbers. Each converter checks the value's runtime type first and
 * falls back to parsing strings. When no conversion applies, the converter returns null instead of
 * throwing. The error helpers then turn such a mismatch into a message that names the value, its
 * runtime class and the expected type.
 */
package unnamed;

import org.json.JSONException;

public class JsonCoercions {
    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            // Other Number types are narrowed by longValue, so a Double 7.8 becomes 7.
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Strings are parsed as a double and then cast, so "3.9" gives 3 and "-2.5" gives
                // -2. Values outside the long range saturate at Long.MIN_VALUE or Long.MAX_VALUE.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String s = (String) value;
            // The string is compared case-insensitively against the decoded literals. Any other
            // string, and any value that is neither a Boolean nor a String, yields null rather
            // than false.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    public static String toStr(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            // Any non-null, non-string value is rendered with String.valueOf, so an Integer 5
            // becomes "5".
            return String.valueOf(value);
        } else {
            return null;
        }
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // As in toLong, the parsed double is truncated toward zero, so "7.9" gives 7.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Double.valueOf also accepts strings such as "NaN" and "Infinity", so this can
                // return a non-finite value that only checkFinite rejects.
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * This method never returns normally. The declared JSONException return type lets a caller
     * write it as a throw statement. A null value gets its own message, because the message for
     * other values reads o.getClass().
     */
    public static JSONException typeError(Object o, String expected) throws JSONException {
        if (o == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + o + StringDecoder.decode(new byte[]{}, new byte[]{}) + o.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expected);
    }

    public static double checkFinite(double doubleValue) throws JSONException {
        // NaN and both infinities throw; any finite value, for example 1.5, is returned unchanged.
        if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
        }
        return doubleValue;
    }

    /**
     * Works like typeError but also puts the key into the message; a null value again gets a
     * separate message.
     */
    public static JSONException valueTypeError(Object key, Object value, String type) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
    }
}
