/*
 * Binds a fund theme list section to the app theme. The divider gets the l2 color as its
 * background, and the title, subtitle and count texts all get t3 as their text color. The
 * constructor looks up six views, with the recycler view found by its resource id, and schedules a
 * first bind. A theme holder change raises bit 0x1 so executeBindings reapplies the colors. The
 * view model is only stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageFundThemeListSubBindingImpl extends PageFundThemeListSubBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // recyclerView is mapped by R.id to slot 5, so it is found by id, not by tag. It is not
        // retagged and gets no bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    /**
     * The root layout and divider are private because the base class has no fields for them. They
     * come from slots 0 and 4.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View dividerView;

    public PageFundThemeListSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageFundThemeListSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, the theme holder. The casts must match each slot's
        // view type.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[4];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate, and together with theme bit 0x1 it forms the 0x5
                // mask used in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only id 284 is accepted, and the value must be a FundThemeHomePage or the cast throws.
        // Any other id returns false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.theme.FundThemeHomePage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override, since the base declares no setter. It only stores the reference, with no
     * dirty bit or rebind.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.theme.FundThemeHomePage ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the theme dirty. Other field ids return false and trigger nothing.
     */
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors colors = null;
        int colorsT3 = 0;
        int colorsL2 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;

        // Re-reading and re-registering ThemeUtil.themeHolder on every pass keeps the listener on
        // the current holder. A null holder or value leaves both colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    colors = ThemeHolder.get();
                }


                if (colors != null) {
                    colorsT3 = colors.t3Color;
                    colorsL2 = colors.l2;
                }
        }
        // One t3 color drives all three text views, so changing it in the theme recolors title,
        // subtitle and count together.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsL2));
            this.titleText.setTextColor(colorsT3);
            this.subtitleText.setTextColor(colorsT3);
            this.countText.setTextColor(colorsT3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
