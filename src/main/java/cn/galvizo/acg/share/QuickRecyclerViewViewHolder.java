/*
 * View holder made without an item view: it passes null to BaseViewHolder, and only subclasses or
 * the package can construct it.
 */
package cn.galvizo.acg.share;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 名称: QuickRecyclerViewViewHolder<br/>
 */
public class QuickRecyclerViewViewHolder extends BaseViewHolder {

    protected QuickRecyclerViewViewHolder() {
        super(null);
    }


}
