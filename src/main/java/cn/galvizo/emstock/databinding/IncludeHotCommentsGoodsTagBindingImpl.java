/*
 * Binds a Goods to one TextView tag. The tag is visible only while a Goods is set, its text
 * follows the Goods' observable goodsName, and its text color and background come from the shared
 * ThemeUtil.theme. setGoods and the two observable callbacks mark bits in mDirtyFlags and request
 * a rebind; executeBindings then applies just the changed parts.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Dirty bits: 0x1 theme changed, 0x2 goodsName changed, 0x4 goods set, 0x8 full invalidation.
 */
public class IncludeHotCommentsGoodsTagBindingImpl extends IncludeHotCommentsGoodsTagBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public IncludeHotCommentsGoodsTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeHotCommentsGoodsTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local ids are reserved: 0 for the theme and 1 for the goods' name field.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in the masks 0x9, 0xc and 0xe, so the first pass sets color,
                // background, visibility and text.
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
        // Only id 71 is accepted and routed to setGoods; other ids return false.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x4 makes executeBindings redo visibility and read the name field of the new
            // Goods.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the theme and id 1 is the current goods' name field.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> goodsName, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int goodsVisibility = 0;
        int goodsTagBackground = 0;
        java.lang.String goodsName = null;
        Goods goods = this.mGoods;
        int c5Color = 0;
        ThemeColors theme = null;
        ObservableField<ThemeColors> themeField = null;
        ObservableField<String> goodsNameField = null;

        // 0x9 is a theme change or full invalidation; only then are the tag colors fetched.
        if ((dirtyFlags & 0x9L) != 0) {
                themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }

                if (theme != null) {
                    // read theme.goodsTagBackground
                    goodsTagBackground = theme.goodsTagBackground;
                    // read theme.c5Color
                    c5Color = theme.c5Color;
                }
        }
        // 0xe is a name change, a new Goods, or full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

                // Visibility depends only on whether goods is null, so it is recomputed when goods
                // is set or everything is invalid. For example, setGoods(null) gives GONE.
                if((dirtyFlags & 0xcL) != 0) {
                    if(goods != null) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }

                    // read (goods != null) ? View.VISIBLE : View.GONE
                    goodsVisibility = ((goods != null) ? android.view.View.VISIBLE : android.view.View.GONE);
                }

                // The name field is registered under id 1 here, so a later set on it calls
                // onGoodsNameChanged. With null goods, the text becomes null.
                if (goods != null) {
                    // read goods.goodsName
                    goodsNameField = goods.goodsName;
                }
                updateRegistration(1, goodsNameField);
                if (goodsNameField != null) {
                    goodsName = goodsNameField.get();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setTextColor(c5Color);
            this.mboundView0.setBackgroundResource(goodsTagBackground);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setVisibility(goodsVisibility);
        }
        // A name change alone (dirty 0x2) rewrites only the text, leaving the color, background
        // and visibility untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, goodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
