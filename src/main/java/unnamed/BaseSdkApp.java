/*
 * Base for SDK components that keep the Application passed to attach and return it from both
 * getApplication and getApplicationContext. Both getters are final and read the one public field,
 * so a subclass cannot serve a different context. Until attach runs, both getters return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseSdkApp implements AdComponent2 {
    public Application application;


    /**
     * Subclasses that override attach must call super, because this is the only place the shown
     * code stores the Application the getters read.
     */
    @Override
    @CallSuper
    public void attach(Application application) {
        long start = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public final Application getApplication() {
        long start = System.currentTimeMillis();
        Application application2 = this.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application2;
    }


    /**
     * Returns the same object as getApplication, which works because an Application is a Context.
     */
    @Override
    public final Context getApplicationContext() {
        long start = System.currentTimeMillis();
        Application application2 = this.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application2;
    }
}
