/*
 * Binds a row layout to an OptionHoldEditModel and to ThemeUtil.theme. Setting the item, or a
 * theme change, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot
 * of the bits, colors the content background, the three texts and the divider from the theme, and
 * sets the value text's layout weight from the item's holdType. Only the theme holder is observed;
 * the item's fields are read once per pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageHoldEditSubBindingImpl extends PageHoldEditSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // One view id maps straight to binding slot 6, the RecyclerView; slots 0–5 are found
        // through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298206, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView rateText;
    @NonNull
    private final View divider;
    /**
     * Bits: 0x1 theme changed, 0x2 hold item replaced, 0x4 full invalidation. The field starts as
     * all ones, and the constructor's invalidateAll resets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PageHoldEditSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 content layout, 2–4 the name, value and rate texts, 5 divider, 6
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageHoldEditSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, 0 for the theme, is watched.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.rateText = (TextView) bindings[4];
        this.rateText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only variable id 287 is accepted; other ids return false.
        if (287 == variableId) {
            setHoldItem((cn.galvizo.acg.act.market.option.OptionHoldEditModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHoldItem(@Nullable cn.galvizo.acg.act.market.option.OptionHoldEditModel HoldItem) {
        this.holdItem = HoldItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a BR._all notification marks the theme bit and requests a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.option.OptionHoldEditModel holdItem = this.holdItem;
        int holdItemHoldType = 0;
        int valueTextAndroidLayoutWeight = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeTheme = null;
        int themeB2Color = 0;
        int themeT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        int themeL2Color = 0;

        // 0x5 is the theme bit or full invalidation, so replacing only the item (0x2) leaves the
        // colors untouched.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeUtil.theme
                themeTheme = ThemeUtil.theme;
            updateRegistration(0, themeTheme);


                if (themeTheme != null) {
                    // read ThemeUtil.theme.get()
                    Theme = themeTheme.get();
                }


                // Without a theme value, all three colors remain 0.
                if (Theme != null) {
                    // read ThemeUtil.theme.get().b2Color
                    themeB2Color = Theme.b2Color;
                    // read ThemeUtil.theme.get().t3Color
                    themeT3Color = Theme.t3Color;
                    // read ThemeUtil.theme.get().l2Color
                    themeL2Color = Theme.l2Color;
                }
        }
        // 0x6 is the item bit or full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves holdType at 0, which is handled like any value other than 1.
                if (holdItem != null) {
                    // read holdItem.holdType
                    holdItemHoldType = holdItem.holdType;
                }


                // read (holdItem.holdType) == (1)
                boolean holdItemHoldTypeEq1 = (holdItemHoldType) == (1);
            // These extra bits go only into the local copy, recording which branch of the weight
            // choice was taken; mDirtyFlags is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(holdItemHoldTypeEq1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (holdItem.holdType) == (1) ? 1 : 2
                valueTextAndroidLayoutWeight = ((holdItemHoldTypeEq1) ? (1) : (2));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB2Color));
            // One color, t3Color, styles all three texts.
            this.nameText.setTextColor(themeT3Color);
            this.valueText.setTextColor(themeT3Color);
            this.rateText.setTextColor(themeT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindLayoutWeight(this.valueText, valueTextAndroidLayoutWeight);
        }
    }

}
