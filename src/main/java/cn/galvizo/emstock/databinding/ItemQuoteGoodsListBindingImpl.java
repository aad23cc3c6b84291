/*
 * Shows a Goods entry's name in a TextView and colors that text by positive: a fixed color
 * resource when positive is true, the theme's T1Color otherwise. It switches one View between
 * visible and invisible by hidden, and paints two Views with the theme's L2Color. Two observables
 * are tracked: slot 0 is ThemeUtil.themeHolder and slot 1 is goods.goodsName, and each raises its
 * own dirty bit through onFieldChange. Setters and observers only raise bits and request a rebind.
 * executeBindings consumes all bits in one snapshot and applies only the affected views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteGoodsListBindingImpl extends ItemQuoteGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;

    public ItemQuoteGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 bound views, indices 0 to 3. No view is mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuoteGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the theme holder and 1 for the current goods' name
        // field.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x20, which appears in every mask (0x21, 0x25, 0x2a, 0x30). The
        // first pass therefore reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Id 143 sets positive, id 71 sets goods and id 126 sets hidden. Other ids return false. A
        // null value for either boolean id fails when the cast unboxes it.
        if (143 == variableId) {
            setPositive((boolean) variable);
        }
        else if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else if (126 == variableId) {
            setHidden((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHidden(boolean Hidden) {
        this.hidden = Hidden;
        synchronized(this) {
            // Bit 0x10 is covered only by mask 0x30, so changing hidden updates only mboundView2's
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setGoods(@Nullable Goods Goods) {
        this.goods = Goods;
        synchronized(this) {
            // Bit 0x8 triggers mask 0x2a. That branch re-reads goodsName and moves slot 1's
            // registration to the new goods' field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setPositive(boolean Positive) {
        this.positive = Positive;
        synchronized(this) {
            // Bit 0x4 triggers mask 0x25, so a change to positive recomputes and reapplies the
            // text color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean positive = this.positive;
        Goods goods = this.goods;
        boolean hidden = this.hidden;
        int textColor = 0;
        ThemeColors themeColors;
        int lineColor;

        // The line color is refreshed on a theme change or a full invalidate. Otherwise lineColor
        // stays 0, but it is also not applied.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                    // read ThemeUtil.themeHolder.L2Color
                lineColor = themeColors.L2Color;
            } else {
                lineColor = 0;
            }
        } else {
            themeColors = null;
            lineColor = 0;
        }
        // Bits 0x200 and 0x100 record which side of the positive choice is needed. The theme's
        // T1Color is then read further down only when positive is false.
        if ((dirtyFlags & 0x25L) != 0) {
            if (positive) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        java.lang.String goodsName;
        // A null goods leaves the name field null. The text is then set to null, and slot 1 is
        // updated with null.
        if ((dirtyFlags & 0x2aL) != 0) {
            ObservableField<java.lang.String> goodsNameField;
            if (goods != null) {
                    // read goods.goodsName
                goodsNameField = goods.goodsName;
            } else {
                goodsNameField = null;
            }
            updateRegistration(1, goodsNameField);
            if (goodsNameField != null) {
                goodsName = goodsNameField.get();
            } else {
                goodsName = null;
            }
        } else {
            goodsName = null;
        }
        // Example: hidden true gives 0x4 (View.INVISIBLE) and hidden false gives 0x0
        // (View.VISIBLE). The 0x80 and 0x40 bits only record which branch was taken.
        long hiddenFlags = dirtyFlags & 0x30L;
        int visibility;
        if (hiddenFlags != 0) {
                if (hiddenFlags != 0) {
                    if(hidden) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // hidden ? View.INVISIBLE : View.VISIBLE
                if(hidden) {
                    visibility = 0x4;
                }
                else {
                    visibility = 0x0;
                }
        } else {
            visibility = 0;
        }
        int themeTextColor;
        // themeColors may already hold the value read in the line-color block. If that block was
        // skipped it is null here and is read again from the holder.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if (themeColors != null) {
                // read ThemeUtil.themeHolder.T1Color
                themeTextColor = themeColors.T1Color;
            } else {
                themeTextColor = 0;
            }
        } else {
            themeTextColor = 0;
        }
        long positiveFlags = dirtyFlags & 0x25L;
        if (positiveFlags != 0) {
            // Example: with positive true the text gets the resource color whatever the theme is.
            // With positive false and no theme loaded it gets 0.
            textColor = positive ? getColorFromResource(mboundView1, 2131100060) : themeTextColor;
        }
        // batch finished
        if (positiveFlags != 0) {
            this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, goodsName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both views get the same L2Color background, so they always change together.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(lineColor));
        }
    }
    private boolean observeGoodsName(ObservableField<java.lang.String> GoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Only the catch-all change id marks the name dirty. A specific property id
                    // returns false.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean observeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the observer: 1 for the goods name, 0 for the theme. Any other
        // slot reports no change.
        switch (localFieldId) {
            case 1 :
                return observeGoodsName((ObservableField<java.lang.String>) object, fieldId);
            case 0 :
                return observeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): goods.goodsName
        flag 2 (0x4L): positive
        flag 3 (0x8L): goods
        flag 4 (0x10L): hidden
        flag 5 (0x20L): null
        flag 6 (0x40L): hidden ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): hidden ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): positive ? color : ThemeUtil.themeHolder.T1Color
        flag 9 (0x200L): positive ? color : ThemeUtil.themeHolder.T1Color
    flag mapping end*/
}
