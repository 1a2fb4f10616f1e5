/*
 * Callback interface of the search screen; each method receives one list to show: history,
 * suggestions, results, what others watch, or recommendations.
 */
package unnamed;

import java.util.List;

/**
 * 搜索页视图：接收搜索记录、联想词、搜索结果与推荐列表
 */
public interface SearchView {
    void searchRecordListCallback(List<String> records);

    void searchDramaTipCallback(List<Drama> tipList);

    void searchDramaResultCallback(List<Drama> searchResultList);

    void allSeeDramaListCallback(List<Drama> allSeeList);

    void guestYouLikeDramaListCallback(List<Drama> dramaList);
}
