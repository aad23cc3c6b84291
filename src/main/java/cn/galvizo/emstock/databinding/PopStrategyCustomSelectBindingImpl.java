/*
 * Applies the shared theme to a four-option popup made of a frame, a content layout, four text
 * views and three dividers. The constructor maps nine views, clears their tags and forces a first
 * pass through invalidateAll. executeBindings reads ThemeUtil.themeHolder and registers it as
 * observable field 0, so a later theme change comes back through onFieldChange and onThemeChanged.
 * It then copies the colors and the list-item background resource into the views. The layout
 * declares no variables, so the theme bit and the full-refresh bit are its only inputs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PopStrategyCustomSelectBindingImpl extends PopStrategyCustomSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is bound by expressions, so none is found by id alone and there are no
        // included layouts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final android.view.View divider2;
    @NonNull
    private final android.view.View divider3;

    public PopStrategyCustomSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopStrategyCustomSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the theme holder at slot 0. The array order puts the first
        // text view at index 8 and the third at index 2, so the constructor arguments are not in
        // index order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider1 = (android.view.View) bindings[3];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[5];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) bindings[7];
        this.divider3.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit without a variable. It falls inside the 0x3 mask, so the next
                // pass reapplies every themed value.
                mDirtyFlags = 0x2L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the theme holder, and the cast matches
                // what updateRegistration(0, ...) stores there.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            // Only a whole-object change (BR._all) marks the theme dirty. Returning true makes the
            // base class schedule a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps a theme change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults remain when the holder or its value is null. The views then get
        // color 0, which is fully transparent, and background resource 0, which removes the
        // background.
        int Theme_selectorListItem = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        int Theme_t1Color = 0;
        int Theme_b1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;
        int Theme_c5Color = 0;
        int Theme_l2Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilThemeHolder = ThemeUtil.themeHolder;
                    // Registering on every pass keeps the listener on whatever object
                    // ThemeUtil.themeHolder currently holds. If the holder is replaced, the old
                    // one is unregistered and the new one is observed.
                    updateRegistration(0, ThemeUtilThemeHolder);

                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilThemeHolderGet = (ThemeUtilThemeHolder != null) ? ThemeUtilThemeHolder.get() : null;


                    if (ThemeUtilThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().selectorListItem
                        Theme_selectorListItem = ThemeUtilThemeHolderGet.selectorListItem;
                        // read ThemeUtil.themeHolder.get().t1Color
                        Theme_t1Color = ThemeUtilThemeHolderGet.t1Color;
                        // read ThemeUtil.themeHolder.get().b1Color
                        Theme_b1Color = ThemeUtilThemeHolderGet.b1Color;
                        // read ThemeUtil.themeHolder.get().c5Color
                        Theme_c5Color = ThemeUtilThemeHolderGet.c5Color;
                        // read ThemeUtil.themeHolder.get().l2Color
                        Theme_l2Color = ThemeUtilThemeHolderGet.l2Color;
                    }
        }
        // Either the theme bit or the full-refresh bit reapplies all twelve view properties at
        // once, because none of them depends on anything but the theme.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(Theme_b1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider1, androidx.databinding.adapters.Converters.convertColorToDrawable(Theme_l2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider2, androidx.databinding.adapters.Converters.convertColorToDrawable(Theme_l2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider3, androidx.databinding.adapters.Converters.convertColorToDrawable(Theme_l2Color));
            // Only the first text view takes c5Color, while the other three share t1Color, so the
            // first one is colored differently from the rest.
            this.firstTextView.setTextColor(Theme_c5Color);
            this.firstTextView.setBackgroundResource(Theme_selectorListItem);
            this.secondTextView.setBackgroundResource(Theme_selectorListItem);
            this.secondTextView.setTextColor(Theme_t1Color);
            this.thirdTextView.setBackgroundResource(Theme_selectorListItem);
            this.thirdTextView.setTextColor(Theme_t1Color);
            this.fourthTextView.setBackgroundResource(Theme_selectorListItem);
            this.fourthTextView.setTextColor(Theme_t1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
