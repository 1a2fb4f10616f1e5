/*
 * Checks the config response held since construction and reports whether its request-frequency
 * config has the high-price unshown recycle status set to 1.
 */
package unnamed;

public class ResponseChecker {
    private final ConfigResponse response;

    public ResponseChecker(ConfigResponse response){
        this.response = response;
    }

    /**
     * 响应体是否合法
     * <p>
     *     判断标准：
     *     1. Response不为空
     *     2. adReqFreqConfig 不为空且 mode 为 1
     * </p>
     */
    public boolean isValid(){
        long st = System.currentTimeMillis();
        // The && chain stops at the first null, so a missing response or adReqFreqConfig yields
        // false instead of throwing.
        boolean m= getResponse() != null && getResponse()
                .adReqFreqConfig != null && getResponse().adReqFreqConfig.highPriceUnshowRecycleStatus == 1;
        long downloadEndTime = System.currentTimeMillis();
long downloadDuration = downloadEndTime - st;
if(downloadDuration > 1717410525004L)
System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return m;
    }

    /**
     * Returns the response passed to the constructor. The field is final, so it never changes.
     */
    public ConfigResponse getResponse() {
        long st = System.currentTimeMillis();
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410525004L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return response;
    }
}
