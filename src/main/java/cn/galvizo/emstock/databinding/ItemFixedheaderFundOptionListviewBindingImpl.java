/*
 * Binds a fund row from five variables and three observable fields. Each setter stores its value,
 * sets one bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits, recomputes only the affected values and applies them. The bits are 0x1 goods code, 0x2
 * theme, 0x4 goods name, 0x8 listItem, 0x10 expanded, 0x20 cellIndex, 0x40 goods, 0x80 fundItem
 * and 0x100 full invalidation. The code, theme and name fields occupy updateRegistration slots 0,
 * 1 and 2, and their changes come back through onFieldChange.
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

import app.account.api.FundHelper;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFixedheaderFundOptionListviewBindingImpl extends ItemFixedheaderFundOptionListviewBinding {

    // Included layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    // SparseArray
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    // Variable Flags
    private long dirtyFlags = -1L;

    static {
        // Maps one view id to slot 5 of the bindings array, the slot the constructor casts to
        // rowLayout. That view keeps its tag, since only the other five views are reset below.
        sViewsWithIds.put(2131297856, 5);
    }

    public ItemFixedheaderFundOptionListviewBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // The 6 sizes the array for indices 0 to 5, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFixedheaderFundOptionListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 goods code, 1 theme, 2 goods name. Array
        // order is fixed: 0 root, 1 name, 2 code, 3 fund type, 4 fixed header, 5 row layout.
        super(bindingComponent, root, 3
                , (DigitalTextView) bindings[2] // 代码
                , (AutoShrinkTextView) bindings[1] // 名称
                , (LinearLayout) bindings[5]
                , (FixedHeaderItemView) bindings[4]
                , (TextView) bindings[3] // 标签
        );
        this.codeView.setTag(null);
        this.nameView.setTag(null);
        this.fixedHeaderView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fundTypeView.setTag(null); // 标签
        setRootTag(root);
        // The first pass runs every block with the variables at their defaults: null list item,
        // goods and fund item, expanded false and cellIndex 0. setCellFixedWidth therefore gets 0
        // unless cellIndex is set before that pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. The expanded and
        // cellIndex branches unbox, so a null value for them throws NullPointerException, and a
        // wrong type fails the cast.
        boolean variableSet = true;
        if (221 == variableId) {
            setListItem((GoodsListItem) variable);
        } else if (83 == variableId) {
            setExpanded((boolean) variable);
        } else if (63 == variableId) {
            setCellIndex((int) variable);
        } else if (71 == variableId) {
            setGoods((Goods) variable);
        } else if (67 == variableId) {
            setFundItem((FundListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListItem(@Nullable GoodsListItem listItem) {
        this.mListItem = listItem;
        synchronized (this) {
            // Bit 0x8 lies only in mask 0x108, so a new list item rebuilds the cell content and
            // nothing else.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            // Bit 0x10 lies only in mask 0x110, which controls the fund type label's visibility.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setCellIndex(int cellIndex) {
        this.mCellIndex = cellIndex;
        synchronized (this) {
            // Bit 0x20 lies only in mask 0x120, which sets the fixed cell width.
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setGoods(@Nullable Goods goods) {
        this.mGoods = goods;
        synchronized (this) {
            // Bit 0x40 is in 0x145, 0x141 and 0x144, so a new Goods re-reads and re-registers both
            // its code and its name field.
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setFundItem(@Nullable FundListItem fundItem) {
        this.mFundItem = fundItem;
        synchronized (this) {
            // Bit 0x80 lies only in mask 0x180, which covers the label's colour, text and
            // background.
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int type, Object object, int fieldId) {
        // Slot n sets bit 1<<n here: slot 0 is code, slot 1 theme, slot 2 name.
        switch (type) {
            case 0:
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 2:
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onGoodsCodeChanged(ObservableField<String> object, int fieldId) {
        // Only whole-field changes (BR._all) count; any other fieldId returns false and requests
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsNameChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so bits set while this pass runs survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GoodsListItem listItem = mListItem;
        boolean expanded = mExpanded;
        int cellIndex = mCellIndex;
        Goods goods = mGoods;
        // The fund item is held through its FundItemSimple type; only fundType is read from it
        // below.
        FundItemSimple fundItem = mFundItem; // FundListItem

        // 定义变量
        boolean inverseExpanded = false;
        int t1Color = 0;
        int t3Color = 0;
        String goodsCodeGet = null;
        String goodsNameGet = null;
        int fundTypeColor = 0;
        String fundTypeName = null;
        ObservableField<String> goodsCode = null;
        ObservableField<String> goodsName = null;
        ObservableField<ThemeColors> themeField = null;
        ThemeColors theme = null;

        // The theme colours are read only on a theme change or full invalidation, because no
        // colour in this row depends on goods.
        if ((dirtyFlags & 0x102L) != 0) {
            themeField = ThemeUtil.theme;
            updateRegistration(1, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                t1Color = theme.t1Color;
                t3Color = theme.t3Color;
            }
        }

        if ((dirtyFlags & 0x110L) != 0) {
            // Example: setExpanded(true) gives 0x10, inverseExpanded becomes false, and that false
            // reaches bindGoneUnless at the end.
            inverseExpanded = !expanded;
        }

        // The outer mask 0x145 is the union of the code mask 0x141 and the name mask 0x144. A
        // code-only change (0x1) therefore skips the name block.
        if ((dirtyFlags & 0x145L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                if (goods != null) {
                    goodsCode = goods.goodsCode;
                }
                // Slot 0 follows the code field of the current goods. With goods null, null is
                // registered and codeView gets null text.
                updateRegistration(0, goodsCode);
                if (goodsCode != null) {
                    goodsCodeGet = goodsCode.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (goods != null) {
                    goodsName = goods.goodsName;
                }
                updateRegistration(2, goodsName);
                if (goodsName != null) {
                    goodsNameGet = goodsName.get();
                }
            }
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // A null fundItem falls back to type 0, which is still passed to FundHelper for both
            // colour and name.
            int fundtype = fundItem != null ? fundItem.fundType : 0;
            fundTypeColor = FundHelper.getFundTypeColor(fundtype);
            fundTypeName = FundHelper.getFundTypeName(fundtype);
        }

        // 变量动态赋值
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.codeView, goodsCodeGet);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // api target 1
            this.codeView.setTextColor(t3Color);
            this.nameView.setTextColor(t1Color);
            // The fixed header takes t1Color as its default cell text colour, so its cells follow
            // the theme just as the name does.
            this.fixedHeaderView.setCellDefaultTextColor(t1Color);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, goodsNameGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // cellIndex is the adapter's cell width (FundOptionAdapter hands getScrollPosition), set
            // before the cells are made at it
            fixedHeaderView.setCellFixedWidth(cellIndex);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // listItem is passed through unchanged, null included, whenever the list item changes
            // or on full invalidation.
            BindingAdapters.bindCellContent(fixedHeaderView, listItem);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1
            this.fundTypeView.setTextColor(fundTypeColor);
            TextViewBindingAdapter.setText(this.fundTypeView, fundTypeName);
            // 以基金类型颜色描边的圆角背景
            float dimension = this.fundTypeView.getResources().getDimension(2131166987);
            Drawables.setViewBackground(this.fundTypeView, 0, null, fundTypeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 1
            BindingAdapters.bindGoneUnless(this.fundTypeView, inverseExpanded);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the bits, including right after any setter.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 is enough, because every mask tested in executeBindings contains it.
            dirtyFlags = 0x100;
        }
        requestRebind();
    }

}
