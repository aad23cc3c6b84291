/*
 * Fills the empty-row layout from a string, a compact flag and the shared theme. Setters and the
 * theme listener set bits in mDirtyFlags (0x1 theme, 0x2 compact, 0x4 text, 0x8 full refresh) and
 * request a rebind. executeBindings then takes the bits and updates only the matching views.
 * secondText shows the text in t2Color, while firstText and thirdText take t1Color. compact picks
 * one of two dimension resources for all three sizes.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemBsMultiLevEmptyBindingImpl extends ItemBsMultiLevEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Replaced by 0x8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBsMultiLevEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root layout; in the super call, indexes 1, 2 and 3 become secondText,
        // thirdText and firstText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBsMultiLevEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (cn.galvizo.acg.widget.DigitalTextView) bindings[3], (cn.galvizo.acg.widget.DigitalTextView) bindings[1], (cn.galvizo.acg.widget.DigitalTextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in each of the masks 0x9, 0xa and 0xc, so a full refresh touches every
            // view.
            mDirtyFlags = 0x8L;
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
        // Ids 270 and 139 match the ids the setters pass to notifyPropertyChanged. A null passed
        // for compact throws on unboxing.
        if (270 == variableId) {
            setText((java.lang.String) variable);
        } else if (139 == variableId) {
            setCompact((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public void setCompact(boolean Compact) {
        this.compact = Compact;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-field change of the theme sets bit 0x1; any other id returns false.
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
        // The snapshot is taken and cleared under the lock, so updates made during binding
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean compact = this.compact;
        int quoteTint2 = 0;
        java.lang.String text = this.text;
        int quoteTint = 0;
        float changeViewGetResourcesGetDimen = 0f;
        float changeViewGetResourcesGetDimen1 = 0f;
        float priceViewGetResourcesGetDimen = 0f;
        cn.galvizo.acg.helper.theme.ThemeColors theme = (cn.galvizo.acg.helper.theme.ThemeColors) null;

        // Re-registers slot 0 on each theme or full-refresh pass.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);

                if (themeField != null) {

                    theme = themeField.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(compact) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(compact) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: setCompact(true) sets 0x2, which matches 0xa but not 0x9 or 0xc. Only the three
        // sizes change, all read from the compact dimension.
        if ((dirtyFlags & 0xaL) != 0) {
            if(compact) {
                changeViewGetResourcesGetDimen = firstText.getResources().getDimension(2131167631);
                changeViewGetResourcesGetDimen1 = secondText.getResources().getDimension(2131167631);
                priceViewGetResourcesGetDimen = thirdText.getResources().getDimension(2131167631);
            }
            else {
                changeViewGetResourcesGetDimen = firstText.getResources().getDimension(2131167633);
                changeViewGetResourcesGetDimen1 = secondText.getResources().getDimension(2131167633);
                priceViewGetResourcesGetDimen = thirdText.getResources().getDimension(2131167633);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null theme both tints stay 0, a transparent color.
                if (theme != null) {

                    if (theme != null) {
                        // read theme.t2Color
                        quoteTint2 = theme.t2Color;
                    }
                    if (theme != null) {
                        // read theme.t1Color
                        quoteTint = theme.t1Color;
                    }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                this.firstText.setTextColor(quoteTint);
                this.secondText.setTextColor(quoteTint2);
                this.thirdText.setTextColor(quoteTint);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                TextViewBindingAdapter.setTextSize(this.firstText, changeViewGetResourcesGetDimen);
                TextViewBindingAdapter.setTextSize(this.secondText, changeViewGetResourcesGetDimen1);
                TextViewBindingAdapter.setTextSize(this.thirdText, priceViewGetResourcesGetDimen);
        }
        // On bit 0x4 or a full refresh the text goes only to secondText, and null is passed
        // through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.secondText, text);
        }
    }
}
