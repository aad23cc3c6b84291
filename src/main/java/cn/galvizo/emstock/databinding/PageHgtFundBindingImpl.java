/*
 * Binds the fund-type page to a FundTypeViewModel and to the shared ThemeUtil.themeHolder. Theme
 * colours paint the tab indicator, the content layout, the divider and a label, and the label's
 * background is built by Drawables from its text colour, a dimension and an accent colour. The
 * view model's enabledFlag drives bindGoneUnless on a frame layout. As in the other bindings,
 * setters and observable callbacks only raise bits in mDirtyFlags, and executeBindings consumes
 * them in one pass under the lock. Local id 0 is the theme holder and local id 1 is the flag; the
 * view pager and the page switcher are held but never updated here.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundTypeViewModel;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewPager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageHgtFundBindingImpl extends PageHgtFundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with these ids are placed at slots 6 and 7 of the binding array, which the private
        // constructor casts to the view pager and the page switcher; slots 0 to 5 are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator_hgtfund, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final View dividerView;

    public PageHgtFundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the binding array: six tagged views plus the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageHgtFundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only two observables are registered (the theme holder and the flag), so the local field
        // count is 2 although eight views are bound.
        super(bindingComponent, root, 2
            , (HGTFundFlowViewPager) bindings[6]
            , (TabPageIndicator) bindings[5]
            , (PageSwitcher) bindings[7]
            , (TextView) bindings[3]
            );
        // Tags are cleared only on the tagged views; the view pager and the page switcher were
        // located by id and are not touched.
        this.tabIndicator.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; it is part of both the theme mask 0x9 and the flag
                // mask 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is handled; any other id is reported as false.
        if (284 == variableId) {
            setPageData((FundTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageData(@Nullable FundTypeViewModel PageData) {
        this.pageData = PageData;
        synchronized(this) {
            // 0x4 is the view model bit. It is in the flag mask 0xe but not the theme mask 0x9, so
            // a new view model re-reads enabledFlag and leaves the colours untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers follow updateRegistration: 0 for the theme holder, 1 for enabledFlag.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean FlagObj, int fieldId) {
        // As with the theme, only a whole-object notification sets bit 0x2; other property ids are
        // ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so bits raised during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        FundTypeViewModel viewModelPageData = pageData;
        // 0x9 is the theme bit 0x1 plus the catch-all bit 0x8.
        long themeDirtyFlags = dirtyFlags & 0x9L;
        ObservableBoolean viewModelFlag = null;
        boolean viewModelFlagGetBooleanValue = false;
        int contentBackgroundColor = 0;
        int tabBackgroundColor = 0;
        int labelTextColor = 0;
        int dividerColor = 0;
        int labelAccentColor = 0;

        if (themeDirtyFlags != 0) {

            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // The holder is a static field also read by the other page bindings; registering it
            // here makes its changes arrive as local field 0.
            updateRegistration(0, themeHolder);
            ThemeColors viewModelTheme = null;
            if (themeHolder != null) {
                viewModelTheme = themeHolder.get();
            }

            // A null holder or a null value leaves every colour at 0, and those zeros are still
            // applied below.
            if (viewModelTheme != null) {
                labelAccentColor = viewModelTheme.labelAccentColor;
                contentBackgroundColor = viewModelTheme.contentBackgroundColor;
                tabBackgroundColor = viewModelTheme.tabBackgroundColor;
                labelTextColor = viewModelTheme.labelTextColor;
                dividerColor = viewModelTheme.dividerColor;
            }
        }
        // 0xe is the flag bit 0x2, the view model bit 0x4 and the catch-all bit 0x8. Example: a
        // theme change alone gives 0x1, and 0x1 & 0xe is 0, so the frame's visibility is not
        // recomputed.
        long flagDirtyFlags = dirtyFlags & 0xeL;
        if (flagDirtyFlags != 0) {

            if (viewModelPageData != null) {
                // With no view model, null is registered, which drops the listener on any previous
                // view model's flag, and the value stays false.
                viewModelFlag = viewModelPageData.enabledFlag;
            }
            updateRegistration(1, viewModelFlag);


            if (viewModelFlag != null) {
                viewModelFlagGetBooleanValue = viewModelFlag.get();
            }
        }
        if (themeDirtyFlags != 0) {
            // The three background colours are converted to colour drawables; the label takes its
            // text colour directly.
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(tabBackgroundColor));
            ViewBindingAdapter.setBackground(this.linearLayout, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            this.textView.setTextColor(labelTextColor);
            // The dimension is looked up from the label's own resources on every theme pass.
            float dimension = this.textView.getResources().getDimension(2131167209);
            // Of this long argument list, only labelTextColor, the dimension above and
            // labelAccentColor vary; every other argument is a zero, a null or a fixed constant.
            Drawables.setViewBackground(this.textView, 0, null, labelTextColor, 0.0F, 2, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, labelAccentColor);
        }
        if (flagDirtyFlags != 0) {
            // A null view model or a null flag yields false here, and that false is passed to
            // bindGoneUnless.
            BindingAdapters.bindGoneUnless(this.frameLayout, viewModelFlagGetBooleanValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): flag
        flag 2 (0x4L): pageData
        flag 3 (0x8L): null
    flag mapping end*/
}
