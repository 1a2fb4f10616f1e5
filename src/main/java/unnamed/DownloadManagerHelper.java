package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManagerHelper {
    private static volatile DownloadManagerHelper instance;
    private Context context;

    private DownloadManagerHelper(Context context) {
        this.context = context.getApplicationContext();
        fileNames = Collections.synchronizedList(new ArrayList<String>());
        namesToNotify = Collections.synchronizedList(new ArrayList<String>());
        idToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    public static DownloadManagerHelper getInstance(Context mContext) {
        if (instance == null) {
            synchronized (DownloadManagerHelper.class) {
                if (instance == null) {
                    instance = new DownloadManagerHelper(mContext);
                }
            }
        }
        return instance;
    }

    private static final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private DownloadManager downloadManager;

    private BroadcastReceiver packageRemovedReceiver;
    private BroadcastReceiver downloadCompleteReceiver;
    private List<String> fileNames; // 正在下载的文件列表
    private List<String> namesToNotify; // 静默安装成功后，需要启动的app列表
    private ConcurrentHashMap<Long, String> idToName; // 下载任务id和文件名的映射。

    private void registerReceivers() {
        packageRemovedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageUri = intent.getData().getSchemeSpecificPart();
                    if (namesToNotify.contains(packageUri)) {
                        AppUtils4.launchApp(context, packageUri);
                        namesToNotify.remove(packageUri);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter intentTwo = new IntentFilter();
        intentTwo.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentTwo.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageRemovedReceiver, intentTwo);

        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    String downloadApkPath = null;
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            downloadApkPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (downloadApkPath != null) {
                        AppUtils3.installApk(downloadApkPath, DownloadManagerHelper.this.context);
                    }
                    String fileName = idToName.get(downloadId);
                    fileNames.remove(fileName);
                    releaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private void release() {
        context.unregisterReceiver(packageRemovedReceiver);
        context.unregisterReceiver(downloadCompleteReceiver);
        fileNames.clear();
        namesToNotify.clear();
        idToName.clear();
        instance = null;
    }

    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

    private void releaseIfIdle() {
        if (fileNames.isEmpty() && namesToNotify.isEmpty()) {
            release();
        }
    }

    public void downloadAsync(final String fileName, final String apkUrl, final String appName, final boolean foreground) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(fileName, apkUrl, appName, foreground);
            }
        }).start();
    }

    private void enqueueDownload(final String fileName, final String apkUrl, String appName, boolean foreground) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(apkUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String realName = fileName != null ? fileName : String.valueOf(System.currentTimeMillis());
            if (!realName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                realName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File apkFile = context.getExternalFilesDir(downloadDirectory + File.separator + realName);
            if (apkFile.exists()) {
                apkFile.delete();
            } // 提前删除已存在的旧文件
            request.setDestinationInExternalFilesDir(context, downloadDirectory, realName);
            request.setDescription((fileName != null ? fileName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(appName)) {
                idToName.put(downloadId, appName); // 需要package name
                fileNames.add(appName); // 需要package name
                if (foreground) {
                    namesToNotify.add(appName); // 需要package name
                }
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(context, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
