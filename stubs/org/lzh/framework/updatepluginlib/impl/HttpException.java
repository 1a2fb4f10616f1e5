/* Stand-in for UpdatePlugin's HttpException (org.lzh.framework.updatepluginlib.impl; UpdatePlugin is served only
   from JitPack): an HTTP request answered with a status that is not success. */
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + ": " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
