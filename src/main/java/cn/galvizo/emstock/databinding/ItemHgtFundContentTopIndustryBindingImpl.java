/*
 * Binds a FundFlowItem to one list row. The row shows a code, two names, two formatted amounts and
 * a streak badge, all coloured from the shared theme. Input changes arrive in two ways: through
 * setFundData, or through four observable fields (theme holder, sub goods code, main goods name,
 * sub goods name). Each source sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits in one locked step, derives only the values
 * their bits need, and writes only the matching views. Observable registrations are renewed on
 * each pass, so observers follow the goods objects of the current item.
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
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

/**
 * Concrete binding for the top-industry row; the view fields come from the base class, except
 * valueText, which only this class holds.
 */
public class ItemHgtFundContentTopIndustryBindingImpl extends ItemHgtFundContentTopIndustryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds lists views that have an id but no binding expression; ll_node takes slot
        // 9 of the 10-slot bindings array, which the private constructor passes on as the third
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.ll_node, 9);
    }
    // views
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView valueText;
    // dirty flag bits: 0x1 theme, 0x2 goods code, 0x4 / 0x8 goods names, 0x10 fund data, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public ItemHgtFundContentTopIndustryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills a 10-element array whose indexes are the
        // slots read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHgtFundContentTopIndustryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local observable field count, matching ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (View) bindings[8]
            );
        // Each bound view's tag from the layout is cleared here, once its slot has been resolved.
        this.codeText.setTag(null);
        this.inText.setTag(null);
        this.industryLayout.setTag(null);
        this.outText.setTag(null);
        this.valueText = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.valueText.setTag(null);
        this.valueLayout.setTag(null);
        this.valueNameText.setTag(null);
        this.valueRateText.setTag(null);
        this.valueTitle.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first executeBindings write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 lies inside every mask executeBindings
                // tests (0x3f, 0x30, 0x31, 0x21, 0x32, 0x34, 0x38, 0x3b), so every section runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including invalidate-all, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 185 is the one setFundData also passes to notifyPropertyChanged; any other id returns
        // false, so the caller knows nothing was set.
        if (185 == variableId) {
            setFundData((FundFlowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFundData(@Nullable FundFlowItem FundData) {
        // The field is assigned before the bit is set, so a pass that sees 0x10 reads the new
        // item.
        this.mFundData = FundData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 theme, 1 sub
        // goods code, 2 main goods name, 3 sub goods name. An unknown id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onGoodsNameAltChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only whole-value notifications (BR._all, which ObservableField.set sends) count;
        // returning true lets the base class schedule a rebind for the 0x1 bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> goodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> goodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameAltChanged(androidx.databinding.ObservableField<java.lang.String> goodsNameAlt, int fieldId) {
        // This field is the sub goods name, and its 0x8 bit drives only valueNameText's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FundFlowItem fundData = this.mFundData;
        boolean isOption;
        java.lang.String goodsCodeGet;
        long mFundDataTimestamp;
        int timestampPositive;
        java.lang.String streakText;
        boolean mLevelGt1;
        long mFundDataNetAmount;
        java.lang.String timestampText;
        java.lang.String netAmountText;
        java.lang.String goodsNameGet;
        java.lang.String goodsNameAltGet;
        // 0x3f covers all six input bits; with none set, only the final else runs and every value
        // stays null, false or 0.
        if ((dirtyFlags & 0x3fL) != 0L) {
            long fundDataDirty = dirtyFlags & 0x30L;
            int mLevel;
            // Example: level 3 makes mLevelGt1 true, so valueLayout is shown; level 0 or 1, or a
            // null item, hides it.
            if (fundDataDirty != 0L) {
                if (fundData != null) {
                    mLevel = fundData.level;
                } else {
                    mLevel = 0;
                }
                mLevelGt1 = mLevel > 1;
            } else {
                mLevel = 0;
                mLevelGt1 = false;
            }
            // 0x34 means fund data, main goods name or all; the goods from getGoods supplies the
            // text of valueRateText.
            if ((dirtyFlags & 0x34L) != 0L) {
                Goods goodsH;
                if (fundData != null) {
                    goodsH = fundData.getGoods();
                } else {
                    goodsH = null;
                }
                ObservableField<String> goodsName;
                if (goodsH != null) {
                    goodsName = goodsH.goodsName;
                } else {
                    goodsName = null;
                }
                // Re-registering slot 2, even with null, drops the observer on the previous goods
                // name, so edits to a row's old goods no longer dirty it.
                updateRegistration(2, goodsName);
                if (goodsName != null) {
                    goodsNameGet = goodsName.get();
                } else {
                    goodsNameGet = null;
                }
            } else {
                goodsNameGet = null;
            }
            long bGoodsCategory;
            int bGoodsExchange;
            // 0x3b is every bit except the main goods name; the sub goods from getSubGoods feeds
            // category, exchange, the option check, the code and the second name.
            if ((dirtyFlags & 0x3bL) != 0L) {
                Goods goodsB;
                if (fundData != null) {
                    goodsB = fundData.getSubGoods();
                } else {
                    goodsB = null;
                }
                // Category and exchange are read only when fund data is dirty, because the amount
                // formatting that uses them runs under that same condition.
                if (fundDataDirty != 0L && goodsB != null) {
                    bGoodsCategory = goodsB.getCategory();
                    bGoodsExchange = goodsB.getExchange();
                } else {
                    bGoodsCategory = 0L;
                    bGoodsExchange = 0;
                }
                long optionDirty = dirtyFlags & 0x31L;
                if (optionDirty != 0L) {
                    // With no sub goods, the lookup is done with id 0. Bit 0x100 marks a
                    // non-option row so that t1Color can be reloaded below even when the theme bit
                    // is clear.
                    int goodsId = goodsB != null ? goodsB.getGoodsId() : 0;
                    isOption = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                    if (optionDirty != 0L) {
                        if (isOption) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                } else {
                    isOption = false;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    ObservableField<String> goodsCode;
                    if (goodsB != null) {
                        goodsCode = goodsB.goodsCode;
                    } else {
                        goodsCode = null;
                    }
                    updateRegistration(1, goodsCode);
                    if (goodsCode != null) {
                        goodsCodeGet = goodsCode.get();
                    } else {
                        goodsCodeGet = null;
                    }
                } else {
                    goodsCodeGet = null;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    ObservableField<String> goodsNameAlt;
                    if (goodsB != null) {
                        goodsNameAlt = goodsB.goodsName;
                    } else {
                        goodsNameAlt = null;
                    }
                    updateRegistration(3, goodsNameAlt);
                    if (goodsNameAlt != null) {
                        goodsNameAltGet = goodsNameAlt.get();
                    } else {
                        goodsNameAltGet = null;
                    }
                } else {
                    goodsNameAltGet = null;
                }
            } else {
                bGoodsCategory = 0L;
                goodsCodeGet = null;
                goodsNameAltGet = null;
                isOption = false;
                bGoodsExchange = 0;
            }
            // 0x31 means fund data, theme or all: every case where the amount colours may change.
            long amountDirty = dirtyFlags & 0x31L;
            if (amountDirty != 0L) {
                if (fundData != null) {
                    mFundDataTimestamp = fundData.timestamp;
                    mFundDataNetAmount = fundData.netAmount;
                } else {
                    mFundDataNetAmount = 0L;
                    mFundDataTimestamp = 0L;
                }
                // The sign of timestamp picks both the streak wording and the streak colour.
                if (mFundDataTimestamp > 0L) {
                    timestampPositive = 1;
                } else {
                    timestampPositive = 0;
                }
                if (amountDirty != 0L) {
                    if (timestampPositive != 0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= timestampPositive != 0 ? 0x800L : 0x400L;
                }
                long levelDirty = dirtyFlags & 0x30L;
                // Example: a positive timestamp and level 3 give the first form followed by a line
                // break, 3 and the day suffix.
                if (levelDirty != 0L) {
                    // "连买" / "连卖", a line break, the level and "天"
                    java.lang.String streakPrefix = "\u8fde" + (timestampPositive != 0 ? "\u4e70" : "\u5356");
                    java.lang.String streakLine = streakPrefix + "\n";
                    java.lang.String streakLevel = streakLine + mLevel;
                    streakText = streakLevel + "\u5929";
                } else {
                    streakText = null;
                }
                if (levelDirty != 0L) {
                    // Both values are formatted with the sub goods exchange and category; these
                    // are 0 when there is no sub goods or fund data is not dirty.
                    timestampText = DataUtils.formatJL(mFundDataTimestamp, bGoodsExchange, bGoodsCategory);
                    netAmountText = DataUtils.formatJL(mFundDataNetAmount, bGoodsExchange, bGoodsCategory);
                } else {
                    timestampText = null;
                    netAmountText = null;
                }
            } else {
                streakText = null;
                timestampText = null;
                netAmountText = null;
                mFundDataTimestamp = 0L;
                mFundDataNetAmount = 0L;
                timestampPositive = 0;
            }
        } else {
            streakText = null;
            timestampText = null;
            netAmountText = null;
            goodsNameGet = null;
            goodsCodeGet = null;
            goodsNameAltGet = null;
            mFundDataTimestamp = 0L;
            mFundDataNetAmount = 0L;
            mLevelGt1 = false;
            isOption = false;
            timestampPositive = 0;
        }
        // The colour section runs under 0x31 because the amount colours depend on both the theme
        // and the amounts.
        long themeDirtyFlags = dirtyFlags & 0x31L;
        int netAmountColor;
        int selectorListItem;
        int t3Color;
        ThemeColors themeColors;
        int l2Color;
        int t1Color;
        int timestampColor;
        if (themeDirtyFlags != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // The shared ThemeUtil.themeHolder is registered under slot 0, so a theme swap sets
            // bit 0x1 in every row bound this way.
            updateRegistration(0, themeHolder);
            themeColors = themeHolder != null ? themeHolder.get() : null;
            // A null theme or a null item still yields a colour call, with amounts of 0.
            netAmountColor = ColorUtils.getColorByZD(themeColors, mFundDataNetAmount);
            timestampColor = ColorUtils.getColorByZD(themeColors, mFundDataTimestamp);
            // Fixed theme colours are fetched only under 0x21. Otherwise they stay 0, but the
            // views that use them are also written only under 0x21.
            if ((dirtyFlags & 0x21L) != 0L && themeColors != null) {
                l2Color = themeColors.l2Color;
                selectorListItem = themeColors.selectorListItem;
                t1Color = themeColors.t1Color;
                t3Color = themeColors.t3Color;
            } else {
                t3Color = 0;
                l2Color = 0;
                selectorListItem = 0;
                t1Color = 0;
            }
        } else {
            themeColors = null;
            t3Color = 0;
            timestampColor = 0;
            l2Color = 0;
            netAmountColor = 0;
            selectorListItem = 0;
            t1Color = 0;
        }
        // When only fund data changed, t1Color is still 0 from above. For a non-option sub goods,
        // bit 0x100 reloads it so that nameColor gets the real theme colour.
        if ((dirtyFlags & 0x100L) != 0L && themeColors != null) {
            t1Color = themeColors.t1Color;
        }
        int streakColor;
        // Bit 0x40 was set for a non-positive timestamp, which gives c3Color; a positive timestamp
        // replaces it just below with a colour resource taken from valueLayout's context.
        if ((dirtyFlags & 0x40L) != 0L && themeColors != null) {
            streakColor = themeColors.c3Color;
        } else {
            streakColor = 0;
        }
        int nameColor;
        if (themeDirtyFlags != 0L) {
            if (timestampPositive != 0) {
                streakColor = ViewDataBinding.getColorFromResource(this.valueLayout, 2131100469);
            }
            // An option sub goods gets a fixed colour resource for its name; others use the
            // theme's t1Color.
            nameColor = isOption ? ViewDataBinding.getColorFromResource(this.valueNameText, 2131100480) : t1Color;
        } else {
            streakColor = 0;
            nameColor = 0;
        }
        // Each view write below is guarded by the same mask as the values it uses, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.codeText, goodsCodeGet);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            this.codeText.setTextColor(t3Color);
            this.industryLayout.setBackgroundResource(selectorListItem);
            this.outText.setBackgroundResource(selectorListItem);
            this.valueRateText.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.valueTitle, Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.inText, netAmountText);
            TextViewBindingAdapter.setText(this.valueText, timestampText);
            // valueLayout stays gone unless level is above 1, and its text is the streak label
            // built above.
            BindingAdapters.bindGoneUnless(this.valueLayout, mLevelGt1);
            TextViewBindingAdapter.setText(this.valueLayout, streakText);
        }
        if (themeDirtyFlags != 0L) {
            this.inText.setTextColor(netAmountColor);
            this.valueText.setTextColor(timestampColor);
            this.valueLayout.setTextColor(streakColor);
            TextView streakView = this.valueLayout;
            // The badge background is redrawn on every colour pass with streakColor and a
            // dimension resource, so fill and text colour change together.
            float dimension = streakView.getResources().getDimension(2131166876);
            Drawables.setViewBackground(streakView, 0, null, streakColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            // Written on the same pass as the badge, so the name colour tracks the option check
            // and theme changes.
            this.valueNameText.setTextColor(nameColor);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.valueNameText, goodsNameAltGet);
        }
        // valueRateText shows the main goods name, while valueNameText above shows the sub goods
        // name.
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.valueRateText, goodsNameGet);
        }
    }

}
