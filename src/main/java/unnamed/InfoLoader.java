/*
 * One-method contract for loading info from an Android Context, a ViewConfig and a ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface InfoLoader {
    void loadInfo(Context context, ViewConfig viewConfig, ContentConfig contentConfig);
}
