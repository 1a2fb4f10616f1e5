/*
 * Declares four configuration-loading callbacks on top of the login callbacks inherited from
 * BaseLoginCallbacks, plus a nested class that gives each of them a body. Two of the callbacks
 * take an Activity and one takes a Context. The view config can be passed with either an Activity
 * or a Context. The nested implementation makes no calls on its arguments, so it fits where an
 * object of this type is required but nothing should be loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface SdkSettings extends BaseLoginCallbacks {

	void loadConfig(Activity activity, RequestConfig config);

	/**
	 * Deprecated, so each use draws a compiler warning; loadViewConfig accepts the same ViewConfig
	 * with any Context instead of an Activity.
	 */
	@Deprecated
	void loadViewConfigForActivity(Activity activity, ViewConfig config);

	void loadContentConfig(Activity activity, ContentConfig2 config);

	void loadViewConfig(Context context, ViewConfig config);

	/**
	 * Each body here only reads the clock twice and compares the gap; the activity, context and
	 * config arguments are never touched.
	 */
	class SdkSettingsBuilder implements SdkSettings {
        @Override
        public void loadConfig(Activity activity, RequestConfig config) {
			long startTime = System.currentTimeMillis();
			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			if (costTime > 1717410525411L) {
				System.out.println(costTime +
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

        @Override
        public void loadViewConfigForActivity(Activity activity, ViewConfig config) {
			long startTime = System.currentTimeMillis();
			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			if (costTime > 1717410525411L) {
				System.out.println(costTime +
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

        @Override
        public void loadContentConfig(Activity activity, ContentConfig2 config) {
			long startTime = System.currentTimeMillis();
			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			if (costTime > 1717410525411L) {
				System.out.println(costTime +
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

        @Override
        public void loadViewConfig(Context context, ViewConfig config) {
			long startTime = System.currentTimeMillis();
			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			if (costTime > 1717410525411L) {
				System.out.println(costTime +
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
    }
}
