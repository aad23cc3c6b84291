/*
 * Colours a long-press popup with two text items from the app-wide theme in ThemeUtil.themeHolder.
 * The constructor maps four views, passes the two texts to the parent and keeps the bubble frame
 * and background view itself, then invalidates so a first pass runs. A theme change sets bit 0x1
 * through onFieldChange, invalidateAll sets 0x2, and executeBindings recolours everything on
 * either bit. popItemColor is used both as the background fill and as the text colour, while
 * rippleColor sets each text's foreground ripple.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutOptionFundLongclickPopcontrolBindingImpl extends LayoutOptionFundLongclickPopcontrolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every one of the four slots comes from the layout's tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.cpiz.android.bubbleview.BubbleFrameLayout bubbleFrameLayout;
    @NonNull
    private final android.view.View backgroundView;

    public LayoutOptionFundLongclickPopcontrolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the bubble frame, 1 the title, 2 the background view and 3 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOptionFundLongclickPopcontrolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.bubbleFrameLayout = (com.cpiz.android.bubbleview.BubbleFrameLayout) bindings[0];
        this.bubbleFrameLayout.setTag(null);
        this.backgroundView = (android.view.View) bindings[2];
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 tests in executeBindings, so this alone forces a full theme
                // read and recolour.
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
                // Slot 0 is the only registered field; every other id yields false and no rebind.
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            // Only a whole-value change of the theme field sets bit 0x1; true asks the base class
            // to rebind.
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
        // Flags are taken and cleared together so a change during the pass schedules a new pass
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeHolderGetRippleColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetPopItemColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registering on each pass keeps the listener on the current
                // ThemeUtil.themeHolder object.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                // A null holder or value leaves both colours 0, and they are still applied below.
                if (themeHolderGet != null) {
                    // read themeHolder.get().rippleColor
                    themeHolderGetRippleColor = themeHolderGet.rippleColor;
                    // read themeHolder.get().popItemColor
                    themeHolderGetPopItemColor = themeHolderGet.popItemColor;
                }
        }
        // Same mask as the read block, so views are set exactly when the colours were re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetPopItemColor));
            // The ripple is applied before the text colour for each item; both items share one
            // ripple and one text colour.
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.titleText, themeHolderGetRippleColor);
            this.titleText.setTextColor(themeHolderGetPopItemColor);
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.subtitleText, themeHolderGetRippleColor);
            this.subtitleText.setTextColor(themeHolderGetPopItemColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
