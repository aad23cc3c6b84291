/*
 * Binds one share row of the fund-flow list: a FundFlowItem's turnover and count, its goods' code
 * and name, and theme colors go into six views. It follows the same dirty-bit scheme as the sell
 * row: 0x1 theme, 0x2 code, 0x4 name, 0x8 fund and 0x10 full refresh. A setter or observable
 * callback sets each bit; executeBindings then takes and clears them and updates only the views
 * they reach. Whether the goods is in the option list decides the name color; for goods outside
 * it, a transient bit 0x20 makes the theme be read for content1Color.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemHgtFundContentTopShareBindingImpl extends ItemHgtFundContentTopShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all six slots are located by tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView3;

    public ItemHgtFundContentTopShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHgtFundContentTopShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 theme, 1 code, 2 name. Slots 3 and 4 go to the private fields
        // named mboundView1 and mboundView3.
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.codeText.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[4];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone reaches every branch of executeBindings, because each mask tested
                // there includes it.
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
        // Only variable id 185 is accepted; any other id stores nothing and returns false. A value
        // of the wrong type fails at the cast.
        if (185 == variableId) {
            setFund((FundFlowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFund(@Nullable FundFlowItem Fund) {
        this.mFund = Fund;
        synchronized(this) {
            // Bit 0x8 triggers the turnover and count texts (0x18), the name color (0x19) and
            // re-reading the code and name fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls below; true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolderThemeObject, int fieldId) {
        // Only a whole-object change counts, so any new theme value marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsCodeChanged(ObservableField<String> fundInfoGoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChanged(ObservableField<String> fundInfoGoodsGoodsName, int fieldId) {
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
        // Taking and zeroing the flags together under the lock means changes arriving mid-pass
        // queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundFlowItem fund = mFund;
        ThemeColors themeHolderThemeObject = null;
        String fundInfoCountContentDataStringValueRatio;
        String fundInfoGoodsGoodsName;
        boolean containsFundInfoGoodsGoodsId;
        String fundInfoGoodsGoodsCode;
        String fundInfoTurContentDataStringValueRatio;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Turnover and count texts are rebuilt on a fund or full refresh; a null fund formats
            // both from 0.
            if ((dirtyFlags & 0x18L) != 0) {
                int fundInfoCount;
                long fundInfoTur;
                if (fund != null) {
                    fundInfoCount = fund.count;
                    fundInfoTur = fund.turnover;
                } else {
                    fundInfoTur = 0;
                    fundInfoCount = 0;
                }
                String fundInfoCountInt = "" + fundInfoCount;
                fundInfoTurContentDataStringValueRatio = DataUtils.formatAmount(fundInfoTur);
                // The count is converted to a String because formatValueRatio takes text.
                fundInfoCountContentDataStringValueRatio = DataUtils.formatValueRatio(fundInfoCountInt);
            } else {
                fundInfoCountContentDataStringValueRatio = null;
                fundInfoTurContentDataStringValueRatio = null;
            }
            Goods fundInfoGoods;
            if (fund != null) {
                fundInfoGoods = fund.getGoods();
            } else {
                fundInfoGoods = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsCodeField;
                if (fundInfoGoods != null) {
                    goodsCodeField = fundInfoGoods.goodsCode;
                } else {
                    goodsCodeField = null;
                }
                // Re-points slot 1 to the current goods' code field; a null goods leaves it
                // unwatched.
                updateRegistration(1, goodsCodeField);
                if (goodsCodeField != null) {
                    fundInfoGoodsGoodsCode = goodsCodeField.get();
                } else {
                    fundInfoGoodsGoodsCode = null;
                }
            } else {
                fundInfoGoodsGoodsCode = null;
            }
            long fundThemeFlags = dirtyFlags & 0x19L;
            if (fundThemeFlags != 0) {
                // A null goods is looked up as id 0, and the answer is recorded in the local flags
                // as 0x40 or 0x20.
                int fundInfoGoodsGoodsId = fundInfoGoods != null ? fundInfoGoods.getGoodsId() : 0;
                containsFundInfoGoodsGoodsId = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(fundInfoGoodsGoodsId);
                if (fundThemeFlags != 0) {
                    // 0x40: goods is in the option list, 0x20: it is not
                    if (containsFundInfoGoodsGoodsId) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                containsFundInfoGoodsGoodsId = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsNameField;
                if (fundInfoGoods != null) {
                    goodsNameField = fundInfoGoods.goodsName;
                } else {
                    goodsNameField = null;
                }
                updateRegistration(2, goodsNameField);
                if (goodsNameField != null) {
                    fundInfoGoodsGoodsName = goodsNameField.get();
                } else {
                    fundInfoGoodsGoodsName = null;
                }
            } else {
                fundInfoGoodsGoodsName = null;
            }
        } else {
            fundInfoGoodsGoodsName = null;
            fundInfoCountContentDataStringValueRatio = null;
            fundInfoTurContentDataStringValueRatio = null;
            fundInfoGoodsGoodsCode = null;
            containsFundInfoGoodsGoodsId = false;
        }
        // The four plain theme colors are read only on a theme or full refresh. The labeled block
        // breaks out once all four are set; otherwise it falls through and zeroes them, which
        // covers both a missing theme and a pass with no theme bit.
        long themeFlags = dirtyFlags & 0x11L;
        int content1Color;
        int content2Color;
        int dividerColor;
        int SelectorListItem;
        readTheme: {
            if (themeFlags != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    themeHolderThemeObject = themeField.get();
                }
                if (themeHolderThemeObject != null) {
                    content1Color = themeHolderThemeObject.content1Color;
                    content2Color = themeHolderThemeObject.content2Color;
                    dividerColor = themeHolderThemeObject.dividerColor;
                    SelectorListItem = themeHolderThemeObject.selectorListItem;
                    break readTheme;
                }
            }
            SelectorListItem = 0;
            content1Color = 0;
            content2Color = 0;
            dividerColor = 0;
        }
        // For goods outside the option list, content1Color is fetched even when 0x11 is clear. For
        // example, a fund-only change (0x8) still needs it for the name color. If the field is
        // null, the theme read above is used.
        if ((0x20L & dirtyFlags) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            ThemeColors currentTheme = themeField != null ? themeField.get() : themeHolderThemeObject;
            if (currentTheme != null) {
                content1Color = currentTheme.content1Color;
            }
        }
        long fundThemeFlags = 0x19L & dirtyFlags;
        // Goods in the option list use the fixed resource color, others the theme's content1Color;
        // with no fund, theme or full-refresh bit, the value is unused.
        int nameTextColor = fundThemeFlags != 0 ? (containsFundInfoGoodsGoodsId ? ViewDataBinding.getColorFromResource(this.nameText, 2131100480) : content1Color) : 0;

        if ((0x1aL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.codeText, fundInfoGoodsGoodsCode);
        }
        // Theme pass: the code in content2Color, the turnover and count in content1Color, plus the
        // selector background and the divider color.
        if (themeFlags != 0) {
            this.codeText.setTextColor(content2Color);
            this.container.setBackgroundResource(SelectorListItem);
            this.mboundView1.setTextColor(content1Color);
            this.mboundView3.setTextColor(content1Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, fundInfoTurContentDataStringValueRatio);
            TextViewBindingAdapter.setText(this.mboundView3, fundInfoCountContentDataStringValueRatio);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, fundInfoGoodsGoodsName);
        }
        // Recolored on a fund, theme or full refresh, because both the option-list check and the
        // theme feed it.
        if (fundThemeFlags != 0) {
            this.nameText.setTextColor(nameTextColor);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
