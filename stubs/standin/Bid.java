/* Shared helper of the ad SDK stand-ins (not an SDK class): the plain bidding state of one stand-in ad (its price,
 * price level, extra info, and the win/loss notice the app sent). */
package standin;

import java.util.HashMap;
import java.util.Map;

public final class Bid {

    private final Map<String, Object> extraInfo = new HashMap<>();

    public Bid(String sdk, String slot) {
        extraInfo.put("request_id", AdStandIns.token(sdk, slot));
        extraInfo.put("ecpm", AdStandIns.ECPM);
    }

    public int getEcpm() {
        return AdStandIns.ECPM;
    }

    /** The price band of the bid, as a plain label. */
    public String getEcpmLevel() {
        return "standin-" + AdStandIns.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void win(int price) {
        extraInfo.put("settled_price", price);
    }

    public void lose(int winningPrice, int reason, String winner) {
        extraInfo.put("winning_price", winningPrice);
        extraInfo.put("loss_reason", reason);
        extraInfo.put("winner", winner);
    }
}
