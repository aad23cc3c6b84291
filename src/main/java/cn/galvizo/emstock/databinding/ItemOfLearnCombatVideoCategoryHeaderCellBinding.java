/*
 * Base binding for a category header cell. It holds three @Bindable inputs (an item, an adapter
 * and an observable category) and exposes the title TextView found in the layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.learn.video.LearnCombatVideoCategoryHeaderAdapter;
import cn.galvizo.acg.act.learn.video.VideoCategory;

public abstract class ItemOfLearnCombatVideoCategoryHeaderCellBinding extends ViewDataBinding {
    @Bindable
    protected VideoCategory item;

    @Bindable
    protected LearnCombatVideoCategoryHeaderAdapter adapter;

    @Bindable
    protected ObservableField<VideoCategory> categoryField;
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount is the number of observable slots a subclass registers; the cell
     * implementation passes 2, one for the theme holder and one for the category field.
     */
    protected ItemOfLearnCombatVideoCategoryHeaderCellBinding(Object _bindingComponent, View root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, root, _localFieldCount);
        this.titleView = titleView;
    }
}
