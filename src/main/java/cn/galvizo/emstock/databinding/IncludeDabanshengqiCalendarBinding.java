/*
 * Declares the base binding for a calendar row that shows a date. It keeps a bindable Long date
 * and its display text for the subclass to set, plus the icon and the root row views. The
 * constructor also exposes those same two views under the names ivCalendar and clickView.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeDabanshengqiCalendarBinding extends ViewDataBinding {

    @Bindable
    protected Long mDate;

    @Bindable
    protected String mDateText;

    @NonNull
    public final ImageView mIcon;

    @NonNull
    public final LinearLayout mRootLayout;

    public final ImageView ivCalendar;
    /** The row a tap on which picks the date. */
    public final LinearLayout clickView;
    protected IncludeDabanshengqiCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView icon, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = icon;
        this.mRootLayout = rootLayout;
        this.ivCalendar = this.mIcon;
        this.clickView = this.mRootLayout;
    }

    public abstract void setDate(@Nullable Long Date);

    public abstract void setDateText(@Nullable String DateText);
}
