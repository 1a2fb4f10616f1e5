package unnamed;

/** View side of the Pangle (CSJ) play page (CSJDramaPlayPresenter calls it). */
public interface DramaDetailCallback {
    void requestDramaDetailResult(Drama drama);

    void requestDramaDetailResultDpWidget(DramaDetail dpWidget);

    /** The listener the drama widget reports play and unlock events to. */
    DramaAdListener requestDramaDetailOnIGZDPDramaListener(Drama drama);

    void closeOnClick();
}
