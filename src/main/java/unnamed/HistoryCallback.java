/*
 * Adapts a Kotlin one-argument callback so that the loaded watch history is passed on, together
 * with the display limit and the JS bridge handler, to DramaWebInterface.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

/** Hands the watched dramas to the web page (at most maxCount), see DramaWebInterface. */
public class HistoryCallback implements Function1<List<Drama>, Unit> {

    private final int maxCount;
    private final CompletionHandler<String> handler;

    public HistoryCallback(int maxCount, CompletionHandler<String> handler) {
        this.maxCount = maxCount;
        this.handler = handler;
    }

    @Override
    public Unit invoke(List<Drama> list) {
        // The result is whatever DramaWebInterface returns, so the limit and the bridge reply are
        // handled there.
        return DramaWebInterface.onDramaHistoryLoaded(maxCount, handler, list);
    }
}
