/*
 * Checks that a list card reports one analytics exposure when it is first laid out on screen, and
 * one more when the same card is bound to a different drama. The helper runs twice, once with
 * BaseViewHolder and once with DramaBaseViewHolder. Each run uses a fresh activity holding a
 * RecyclerView with one 100 px card, and counts the events the analytics SDK has recorded before
 * and after each step.
 */
package com.syvetor.drama.base;

import static com.syvetor.drama.BrowseTestKit.drama;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppBootstrap;
import unnamed.Drama;

/** A drama card of a list reports its exposure once the card is fully on screen, once for each drama bound to it. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewHolderTest {

    /**
     * The count includes events from earlier steps, including the first helper run, so the test
     * checks only differences.
     */
    private static int tracked() {
        return SensorsDataAPI.sharedInstance().getEvents().size();
    }

    @Test
    public void recycledCardReportsTheExposureOfItsNewDrama() {
        assertRecycledCardReportsItsNewDrama(false);
        assertRecycledCardReportsItsNewDrama(true); // the card of the home, category and search lists
    }

    private static void assertRecycledCardReportsItsNewDrama(boolean dramaCard) {
        AppBootstrap.getInstance().onPrivacyAgreed(); // analytics records events once the user agreed
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(null); // a changed item is bound again to the same card
        List<Drama> dramas = new ArrayList<>(List.of(drama("7002", "逆风律师", "都市")));
        List<RecyclerView.ViewHolder> cards = new ArrayList<>();
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View card = new View(parent.getContext());
                card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                if (dramaCard) {
                    DramaBaseViewHolder holder = new DramaBaseViewHolder(card);
                    holder.setRecyclerView(list);
                    return holder;
                }
                BaseViewHolder holder = new BaseViewHolder(card);
                holder.setRecyclerView(list);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each bind is recorded so the test can tell a rebind of the same card apart from
                // a newly created card.
                cards.add(holder);
                if (holder instanceof DramaBaseViewHolder) {
                    ((DramaBaseViewHolder) holder).onBind(dramas.get(position), position);
                } else {
                    ((BaseViewHolder) holder).onBind(dramas.get(position), position);
                }
            }

            @Override
            public int getItemCount() {
                return dramas.size();
            }
        });
        // Counting starts before the list is shown; laying it out binds the single card, and the
        // idle lets the exposure report run, which should add exactly one event.
        int before = tracked();
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        int first = tracked();
        assertEquals(1, first - before);

        // Swapping position 0 to drama 7003 should add one more event, so the report has to follow
        // the drama rather than fire only once per card.
        dramas.set(0, drama("7003", "剑雪长歌", "古装"));
        list.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();

        // Two binds on one holder show that the card was reused, so the extra event comes from the
        // new drama and not from a new card.
        assertEquals(2, cards.size());
        assertSame(cards.get(0), cards.get(1));
        assertEquals(1, tracked() - first);
    }
}
