/*
 * Holds views by string key through weak references, so the cache never keeps a view alive, and a
 * lookup may yield null once the view has been collected. Once clear() has set the map to null,
 * putView and findView do nothing, and nothing here creates the map again.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
	private Map<String, WeakReference<? extends View>> views = new HashMap<>();
	
	// Clears all references; afterwards the cache stays disabled (map is null).
	public void clear() {
		long l = System.currentTimeMillis();
		// An empty map skips this branch and is not set to null, so calling clear() on an empty
		// cache leaves it usable.
		if (views != null && !views.isEmpty()) {
			for (Map.Entry entry : views.entrySet()) {
				WeakReference view = (WeakReference) entry.getValue();
				if (view != null) {
					view.clear();
				}
			}
			views.clear();
			views = null;
			
			long l2 = System.currentTimeMillis() - l;
			if (l2 > 1717410524768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			long l2 = System.currentTimeMillis() - l;
			if (l2 > 1717410524768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}	
	}
	
	public View findView(String log) {
		long l = System.currentTimeMillis();
		if (views == null) {
			long l2 = System.currentTimeMillis() - l;
			if (l2 > 1717410524768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return null;
		}
		WeakReference reference = (WeakReference) views.get(log);
		View log2 = null;
		if (reference != null) {
			// get() returns null once the view has been collected, so a null result means an
			// absent key, a collected view or a disabled cache alike.
			log2 = (View) reference.get();
		}
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1717410524768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return log2;
	}
	
	public <T extends View> void putView(String str, T obj) {
		long l = System.currentTimeMillis();
		if (views == null) {
			long l2 = System.currentTimeMillis() - l;
			if (l2 > 1717410524768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		WeakReference reference = (WeakReference) views.get(str);
		// Keeps the stored reference only when it still points to this same object; a missing
		// entry, a collected view or a different view gets a new WeakReference in its place.
		if (reference == null || reference.get() == null || reference.get() != obj) {
			reference = new WeakReference<>(obj);
			views.put(str, reference);
		}
		
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1717410524768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));	
	}

}
