package unnamed;

/** Gets the user info of a login or user-info request, or the error. */
public interface LoginCallback2 {
    void onSuccess(UserInfo3 userInfo);

    void onError(String message);
}
