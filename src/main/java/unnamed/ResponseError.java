/*
 * Carries an error code and message for a failed request, built either directly or from a Volley
 * error. fromVolleyError is the conversion point: it keeps the server's code and message when the
 * error is a YGServerError and otherwise falls back to a fixed placeholder. The getters and
 * setters read and write the two fields, each wrapped in the same elapsed-time check that prints
 * only above a fixed constant.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ResponseError {

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 错误信息
     */
    private String message;

    public ResponseError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * A null argument or any VolleyError other than YGServerError fails the instanceof test and
     * yields code -1 with an empty message, so that error's own message is not kept.
     */
    public static ResponseError fromVolleyError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (volleyError instanceof YGServerError) {
            // The cast cannot fail after the instanceof check; getMessage may return null, which
            // is stored as is.
            ResponseError responseError = new ResponseError(((YGServerError) volleyError).getErrorCode(), volleyError.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525488L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseError;
        }
        ResponseError responseError = new ResponseError(-1, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseError;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the errorCode field that setErrorCode writes and the constructor and fromVolleyError
     * set, so it is -1 after a non-server error.
     */
    public int getErrorCode2() {
        long startTime = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String message = this.message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }
}
