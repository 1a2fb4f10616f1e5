/*
 * Routes login results to the right listener group by login type. A type of 2 goes to a dispatcher
 * that also holds a fixed callback, and every other type goes to a dispatcher built from the other
 * list. Both dispatchers handle results the same way: a token with a zero count that is not yet
 * enabled goes through an asynchronous login with UserService before it is delivered, and anything
 * else is delivered at once. Delivery calls every non-null listener and then clears the shared
 * list, so each registered listener gets at most one login result. SDK responses are forwarded
 * without clearing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ResponseDispatcher {
  private final AuthListener secondaryListener;
  private final AuthListener primaryListener;

  /**
   * The listener lists are held by reference, not copied, so clearing them after delivery also
   * empties the lists the caller passed in.
   */
  public ResponseDispatcher(List<AuthListener> wechatListeners, List<AuthListener> xlListeners,
      AuthListener callback) {
    this.secondaryListener = new CompositeDispatcher(xlListeners);
    this.primaryListener = new PrimaryDispatcher(callback, wechatListeners);
  }

  /**
   * Type 1 and every unknown type return the secondary dispatcher, and only type 2 returns the
   * primary one; for example, type 0 or 3 gets the secondary dispatcher.
   */
  public AuthListener getListener(int loginType) {
    long start = System.currentTimeMillis();
    if (loginType == 1) {
      AuthListener authListener = secondaryListener;
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525274L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return authListener;
    } else if (loginType == 2) {
      AuthListener authListener = primaryListener;
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525274L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return authListener;
    } else {
      AuthListener authListener = secondaryListener;
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525274L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return authListener;
    }
  }

  /**
   * Delivers login results and SDK responses to a list of listeners that is emptied after each
   * login result.
   */
  public static final class CompositeDispatcher implements AuthListener {
    private final List<AuthListener> listeners;

    public CompositeDispatcher(List<AuthListener> listeners) {
      this.listeners = listeners;
    }

    /**
     * Turns a failed login request into a result token: a YGServerError supplies its error code as
     * the count (for example 1002 stays 1002), and any other error gives -1. The error message
     * goes in the author field.
     */
    private void onError(VolleyError volleyError) {
      long start = System.currentTimeMillis();
      Book book = new Book();
      if (volleyError instanceof YGServerError) {
        int errorCode = ((YGServerError)volleyError).getErrorCode();
        book.setCount(errorCode);
      } else {
        book.setCount(-1);
      }
      book.setAuthor(volleyError.getMessage());
      dispatch(book);
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Delivers the token that was sent to loginWith, not a new one, after logging the user info
     * that came back.
     */
    private void onLoginSuccess(Book oauthToken, UserInfo userInfo) {
      long start = System.currentTimeMillis();
      Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
      dispatch(oauthToken);
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Skips null entries, then clears the list, so a second login result reaches no listener
     * unless new ones are added to the same list.
     */
    private void dispatch(Book authUserToken) {
      long start = System.currentTimeMillis();
      for (AuthListener listener : listeners) {
        if (listener != null) {
          listener.onLoginResult(authUserToken);
        }
      }
      listeners.clear();
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onLoginResult(Book token) {
      long start = System.currentTimeMillis();
      // A zero count is the only path that can trigger a server login; a null token or a non-zero
      // count is delivered at once as a failure-style result.
      if (token != null && token.isCountZero()) {
        if (token.isEnabled()) {
          dispatch(token);
          long elapsedTime = System.currentTimeMillis() - start;
          if (elapsedTime > 1717410525273L) {
            System.out.println(
                elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
        // The effectively final copy lets the success lambda capture the token. Delivery then
        // happens later, through onLoginSuccess or onError, not before this method returns.
        Book loginToken = token;
        ModuleManager.getModule(UserService.class).loginWith(token,
            userInfo -> onLoginSuccess(loginToken, userInfo), this::onError);
      } else {
        // A null token is replaced with a Book whose count is -1, so listeners never receive null
        // from this path.
        if (token == null) {
          token = new Book();
          token.setCount(-1);
          token.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dispatch(token);
      }
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Receiving user info has no effect here beyond the timing check.
     */
    @Override
    public void onUserInfo(UserInfo userInfo) {
      long start = System.currentTimeMillis();
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Unlike a login result, an SDK response does not clear the list, so the same listeners can
     * receive many responses.
     */
    @Override
    public void onResp(BaseResp resp) {
      long start = System.currentTimeMillis();
      for (AuthListener listener : listeners) {
        if (listener != null) {
          listener.onResp(resp);
        }
      }
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Works like CompositeDispatcher, but it also holds a separate callback that is told first and
   * never removed, so it receives every login result and response.
   */
  public static final class PrimaryDispatcher implements AuthListener {
    private final List<AuthListener> listeners;
    /**
     * A null callback is allowed; dispatch and onResp then reach only the list.
     */
    private AuthListener listener;

    public PrimaryDispatcher(AuthListener callback, List<AuthListener> listeners) {
      this.listeners = listeners;
      this.listener = callback;
    }

    private void onError(VolleyError volleyError) {
      long start = System.currentTimeMillis();
      Book authUserToken = new Book();
      if (volleyError instanceof YGServerError) {
        int errorCode = ((YGServerError)volleyError).getErrorCode();
        authUserToken.setCount(errorCode);
      } else {
        authUserToken.setCount(-1);
      }
      authUserToken.setAuthor(volleyError.getMessage());
      dispatch(authUserToken);
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(
            elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    private void onLoginSuccess(Book authUserToken, UserInfo userInfo) {
      long start = System.currentTimeMillis();
      Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
      dispatch(authUserToken);
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(
            elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * The callback is told before the list listeners. Only the list is cleared, so the callback
     * keeps getting later results.
     */
    private void dispatch(Book authUserToken) {
      long start = System.currentTimeMillis();
      if (listener != null) {
        listener.onLoginResult(authUserToken);
      }
      // Inside this loop the variable named listener is the list element and shadows the callback
      // field.
      for (AuthListener listener : listeners) {
        if (listener != null) {
          listener.onLoginResult(authUserToken);
        }
      }
      listeners.clear();
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(
            elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onLoginResult(Book token) {
      long start = System.currentTimeMillis();
      // The same decision as CompositeDispatcher: a zero-count token that is enabled is delivered
      // now, one that is not enabled goes through loginWith first, and any other token is
      // delivered at once, with null replaced by a count of -1.
      if (token != null && token.isCountZero()) {
        if (token.isEnabled()) {
          dispatch(token);
          long elapsedTime = System.currentTimeMillis() - start;
          if (elapsedTime > 1717410525273L) {
            System.out.println(
                elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
        Book loginToken = token;
        ModuleManager.getModule(UserService.class).loginWith(token,
            userInfo -> onLoginSuccess(loginToken, userInfo), this::onError);
      } else {
        if (token == null) {
          token = new Book();
          token.setCount(-1);
          token.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dispatch(token);
      }
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(
            elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
      long start = System.currentTimeMillis();
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(
            elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * The callback gets the response first, then each non-null list listener; nothing is cleared
     * here.
     */
    @Override
    public void onResp(BaseResp resp) {
      long start = System.currentTimeMillis();
      if (listener != null) {
        listener.onResp(resp);
      }
      for (AuthListener listener : listeners) {
        if (listener != null) {
          listener.onResp(resp);
        }
      }
      long elapsedTime = System.currentTimeMillis() - start;
      if (elapsedTime > 1717410525273L) {
        System.out.println(
            elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
