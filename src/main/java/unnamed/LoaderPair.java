package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The loader chosen in an ad chain (selected) and the one that follows it as the backup (next). */
public class LoaderPair {
    public AdLoader selected;
    public AdLoader next;
}
