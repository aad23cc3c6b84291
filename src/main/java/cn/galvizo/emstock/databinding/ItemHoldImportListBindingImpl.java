/*
 * Binds one row of the holding-import list. It reads the ImportItem's hold position, formats its
 * price and quantity into the two edit fields, shows the goods name and code, toggles the HK,
 * delayed and US tags from the exchange, and colours the row from the shared theme. setItem and
 * the three watched observable fields each set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask they
 * hit. The goods name, theme and goods code fields are watched under local ids 0, 1 and 2,
 * matching the cases in onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.importimage.OptionImportListAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemHoldImportListBindingImpl extends ItemHoldImportListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    /**
     * Pending-work bits: 0x1 goods name, 0x2 theme, 0x4 goods code, 0x8 item, 0x10 full refresh.
     * Bits from 0x20 upward are set only on the local copy inside executeBindings. Every read and
     * write of this field is guarded by synchronized(this).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Maps three layout ids to slots 8, 9 and 10 of the bindings array, so mapBindings can
        // place those views by id.
        viewIndexMap = new SparseIntArray();

        viewIndexMap.put(R.id.info_status_tv, 8);
        viewIndexMap.put(R.id.selected_cb, 9);
        viewIndexMap.put(R.id.select_flag_sl, 10);
    }

    public ItemHoldImportListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 views from the inflated root into an array, whose indices the private
        // constructor casts to the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap));
    }

    private ItemHoldImportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch, matching local ids 0 to
        // 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[9]
                , (CheckBox) bindings[10]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (DigitalTextView) bindings[5]
                , (AutoShrinkTextView) bindings[1]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // The tags the layout used to locate bound views are cleared once those views are mapped.
        this.numberEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.goodsCodeText.setTag(null);
        this.goodsNameText.setTag(null);
        this.delayTag.setTag(null);
        this.hkTag.setTag(null);
        this.usTag.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the row would stay empty until setItem or a
        // theme change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
            // executeBindings (0x12, 0x18, 0x19, 0x1c, 0x1d) includes it, so all views are
            // refreshed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has views to refresh.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 155 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the variable was not applied.
        if (155 == variableId) {
            setItem((OptionImportListAdapter.ImportItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OptionImportListAdapter.ImportItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x8 makes the next pass recompute everything read from the item, including the
            // name and code registrations.
            dirtyFlags |= 0x8L;
        }
        // Tells property listeners the item changed, using the same id 155 that setVariable
        // accepts.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for goods name, 1 for theme, 2
        // for goods code. Returning true marks the change as handled so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeGoodsName((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 2:
                return onChangeGoodsCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoodsName(ObservableField<java.lang.String> GoodsName, int fieldId) {
        // Only a BR._all notification, as sent when the whole field value is set, marks the name
        // dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Bit 0x2 drives only the colour and background updates under mask 0x12.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoodsCode(ObservableField<java.lang.String> GoodsCode, int fieldId) {
        // Bit 0x4 drives only goodsCodeText, under mask 0x1c.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving while views are being
        // set raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading item once keeps the whole pass on a single item, even if setItem replaces it
        // meanwhile.
        OptionImportListAdapter.ImportItem item = this.item;
        java.lang.String goodsName = null;
        java.lang.String holdItemCount = null;
        int t5ColorVar = 0;
        java.lang.String holdItemPrice = null;
        int b5ColorVar = 0;
        int t1ColorVar = 0;
        java.lang.String goodsCode = null;
        int t3ColorVar = 0;
        int c1ColorVar = 0;
        int goodsIsHkVisibility = 0;
        int goodsIsDelayVisibility = 0;
        int goodsIsUsVisibility = 0;
        // 0x1d is every bit except theme. For example, a lone goods-name change (0x1) enters here
        // but skips the price, number and tag work guarded by 0x18.
        if ((dirtyFlags & 0x1dL) != 0) {
            HoldPosition holdItem = null;
            // A null item or hold position leaves holdItem and goods null, so price and number
            // fall back to 0.0 and name and code to null.
            if (item != null) {
                // read item.holdItem
                holdItem = item.holdItem;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                double price = 0.0;
                double number = 0.0;
                if (holdItem != null) {
                    // read item.holdItem.price
                    price = holdItem.price;
                    // read item.holdItem.number
                    number = holdItem.number;
                }
                // Formatting runs even when holdItem is null, so the edits show a formatted 0.0
                // rather than keeping the previous row's values.
                holdItemPrice = DataUtils.mDecimalFormat3.format(price);
                holdItemCount = DataUtils.mDecimalFormat1_max.format(number);
            }

            Goods goods = null;
            if (holdItem != null) {
                // read item.holdItem.getGoods()
                goods = holdItem.getGoods();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<java.lang.String> goodsName1 = null;
                if (goods != null) {
                    // read item.holdItem.getGoods().goodsName
                    goodsName1 = goods.goodsName;
                }
                // Watches the current goods' name field under id 0 so its later changes reach
                // onChangeGoodsName; this reruns on each item change, so the watch follows the new
                // goods.
                updateRegistration(0, goodsName1);

                if (goodsName1 != null) {
                    // read item.holdItem.getGoods().goodsName.get()
                    goodsName = goodsName1.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // With no goods the exchange stays 0 and is still passed to the three GoodsUtil
                // checks.
                int exchange = 0;
                if (goods != null) {
                    // read item.holdItem.getGoods().getExchange()
                    exchange = goods.getExchange();
                }
                boolean goodsIsHk = GoodsUtil.isHK(exchange);
                boolean goodsIsDelay = GoodsUtil.isDelay(exchange);
                boolean goodsIsUs = GoodsUtil.isUS(exchange);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (goodsIsHk) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (goodsIsDelay) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (goodsIsUs) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // A failed check gives GONE rather than INVISIBLE, so a hidden tag takes no space
                // in the row.
                goodsIsHkVisibility = goodsIsHk ? View.VISIBLE : View.GONE;
                goodsIsDelayVisibility = goodsIsDelay ? View.VISIBLE : View.GONE;
                goodsIsUsVisibility = goodsIsUs ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<java.lang.String> goodsCode1 = null;
                if (goods != null) {
                    // read item.holdItem.getGoods().goodsCode
                    goodsCode1 = goods.goodsCode;
                }
                // Watches the goods code field under id 2, which feeds onChangeGoodsCode.
                updateRegistration(2, goodsCode1);

                if (goodsCode1 != null) {
                    // read item.holdItem.getGoods().goodsCode.get()
                    goodsCode = goodsCode1.get();
                }
            }
        }
        // 0x12 covers a theme change or a full refresh; the theme comes from the shared
        // ThemeUtil.themeHolder, not from the item.
        if ((dirtyFlags & 0x12L) != 0) {
            ObservableField<ThemeColors> themeGet = ThemeUtil.themeHolder;

            // Registered under id 1, so replacing the theme value repaints this row through
            // onChangeTheme.
            updateRegistration(1, themeGet);

            ThemeColors theme = null;
            if (themeGet != null) {
                // read Theme.get()
                theme = themeGet.get();
            }

            // A null theme leaves all five colours at 0.
            if (theme != null) {
                // read Theme.get().b5Color
                b5ColorVar = theme.b5Color;
                // read Theme.get().t1Color
                t1ColorVar = theme.t1Color;
                // read Theme.get().t3Color
                t3ColorVar = theme.t3Color;
                // read Theme.get().t5Color
                t5ColorVar = theme.t5Color;
                // read Theme.get().c1Color
                c1ColorVar = theme.c1Color;
            }
        }
        // Item-derived values are applied only when the item changed or on a full refresh, so a
        // theme change alone does not rewrite the edit texts.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.numberEdit, holdItemCount);
            TextViewBindingAdapter.setText(this.priceEdit, holdItemPrice);
            this.delayTag.setVisibility(goodsIsDelayVisibility);
            this.hkTag.setVisibility(goodsIsHkVisibility);
            this.usTag.setVisibility(goodsIsUsVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.numberEdit.setTextColor(t1ColorVar);
            // The number edit's background is rebuilt from the theme's b5Color on each theme pass;
            // that colour is the only argument here that varies between passes.
            Drawables.setViewBackground(this.numberEdit, 0, null, b5ColorVar, 0.0F, 2, 0.0F, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);

            // The price edit's text uses c1Color rather than the number edit's t1Color, over the
            // same b5Color background.
            this.priceEdit.setTextColor(c1ColorVar);
            Drawables.setViewBackground(this.priceEdit, 0, null, b5ColorVar, 0.0F, 2, 0.0F, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);


            this.goodsCodeText.setTextColor(t3ColorVar);
            this.goodsNameText.setTextColor(t1ColorVar);
            // All three market tags share t5Color.
            this.delayTag.setTextColor(t5ColorVar);
            this.hkTag.setTextColor(t5ColorVar);
            this.usTag.setTextColor(t5ColorVar);
        }
        // Goods code and name are written under separate masks, so a change to one observable
        // field updates only its own text view.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.goodsCodeText, goodsCode);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.goodsNameText, goodsName);
        }
    }
}
