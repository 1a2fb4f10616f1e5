/* Stand-in for the Baidu ad SDK's AppActivity (not served): the SDK's landing-page activity. The stand-in ads open
 * no landing page, so nothing starts it; the app only checks for it and sets whether it may show over the lock
 * screen. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class AppActivity extends Activity {

    private static volatile boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showWhenLocked) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }
}
