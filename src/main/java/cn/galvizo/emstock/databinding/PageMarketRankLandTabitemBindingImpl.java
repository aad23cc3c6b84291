/*
 * Binds one tab item, made of a root frame, an indicator view and a title text, styled by the
 * shared theme and by whether this item is the selected one. An item counts as selected when
 * selectedIndex.get() equals position. That single boolean picks the background color, the text
 * color and the indicator's visibility. Slot 0 watches ThemeUtil.theme and slot 1 watches the
 * selectedIndex ObservableInt. Setters and callbacks OR bits into mDirtyFlags under a lock, and
 * executeBindings takes and clears them and redraws only what the bits reach.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageMarketRankLandTabitemBindingImpl extends PageMarketRankLandTabitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no included layouts and no id-only views: mapBindings fills three entries,
        // with 0 the root frame, 1 the indicator and 2 the title text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View indicator;
    @NonNull
    private final TextView titleText;

    // update flag
    private long mDirtyFlags = -1L;

    public PageMarketRankLandTabitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PageMarketRankLandTabitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[0]
        );
        this.flRoot.setTag(null);
        this.indicator = (View) bindings[1];
        this.indicator.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (229 == variableId) {
            setSelectedIndex((ObservableInt) variable);
        } else if (192 == variableId) {
            setTitle((String) variable);
        } else if (93 == variableId) {
            // The value is unboxed to int, so it must be a non-null Integer.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable ObservableInt SelectedIndex) {
        // Registering here lets later set() calls on the ObservableInt reach
        // onSelectedIndexChanged, which sets the same 0x2 bit as replacing the object does.
        // Passing null clears the watch on slot 1.
        updateRegistration(1, SelectedIndex);
        this.mSelectedIndex = SelectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Position has no observable of its own, so it changes only through this setter.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                // Slot 1 is the selectedIndex passed to setSelectedIndex; both slots react only to
                // BR._all.
                return onSelectedIndexChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedIndexChanged(ObservableInt SelectedIndex, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBackgroundColor = 0;
        int selectedIndexGet = 0;
        int selectedItemBackgroundColor = 0;
        int accentColor = 0;
        boolean selected = false;
        int rippleColor = 0;
        int itemTextColor = 0;
        ThemeColors theme = null;
        ObservableInt selectedIndex = mSelectedIndex;
        String title = mTitle;
        int position = mPosition;

        // 0x11 is theme or full rebind. Only rippleColor and accentColor are read here, for the
        // root's ripple and the indicator background.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if(theme != null) {
                // read theme.rippleColor
                rippleColor = theme.rippleColor;
                // read theme.accentColor
                accentColor = theme.accentColor;
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // read selectedIndex.get()
            selectedIndexGet = (selectedIndex != null) ? selectedIndex.get() : 0;


            // read selectedIndex.get() == position
            selected = (selectedIndexGet) == (position);
            // These bits exist only in the local copy and are never stored in mDirtyFlags. They
            // just open the color block below whenever selected was computed.
            if((dirtyFlags & 0x1bL) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Entered only after selected was computed, this block re-reads the theme for the item,
        // selected-item and text colors; a null theme leaves them at 0.
        if ((dirtyFlags & 0x1e0L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if(theme != null) {
                // read theme.itemBackgroundColor
                itemBackgroundColor = theme.itemBackgroundColor;
                // read theme.selectedItemBackgroundColor
                selectedItemBackgroundColor = theme.selectedItemBackgroundColor;
                // read theme.itemTextColor
                itemTextColor = theme.itemTextColor;
                // read theme.accentColor
                accentColor = theme.accentColor;
            }
        }
        // 0x1a leaves out the theme bit, so a pure theme change does not touch the indicator's
        // visibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindGoneUnless(this.indicator, selected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.bindForegroundRippleColor(this.flRoot, rippleColor);
            ViewBindingAdapter.setBackground(this.indicator, Converters.convertColorToDrawable(accentColor));
        }
        // A title change (0x4) touches only the text: 0x4 & 0x1b is 0, so backgrounds and colors
        // stay as they were.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Selected items get selectedItemBackgroundColor with accentColor text; others get
            // itemBackgroundColor with itemTextColor. A change to theme, selectedIndex or
            // position, or a full rebind, reaches this step through 0x1b.
            ViewBindingAdapter.setBackground(this.flRoot, Converters.convertColorToDrawable(selected ? selectedItemBackgroundColor : itemBackgroundColor));
            this.titleText.setTextColor(selected ? accentColor : itemTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): selectedIndex
        flag 2 (0x4L): title
        flag 3 (0x8L): position
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): not selected, item background
        flag 6 (0x40L): selected, item background
        flag 7 (0x80L): not selected, text color
        flag 8 (0x100L): selected, text color
    flag mapping end*/
}
