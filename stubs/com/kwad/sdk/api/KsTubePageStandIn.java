/* Part of the stand-in for the Kuaishou tube (short drama) SDK (not served): the KsTubePage the load manager hands
 * out. Answers tube requests from the stand-in catalogue on the main Looper; its page lists the tubes and passes a
 * tap to the page interact listener; it makes the play page of a tube. No network. */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIns;
import standin.ContentListFragment;
import standin.DramaCatalogue;

final class KsTubePageStandIn implements KsTubePage {

    private final KSTubeParam param;
    private PageInteractListener interactListener;
    private ContentListFragment fragment;

    KsTubePageStandIn(KSTubeParam param) {
        this.param = param;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            List<DramaCatalogue.Drama> dramas = DramaCatalogue.all();
            List<ContentListFragment.Row> rows = new ArrayList<>();
            for (DramaCatalogue.Drama drama : dramas) {
                rows.add(new ContentListFragment.Row(drama.title, drama.total + "集 · " + drama.desc, false));
            }
            fragment = new ContentListFragment().setup(rows, new ContentListFragment.Listener() {
                @Override
                public void onShown(List<ContentListFragment.Row> shown) {
                }

                @Override
                public void onRowClick(int position, ContentListFragment.Row row) {
                    if (interactListener != null) {
                        interactListener.onTubeItemClick(KSTubeChannelData.of(dramas.get(position), param));
                    }
                }
            });
        }
        return fragment;
    }

    @Override
    public void requestTube(int page, int count, KSTubeLoadListener listener) {
        answer(DramaCatalogue.page(DramaCatalogue.all(), page, count), listener);
    }

    @Override
    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        answer(DramaCatalogue.byIds(tubeIds), listener);
    }

    private void answer(List<DramaCatalogue.Drama> dramas, KSTubeLoadListener listener) {
        List<KSTubeChannelData> tubes = new ArrayList<>();
        for (DramaCatalogue.Drama drama : dramas) {
            tubes.add(KSTubeChannelData.of(drama, param));
        }
        // Every request here ends in onSuccess and onError is never called, while the real SDK
        // fetches tubes over the network and can fail.
        AdStandIns.post(() -> listener.onSuccess(new KSTubeResult(tubes)));
    }

    @Override
    public KsContentPage loadTubeContentPage(KSTubeChannelData tube) {
        DramaCatalogue.Drama drama = tube == null ? null : DramaCatalogue.byId(tube.tubeId);
        return drama == null ? null : new KsContentPageStandIn(drama, param);
    }

    @Override
    public void setPageInteractListener(PageInteractListener listener) {
        this.interactListener = listener;
    }
}
