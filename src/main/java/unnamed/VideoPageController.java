/*
 * Reports when setup is done and each page selection, including whether more items should load.
 */
package unnamed;

/**
 * 整页滑动列表的翻页回调
 */
public interface VideoPageController {
    void onInitComplete();

    void onPageSelected(boolean isNext, int position, boolean needLoadMore);
}
