/* Stand-in for DSBridge's DWebView (wendu.dsbridge; DSBridge is served only from JitPack). A WebView whose page
   can call Java objects added with addJavascriptObject(object, namespace): the page calls
   window._dsbridge.call("namespace.method", '{"data":..., "_dscbstub":"callbackName"}'). A method marked
   @JavascriptInterface taking (data) answers at once (the call returns {"code":0,"data":...}); one taking
   (data, CompletionHandler) answers later by calling the page's function named by _dscbstub with that JSON. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {
    private static final String TAG = "DWebView";
    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Runs {@code script} in the page, from any thread. */
    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }

    /** Lets the page call {@code object}'s @JavascriptInterface methods as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javascriptObjects.get(namespace);
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                if (target == null) {
                    return ret.put("data", "no object for namespace " + namespace).toString();
                }
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = method.getParameterTypes();
                    Object arg = types.length > 0 && types[0].isInstance(data) ? data : null;
                    if (callback != null && types.length == 2 && types[1] == CompletionHandler.class) {
                        method.invoke(target, arg, new Completion(callback));
                        return ret.put("code", 0).toString();
                    }
                    if (types.length == 1) {
                        Object value = method.invoke(target, arg);
                        return ret.put("code", 0).put("data", value == null ? JSONObject.NULL : value).toString();
                    }
                }
                return ret.put("data", "no method " + methodName).toString();
            } catch (JSONException | ReflectiveOperationException e) {
                Log.w(TAG, "call " + methodName + " failed", e);
                try {
                    return ret.put("data", String.valueOf(e)).toString();
                } catch (JSONException ignored) {
                    return "{\"code\":-1}";
                }
            }
        }
    }

    private final class Completion implements CompletionHandler<Object> {
        private final String callback;

        Completion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean last) {
            try {
                String json = new JSONObject().put("code", 0).put("data", value == null ? JSONObject.NULL : value)
                        .toString();
                String script = "try{" + callback + "(" + JSONObject.quote(json) + ");"
                        + (last ? "delete window." + callback + ";" : "") + "}catch(e){}";
                evaluateJavascript(script);
            } catch (JSONException e) {
                Log.w(TAG, "cannot answer " + callback, e);
            }
        }
    }
}
