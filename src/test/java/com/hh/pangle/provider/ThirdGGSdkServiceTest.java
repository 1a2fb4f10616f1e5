/*
 * Robolectric tests of the drama provider reached through an ARouter route. Each test starts the
 * Kuaishou SDK, requests dramas through a callback, pumps the main looper until the callback has
 * stored a list, and then checks the tubeId values. The full catalogue is expected to hold 12
 * dramas starting at 7001. Pages of size 5 slice that catalogue in order, and an id lookup returns
 * only the ids the catalogue knows.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kotlin.Unit;
import unnamed.DataListener;

/** The third-party content/drama SDK provider, reached by its ARouter provider route. */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startKuaishouSdk() {
        // the app starts it with the app id of its ad configuration (from the server)
        KsAdSDK.init(app, new SdkConfig.Builder().appId("test").build());
    }

    /**
     * Resolves the provider by its route path on each call and casts it to the drama service
     * interface.
     */
    private static IThirdGGSdkService.DramaKSService provider() {
        Object service = ARouter.getInstance().build("/thridAd/provider/thridAdSdk").navigation();
        return (IThirdGGSdkService.DramaKSService) service;
    }

    /**
     * Idles the main looper in 100 ms steps, at most 100 times (about ten simulated seconds),
     * until a list arrives. It then fails if none came, and otherwise maps each drama to its
     * tubeId.
     */
    private static List<Long> ids(AtomicReference<List<? extends DataListener>> got) {
        for (int i = 0; i < 100 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertNotNull(got.get());
        return got.get().stream().map(d -> d.tubeId).collect(Collectors.toList());
    }

    @Test
    public void ksDramaListGathersEveryPageOfTheCatalogue() {
        AtomicReference<List<? extends DataListener>> got = new AtomicReference<>();
        provider().requestKsDramaList(app, 1L, list -> { got.set(list); return Unit.INSTANCE; });
        List<Long> ids = ids(got);
        assertEquals(12, ids.size());
        assertEquals(Long.valueOf(7001), ids.get(0));
    }

    @Test
    public void ksPagesAndIdLookupsAnswerOnlyWhatWasAsked() {
        AtomicReference<List<? extends DataListener>> page = new AtomicReference<>();
        // Page 2 with 5 per page comes after 7001 to 7005, so it holds 7006 to 7010.
        provider().requestKsDramaPage(app, 1L, 2, 5, list -> { page.set(list); return Unit.INSTANCE; });
        assertEquals(List.of(7006L, 7007L, 7008L, 7009L, 7010L), ids(page));

        AtomicReference<List<? extends DataListener>> byIds = new AtomicReference<>();
        // 999999 isn't in the catalogue, so only 7003 is expected back, with its name, 60 episodes
        // and not finished.
        List<Long> wanted = new ArrayList<>(List.of(7003L, 999999L));
        provider().requestKsDramaByIds(app, 1L, wanted, list -> { byIds.set(list); return Unit.INSTANCE; });
        assertEquals(List.of(7003L), ids(byIds));
        DataListener drama = byIds.get().get(0);
        assertEquals("剑雪长歌", drama.tubeName);
        assertEquals(60, drama.totalEpisodeCount);
        assertEquals(false, drama.finished);

        AtomicReference<List<? extends DataListener>> last = new AtomicReference<>();
        // Page 3 of size 5 would cover 7011 to 7015, but the catalogue ends at 7012, so this last
        // page is short.
        provider().requestKsDramaPage(app, 1L, 3, 5, list -> { last.set(list); return Unit.INSTANCE; });
        assertEquals(List.of(7011L, 7012L), ids(last));
    }
}
