/*
 * Binds one training summary row: a TrainingItem, the selected and expanded flags and the shared
 * theme colors become texts, colors, icons, backgrounds and visibility on 27 views. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and recomputes only the values whose inputs are dirty.
 * Three observable fields are watched as local fields 0 to 2: the item's cloPriceOb and
 * returnRateOb and ThemeUtil.themeHolder. Bits above 0x40 are not inputs; they are added during a
 * pass to record which branch a condition took, so later steps can test them.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;

public class ItemTrainSummaryBindingImpl extends ItemTrainSummaryBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views found only by id, so
     * mapBindings locates every view by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40. Input bits:
     * 0x1 cloPriceOb, 0x2 theme holder, 0x4 returnRateOb, 0x8 trainingItem, 0x10 selected, 0x20
     * expanded, 0x40 rebind everything. Higher bits are only ever added to the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;


    /**
     * Views used only by this class; the five views the base class exposes are handed to super
     * instead.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    @NonNull
    private final android.widget.LinearLayout mboundView1;


    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView10;


    @NonNull
    private final android.widget.TextView mboundView11;


    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView12;


    @NonNull
    private final android.widget.TextView mboundView13;


    @NonNull
    private final android.widget.TextView mboundView14;


    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView15;


    @NonNull
    private final android.widget.TextView mboundView16;


    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView17;


    @NonNull
    private final android.widget.TextView mboundView18;


    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView19;


    @NonNull
    private final android.widget.TextView mboundView2;


    @NonNull
    private final android.widget.TextView mboundView21;


    @NonNull
    private final cn.galvizo.acg.widget.DashView mboundView25;


    @NonNull
    private final android.view.View mboundView26;


    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;


    @NonNull
    private final android.widget.TextView mboundView4;


    @NonNull
    private final android.widget.TextView mboundView6;


    @NonNull
    private final android.widget.TextView mboundView7;


    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;


    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemTrainSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the number of tagged views in the layout; mapBindings fills an array indexed by
        // each view's tag number, and the private constructor casts the entries back to typed
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Indices 20, 24, 5, 22 and 23 become the base class's klineChart, imageView, linearLayout,
     * frameLayout and radiusTextView; every other index is kept here as the matching mboundView
     * field.
     */
    private ItemTrainSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields tracked through updateRegistration, the slots
        // 0, 1 and 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.act.learn.train.TrainKLineChartLayout) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[22]
            , (cn.galvizo.acg.widget.RadiusTextView) bindings[23]
            );
        // Tags are cleared once lookup is done, since mapBindings has already used them to find
        // the views.
        this.klineChart.setTag(null);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (cn.galvizo.acg.widget.DashView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.radiusTextView.setTag(null);
        // Links this binding to its root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x40 alone is enough because every mask tested in
                // executeBindings includes it, so the next pass recomputes and applies every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether an input or the full-rebind bit, means a change has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match what each setter passes to notifyPropertyChanged: 155 trainingItem, 59
        // selected, 110 expanded. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (155 == variableId) {
            setTrainingItem((cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem) variable);
        }
        else if (59 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (110 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrainingItem(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem TrainingItem) {
        // Only the reference changes here; the item's observable fields are re-registered on the
        // next executeBindings, which reads this field after taking the dirty bits.
        this.trainingItem = TrainingItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x10 drives the chart and reason visibility, the select icon, and together with
        // expanded the dash and line visibility.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 0x20 drives the row background resource and, with selected, the dash and line
        // visibility.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 cloPriceOb, 1 the shared theme
        // holder, 2 returnRateOb. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTrainingItemCloPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeTrainingItemReturnRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrainingItemCloPrice(androidx.databinding.ObservableField<java.lang.String> TrainingItemCloPrice, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks the field
        // dirty; other ids return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrainingItemReturnRate(androidx.databinding.ObservableField<java.lang.String> TrainingItemReturnRate, int fieldId) {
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
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals; the rest of the pass reads only these copies.
        TrainingItem trainingItem = this.trainingItem;
        boolean selected = this.selected;
        boolean expanded = this.expanded;
        String trainingItemReturnRateGet;
        String targetRateText;
        String trainingItemCloPriceGet;
        boolean typeIsZero;
        boolean selectPriceIsZero;
        String targetPriceText;
        String stockCode;
        String daysText;
        String reasonText;
        String stockName;
        String typeText;
        String planDaysText;
        String sellBtnText;
        // 0x4d covers the item, its two observable fields and a full rebind. When none is dirty
        // every item-derived text stays null, and the setText blocks below test matching masks, so
        // those nulls are never applied.
        if ((dirtyFlags & 0x4dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<String> trainingItemCloPrice;
                if (trainingItem != null) {
                    trainingItemCloPrice = trainingItem.cloPriceOb;
                } else {
                    trainingItemCloPrice = null;
                }
                // Points slot 0 at the current item's cloPriceOb, so later changes to it set bit
                // 0x1; with a null item the slot is cleared and the text becomes null.
                updateRegistration(0, trainingItemCloPrice);
                if (trainingItemCloPrice != null) {
                    trainingItemCloPriceGet = trainingItemCloPrice.get();
                } else {
                    trainingItemCloPriceGet = null;
                }
            } else {
                trainingItemCloPriceGet = null;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                StockInfo trainingItemStockInfo;
                String trainingItemReason;
                int trainingItemTargetRate;
                int trainingItemDays;
                int trainingItemPlanDays;
                double trainingItemGetTargetPrice;
                long trainingItemSelectPrice;
                int trainingItemType;
                // A null item falls back to zeros and nulls. That later gives cost "--" because
                // select price 0 counts as missing, the type-0 text, and a hidden sell button
                // because the sell text is null.
                if (trainingItem != null) {
                    trainingItemStockInfo = trainingItem.stockInfo;
                    trainingItemReason = trainingItem.reason;
                    sellBtnText = trainingItem.getSellBtnText();
                    trainingItemTargetRate = trainingItem.targetRate;
                    trainingItemDays = trainingItem.days;
                    trainingItemPlanDays = trainingItem.planDays;
                    trainingItemGetTargetPrice = trainingItem.getTargetPrice();
                    trainingItemSelectPrice = trainingItem.selectPrice;
                    trainingItemType = trainingItem.type;
                } else {
                    trainingItemGetTargetPrice = 0.0;
                    trainingItemPlanDays = 0;
                    trainingItemStockInfo = null;
                    trainingItemType = 0;
                    trainingItemReason = null;
                    sellBtnText = null;
                    trainingItemTargetRate = 0;
                    trainingItemDays = 0;
                    trainingItemSelectPrice = 0L;
                }
                if (trainingItemStockInfo != null) {
                    stockCode = trainingItemStockInfo.code;
                    stockName = trainingItemStockInfo.name;
                } else {
                    stockName = null;
                    stockCode = null;
                }
                reasonText = mboundView21.getResources().getString(R.string.learn_train_summary_reason, trainingItemReason);
                // targetRate is formatted by DataUtils.formatZDF and the target price by
                // DataUtils.formatDecimal with pattern "0.00"; the day counts are boxed into the
                // learn_train_follow_days and learn_format_day format strings.
                targetRateText = DataUtils.formatZDF(trainingItemTargetRate);
                daysText = mboundView4.getResources().getString(R.string.learn_train_follow_days, Integer.valueOf(trainingItemDays));
                planDaysText = mboundView12.getResources().getString(R.string.learn_format_day, Integer.valueOf(trainingItemPlanDays));
                targetPriceText = DataUtils.formatDecimal(Double.valueOf(trainingItemGetTargetPrice), "0.00");
                // Branch bits: 0x400 means select price is 0 and 0x200 non-zero; 0x40000 and
                // 0x100000 mean type is 0, 0x20000 and 0x80000 non-zero. 0x200 later enables the
                // trade-date check for the cost, and 0x40000 enables the sell-text check.
                selectPriceIsZero = trainingItemSelectPrice == 0L;
                typeIsZero = trainingItemType == 0;
                if (selectPriceIsZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if (typeIsZero) {
                        dirtyFlags |= 0x40000L | 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L | 0x80000L;
                }
                // Type 0 picks R.string.learin_train_actual; any other type picks
                // R.string.learin_train_final.
                typeText = mboundView13.getResources().getString(typeIsZero ? R.string.learin_train_actual : R.string.learin_train_final);
            } else {
                planDaysText = null;
                targetPriceText = null;
                selectPriceIsZero = false;
                typeIsZero = false;
                reasonText = null;
                sellBtnText = null;
                targetRateText = null;
                daysText = null;
                typeText = null;
                stockCode = null;
                stockName = null;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> trainingItemReturnRate;
                if (trainingItem != null) {
                    trainingItemReturnRate = trainingItem.returnRateOb;
                } else {
                    trainingItemReturnRate = null;
                }
                // Points slot 2 at the current item's returnRateOb, so its changes set bit 0x4; a
                // null item clears the slot.
                updateRegistration(2, trainingItemReturnRate);
                if (trainingItemReturnRate != null) {
                    trainingItemReturnRateGet = trainingItemReturnRate.get();
                } else {
                    trainingItemReturnRateGet = null;
                }
            } else {
                trainingItemReturnRateGet = null;
            }
        } else {
            stockName = null;
            typeText = null;
            planDaysText = null;
            targetPriceText = null;
            selectPriceIsZero = false;
            stockCode = null;
            typeIsZero = false;
            reasonText = null;
            sellBtnText = null;
            targetRateText = null;
            daysText = null;
            trainingItemCloPriceGet = null;
            trainingItemReturnRateGet = null;
        }
        boolean notSelected;
        // 0x70 means selected, expanded or everything changed. Branch bits 0x4000/0x2000 and
        // 0x1000/0x800 record selected and its negation for the dash and line step; 0x10000/0x8000
        // record selected for the icon step, which also runs when only the theme changed (0x52).
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {
                dirtyFlags |= selected ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                notSelected = !selected;
                dirtyFlags |= notSelected ? 0x1000L : 0x800L;
            } else {
                notSelected = false;
            }
        } else {
            notSelected = false;
        }
        int itemBgColor;
        int highlightFillColor;
        int lineStrokeColor;
        int subTextColor;
        int lineColor;
        int titleTextColor;
        int contentTextColor;
        ThemeColors themeThemeHolderGet;
        // Runs only when the theme or everything is dirty. It re-registers slot 1 on
        // ThemeUtil.themeHolder, a static field, so one theme change sets bit 0x2 in every binding
        // registered on it. A null holder or theme gives colors 0.
        if ((dirtyFlags & 0x42L) != 0) {
            ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeThemeHolder);
            if (themeThemeHolder != null) {
                themeThemeHolderGet = themeThemeHolder.get();
            } else {
                themeThemeHolderGet = null;
            }
            int highlightColor;
            if (themeThemeHolderGet != null) {
                subTextColor = themeThemeHolderGet.subTextColor;
                itemBgColor = themeThemeHolderGet.itemBgColor;
                lineColor = themeThemeHolderGet.lineColor;
                titleTextColor = themeThemeHolderGet.titleTextColor;
                highlightColor = themeThemeHolderGet.highlightColor;
                contentTextColor = themeThemeHolderGet.contentTextColor;
            } else {
                highlightColor = 0;
                lineColor = 0;
                subTextColor = 0;
                itemBgColor = 0;
                titleTextColor = 0;
                contentTextColor = 0;
            }
            // The border color comes from lineColor through ColorUtils.formatColor with 50, and
            // the fill from highlightColor with 32; both feed linearLayout's background.
            lineStrokeColor = ColorUtils.formatColor(50, lineColor);
            highlightFillColor = ColorUtils.formatColor(32, highlightColor);
        } else {
            titleTextColor = 0;
            contentTextColor = 0;
            subTextColor = 0;
            highlightFillColor = 0;
            lineColor = 0;
            themeThemeHolderGet = null;
            itemBgColor = 0;
            lineStrokeColor = 0;
        }
        // Branch bits for expanded: 0x100 when expanded, 0x80 when collapsed. They choose which
        // theme background resource is read further down.
        if ((dirtyFlags & 0x62L) != 0) {
            if (expanded) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // a missing cost shows "--": no select price, or no select trade date
        boolean costMissing;
        // Checked only when the price is non-zero (0x200); the zero-price case is merged in at the
        // 0x48 step below. Example: selectPrice 1250 with selectTradeDate 0 gives costMissing true
        // and the text "--".
        if ((dirtyFlags & 0x200L) != 0 && (trainingItem != null ? trainingItem.selectTradeDate : 0) == 0) {
            costMissing = true;
        } else {
            costMissing = false;
        }
        // 0x40000 is set only when type is 0, so the sell text is checked only then; any other
        // type leaves this false.
        boolean sellBtnVisible = (dirtyFlags & 0x40000L) != 0 ? Util.isNotEmpty(sellBtnText) : false;
        int checkedIconRes;
        int selectIconRes;
        // The theme is read again because the theme block above runs only when the theme or
        // everything is dirty. A change to selected alone still needs the checked or unchecked
        // icon from the current theme, and in that case themeThemeHolderGet is still null here.
        if ((dirtyFlags & 0x18000L) != 0) {
            ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeThemeHolder);
            if (themeThemeHolder != null) {
                themeThemeHolderGet = themeThemeHolder.get();
            }
            if ((dirtyFlags & 0x8000L) != 0 && themeThemeHolderGet != null) {
                selectIconRes = themeThemeHolderGet.uncheckedIconRes;
            } else {
                selectIconRes = 0;
            }
            if ((dirtyFlags & 0x10000L) != 0 && themeThemeHolderGet != null) {
                checkedIconRes = themeThemeHolderGet.checkedIconRes;
            } else {
                checkedIconRes = 0;
            }
        } else {
            selectIconRes = 0;
            checkedIconRes = 0;
        }
        boolean notExpanded;
        // 0x5000 is set whenever the 0x70 step ran, because it always adds either 0x4000
        // (selected) or 0x1000 (not selected). So notExpanded is ready whenever the dash and line
        // visibility are computed.
        if ((dirtyFlags & 0x5000L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (expanded) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            notExpanded = !expanded;
        } else {
            notExpanded = false;
        }
        // With selectPrice 0 the cost is missing whatever the trade date. 0x400000 or 0x200000
        // then records the result, and only 0x200000 triggers the getCost call, so getCost is
        // never called when the text will be "--".
        if ((dirtyFlags & 0x48L) != 0) {
            if (selectPriceIsZero) {
                costMissing = true;
            }
            if (!typeIsZero) {
                sellBtnVisible = false;
            }
            if (costMissing) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        } else {
            sellBtnVisible = false;
            costMissing = false;
        }
        boolean dividerVisible;
        boolean dashVisible;
        // Not selected and collapsed shows the dash view; selected and collapsed shows
        // mboundView26; expanded hides both. Example: selected true and expanded false give
        // dashVisible false and dividerVisible true.
        if ((dirtyFlags & 0x70L) != 0) {
            dashVisible = notSelected ? notExpanded : false;
            dividerVisible = selected ? notExpanded : false;
        } else {
            dividerVisible = false;
            dashVisible = false;
        }
        // Starts from the unchecked icon and swaps in the checked one when selected. It becomes 0
        // when neither selection nor theme is dirty, and then the image is not touched.
        if ((dirtyFlags & 0x52L) != 0) {
            if (selected) {
                selectIconRes = checkedIconRes;
            }
        } else {
            selectIconRes = 0;
        }
        String trainingItemGetCost;
        if ((dirtyFlags & 0x200000L) != 0) {
            trainingItemGetCost = DataUtils.formatDecimal(Double.valueOf(trainingItem != null ? trainingItem.getCost() : 0.0), "0.00");
        } else {
            trainingItemGetCost = null;
        }
        int expandedBgRes;
        int itemBgRes;
        // As with the icons, the theme is read again because an expanded-only change does not run
        // the theme block. 0x80 takes collapsedBgRes, 0x100 takes expandedBgRes, and a null theme
        // gives resource 0.
        if ((dirtyFlags & 0x180L) != 0) {
            ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeThemeHolder);
            if (themeThemeHolder != null) {
                themeThemeHolderGet = themeThemeHolder.get();
            }
            itemBgRes = (dirtyFlags & 0x80L) != 0 && themeThemeHolderGet != null ? themeThemeHolderGet.collapsedBgRes : 0;
            if ((dirtyFlags & 0x100L) != 0 && themeThemeHolderGet != null) {
                expandedBgRes = themeThemeHolderGet.expandedBgRes;
            } else {
                expandedBgRes = 0;
            }
        } else {
            itemBgRes = 0;
            expandedBgRes = 0;
        }
        // A collapsed row keeps collapsedBgRes from above; an expanded row takes expandedBgRes.
        if ((dirtyFlags & 0x62L) != 0) {
            if (expanded) {
                itemBgRes = expandedBgRes;
            }
        } else {
            itemBgRes = 0;
        }
        String costText;
        if ((dirtyFlags & 0x48L) != 0) {
            costText = costMissing ? "--" : trainingItemGetCost;
        } else {
            costText = null;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The chart and the reason text are gone unless the row is selected; only a change to
            // selected or a full rebind updates them.
            BindingAdapters.bindGoneUnless(this.klineChart, selected);
            BindingAdapters.bindGoneUnless(this.mboundView21, selected);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.bindImageResource(this.imageView, selectIconRes);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // View.setBackground exists from API 16, so older builds skip this call.
            if (getBuildSdkInt() >= 16) {
                    this.linearLayout.setBackground(Converters.convertColorToDrawable(highlightFillColor));
            }
            // The two derived colors, highlightFillColor and lineStrokeColor, go to
            // Drawables.setViewBackground along with fixed default arguments.
            Drawables.setViewBackground(this.linearLayout, 0, highlightFillColor, lineStrokeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 0);
            // titleTextColor goes to mboundView2, mboundView6 and mboundView13, subTextColor to
            // mboundView4, and contentTextColor to the other texts. lineColor tints the dash view
            // and fills mboundView26.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(itemBgColor));
            this.mboundView10.setTextColor(contentTextColor);
            this.mboundView11.setTextColor(contentTextColor);
            this.mboundView12.setTextColor(contentTextColor);
            this.mboundView13.setTextColor(titleTextColor);
            this.mboundView14.setTextColor(contentTextColor);
            this.mboundView15.setTextColor(contentTextColor);
            this.mboundView16.setTextColor(contentTextColor);
            this.mboundView17.setTextColor(contentTextColor);
            this.mboundView18.setTextColor(contentTextColor);
            this.mboundView19.setTextColor(contentTextColor);
            this.mboundView2.setTextColor(titleTextColor);
            this.mboundView21.setTextColor(contentTextColor);
            this.mboundView25.setLineColor(lineColor);
            ViewBindingAdapter.setBackground(this.mboundView26, Converters.convertColorToDrawable(lineColor));
            this.mboundView3.setTextColor(contentTextColor);
            this.mboundView4.setTextColor(subTextColor);
            this.mboundView6.setTextColor(titleTextColor);
            this.mboundView7.setTextColor(contentTextColor);
            this.mboundView8.setTextColor(contentTextColor);
            this.mboundView9.setTextColor(contentTextColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Item texts are applied together. The sell button frame shows only for type 0 with
            // non-empty sell text, and mboundView19 gets either the formatted cost or "--".
            BindingAdapters.bindGoneUnless(this.frameLayout, sellBtnVisible);
            TextViewBindingAdapter.setText(this.mboundView10, targetRateText);
            TextViewBindingAdapter.setText(this.mboundView12, planDaysText);
            TextViewBindingAdapter.setText(this.mboundView13, typeText);
            TextViewBindingAdapter.setText(this.mboundView19, costText);
            TextViewBindingAdapter.setText(this.mboundView2, stockName);
            TextViewBindingAdapter.setText(this.mboundView21, reasonText);
            TextViewBindingAdapter.setText(this.mboundView3, stockCode);
            TextViewBindingAdapter.setText(this.mboundView4, daysText);
            TextViewBindingAdapter.setText(this.mboundView8, targetPriceText);
            TextViewBindingAdapter.setText(this.radiusTextView, sellBtnText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A resource of 0 removes the background, which is what a null theme gives.
            this.mboundView0.setBackgroundResource(itemBgRes);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The two observable texts are applied in their own blocks, so a change to
            // returnRateOb (0x4) or cloPriceOb (0x1) updates only its own view.
            TextViewBindingAdapter.setText(this.mboundView15, trainingItemReturnRateGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, trainingItemCloPriceGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindInvisibleUnless(this.mboundView25, dashVisible);
            BindingAdapters.bindInvisibleUnless(this.mboundView26, dividerVisible);
        }
    }
}
