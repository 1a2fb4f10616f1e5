/*
 * Fastjson property pre-filter that decides, per property name, whether an object of the target
 * class is serialized with that property. The constructor collects the @JSONField names declared
 * directly on the given class, not inherited ones. Excluded names, added through the live set
 * returned by getExcludedNames, override the annotated list.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Set<String> excludedNames = new HashSet<>();
    private final Set<String> annotatedNames = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends BaseErrorResponse> clazz) {
        this.targetClass = clazz;
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                annotatedNames.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String name) {
        // Null objects and objects of other types keep every property.
        if (object == null) {
            return true;
        }
        if (targetClass != null && !targetClass.isInstance(object)) {
            return true;
        }
        if (excludedNames.contains(name)) {
            return false;
        }
        // With no annotated fields, every property that is not excluded passes. Otherwise only
        // annotated names pass, so a field without @JSONField is dropped.
        if (annotatedNames.size() == 0) {
            return true;
        }
        return annotatedNames.contains(name);
    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}
