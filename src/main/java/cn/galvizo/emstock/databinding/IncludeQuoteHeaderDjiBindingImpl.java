/*
 * Binds a quote header layout to a QuoteHeaderViewModel and to the shared theme holder. It fills
 * eleven views and one included header binding. Setting the view model, or a change in any of
 * three observed values (theme, headerVisible, goods), ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and recomputes the affected texts,
 * colors and visibilities. The visibility of mboundView10 comes from DataUtils.isShowPanKou
 * combined with headerVisible. Clicks on the root and on mboundView10 both reach onItemClick,
 * which passes the view to the model's click listener.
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
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Dirty bits: 0x1 theme, 0x2 headerVisible, 0x4 goods, 0x8 view model replaced, 0x10 full
 * invalidation. Bits 0x20 to 0x400 are set only on the local copy inside executeBindings, where
 * they steer its later branches.
 */
public class IncludeQuoteHeaderDjiBindingImpl extends IncludeQuoteHeaderDjiBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: the RelativeLayout at slot 1 hosts the included header, and its binding lands
        // in slot 11.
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
    /**
     * Annotated nullable, but invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings dereference it without a check, so slot 11 has to be filled.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding mboundView11;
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
     * Both listeners are built once in the constructor and attached only on a pass that carries
     * the invalidation bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    public IncludeQuoteHeaderDjiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderDjiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 theme holder, 1 headerVisible, 2 goods.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[11];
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
        mCallback115 = new ClickListener(this, 1);
        mCallback116 = new ClickListener(this, 2);
        // Schedules the first pass with 0x10, which writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, and it is the only bit that passes the 0x10 listener
                // check, so click listeners are set again only on a full invalidation.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty bits and must be invalidated as well.
        mboundView11.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. It is the same id passed to notifyPropertyChanged in
        // setQuoteHeader.
        if (284 == variableId) {
            setQuoteHeader((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuoteHeader(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel QuoteHeader) {
        this.mQuoteHeader = QuoteHeader;
        synchronized(this) {
            // 0x8 is in every data mask except the theme-only 0x11. A new view model re-reads
            // goods and headerVisible, and it is handed to the included binding through the 0x18
            // branch.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header follows the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 theme holder, 1 headerVisible, 2
        // goods. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteHeaderHeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeQuoteHeaderGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; the other two handlers follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteHeaderHeaderVisible(androidx.databinding.ObservableBoolean QuoteHeaderHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteHeaderGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteHeaderGoods, int fieldId) {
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
        // Copies and clears the bits under the lock, so changes made during the pass schedule a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableField<Goods> QuoteHeaderGoods = null;
        QuoteHeaderViewModel quoteHeader = mQuoteHeader;
        java.lang.String formatPriceQuoteHeaderGoods4 = null;
        java.lang.String formatPriceQuoteHeaderGoods3 = null;
        java.lang.String formatVolumeQuoteHeaderGoods = null;
        ObservableBoolean QuoteHeaderHeaderVisible = null;
        boolean quoteHeaderHeaderVisible = false;
        boolean showPanKou = false;
        boolean panKouHeaderHidden = false;
        java.lang.String formatPriceQuoteHeaderGoods5 = null;
        int quoteHeaderHeaderVisibleViewINVISIBLEViewGONE = 0;
        ThemeColors theme = null;
        int theme_t2Color = 0;
        int theme_t1Color = 0;
        ObservableField<ThemeColors> Theme = null;
        int mboundView10Visibility = 0;
        int getColorByLastCloseQuoteHeaderGoods4 = 0;
        int getColorByLastCloseQuoteHeaderGoods5 = 0;
        int theme_bUnderscore1Color = 0;
        int getColorByLastCloseQuoteHeaderGoods3 = 0;
        Goods quoteHeaderGoods = null;

        // Theme is read for its own colors and also for the price colors, which additionally
        // depend on goods (mask 0x1d).
        if ((dirtyFlags & 0x1dL) != 0) {

                // read ThemeUtil.themeHolder
                Theme = ThemeUtil.themeHolder;
                updateRegistration(0, Theme);


                if (Theme != null) {
                    // read ThemeUtil.themeHolder.get()
                    theme = Theme.get();
                }

            if ((dirtyFlags & 0x11L) != 0) {
                if (theme != null) {
                    // read theme.t2Color
                    theme_t2Color = theme.t2Color;
                    // read theme.t1Color
                    theme_t1Color = theme.t1Color;
                    // read theme.bUnderscore1Color
                    theme_bUnderscore1Color = theme.bUnderscore1Color;
                }
            }
        }
        // The goods observable is taken from currentGoods2. It is registered on slot 2 whichever
        // bit started the pass, so later goods changes keep arriving.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (quoteHeader != null) {
                    // read quoteHeader.goods
                    QuoteHeaderGoods = quoteHeader.currentGoods2;
                }
                updateRegistration(2, QuoteHeaderGoods);


                if (QuoteHeaderGoods != null) {
                    // read quoteHeader.goods.get()
                    quoteHeaderGoods = QuoteHeaderGoods.get();
                }

            // Texts depend only on goods, so a theme or headerVisible change alone skips them.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read DataUtils.formatPrice(quoteHeader.goods.get(), 4)
                    formatPriceQuoteHeaderGoods4 = DataUtils.formatPrice(quoteHeaderGoods, 4);
                    // read DataUtils.formatPrice(quoteHeader.goods.get(), 3)
                    formatPriceQuoteHeaderGoods3 = DataUtils.formatPrice(quoteHeaderGoods, 3);
                    // read DataUtils.formatPrice(quoteHeader.goods.get(), 5)
                    formatPriceQuoteHeaderGoods5 = DataUtils.formatPrice(quoteHeaderGoods, 5);
                    // read DataUtils.formatVolume(quoteHeader.goods.get(), 7)
                    formatVolumeQuoteHeaderGoods = DataUtils.formatVolume(quoteHeaderGoods, 7);
            }
            // Also runs for the headerVisible bit, so the visibility choice further down has a
            // current showPanKou. With null goods, exchange 0 and category 0 are passed to
            // isShowPanKou.
            if ((dirtyFlags & 0x1eL) != 0) {
                    long category = 0L;
                    int exchange = 0;
                    if (quoteHeaderGoods != null) {
                        category = quoteHeaderGoods.getCategory();
                        exchange = quoteHeaderGoods.getExchange();
                    }

                    // read DataUtils.isShowPanKou(goods.getExchange(), goods.getCategory())
                    showPanKou = DataUtils.isShowPanKou(exchange, category);
                // The result is recorded as a local bit: 0x100 lets the block below read
                // headerVisible.
                if (showPanKou) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {

                    // read ColorUtils.getColorByLastClose(theme, quoteHeader.goods.get(), 4)
                    getColorByLastCloseQuoteHeaderGoods4 = ColorUtils.getColorByLastClose(theme, quoteHeaderGoods, 4);

                    // read ColorUtils.getColorByLastClose(theme, quoteHeader.goods.get(), 5)
                    getColorByLastCloseQuoteHeaderGoods5 = ColorUtils.getColorByLastClose(theme, quoteHeaderGoods, 5);

                    // read ColorUtils.getColorByLastClose(theme, quoteHeader.goods.get(), 3)
                    getColorByLastCloseQuoteHeaderGoods3 = ColorUtils.getColorByLastClose(theme, quoteHeaderGoods, 3);
            }
        }
        // the header visibility is only read while the pan kou is shown
        if ((dirtyFlags & 0x100L) != 0) {
                if (quoteHeader != null) {
                    // read quoteHeader.headerVisible
                    QuoteHeaderHeaderVisible = quoteHeader.headerVisible;
                }
                updateRegistration(1, QuoteHeaderHeaderVisible);


                if (QuoteHeaderHeaderVisible != null) {
                    // read quoteHeader.headerVisible.get()
                    quoteHeaderHeaderVisible = QuoteHeaderHeaderVisible.get();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(quoteHeaderHeaderVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // While the pan kou is shown, the header counts as hidden exactly when
                // headerVisible is false.
                panKouHeaderHidden = !quoteHeaderHeaderVisible;
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // read showPanKou ? !quoteHeader.headerVisible.get() : false
                panKouHeaderHidden = showPanKou ? panKouHeaderHidden : false;
            if (panKouHeaderHidden) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        else {
                // When none of the 0x1e bits is set, the flag is false, and mboundView10's
                // visibility is not written on that pass.
                panKouHeaderHidden = false;
        }
        // Runs whenever the header is not hidden by the pan kou rule, including when the pan kou
        // is off. This means headerVisible gets registered on slot 1 in both cases.
        if ((dirtyFlags & 0x20L) != 0) {
                if (quoteHeader != null) {
                    // read quoteHeader.headerVisible
                    QuoteHeaderHeaderVisible = quoteHeader.headerVisible;
                }
                updateRegistration(1, QuoteHeaderHeaderVisible);


                if (QuoteHeaderHeaderVisible != null) {
                    // read quoteHeader.headerVisible.get()
                    quoteHeaderHeaderVisible = QuoteHeaderHeaderVisible.get();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(quoteHeaderHeaderVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read quoteHeader.headerVisible.get() ? View.INVISIBLE : View.GONE
                quoteHeaderHeaderVisibleViewINVISIBLEViewGONE = ((quoteHeaderHeaderVisible) ? (View.INVISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // visible while the pan kou is shown and the header is hidden
                mboundView10Visibility = ((panKouHeaderHidden) ? (View.VISIBLE) : (quoteHeaderHeaderVisibleViewINVISIBLEViewGONE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The root background is a color drawable built from bUnderscore1Color.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(theme_bUnderscore1Color));
            this.mboundView2.setTextColor(theme_t2Color);
            this.mboundView3.setTextColor(theme_t2Color);
            this.mboundView5.setTextColor(theme_t1Color);
            this.mboundView6.setTextColor(theme_t2Color);
            this.mboundView7.setTextColor(theme_t2Color);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback115);
            this.mboundView10.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Written whenever goods, headerVisible, the view model or invalidation is dirty, the
            // same mask under which the value was computed.
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The included header receives the view model only when it is replaced or on a full
            // invalidation.
            this.mboundView11.setQuoteModel(quoteHeader);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView4, 8 and 9 show prices and mboundView5 shows the volume. Each price view's
            // color below uses the same second argument as its text.
            TextViewBindingAdapter.setText(this.mboundView4, formatPriceQuoteHeaderGoods3);
            TextViewBindingAdapter.setText(this.mboundView5, formatVolumeQuoteHeaderGoods);
            TextViewBindingAdapter.setText(this.mboundView8, formatPriceQuoteHeaderGoods4);
            TextViewBindingAdapter.setText(this.mboundView9, formatPriceQuoteHeaderGoods5);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView4.setTextColor(getColorByLastCloseQuoteHeaderGoods3);
            this.mboundView8.setTextColor(getColorByLastCloseQuoteHeaderGoods4);
            this.mboundView9.setTextColor(getColorByLastCloseQuoteHeaderGoods5);
        }
        // Executes the included binding's pending work in this same pass, after setQuoteModel.
        executeBindingsOn(mboundView11);
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // both click sources forward to the header's click listener
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // quoteHeader
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteHeader = mQuoteHeader;
        // quoteHeader != null
        boolean quoteHeaderJavaLangObjectNull = false;
        // quoteHeader.getClickListener()
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener quoteHeaderCallback = null;
        // quoteHeader.getClickListener() != null
        boolean quoteHeaderCallbackJavaLangObjectNull = false;



        // The model and its listener are fetched at click time, so a newly set model takes effect
        // without waiting for a rebind. With no model or no listener, the click is dropped.
        quoteHeaderJavaLangObjectNull = (quoteHeader) != (null);
        if (quoteHeaderJavaLangObjectNull) {




            quoteHeaderCallback = quoteHeader.getClickListener();

            quoteHeaderCallbackJavaLangObjectNull = (quoteHeaderCallback) != (null);
            if (quoteHeaderCallbackJavaLangObjectNull) {










                // Both sources make the same call, so the listener can tell the root from
                // mboundView10 only by the view it receives.
                quoteHeaderCallback.onDepthClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
