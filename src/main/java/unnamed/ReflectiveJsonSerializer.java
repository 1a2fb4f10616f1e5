/*
 * Turns an arbitrary object into a JSONObject by searching reflectively for a nested value that
 * the converter returns non-null for, and remembers the route per top-level class. resolve and
 * serializeWithCache first try the cached route for the object's runtime class. On a miss or
 * failure, findPath runs a depth-first search over declared fields and superclasses, bounded by
 * maxDepth, and records PathStep entries as it goes. A successful route is stored in pathCache so
 * later objects of the same class are walked directly by followCachedPath. pathCache is a plain
 * HashMap with no synchronization.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 反射实现的通用JSONObject序列化模板
 */
public class ReflectiveJsonSerializer implements Resolver {
    /**
     * Step kinds stored in PathStep: SKIP marks the root, SUPERCLASS moves to the parent class
     * while keeping the same object, and FIELD reads a named declared field.
     */
    public static final int KIND_SKIP = 0;
    public static final int KIND_SUPERCLASS = 1;
    public static final int KIND_FIELD = 2;

    /**
     * discoverPath starts at level 1 and findPath gives up at level >= maxDepth. So maxDepth 3
     * allows the root plus one level of field or superclass below it, and each superclass hop uses
     * up a level just as a field does.
     */
    private final int maxDepth;
    /**
     * Maps a top-level runtime class to its steps from the root to the class that converted. For
     * example, if class A has a field b of class B that converts, the entry is [A SKIP, B "b"
     * FIELD].
     */
    private final Map<Class<?>, List<PathStep>> pathCache;

    public ReflectiveJsonSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
        this.pathCache = new HashMap<>();
    }

    /**
     * 沿缓存的路径取值并转换
     */
    private JSONObject followCachedPath(Object object, Converter2<JSONObject> jsonSerializer, List<PathStep> path) throws Exception {
        long stime = System.currentTimeMillis();
        // targetType is the class whose declared fields are looked up, and currentObject is the
        // instance being walked. A SUPERCLASS step changes only the class; a FIELD step changes
        // both.
        Class<?> targetType = object.getClass();
        Object currentObject = object;
        for (PathStep step : path) {
            if (step.kind == ReflectiveJsonSerializer.KIND_SKIP) {
                continue;
            } else if (step.kind == ReflectiveJsonSerializer.KIND_SUPERCLASS) {
                if (targetType != null) {
                    targetType = targetType.getSuperclass();
                }
            } else {
                // A null root stops the walk and gives a null result, which tryCachedPath returns
                // as is.
                if (currentObject == null) {
                    break;
                }
                // Throws NoSuchFieldException if the stored name is not declared on targetType.
                // tryCachedPath catches any exception from this walk and drops the cached route.
                Field field = targetType.getDeclaredField(step.fieldName);
                field.setAccessible(true);
                currentObject = field.get(currentObject);
                targetType = currentObject.getClass();
            }
        }
        JSONObject result = null;
        if (currentObject != null) {
            // Converts with the class reached by the path, which after a trailing SUPERCLASS step
            // is a parent of the value's runtime class.
            result = jsonSerializer.convert(currentObject, targetType);
            if (result != null) {
                log(StringDecoder.decode(new byte[]{}, new byte[]{}) + targetType.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long etime = System.currentTimeMillis();
                long diff = etime - stime;
                if (diff > 1717410525011L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525011L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void logPath(List<PathStep> path) {
        long stime = System.currentTimeMillis();
        // The path dump is built only when SdkBootstrap reports debug mode.
        if (!SdkBootstrap.isDebugMode()) {
            long etime = System.currentTimeMillis();
            long diff = etime - stime;
            if (diff > 1717410525011L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (PathStep step : path) {
            sb.append(step);
            sb.append("\r\n");
        }
        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525011L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Depth-first search: adds a step for clazz and tries convert. If that fails, it recurses into
     * each non-null declared field value, then into the superclass with the same object. The first
     * non-null conversion returns at once and leaves path ending at the matching class. A branch
     * that finds nothing removes its own step before returning null, so path stays consistent for
     * the caller.
     */
    private JSONObject findPath(Object object, Class<?> clazz, String fieldName, int kind, int level, Converter2<JSONObject> jsonSerializer, List<PathStep> path) throws Exception {
        long stime = System.currentTimeMillis();
        if (level >= maxDepth) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
            long etime = System.currentTimeMillis();
            long diff = etime - stime;
            if (diff > 1717410525012L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // When supports returns true for clazz, the branch ends with null before any step is added
        // or convert is tried.
        if (jsonSerializer.supports(clazz)) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName());
            long etime = System.currentTimeMillis();
            long diff = etime - stime;
            if (diff > 1717410525012L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName());
        PathStep pathStep = new PathStep(clazz.getCanonicalName(), fieldName, kind);
        path.add(pathStep);
        // convert sees the object as an instance of clazz; a non-null result ends the whole
        // search.
        JSONObject result = jsonSerializer.convert(object, clazz);
        if (result != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long etime = System.currentTimeMillis();
            long diff = etime - stime;
            if (diff > 1717410525012L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int nextLevel = level + 1;
        // getDeclaredFields lists only the fields declared by clazz itself. Inherited fields are
        // reached later through the superclass step, which uses the same object.
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                field.setAccessible(true);
                Object fieldObject = field.get(object);
                if (fieldObject != null) {
                    Class<?> nextClass = fieldObject.getClass();
                    // Skips values whose class equals the current class, which stops direct
                    // self-references. Longer cycles are cut off only by maxDepth.
                    if (nextClass != clazz) {
                        JSONObject o = findPath(fieldObject, nextClass, field.getName(), KIND_FIELD, nextLevel, jsonSerializer, path);
                        if (o != null) {
                            long diff = System.currentTimeMillis() - stime;
                            if (diff > 1717410525012L) {
                                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return o;
                        }
                    }
                }
            }
        }
        Class<?> superClazz = clazz.getSuperclass();
        if (superClazz != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + superClazz);
            // Passes the same object and fieldName, so the SUPERCLASS step records the field that
            // led to this object.
            result = findPath(object, superClazz, fieldName, KIND_SUPERCLASS, nextLevel, jsonSerializer, path);
            if (result == null) {
                path.remove(path.size() - 1);
            }
            long diff = System.currentTimeMillis() - stime;
            if (diff > 1717410525012L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        path.remove(path.size() - 1);
        long diff = System.currentTimeMillis() - stime;
        if (diff > 1717410525012L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void log(String msg) {
        long stime = System.currentTimeMillis();
        // All diagnostic text is routed to ConfigDispatcher.recordTiming.
        ConfigDispatcher.recordTiming(msg);
        long diff = System.currentTimeMillis() - stime;
        if (diff > 1717410525012L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发现数据路径
     */
    private JSONObject discoverPath(Object object, Converter2<JSONObject> jsonSerializer) {
        // The search starts at level 1 with a SKIP root step and an empty field name. Only a
        // successful search is cached. Any reflection exception is printed and yields null, with
        // nothing cached and the partial path discarded.
        long stime = System.currentTimeMillis();
        int kind = KIND_SKIP;
        int level = 1;
        String fieldName = "";
        ArrayList<PathStep> path = new ArrayList<>();
        JSONObject result = null;
        try {
            Class<?> clazz = object.getClass();
            result = findPath(object, clazz, fieldName, kind, level, jsonSerializer, path);
            if (result != null) {
                pathCache.put(clazz, path);
                logPath(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525011L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 尝试按该类型已缓存的路径转换，失败则移除缓存
     */
    private JSONObject tryCachedPath(Object object, Converter2<JSONObject> jsonSerializer) {
        long stime = System.currentTimeMillis();
        Class<?> clazz = object.getClass();
        // If a cached route exists, its result is returned even when it is null, unless the walk
        // throws. With no entry, or after an exception, the entry is removed (which does nothing
        // when it is absent) and null is returned.
        List<PathStep> path = pathCache.get(clazz);
        if (path != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass().getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject result = followCachedPath(object, jsonSerializer, path);
                long etime = System.currentTimeMillis();
                long diff = etime - stime;
                if (diff > 1717410525011L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pathCache.remove(clazz);
        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass().getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525011L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 先尝试缓存路径，失败则重新查找
     */
    public JSONObject serializeWithCache(Object object, Converter2<JSONObject> jsonSerializer) {
        long stime = System.currentTimeMillis();
        JSONObject result = tryCachedPath(object, jsonSerializer);
        // A null from the cached route, whether from a miss, an exception or a null conversion,
        // triggers a fresh search. A successful search replaces the cached entry for the class.
        if (result == null) {
            result = discoverPath(object, jsonSerializer);
        }
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525011L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object resolve(Object object, Converter2 jsonSerializer) {
        long stime = System.currentTimeMillis();
        JSONObject result = serializeWithCache(object, jsonSerializer);
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525012L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
