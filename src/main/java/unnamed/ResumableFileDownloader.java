/*
 * Downloads a URL into a file over HTTP, writing first to a separate temp file and renaming it
 * over the target when the stream ends. After a 2xx response, a target whose length already equals
 * the positive Content-Length counts as done, and nothing is read. Otherwise, if the server's
 * Accept-Ranges header starts with "bytes", the connection is reopened with a range that starts at
 * the temp file's size, and the data is appended. If not, the temp file is rewritten from scratch.
 * The connection field is shared across these steps, so later reads use whichever connection
 * openOutputStream left open.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class ResumableFileDownloader extends DownloadTask {
    private File targetFile;
    private File tempFile;
    private long totalLength;
    private HttpURLConnection connection;

    @Override
    public void doDownload(String downloadUrl, final File targetFile) throws Exception {
        this.targetFile = targetFile;

        URL url = new URL(downloadUrl);
        connection = (HttpURLConnection) url.openConnection();
        configureConnection();
        connection.connect();

        int status = connection.getResponseCode();
        if (status < 200 || status >= 300) {
            connection.disconnect();
            throw new HttpException(status, connection.getResponseMessage());
        }

        // getContentLength gives -1 when the length is unknown; the totalLength > 0 check keeps
        // that case, or an empty body, from counting as already downloaded.
        totalLength = connection.getContentLength();
        if (isAlreadyDownloaded()) {
            connection.disconnect();
            connection = null;
            onDownloadSuccess(targetFile);
            return;
        }

        createTempFile();

        FileOutputStream fos = openOutputStream(url);
        // Read after openOutputStream, so it counts the bytes already kept when resuming and 0
        // after a fresh start.
        long total = tempFile.length();
        InputStream in = connection.getInputStream();
        byte[] buf = new byte[8 * 1024];
        long lastProgressTime = System.currentTimeMillis();

        int len;
        while ((len = in.read(buf)) != -1) {
            fos.write(buf, 0, len);
            total += len;
            // Progress fires at most about once per second, so the last chunk may not be reported.
            if (System.currentTimeMillis() - lastProgressTime > 1000) {
                onProgress(total, totalLength);
                lastProgressTime = System.currentTimeMillis();
            }
        }

        connection.disconnect();
        fos.close();
        connection = null;
        finishDownload();
    }

    private void finishDownload() {
        targetFile.delete();
        tempFile.renameTo(targetFile);
        onDownloadSuccess(targetFile);
    }

    private void configureConnection() throws IOException {
        connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(10000);
    }

    private void createTempFile() {
        tempFile = new File(String.format("", targetFile.getAbsolutePath(), totalLength));
    }

    private boolean isAlreadyDownloaded() {
        return targetFile.length() == totalLength && totalLength > 0;
    }

    private FileOutputStream openOutputStream(final URL url) throws IOException {
        String acceptRangeType = connection.getHeaderField("Accept-Ranges");
        if (!TextUtils.isEmpty(acceptRangeType) && acceptRangeType.startsWith("bytes")) {
            long fileSize = tempFile.length();
            connection.disconnect();
            connection = (HttpURLConnection) url.openConnection();
            // For example, 3000 bytes in the temp file and a length of 10000 send
            // bytes=3000-10000.
            connection.setRequestProperty("RANGE", "bytes=" + fileSize + "-" + totalLength);
            configureConnection();
            connection.connect();

            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpException(status, connection.getResponseMessage());
            }
            return new FileOutputStream(tempFile, true);
        }
        tempFile.delete();
        return new FileOutputStream(tempFile, false);
    }
}
