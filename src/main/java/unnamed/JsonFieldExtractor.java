/*
 * Turns an object into a JSONObject by reflection. convert calls buildJson, which scans the given
 * class's declared fields for one typed exactly as JSONObject. It returns the first such field's
 * value that contains at least one of the jsonKeys, or null. supports decides from the class's
 * canonical name whether a class is handled, and a name-part match takes priority over a prefix
 * match. Each JSONObject field is logged through ConfigDispatcher.recordTiming before its value is
 * read.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class JsonFieldExtractor implements Converter2 {
    /**
     * Canonical-name fragments that make supports answer true. They are checked before
     * excludedPrefixes, so a name matching both is still supported.
     */
    private static final String[] excludedNameParts = new String[0];
    /**
     * Canonical-name prefixes that make supports answer false, but only when no fragment in
     * excludedNameParts matched first.
     */
    private static final String[] excludedPrefixes = new String[0];
    /**
     * Keys checked by hasAnyKey; a JSON field qualifies only if at least one of these has a
     * non-null value.
     */
    private static final String[] jsonKeys = new String[0];
    /**
     * Compared with ==, so fields declared as a subclass of JSONObject or as Object are not picked
     * up.
     */
    private static final Class<?> jsonObjectClass = JSONObject.class;

    private void logMessage(String str) {
        long j = System.currentTimeMillis();
        ConfigDispatcher.recordTiming(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410525011L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Searches only fields declared directly on the class buildJson passes in; inherited fields
     * are ignored. Fields are checked in array order, which the JVM does not promise, and the
     * first qualifying one wins. A JSONObject field lacking every key is skipped and the scan
     * continues. Reflection errors propagate to the caller.
     */
    private JSONObject findJsonField(Field[] fieldArr, Object infoObject) throws Exception {
        long j = System.currentTimeMillis();
        if (fieldArr != null && fieldArr.length > 0) {
            for (Field field : fieldArr) {
                if (field.getType() == jsonObjectClass) {
                    // Required because the matching field may be private; without it, field.get
                    // throws IllegalAccessException.
                    field.setAccessible(true);
                    logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + field.getName());
                    // A null infoObject works only for static fields; for an instance field,
                    // field.get throws NullPointerException.
                    JSONObject jSONObject = (JSONObject) field.get(infoObject);
                    if (hasAnyKey(jSONObject)) {
                        long j2 = System.currentTimeMillis() - j;
                        if (j2 > 1717410525011L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return jSONObject;
                    }
                }
            }
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1717410525011L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null object gives false. opt returns null for an absent key, so a key counts only when
     * present, and a stored JSONObject.NULL is non-null and does count. The loop stops at the
     * first hit.
     */
    private boolean hasAnyKey(JSONObject jSONObject) {
        long j = System.currentTimeMillis();
        boolean z = false;
        if (jSONObject != null) {
            for (String str : jsonKeys) {
                z |= jSONObject.opt(str) != null;
                if (z) {
                    break;
                }
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410525011L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean supports(Class clazz) {
        long j = System.currentTimeMillis();
        String canonicalName = clazz.getCanonicalName();
        if (TextUtils.isEmpty(canonicalName)) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1717410525011L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        for (String str : excludedNameParts) {
            if (canonicalName.contains(str)) {
                long j3 = System.currentTimeMillis() - j;
                if (j3 > 1717410525011L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        String[] strArr = excludedPrefixes;
        for (String str2 : strArr) {
            if (canonicalName.startsWith(str2)) {
                long j4 = System.currentTimeMillis() - j;
                if (j4 > 1717410525011L) {
                    System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long j5 = System.currentTimeMillis() - j;
        if (j5 > 1717410525011L) {
            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public JSONObject buildJson(Object infoObject, Class<?> cls) throws Exception {
        long j = System.currentTimeMillis();
        // cls chooses which declared fields are scanned and may differ from infoObject's runtime
        // class. For instance fields, infoObject must still be an instance of cls.
        JSONObject findJsonField = findJsonField(cls.getDeclaredFields(), infoObject);
        if (findJsonField != null) {
            // Logged only on success, naming the class whose field supplied the JSON.
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1717410525011L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return findJsonField;
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1717410525011L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public Object convert(Object infoObject, Class cls) throws Exception {
        long j = System.currentTimeMillis();
        JSONObject buildJson = buildJson(infoObject, cls);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410525011L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildJson;
    }
}
