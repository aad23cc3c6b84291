/*
 * Binds a quote header of label and value text views, a depth icon and an embedded header row to a
 * QuoteHeaderViewModel and to the static ThemeUtil theme holder. Inputs set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings snapshots those bits, reads the theme, the
 * model's currentGoods2 goods and its guessingVisible flag, and writes background, colors, text
 * and icon visibility group by group. The model is also forwarded to the embedded
 * IncludeQuoteHeaderZdBinding, whose invalidation, pending state, lifecycle owner and bindings are
 * driven from here.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

/**
 * Dirty bits are 0x1 theme, 0x2 guessingVisible, 0x4 goods field, 0x8 replaced model and 0x10 full
 * invalidation. Bits 0x20 to 0x400 are set only on the local copy in executeBindings, to carry the
 * depth-icon decision from one block to the next.
 */
public class IncludeQuoteHeaderZggBindingImpl extends IncludeQuoteHeaderZggBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are sixteen binding slots. Slot 1, the RelativeLayout, contains the
        // include_quote_header_zd layout, whose binding lands in slot 15; that is why bindings[15]
        // is cast to IncludeQuoteHeaderZdBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                    new String[] {"include_quote_header_zd"},
                    new int[] {15},
                    new int[] {R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView10;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding mboundView15;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public IncludeQuoteHeaderZggBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 matches the IncludedLayouts size and covers bindings[0] to bindings[15].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderZggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the theme holder, 1 for guessingVisible and 2 for the
        // goods field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[15];
        // Registers the embedded binding as contained in this one. It is a binding rather than a
        // View, so no tag is cleared for it.
        setContainedBinding(this.mboundView15);
        this.mboundView11 = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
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
        mCallback2 = new cn.galvizo.emstock.listener.ClickListener(this, 2);
        mCallback1 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask below (0x1d, 0x1f, 0x11, 0x18, 0x1c, 0x1e), so all
                // views are rewritten. The click listeners, which are attached only under 0x10,
                // are set as well.
                mDirtyFlags = 0x10L;
        }
        // The embedded binding keeps its own dirty bits, so it has to be invalidated separately.
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the embedded binding counts as pending here, because executeBindings
        // ends by running it.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the only id accepted, the same id the embedded binding's setVariable takes for
        // its model.
        if (284 == variableId) {
            setQuoteComponent((QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuoteComponent(@Nullable QuoteHeaderViewModel QuoteComponent) {
        this.quoteComponent = QuoteComponent;
        synchronized(this) {
            // Bit 0x8 passes 0x1d, 0x1f, 0x1c, 0x1e and 0x18 but not 0x11. A new model therefore
            // refreshes text, price colors and icon visibility and reaches the embedded binding,
            // while the background and label colors stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so that the embedded binding uses the same owner as
        // this one.
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings. As in the Zd
        // binding, only BR._all notifications set a bit, and other field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteComponentIsPanKou((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeQuoteComponentGoodsField((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 passes 0x1d and 0x11 but not 0x1c or 0x1e. A theme change recolors the
                    // views without reformatting text or recomputing icon visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteComponentIsPanKou(androidx.databinding.ObservableBoolean QuoteComponentIsPanKou, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 passes only 0x1f and 0x1e. A guessingVisible change re-reads the goods,
                    // which isShowPanKou needs, and recomputes only the icon visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteComponentGoodsField(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteComponentGoodsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 passes 0x1d, 0x1f, 0x1c and 0x1e. New goods reformat the text, recolor
                    // the price views and recompute icon visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a change that arrives mid-pass
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteHeaderViewModel quoteComponent = this.quoteComponent;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetLabelTextColor = 0;
        int themeHolderGetValueTextColor = 0;
        int themeHolderGetBackgroundColor = 0;
        java.lang.String quoteComponentGoodsFieldFormatPriceGoodsDigit3 = null;
        java.lang.String quoteComponentGoodsFieldFormatPriceGoodsDigit4 = null;
        java.lang.String quoteComponentGoodsFieldFormatPriceGoodsDigit5 = null;
        java.lang.String quoteComponentGoodsFieldFormatAmountGoodsDigit = null;
        java.lang.String quoteComponentGoodsFieldFormatZDFGoodsInt = null;
        boolean isShowPanKou = false;
        int textViewTextColor3 = 0;
        int textViewTextColor4 = 0;
        int textViewTextColor5 = 0;
        androidx.databinding.ObservableBoolean quoteComponentIsPanKou = null;
        boolean quoteComponentIsPanKouGet = false;
        boolean showDepthIcon = false;
        int quoteComponentIsPanKouGetINVISIBLEViewGONE = 0;

        // The theme is also read for goods, model or full-invalidation changes, because
        // getColorByLastClose below needs it even when only the goods changed.
        if ((dirtyFlags & 0x1dL) != 0) {

                    // read ThemeHolder
                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolder);

                    if (themeHolder != null) {
                        // read ThemeHolder.get()
                        themeHolderGet = themeHolder.get();
                    }

            // Label, value and background colors come straight from ThemeColors, only for a theme
            // change or a full invalidation. With a null theme they stay 0.
            if ((dirtyFlags & 0x11L) != 0 && themeHolderGet != null) {
                    themeHolderGetLabelTextColor = themeHolderGet.labelTextColor;
                    themeHolderGetValueTextColor = themeHolderGet.valueTextColor;
                    themeHolderGetBackgroundColor = themeHolderGet.backgroundColor;
            }
        }
        // 0x1f admits every input bit, including 0x2, because isShowPanKou needs the goods'
        // exchange and category even when only guessingVisible changed.
        if ((dirtyFlags & 0x1fL) != 0) {
                androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> quoteComponentGoodsField = null;
                cn.galvizo.acg.share.model.Goods quoteComponentGoodsFieldGet = null;

                    if (quoteComponent != null) {
                        // read QuoteComponent.goodsField
                        quoteComponentGoodsField = quoteComponent.currentGoods2;
                    }
                    updateRegistration(2, quoteComponentGoodsField);

                    if (quoteComponentGoodsField != null) {
                        // read QuoteComponent.goodsField.get()
                        quoteComponentGoodsFieldGet = quoteComponentGoodsField.get();
                    }

            if ((dirtyFlags & 0x1cL) != 0) {
                    quoteComponentGoodsFieldFormatPriceGoodsDigit4 = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoodsFieldGet, 4);
                    quoteComponentGoodsFieldFormatPriceGoodsDigit3 = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoodsFieldGet, 3);
                    quoteComponentGoodsFieldFormatAmountGoodsDigit = cn.galvizo.acg.util.DataUtils.formatAmount(quoteComponentGoodsFieldGet, 54);
                    quoteComponentGoodsFieldFormatPriceGoodsDigit5 = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoodsFieldGet, 5);
                    quoteComponentGoodsFieldFormatZDFGoodsInt = cn.galvizo.acg.util.DataUtils.formatZDF(quoteComponentGoodsFieldGet, 90);
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    int goodsExchange = 0;
                    long goodsCategory = 0L;
                    if (quoteComponentGoodsFieldGet != null) {
                        goodsCategory = quoteComponentGoodsFieldGet.getCategory();
                        goodsExchange = quoteComponentGoodsFieldGet.getExchange();
                    }
                    // With no goods, exchange 0 and category 0L are passed. A true result sets
                    // 0x100, which triggers the guessingVisible read below; false sets 0x80.
                    isShowPanKou = cn.galvizo.acg.util.DataUtils.isShowPanKou(goodsExchange, goodsCategory);
                if((dirtyFlags & 0x1eL) != 0) {
                    if(isShowPanKou) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // The price colors depend on both the theme and the goods, so they follow 0x1d rather
            // than the theme-only 0x11.
            if ((dirtyFlags & 0x1dL) != 0) {
                    textViewTextColor4 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeHolderGet, quoteComponentGoodsFieldGet, 4);
                    textViewTextColor5 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeHolderGet, quoteComponentGoodsFieldGet, 5);
                    textViewTextColor3 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeHolderGet, quoteComponentGoodsFieldGet, 3);
            }
        }
        // guessingVisible is read here only when the panel is shown. The icon is then shown
        // exactly when that flag is false.
        if ((dirtyFlags & 0x100L) != 0) {

                if (quoteComponent != null) {
                    // read QuoteComponent.isPanKou
                    quoteComponentIsPanKou = quoteComponent.guessingVisible;
                }
                updateRegistration(1, quoteComponentIsPanKou);

                if (quoteComponentIsPanKou != null) {
                    // read QuoteComponent.isPanKou.get()
                    quoteComponentIsPanKouGet = quoteComponentIsPanKou.get();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(quoteComponentIsPanKouGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read !QuoteComponent.isPanKou.get()
                showDepthIcon = !quoteComponentIsPanKouGet;
        }
        // Worked cases with 0x1e dirty: a shown panel with guessingVisible false gives
        // showDepthIcon true and bit 0x40. A shown panel with guessingVisible true, or a panel not
        // shown, gives false and bit 0x20, which leads to the INVISIBLE or GONE choice below.
        if ((dirtyFlags & 0x1eL) != 0) {
                if (!isShowPanKou) {
                    showDepthIcon = false;
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(showDepthIcon) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
                // Without 0x1e the icon visibility is not recomputed here, so showDepthIcon is
                // just false.
                showDepthIcon = false;
        }
        // When the icon is hidden, guessingVisible is read again so that slot 1 stays registered
        // even if the 0x100 block was skipped. True keeps the icon's space (INVISIBLE) and false
        // removes it (GONE).
        if ((dirtyFlags & 0x20L) != 0) {

                if (quoteComponent != null) {
                    // read QuoteComponent.isPanKou
                    quoteComponentIsPanKou = quoteComponent.guessingVisible;
                }
                updateRegistration(1, quoteComponentIsPanKou);

                if (quoteComponentIsPanKou != null) {
                    // read QuoteComponent.isPanKou.get()
                    quoteComponentIsPanKouGet = quoteComponentIsPanKou.get();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(quoteComponentIsPanKouGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read QuoteComponent.isPanKou.get()?View.INVISIBLE:View.GONE
                quoteComponentIsPanKouGetINVISIBLEViewGONE = ((quoteComponentIsPanKouGet) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
        }
        // Worked example: panel not shown and guessingVisible true gives INVISIBLE, and
        // guessingVisible false gives GONE. The 0 used when 0x1e is clear never reaches the view,
        // because the write below checks the same mask.
        int depthIconVisibility = ((dirtyFlags & 0x1eL) != 0) ? ((showDepthIcon) ? (android.view.View.VISIBLE) : (quoteComponentIsPanKouGetINVISIBLEViewGONE)) : 0;
        if ((dirtyFlags & 0x11L) != 0) {

            // Background and the label-colored views are refreshed only for a theme change or a
            // full invalidation. mboundView4, 8 and 9 are colored separately further down from
            // getColorByLastClose.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetBackgroundColor));
            this.mboundView10.setTextColor(themeHolderGetLabelTextColor);
            this.mboundView11.setTextColor(themeHolderGetLabelTextColor);
            this.mboundView12.setTextColor(themeHolderGetValueTextColor);
            this.mboundView13.setTextColor(themeHolderGetValueTextColor);
            this.mboundView2.setTextColor(themeHolderGetLabelTextColor);
            this.mboundView3.setTextColor(themeHolderGetLabelTextColor);
            this.mboundView5.setTextColor(themeHolderGetValueTextColor);
            this.mboundView6.setTextColor(themeHolderGetLabelTextColor);
            this.mboundView7.setTextColor(themeHolderGetLabelTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners never change after construction, so they are attached only on a full
            // invalidation. The root uses id 1 and the icon uses id 2.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView14.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passing the model on replacement or full invalidation sets the embedded binding's
            // own 0x4 bit, so it reads the same currentGoods2 field.
            this.mboundView15.setQuoteModel(quoteComponent);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, quoteComponentGoodsFieldFormatAmountGoodsDigit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, quoteComponentGoodsFieldFormatPriceGoodsDigit3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, quoteComponentGoodsFieldFormatZDFGoodsInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, quoteComponentGoodsFieldFormatPriceGoodsDigit4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, quoteComponentGoodsFieldFormatPriceGoodsDigit5);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.mboundView14.setVisibility(depthIconVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView4.setTextColor(textViewTextColor3);
            this.mboundView8.setTextColor(textViewTextColor4);
            this.mboundView9.setTextColor(textViewTextColor5);
        }
        // The embedded binding's pending bindings run last, after it has received the model in
        // this same pass.
        executeBindingsOn(mboundView15);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 2 take the same path. The current quoteComponent and its HeaderClickListener
        // are read at click time, and a null at either step drops the click.
        switch(sourceId) {
            case 2: {
                // clickListener
                QuoteHeaderViewModel clickListener = quoteComponent;
                // clickListener.onDepthClick
                QuoteHeaderViewModel.HeaderClickListener clickListenerOnDepthClick = null;

                if (clickListener != null) {

                    clickListenerOnDepthClick = clickListener.getClickListener();

                    if (clickListenerOnDepthClick != null) {

                        clickListenerOnDepthClick.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                // clickListener
                QuoteHeaderViewModel clickListener = quoteComponent;
                // clickListener.onDepthClick
                QuoteHeaderViewModel.HeaderClickListener clickListenerOnDepthClick = null;

                if (clickListener != null) {

                    clickListenerOnDepthClick = clickListener.getClickListener();

                    if (clickListenerOnDepthClick != null) {

                        clickListenerOnDepthClick.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
