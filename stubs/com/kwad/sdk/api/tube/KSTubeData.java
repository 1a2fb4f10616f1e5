/* Stand-in for the Kuaishou tube (short drama) SDK's per-episode tube data (not served): the drama plus the episode
 * and whether it is locked. */
package com.kwad.sdk.api.tube;

import standin.DramaCatalogue;

public class KSTubeData extends KSTubeChannelData {

    public int episodeNumber;
    public boolean isLocked;

    public static KSTubeData of(DramaCatalogue.Drama drama, KSTubeParam param, int episodeNumber, boolean locked) {
        KSTubeData data = new KSTubeData();
        data.fill(drama, param);
        data.episodeNumber = episodeNumber;
        data.isLocked = locked;
        return data;
    }
}
