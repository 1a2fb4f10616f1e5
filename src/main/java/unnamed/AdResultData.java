/*
 * Holds a status code and message, set through the two-argument constructor or the setters.
 * toString joins both with decoded text pieces.
 */
package unnamed;

public class AdResultData {
    // 状态码
    private int code;
    // 消息
    private String message;

    /**
     * Leaves code at 0 and message null until the setters run.
     */
    public AdResultData() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "'}";
    }

    public AdResultData(int code, String msg) {
        this.code = code;
        this.message = msg;
    }


}
