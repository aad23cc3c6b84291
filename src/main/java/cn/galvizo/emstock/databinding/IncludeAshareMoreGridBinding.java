/*
 * Declares the base binding for a layout that pairs a GridViewEx with an included section header,
 * plus a bindable title whose setter the subclass supplies.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.GridViewEx;

public abstract class IncludeAshareMoreGridBinding extends ViewDataBinding {

    @NonNull
    public final GridViewEx mGridView;

    @NonNull
    public final IncludeSectionNormalBinding mSectionInclude;

    @Bindable
    protected String mTitle;

    /**
     * Stores the grid and the included section binding that the subclass has already mapped from
     * the layout.
     */
    protected IncludeAshareMoreGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
          GridViewEx gridView, IncludeSectionNormalBinding sectionInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mGridView = gridView;
        this.mSectionInclude = sectionInclude;
    }

    public abstract void setTitle(@Nullable String Title);
}
