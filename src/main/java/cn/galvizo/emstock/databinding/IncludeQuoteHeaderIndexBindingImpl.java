/*
 * Binds a quote header view model to an index quote header. It fills price and other text views
 * from the current goods and colors them from the shared theme holder. It shows advert ratios and
 * button text, toggles a section and an icon, and forwards two clicks to the model's header click
 * listener. Setters and observable callbacks only set bits in a shared dirty-flag word under the
 * object's lock and request a rebind. executeBindings later copies and clears that word, reads
 * only the sources whose bits are set, registers observers on them and writes the affected views.
 * An included layout is bound from the same model and is flushed at the end of each pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements ViewClickCallback so the two ClickListener instances can call back into onItemClick
 * with their own ids.
 */
public class IncludeQuoteHeaderIndexBindingImpl extends IncludeQuoteHeaderIndexBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table for 23 bound slots: slot 2, the RelativeLayout, holds the included header layout,
        // whose binding lands in slot 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"include_quote_header_zd"},
            new int[] {22},
            new int[] {R.layout.include_quote_header_zd});
        // Null here means no view is mapped by id alone; every view comes from the tagged slots
        // and the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Binding of the included layout in slot 22; it gets the same view model in executeBindings
     * and is flushed at the end of every pass.
     */
    @Nullable
    private final IncludeQuoteHeaderZdBinding includeZd;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 is attached to the row container mboundView1 and mCallback2 to the icon
     * mboundView15; their ids 1 and 2 pick the branch in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeQuoteHeaderIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tagged views into a 23-slot array and uses sIncludes to put
        // the include's binding into slot 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4, used by updateRegistration and
        // onFieldChange; the cast slots become the named view fields of the superclass used below.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[21]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[11]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[20]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[17]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            );
        // Each bound view's layout tag was only needed for mapping and is cleared here.
        this.tradeStatusView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.includeZd = (IncludeQuoteHeaderZdBinding) bindings[22];
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this binding.
        setContainedBinding(this.includeZd);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.unitView.setTag(null);
        this.volumeView.setTag(null);
        this.amountView.setTag(null);
        this.turnoverView.setTag(null);
        this.highView.setTag(null);
        this.lowView.setTag(null);
        this.openView.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // The listeners must exist before the first pass, because that pass (bit 0x40) attaches
        // them to the views.
        mCallback1 = new ClickListener(this, 1);
        // binding flush run
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 expand, 0x2 advert, 0x4 theme, 0x8 switch, 0x10 goods, 0x20 the
                // quoteComponent variable, 0x40 everything. Bits 0x80 to 0x1000 are only set on
                // the local copy inside executeBindings to carry branch choices. For example, 0x40
                // alone passes every mask test in executeBindings, so one pass rewrites all views.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        includeZd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or the include has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeZd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the id for quoteComponent, the same id notifyPropertyChanged reports; any other
        // id returns false so the caller knows it was not accepted.
        if (284 == variableId) {
            setQuoteComponent((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setQuoteComponent(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel QuoteComponent) {
        this.mQuoteComponent = QuoteComponent;
        synchronized(this) {
            // 0x20 is part of the masks 0x61, 0x62, 0x74, 0x78 and 0x7c, so the next pass re-reads
            // every observable that hangs off the component.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include follows the same lifecycle owner as this binding.
        includeZd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 expand, 1 advert, 2 theme holder,
        // 3 switch, 4 goods; each case sets its matching low bit.
        switch (localFieldId) {
            case 0 :
                return markExpandDirty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return markAdvertDirty((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel>) object, fieldId);
            case 2 :
                return markThemeDirty((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 3 :
                return markSwitchDirty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return markGoodsDirty((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false;
    }
    private boolean markExpandDirty(androidx.databinding.ObservableBoolean object, int fieldId) {
        // ObservableBoolean and ObservableField report set() with BR._all, so only whole-value
        // changes set 0x1; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markAdvertDirty(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel> object, int fieldId) {
        // Advert replaced: sets 0x2 for the ratio and button text block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markThemeDirty(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> object, int fieldId) {
        // Theme replaced: sets 0x4, which drives both the plain colors and the goods-based colors.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markSwitchDirty(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Switch value changed: sets 0x8, which only affects the icon visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markGoodsDirty(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> object, int fieldId) {
        // Goods replaced: sets 0x10, which drives texts, colors and the icon decision.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: changes that arrive while views are being written set
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so one pass works with a single component even if
        // setQuoteComponent runs meanwhile.
        QuoteHeaderViewModel quoteComponent = this.mQuoteComponent;
        ThemeColors themeColors = null;
        int labelColor = 0;
        int textColor = 0;
        int backgroundColor = 0;
        int amountColor = 0;
        int riseColor = 0;
        int fallColor = 0;
        boolean expand = false;
        String buttonText = null;
        String fallRatioString = null;
        String riseRatioString = null;
        String mboundView4Text = null;
        String mboundView6Text = null;
        String mboundView8Text = null;
        String mboundView10Text = null;
        String mboundView12Text = null;
        String mboundView14Text = null;
        int mboundView4Color = 0;
        int mboundView6Color = 0;
        int mboundView10Color = 0;
        boolean showPanKou = false;

        // 0x74 covers theme, goods, component and everything; themeColors is also needed for the
        // goods-based colors below, so it is read whenever any of these changed.
        if ((dirtyFlags & 0x74L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registers the static theme holder as local field 2, so a theme swap sets bit 0x4.
            updateRegistration(2, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            // The plain colors are copied only on a theme change or full invalidation; with only
            // 0x20 set they stay 0, but the 0x44 write block is skipped as well.
            if ((dirtyFlags & 0x44L) != 0 && themeColors != null) {
                labelColor = themeColors.labelColor;
                amountColor = themeColors.amountColor;
                textColor = themeColors.textColor;
                fallColor = themeColors.fallColor;
                backgroundColor = themeColors.backgroundColor;
                riseColor = themeColors.riseColor;
            }
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read quoteComponent.mExpand.get()
                ObservableBoolean quoteComponentExpand = null;
                if (quoteComponent != null) {
                    // This guessingVisible observable is read again below under local field 3.
                    quoteComponentExpand = quoteComponent.guessingVisible;
                }
                // Passing null drops any earlier observer on field 0, which is what happens when
                // the component is null.
                updateRegistration(0, quoteComponentExpand);
                if (quoteComponentExpand != null) {
                    expand = quoteComponentExpand.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read quoteComponent.mAdvert.get()
                ObservableField<GuessingConfigAdvertModel> quoteComponentAdvert = null;
                if (quoteComponent != null) {
                    quoteComponentAdvert = quoteComponent.guessingAdvert;
                }
                updateRegistration(1, quoteComponentAdvert);
                GuessingConfigAdvertModel advert = null;
                if (quoteComponentAdvert != null) {
                    advert = quoteComponentAdvert.get();
                }
                // Without an advert both ratios stay 0.0 and buttonText stays null, so the views
                // still get formatted zeros.
                double fallRatio = 0.0;
                double riseRatio = 0.0;
                if (advert != null) {
                    fallRatio = advert.fallRatio;
                    buttonText = advert.buttonText;
                    riseRatio = advert.riseRatio;
                }
                fallRatioString = QuoteHeaderViewModel.formatPercent(fallRatio);
                riseRatioString = QuoteHeaderViewModel.formatPercent(riseRatio);
            }
            // 0x7c joins the goods, switch, theme, component and everything bits, because goods
            // feeds texts, colors and the icon decision.
            if ((dirtyFlags & 0x7cL) != 0) {
                // read quoteComponent.mGoods.get()
                ObservableField<Goods> quoteComponentMGoods = null;
                if (quoteComponent != null) {
                    quoteComponentMGoods = quoteComponent.currentGoods2;
                }
                updateRegistration(4, quoteComponentMGoods);
                Goods goods = null;
                if (quoteComponentMGoods != null) {
                    goods = quoteComponentMGoods.get();
                }
                // Texts depend only on goods, component or everything (0x70); a change to only the
                // theme or only the switch leaves them alone.
                if ((dirtyFlags & 0x70L) != 0) {
                    mboundView4Text = DataUtils.formatPrice(goods, 4);
                    mboundView10Text = DataUtils.formatPrice(goods, 3);
                    mboundView12Text = DataUtils.formatAmount(goods, 8);
                    mboundView14Text = DataUtils.getValue(goods, 76);
                    mboundView8Text = DataUtils.getValue(goods, 75);
                    mboundView6Text = DataUtils.formatPrice(goods, 5);
                }
                if ((dirtyFlags & 0x74L) != 0) {
                    // These colors take both the theme and the goods, so a change to either
                    // recomputes them; null values are passed straight through.
                    mboundView6Color = ColorUtils.getColorByLastClose(themeColors, goods, 5);
                    mboundView4Color = ColorUtils.getColorByLastClose(themeColors, goods, 4);
                    mboundView10Color = ColorUtils.getColorByLastClose(themeColors, goods, 3);
                }
                if ((dirtyFlags & 0x78L) != 0) {
                    long category = 0L;
                    int exchange = 0;
                    // With no goods, exchange 0 and category 0 are what isShowPanKou receives.
                    if (goods != null) {
                        category = goods.getCategory();
                        exchange = goods.getExchange();
                    }
                    showPanKou = DataUtils.isShowPanKou(exchange, category);
                    if (showPanKou) {
                        // 0x1000 and 0x800 record the outcome for the icon logic below; only
                        // 0x1000 is tested afterward.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        boolean switchOn = false;
        boolean showSwitchIcon = false;
        ObservableBoolean quoteComponentSwitch = null;
        // When pan kou applies, the switch observable, registered as local field 3, decides the
        // icon: a switch that is off shows it.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read quoteComponent.mSwitch.get()
            if (quoteComponent != null) {
                quoteComponentSwitch = quoteComponent.guessingVisible;
            }
            updateRegistration(3, quoteComponentSwitch);
            if (quoteComponentSwitch != null) {
                switchOn = quoteComponentSwitch.get();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (switchOn) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            showSwitchIcon = !switchOn;
        }
        // Icon cases: pan kou on with switch off gives VISIBLE; pan kou on with switch on gives
        // INVISIBLE; pan kou off gives INVISIBLE or GONE from the switch read in the 0x80 block.
        if ((dirtyFlags & 0x78L) != 0) {
            // the icon is shown only when the pan kou is available and the switch is off
            if (!showPanKou) {
                showSwitchIcon = false;
            }
            if (showSwitchIcon) {
                dirtyFlags |= 0x100L;
            } else {
                // 0x80 sends the pass to the hidden-icon branch, which reads the switch and picks
                // INVISIBLE or GONE.
                dirtyFlags |= 0x80L;
            }
        } else {
            // Nothing that affects the icon changed, so its write below is skipped.
            showSwitchIcon = false;
        }
        int hiddenIconVisibility = 0;
        // The switch is read again here because, with pan kou off, the 0x1000 block did not run
        // and field 3 would otherwise lose its registration.
        if ((dirtyFlags & 0x80L) != 0) {
            if (quoteComponent != null) {
                quoteComponentSwitch = quoteComponent.guessingVisible;
            }
            updateRegistration(3, quoteComponentSwitch);
            if (quoteComponentSwitch != null) {
                switchOn = quoteComponentSwitch.get();
            }
            if (switchOn) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // read quoteComponent.mSwitch.get() ? View.INVISIBLE : View.GONE
            hiddenIconVisibility = switchOn ? View.INVISIBLE : View.GONE;
        }
        // VISIBLE when the icon should show, otherwise the INVISIBLE or GONE picked above; the 0
        // fallback is never written, because the write uses the same 0x78 test.
        int mboundView15Visibility = (dirtyFlags & 0x78L) != 0 ? (showSwitchIcon ? View.VISIBLE : hiddenIconVisibility) : 0;
        // batch finished

        if ((dirtyFlags & 0x44L) != 0) {
            this.tradeStatusView.setTextColor(textColor);
            // The background color int is wrapped as a drawable before it is set on the row
            // container.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView12.setTextColor(amountColor);
            this.mboundView14.setTextColor(fallColor);
            this.mboundView18.setTextColor(textColor);
            this.mboundView8.setTextColor(riseColor);
            this.priceView.setTextColor(labelColor);
            this.changeView.setTextColor(labelColor);
            this.unitView.setTextColor(textColor);
            this.volumeView.setTextColor(textColor);
            this.amountView.setTextColor(textColor);
            this.turnoverView.setTextColor(labelColor);
            this.highView.setTextColor(labelColor);
            this.lowView.setTextColor(labelColor);
            this.openView.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Advert data goes to tradeStatusView, volumeView and amountView.
            TextViewBindingAdapter.setText(this.tradeStatusView, buttonText);
            TextViewBindingAdapter.setText(this.volumeView, fallRatioString);
            TextViewBindingAdapter.setText(this.amountView, riseRatioString);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only when 0x40 is set, which happens on the first pass and
            // after invalidateAll.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView15.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, mboundView10Text);
            TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
            TextViewBindingAdapter.setText(this.mboundView14, mboundView14Text);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8Text);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.mboundView10.setTextColor(mboundView10Color);
            this.mboundView4.setTextColor(mboundView4Color);
            this.mboundView6.setTextColor(mboundView6Color);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Applies the visibility chosen in the icon cases above.
            this.mboundView15.setVisibility(mboundView15Visibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The shared adapter hides mboundView16 while expand is false.
            BindingAdapters.bindGoneUnless(this.mboundView16, expand);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The include receives the component only when it is replaced or everything is
            // invalidated; after that, the include's own observables drive its updates.
            this.includeZd.setQuoteModel(quoteComponent);
        }
        // Runs the include's pending bindings after this one, so it renders with the component
        // just passed in.
        executeBindingsOn(includeZd);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // Id 1 comes from mboundView1 and id 2 from mboundView15; both paths call onDepthClick on
        // the component's click listener, and any other id does nothing.
        if(viewId != 1){
            if(viewId == 2){
                // localize variables for thread safety
                // quoteComponent
                cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteComponent = this.mQuoteComponent;
                // quoteComponent != null
                boolean quoteComponentGetClickListenerNull = false;



                // A null component or a null listener turns the click into a no-op.
                quoteComponentGetClickListenerNull = (quoteComponent) != (null);
                if (quoteComponentGetClickListenerNull) {
                    // quoteComponent.getClickListener()
                    cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener QuoteComponentGetClickListener = quoteComponent.getClickListener();

                    if ((QuoteComponentGetClickListener) != (null)) {
                        QuoteComponentGetClickListener.onDepthClick(callbackArg_0);
                    }
                }
            }
        }
        else{
            // localize variables for thread safety
            // quoteComponent
            cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteComponent = this.mQuoteComponent;
            // quoteComponent != null
            boolean quoteComponentGetClickListenerNull = false;



            // Same null checks as for id 2: nothing happens without both a component and a
            // listener.
            quoteComponentGetClickListenerNull = (quoteComponent) != (null);
            if (quoteComponentGetClickListenerNull) {
                // quoteComponent.getClickListener()
                cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener QuoteComponentGetClickListener = quoteComponent.getClickListener();

                if ((QuoteComponentGetClickListener) != (null)) {
                    QuoteComponentGetClickListener.onDepthClick(callbackArg_0);
                }
            }
        }
    }
}
