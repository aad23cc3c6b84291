/*
 * Declares the binding contract for the option-group popup layout: final references to its close
 * icon, three frame panels, a bubble frame, the option list and three text views. It also holds
 * four bindable variables (sort order, expanded, multi-select, show-check) whose setters an
 * implementing subclass provides. Callers get an instance from inflateDefault, which inflates the
 * layout through ViewDataBinding and casts the result to this type.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cpiz.android.bubbleview.BubbleFrameLayout;

public abstract class LayoutOptionGroupSelectedPopBinding extends ViewDataBinding {

    /**
     * Unlike the three plain booleans, the sort order is an ObservableLong, so its holder can
     * change without a new call to setSortOrder.
     */
    @Bindable
    protected ObservableLong mSortOrder;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected boolean mMultiSelect;
    @Bindable
    protected boolean mShowCheck;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout groupPanel;
    @NonNull
    public final FrameLayout optionPanel;
    @NonNull
    public final FrameLayout titlePanel;
    @NonNull
    public final BubbleFrameLayout bubbleView;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;

    /**
     * Each view reference is stored once in a final field. _localFieldCount is passed up so
     * ViewDataBinding can size its table of observable registrations.
     */
    protected LayoutOptionGroupSelectedPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, FrameLayout groupPanel, FrameLayout optionPanel, FrameLayout titlePanel,
        BubbleFrameLayout bubbleView, RecyclerView optionList, TextView titleText, TextView subtitleText,
        TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.groupPanel = groupPanel;
        this.optionPanel = optionPanel;
        this.titlePanel = titlePanel;
        this.bubbleView = bubbleView;
        this.optionList = optionList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    /**
     * Accepts null.
     */
    public abstract void setSortOrder(@Nullable ObservableLong SortOrder);

    public abstract void setExpanded(boolean Expanded);

    public abstract void setMultiSelect(boolean MultiSelect);

    public abstract void setShowCheck(boolean ShowCheck);

    @NonNull
    public static LayoutOptionGroupSelectedPopBinding inflateDefault (@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is null and attachToParent is false, so the returned root is not attached to
     * anything; the caller must place it. The cast holds only if the layout's binding is this type
     * or a subclass.
     */
    @Deprecated
    @NonNull
    public static LayoutOptionGroupSelectedPopBinding inflateWithComponent (@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Deprecated
        return (LayoutOptionGroupSelectedPopBinding) ViewDataBinding.inflateInternal(inflater, cn.galvizo.emstock.R.layout.layout_option_group_selected_pop, null, false, bindingComponent);
    }

}
