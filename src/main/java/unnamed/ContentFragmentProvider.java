/*
 * Declares a ContentHost that loads content for an id into a ContentLoadListener2 and builds a
 * Fragment for an id, together with a do-nothing implementation. EmptyFragmentProvider reports
 * ContentType.UNKNOWN, never calls the listener, returns a blank Fragment for any id and has
 * nothing to release on destroy.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragmentProvider extends ContentHost {
    void loadContent(String id, ContentLoadListener2 listener);
    Fragment createFragment(String id);

    /**
     * Holds no state, so any number of instances behave the same. Each method's elapsed-time check
     * prints only when the measured duration exceeds its constant.
     */
    final class EmptyFragmentProvider implements ContentFragmentProvider {

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType contentType = ContentType.UNKNOWN;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410530741L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * The listener is never invoked, so a caller waiting on it gets neither content nor an
         * error.
         */
        @Override
        public void loadContent(String id, ContentLoadListener2 listener) {

            long startTime = System.currentTimeMillis();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410530741L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment(String id) {

            long startTime = System.currentTimeMillis();

            // A new, empty Fragment is made on each call, and the id plays no part in it.
            Fragment fragment = new Fragment();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410530741L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {

            long startTime = System.currentTimeMillis();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410530741L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
