/*
 * Finds, inside an object graph, the first object a Converter2 can turn into a value, and
 * remembers the route to it for each root class. resolve first replays a cached route through
 * findCached and applyPath; when there is none, or the replay throws or yields null, findUncached
 * runs a depth-first reflective search over declared fields and then superclasses, collecting
 * steps in a list. On success that list becomes the cache entry, keyed by the exact runtime class
 * of the root and shared by all later calls on this instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路径解析器，用于解析对象的路径
 */
public class PathResolver implements Resolver<Object> {
    //表示根节点
    public static final int KIND_ROOT = 0;
    //表示父类
    public static final int KIND_SUPERCLASS = 1;
    //表示字段
    public static final int KIND_FIELD = 2;
    /**
     * The root is at depth 1 and every field hop or superclass hop adds one; a call that reaches
     * maxDepth stops at once. With maxDepth 3 the root, its superclass view and its direct fields
     * are tried, but nothing two hops away; with maxDepth 1 or less nothing is tried.
     */
    private final int maxDepth;
    /**
     * Keys compare as exact classes, so a subclass of a cached class gets its own entry and its
     * own search.
     */
    private final Map<Class<?>, List<PathStep>> pathCache;

    public PathResolver(int maxDepth) {
        this.maxDepth = maxDepth;
        this.pathCache = new HashMap<Class<?>, List<PathStep>>();
    }

    private void logPath(List<PathStep> path) {
        final long timingStart = System.currentTimeMillis();
        // In debug mode, we handle the logging of found paths
        if (SdkBootstrap.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            for (PathStep step : path) {
                builder.append(step);
                builder.append("\r\n");
            }
            log(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + builder.toString());
        }
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525012L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private void log(String message) {
        final long timingStart = System.currentTimeMillis();
        // Every diagnostic line in this class is routed through here.
        ConfigDispatcher.recordTiming(message);
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525012L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private Object findCached(Object source, Converter2<Object> converter) {
        final long timingStart = System.currentTimeMillis();
        Class<?> cls = source.getClass();
        List<PathStep> cachedPath = pathCache.get(cls);
        if (cachedPath != null) {
            log(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + source.getClass().getCanonicalName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            try {
                // applyPath can throw on a field that no longer exists, a field that is now null
                // or refused reflective access; such failures are printed and treated as a miss.
                Object result = applyPath(source, converter, cachedPath);
                long timingEnd = System.currentTimeMillis();
                long timingDiff = timingEnd - timingStart;
                if (timingDiff > 1717410525012L) {
                    System.out.println(
                            timingDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when there was no entry, the replay threw or it yielded null; dropping the stale
        // route means that if the fresh search also finds nothing, the class stays uncached.
        pathCache.remove(cls); // Remove old path if conversion failed.

        log(StringDecoder.decode(new byte[]{},
                new byte[]{}) + source.getClass().getCanonicalName()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525012L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    private Object applyPath(Object root, Converter2<Object> converter, List<PathStep> path) throws Exception {
        final long timingStart = System.currentTimeMillis();
        Object source = root;
        Class<?> cls = root.getClass();
        // Root steps are skipped, superclass steps move the lookup class up one level while
        // keeping the same object, and field steps read that declared field and continue from the
        // value's runtime class. For the route root, superclass, field x on a root of class B
        // extending A, x is looked up in A and read from the root.
        for (PathStep step : path) {
            if (step.kind == KIND_ROOT) {
                continue; // Skip root
            } else if (step.kind == KIND_SUPERCLASS) {
                // Past Object this becomes null, and a following field step then throws, which
                // findCached treats as a miss.
                cls = cls != null ? cls.getSuperclass() : null;
            } else if (source != null) {
                Field field = cls.getDeclaredField(step.fieldName);
                field.setAccessible(true);
                source = field.get(source);
                // A field that is now null throws NullPointerException here, again caught by
                // findCached.
                cls = source.getClass();
            } else {
                break;
            }
        }
        if (source != null) {
            // Converts with the class the route reached, which after a trailing superclass step is
            // an ancestor of the object's own class, matching the call search made when the route
            // was found.
            final Object value = converter.convert(source, cls);
            if (value != null) {
                log(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cls.getCanonicalName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long timingEnd = System.currentTimeMillis();
                long timingDiff = timingEnd - timingStart;
                if (timingDiff > 1717410525012L) {
                    System.out.println(
                            timingDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return value;
            }
        }

        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525012L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the first non-null conversion. On success currentPath keeps the steps from the root
     * to the converted object; on a null return each step this call added is removed again, so
     * sibling branches start from the same prefix.
     */
    private Object search(Object source, Class<?> sourceClass, String sourceName,
                          int pathKind, int currentDepth, Converter2<Object> converter,
                          List<PathStep> currentPath) throws Exception {
        final long timingStart = System.currentTimeMillis();
        Object value;

        if (currentDepth >= maxDepth) {
            log(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + currentDepth);
            long timingEnd = System.currentTimeMillis();
            long timingDiff = timingEnd - timingStart;
            if (timingDiff > 1717410525012L) {
                System.out.println(
                        timingDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }

        // A null class comes from the superclass step past Object and ends that branch without
        // adding a step.
        if (sourceClass == null) {
            long timingEnd = System.currentTimeMillis();
            long timingDiff = timingEnd - timingStart;
            if (timingDiff > 1717410525012L) {
                System.out.println(
                        timingDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }

        // Classes flagged by the converter are not searched
        if (converter.supports(sourceClass)) {
            log(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sourceClass.getCanonicalName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sourceName);
            long timingEnd = System.currentTimeMillis();
            long timingDiff = timingEnd - timingStart;
            if (timingDiff > 1717410525012L) {
                System.out.println(
                        timingDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }

        log(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentDepth + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sourceClass.getCanonicalName());

        // Try search
        currentPath.add(new PathStep(sourceClass.getCanonicalName(), sourceName, pathKind));
        // The object is tried before its fields, so a convertible object shadows anything
        // convertible below it; on a superclass step the same object is tried again under its
        // ancestor class.
        Object result = converter.convert(source, sourceClass);
        if (result != null) {
            log(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sourceClass.getCanonicalName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long timingEnd = System.currentTimeMillis();
            long timingDiff = timingEnd - timingStart;
            if (timingDiff > 1717410525012L) {
                System.out.println(
                        timingDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return result;
        }

        int nextDepth = currentDepth + 1;

        // Only fields declared by this exact class, private and static included; inherited fields
        // are reached by the superclass recursion below with the same object.
        Field[] fields = sourceClass.getDeclaredFields();

        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // On modular runtimes this can throw for classes whose packages are not open,
                // which aborts the whole search through the catch in findUncached.
                field.setAccessible(true);
                value = field.get(source);
                if (value == null) {
                    continue;
                }
                Class<?> curClass = value.getClass();
                // Skips values whose runtime class equals the class being searched, which stops
                // direct self-links such as a node holding a node of the same class; longer cycles
                // are bounded only by maxDepth.
                if (curClass != sourceClass) {
                    // Records the field name with KIND_FIELD so applyPath can read the same field
                    // later; fields are tried in reflection order and the first hit wins.
                    result = search(value, curClass, field.getName(), KIND_FIELD, nextDepth, converter, currentPath);
                    if (result != null) {
                        long timingEnd = System.currentTimeMillis();
                        long timingDiff = timingEnd - timingStart;
                        if (timingDiff > 1717410525012L) {
                            System.out.println(
                                    timingDiff + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        }

        Class<?> superClass = sourceClass.getSuperclass();
        if (superClass != sourceClass) {
            log(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + superClass);
            // Keeps the same object and name, so this step records only a class change; the result
            // is returned whether found or not.
            result = search(source, superClass, sourceName, KIND_SUPERCLASS, nextDepth, converter, currentPath);
            if (result == null) {
                // Removes this call's own step; the superclass call has already removed any step
                // it added.
                currentPath.remove(currentPath.size() - 1);
            }
            long timingEnd = System.currentTimeMillis();
            long timingDiff = timingEnd - timingStart;
            if (timingDiff > 1717410525012L) {
                System.out.println(
                        timingDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return result;
        }

        currentPath.remove(currentPath.size() - 1);
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525012L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    private Object findUncached(Object source, Converter2<Object> converter) {
        final long timingStart = System.currentTimeMillis();
        Object result = null;

        List<PathStep> path = new ArrayList<PathStep>();

        try {
            Class<?> rootClass = source.getClass();
            // Starts at depth 1 with an empty name and a root step.
            result = search(source, rootClass, "", KIND_ROOT, 1, converter, path);

            if (result != null) {
                // Stores the same list search filled, which now holds exactly the root-to-target
                // chain; a class with nothing convertible is never cached and is searched again on
                // each resolve.
                pathCache.put(rootClass, path);

                logPath(path);
            }
        } catch (Exception e) {
            // Any reflection failure abandons the search and returns null; the partly filled path
            // is discarded rather than cached.
            e.printStackTrace();
        }
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525012L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    @Override
    public Object resolve(Object source, Converter2<Object> converter) {
        final long timingStart = System.currentTimeMillis();
        // For a later root of the same class with a working route, only applyPath runs and the
        // search is skipped.
        Object result = findCached(source, converter);
        if (result == null) {
            result = findUncached(source, converter);
        }
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525012L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }
}
