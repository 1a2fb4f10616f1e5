package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The balance bar of the play page (DramaBalanceView and the styles it delegates to). */
public interface IBalanceView {

    /** Plays the ticket/balance gain animation from {@code from} to {@code to} in {@code decorView}. */
    void showSuccessMovieTicketAni(@Nullable ViewGroup decorView, @Nullable int[] from, @Nullable int[] to, @NonNull UserInfo2 userInfo);

    void refresh();

    void onPageHidden();

    void onVisibilityChanged(boolean visible);

    /** @return true when the view handled the back key */
    boolean onBackPressed();
}
