package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the loaders of one load round of an ad position ({@link BaseAdPositionLoader}): their order
 * (the order of the entries, then the price), which of them finished or failed, which finished loaders
 * wait to be used, and whether a loader of the round was already selected.
 */
public class AdDispatcher {

    private final BaseAdPositionLoader owner;
    private final List<AdRequestState> entries = new ArrayList<>();
    private final Set<AdLoader> finished = new HashSet<>();
    private final Set<AdLoader> failed = new HashSet<>();
    private final Set<AdLoader> queued = new LinkedHashSet<>();
    private boolean selected;
    private String positionId;
    private String tag;
    private String logPrefix = "";
    private String logTag;

    public AdDispatcher(BaseAdPositionLoader owner) {
        this.owner = owner;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /** Takes the position id and logs it. */
    public void info(String positionId) {
        setPositionId(positionId);
        Logger.info(tag != null ? tag : owner.getLogTag(), logPrefix + positionId);
    }

    public void setLogTags(String tag, String logPrefix, String logTag) {
        this.tag = tag;
        this.logPrefix = logPrefix != null ? logPrefix : "";
        this.logTag = logTag;
    }

    /** The entries (loaders with their request state) of the new round. */
    public void setEntries(List<AdRequestState> list) {
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
    }

    /** Starts a round: nothing is finished, queued or selected yet. */
    public void startLoading() {
        finished.clear();
        failed.clear();
        queued.clear();
        selected = false;
        Logger.debugSplit(logTag != null ? logTag : owner.getLogTag(),
                logPrefix + positionId + " entries: " + entries.size());
    }

    public void markSelected() {
        selected = true;
    }

    public boolean isSelected() {
        return selected;
    }

    private int rankOf(AdLoader loader) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).loader == loader) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    /** A loader comes first when its entry comes first; among equal entries the higher price wins. */
    public boolean hasHigherPriority(AdLoader newLoader, AdLoader oldLoader) {
        if (oldLoader == null) {
            return newLoader != null;
        }
        if (newLoader == null) {
            return false;
        }
        int newRank = rankOf(newLoader);
        int oldRank = rankOf(oldLoader);
        if (newRank != oldRank) {
            return newRank < oldRank;
        }
        return newLoader.getEcpm() > oldLoader.getEcpm();
    }

    /** The loader has finished its load, with or without an ad. */
    public void onLoaderDone(AdLoader loader, boolean isFailed) {
        finished.add(loader);
        if (isFailed) {
            failed.add(loader);
        }
    }

    /** A loaded loader waits to be used; a failed one leaves the queue. */
    public void enqueueLoader(AdLoader loader, boolean isFailed) {
        if (isFailed) {
            queued.remove(loader);
        } else {
            queued.add(loader);
        }
    }

    public void onLoadError(AdLoader loader, int attempts) {
        failed.add(loader);
        queued.remove(loader);
        Logger.warn(tag, logPrefix + loader.getSourceName() + " failed, attempt " + attempts);
    }

    /**
     * Whether the loader can be taken now: it loaded an ad in this round and nothing was selected yet.
     */
    public boolean selectAndLoad(AdLoader loader) {
        return !selected && queued.contains(loader) && !failed.contains(loader);
    }

    public String describeLoader(AdLoader loader) {
        if (failed.contains(loader)) {
            return "failed";
        }
        if (queued.contains(loader)) {
            return "loaded";
        }
        if (finished.contains(loader)) {
            return "done";
        }
        return "waiting";
    }

    public void clearAll() {
        entries.clear();
        finished.clear();
        failed.clear();
        queued.clear();
        selected = false;
    }

    public void destroy() {
        clearAll();
    }
}
