/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (entity; the 2.x line is not served): an item
   that tells which view type it is shown with. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
