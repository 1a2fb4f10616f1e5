/* Shared helper of the content SDK stand-ins (Pangle content dp, Kuaishou tube; neither is served): the plain list
 * page their feed/list widgets hand out. It lists the rows it is given (title and a line of text; a row may be an
 * ad) and reports when it is shown and which row is tapped. */
package standin;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ContentListFragment extends Fragment {

    public static final class Row {
        public final String title;
        public final String text;
        public final boolean ad;

        public Row(String title, String text, boolean ad) {
            this.title = title;
            this.text = text;
            this.ad = ad;
        }
    }

    public interface Listener {
        /** The list is on screen with its rows. */
        void onShown(List<Row> rows);

        void onRowClick(int position, Row row);
    }

    private final List<Row> rows = new ArrayList<>();
    private Listener listener;

    public ContentListFragment() {
    }

    public ContentListFragment setup(List<Row> rows, Listener listener) {
        this.rows.clear();
        this.rows.addAll(rows);
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            TextView view = row.ad ? AdStandIns.adView(inflater.getContext(), row.title) : new TextView(inflater.getContext());
            if (!row.ad) {
                view.setText(row.title + "\n" + row.text);
                view.setTextColor(Color.DKGRAY);
                view.setTypeface(Typeface.DEFAULT);
                view.setPadding(32, 24, 32, 24);
            }
            int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRowClick(position, row);
                }
            });
            list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            AdStandIns.post(() -> {
                if (listener != null && isAdded()) {
                    listener.onShown(new ArrayList<>(rows));
                }
            });
        }
    }
}
