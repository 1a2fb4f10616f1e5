/* Stand-in for the Pangle short-drama SDK's DJXDrama (not served): one drama of the catalogue, at an episode. */
package com.bytedance.sdk.djx.model;

import standin.DramaCatalogue;

public class DJXDrama {

    public long id;
    public String title;
    public String coverImage;
    public String desc;
    /** The episode (from 1). */
    public int index;
    public int total;
    /** 0 still running, 1 finished. */
    public int status;
    public String type;
    public String scriptName;
    public String scriptAuthor;

    public static DJXDrama of(DramaCatalogue.Drama drama, int episode) {
        DJXDrama result = new DJXDrama();
        result.id = drama.id;
        result.title = drama.title;
        result.coverImage = drama.cover;
        result.desc = drama.desc;
        result.index = episode;
        result.total = drama.total;
        result.status = drama.finished ? 1 : 0;
        result.type = drama.category;
        result.scriptName = drama.title;
        result.scriptAuthor = drama.author;
        return result;
    }
}
