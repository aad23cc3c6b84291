/*
 * Binds one list row from a Goods item and a selected flag to eleven views, colored from
 * ThemeUtil.themeHolder. It tracks three observables as local fields: the goods' goodsCode in slot
 * 0, the theme in slot 1 and the goods' goodsName in slot 2. A change to the code or the name
 * alone therefore refreshes just that one text. Setters and observers OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots those bits, adds branch bits from selected, and
 * updates each group of views only under its own mask; selected also picks which status string and
 * which price are shown.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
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

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

public class ItemFinancialHgListBindingImpl extends ItemFinancialHgListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DigitalTextView valueText;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final DigitalTextView nameText;
    @NonNull
    private final DigitalTextView codeText;
    @NonNull
    private final TextView descText;
    @NonNull
    private final DigitalTextView yearText;
    @NonNull
    private final DigitalTextView priceText;
    @NonNull
    private final DigitalTextView fundsDateText;
    @NonNull
    private final TextView subLabelText;
    @NonNull
    private final TextView statusText;
    // dirty flags: 0x1 goods code, 0x2 theme, 0x4 goods name, 0x8 selected, 0x10 goods, 0x20 rebind all,
    // 0x40/0x80 status text branch, 0x100/0x200 price branch
    private long mDirtyFlags = -1L;

    public ItemFinancialHgListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots for eleven tagged views; the label text sits in slot 10, after the status
        // text in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemFinancialHgListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: goodsCode, theme and goodsName, in that slot order.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (DigitalTextView) bindings[1];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[10];
        this.labelText.setTag(null);
        this.nameText = (DigitalTextView) bindings[2];
        this.nameText.setTag(null);
        this.codeText = (DigitalTextView) bindings[3];
        this.codeText.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        this.yearText = (DigitalTextView) bindings[5];
        this.yearText.setTag(null);
        this.priceText = (DigitalTextView) bindings[6];
        this.priceText.setTag(null);
        this.fundsDateText = (DigitalTextView) bindings[7];
        this.fundsDateText.setTag(null);
        this.subLabelText = (TextView) bindings[8];
        this.subLabelText.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.statusText.setTag(null);
        setRootTag(root);
        // Only 0x20 is left set, and it lies inside every mask below, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Ids 148 and 71 route to setSelected and setGoods; passing null for 148 throws
        // NullPointerException when the Boolean is unboxed, and any other id returns false.
        if (148 == variableId) {
            setSelected((Boolean) variable);
        } else if (71 == variableId) {
            setGoods((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x8 refreshes only the status and price texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        this.goods = Goods;
        synchronized (this) {
            // Bit 0x10 refreshes every goods-derived text and re-registers the code and name
            // observables against the new item.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; returning true lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 2:
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onGoodsCodeChanged(ObservableField<String> goodsCode, int fieldId) {
        // ObservableField reports set() with BR._all, so only that id marks the code dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeColorsObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChanged(ObservableField<String> goodsName, int fieldId) {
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
        long dirtyFlags;
        // Snapshot and clear under the setters' lock, so a change during this pass sets fresh bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean selected = this.selected;
        Goods goods = this.goods;
        ThemeColors theme = null;
        // The theme is read only under mask 0x22 (theme or everything). Otherwise theme stays
        // null, and the zero colors that follow are never applied because the color block uses the
        // same mask.
        if ((dirtyFlags & 0x22L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Re-registering keeps slot 1 bound to whatever field ThemeUtil.themeHolder currently
            // holds.
            updateRegistration(1, themeHolder);
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
        }
        int backgroundRes;
        int primaryTextColor;
        int secondaryTextColor;
        int tertiaryTextColor;
        if (theme != null) {
            backgroundRes = theme.listItemBackground;
            primaryTextColor = theme.textColorPrimary;
            secondaryTextColor = theme.textColorSecondary;
            tertiaryTextColor = theme.textColorTertiary;
        } else {
            tertiaryTextColor = 0;
            backgroundRes = 0;
            primaryTextColor = 0;
            secondaryTextColor = 0;
        }
        String statusString;
        // Mask 0x38 covers selected, goods and rebind-all. Inside it, 0x80 or 0x40 is added for
        // the status branch only when selected or everything changed, and 0x200 or 0x100 for the
        // price branch; these bits live only in this local copy.
        if ((dirtyFlags & 0x38L) != 0L) {
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= selected ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: setSelected(true) alone gives 0x8, and 0x8 & 0x28 is nonzero, so
            // hg_income_sh is loaded, while false loads hg_income_sz. A goods-only change (0x10)
            // skips this and leaves the status text as it was.
            if ((dirtyFlags & 0x28L) != 0L) {
                if (selected) {
                    statusString = this.statusText.getResources().getString(R.string.hg_income_sh);
                } else {
                    statusString = this.statusText.getResources().getString(R.string.hg_income_sz);
                }
            } else {
                statusString = null;
            }
        } else {
            statusString = null;
        }
        String fundsDateValue;
        String yearValue;
        String codeValue;
        String descValue;
        String nameValue;
        String valueString;
        // Mask 0x35 groups the goods-derived texts: code under 0x31, the DataUtils fields under
        // 0x30 and name under 0x34.
        if ((dirtyFlags & 0x35L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> goodsCode;
                if (goods != null) {
                    goodsCode = goods.goodsCode;
                } else {
                    goodsCode = null;
                }
                // Pointing slot 0 at the new item's goodsCode drops the listener on the previous
                // item's field, so only the bound item's code triggers updates; a null goods
                // clears the registration.
                updateRegistration(0, goodsCode);
                if (goodsCode != null) {
                    codeValue = goodsCode.get();
                } else {
                    codeValue = null;
                }
            } else {
                codeValue = null;
            }
            // These are recomputed only when goods or everything changed, not when only the code
            // or name observable fires. A null goods passes null both to each DataUtils call and
            // as the argument filled into the hg_repo_days format string.
            if ((dirtyFlags & 0x30L) != 0L) {
                String goodsValue1026 = goods != null ? goods.getValue(1026) : null;
                valueString = DataUtils.formateValueOfUnit(goods, 1047, this.valueText.getResources().getString(R.string.hg_occupied_days));
                yearValue = DataUtils.formatYearForward(goods, 6);
                fundsDateValue = DataUtils.formatFundsAvailableDate(goods, 1025);
                descValue = String.format(this.descText.getResources().getString(R.string.hg_repo_days), goodsValue1026);
            } else {
                valueString = null;
                descValue = null;
                yearValue = null;
                fundsDateValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField<String> goodsName;
                if (goods != null) {
                    goodsName = goods.goodsName;
                } else {
                    goodsName = null;
                }
                // Same rule as slot 0: the name observable follows the currently bound goods.
                updateRegistration(2, goodsName);
                if (goodsName != null) {
                    nameValue = goodsName.get();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
        } else {
            valueString = null;
            nameValue = null;
            descValue = null;
            codeValue = null;
            yearValue = null;
            fundsDateValue = null;
        }
        String unselectedPrice;
        String selectedPrice;
        // Only the branch bit added above is present, so only the price for the current selection
        // is formatted: field 63 when not selected, 61 when selected.
        if ((dirtyFlags & 0x300L) != 0L) {
            if ((dirtyFlags & 0x100L) != 0L) {
                unselectedPrice = DataUtils.formatPrice(goods, 63);
            } else {
                unselectedPrice = null;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                selectedPrice = DataUtils.formatPrice(goods, 61);
            } else {
                selectedPrice = null;
            }
        } else {
            selectedPrice = null;
            unselectedPrice = null;
        }
        // The price text updates on selected, goods or everything; a code-only or name-only change
        // leaves it as is.
        long selectionDirty = dirtyFlags & 0x38L;
        String priceValue;
        if (selectionDirty != 0L) {
            priceValue = selected ? selectedPrice : unselectedPrice;
        } else {
            priceValue = null;
        }
        // Value, price and funds-date texts take the primary color, the description takes the
        // tertiary one, and the label, name, code, sub-label and status texts take the secondary
        // one.
        if ((dirtyFlags & 0x22L) != 0L) {
            this.rootLayout.setBackgroundResource(backgroundRes);
            this.valueText.setTextColor(primaryTextColor);
            this.labelText.setTextColor(secondaryTextColor);
            this.nameText.setTextColor(secondaryTextColor);
            this.codeText.setTextColor(secondaryTextColor);
            this.descText.setTextColor(tertiaryTextColor);
            this.priceText.setTextColor(primaryTextColor);
            this.fundsDateText.setTextColor(primaryTextColor);
            this.subLabelText.setTextColor(secondaryTextColor);
            this.statusText.setTextColor(secondaryTextColor);
        }
        // Goods-derived texts are pushed only on a goods change or full rebind, matching the mask
        // they were computed under.
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueString);
            TextViewBindingAdapter.setText(this.descText, descValue);
            TextViewBindingAdapter.setText(this.yearText, yearValue);
            TextViewBindingAdapter.setText(this.fundsDateText, fundsDateValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.codeText, codeValue);
        }
        if (selectionDirty != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceValue);
        }
        // The status text follows only the selected flag and full rebinds, never a goods change.
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusString);
        }
    }
}
