/*
 * Converts failures from network requests into VolleyError values that carry either a negative
 * error code or a message from string resources. convertException sorts a raw Exception by type
 * into a YGServerError with a fixed code. wrapError replaces a null or connectivity-related Volley
 * error with a resource message and passes any other error through unchanged. getDefaultErrorTip
 * and getFallbackErrorTip each pick one of two tips, depending on whether the SdkConfig2 module
 * reports a timeout of zero. All members are static.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 定义网络请求的各种错误
 */
public final class ErrorUtils {
  /**
   * Throwing here, rather than only keeping the constructor private, also blocks instantiation
   * through reflection.
   */
  private ErrorUtils(){
    throw new RuntimeException(ErrorUtils.class.getSimpleName()+ StringDecoder.decode(new byte[]{},new byte[]{}));
  }

  /**
   * Returns a YGServerError unchanged and wraps every other exception in a new YGServerError whose
   * code marks its category: -11110002 for JSON parsing, -11110003 for a refused connection,
   * -11110004 for a socket timeout, -11110005 for host, service or other socket failures and
   * -11110001 for anything else. A CancellationException yields null, so the caller can tell it
   * apart and ignore it.
   */
  @Nullable
  public static VolleyError convertException(Exception e) {
   long start_time_ = System.currentTimeMillis();

    // Stays null only on the CancellationException branch, which is why the method is marked
    // nullable.
    VolleyError err = null;
    // The branches are tested in order and the first matching type wins, so a subclass must be
    // checked before any branch for its parent type.
    if (e instanceof YGServerError) {
      err = (YGServerError) e;
    } else if (e instanceof JSONException) {
      final String message = StringDecoder.decode(new byte[]{},new byte[]{});
      YGServerError ygServerError = new YGServerError();
      ygServerError.setErrorCode(-11110002);
      ygServerError.setMessage(message);
      err = ygServerError;
    } else if (e instanceof ConnectException) { // 没开启服务或者提供的ip和端口不正确，会抛这个异常
      final String message = StringDecoder.decode(new byte[]{},new byte[]{});

      YGServerError ygServerError = new YGServerError();
      ygServerError.setErrorCode(-11110003);

      ygServerError.setMessage(message);
      err = ygServerError;
    } else if (e instanceof SocketTimeoutException) {
      // 超时
      final String message = StringDecoder.decode(new byte[]{},new byte[]{});

      YGServerError ygServerError = new YGServerError();
      ygServerError.setErrorCode(-11110004);
      ygServerError.setMessage(message);
      err = ygServerError;
    } else if (e instanceof CancellationException) {
      //Nothing should be done  忽略
    } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException) {
      // 解析不了主机名
      final String message = StringDecoder.decode(new byte[]{},new byte[]{});
      YGServerError ygServerError = new YGServerError();

      // ConnectException extends SocketException, but the earlier branch catches it and gives it
      // -11110003; only the remaining SocketException subtypes get this code.
      ygServerError.setErrorCode(-11110005);
      ygServerError.setMessage(message);
      err = ygServerError;
    } else {
      // 其他异常
      final String message = StringDecoder.decode(new byte[]{},new byte[]{});
      YGServerError ygServerError = new YGServerError();
      // A null argument also ends here, because instanceof is false for null, so it yields code
      // -11110001 rather than an exception.
      ygServerError.setErrorCode(-11110001);
      ygServerError.setMessage(message);
      err = ygServerError;
    }
      long elapsed_time = (System.currentTimeMillis() - start_time_);
      if (elapsed_time > 1717410530753L) {
          System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    return err;
  }

  public static String getDefaultErrorTip() {
        long start_time_ = System.currentTimeMillis();

      // A timeout of zero from the SdkConfig2 module selects the first tip; any other value,
      // including a negative one, selects the second.
      if (ModuleManager.getModule(SdkConfig2.class).getTimeoutMillis() == 0) {
          String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
          long elapsed_time = (System.currentTimeMillis() - start_time_);
          if (elapsed_time > 1717410530753L) {
              System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return tip;
      } else  {
          String tip2 = StringDecoder.decode(new byte[]{}, new byte[]{});
          long elapsed_time = (System.currentTimeMillis() - start_time_);
          if (elapsed_time > 1717410530753L) {
              System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return tip2;
      }
  }

  public static String getFallbackErrorTip() {
       long start_time_ = System.currentTimeMillis();

       // Same timeout test as getDefaultErrorTip, choosing between this method's own pair of tips.
       if (ModuleManager.getModule(SdkConfig2.class).getTimeoutMillis() == 0) {
           String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
           long elapsed_time = (System.currentTimeMillis() - start_time_);
           if (elapsed_time > 1717410530753L) {
               System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return tip;
       } else {
           String tip2 = StringDecoder.decode(new byte[]{}, new byte[]{});
          long elapsed_time = (System.currentTimeMillis() - start_time_);
          if (elapsed_time > 1717410530753L) {
              System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return tip2;
      }
  }

    /**
     * Replaces a null error with a generic SDK message, a NoConnectionError with a no-network
     * message and any other NetworkError with a network-error message, each as a new VolleyError
     * built from string resources; all other errors are returned as given, so the result is never
     * null.
     */
    @NonNull
  public static VolleyError wrapError(VolleyError originError) {
        long start_time_ = System.currentTimeMillis();

      // The context is fetched before the branches, so the AdInfo4 module must be registered even
      // when the original error will be returned unchanged.
      Context context = ModuleRegistry.getModule(AdInfo4.class)
              .getApplicationContent();
      if(originError == null) {
          VolleyError err = new VolleyError(context.getString(R.string.content_sdk_error_message));
          long elapsed_time2 = (System.currentTimeMillis() - start_time_);
          if (elapsed_time2 > 1717410530753L) {
              System.out.println(elapsed_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return err;
      } else if (originError instanceof NoConnectionError) {
          //无网络
          VolleyError err2 = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
          long elapsed_time3 = (System.currentTimeMillis() - start_time_);
          if (elapsed_time3 > 1717410530753L) {
              System.out.println(elapsed_time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return err2;
      } else if (originError instanceof NetworkError) {
          //网络错误
          VolleyError err3 = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
          // In Volley, NoConnectionError is a NetworkError subclass, so the earlier branch must
          // stay first or offline errors would get this message instead.
          long elapsed_time4 = (System.currentTimeMillis() - start_time_);
          if (elapsed_time4 > 1717410530753L) {
              System.out.println(elapsed_time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return err3;
      } else {
          long elapsed_time5 = (System.currentTimeMillis() - start_time_);
          if (elapsed_time5 > 1717410530753L) {
              System.out.println(elapsed_time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return originError;
      }
  }
}
