/*
 * Single-method contract for launching content from an activity with request and content settings.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher {
    void launch(Activity activity, RequestConfig requestConfig, ContentConfig config);
}
