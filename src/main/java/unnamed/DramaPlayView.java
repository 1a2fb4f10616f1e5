package unnamed;

import android.app.Activity;

/** View side of the play page (DramaPlayPresenter and its callbacks call it). */
public interface DramaPlayView {
    Activity getActivity();

    void canUserMovieTicket(Drama.Episode episode, UserInfo2 balanceBean);

    void canNotUserMovieTicket(Drama.Episode episode);

    void addMovieTicketSuccess(UserInfo2 balanceBean, int count, Drama.Episode episode);

    void addMovieTicketByOverSuccess(UserInfo2 balanceBean, int count);

    void addMovieTicketError(String msg, int code, Drama.Episode episode);

    void applyProgressRedpackBean(ProgressRedpackBean bean);

    void applyRadarRedpackBean(RadarRedpackBean bean);

    void receiveAward1Success(int count, AwardBean awardBean);

    void receiveAwardNewUserSuccess(AwardBean awardBean);

    /** Shows the pause ad of this ad position. */
    void showAOnPause(String adPosition);
}
