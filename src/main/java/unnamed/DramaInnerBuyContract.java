package unnamed;

import java.util.List;

/** View side of the membership purchase page (DramaInnerBuyPresenter calls it). */
public interface DramaInnerBuyContract {
    boolean onBackPressed();

    void goodsListCallback(List<UserProfile.MemberInfo.MemberGoods> goodsList);

    /** The order ended: success, and the server's message or order data. */
    void orderWithCommodityCallback(boolean success, String value);

    /** Dramas of the carousel and the one to centre. */
    void carouselDramasCallback(List<Drama> dramas, int centerPosition);
}
