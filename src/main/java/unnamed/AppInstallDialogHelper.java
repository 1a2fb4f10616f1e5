/*
 * Shows the ad SDK's open-or-install app dialog, passes the outcome to an ApkDownloadListener and
 * reports each step as a tracking event. showOpenOrInstallDialog stores the SDK's return value in
 * the static dialogResult and reports that the dialog was shown. The later button callback then
 * takes one of two report paths, and both read that field to choose INSTALL for 1 or OPEN for
 * anything else. The field must be set before a click arrives, and a new dialog overwrites it for
 * any pending callbacks. Each method prints its elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallDialogHelper {

    /**
     * Holds -100 until a dialog is shown; the report paths treat that as OPEN, like any value
     * other than 1.
     */
    private static int dialogResult = -100;

    /**
     * Path for buttons other than 1: calls onDownloadStarted and sends event code 1, e.g.
     * dialogResult 2 gives OPEN with status 2.
     */
    private static void reportInstallOrOpen(final ApkDownloadListener listener) {
        final long __suming_start = System.currentTimeMillis();
        if (dialogResult == 1) {
            listener.onDownloadStarted(GdtApkType.Type.INSTALL);
            sendAppStatus(1, 1);

        } else {
            listener.onDownloadStarted(GdtApkType.Type.OPEN);
            sendAppStatus(2, 1);

        }
        long __suming_end = System.currentTimeMillis();
        if (__suming_end - __suming_start > 1717410524634L) {
            System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportInstallOrOpenTimed(final ApkDownloadListener listener) {
        final long __suming_start = System.currentTimeMillis();
        reportInstallOrOpen(listener);
        long __suming_end = System.currentTimeMillis();
        if (__suming_end - __suming_start > 1717410524634L) {
            System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(final ApkDownloadListener listener) {
        final long __suming_start = System.currentTimeMillis();
        // The returned value is stored for the click callback and also switched on below to report
        // the display with code -100.
        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int result) {
                final long __suming_start1 = System.currentTimeMillis();
                // Button 1 leads to onDownloadFinished with code 0; any other result leads to
                // onDownloadStarted with code 1.
                if (result == 1) {
                    reportInstallOrOpenSilentlyTimed(listener);
                } else {
                    reportInstallOrOpenTimed(listener);
                }
                long __suming_end1 = System.currentTimeMillis();
                if (__suming_end1 - __suming_start1 > 1717410524633L) {
                    System.out.println((__suming_end1 - __suming_start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Only 0 notifies the listener at display time, with NO_APP; 1 and 2 just send the display
        // event, and other values send nothing.
        switch (dialogResult) {
            case 0:
                listener.onDownloadStarted(GdtApkType.Type.NO_APP);
                sendAppStatus(0, -100);

                break;
            case 1:
                sendAppStatus(1, -100);

                break;
            case 2:
                sendAppStatus(2, -100);

                break;
            default:
                break;
        }
        long __suming_end = System.currentTimeMillis();
        if (__suming_end - __suming_start > 1717410524634L) {
            System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void sendAppStatus(int status, int code) { // status: 0没安装 1安装 2打开；code: -100 弹窗展示，0 点击按钮1，1 点击其他按钮
        final long __suming_start = System.currentTimeMillis();
        try {
            // Keys and event name come from the decoder; a JSONException is printed and the event
            // dropped, not thrown to the caller.
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            EventTracker2.getInstance(SdkBootstrap.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __suming_end = System.currentTimeMillis();
        if (__suming_end - __suming_start > 1717410524634L) {
            System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Button-1 path: same INSTALL or OPEN choice as reportInstallOrOpen, but it calls
     * onDownloadFinished and sends event code 0.
     */
    private static void reportInstallOrOpenSilently(final ApkDownloadListener listener) {
        final long __suming_start = System.currentTimeMillis();
        if (dialogResult == 1) {
            listener.onDownloadFinished(GdtApkType.Type.INSTALL);
            sendAppStatus(1, 0);
        } else {
            listener.onDownloadFinished(GdtApkType.Type.OPEN);
            sendAppStatus(2, 0);

        }
        long __suming_end = System.currentTimeMillis();
        if (__suming_end - __suming_start > 1717410524634L) {
            System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportInstallOrOpenSilentlyTimed(final ApkDownloadListener listener) {
        final long __suming_start = System.currentTimeMillis();
        reportInstallOrOpenSilently(listener);
        long __suming_end = System.currentTimeMillis();
        if (__suming_end - __suming_start > 1717410524634L) {
            System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
