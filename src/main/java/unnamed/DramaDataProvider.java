package unnamed;

/** A home page that knows where its drama list starts, so the main page can lay out over it. */
public interface DramaDataProvider {
    /** Top (px) of the drama list in the page. */
    int getDramaDataTop();
}
