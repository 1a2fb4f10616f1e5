/* Stand-in for the Kuaishou tube (short drama) SDK's KsTubePage (not served): the tube list page, its data requests
 * and the play (content) page of one tube. */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;

import java.util.List;

public interface KsTubePage {

    /** The tube list page. */
    Fragment getFragment();

    /** Page {@code page} (from 1) of {@code count} tubes. */
    void requestTube(int page, int count, KSTubeLoadListener listener);

    void requestTube(List<Long> tubeIds, KSTubeLoadListener listener);

    KsContentPage loadTubeContentPage(KSTubeChannelData tube);

    void setPageInteractListener(PageInteractListener listener);

    interface PageInteractListener {
        /** A tube of the list page was tapped (the stand-in never opens the play page itself). */
        void onTubeItemClick(KSTubeChannelData tube);
    }
}
