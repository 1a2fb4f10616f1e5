/*
 * Shows a non-cancelable horizontal progress dialog for an update download and returns a
 * DownloadCallback that keeps it in step: progress events move the bar, success dismisses it, and
 * failure dismisses it and opens a retry prompt. How that prompt behaves depends on the inherited
 * config.isForced() setting.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class DownloadRetryDialog extends AdPresenterRequest {
    @Override
    public DownloadCallback buildView(UpdateInfo task, Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // Style 1 is ProgressDialog.STYLE_HORIZONTAL; with a max of 100 the bar shows whole
        // percentages.
        progressDialog.setProgressStyle(1);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogUtils.showProgress(progressDialog);
        return new DownloadCallback() {

            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadSuccess(File file) {
                DialogUtils.dismissProgress(progressDialog);
            }

            @Override
            public void onDownloadFailed(Throwable throwable) {
                DialogUtils.dismissProgress(progressDialog);
                showRetryDialog();
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // The fraction is scaled to a percentage and truncated, so 512 of 2048 bytes gives
                // 25; a total of 0 yields Infinity or NaN in float, which the cast turns into
                // Integer.MAX_VALUE or 0.
                progressDialog.setProgress((int) ((((float) current) * 1.0f) / ((float) total) * 100.0f));
            }
        };
    }

    private void showRetryDialog() {
        // The prompt is built on the application-level context from AppContextHolder rather than
        // the download's Activity; when the update is forced it can't be cancelled and the neutral
        // button restarts the app, otherwise that button only dismisses it.
        new AlertDialog.Builder(AppContextHolder.getInstance().getContext()).setCancelable(!config.isForced()).setTitle("").setMessage("\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d\uff1f").setNeutralButton(config.isForced() ? "" : "", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if (config.isForced()) {
                    AppContextHolder.getInstance().restart();
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The negative button calls the inherited dispatch(); in both handlers click
                // tracking runs after the action.
                dispatch();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }
}
