/*
 * Forwards login results and responses to one replaceable AuthListener, so holders can keep this
 * proxy while the real listener changes. User info callbacks are dropped.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ListenerProxy implements AuthListener {

    /**
     * The delegate; while it is null, every forwarded event is discarded until setListener
     * supplies one.
     */
    private AuthListener listener;

    @Override
    public void onLoginResult(Book book) {
        long startTime = System.currentTimeMillis();
        // Reading the field once into a local makes the null check and the call use the same
        // reference, even if setListener runs in between.
        AuthListener current = this.listener;
        if (current != null) {
            current.onLoginResult(book);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AuthListener listener) {
        long startTime = System.currentTimeMillis();
        // Replaces the delegate, and passing null stops forwarding; later events reach only the
        // new listener.
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // The user info is neither used nor forwarded to the delegate.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        // Uses the same single read of the delegate as onLoginResult before forwarding the
        // response.
        AuthListener current = this.listener;
        if (current != null) {
            current.onResp(baseResp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
