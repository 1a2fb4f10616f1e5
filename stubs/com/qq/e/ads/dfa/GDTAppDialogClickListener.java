/* Stand-in for the GDT ad SDK's GDTAppDialogClickListener (not served); the app implements it. */
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int result);
}
