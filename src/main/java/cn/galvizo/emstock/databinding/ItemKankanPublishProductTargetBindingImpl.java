/*
 * Binds a product row's selected flag, product model and the shared app theme to four views. Those
 * views are a root FrameLayout whose background color follows selection, a LinearLayout and a
 * TextView whose visibility follows selected and its inverse, and two TextViews that both show the
 * product name. Setters and the theme observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Bits 0x10 and 0x20 are set only inside executeBindings, to pick
 * which theme color feeds the background.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.data.protocol.webapi.kankan.KankanUserModel;
import cn.galvizo.emstock.BR;

public class ItemKankanPublishProductTargetBindingImpl extends ItemKankanPublishProductTargetBinding  {

    /**
     * Both tables are null: this layout has no included layouts and no views found only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemKankanPublishProductTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 4 bound views and returns them in array slots 0 to 3, which
        // the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKankanPublishProductTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single theme slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view tag that was used to find this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a full first bind; without it the views would keep layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 replaces any pending bits, and 0x8 is in every entry mask of
        // executeBindings (0xb, 0x9, 0xc, 0xa), so every view group rebinds.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or theme change until the next executeBindings clears the bits.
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
        // 146 and 204 are the ids this class notifies for selected and product; any other id
        // returns false so the caller knows it was not handled here.
        if (146 == variableId) {
            // The cast unboxes, so a null variable for this id throws NullPointerException.
            setSelected((boolean) variable);
        }
        else if (204 == variableId) {
            setProduct((KankanUserModel.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        // Marks bit 0x2 only, then notifies listeners of this binding and schedules the rebind
        // that applies it.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable KankanUserModel.ProductViewModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; returning true tells the
        // base class that a rebind is needed.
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
        // Copy and clear under the lock so a setter running during this pass sets fresh bits for
        // the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        boolean selectedNot = false;
        int themeHighlightColor = 0;
        int themeNormalBackgroundColor = 0;
        int selectedBackgroundColor = 0;
        java.lang.String productName = null;
        cn.galvizo.acg.data.protocol.webapi.kankan.KankanUserModel.ProductViewModel product = mProduct;
        int themeNormalTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;

        // 0xb is theme, selected or invalidate-all: the background may change, so selected picks
        // bit 0x20 (highlight) or 0x10 (normal background) to steer the theme reads below.
        if ((dirtyFlags & 0xbL) != 0) {
                if (selected) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            // 0xa is selected or invalidate-all; the inverse drives the second text view's
            // visibility.
            if ((dirtyFlags & 0xaL) != 0) {
                    // read !selected
                    selectedNot = !selected;
            }
        }
        // 0x9 is theme or invalidate-all. Reading the static holder again and re-registering slot
        // 0 keeps the observer on whichever holder object is current.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read the current theme
                    themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    Theme = themeHolder.get();
                }


                // With no theme both colors stay 0, which as an ARGB color is fully transparent.
                if (Theme != null) {
                    themeHighlightColor = Theme.highlightColor;
                    themeNormalTextColor = Theme.normalTextColor;
                }
        }
        // 0xc is product or invalidate-all; a null product leaves productName null and that null
        // is passed to setText.
        if ((dirtyFlags & 0xcL) != 0) {

                if (product != null) {
                    // read product.name
                    productName = product.name;
                }
        }
        // Reached whenever 0xb matched, because that step always sets 0x10 or 0x20; only the
        // chosen branch reads its color. Example: selected true and theme changed sets 0x20, so
        // highlightColor is read and normalBackgroundColor stays 0.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read the current theme
                    themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    Theme = themeHolder.get();
                }


                if (((dirtyFlags & 0x20L) != 0)) {

                        if (Theme != null) {
                            themeHighlightColor = Theme.highlightColor;
                        }
                }

                if (((dirtyFlags & 0x10L) != 0)) {

                        if (Theme != null) {
                            themeNormalBackgroundColor = Theme.normalBackgroundColor;
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0xbL) != 0) {
            // selected items use the highlight color as background
            selectedBackgroundColor = selected ? themeHighlightColor : themeNormalBackgroundColor;
            // The dimension is read from the root view's resources on each background rebind.
            float cornerRadius = this.mboundView0.getResources().getDimension(2131166710);
            // Only selectedBackgroundColor and cornerRadius vary here; every other argument is a
            // fixed constant.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.mboundView0, 0, null, selectedBackgroundColor, 0.0F, 2, 0.0F, 0.0F, 0.0F, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, null, null, null, null, null, null, null, null, 0);
        }
        // mboundView1 follows selected and mboundView3 follows its inverse.
        if ((dirtyFlags & 0xaL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView1, selected);
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView3, selectedNot);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both text views get the same name; they differ in the colors set below and in
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // mboundView2 takes the highlight color and mboundView3 the normal text color, both
            // from the same theme read.
            this.mboundView2.setTextColor(themeHighlightColor);
            this.mboundView3.setTextColor(themeNormalTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): selected
        flag 2 (0x4L): product
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? highlight color : normal background color (false)
        flag 5 (0x20L): selected ? highlight color : normal background color (true)
    flag mapping end*/
}
