/*
 * Binds an import-list row showing a goods code, a goods name and three exchange tag labels
 * (delay, HK, US), coloured from ThemeUtil.currentTheme. listItem is the only variable. The theme
 * and the goods' goodsCode and goodsName observables are watched in local slots 0, 1 and 2, and
 * each change sets one bit in mDirtyFlags. executeBindings takes those bits and refreshes only the
 * views whose mask they hit, while bit 0x10 forces every block. The checkbox and value layout are
 * located by id and passed to the superclass but not bound here.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.option.importimage.OptionImportListAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemOptionImportListBindingImpl extends ItemOptionImportListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 and 7 are filled by id. Slot 0 is the root LinearLayout, and slots 1 to 5 are
        // the text views.
        sViewsWithIds.put(R.id.layout_value, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemOptionImportListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemOptionImportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 theme, 1 goodsCode, 2 goodsName, matching the
        // updateRegistration calls below.
        super(bindingComponent, root, 3
                , (CheckBox) bindings[7]
                , (DigitalTextView) bindings[5]
                , (AutoShrinkTextView) bindings[1]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.codeText.setTag(null);
        this.delayText.setTag(null);
        this.hkText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x10. Every mask in executeBindings
        // includes that bit, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Only id 155 is accepted, the same id setListItem notifies; any other id returns false.
        if (155 == variableId) {
            setListItem((OptionImportListAdapter.ImportItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListItem(@Nullable OptionImportListAdapter.ImportItem ListItem) {
        this.listItem = ListItem;
        synchronized (this) {
            // Bit 0x8 re-reads the code, name and exchange from the new item and moves slots 1 and
            // 2 to its goods fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map back to the observables registered in executeBindings; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeListItemGoodsGoodsCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeListItemGoodsGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListItemGoodsGoodsCode(ObservableField<String> ListItemGoodsGoodsCode, int fieldId) {
        // A whole-value change of goodsCode marks bit 0x2, which on the next pass refreshes only
        // codeText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListItemGoodsGoodsName(ObservableField<String> ListItemGoodsGoodsName, int fieldId) {
        // Bit 0x4 refreshes only nameText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so changes that arrive
            // mid-pass are kept for the next one.
            mDirtyFlags = 0;
        }
        // listItem
        OptionImportListAdapter.ImportItem listItem = this.listItem;
        // theme.t1Color
        int themeT1Color = 0;
        // theme.t3Color
        int themeT3Color = 0;
        // theme.t5Color
        int themeT5Color = 0;
        // listItem.goods.goodsCode
        String listItemGoodsGoodsCode = null;
        // listItem.goods.goodsName
        String listItemGoodsGoodsName = null;
        int delayVisibility = 0;
        int hkVisibility = 0;
        int usVisibility = 0;

        // Mask 0x11 means the theme changed or a full pass is due. With no theme, the colours stay
        // 0, which is transparent.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            updateRegistration(0, theme);
            // read theme
            ThemeColors theme_ = (theme != null) ? theme.get() : null;
            if (theme_ != null) {
                themeT1Color = theme_.t1Color;
                themeT3Color = theme_.t3Color;
                themeT5Color = theme_.t5Color;
            }
        }

        // Mask 0x1e covers code, name, listItem and the full pass. listItem.goods is read once and
        // shared by the three inner blocks.
        if ((dirtyFlags & 0x1eL) != 0) {
            // listItem.goods
            Goods listItemGoods = null;
            if (listItem != null) {
                listItemGoods = listItem.goods;
            }

            // Mask 0x1a means goodsCode changed, listItem was replaced, or a full pass is due.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsCode = null;
                if (listItemGoods != null) {
                    goodsCode = listItemGoods.goodsCode;
                }
                // Re-registering follows the current goods. With no listItem or goods, null is
                // passed, so the old code is no longer watched and codeText is set to null.
                updateRegistration(1, goodsCode);
                if (goodsCode != null) {
                    listItemGoodsGoodsCode = goodsCode.get();
                }
            }

            // Mask 0x1c is the same rule for goodsName and nameText.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsName = null;
                if (listItemGoods != null) {
                    goodsName = listItemGoods.goodsName;
                }
                updateRegistration(2, goodsName);
                if (goodsName != null) {
                    listItemGoodsGoodsName = goodsName.get();
                }
            }

            // exchange comes from a plain getter, not an observable, so the three tags are
            // recomputed only when listItem is set again or on a full pass. With no goods, 0 is
            // passed to the GoodsUtil checks.
            if ((dirtyFlags & 0x18L) != 0) {
                // listItem.goods.exchange
                int listItemGoodsExchange = 0;
                if (listItemGoods != null) {
                    listItemGoodsExchange = listItemGoods.getExchange();
                }

                boolean listItemGoodsExchangeDelay = GoodsUtil.isDelay(listItemGoodsExchange);
                boolean listItemGoodsExchangeHk = GoodsUtil.isHK(listItemGoodsExchange);
                boolean listItemGoodsExchangeUs = GoodsUtil.isUS(listItemGoodsExchange);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (listItemGoodsExchangeDelay) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (listItemGoodsExchangeHk) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (listItemGoodsExchangeUs) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // The three tests are independent, so any mix of tags may show. For example, if
                // only isHK is true, hkText is VISIBLE and the other two are GONE.
                delayVisibility = listItemGoodsExchangeDelay ? View.VISIBLE : View.GONE;
                hkVisibility = listItemGoodsExchangeHk ? View.VISIBLE : View.GONE;
                usVisibility = listItemGoodsExchangeUs ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives null when goods or goodsCode is missing.
            TextViewBindingAdapter.setText(this.codeText, listItemGoodsGoodsCode);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The code text uses t3, the name uses t1, and all three exchange tags use t5.
            this.codeText.setTextColor(themeT3Color);
            this.nameText.setTextColor(themeT1Color);
            this.delayText.setTextColor(themeT5Color);
            this.hkText.setTextColor(themeT5Color);
            this.usText.setTextColor(themeT5Color);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, listItemGoodsGoodsName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Bound only under mask 0x18, so visibility keeps its last value across passes caused
            // only by theme or text changes.
            this.delayText.setVisibility(delayVisibility);
            this.hkText.setVisibility(hkVisibility);
            this.usText.setVisibility(usVisibility);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): listItem.goods.goodsCode
        flag 2 (0x4L): listItem.goods.goodsName
        flag 3 (0x8L): listItem
        flag 4 (0x10L): null
        flag 5 (0x20L): isHK(listItem.goods.exchange) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isHK(listItem.goods.exchange) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isDelay(listItem.goods.exchange) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isDelay(listItem.goods.exchange) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): isUS(listItem.goods.exchange) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isUS(listItem.goods.exchange) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
