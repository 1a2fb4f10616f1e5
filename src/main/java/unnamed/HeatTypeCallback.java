package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

/** Hands the drama categories to the web page (at most maxCount dramas each), see DramaWebInterface. */
public class HeatTypeCallback implements Function1<List<DramaSummary>, Unit> {

    private final int maxCount;
    private final CompletionHandler<String> handler;

    public HeatTypeCallback(int maxCount, CompletionHandler<String> handler) {
        this.maxCount = maxCount;
        this.handler = handler;
    }

    @Override
    public Unit invoke(List<DramaSummary> list) {
        return DramaWebInterface.onHeatTypeLoaded(maxCount, handler, list);
    }
}
