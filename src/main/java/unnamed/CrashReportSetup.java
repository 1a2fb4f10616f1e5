/*
 * Switches crash reporting on or off from a boolean in the default SharedPreferences. init stores
 * the context, registers this object as a preference listener and, when the flag is on, configures
 * the CrashReporter singleton, installs it and starts its send thread. The configuration is a
 * report Uri, notification interaction mode and an empty extras Bundle. Later flag changes either
 * repeat that setup or call restoreDefaultHandler on the singleton. init must run first, since it
 * sets the context and prefs both paths use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String logTag         = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String serverHost     = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String endpointPath   = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkVersion     = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String appIdKey       = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String userIdKey      = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelKey     = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceKey      = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionKey     = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenKey       = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String modeKey        = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String enabledKey    = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context appContext = null;
    public  SharedPreferences prefs = null;

    /**
     * Runs again each time the flag is switched on, so the singleton is reconfigured and install
     * and startSendThread are called again.
     */
    private void initCrashReport() {
      LogUtils.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

      CrashReporter reporter = CrashReporter.getInstance();

      reporter.setReportUri( getReportUri() );
      reporter.setInteractionMode( getReportMode() );
      reporter.setExtras( getExtras() );

      reporter.install(appContext.getApplicationContext());

      reporter.startSendThread();
    }


    public String getServerHost() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void init(Context context) {
      appContext = context;
      
      prefs = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
      // SharedPreferences holds listeners weakly, so this object must stay referenced elsewhere
      // for onSharedPreferenceChanged to fire.
      prefs.registerOnSharedPreferenceChangeListener(this);

      boolean isCrashReportEnabled = false;
      try {
        // A missing flag defaults to true, so reporting stays on until the preference is set to
        // false. A stored non-boolean throws, which is caught and leaves the flag false.
        isCrashReportEnabled = prefs.getBoolean(enabledKey, true);
      } catch(Exception ex) {}
      
      if( isCrashReportEnabled ) {
        initCrashReport();
      } else {
          LogUtils.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  
    public  ReportingInteractionMode getReportMode() {
      return ReportingInteractionMode.NOTIFICATION;
    }

    public  Uri getReportUri() {
      // The Uri is getServerHost placed between two decoded strings. A subclass can change the
      // host by overriding getServerHost.
      return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getServerHost() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle getExtras() {
      return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Only the enabled flag is acted on, and other keys are ignored.
      if( enabledKey.equals(key) ) {
        Boolean isCrashReportEnabled = false;
        try {
          isCrashReportEnabled = prefs.getBoolean(enabledKey, true);
        } catch(Exception ex) {}
        
        if( isCrashReportEnabled ) {
          initCrashReport();
        } else {
          CrashReporter.getInstance().restoreDefaultHandler();
        }
      }
    }
  }
