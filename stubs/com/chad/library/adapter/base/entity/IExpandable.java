// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): IExpandable, an item with sub-items that a list can expand.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
