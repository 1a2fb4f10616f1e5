/* Stand-in for the Kuaishou tube (short drama) SDK's KSTubeChannelData (not served): one drama (tube). */
package com.kwad.sdk.api.tube;

import standin.DramaCatalogue;

public class KSTubeChannelData {

    public long tubeId;
    public String tubeName;
    public String coverUrl;
    public String authorId;
    public String authorName;
    public long playCount;
    public int totalEpisodeCount;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public boolean isFinished;

    protected void fill(DramaCatalogue.Drama drama, KSTubeParam param) {
        tubeId = drama.id;
        tubeName = drama.title;
        coverUrl = drama.cover;
        // The author id is made from the author name's hash, where the real SDK's tube data
        // carries the id it was served.
        authorId = Integer.toHexString(drama.author.hashCode());
        authorName = drama.author;
        playCount = drama.playCount;
        totalEpisodeCount = drama.total;
        freeEpisodeCount = param == null ? 0 : param.getFreeEpisodeCount();
        unlockEpisodeCount = param == null ? 0 : param.getUnlockEpisodeCount();
        isFinished = drama.finished;
    }

    public static KSTubeChannelData of(DramaCatalogue.Drama drama, KSTubeParam param) {
        KSTubeChannelData data = new KSTubeChannelData();
        data.fill(drama, param);
        return data;
    }
}
