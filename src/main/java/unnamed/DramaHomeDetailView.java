package unnamed;

import java.util.List;

/** View side of a home category page (DramaHomeDetailPresenter calls it). */
public interface DramaHomeDetailView {
    void allDramaListByHeatTypeCallback(List<DramaSummary> dramaList);

    /** Shows recommended dramas; currentPageAdd adds them to the page instead of replacing it. */
    void fillDramaByRecommend(List<Drama> dramas, boolean currentPageAdd);
}
