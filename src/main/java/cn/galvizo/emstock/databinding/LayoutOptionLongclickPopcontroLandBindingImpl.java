/*
 * Colours a landscape long-press popup with three text items and two separator views from the
 * app-wide theme in ThemeUtil.themeHolder. The constructor maps six views, passes the three texts
 * to the parent and keeps the bubble frame and both background views. A theme change sets bit 0x1
 * and invalidateAll sets 0x2; on either, executeBindings re-reads the theme and applies
 * popItemColor to both backgrounds and all texts, and rippleColor as each text's foreground
 * ripple.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutOptionLongclickPopcontroLandBindingImpl extends LayoutOptionLongclickPopcontroLandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all six slots come from the layout's tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.cpiz.android.bubbleview.BubbleFrameLayout bubbleFrameLayout;
    @NonNull
    private final android.view.View leftBackgroundView;
    @NonNull
    private final android.view.View rightBackgroundView;

    public LayoutOptionLongclickPopcontroLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 bubble frame, 1 title, 2 left background, 3 footer, 4 right background, 5
        // subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOptionLongclickPopcontroLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.bubbleFrameLayout = (com.cpiz.android.bubbleview.BubbleFrameLayout) bindings[0];
        this.bubbleFrameLayout.setTag(null);
        this.leftBackgroundView = (android.view.View) bindings[2];
        this.leftBackgroundView.setTag(null);
        this.rightBackgroundView = (android.view.View) bindings[4];
        this.rightBackgroundView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 tests, so this forces a full theme read and recolour.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; other ids return false and cause no rebind.
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            // Only a whole-value change of the theme field sets 0x1; returning true schedules a
            // rebind.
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
            // Taking and clearing the flags together means a change arriving mid-pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeHolderGetRippleColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetPopItemColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registration is refreshed each pass so the listener tracks the current
                // ThemeUtil.themeHolder object.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                // With a null holder or value both colours stay 0 and are still applied.
                if (themeHolderGet != null) {
                    // read themeHolder.get().rippleColor
                    themeHolderGetRippleColor = themeHolderGet.rippleColor;
                    // read themeHolder.get().popItemColor
                    themeHolderGetPopItemColor = themeHolderGet.popItemColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both backgrounds and all three text colours use popItemColor; only the ripple uses
            // rippleColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftBackgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetPopItemColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightBackgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetPopItemColor));
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.titleText, themeHolderGetRippleColor);
            this.titleText.setTextColor(themeHolderGetPopItemColor);
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.subtitleText, themeHolderGetRippleColor);
            this.subtitleText.setTextColor(themeHolderGetPopItemColor);
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.footerText, themeHolderGetRippleColor);
            this.footerText.setTextColor(themeHolderGetPopItemColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
