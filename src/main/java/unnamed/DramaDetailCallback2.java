package unnamed;

/** View side of the in-app play page (InnerDramaPlayPresenter calls it). */
public interface DramaDetailCallback2 {
    void requestDramaDetailResult(Drama drama);
}
