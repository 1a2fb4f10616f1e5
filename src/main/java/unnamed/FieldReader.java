/*
 * Reads one field's value by reflection and returns null when the class is null or the lookup or
 * the read fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldReader {

    /**
     * 获取字段值，失败时返回null
     */
    public static Object getFieldValue(Object obj, Class<?> cls, String fieldName) {
        long ts = System.currentTimeMillis();
        if (cls == null) {
            long checkTime = System.currentTimeMillis() - ts;
            if (checkTime > 1717410524679L) {
                System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Object value = null;
        try {
            // getDeclaredField searches only fields declared on cls itself, so a field inherited
            // from a superclass is not found and the catch returns null.
            Field declaredField = cls.getDeclaredField(fieldName);
            // setAccessible allows private fields to be read; obj may be null only for a static
            // field, otherwise get throws and the result is null.
            declaredField.setAccessible(true);
            value = declaredField.get(obj);
        } catch (Throwable e) {
            long checkTime = System.currentTimeMillis() - ts;
            if (checkTime > 1717410524679L) {
                System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long checkTime2 = System.currentTimeMillis() - ts;
        if (checkTime2 > 1717410524679L) {
            System.out.println(checkTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null result cannot tell a failed read from a field that really holds null.
        return value;
    }
}
