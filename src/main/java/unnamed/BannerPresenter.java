package unnamed;

/**
 * Shows the countdown of a banner-style ad view (see {@link BaseBannerView#setVisibility2(int)}).
 */
public interface BannerPresenter {

    void setCount(int count);
}
