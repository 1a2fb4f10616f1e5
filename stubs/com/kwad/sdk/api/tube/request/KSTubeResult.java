/* Stand-in for the Kuaishou tube (short drama) SDK's KSTubeResult (not served): a page of tubes. */
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {

    public List<KSTubeChannelData> tubeList;

    public KSTubeResult(List<KSTubeChannelData> tubeList) {
        this.tubeList = tubeList;
    }

    @Override
    public String toString() {
        return "KSTubeResult{" + (tubeList == null ? 0 : tubeList.size()) + " tubes}";
    }
}
