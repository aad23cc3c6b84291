/*
 * Binds a quote header layout to a QuoteHeaderViewModel. It fills the price, amount, change,
 * report-quarter, cross-time and status views, colors them from the shared theme holder, shows or
 * hides a close icon and a tips layout, and passes the view model on to a nested included binding.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object lock, then recomputes only
 * the view groups whose mask overlaps them. Clicks on the panel and on the close icon both reach
 * the view model's click listener through onItemClick.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsLayout;
import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView;
import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderAshareHkBindingImpl extends IncludeQuoteHeaderAshareHkBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to match the 22-slot bindings array: the view at index 2 hosts the included
        // layout, whose binding lands in slot 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2,
                new String[]{"include_quote_header_zd"},
                new int[]{21},
                new int[]{R.layout.include_quote_header_zd});
        // With no id-only views, every bound view comes from a tagged position that mapBindings
        // reads.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final LinearLayout mPanelLayout;
    @NonNull
    private final AutoShrinkDigitalTextView mPriceText;
    @NonNull
    private final DigitalTextView mChangeText;
    @NonNull
    private final AutoShrinkDigitalTextView mHighText;
    @NonNull
    private final LinearLayout mTimeLayout;
    @NonNull
    private final DigitalTextView mTimeText;
    @NonNull
    private final DigitalTextView mStatusText;
    @NonNull
    private final LinearLayout mStatusLayout;
    @NonNull
    private final DigitalTextView mPriceValue;
    @NonNull
    private final DigitalTextView mReportQuarterText;
    @NonNull
    private final ImageView mCloseIcon;
    @NonNull
    private final RelativeLayout mRootRelative;
    @Nullable
    private final IncludeQuoteHeaderZdBinding mZdBinding;
    @NonNull
    private final DigitalTextView mLabelText3;
    @NonNull
    private final DigitalTextView mLabelText4;
    @NonNull
    private final AutoShrinkDigitalTextView mLastCloseText;
    @NonNull
    private final AutoShrinkDigitalTextView mZdfText;
    @NonNull
    private final DigitalTextView mLabelText7;
    @NonNull
    private final DigitalTextView mLabelText8;
    @NonNull
    private final AutoShrinkDigitalTextView mLastCloseValue;
    @Nullable
    private final android.view.View.OnClickListener mCloseClickListener;
    @Nullable
    private final android.view.View.OnClickListener mPanelClickListener;
    /**
     * Bits 0x1 theme, 0x2 tips list, 0x4 selectedIndex, 0x8 headerVisible, 0x10 goods, 0x20 view
     * model and 0x40 full refresh are set from outside a pass; higher bits are ORed in only during
     * executeBindings to record which branch was taken. The starting -1 is replaced by 0x40 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IncludeQuoteHeaderAshareHkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 22-element array by tag index, which the private
        // constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderAshareHkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4) that executeBindings registers and
        // onFieldChange decodes; slot 20 becomes the superclass's tipsLayout.
        super(bindingComponent, root, 5
                , (QuoteHeaderInfoTipsLayout) bindings[20]);
        mContainer = (LinearLayout) bindings[0];
        // Each tag only served to locate its view during mapping, so it is cleared once the view
        // is captured.
        mContainer.setTag(null);
        mPanelLayout = (LinearLayout) bindings[1];
        mPanelLayout.setTag(null);
        mPriceText = (AutoShrinkDigitalTextView) bindings[10];
        mPriceText.setTag(null);
        mChangeText = (DigitalTextView) bindings[11];
        mChangeText.setTag(null);
        mHighText = (AutoShrinkDigitalTextView) bindings[12];
        mHighText.setTag(null);
        mTimeLayout = (LinearLayout) bindings[13];
        mTimeLayout.setTag(null);
        mTimeText = (DigitalTextView) bindings[14];
        mTimeText.setTag(null);
        mStatusText = (DigitalTextView) bindings[15];
        mStatusText.setTag(null);
        mStatusLayout = (LinearLayout) bindings[16];
        mStatusLayout.setTag(null);
        mPriceValue = (DigitalTextView) bindings[17];
        mPriceValue.setTag(null);
        mReportQuarterText = (DigitalTextView) bindings[18];
        mReportQuarterText.setTag(null);
        mCloseIcon = (ImageView) bindings[19];
        mCloseIcon.setTag(null);
        mRootRelative = (RelativeLayout) bindings[2];
        mRootRelative.setTag(null);
        mZdBinding = (IncludeQuoteHeaderZdBinding) bindings[21];
        // Links the nested binding to this one; its state is refreshed through invalidateAll,
        // hasPendingBindings and executeBindingsOn rather than through this class's flags.
        setContainedBinding(mZdBinding);
        mLabelText3 = (DigitalTextView) bindings[3];
        mLabelText3.setTag(null);
        mLabelText4 = (DigitalTextView) bindings[4];
        mLabelText4.setTag(null);
        mLastCloseText = (AutoShrinkDigitalTextView) bindings[5];
        mLastCloseText.setTag(null);
        mZdfText = (AutoShrinkDigitalTextView) bindings[6];
        mZdfText.setTag(null);
        mLabelText7 = (DigitalTextView) bindings[7];
        mLabelText7.setTag(null);
        mLabelText8 = (DigitalTextView) bindings[8];
        mLabelText8.setTag(null);
        mLastCloseValue = (AutoShrinkDigitalTextView) bindings[9];
        mLastCloseValue.setTag(null);
        tipsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCloseClickListener = new ClickListener(this, 2);
        mPanelClickListener = new ClickListener(this, 1);
        // Forces the first pass through every branch, including the listener attachment that runs
        // only under the 0x40 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because every mask tested in executeBindings includes
            // 0x40, so this one bit already selects each group.
            mDirtyFlags = 0x40L;
        }
        // The nested binding keeps its own flags, so it must be invalidated separately.
        mZdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if either this binding or the nested one has unconsumed dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mZdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 284 is the same id setViewModel notifies with; any other id returns false and leaves
        // this binding unchanged.
        if (284 == variableId) {
            setViewModel((QuoteHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuoteHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 appears in every view-model-dependent mask, so a new view model recomputes
            // tips, status, goods, crossing and the nested binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        mZdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 theme holder, 1
        // tips list, 2 selectedIndex, 3 headerVisible, 4 currentGoods2. An unknown slot returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onTipsListChange((ObservableArrayList<QuoteHeaderInfoTipsView.TipItem>) object, fieldId);
            case 2:
                return onStatusChange((ObservableInt) object, fieldId);
            case 3:
                return onBooleanChange((ObservableBoolean) object, fieldId);
            case 4:
                return onGoodsChange((ObservableField<Goods>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object notification (BR._all) marks bit 0x1; any other fieldId returns false.
     * The four handlers below follow the same rule for their own bits.
     */
    private boolean onThemeChange(ObservableField<ThemeColors> mThemeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTipsListChange(ObservableArrayList<QuoteHeaderInfoTipsView.TipItem> mTipsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChange(ObservableInt mStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanChange(ObservableBoolean mStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsChange(ObservableField<Goods> mGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a change arriving
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuoteHeaderViewModel viewModel = mViewModel;
        ThemeColors themeColors;
        int labelColor;
        int valueColor;
        int backgroundColor;
        // 0x71 covers theme, goods, view model and full refresh, because goods colors further down
        // need themeColors as well as goods.
        if ((dirtyFlags & 0x71L) != 0L) {
            // read theme
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Re-registering slot 0 on each pass keeps theme-holder changes routed to
            // onThemeChange.
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeColors = themeField.get();
            } else {
                themeColors = null;
            }
            // Base colors are taken only for theme or full refresh (0x41); when only goods changed
            // they stay 0 but are not applied, since the apply block checks the same mask.
            if ((dirtyFlags & 0x41L) != 0L && themeColors != null) {
                labelColor = themeColors.labelTextColor;
                valueColor = themeColors.valueTextColor;
                backgroundColor = themeColors.bgColor;
            } else {
                labelColor = 0;
                valueColor = 0;
                backgroundColor = 0;
            }
        } else {
            themeColors = null;
            labelColor = 0;
            valueColor = 0;
            backgroundColor = 0;
        }
        boolean showPanKou;
        ObservableArrayList<QuoteHeaderInfoTipsView.TipItem> tipsList;
        int tipsVisibility;
        String crossTimeText;
        int timeLayoutVisibility;
        int quarterVisibility;
        int price4Color;
        int price5Color;
        String price3Text;
        String price5Text;
        int status;
        String divideText;
        String quarterText;
        int price3Color;
        String amountText;
        String price4Text;
        ObservableInt statusField;
        String zdfText;
        ObservableBoolean crossingField;
        boolean notCrossing;
        boolean crossing;
        int pomColor;
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Tips depend on the tips list, the view model or a full refresh (0x62).
            long tipsFlags = dirtyFlags & 0x62L;
            if (tipsFlags != 0L) {
                // read ViewModel.tipsList
                if (viewModel != null) {
                    tipsList = viewModel.tipsItems;
                } else {
                    tipsList = null;
                }
                updateRegistration(1, tipsList);
                boolean tipsNotEmpty = Util.isNotEmpty(tipsList);
                if (tipsFlags != 0L) {
                    dirtyFlags |= tipsNotEmpty ? 0x1000L : 0x800L;
                }
                // When Util.isNotEmpty reports false, the tips layout is set to GONE.
                if (!tipsNotEmpty) {
                    tipsVisibility = View.GONE;
                } else {
                    tipsVisibility = View.VISIBLE;
                }
            } else {
                tipsList = null;
                tipsVisibility = 0;
            }
            if ((dirtyFlags & 0x74L) != 0L) {
                // read ViewModel.status
                if (viewModel != null) {
                    // Status is selectedIndex; a null view model or field yields 0.
                    statusField = viewModel.selectedIndex;
                } else {
                    statusField = null;
                }
                updateRegistration(2, statusField);
                if (statusField != null) {
                    status = statusField.get();
                } else {
                    status = 0;
                }
            } else {
                statusField = null;
                status = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read ViewModel.crossing
                if (viewModel != null) {
                    // Crossing is read from headerVisible; a null view model or field yields
                    // false, which makes notCrossing true.
                    crossingField = viewModel.headerVisible;
                } else {
                    crossingField = null;
                }
                updateRegistration(3, crossingField);
                if (crossingField != null) {
                    crossing = crossingField.get();
                } else {
                    crossing = false;
                }
                if ((dirtyFlags & 0x80000L) != 0L) {
                    if (crossing) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                notCrossing = !crossing;
            } else {
                crossingField = null;
                crossing = false;
                notCrossing = false;
            }
            // 0x7d: goods is read whenever any goods-derived group (texts, colors, cross time,
            // pan-kou) is dirty.
            if ((dirtyFlags & 0x7dL) != 0L) {
                // read ViewModel.goods
                ObservableField<Goods> goodsField;
                if (viewModel != null) {
                    goodsField = viewModel.currentGoods2;
                } else {
                    goodsField = null;
                }
                updateRegistration(4, goodsField);
                Goods goods;
                if (goodsField != null) {
                    goods = goodsField.get();
                } else {
                    goods = null;
                }
                long goodsFlags = dirtyFlags & 0x70L;
                if (goodsFlags != 0L) {
                    price4Text = DataUtils.formatPrice(goods, 4);
                    price3Text = DataUtils.formatPrice(goods, 3);
                    divideText = DataUtils.formatDivide10000Keep2(goods, 1032);
                    amountText = DataUtils.formatAmount(goods, 8);
                    price5Text = DataUtils.formatPrice(goods, 5);
                    zdfText = DataUtils.formatZDF(goods, 90);
                    quarterText = DataUtils.formatReportQuarter(goods);
                    // An empty report-quarter text hides mReportQuarterText with GONE.
                    boolean quarterEmpty = TextUtils.isEmpty(quarterText);
                    if (goodsFlags != 0L) {
                        dirtyFlags |= quarterEmpty ? 0x100L : 0x80L;
                    }
                    if (quarterEmpty) {
                        quarterVisibility = View.GONE;
                    } else {
                        quarterVisibility = View.VISIBLE;
                    }
                } else {
                    divideText = null;
                    price4Text = null;
                    zdfText = null;
                    amountText = null;
                    quarterVisibility = 0;
                    price3Text = null;
                    price5Text = null;
                    quarterText = null;
                }
                // These colors come from both themeColors and goods, so they are recomputed on
                // theme as well as on goods or view-model changes.
                if ((dirtyFlags & 0x71L) != 0L) {
                    pomColor = ColorUtils.getColorByPoM(themeColors, goods, 1032);
                    price5Color = ColorUtils.getColorByLastClose(themeColors, goods, 5);
                    price4Color = ColorUtils.getColorByLastClose(themeColors, goods, 4);
                    price3Color = ColorUtils.getColorByLastClose(themeColors, goods, 3);
                } else {
                    pomColor = 0;
                    price3Color = 0;
                    price4Color = 0;
                    price5Color = 0;
                }
                long timeFlags = dirtyFlags & 0x74L;
                if (timeFlags != 0L) {
                    // The time row is VISIBLE only when QuoteUtil.isKlineType(status) is true;
                    // otherwise it is GONE and the cross time text is still formatted.
                    boolean hideCrossTime = !QuoteUtil.isKlineType(status);
                    crossTimeText = QuoteUtil.formatCrossKlineTime(goods, status, false);
                    if (timeFlags != 0L) {
                        dirtyFlags |= hideCrossTime ? 0x40000L : 0x20000L;
                    }
                    timeLayoutVisibility = hideCrossTime ? View.GONE : View.VISIBLE;
                } else {
                    crossTimeText = null;
                    timeLayoutVisibility = 0;
                }
                long panKouFlags = dirtyFlags & 0x7cL;
                if (panKouFlags != 0L) {
                    int exchange;
                    long category;
                    // A null goods passes exchange 0 and category 0 to isShowPanKou.
                    if (goods != null) {
                        category = goods.getCategory();
                        exchange = goods.getExchange();
                    } else {
                        category = 0L;
                        exchange = 0;
                    }
                    // read DataUtils.isShowPanKou(goods.getExchange(), goods.getCategory())
                    showPanKou = DataUtils.isShowPanKou(exchange, category);
                    if (panKouFlags != 0L) {
                        if (showPanKou) {
                            // Bit 0x10000 records showPanKou so the depth check below knows
                            // whether to read selectedIndex.
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                } else {
                    showPanKou = false;
                }
            } else {
                showPanKou = false;
                quarterVisibility = 0;
                price3Text = null;
                price5Text = null;
                amountText = null;
                price4Text = null;
                zdfText = null;
                divideText = null;
                price3Color = 0;
                pomColor = 0;
                crossTimeText = null;
                timeLayoutVisibility = 0;
                price4Color = 0;
                price5Color = 0;
                quarterText = null;
            }
        } else {
            showPanKou = false;
            quarterVisibility = 0;
            price3Text = null;
            price5Text = null;
            amountText = null;
            price4Text = null;
            zdfText = null;
            quarterText = null;
            divideText = null;
            status = 0;
            statusField = null;
            crossingField = null;
            price3Color = 0;
            crossing = false;
            notCrossing = false;
            pomColor = 0;
            crossTimeText = null;
            tipsList = null;
            tipsVisibility = 0;
            timeLayoutVisibility = 0;
            price4Color = 0;
            price5Color = 0;
        }
        boolean depthAvailable;
        // Only when showPanKou is true is selectedIndex re-read and compared with -200; otherwise
        // depthAvailable starts false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            // read ViewModel.status.get() != -200
            if (viewModel != null) {
                statusField = viewModel.selectedIndex;
            }
            updateRegistration(2, statusField);
            depthAvailable = (statusField != null ? statusField.get() : status) != -200;
        } else {
            depthAvailable = false;
        }
        long depthFlags = dirtyFlags & 0x7cL;
        if (depthFlags != 0L) {
            // depthAvailable therefore requires both showPanKou and a status other than -200.
            if (!showPanKou) {
                depthAvailable = false;
            }
            if (depthFlags != 0L) {
                if (depthAvailable) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            depthAvailable = false;
        }
        // Bit 0x400 marks depthAvailable; headerVisible is re-read so notCrossing is current even
        // if the crossing group was not dirty on this pass.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                crossingField = viewModel.headerVisible;
            }
            updateRegistration(3, crossingField);
            if (crossingField != null) {
                crossing = crossingField.get();
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (crossing) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            notCrossing = !crossing;
        }
        long closeFlags = dirtyFlags & 0x7cL;
        boolean showCloseIcon;
        if (closeFlags != 0L) {
            // The close icon is shown only with depth available and no crossing; otherwise bit
            // 0x80000 routes to the hidden-visibility path.
            if (depthAvailable) {
                showCloseIcon = notCrossing;
            } else {
                showCloseIcon = false;
            }
            if (closeFlags != 0L) {
                if (showCloseIcon) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            showCloseIcon = false;
        }
        long hiddenIconFlags = dirtyFlags & 0x80000L;
        int hiddenIconVisibility;
        if (hiddenIconFlags != 0L) {
            if (viewModel != null) {
                crossingField = viewModel.headerVisible;
            }
            updateRegistration(3, crossingField);
            if (crossingField != null) {
                crossing = crossingField.get();
            }
            if (hiddenIconFlags != 0L) {
                if (crossing) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // When hidden, a crossing header keeps the icon's space with INVISIBLE; otherwise the
            // icon is GONE.
            hiddenIconVisibility = crossing ? View.INVISIBLE : View.GONE;
        } else {
            hiddenIconVisibility = 0;
        }
        long iconFlags = dirtyFlags & 0x7cL;
        // Example: showPanKou true, status 0, headerVisible false gives VISIBLE; the same with
        // headerVisible true gives INVISIBLE; showPanKou false with headerVisible false gives
        // GONE.
        int closeIconVisibility = iconFlags != 0L ? showCloseIcon ? View.VISIBLE : hiddenIconVisibility : 0;
        if ((dirtyFlags & 0x41L) != 0L) {
            // Panel background and label/value text colors are applied only on theme change or
            // full refresh.
            ViewBindingAdapter.setBackground(this.mPanelLayout, Converters.convertColorToDrawable(backgroundColor));
            this.mChangeText.setTextColor(labelColor);
            this.mHighText.setTextColor(valueColor);
            this.mTimeText.setTextColor(labelColor);
            this.mStatusText.setTextColor(labelColor);
            this.mLabelText3.setTextColor(labelColor);
            this.mLabelText4.setTextColor(labelColor);
            this.mZdfText.setTextColor(valueColor);
            this.mLabelText7.setTextColor(labelColor);
            this.mLabelText8.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Listeners are fixed objects, so they are attached only on a full refresh.
            this.mPanelLayout.setOnClickListener(mPanelClickListener);
            this.mCloseIcon.setOnClickListener(mCloseClickListener);
        }
        // Goods-derived texts and quarter visibility are pushed on goods, view model or full
        // refresh (0x70).
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.mPriceText, price5Text);
            TextViewBindingAdapter.setText(this.mHighText, amountText);
            TextViewBindingAdapter.setText(this.mPriceValue, divideText);
            TextViewBindingAdapter.setText(this.mReportQuarterText, quarterText);
            this.mReportQuarterText.setVisibility(quarterVisibility);
            TextViewBindingAdapter.setText(this.mLastCloseText, price3Text);
            TextViewBindingAdapter.setText(this.mZdfText, zdfText);
            TextViewBindingAdapter.setText(this.mLastCloseValue, price4Text);
        }
        if ((dirtyFlags & 0x71L) != 0L) {
            this.mPriceText.setTextColor(price5Color);
            this.mPriceValue.setTextColor(pomColor);
            this.mReportQuarterText.setTextColor(pomColor);
            this.mLastCloseText.setTextColor(price3Color);
            this.mLastCloseValue.setTextColor(price4Color);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            this.mTimeLayout.setVisibility(timeLayoutVisibility);
            TextViewBindingAdapter.setText(this.mTimeText, crossTimeText);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // The time text and the status views receive opposite flags, so they toggle against
            // each other.
            BindingAdapters.bindGoneUnless(this.mTimeText, crossing);
            BindingAdapters.bindGoneUnless(this.mStatusText, notCrossing);
            BindingAdapters.bindGoneUnless(this.mStatusLayout, notCrossing);
        }
        if (iconFlags != 0L) {
            this.mCloseIcon.setVisibility(closeIconVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // The nested binding gets the same view model whenever it changes or on full refresh.
            this.mZdBinding.setQuoteModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // A null view model passes a null list, and its visibility stays 0.
            this.tipsLayout.setData(tipsList);
            this.tipsLayout.setVisibility(tipsVisibility);
        }
        // The nested binding's own pending work runs at the end of each pass.
        executeBindingsOn(this.mZdBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Only the panel (1) and close icon (2) sources are handled; both call onDepthClick with
        // the clicked view.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        QuoteHeaderViewModel m = mViewModel;
        if (m != null) {
            QuoteHeaderViewModel.HeaderClickListener mListener = m.getClickListener();
            if (mListener != null) {
                mListener.onDepthClick(callbackArg_0);
            }
        }
    }
}
