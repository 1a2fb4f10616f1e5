package unnamed;

/** The view that hosts a web page and the JS interfaces injected into it (see {@link WebViewLifecycle}). */
public interface JsInjectContainer {
}
