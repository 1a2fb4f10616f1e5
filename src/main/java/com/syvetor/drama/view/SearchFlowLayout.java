/*
 * A flow layout that shows search terms as clickable rounded text chips. The tags list is the
 * model and is updated immediately, while child views change only in posted tasks on the view's
 * queue. setTags replaces the whole list and rebuilds every chip; addTag inserts at the front,
 * rejects blanks and duplicates, and evicts the last term once ten are held. The click listener is
 * captured when each chip is built, so it must be set before the chips are created.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenResolver;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {
    /**
     * Copy-on-write lists allow iteration while posted tasks and callers modify them.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    /**
     * Returns the live list, so a caller's edits change the model without rebuilding the chips.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> flowLayoutTagList) {
        // A null list is ignored, while an empty list clears all tags and chips.
        if (flowLayoutTagList == null) {
            return;
        }
        tags.clear();
        tags.addAll(flowLayoutTagList);
        post(() -> rebuildTagViews());
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void rebuildTagViews() {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            // Existing chips keep whatever listener was current when they were built.
            TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    private void addTagView(String tag) {
        TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    public boolean addTag(final String tag) {
        // Rejects null, empty and whitespace-only terms.
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0) {
            return false;
        }

        // The match is exact and case-sensitive, so differently cased terms count as distinct.
        for (String s : tags) {
            if (tag.equals(s)) {    //已存在
                return false;
            }
        }

        int count = tags.size();
        final int MAX_TAG_COUNT = 10;   //最多有 10 个词条
        // With 10 tags held, index 9 is dropped from both lists before the new term goes to index
        // 0, so the count stays at 10.
        if (count >= MAX_TAG_COUNT) {
            tags.remove(count - 1);
            // The chip is taken out of tagViews at once, but its removal from the layout is
            // posted.
            final TagTextView tagTextView = tagViews.remove(count - 1);
            if (null != tagTextView) {
                post(() -> removeTagView(tagTextView));
            }
        }

        // The model changes now while the chip is added by a posted task, so getTags reflects the
        // new term before the layout does.
        tags.add(0, tag);   //添加到第一位
        post(() -> addTagView(tag));

        return true;
    }

    private void removeTagView(TagTextView tagTextView) {
        removeView(tagTextView);
    }

    public static class TagTextView extends AppCompatTextView {
        public TagTextView(@NonNull Context context) {
            super(context);
            // Constructors without text or listener only apply the style.
            bindData(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindData(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindData(null, null);
        }

        public TagTextView(@NonNull Context context, String text, OnTagClickListener onTagClickListener) {
            super(context);
            bindData(text, onTagClickListener);
        }

        private void bindData(String text, OnTagClickListener onTagClickListener) {
            applyStyle();
            if (null != onTagClickListener) {
                // The lambda captures the text passed here, so a click reports that term even if
                // the chip's text is changed later.
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(text);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (null != text) {
                setText(text);
            }
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            // Horizontal padding uses gz_dp_8 and vertical padding gz_dp_4, both resolved to
            // pixels.
            setPadding(DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_4),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }
    }

    /**
     * Receives the text of the clicked chip.
     */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
