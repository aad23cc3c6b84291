/*
 * Binds a layout holding a title, a list and two icons to the shared theme and to a
 * LandOptionTabVM. Setters and observer callbacks only OR bits into mDirtyFlags under this
 * object's lock and request a rebind. executeBindings later takes and clears those bits in one
 * step and updates just the views whose masks match. Slot 0 watches ThemeUtil.theme for the title
 * and list colors. Slots 1 and 2 watch the view model's canScrollUp and canScrollDown, which set
 * the visibility of the two icons.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.land.LandOptionTabVM;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageMarketOptionTabBindingImpl extends PageMarketOptionTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry only a resource id are found through this map: mapBindings puts
        // fl_aside at index 5 and fl_header at index 6 of its seven-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_aside, 5);
        sViewsWithIds.put(R.id.fl_header, 6);
    }
    // views
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;

    // update flag
    private long mDirtyFlags = -1L;

    public PageMarketOptionTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageMarketOptionTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable slots (theme, canScrollUp, canScrollDown) that
        // updateRegistration and onFieldChange index.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.clRoot.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.rvList.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR: any pending bits are replaced by the
            // full-rebind bit, which on its own satisfies every mask in executeBindings.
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
        // Only id 284 is accepted and routed to setOptionTabViewModel. Any other id returns false,
        // which tells a caller of the generic setter that this layout has no such variable.
        if (284 == variableId) {
            setOptionTabViewModel((LandOptionTabVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOptionTabViewModel(@Nullable LandOptionTabVM OptionTabViewModel) {
        this.mOptionTabViewModel = OptionTabViewModel;
        synchronized (this) {
            // 0x8 matches both icon masks (0x1a, 0x1c) but not the theme mask 0x11. A new view
            // model therefore re-reads and re-registers its two booleans without re-reading the
            // colors.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result makes the base class
        // request a rebind; false leaves the views alone.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onFirstIconVisibleChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSecondIconVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all, which ObservableField.set sends) marks
            // the theme dirty; any other property id returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstIconVisibleChanged(ObservableBoolean FirstIconVisible, int fieldId) {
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
    private boolean onSecondIconVisibleChanged(ObservableBoolean SecondIconVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Copy and clear in one locked step, so bits that another thread sets after this point
            // stay in mDirtyFlags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listBackgroundColor = 0;
        boolean firstIconVisible = false;
        boolean secondIconVisible = false;
        int titleTextColor = 0;
        int titleBackgroundColor = 0;
        ThemeColors theme = null;
        LandOptionTabVM optionTabViewModel = mOptionTabViewModel;
        ObservableBoolean optionTabViewModelFirstIconVisible = null;
        ObservableBoolean optionTabViewModelSecondIconVisible = null;

        // 0x11 means theme (0x1) or full rebind (0x10). If ThemeUtil.theme or its value is null,
        // all three colors stay 0.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if(theme != null) {
                // read theme.listBackgroundColor
                listBackgroundColor = theme.listBackgroundColor;
                // read theme.titleTextColor
                titleTextColor = theme.titleTextColor;
                // read theme.titleBackgroundColor
                titleBackgroundColor = theme.titleBackgroundColor;
            }
        }
        // Example: after setOptionTabViewModel only 0x8 is set. 0x8 & 0x1a and 0x8 & 0x1c are both
        // nonzero, so both icons update, while 0x8 & 0x11 is 0 and the colors are skipped.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                // read optionTabViewModel.firstIconVisible
                optionTabViewModelFirstIconVisible = optionTabViewModel != null ? optionTabViewModel.canScrollUp : null;
                // Re-registering moves slot 1's listener to the current view model's field, so
                // changes on a replaced model's field stop reaching this binding. A null view
                // model yields false here.
                updateRegistration(1, optionTabViewModelFirstIconVisible);


                if ((optionTabViewModelFirstIconVisible != null) ? optionTabViewModelFirstIconVisible.get() : false) {
                    firstIconVisible = true;
                } else {
                    firstIconVisible = false;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read optionTabViewModel.secondIconVisible
                optionTabViewModelSecondIconVisible = optionTabViewModel != null ? optionTabViewModel.canScrollDown : null;
                updateRegistration(2, optionTabViewModelSecondIconVisible);


                if ((optionTabViewModelSecondIconVisible != null) ? optionTabViewModelSecondIconVisible.get() : false) {
                    secondIconVisible = true;
                } else {
                    secondIconVisible = false;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for 0x2, 0x8 or 0x10. A canScrollDown change (0x4) on its own leaves this icon
            // as it was.
            BindingAdapters.bindInvisibleUnless(this.firstIcon, firstIconVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindInvisibleUnless(this.secondIcon, secondIconVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.rvList, Converters.convertColorToDrawable(listBackgroundColor));
            ViewBindingAdapter.setBackground(this.tvTitle, Converters.convertColorToDrawable(titleBackgroundColor));
            this.tvTitle.setTextColor(titleTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): optionTabViewModel.firstIconVisible
        flag 2 (0x4L): optionTabViewModel.secondIconVisible
        flag 3 (0x8L): optionTabViewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
