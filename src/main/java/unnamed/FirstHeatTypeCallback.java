package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

/** Hands the first drama category to the web page (at most maxCount dramas), see DramaWebInterface. */
public class FirstHeatTypeCallback implements Function1<List<DramaSummary>, Unit> {

    private final int maxCount;
    private final CompletionHandler<String> handler;

    public FirstHeatTypeCallback(int maxCount, CompletionHandler<String> handler) {
        this.maxCount = maxCount;
        this.handler = handler;
    }

    @Override
    public Unit invoke(List<DramaSummary> list) {
        return DramaWebInterface.onFirstHeatTypeLoaded(maxCount, handler, list);
    }
}
