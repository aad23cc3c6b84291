/*
 * Declares the view handles and two bindable strings, title and description, for a section row
 * that has an arrow, an icon, a container, a description text and a divider. A concrete subclass
 * passes in the views it found in the inflated layout and implements both setters, which store the
 * value and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSectionMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View dividerView;

    @Bindable
    protected String titleText;

    @Bindable
    protected String descriptionText;

    /**
     * The handles are stored as they are given. _localFieldCount tells the base class how many
     * observable slots the subclass may register with updateRegistration.
     */
    protected IncludeSectionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIcon, ImageView iconView, RelativeLayout container, TextView descriptionView
        , View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.iconView = iconView;
        this.container = container;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
    }

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setDescriptionText(@Nullable String descriptionText);

}
