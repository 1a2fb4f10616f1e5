package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Link of the ad message chain that ends an empty message: there is nothing further to handle. */
public class DefaultChecker extends AbstractAdHandler {

    @Override
    public boolean canHandle(Context context, String message) {
        return TextUtils.isEmpty(message);
    }
}
