/*
 * Carries the details of a failed request (HTTP status, business error code and raw response body)
 * on top of the message handling in StarbabaServerError.
 */
package com.syvetor.basis.net;

/**
 * 接口请求失败：HTTP 状态、业务错误码和原始返回
 */
public class CommonServerError extends StarbabaServerError {

    /**
     * The fields start at 0, 0 and null and stay so unless the setters are called; neither
     * constructor sets them.
     */
    private int status;
    private int errorCode;
    private String response;

    public CommonServerError() {
        super();
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
