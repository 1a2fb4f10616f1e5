/*
 * Compares the installed app's signing certificate against an expected hash and, in debug mode,
 * sends that certificate's hash with device details to a server. checkSignature and
 * reportSignature both call getSignatureHash, which reads the first signer certificate from
 * PackageManager, digests its X.509 encoding and formats the digest with bytesToHex as upper-case
 * colon-separated hex. checkSignature also passes the hex through Convert.convertHash before
 * comparing, while reportSignature sends it unchanged. Each method times itself and prints the
 * elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    public interface ReportKeys {
        String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 验证应用签名是否符合 检测出现异常时返回true
     */
    public static boolean checkSignature(Context context, String signatureHash) {
        long startTime = System.currentTimeMillis();
        // Called first, so it happens even on the early return for an empty expected hash.
        StandardManager.markChecked(2);
        // A null or empty expected hash is logged and returns false without reading the package.
        if (signatureHash == null
                || signatureHash.length() == 0) {
            Logger.info(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean matches;
        // Any exception from reading the package, parsing the certificate, digesting or converting
        // lands in the catch below.
        try {
            String realHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String convertRealHash = Convert.convertHash(realHash);

            // The expected hash is non-empty here, so a null from convertHash never matches and
            // yields false.
            matches = TextUtils.equals(convertRealHash, signatureHash);
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A failure while computing the real hash counts as a pass, the opposite of the
            // empty-argument case above, which returns false.
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Hashes the whole DER encoding of the certificate with the named MessageDigest algorithm, not
     * only its public key despite the local variable name. Throws on an unknown package, an
     * unsupported algorithm or certificate type, or a missing signature, and leaves the handling
     * to callers.
     */
    private static String getSignatureHash(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        int DEFAULT_SIGNATURE_INDEX = 0;
        // Only the first signer is used; an empty signatures array throws
        // ArrayIndexOutOfBoundsException, which the callers' catch blocks absorb.
        Signature signature = signatures[DEFAULT_SIGNATURE_INDEX];
        byte[] cert = signature.toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        // Parses the raw signature bytes as a certificate of the decoded type; the cast below
        // assumes the result is an X509Certificate.
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        MessageDigest md = MessageDigest.getInstance(algorithm);
        byte[] publicKey = md.digest(c.getEncoded());
        String realHash = bytesToHex(publicKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realHash;
    }

    /**
     * Add the report of the signature for app.
     */
    public static void reportSignature(Context context) {
        long startTime = System.currentTimeMillis();

        // Reporting runs only in debug mode; otherwise the method returns before touching the
        // package or the network.
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525020L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Any exception from hashing, module lookup or request building is swallowed, so the
        // method never throws and just sends nothing.
        try {
            String sourceHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject obj = new JSONObject();
            // The body holds the device ID, the device token and the unconverted certificate hash;
            // a JSONException is only printed, so the request may still go out with a partly
            // filled body.
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceId(SdkBootstrap.getApplication()));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceToken());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SdkConfig2 sdkConfig = ModuleManager.getModule(SdkConfig2.class);
            // The first argument to generateSignature depends on whether the module's timeout is
            // zero; the other two arguments are fixed decoded strings.
            String url = DeviceInfoHelper.generateSignature(sdkConfig.getTimeoutMillis() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApiRequestHelper request = ApiRequestHelper
                    .newBuilder(context)
                    .setUrl(url)
                    .setBody(obj)
                    .setMethod(1)
                    .setSuccessListener(response -> {
                        long listenerStart = System.currentTimeMillis();
                        // A missing code field yields -1, which goes to the info branch like any
                        // value other than 1.
                        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        // Only code 1 is logged at error level.
                        if (code == 1) {
                            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1717410525020L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long errorStart = System.currentTimeMillis();
                        // Every error is logged the same way at info level, whatever its content.
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1717410525020L) {
                            System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build();

            // Results come back only through the two listeners; nothing is returned to the caller.
            request.send();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Convert the raw data from signature hash to upper hex string.
     *
     * @param data raw data from signature hash.
     * @return String
     */
    private static String bytesToHex(byte[] data) {
        long startTime = System.currentTimeMillis();
        // The capacity is only a size hint; the colons make the final string longer.
        final StringBuilder hex = new StringBuilder(2 * data.length);

        for (int i = 0, len = data.length; i < len; ++i) {
            // Integer.toHexString widens the signed byte to int, so negative bytes give eight
            // characters: (byte) 0xF3 is -13, giving fffffff3, which the trim below cuts to f3 and
            // upper-casing turns into F3.
            String hexChars = Integer.toHexString(data[i]);

            int hexCharCount = hexChars.length();
            // A byte below 16, such as 10 giving a, gets a decoded prefix.
            if (hexCharCount == 1) {
                hexChars = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexChars;
            }
            // Keeps only the last two characters of a sign-extended negative byte.
            if (hexCharCount > 2) {
                hexChars = hexChars.substring(hexCharCount - 2, hexCharCount);
            }
            hex.append(hexChars.toUpperCase());
            // Colons go only between bytes, so three bytes give a form like AB:CD:EF with no
            // trailing separator.
            if (i < len - 1) {
                hex.append(':');
            }

        }
        String _hex = hex.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _hex;
    }

}
