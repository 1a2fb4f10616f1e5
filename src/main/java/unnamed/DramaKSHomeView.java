package unnamed;

/** View side of the Kuaishou home page (DramaKSHomePresenter calls it). */
public interface DramaKSHomeView {
    void showLoading();

    void hideLoading();

    void balanceInfoCallback(UserProfile.BalanceInfo balanceInfo);
}
