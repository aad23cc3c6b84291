/*
 * Renders an option-hold bottom bar from two observables: the app-wide theme in
 * ThemeUtil.themeHolder (slot 0) and the holdData field (slot 1). Three dirty bits select the
 * work: 0x1 theme change, 0x2 holdData set or changed, 0x4 invalidateAll. executeBindings tests
 * 0x5 for theme reads and recolours, 0x6 for price texts, and 0x4 alone for the fixed triangle
 * settings, so a theme change never touches the texts and a data change never touches the colours.
 * setHoldData and onChangeHoldData both end in a rebind request.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

public class LayoutOptionHoldBottomBardBindingImpl extends LayoutOptionHoldBottomBardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six id-only views sit at slots 10 to 15; slots 0 to 9 come from the layout's tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomContainer, 10);
        sViewsWithIds.put(R.id.thirdDigitalText, 11);
        sViewsWithIds.put(R.id.rightContainer, 12);
        sViewsWithIds.put(R.id.leftContainer, 13);
        sViewsWithIds.put(R.id.fourthDigitalText, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public LayoutOptionHoldBottomBardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array that the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutOptionHoldBottomBardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for the theme holder and slot 1 for holdData.
        super(bindingComponent, root, 2
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (cn.galvizo.sky.libs.widget.TriangleView) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.circleIndicator.setTag(null);
        this.leftContainer.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.firstDigitalText.setTag(null);
        this.secondDigitalText.setTag(null);
        this.thirdDigitalText.setTag(null);
        this.fourthDigitalText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.triangleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies all three masks (0x4 & 0x5, 0x4 & 0x6, 0x4 & 0x4 are all
                // non-zero), so one call redoes the whole bar.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 89 is the id of the holdData variable
        if (89 == variableId) {
            setHoldData((androidx.databinding.ObservableField<cn.galvizo.acg.act.market.option.hold.HoldValueInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHoldData(@Nullable androidx.databinding.ObservableField<cn.galvizo.acg.act.market.option.hold.HoldValueInfo> HoldData) {
        // updateRegistration moves the slot 1 listener from the previous field to this one, so
        // later set() calls on the new field reach onChangeHoldData.
        updateRegistration(1, HoldData);
        this.mHoldData = HoldData;
        synchronized(this) {
            // ORed so a pending theme or invalidate bit is kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that property 89 changed, then schedules the rebind.
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 routes to the theme handler and slot 1 to the holdData handler; other ids
            // return false.
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHoldData((androidx.databinding.ObservableField<cn.galvizo.acg.act.market.option.hold.HoldValueInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoldData(androidx.databinding.ObservableField<cn.galvizo.acg.act.market.option.hold.HoldValueInfo> HoldData, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            // A whole-value change of holdData sets the same bit that setHoldData sets, so both
            // paths refresh the texts.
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
            // Taken and cleared under the lock so changes during the pass set new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; the value seen here is what this pass renders.
        androidx.databinding.ObservableField<cn.galvizo.acg.act.market.option.hold.HoldValueInfo> holdData = this.mHoldData;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetIndicatorSelectedDrawable = 0;
        int themeHolderGetIndicatorUnselectedDrawable = 0;
        int themeHolderGetLabelTextColor = 0;
        int themeHolderGetTextColor = 0;
        int themeHolderGetPanelBackgroundColor = 0;
        int themeHolderGetCardBackgroundRes = 0;
        cn.galvizo.acg.act.market.option.hold.HoldValueInfo holdDataGet = null;
        int holdDataGetPriceColor0 = 0;
        int holdDataGetPriceColor1 = 0;
        java.lang.String holdDataGetFormatPrice0 = null;
        java.lang.String holdDataGetFormatPrice1 = null;
        java.lang.String holdDataGetFormatChangeRate0 = null;
        java.lang.String holdDataGetFormatChangeRate1 = null;

        // Theme is read on a theme change or on invalidate, not on a holdData change alone.
        if ((dirtyFlags & 0x5L) != 0) {

                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }

                // A null holder or value leaves every theme value at 0, and the zeros are still
                // applied below.
                if (themeHolderGet != null) {
                    themeHolderGetIndicatorSelectedDrawable = themeHolderGet.indicatorSelectedDrawable;
                    themeHolderGetLabelTextColor = themeHolderGet.labelTextColor;
                    themeHolderGetTextColor = themeHolderGet.textColor;
                    themeHolderGetPanelBackgroundColor = themeHolderGet.panelBackgroundColor;
                    themeHolderGetCardBackgroundRes = themeHolderGet.cardBackgroundRes;
                    themeHolderGetIndicatorUnselectedDrawable = themeHolderGet.indicatorUnselectedDrawable;
                }
        }
        // Example: only holdData changed gives flags 0x2; 0x2 & 0x5 = 0 skips the theme, 0x2 & 0x6
        // = 2 re-reads the prices.
        if ((dirtyFlags & 0x6L) != 0) {

                if (holdData != null) {
                    // read holdData.get()
                    holdDataGet = holdData.get();
                }


                // Index 1 values feed the first and second digital texts and index 0 values the
                // third and fourth; a null holdDataGet leaves null texts and colour 0.
                if (holdDataGet != null) {
                    holdDataGetPriceColor0 = holdDataGet.getPriceColor(0);
                    holdDataGetFormatPrice1 = holdDataGet.formatPrice(1);
                    holdDataGetPriceColor1 = holdDataGet.getPriceColor(1);
                    holdDataGetFormatChangeRate0 = holdDataGet.formatChangeRate(0);
                    holdDataGetFormatPrice0 = holdDataGet.formatPrice(0);
                    holdDataGetFormatChangeRate1 = holdDataGet.formatChangeRate(1);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.circleIndicator.setCi_drawable(themeHolderGetIndicatorSelectedDrawable);
            this.circleIndicator.setCi_drawable_unselected(themeHolderGetIndicatorUnselectedDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetPanelBackgroundColor));
            // Uses a resource id, unlike the leftContainer, which gets a colour turned into a
            // drawable.
            this.frameLayout.setBackgroundResource(themeHolderGetCardBackgroundRes);
            this.firstText.setTextColor(themeHolderGetLabelTextColor);
            this.secondText.setTextColor(themeHolderGetLabelTextColor);
            // The triangle's fill and stroke both take textColor.
            this.triangleView.setBgColor(themeHolderGetTextColor);
            this.triangleView.setStrokeColor(themeHolderGetTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each price and its change rate share the colour for the same index.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDigitalText, holdDataGetFormatPrice1);
            this.firstDigitalText.setTextColor(holdDataGetPriceColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDigitalText, holdDataGetFormatChangeRate1);
            this.secondDigitalText.setTextColor(holdDataGetPriceColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdDigitalText, holdDataGetFormatPrice0);
            this.thirdDigitalText.setTextColor(holdDataGetPriceColor0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthDigitalText, holdDataGetFormatChangeRate0);
            this.fourthDigitalText.setTextColor(holdDataGetPriceColor0);
        }
        // Constant triangle settings run only when bit 0x4 is set, and only invalidateAll sets it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.triangleView.setFill(true);
            this.triangleView.setStrokeWidth(1);
            this.triangleView.setVertexLst("1,6,8");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): holdData
        flag 2 (0x4L): null
    flag mapping end*/
}
