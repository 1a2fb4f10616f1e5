package unnamed;

import android.view.ViewGroup;

/**
 * A balance view that binds the user's balance with its fly-in animation, shows the next-withdrawal
 * hint and takes clicks only while enabled; it serves as an {@link IBalanceView}.
 */
public interface BalanceCallback extends IBalanceView {

    void showWithdrawHint();

    void setBalanceEnabled(boolean enabled);

    void bindData(ViewGroup animationView, int[] ticketLocs, int[] walletLocs, UserInfo2 userInfo);

    @Override
    default void showSuccessMovieTicketAni(ViewGroup decorView, int[] from, int[] to, UserInfo2 userInfo) {
        bindData(decorView, from, to, userInfo);
    }

    /** The view takes clicks only while it is visible. */
    @Override
    default void onVisibilityChanged(boolean visible) {
        setBalanceEnabled(visible);
    }

    @Override
    default void onPageHidden() {
        setBalanceEnabled(false);
    }
}
