/*
 * Forwards SDK lifecycle calls to an SdkImpl that attach creates. attach runs the base class setup
 * first, and initialize and requestConsent then pass straight to the delegate. attach must come
 * first, because delegate is null until then and the other two would throw a NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkDelegate extends BaseSdkApp implements ReportConstants {

    /**
     * Made anew on every attach call, so a second attach discards the earlier SdkImpl and its
     * state.
     */
    private SdkImpl delegate;

    @Override
    public void attach(Application application) {
        long startMillis = System.currentTimeMillis();
        // The base class setup runs before the delegate exists, so it cannot reach the delegate.
        super.attach(application);
        delegate = new SdkImpl();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initialize(Context context) {
        long startMillis = System.currentTimeMillis();
        delegate.initialize(context);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestConsent(SuccessCallback<Boolean> callback) {
        long startMillis = System.currentTimeMillis();
        delegate.requestConsent(callback);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
