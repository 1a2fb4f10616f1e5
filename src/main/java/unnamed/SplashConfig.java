/*
 * Plugin info on top of BaseSdkApp that reports no installed version and no latest version, both
 * as -1. It answers every update check with a failure and names the plugin after the current city
 * in UserService's user info. Application setup is left entirely to the superclass.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class SplashConfig extends BaseSdkApp implements PluginInfo {

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();
        super.attach(application);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525069L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525069L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Matches the -1 from getLatestVersion, so the installed and latest versions never
            // differ.
            return -1;
        }
    }

    @Override
    public String getPluginName() {
        long startTime = System.currentTimeMillis();
        {
            // The name comes from the user info held by the UserService module; when there is no
            // user info, the name is null.
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            if (userInfo != null) {
                String currentCity = userInfo.getCurrentCity();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1717410525069L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return currentCity;
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525069L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
    }

    @Override
    public void checkUpdate(Context context, ResultCallback3<Boolean> resultCallback3) {
        long startTime = System.currentTimeMillis();
        if (resultCallback3 != null) {
            // The failure is reported synchronously on the caller's thread before returning; with
            // a null callback, nothing is reported at all.
            resultCallback3.onFail(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525069L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public int getLatestVersion(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525069L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return -1;
    }
}
