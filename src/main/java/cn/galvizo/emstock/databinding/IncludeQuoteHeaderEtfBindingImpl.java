/*
 * Binds a quote header to one view model. It observes the shared theme, the model's current goods
 * and a boolean flag, fills four value texts, colors labels, values and background, and decides
 * whether an icon is visible, invisible or gone. Changes arrive as dirty bits from
 * setQuoteComponent and three change handlers. executeBindings turns those bits into values,
 * adding local bits above 0x10 for the branches it picks. Two click listeners, built once, forward
 * root and icon clicks to the model's click listener, and an included binding receives the same
 * model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderEtfBindingImpl extends IncludeQuoteHeaderEtfBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: the included header layout sits inside the RelativeLayout at slot
        // 1, and its binding is stored in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_quote_header_zd"},
            new int[] {11},
            new int[] {R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView9;
    /**
     * Child binding for the included header layout; it receives the model in executeBindings, and
     * its invalidation, lifecycle owner and execution follow this binding.
     */
    @Nullable
    private final IncludeQuoteHeaderZdBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public IncludeQuoteHeaderEtfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderEtfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the theme, 1 for the model's boolean flag and 2 for its
        // goods field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (IncludeQuoteHeaderZdBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x10 alone. Every mask tested in executeBindings includes 0x10, so all
     * values, the icon state and the click listeners are set again, and the included binding is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 284 is accepted; any other id returns false. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setQuoteComponent((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside masks 0x1d, 0x1f, 0x1c, 0x1e and 0x18 but not 0x11. A new model
     * therefore reloads goods, texts, value colors, the icon state and the included model, while
     * the theme-only label and background colors are not rewritten.
     */
    public void setQuoteComponent(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel QuoteComponent) {
        this.quoteComponent = QuoteComponent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding, so both observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot ids match the updateRegistration calls in executeBindings. Returning true requests a
     * rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuoteComponentThemeQuoteTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteComponentShowPanKou((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeQuoteComponentGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (BR._all) set theme bit 0x1; other field ids are ignored.
     */
    private boolean onChangeQuoteComponentThemeQuoteTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> QuoteComponentThemeQuoteTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in masks 0x1f and 0x1e, so a change to the flag rechecks the goods and the
     * icon's visibility without reformatting texts or recoloring.
     */
    private boolean onChangeQuoteComponentShowPanKou(androidx.databinding.ObservableBoolean QuoteComponentShowPanKou, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks a new goods value. It is in every input mask except 0x11 and 0x18, so texts,
     * value colors and the icon are redone, while theme colors and the included model are not.
     */
    private boolean onChangeQuoteComponentGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteComponentGoods, int fieldId) {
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
        // Copies and clears the flags under the lock, so changes made during this pass set fresh
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteComponent = this.quoteComponent;
        int backgroundColor = 0;
        int labelTextColor = 0;
        int valueTextColor = 0;
        java.lang.String valueOf = null;
        int colorByPoM = 0;
        java.lang.String formatValueRatio = null;
        boolean goodsShowPanKou = false;
        int colorByLastClose = 0;
        int colorByLastClose1 = 0;
        cn.galvizo.acg.share.model.Goods quoteComponentGoods = null;
        java.lang.String formatAmount = null;
        java.lang.String formatPrice = null;
        boolean showPanKouValue = false;
        boolean showExpandIcon = false;
        int hiddenIconVisibility = 0;
        int expandIconVisibility = 0;
        cn.galvizo.acg.helper.theme.ThemeColors quoteComponentThemeQuoteTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> quoteComponentGoodsField = null;
        androidx.databinding.ObservableBoolean quoteComponentShowPanKou = null;

        // The theme is read under the same 0x1d mask that later guards the value colors, so those
        // colors are always computed from a theme read in this pass.
        if ((dirtyFlags & 0x1dL) != 0) {
            // read ThemeUtil.theme
            themeUtilTheme = cn.galvizo.acg.util.ThemeUtil.theme;
            // Re-registering slot 0 on each pass keeps ThemeUtil.theme observed.
            updateRegistration(0, themeUtilTheme);

            if (themeUtilTheme != null) {
                quoteComponentThemeQuoteTheme = themeUtilTheme.get();
            }

            // With a null theme the three colors stay 0, and the background becomes a drawable of
            // color 0.
            if ((dirtyFlags & 0x11L) != 0 && quoteComponentThemeQuoteTheme != null) {
                labelTextColor = quoteComponentThemeQuoteTheme.labelTextColor;
                valueTextColor = quoteComponentThemeQuoteTheme.valueTextColor;
                backgroundColor = quoteComponentThemeQuoteTheme.backgroundColor;
            }
        }
        // Goods feed the texts, the colors and the pan kou check, so they are read whenever any of
        // the five input bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (quoteComponent != null) {
                // read QuoteComponent.goods
                quoteComponentGoodsField = quoteComponent.currentGoods2;
            }
            // Slot 2 observes currentGoods2 on the model. A null model leaves the field null,
            // which clears the registration.
            updateRegistration(2, quoteComponentGoodsField);

            if (quoteComponentGoodsField != null) {
                quoteComponentGoods = quoteComponentGoodsField.get();
            }

            // Texts are reformatted only for goods, model or full-rebind bits; a flag-only or
            // theme-only change skips this.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read DataUtils.formatPrice(QuoteComponent.goods, 4)
                valueOf = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoods, 4);
                // read DataUtils.formatValueRatio(QuoteComponent.goods, 124)
                formatValueRatio = cn.galvizo.acg.util.DataUtils.formatValueRatio(quoteComponentGoods, 124);
                // read DataUtils.formatAmount(QuoteComponent.goods, 8)
                formatAmount = cn.galvizo.acg.util.DataUtils.formatAmount(quoteComponentGoods, 8);
                // read DataUtils.formatPrice(QuoteComponent.goods, 5)
                formatPrice = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoods, 5);
            }

            // Decides from the goods' exchange and category whether pan kou applies; when goods is
            // null, 0 and 0L are passed instead. The answer is recorded as local bit 0x100
            // (applies) or 0x80 (does not); these bits exist only in this local copy and never
            // reach mDirtyFlags.
            if ((dirtyFlags & 0x1eL) != 0) {
                long category = 0L;
                int exchange = 0;
                if (quoteComponentGoods != null) {
                    category = quoteComponentGoods.getCategory();
                    exchange = quoteComponentGoods.getExchange();
                }
                // read DataUtils.isShowPanKou(QuoteComponent.goods.exchange, QuoteComponent.goods.category)
                goodsShowPanKou = cn.galvizo.acg.util.DataUtils.isShowPanKou(exchange, category);
                if (goodsShowPanKou) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Value colors depend on theme and goods, so they share the 0x1d mask with the theme
            // read above.
            if ((dirtyFlags & 0x1dL) != 0) {
                colorByLastClose = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(quoteComponentThemeQuoteTheme, quoteComponentGoods, 4);
                colorByPoM = cn.galvizo.acg.util.ColorUtils.getColorByPoM(quoteComponentThemeQuoteTheme, quoteComponentGoods, 124);
                colorByLastClose1 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(quoteComponentThemeQuoteTheme, quoteComponentGoods, 5);
            }
        }

        // Runs only for goods where pan kou applies: it reads the model's guessingVisible flag,
        // and the expand icon is proposed only while that flag is false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (quoteComponent != null) {
                // read QuoteComponent.showPanKou
                quoteComponentShowPanKou = quoteComponent.guessingVisible;
            }
            // Registering slot 1 means a later change to the flag sets bit 0x2, and this decision
            // runs again.
            updateRegistration(1, quoteComponentShowPanKou);

            if (quoteComponentShowPanKou != null) {
                // read QuoteComponent.showPanKou.get()
                showPanKouValue = quoteComponentShowPanKou.get();
            }

            if ((dirtyFlags & 0x20L) != 0) {
                if (showPanKouValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            showExpandIcon = !showPanKouValue;
        }

        // the icon is shown only when the goods supports pan kou and it is not shown yet
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!goodsShowPanKou) {
                showExpandIcon = false;
            }
            // Local bit 0x40 means the icon will be VISIBLE. Local bit 0x20 means it is not shown
            // as the expand icon, and the block below chooses between invisible and gone.
            if (showExpandIcon) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        else {
            // Without any 0x1e bit the icon's visibility is not rewritten, so this value is never
            // applied.
            showExpandIcon = false;
        }

        // This runs for goods where pan kou does not apply too, so slot 1 is registered in that
        // case as well, and a change to the flag still triggers a pass.
        if ((dirtyFlags & 0x20L) != 0) {
            if (quoteComponent != null) {
                // read QuoteComponent.showPanKou
                quoteComponentShowPanKou = quoteComponent.guessingVisible;
            }
            updateRegistration(1, quoteComponentShowPanKou);

            if (quoteComponentShowPanKou != null) {
                // read QuoteComponent.showPanKou.get()
                showPanKouValue = quoteComponentShowPanKou.get();
            }

            if ((dirtyFlags & 0x20L) != 0) {
                if (showPanKouValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // For example, goods where pan kou applies with the flag true give INVISIBLE. Goods
            // where it does not apply give GONE when the flag is false and INVISIBLE when it is
            // true.
            hiddenIconVisibility = showPanKouValue ? android.view.View.INVISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x1eL) != 0) {
            // For example, goods where pan kou applies with the flag false take the VISIBLE
            // branch; every other case uses the value from the 0x20 block.
            expandIconVisibility = showExpandIcon ? android.view.View.VISIBLE : hiddenIconVisibility;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The background is a plain color drawable built from the theme's background color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.mboundView2.setTextColor(labelTextColor);
            this.mboundView3.setTextColor(labelTextColor);
            this.mboundView4.setTextColor(valueTextColor);
            this.mboundView6.setTextColor(labelTextColor);
            this.mboundView7.setTextColor(labelTextColor);
        }
        // Listeners are attached only on full rebinds. A new model does not need them reattached,
        // because they read the model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback12);
            this.mboundView10.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Visibility is written under the same 0x1e mask that decided it, so theme-only passes
            // never change the icon.
            this.mboundView10.setVisibility(expandIconVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The included binding receives the model on model or full rebinds; its own bindings
            // run at the end through executeBindingsOn.
            this.mboundView11.setQuoteModel(quoteComponent);
        }
        // mboundView5 gets the price formatted with argument 4 and mboundView9 the one with
        // argument 5, each colored below by the matching last-close call.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, valueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, formatValueRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, formatPrice);
        }
        // mboundView8 is colored by getColorByPoM with the same 124 argument used to format its
        // text.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mboundView5.setTextColor(colorByLastClose);
            this.mboundView8.setTextColor(colorByPoM);
            this.mboundView9.setTextColor(colorByLastClose1);
        }
        // Runs the included binding's pending bindings after its model has been set above.
        executeBindingsOn(mboundView11);
    }

    /**
     * Both source ids take the same path: read the model current at click time, get its click
     * listener, and call onDepthClick with the clicked view. A null model or null listener makes
     * the click do nothing. Id 1 comes from the root view's listener and id 2 from the icon's; any
     * other id is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // quoteComponent != null
        boolean quoteComponentJavaLangObjectNull = false;
        // quoteComponent.getClickListener()
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener quoteComponentGetClickListener = null;
        // quoteComponent != null
        boolean quoteComponentJavaLangObjectNull1 = false;
        // quoteComponent.getClickListener()
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener quoteComponentGetClickListener1 = null;
        // quoteComponent
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteComponent = this.quoteComponent;



        switch(sourceId) {
            case 1: {
                // quoteComponent != null
                quoteComponentJavaLangObjectNull = (quoteComponent) != (null);
                if (quoteComponentJavaLangObjectNull) {


                    // quoteComponent.getClickListener()
                    quoteComponentGetClickListener = quoteComponent.getClickListener();
                    // quoteComponent.getClickListener() != null
                    quoteComponentGetClickListener1 = quoteComponentGetClickListener;
                    quoteComponentJavaLangObjectNull1 = (quoteComponentGetClickListener1) != (null);
                    if (quoteComponentJavaLangObjectNull1) {


                        quoteComponentGetClickListener1.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // quoteComponent != null
                quoteComponentJavaLangObjectNull = (quoteComponent) != (null);
                if (quoteComponentJavaLangObjectNull) {


                    // quoteComponent.getClickListener()
                    quoteComponentGetClickListener = quoteComponent.getClickListener();
                    // quoteComponent.getClickListener() != null
                    quoteComponentGetClickListener1 = quoteComponentGetClickListener;
                    quoteComponentJavaLangObjectNull1 = (quoteComponentGetClickListener1) != (null);
                    if (quoteComponentJavaLangObjectNull1) {


                        quoteComponentGetClickListener1.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 theme, 0x2 showPanKou, 0x4 goods, 0x8 quote component, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
