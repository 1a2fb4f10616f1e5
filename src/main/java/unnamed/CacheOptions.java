/*
 * Holds a set of cache settings as a Lombok data bean with generated accessors, equals, hashCode
 * and toString. It also carries a nested reference-counted entry and a method that duplicates the
 * settings.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.Data;

@Data
public class CacheOptions {
    private AdRequestManager2 source;
    private int capacity;
    private String path;
    private String key;
    @Nullable private CallbackListener callback;
    private Context context;
    private ConfigState storage;
    private String description;
    private int version;
    private String title;
    private boolean persistent;
    private String name;
    private int lifetime;
    private boolean enabled;
    private int priority;
    private TimedEntry entry;

    @Data
    public static class TimedEntry {
        /**
         * Volatile makes each new count visible to other threads without locking on reads;
         * increments go through the synchronized retain because ++ alone is not atomic.
         */
        private volatile int refCount = 0;
        private int rank;
        private Label value;
        private long timestamp;

        /**
         * Being declared here and private stops Lombok from generating a public setter, so outside
         * code can raise the count only through retain.
         */
        private void setRefCount(int refCount) {
            this.refCount = refCount;
        }

        public synchronized void retain() {
            refCount++;
        }
    }

    /**
     * Shallow copy: fields are assigned, not cloned, so the copy shares the same entry, context
     * and callback objects, and calling retain on the copy's entry also raises the original's
     * count.
     */
    public CacheOptions copy() {
        CacheOptions copy = new CacheOptions();
        copy.source = this.source;
        copy.capacity = this.capacity;
        copy.path = this.path;
        copy.key = this.key;
        copy.callback = this.callback;
        copy.context = this.context;
        copy.storage = this.storage;
        copy.description = this.description;
        copy.version = this.version;
        copy.title = this.title;
        copy.persistent = this.persistent;
        copy.name = this.name;
        copy.lifetime = this.lifetime;
        copy.enabled = this.enabled;
        copy.priority = this.priority;
        copy.entry = this.entry;
        return copy;
    }
}
