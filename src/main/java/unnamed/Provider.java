/*
 * Chain link for ad handlers: each keeps a next provider and handles a call.
 */
package unnamed;

import android.content.Context;

public interface Provider {
    void setNext(Provider provider);

    Provider getNext();

    boolean handleAd(Context context, String s);
}
