/*
 * Accumulates objects into a growable list. It accepts single items, or bulk input from arrays,
 * collections, iterables and iterators, and exports the result through toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    private final ArrayList<Object> items;

    public ObjectCollector(int initialSize) {
        items = new ArrayList<>(initialSize);
    }

    /**
     * Null input is ignored. The order of the checks matters: a Collection is also Iterable, so it
     * takes the addAll branch first. A primitive array such as int[] is not an Object[] and
     * reaches the exception.
     */
    public void addAll(Object data) {
        if (data == null) {
            return;
        }
        if(data instanceof Object[]) {
            Object[] arr = (Object[]) data;
            if (arr.length > 0) {
                items.ensureCapacity(items.size() + arr.length);
                Collections.addAll(this.items, arr);
            }
        } else if(data instanceof Collection) {
            this.items.addAll((Collection)data);
        } else if(data instanceof Iterable) {
            for (Object object : (Iterable) data) {
                items.add(object);
            }

        } else if(data instanceof Iterator) {
            Iterator iterator = (Iterator) data;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            // The exception message carries the runtime class of the rejected input.
            throw new UnsupportedOperationException("" + data.getClass());
        }

    }

    /**
     * Follows ArrayList.toArray: an array that is too small is replaced by a new one of the same
     * component type.
     */
    public Object[] toArray(Object[] a) {
        return this.items.toArray(a);
    }

    public int size() {
        return this.items.size();
    }

    public void add(Object data) {
        this.items.add(data);
    }
}
