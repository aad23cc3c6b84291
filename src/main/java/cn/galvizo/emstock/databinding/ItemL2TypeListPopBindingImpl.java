/*
 * Binds one entry of a popup type list: a label whose text and color come from the text variable
 * and the shared theme, and an indicator view shown only while the entry is selected. setText,
 * setSelected and changes to ThemeUtil.themeHolder each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * whose mask overlaps them. Bit 0x8 refreshes everything, and the constructor sets it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemL2TypeListPopBindingImpl extends ItemL2TypeListPopBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.view.View selectedIndicator;

    public ItemL2TypeListPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots hold the root FrameLayout at 0, the label at 1 and the indicator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemL2TypeListPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which the theme holder uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.label.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.selectedIndicator = (android.view.View) bindings[2];
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps each view mask (0x9, 0xa, 0xc), so this bit alone forces a full
                // refresh.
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
        // 235 routes to setSelected and 192 to setText, the same ids those setters notify; a null
        // value for 235 throws NullPointerException when the Boolean is unboxed, and unknown ids
        // return false.
        if (235 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (192 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only whole-value changes of the holder count, and returning true lets the base class
        // schedule the rebind.
        if (fieldId == BR._all) {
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
        // Reading and clearing the flags under one lock keeps any bits set by a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        java.lang.String text = mText;
        int themeThemeHolderL2Color = 0;
        int themeThemeHolderT1Color = 0;
        int selectedViewVISIBLEViewINVISIBLE = 0;

        // 0x9 is the theme bit plus invalidate-all; a missing holder or missing colors leave both
        // colors at 0, which is transparent.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeThemeHolder);

                ThemeColors themeColors = null;
                if (themeThemeHolder != null) {
                    themeColors = themeThemeHolder.get();
                }
                if (themeColors != null) {
                    themeThemeHolderT1Color = themeColors.t1Color;
                    themeThemeHolderL2Color = themeColors.l2Color;
                }
        }
        // For example, setSelected(false) sets 0x2, so this block picks INVISIBLE, which hides the
        // indicator but keeps its layout space.
        if ((dirtyFlags & 0xaL) != 0) {

                if(selected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read selected ? View.VISIBLE : View.INVISIBLE
                selectedViewVISIBLEViewINVISIBLE = ((selected) ? /* View.VISIBLE */ 0 : /* View.INVISIBLE */ 4);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.label.setTextColor(themeThemeHolderT1Color);
            // The indicator's color comes from l2Color, while its visibility is set separately
            // under 0xa, so a theme change recolors it without changing whether it shows.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectedIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeHolderL2Color));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is the text bit plus invalidate-all, so theme or selection changes do not
            // rewrite the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.selectedIndicator.setVisibility(selectedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme holder
        flag 1 (0x2L): selected
        flag 2 (0x4L): text
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): selected false
        flag 5 (0x20L): selected true
    flag mapping end*/
}
