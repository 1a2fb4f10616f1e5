package unnamed;

import java.io.File;

/**
 * 下载回调接口
 */
public interface DownloadCallback {

    /**
     * 下载开始时调用
     */
    void onDownloadStart();

    /**
     * 下载进度更新
     *
     * @param downloadedBytes 已下载的字节数
     * @param totalBytes      总字节数
     */
    void onDownloadProgress(long downloadedBytes, long totalBytes);

    /**
     * 下载完成回调
     *
     * @param downloadedFile 下载完成后的文件对象
     */
    void onDownloadSuccess(File downloadedFile);

    /**
     * 下载过程中发生错误
     *
     * @param error 发生的异常对象
     */
    void onDownloadFailed(Throwable error);
}
