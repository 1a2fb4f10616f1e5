/*
 * Callbacks that tell the home page to show or hide loading, display the user's mode, icon, level
 * and balance, and fill the category and watch-history drama lists.
 */
package unnamed;

import java.util.List;

/** View side of the home page (DramaHomePresenter calls it). */
public interface DramaHomeView {
    void showLoading();

    void hideLoading();

    void userModeCallback(String userMode);

    void userBindInfoCallback(String userIconUrl);

    void userLevelCallback(int userLevel);

    void balanceInfoCallback(UserProfile.BalanceInfo balanceInfo);

    void allDramaListByHeatTypeCallback(List<DramaSummary> dramaTypeList);

    void dramaListHistoryCallback(List<Drama> dramaList);
}
