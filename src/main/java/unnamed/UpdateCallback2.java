/*
 * Contract for handling an update given a context, url and UpdateInfo.
 */
package unnamed;

import android.content.Context;

public abstract class UpdateCallback2 {

    public abstract void handleUpdate(Context context, String url, UpdateInfo updateInfo);
}
