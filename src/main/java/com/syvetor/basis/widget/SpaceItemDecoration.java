/*
 * Gives each RecyclerView child a left and right offset based on its adapter position and the
 * adapter's item count, so space appears before the first item, between items and after the last
 * one; top and bottom offsets are never set.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的间距：首项左侧 {@code startSpace}，项与项之间 {@code itemSpace}，末项右侧 {@code endSpace}
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int startSpace;
    private final int itemSpace;
    private final int endSpace;

    public SpaceItemDecoration(int startSpace, int itemSpace, int endSpace) {
        this.startSpace = startSpace;
        this.itemSpace = itemSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Example with start 16, item 8, end 16 and three items: position 0 gets left 16,
        // positions 1 and 2 get left 8, and only position 2 gets right 16.
        outRect.left = position == 0 ? startSpace : itemSpace;
        outRect.right = position == count - 1 ? endSpace : 0;
    }
}
