package unnamed;

/**
 * A screen's presenter, driven by its host's lifecycle.
 */
public interface BasePresenter {

    void resume();

    void pause();

    void destroy();
}
