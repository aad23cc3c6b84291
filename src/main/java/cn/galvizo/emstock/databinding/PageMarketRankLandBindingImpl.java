/*
 * Binds a ranking page layout (title, list and two icons) to the shared theme and to a
 * LandRankPageVM. Each setter or observer callback ORs a bit into mDirtyFlags under the object's
 * lock and asks for a rebind. executeBindings takes and clears the bits at once and updates only
 * the views whose masks they hit. Theme colors come from ThemeUtil.theme in slot 0. The icons
 * follow the view model's canScrollUp and canScrollDown, which are watched in slots 1 and 2.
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

import cn.galvizo.acg.act.market.land.LandRankPageVM;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageMarketRankLandBindingImpl extends PageMarketRankLandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Two views are found by resource id rather than by tag: fl_aside lands at index 5 and
        // fl_header at index 6 of the seven-entry array built by mapBindings.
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

    public PageMarketRankLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // In the mapped array, index 0 is the root layout, 1 the title, 2 the list, 3 and 4 the
        // icons, and 5 and 6 the id-only frames.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageMarketRankLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find each view; from now on the views are
        // reached through these fields.
        this.clRoot.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.rvList.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with every binding dirty.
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
        // Only id 284 is handled, going to setViewModel; other ids return false.
        if (284 == variableId) {
            setViewModel((LandRankPageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LandRankPageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // A new view model sets 0x8, which hits both icon masks but not the theme mask, so
            // only the visibility bindings are recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Anything other than a whole-object change (BR._all) is ignored and returns false, so
            // no rebind is requested.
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
        // Taking and clearing the flags in one locked step keeps any bit that another thread sets
        // after this point for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = null;
        int listBackgroundColor = 0;
        boolean firstIconVisible = false;
        boolean secondIconVisible = false;
        int titleBackgroundColor = 0;
        int titleTextColor = 0;
        LandRankPageVM viewModel = mViewModel;
        ObservableBoolean viewModelFirstIconVisible = null;
        ObservableBoolean viewModelSecondIconVisible = null;

        // Example: a theme change sets only 0x1. 0x1 & 0x11 is nonzero, so the colors are re-read
        // and applied, while 0x1 & 0x1e is 0 and the icons are not touched. A null theme leaves
        // every color at 0.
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
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: a canScrollUp change sets 0x2. 0x2 & 0x1a is nonzero but 0x2 & 0x1c is 0,
            // so only the first icon is recomputed and rebound.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.firstIconVisible
                viewModelFirstIconVisible = viewModel != null ? viewModel.canScrollUp : null;
                // Points slot 1 at the current view model's canScrollUp. With a null view model
                // the slot gets null and the icon reads false.
                updateRegistration(1, viewModelFirstIconVisible);


                if ((viewModelFirstIconVisible != null) ? viewModelFirstIconVisible.get() : false) {
                    firstIconVisible = true;
                } else {
                    firstIconVisible = false;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.secondIconVisible
                viewModelSecondIconVisible = viewModel != null ? viewModel.canScrollDown : null;
                // Slot 2 follows canScrollDown the same way; a null view model or field gives
                // false.
                updateRegistration(2, viewModelSecondIconVisible);


                if ((viewModelSecondIconVisible != null) ? viewModelSecondIconVisible.get() : false) {
                    secondIconVisible = true;
                } else {
                    secondIconVisible = false;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindInvisibleUnless(this.firstIcon, firstIconVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindInvisibleUnless(this.secondIcon, secondIconVisible);
        }
        // The colors used here were filled in by the 0x11 block above under the same mask, so both
        // parts always run together.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.rvList, Converters.convertColorToDrawable(listBackgroundColor));
            ViewBindingAdapter.setBackground(this.tvTitle, Converters.convertColorToDrawable(titleBackgroundColor));
            this.tvTitle.setTextColor(titleTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): viewModel.firstIconVisible
        flag 2 (0x4L): viewModel.secondIconVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
