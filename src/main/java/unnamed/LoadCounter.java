package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The load count of one holder's chain: how many of its loaders finished loading since the count was last
 * reset or set (current), how many loaders the chain holds (total), and the time a load round may take.
 */
public class LoadCounter {

    private final AdBaseHolder holder;
    private int offset;
    private long timeoutMillis;

    public LoadCounter(AdBaseHolder holder) {
        this.holder = holder;
    }

    private int finishedLoaders() {
        int finished = 0;
        for (AdLoader loader = holder.headLoader; loader != null; loader = loader.getNext()) {
            if (loader.loadFinished) finished++;
        }
        return finished;
    }

    public int getCurrentCount() {
        return finishedLoaders() - offset;
    }

    public int getCount() {
        return getCurrentCount();
    }

    public int getTotalCount() {
        return holder.countLoaders();
    }

    public void setCount(int count) {
        offset = finishedLoaders() - count;
    }

    public void reset() {
        setCount(0);
    }

    public void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeout() {
        return timeoutMillis;
    }
}
