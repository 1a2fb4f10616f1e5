/*
 * Declares one operation that opens content from an activity using a callback and configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher3 {

    void open(Activity activity, ShareCallback factory, ContentConfig config);
}
