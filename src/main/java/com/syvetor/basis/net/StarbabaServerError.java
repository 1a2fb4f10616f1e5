/*
 * Volley error whose message can be replaced after construction with server-provided text.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误，带给用户看的提示
 */
public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        // A message set through setMessage wins; otherwise the constructor's message is used, so
        // setMessage(null) restores it.
        return message != null ? message : super.getMessage();
    }
}
