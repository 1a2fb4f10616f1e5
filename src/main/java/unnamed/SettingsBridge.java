/*
 * Implements AdRequester by passing every call straight to the TokenManager singleton, with no
 * state of its own. Readiness means a token exists, and the timestamp is the token's remaining
 * time.
 */
package unnamed;

public class SettingsBridge extends BaseSdkApp implements
        AdRequester {

    @Override
    public boolean isReady() {
        return TokenManager.getInstance().hasToken();
    }

    @Override
    public long getTimestamp() {
        return TokenManager.getInstance().getRemainingTime();
    }

    @Override
    public void fetchAd(String token, ResultCallback callback) {
        TokenManager.getInstance().refreshToken(token,callback);
    }

    @Override
    public void fetchAdWithSlot(String token, String slot, ResultCallback callback) {
        // The slot variant logs in with the token and slot, while the plain variant refreshes the
        // token.
        TokenManager.getInstance().login(token, slot, callback);
    }

    @Override
    public String getSlotId() {
        // Returns the current token value.
        return TokenManager.getInstance().getToken();
    }
}
