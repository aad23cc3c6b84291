/*
 * Binds a quote header layout to a QuoteHeaderViewModel by formatting figures from the model's
 * current goods, coloring them from the global theme holder, showing one of two row groups by the
 * model's header-visible flag, and deciding the arrow image's visibility from the pankou state.
 * Observable callbacks and setViewModel only OR bits into dirtyFlags under a lock and request a
 * rebind. executeBindings later snapshots and clears those bits, re-registers each observable it
 * reads, recomputes the values whose masks hit and writes them to the views. An included header
 * binding receives the view model, invalidation and lifecycle owner, and is executed at the end of
 * every pass, while clicks on the price row and the arrow come back through onItemClick.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView;
import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements the click callback so that each ClickListener built in the constructor calls back
 * into onItemClick with its own id.
 */
public class IncludeQuoteHeaderAshareBindingImpl extends IncludeQuoteHeaderAshareBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table is sized to the 38 binding slots; the view in slot 2 hosts
        // include_quote_header_zd, whose binding is placed in slot 37.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(2, new String[]{"include_quote_header_zd"}, new int[]{37}, new int[]{R.layout.include_quote_header_zd});
        // With no id-only views, mapBindings fills just the tagged slots.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.LinearLayout layoutPrice;
    @NonNull
    private final android.widget.LinearLayout layoutVolume;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textPrice;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textPriceChange;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textHigh;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textHighPercent;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textLow;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textLowPercent;
    @NonNull
    private final android.widget.LinearLayout layoutOpen;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textOpen;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textOpenPercent;
    /**
     * Container view in slot 2, which holds the included zd layout.
     */
    @NonNull
    private final android.widget.RelativeLayout layoutRelative;
    @NonNull
    private final android.widget.LinearLayout layoutZd;
    /**
     * Nested binding for the included layout; invalidation, pending-state checks, lifecycle owner
     * and execution are all forwarded to it from this binding.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding zdBinding;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textTurnover;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textTurnoverPercent;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textAmount;
    @NonNull
    private final android.widget.LinearLayout layoutAmount;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textPe;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textPePercent;
    @NonNull
    private final android.widget.LinearLayout layoutPe;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textPb;
    @NonNull
    private final android.widget.LinearLayout layoutPb;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textEps;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textEpsPercent;
    @NonNull
    private final android.widget.LinearLayout layoutCap;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textCap;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textCapPercent;
    /**
     * Its visibility is derived from the pankou state and the header flag, and its clicks arrive
     * in onItemClick as id 2.
     */
    @NonNull
    private final android.widget.ImageView imageArrow;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textFloat;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textFloatValue;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textVolumeRatio;
    @NonNull
    private final android.widget.LinearLayout layoutExtra;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textExtra;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textExtraPercent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    /**
     * Attached to imageArrow with id 2; the listener above uses id 1 and goes on layoutPrice, and
     * both are attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark the five observed slots (theme holder, tips list,
     * selected index, header visibility, goods), 0x20 marks a new view model and 0x40 a full
     * rebind. Pairs from 0x80 upward record which way a derived condition went during
     * executeBindings. The -1 start is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the 38 views and included bindings,
     * indexed by slot.
     */
    public IncludeQuoteHeaderAshareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderAshareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (0 to 4) that executeBindings registers; slots
        // 36 and 32 become the base class fields tipsLayout and digitalText.
        super(bindingComponent, root, 5
                , (cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsLayout) bindings[36]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[32]
        );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker the layout placed on the view once the view
        // has been captured.
        this.layoutRoot.setTag(null);
        this.layoutPrice = (android.widget.LinearLayout) bindings[1];
        this.layoutPrice.setTag(null);
        this.layoutVolume = (android.widget.LinearLayout) bindings[10];
        this.layoutVolume.setTag(null);
        this.textPrice = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.textPrice.setTag(null);
        this.textPriceChange = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.textPriceChange.setTag(null);
        this.textHigh = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.textHigh.setTag(null);
        this.textHighPercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.textHighPercent.setTag(null);
        this.textLow = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.textLow.setTag(null);
        this.textLowPercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[16];
        this.textLowPercent.setTag(null);
        this.layoutOpen = (android.widget.LinearLayout) bindings[17];
        this.layoutOpen.setTag(null);
        this.textOpen = (cn.galvizo.acg.widget.DigitalTextView) bindings[18];
        this.textOpen.setTag(null);
        this.textOpenPercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.textOpenPercent.setTag(null);
        this.layoutRelative = (android.widget.RelativeLayout) bindings[2];
        this.layoutRelative.setTag(null);
        this.layoutZd = (android.widget.LinearLayout) bindings[20];
        this.layoutZd.setTag(null);
        this.zdBinding = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[37];
        // Registering the included binding as a child ties it to this binding's lifecycle.
        setContainedBinding(this.zdBinding);
        this.textTurnover = (cn.galvizo.acg.widget.DigitalTextView) bindings[21];
        this.textTurnover.setTag(null);
        this.textTurnoverPercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.textTurnoverPercent.setTag(null);
        this.textAmount = (cn.galvizo.acg.widget.DigitalTextView) bindings[23];
        this.textAmount.setTag(null);
        this.layoutAmount = (android.widget.LinearLayout) bindings[24];
        this.layoutAmount.setTag(null);
        this.textPe = (cn.galvizo.acg.widget.DigitalTextView) bindings[25];
        this.textPe.setTag(null);
        this.textPePercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[26];
        this.textPePercent.setTag(null);
        this.layoutPe = (android.widget.LinearLayout) bindings[27];
        this.layoutPe.setTag(null);
        this.textPb = (cn.galvizo.acg.widget.DigitalTextView) bindings[28];
        this.textPb.setTag(null);
        this.layoutPb = (android.widget.LinearLayout) bindings[29];
        this.layoutPb.setTag(null);
        this.textEps = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.textEps.setTag(null);
        this.textEpsPercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[30];
        this.textEpsPercent.setTag(null);
        this.layoutCap = (android.widget.LinearLayout) bindings[31];
        this.layoutCap.setTag(null);
        this.textCap = (cn.galvizo.acg.widget.DigitalTextView) bindings[33];
        this.textCap.setTag(null);
        this.textCapPercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[34];
        this.textCapPercent.setTag(null);
        this.imageArrow = (android.widget.ImageView) bindings[35];
        this.imageArrow.setTag(null);
        this.textFloat = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.textFloat.setTag(null);
        this.textFloatValue = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.textFloatValue.setTag(null);
        this.textVolumeRatio = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.textVolumeRatio.setTag(null);
        this.layoutExtra = (android.widget.LinearLayout) bindings[7];
        this.layoutExtra.setTag(null);
        this.textExtra = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.textExtra.setTag(null);
        this.textExtraPercent = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.textExtraPercent.setTag(null);
        this.tipsLayout.setTag(null);
        this.digitalText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.clickListenerOne = new ClickListener(this, 1);
        this.clickListenerTwo = new ClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first pass, so every view is bound once
        // before any observable has fired.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is written by observer callbacks and read by executeBindings, so it is read
        // under the same lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts, because its work runs inside this
        // binding's executeBindings.
        if (zdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough: every base mask tested in executeBindings
            // contains 0x40, so this one bit forces every branch to run.
            dirtyFlags = 64L;
        }
        // The included binding is invalidated as well, so a full refresh also covers the nested
        // layout.
        zdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; each slot has its own
        // handler, and any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onListChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView.TipItem>) object, fieldId);
            case 2:
                return onIntChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onGoodsChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }

    /**
     * Theme slot 0 sets bit 0x1, which feeds the fixed theme colors (mask 0x41) and the
     * goods-based colors (mask 0x71). Only a whole-object notification marks the bit; returning
     * true lets the base class schedule a rebind.
     */
    private boolean onViewModelChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Tips list slot 1 sets bit 0x2, which only reaches the tips layout's data and visibility
     * (mask 0x62).
     */
    private boolean onListChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView.TipItem> List, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Selected index slot 2 sets bit 0x4, which refreshes the cross-kline time text (mask 0x74)
     * and the pankou and arrow state (mask 0x7c).
     */
    private boolean onIntChanged(androidx.databinding.ObservableInt Int, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Header visibility slot 3 sets bit 0x8, which drives the two row groups (mask 0x68) and the
     * arrow state (mask 0x7c).
     */
    private boolean onBooleanChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Goods slot 4 sets bit 0x10, which refreshes the formatted texts (mask 0x70), the goods-based
     * colors (mask 0x71) and the pankou state (mask 0x7c).
     */
    private boolean onGoodsChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> Goods, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        zdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 284 is the same id that setViewModel notifies with; any other id returns false, so the
        // caller knows the variable was not handled here.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel ViewModel) {
        // The field is written before the flag, and executeBindings reads it only after taking the
        // flags, so a pass that sees 0x20 also sees the new model.
        this.mViewModel3 = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask that reads from the view model (0x62, 0x74, 0x68, 0x7d,
            // 0x70, 0x60), so replacing the model re-reads and re-registers all of its
            // observables.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes close together share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a notification arriving mid-pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuoteHeaderViewModel viewModel = this.mViewModel3;
        ThemeColors themeColors;
        int labelTextColor;
        int valueTextColor;
        int backgroundColor;
        // Mask 0x71 covers theme, goods, model and full rebind, because the goods-based colors
        // need themeColors too; slot 0 is re-registered on the static ThemeUtil.themeHolder each
        // time.
        if ((dirtyFlags & 0x71L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            // The three fixed colors are extracted only for theme or full changes; with no theme
            // value they fall back to 0, and the block that applies them, which uses the same
            // mask, still writes those zeros.
            if ((dirtyFlags & 0x41L) != 0L && themeColors != null) {
                labelTextColor = themeColors.labelTextColor;
                valueTextColor = themeColors.valueTextColor;
                backgroundColor = themeColors.backgroundColor;
            } else {
                labelTextColor = 0;
                valueTextColor = 0;
                backgroundColor = 0;
            }
        } else {
            themeColors = null;
            labelTextColor = 0;
            valueTextColor = 0;
            backgroundColor = 0;
        }
        String reportQuarter;
        boolean reportQuarterEmpty;
        int epsColor;
        boolean showPanKou;
        String epsText;
        ObservableArrayList<QuoteHeaderInfoTipsView.TipItem> tipsItems;
        int price5Color;
        String volumeText;
        int price4Color;
        String crossKlineTime;
        String zdfText;
        int price3Color;
        int tipsVisibility;
        String amount54Text;
        String price4Text;
        String amount53Text;
        int selectedIndexValue;
        String price5Text;
        String price3Text;
        String sylText;
        ObservableInt selectedIndex;
        ObservableBoolean headerVisible;
        boolean headerHidden;
        boolean headerVisibleValue;
        String amount8Text;
        // Mask 0x7f is any of the seven base bits; if none is set, every derived value takes its
        // default below.
        if ((dirtyFlags & 0x7fL) != 0L) {
            long tipsDirty = dirtyFlags & 0x62L;
            // Mask 0x62 covers tips list, model and full rebind; with no model, null is registered
            // in slot 1, which drops any earlier list registration.
            if (tipsDirty != 0L) {
                if (viewModel != null) {
                    tipsItems = viewModel.tipsItems;
                } else {
                    tipsItems = null;
                }
                updateRegistration(1, tipsItems);
                boolean hasTips = Util.isNotEmpty(tipsItems);
                if (tipsDirty != 0L) {
                    dirtyFlags |= hasTips ? 0x400L : 0x200L;
                }
                // For example, an empty list or no model gives GONE, and one tip item gives
                // VISIBLE.
                tipsVisibility = hasTips ? View.VISIBLE : View.GONE;
            } else {
                tipsItems = null;
                tipsVisibility = 0;
            }
            // With no model or no index object the selected index reads as 0.
            if ((dirtyFlags & 0x74L) != 0L) {
                if (viewModel != null) {
                    selectedIndex = viewModel.selectedIndex;
                } else {
                    selectedIndex = null;
                }
                updateRegistration(2, selectedIndex);
                if (selectedIndex != null) {
                    selectedIndexValue = selectedIndex.get();
                } else {
                    selectedIndexValue = 0;
                }
            } else {
                selectedIndexValue = 0;
                selectedIndex = null;
            }
            // With no model, headerVisibleValue is false, so headerHidden becomes true and the
            // hidden-state rows are the ones shown.
            if ((dirtyFlags & 0x68L) != 0L) {
                if (viewModel != null) {
                    headerVisible = viewModel.headerVisible;
                } else {
                    headerVisible = null;
                }
                updateRegistration(3, headerVisible);
                if (headerVisible != null) {
                    headerVisibleValue = headerVisible.get();
                } else {
                    headerVisibleValue = false;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    if (headerVisibleValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                headerHidden = !headerVisibleValue;
            } else {
                headerVisible = null;
                headerVisibleValue = false;
                headerHidden = false;
            }
            // Mask 0x7d is every base bit except the tips bit, since the texts, colors, kline time
            // and pankou state below all depend on the goods.
            if ((dirtyFlags & 0x7dL) != 0L) {
                ObservableField<Goods> currentGoods;
                if (viewModel != null) {
                    currentGoods = viewModel.currentGoods2;
                } else {
                    currentGoods = null;
                }
                updateRegistration(4, currentGoods);
                Goods goods;
                if (currentGoods != null) {
                    goods = currentGoods.get();
                } else {
                    goods = null;
                }
                long textDirty = dirtyFlags & 0x70L;
                // Each formatter gets the goods, which may be null, and a fixed selector number
                // passed straight through to DataUtils.
                if (textDirty != 0L) {
                    price4Text = DataUtils.formatPrice(goods, 4);
                    price3Text = DataUtils.formatPrice(goods, 3);
                    epsText = DataUtils.formatDivide10000Keep2(goods, 1032);
                    amount53Text = DataUtils.formatAmount(goods, 53);
                    amount8Text = DataUtils.formatAmount(goods, 8);
                    sylText = DataUtils.formatSYL(goods, 15);
                    amount54Text = DataUtils.formatAmount(goods, 54);
                    price5Text = DataUtils.formatPrice(goods, 5);
                    zdfText = DataUtils.formatZDF(goods, 90);
                    reportQuarter = DataUtils.formatReportQuarter(goods);
                    volumeText = DataUtils.formatVolume(goods, 7);
                    // An empty quarter is recorded so that the EPS text later gets nothing
                    // appended.
                    reportQuarterEmpty = TextUtils.isEmpty(reportQuarter);
                    if (textDirty != 0L) {
                        dirtyFlags |= reportQuarterEmpty ? 0x10000L : 0x8000L;
                    }
                } else {
                    epsText = null;
                    volumeText = null;
                    price4Text = null;
                    amount53Text = null;
                    amount8Text = null;
                    price3Text = null;
                    sylText = null;
                    amount54Text = null;
                    price5Text = null;
                    reportQuarter = null;
                    zdfText = null;
                    reportQuarterEmpty = false;
                }
                // These colors compare the goods against its own data through ColorUtils and use
                // themeColors, so a theme change alone also recomputes them.
                if ((dirtyFlags & 0x71L) != 0L) {
                    epsColor = ColorUtils.getColorByPoM(themeColors, goods, 1032);
                    price5Color = ColorUtils.getColorByLastClose(themeColors, goods, 5);
                    price4Color = ColorUtils.getColorByLastClose(themeColors, goods, 4);
                    price3Color = ColorUtils.getColorByLastClose(themeColors, goods, 3);
                } else {
                    epsColor = 0;
                    price3Color = 0;
                    price4Color = 0;
                    price5Color = 0;
                }
                if ((dirtyFlags & 0x74L) != 0L) {
                    // Needs both the goods and the selected index, so mask 0x74 includes the index
                    // bit as well as goods, model and full rebind.
                    crossKlineTime = QuoteUtil.formatCrossKlineTime(goods, selectedIndexValue, false);
                } else {
                    crossKlineTime = null;
                }
                // Mask 0x7c adds the header and index bits to goods, model and full rebind,
                // because the arrow decision built on showPanKou also depends on those two.
                long panKouDirty = dirtyFlags & 0x7cL;
                if (panKouDirty != 0L) {
                    int exchange;
                    long category;
                    if (goods != null) {
                        category = goods.getCategory();
                        exchange = goods.getExchange();
                    } else {
                        // With no goods, exchange 0 and category 0 are passed to isShowPanKou.
                        category = 0L;
                        exchange = 0;
                    }
                    showPanKou = DataUtils.isShowPanKou(exchange, category);
                    if (panKouDirty != 0L) {
                        if (showPanKou) {
                            // Bit 0x4000 tells the next step to read the selected index; it is set
                            // only in a pass where showPanKou came out true.
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                } else {
                    showPanKou = false;
                }
            } else {
                showPanKou = false;
                epsText = null;
                sylText = null;
                volumeText = null;
                amount8Text = null;
                zdfText = null;
                amount53Text = null;
                price5Text = null;
                crossKlineTime = null;
                price4Color = 0;
                price3Color = 0;
                epsColor = 0;
                price5Color = 0;
                price4Text = null;
                price3Text = null;
                reportQuarter = null;
                reportQuarterEmpty = false;
                amount54Text = null;
            }
        } else {
            showPanKou = false;
            epsText = null;
            sylText = null;
            volumeText = null;
            amount8Text = null;
            zdfText = null;
            amount53Text = null;
            price5Text = null;
            amount54Text = null;
            selectedIndex = null;
            headerVisible = null;
            selectedIndexValue = 0;
            tipsVisibility = 0;
            headerVisibleValue = false;
            headerHidden = false;
            tipsItems = null;
            crossKlineTime = null;
            price4Color = 0;
            price3Color = 0;
            epsColor = 0;
            price5Color = 0;
            price4Text = null;
            price3Text = null;
            reportQuarter = null;
            reportQuarterEmpty = false;
        }
        // pankou counts only while the selected index is not -200
        boolean panKouActive;
        // The index is fetched again here because a pass triggered only by the header bit skipped
        // the index read above and left selectedIndexValue at 0.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                selectedIndex = viewModel.selectedIndex;
            }
            updateRegistration(2, selectedIndex);
            int index = selectedIndex != null ? selectedIndex.get() : selectedIndexValue;
            panKouActive = index != -200;
        } else {
            panKouActive = false;
        }
        // For example, EPS text "0.50" with an empty quarter gives "0.50"; a non-empty quarter is
        // appended directly, with no separator.
        String epsWithQuarter = (dirtyFlags & 0x70L) != 0L ? epsText + (reportQuarterEmpty ? "" : reportQuarter) : null;
        long activeDirty = dirtyFlags & 0x7cL;
        if (activeDirty != 0L) {
            // Pankou is active only when showPanKou is true and the index is not -200; either
            // failing gives false.
            if (!showPanKou) {
                panKouActive = false;
            }
            if (activeDirty != 0L) {
                if (panKouActive) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            panKouActive = false;
        }
        // When pankou is active the header flag is re-read, because a pass triggered only by the
        // index bit skipped the header read and left headerHidden at its default of false.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (viewModel != null) {
                headerVisible = viewModel.headerVisible;
            }
            updateRegistration(3, headerVisible);
            if (headerVisible != null) {
                headerVisibleValue = headerVisible.get();
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (headerVisibleValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            headerHidden = !headerVisibleValue;
        }
        long arrowStateDirty = dirtyFlags & 0x7cL;
        boolean arrowAlwaysVisible;
        // The arrow is forced visible only when pankou is active and the header is hidden.
        if (arrowStateDirty != 0L) {
            if (panKouActive) {
                arrowAlwaysVisible = headerHidden;
            } else {
                arrowAlwaysVisible = false;
            }
            if (arrowStateDirty != 0L) {
                if (arrowAlwaysVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            arrowAlwaysVisible = false;
        }
        long headerArrowDirty = dirtyFlags & 0x20000L;
        int headerArrowVisibility;
        // When the arrow is not forced visible, the header flag picks between INVISIBLE, when the
        // header is visible, and GONE, when it is hidden.
        if (headerArrowDirty != 0L) {
            if (viewModel != null) {
                headerVisible = viewModel.headerVisible;
            }
            updateRegistration(3, headerVisible);
            if (headerVisible != null) {
                headerVisibleValue = headerVisible.get();
            }
            if (headerArrowDirty != 0L) {
                if (headerVisibleValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            headerArrowVisibility = headerVisibleValue ? View.INVISIBLE : View.GONE;
        } else {
            headerArrowVisibility = 0;
        }
        long arrowDirty = dirtyFlags & 0x7cL;
        // For example, pankou active with the header hidden gives VISIBLE, pankou active with the
        // header shown gives INVISIBLE, and no pankou with the header hidden gives GONE.
        int arrowVisibility = arrowDirty != 0L ? arrowAlwaysVisible ? View.VISIBLE : headerArrowVisibility : 0;
        // Fixed theme colors: price-row background, label color on the value texts and value color
        // on the percent texts.
        if ((dirtyFlags & 0x41L) != 0L) {
            ViewBindingAdapter.setBackground(this.layoutPrice, Converters.convertColorToDrawable(backgroundColor));
            this.textPrice.setTextColor(labelTextColor);
            this.textPriceChange.setTextColor(valueTextColor);
            this.textHigh.setTextColor(labelTextColor);
            this.textHighPercent.setTextColor(valueTextColor);
            this.textLow.setTextColor(labelTextColor);
            this.textOpen.setTextColor(labelTextColor);
            this.textOpenPercent.setTextColor(valueTextColor);
            this.textTurnover.setTextColor(labelTextColor);
            this.textTurnoverPercent.setTextColor(valueTextColor);
            this.textPe.setTextColor(labelTextColor);
            this.textPePercent.setTextColor(valueTextColor);
            this.textPb.setTextColor(labelTextColor);
            this.textEps.setTextColor(labelTextColor);
            this.textCap.setTextColor(labelTextColor);
            this.textCapPercent.setTextColor(valueTextColor);
            this.textFloatValue.setTextColor(labelTextColor);
            this.textExtra.setTextColor(labelTextColor);
            this.textExtraPercent.setTextColor(valueTextColor);
            this.digitalText.setTextColor(labelTextColor);
        }
        // Listeners depend on nothing observable, so they are attached only on a full rebind,
        // which includes the one requested by the constructor.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.layoutPrice.setOnClickListener(this.clickListenerOne);
            this.imageArrow.setOnClickListener(this.clickListenerTwo);
        }
        // One set of views is passed headerHidden and the other headerVisibleValue, so the two
        // groups always take opposite states; layoutPb alone uses the invisible variant and keeps
        // its space.
        if ((dirtyFlags & 0x68L) != 0L) {
            VisibilityUtils.bindGoneUnless(this.layoutVolume, headerHidden);
            VisibilityUtils.bindGoneUnless(this.layoutOpen, headerVisibleValue);
            VisibilityUtils.bindGoneUnless(this.layoutZd, headerHidden);
            VisibilityUtils.bindGoneUnless(this.textAmount, headerVisibleValue);
            VisibilityUtils.bindGoneUnless(this.layoutAmount, headerHidden);
            VisibilityUtils.bindGoneUnless(this.layoutPe, headerHidden);
            VisibilityUtils.bindInvisibleUnless(this.layoutPb, headerHidden);
            VisibilityUtils.bindGoneUnless(this.layoutCap, headerHidden);
            VisibilityUtils.bindGoneUnless(this.layoutExtra, headerVisibleValue);
        }
        // Both textPePercent and textExtraPercent receive amount8Text, while the EPS view gets the
        // quarter-suffixed text.
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.textPriceChange, amount54Text);
            TextViewBindingAdapter.setText(this.textHighPercent, zdfText);
            TextViewBindingAdapter.setText(this.textLowPercent, price5Text);
            TextViewBindingAdapter.setText(this.textOpenPercent, volumeText);
            TextViewBindingAdapter.setText(this.textTurnoverPercent, amount53Text);
            TextViewBindingAdapter.setText(this.textPePercent, amount8Text);
            TextViewBindingAdapter.setText(this.textEpsPercent, epsWithQuarter);
            TextViewBindingAdapter.setText(this.textCapPercent, sylText);
            TextViewBindingAdapter.setText(this.textFloat, price3Text);
            TextViewBindingAdapter.setText(this.textVolumeRatio, price4Text);
            TextViewBindingAdapter.setText(this.textExtraPercent, amount8Text);
        }
        // These four percent views take goods-based colors instead of the fixed theme colors, so a
        // theme change still recolors them.
        if ((dirtyFlags & 0x71L) != 0L) {
            this.textLowPercent.setTextColor(price5Color);
            this.textEpsPercent.setTextColor(epsColor);
            this.textFloat.setTextColor(price3Color);
            this.textVolumeRatio.setTextColor(price4Color);
        }
        // The included binding receives the model whenever the model changes or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.zdBinding.setQuoteModel(viewModel);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            // textAmount shows the cross-kline time for the current goods and selected index.
            TextViewBindingAdapter.setText(this.textAmount, crossKlineTime);
        }
        if (arrowDirty != 0L) {
            this.imageArrow.setVisibility(arrowVisibility);
        }
        // Data and visibility are set together so the tips view never shows a list it has not
        // received.
        if ((dirtyFlags & 0x62L) != 0L) {
            this.tipsLayout.setData(tipsItems);
            this.tipsLayout.setVisibility(tipsVisibility);
        }
        // The included layout's pending work runs after this pass, in the same frame.
        executeBindingsOn(zdBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel viewModel = this.mViewModel3;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getClickListener()
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener viewModelGetClickListener = null;
        // viewModel.getClickListener() != null
        boolean viewModelGetClickListenerJavaLangObjectNull = false;


        // Both ids lead to onDepthClick on the model's listener; with no model or no listener the
        // click does nothing.
        switch (sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The listener is read at click time, so a listener replaced on the model
                    // takes effect without a rebind.
                    viewModelGetClickListener = viewModel.getClickListener();

                    viewModelGetClickListenerJavaLangObjectNull = (viewModelGetClickListener) != (null);
                    if (viewModelGetClickListenerJavaLangObjectNull) {

                        viewModelGetClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetClickListener = viewModel.getClickListener();

                    viewModelGetClickListenerJavaLangObjectNull = (viewModelGetClickListener) != (null);
                    if (viewModelGetClickListenerJavaLangObjectNull) {

                        viewModelGetClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
