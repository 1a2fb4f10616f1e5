package unnamed;

import android.content.Context;

public interface Provider {
    void setNext(Provider provider);

    Provider getNext();

    boolean accept(Context context, String s);
}
