/*
 * Binds one fund row of the pack-adjust list: the FundPackItem's proportion as a percentage in the
 * input box, the fund's code and abbreviation, and the colors of every view from the shared
 * ThemeUtil.currentTheme. Setters and observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, then redraws only the groups
 * whose bits are set. Two observables are tracked by local slot: slot 0 is the theme field and
 * slot 1 is the item's proportion.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.TriangleView;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemFundPackAdjustContentBindingImpl extends ItemFundPackAdjustContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider is found by this id and lands in slot 11 of the 12-slot bindings array; the
        // other views are found through their binding tags.
        sViewsWithIds.put(R.id.view_divider_h, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View dividerView;
    @NonNull
    private final View borderView;
    @NonNull
    private final TextView priceView;

    public ItemFundPackAdjustContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 12 views indexed by binding slot;
        // index 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFundPackAdjustContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks, theme and proportion.
        super(bindingComponent, root, 2
            , (EditText) bindings[6]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[8]
            , (TriangleView) bindings[4]
            , (TriangleView) bindings[9]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tag that was used to locate each view during mapping.
        this.input.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.upArrow.setTag(null);
        this.downArrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[10];
        this.dividerView.setTag(null);
        this.borderView = (View) bindings[5];
        this.borderView.setTag(null);
        this.priceView = (TextView) bindings[7];
        this.priceView.setTag(null);
        this.label.setTag(null);
        this.hint.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 alone already selects every group in
                // executeBindings: it is inside the 0x9, 0xe and 0xc masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the all-ones starting value, means a binding pass is still owed.
     */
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
        // Variable id 162 is the only id this layout accepts; any other id returns false and
        // changes nothing.
        if (162 == variableId) {
            setPageState((FundPackAdjustPageVM.FundPackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageState(@Nullable FundPackAdjustPageVM.FundPackItem PageState) {
        this.mPageState = PageState;
        // Bit 0x4 reruns the proportion group (mask 0xe) and the fund-info group (mask 0xc), but
        // not the theme group.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable by the slot it was given in updateRegistration;
     * returning true tells the framework a rebind is needed.
     */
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
        // Only whole-value notifications (BR._all, which ObservableField sends on set) mark the
        // theme dirty; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the proportion, setting bit 0x2.
     */
    private boolean onChangeFloatField(ObservableFloat FloatField, int fieldId) {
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
        // The flags are taken and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundPackAdjustPageVM.FundPackItem pageItem = this.mPageState;
        // The theme group runs on 0x1 (theme changed) or 0x8 (invalidate all).
        long themeDirty = dirtyFlags & 0x9L;
        int blockBgColor = 0;
        int textColorPrimary = 0;
        int bgColor = 0;
        int textColorSecondary = 0;
        int dividerColor = 0;
        int inputBgRes = 0;
        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registering slot 0 keeps a listener on the global theme field, so a later theme
            // change reaches onFieldChange.
            updateRegistration(0, themeField);
            ThemeColors theme = themeField != null ? themeField.get() : null;
            // With no theme, every color stays 0 and inputBgRes stays 0, which
            // setBackgroundResource treats as removing the background.
            if (theme != null) {
                blockBgColor = theme.b1Color;
                textColorPrimary = theme.textColorPrimary;
                bgColor = theme.bgColor;
                textColorSecondary = theme.textColorSecondary;
                dividerColor = theme.dividerColor;
                inputBgRes = theme.shapeIndSettingDetailEditbox;
            }
        }
        // The proportion group runs on 0x2, 0x4 or 0x8, since a new item also brings a new
        // proportion observable.
        long positionDirty = dirtyFlags & 0xeL;
        String pageItemFPercent = null;
        String publicFundCode = null;
        String publicFundAbbr = null;
        if (positionDirty != 0) {
            ObservableFloat pageItemF = pageItem != null ? pageItem.getProportion() : null;
            // Re-registering slot 1 moves the listener to the current item's proportion; with a
            // null item the slot is given null.
            updateRegistration(1, pageItemF);
            // The proportion is a fraction: 0.125 becomes 12.5 before formatting, and a null item
            // or proportion gives 0.
            float percent = (pageItemF != null ? pageItemF.get() : 0.0F) * 100.0F;
            pageItemFPercent = DataUtils.mZDFFormat.format(percent);
            // Code and abbreviation change only with the item (0x4) or a full invalidate (0x8), so
            // a proportion-only update skips them.
            if ((dirtyFlags & 0xcL) != 0) {
                FundItemSimple pageItemD = pageItem != null ? pageItem.getFundInfo() : null;
                if (pageItemD != null) {
                    publicFundAbbr = pageItemD.fundAbbr;
                    publicFundCode = pageItemD.fundCode;
                }
            }
        }

        if (positionDirty != 0) {
            TextViewBindingAdapter.setText(this.input, pageItemFPercent);
        }
        if (themeDirty != 0) {
            this.input.setTextColor(textColorPrimary);
            this.leftContainer.setBackgroundResource(inputBgRes);
            this.rightContainer.setBackgroundResource(inputBgRes);
            this.upArrow.setStrokeColor(textColorPrimary);
            this.downArrow.setStrokeColor(textColorPrimary);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(bgColor));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            // Only the block color (third argument) and a dimension read from the view's resources
            // (tenth argument) are non-default; every other argument is zero or null.
            Drawables.setViewBackground(this.borderView, 0, blockBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.borderView.getResources().getDimension(2131166544), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.priceView.setTextColor(textColorPrimary);
            this.label.setTextColor(textColorSecondary);
            this.hint.setTextColor(textColorPrimary);
        }
        // Uses the same 0xc mask as the read above; with a null item or null fund info, both texts
        // are set to null.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, publicFundCode);
            TextViewBindingAdapter.setText(this.hint, publicFundAbbr);
        }
    }
    // dirty flag bits: 0x1 theme, 0x2 position value, 0x4 page item, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
