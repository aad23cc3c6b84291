/*
 * Binds a GoodsListItem and the app-wide theme onto a sector stock row made of a goods code text,
 * a goods name text and a FixedHeaderItemView that renders the item's cells. It watches three
 * observables in local slots 0 to 2: the theme, the goods' code field and the goods' name field.
 * Each of these, and each new item, sets its own bit in mDirtyFlags. executeBindings snapshots the
 * bits and reads only the inputs whose bit is set. It recolors the name text by whether
 * OptionGoodsManager.SINGLETON_INSTANCE contains the goods id.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemSectorStockBindingImpl extends ItemSectorStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only list_header is found by id, into slot 4, and the constructor hands that view to the
        // base class as container. Slots 0 to 3 are found from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_header, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSectorStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 the root LinearLayout, 1 the view stored as codeText, 2 the view
        // stored as valueText, 3 the header view and 4 the list_header view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemSectorStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three observables registered in executeBindings: theme
        // in slot 0, goods code in slot 1 and goods name in slot 2.
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            , (FixedHeaderItemView) bindings[3]
            );
        this.valueText.setTag(null);
        this.codeText.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-invalidation bit. Every mask in executeBindings includes
                // it, so this single bit rebinds every view.
                mDirtyFlags = 0x10L;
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
        // Only variable id 221, the id that setItem notifies, is accepted; any other id returns
        // false.
        if (221 == variableId) {
            setItem((GoodsListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable GoodsListItem Item) {
        this.mModel = Item;
        synchronized(this) {
            // Bit 0x8 marks a new item. The code and name fields hang off the item's goods, so
            // masks 0x1a and 0x1c include this bit and both fields are read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for a whole-object change (BR._all): 0x1 for the theme, 0x2
     * for the code and 0x4 for the name.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsCode(ObservableField<String> GoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(ObservableField<String> GoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while this pass runs start
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem Item = mModel;
        int nameTextColor = 0;
        ThemeColors theme = null;
        int t1Color = 0;
        int t3Color = 0;
        boolean inOptionList = false;
        String modelGoodsCode = null;
        String modelGoodsName = null;

        // A theme or full pass reads t1Color and t3Color; a null theme leaves both at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                t1Color = theme.t1Color;
                t3Color = theme.t3Color;
            }
        }

        // Mask 0x1f matches any input bit. The goods is taken from the item here, and a null item
        // leaves it null.
        if ((dirtyFlags & 0x1fL) != 0) {
            Goods goods = null;
            if (Item != null) {
                goods = Item.getGoods();
            }
            // Option membership is rechecked on theme, item or full passes, and a null goods is
            // looked up as goods id 0. The result also sets bit 0x40 (in the list) or 0x20 (not in
            // the list) in the local copy.
            long optionDirty = dirtyFlags & 0x19L;
            if (optionDirty != 0) {
                int goodsId = goods != null ? goods.getGoodsId() : 0;
                inOptionList = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                if (optionDirty != 0) {
                    if (inOptionList) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsCodeField = null;
                if (goods != null) {
                    goodsCodeField = goods.goodsCode;
                }
                // Registering slot 1 with the current goods' code field makes later code changes
                // set bit 0x2. A null goods registers null and leaves the code text null.
                updateRegistration(1, goodsCodeField);
                if (goodsCodeField != null) {
                    modelGoodsCode = goodsCodeField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsNameField = null;
                if (goods != null) {
                    goodsNameField = goods.goodsName;
                }
                // Slot 2 works the same way for the name field and bit 0x4.
                updateRegistration(2, goodsNameField);
                if (goodsNameField != null) {
                    modelGoodsName = goodsNameField.get();
                }
            }
        }

        // the default text color is still needed for goods outside the option list
        if ((dirtyFlags & 0x20L) != 0) {
            // This branch runs for goods outside the option list even when the theme bit is clear.
            // That fills t1Color before nameTextColor uses it.
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                t1Color = theme.t1Color;
            }
        }

        long optionDirty = dirtyFlags & 0x19L;
        if (optionDirty != 0) {
            // Goods in the option list take a fixed color resource read through codeText. All
            // other goods take the theme's t1Color, which is 0 when there is no theme.
            nameTextColor = inOptionList ? getColorFromResource(this.codeText, 2131100480) : t1Color;
        }
        if((dirtyFlags & 0x1aL) != 0) {
            // Despite the field names, valueText shows the goods code and codeText below shows the
            // goods name.
            TextViewBindingAdapter.setText(this.valueText, modelGoodsCode);
        }
        if((dirtyFlags & 0x11L) != 0) {
            this.valueText.setTextColor(t3Color);
            // The header's default cell color follows the theme's t1Color, while the code text
            // uses t3Color.
            this.header.setCellDefaultTextColor(t1Color);
        }
        if((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.codeText, modelGoodsName);
        }
        if (optionDirty != 0) {
            this.codeText.setTextColor(nameTextColor);
        }
        // Cells are rebuilt only for a new item or a full pass; a theme change alone does not call
        // bindCellContent.
        if((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.bindCellContent(this.header, Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
