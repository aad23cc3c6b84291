/*
 * Binds the header row of a fund group: the group's asset type name as the title, the group's
 * total proportion as a percent, and theme colors for the background, bar and text. Data flows as
 * in the row binding: setPageVM and observable callbacks set bits in mDirtyFlags (0x1 theme, 0x2
 * proportion, 0x4 item, 0x8 all), and executeBindings consumes them group by group. Slot 0 tracks
 * ThemeUtil.currentTheme and slot 1 tracks the item's group proportion.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.pack.FundPackAdjustPageVM;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemFundPackAdjustHeaderBindingImpl extends ItemFundPackAdjustHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all four views are located through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View barView;

    public ItemFundPackAdjustHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the bar, 2 the title and 3 the percent text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundPackAdjustHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.barView = (View) bindings[1];
        this.barView.setTag(null);
        this.percentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The first pass binds theme, percent and title, because 0x8 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask used in executeBindings (0x9, 0xe and 0xc), so it
                // alone rebinds everything.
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
        if (162 == variableId) {
            setPageVM((FundPackAdjustPageVM.FundPackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageVM(@Nullable FundPackAdjustPageVM.FundPackItem PageVM) {
        this.pageVM = PageVM;
        synchronized(this) {
            // A new item reruns the percent and title groups (masks 0xe and 0xc) but leaves the
            // colors alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableField((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFloatField((ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableField(ObservableField<ThemeColors> ObservableField, int fieldId) {
        // Only whole-value notifications from the theme field set bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloatField(ObservableFloat FloatField, int fieldId) {
        // Same rule for the group proportion, setting bit 0x2; this reruns the percent text but
        // not the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundPackAdjustPageVM.FundPackItem pageVM = this.pageVM;
        float pageVMAPercentFloatValue = 0.0F;
        long themeDirty = dirtyFlags & 0x9L;
        int publicFundBaseBgColor = 0;
        int publicFundChangeReasonTitleColor = 0;
        int headerBarColor = 0;
        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeColor = ThemeUtil.currentTheme;
            updateRegistration(0, themeColor);
            ThemeColors theme = themeColor != null ? themeColor.get() : null;
            // Without a theme, all three colors stay 0.
            if (theme != null) {
                publicFundBaseBgColor = theme.b1Color;
                publicFundChangeReasonTitleColor = theme.textColorPrimary;
                // Title and percent share the primary text color; the bar takes c1Color.
                headerBarColor = theme.c1Color;
            }
        }
        long percentDirty = dirtyFlags & 0xeL;
        String publicFundTitle = null;
        String pageVMAPercent = null;
        if (percentDirty != 0) {
            // The title is read only when the item changed or everything is invalid; a
            // proportion-only change leaves it null, but the 0xc check below then skips setting it
            // as well.
            publicFundTitle = (dirtyFlags & 0xcL) != 0 && pageVM != null ? pageVM.getAssetsTypeName() : null;
            ObservableFloat pageVMA = null;
            if (pageVM != null) {
                pageVMA = pageVM.getGroupProportion();
            }
            // Registering slot 1 follows the current item's group proportion; with a null item the
            // slot is given null.
            updateRegistration(1, pageVMA);
            // A missing item or proportion formats 0 instead.
            pageVMAPercent = DataUtils.formatFloat2Percent(pageVMA != null ? pageVMA.get() : pageVMAPercentFloatValue);
        }

        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(publicFundBaseBgColor));
            ViewBindingAdapter.setBackground(this.barView, Converters.convertColorToDrawable(headerBarColor));
            this.percentView.setTextColor(publicFundChangeReasonTitleColor);
            this.titleView.setTextColor(publicFundChangeReasonTitleColor);
        }
        if (percentDirty != 0) {
            TextViewBindingAdapter.setText(this.percentView, pageVMAPercent);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, publicFundTitle);
        }
    }
    // dirty flag bits: 0x1 theme, 0x2 total position value, 0x4 page item, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
