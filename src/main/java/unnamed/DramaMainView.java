/*
 * Callbacks for the main page: back handling, the tab pages, a float window, new-user tips, the
 * new-user red pocket dialog with its open timer and two loading views, award results, the
 * inner-buy page, the old or new page style and the short-drama tab cash badge.
 */
package unnamed;

import java.util.List;

/** View side of the main page (DramaMainPresenter calls it). */
public interface DramaMainView {
    /**
     * Returns whether the page handled the back press itself.
     */
    boolean onBackPressed();

    void showTabPage(List<MainTab> tabs);

    void showFloatWindow();

    void showNewUserTip(boolean isShow);

    void showNewUserUnLockSuccessTip();

    void showNewUserRedPocketDialog(boolean enableOpenTimber);

    boolean newUserRedPocketDialogIsDismiss();

    void startNewUserRedPocketDialogOpenTimber();

    void pauseNewUserRedPocketDialogOpenTimber();

    void resumeNewUserRedPocketDialogOpenTimber();

    void showNewUserRedPocketLoadingView();

    void dismissNewUserRedPocketLoadingView();

    void showNewUserRedPocketLoadingView2();

    void dismissNewUserRedPocketLoadingView2();

    void receiveAward(boolean accept, AwardBean awardBean);

    void goToInnerBuyPage(boolean isNewUser);

    void initPageNewStyle();

    void initPageOldStyle();

    void showShortDramaTabCash(boolean show);
}
