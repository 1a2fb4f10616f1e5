package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkDelegate extends BaseSdkApp implements ReportConstants {

    private DailyFlagCache delegate;

    @Override
    public void attach(Application application) {
        long startMillis = System.currentTimeMillis();
        super.attach(application);
        delegate = new DailyFlagCache();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void attachContext(Context context) {
        long startMillis = System.currentTimeMillis();
        delegate.attachContext(context);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setPrivacyCallback(SuccessCallback<Boolean> callback) {
        long startMillis = System.currentTimeMillis();
        delegate.setPrivacyCallback(callback);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
