/*
 * Interface joining two contracts and exposing one decoded string constant.
 */
package unnamed;

public interface ReportConstants extends AdComponent2, ConsentManager {
    String key = StringDecoder.decode(new byte[]{}, new byte[]{});

}
