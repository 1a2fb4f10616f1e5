/*
 * Checks a downloaded APK, held in the inherited file field, against the update details in the
 * inherited callback. verifyApk picks the check: a non-empty expected digest from the callback is
 * compared with a digest of the file's bytes; otherwise the version code read from the archive
 * must equal the expected one. prepare and process run the same check but report failure
 * differently: prepare deletes the file and rethrows, while process returns false.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkUpdateVerifier extends FileTask {

    /**
     * Turns digest bytes into uppercase hex with two characters per byte. For example, byte -1
     * becomes 255 and then "FF", and byte 10 becomes "a", padded to "0A".
     */
    private String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int digestByte = bytes[i];
            if (digestByte < 0) {
                digestByte += 256;
            }
            if (digestByte < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digestByte));
        }
        return md5str.toString().toUpperCase();
    }

    private void verifyApk() throws Exception {
        if (!TextUtils.isEmpty(callback.getMd5())) {
            checkMd5();
        } else {
            checkVersionCode();
        }
    }

    private String computeFileMd5(File file) throws IOException {
        InputStream fileInputStream = null;
        String bytesToHex;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            fileInputStream = new FileInputStream(file);
            // Reads in 8192-byte chunks so a large APK is never held whole in memory, and only the
            // byteCount bytes actually read are fed to the digest.
            byte[] byteBuffer = new byte[8192];
            while (true) {
                int byteCount = fileInputStream.read(byteBuffer);
                if (byteCount == -1) {
                    break;
                }
                digest.update(byteBuffer, 0, byteCount);
            }
            bytesToHex = bytesToHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
        return bytesToHex;
    }

    @Override
    public void prepare() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            // A file that fails the check is removed before the exception propagates, so it is not
            // left on disk for a later step.
            file.delete();
            throw e;
        }
    }

    @Override
    public boolean process() {
        try {
            verifyApk();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void checkVersionCode() {
        PackageInfo info = AppContextHolder.getInstance().getContext().getPackageManager()
                .getPackageArchiveInfo(file.getAbsolutePath(), 1);
        if (info.versionCode != callback.getVersionCode()) {
            throw new IllegalStateException(String.format(
                    "The version code not matched between apk and update entity. apk is %s but update is %s",
                    Integer.valueOf(info.versionCode), Integer.valueOf(callback.getVersionCode())));
        }
    }

    private void checkMd5() throws Exception {
        String fileMd5 = computeFileMd5(file);
        // equalsIgnoreCase lets the expected digest be given in either letter case, since
        // bytesToHex always produces uppercase.
        if (!callback.getMd5().equalsIgnoreCase(fileMd5)) {
            throw new RuntimeException(String.format(
                    "The md5 not matched between apk and update entity. apk is %s but update is %s",
                    fileMd5, callback.getMd5()));
        }
    }
}
