/*
 * Binds a header layout to a QuoteHeaderViewModel. The static theme field supplies text and
 * background colors. The view model's current goods supplies formatted price, amount and date
 * texts and three price colors, and a check on the goods decides whether an image view is shown.
 * Observable changes and setQuoteComponent set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * An included binding receives the same view model and is executed last, and clicks on the root or
 * the image are forwarded to the view model's header click listener.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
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
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements ClickListener.ViewClickCallback so the two ClickListener instances made in the
 * constructor can route clicks back to onItemClick by their source id.
 */
public class IncludeQuoteHeaderGzqhBindingImpl extends IncludeQuoteHeaderGzqhBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen binding slots, the same count passed to mapBindings. Slot 1 (the RelativeLayout)
        // contains the included layout, whose binding is stored in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"include_quote_header_zd"},
                new int[]{15},
                new int[]{R.layout.include_quote_header_zd});
        // Null means mapBindings collects no views by id alone, so every captured view comes from
        // a bound slot.
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 is the theme field, 0x2 the guessingVisible field, 0x4 the currentGoods2
     * field, 0x8 a new quoteComponent and 0x10 full invalidation. 0x20 and 0x40 are only ever
     * added to the local copy inside executeBindings. The -1 start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Hosts the included layout; none of its own attributes are bound in executeBindings.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final DigitalTextView mboundView10;
    /**
     * Nested binding for the included layout; it gets the view model through setQuoteModel and is
     * executed at the end of every executeBindings pass.
     */
    @Nullable
    private final IncludeQuoteHeaderZdBinding mboundView15;
    @NonNull
    private final DigitalTextView mboundView11;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView13;
    /**
     * The only bound view whose visibility depends on the goods, and one of the two click targets.
     */
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView5;
    @NonNull
    private final DigitalTextView mboundView6;
    @NonNull
    private final DigitalTextView mboundView7;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;
    /**
     * mCallback20 serves the root view with source id 1 and mCallback21 serves the image view with
     * source id 2; both are attached in executeBindings, not here.
     */
    @Nullable
    private final View.OnClickListener mCallback20;

    public IncludeQuoteHeaderGzqhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 16 slots; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderGzqhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables, matching localFieldId cases 0 to 2 in onFieldChange and the
        // registration indexes used in executeBindings.
        super(bindingComponent, root, 3);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag mapBindings used to locate each bound view is cleared once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (IncludeQuoteHeaderZdBinding) bindings[15];
        // Ties the included binding to this one as a child binding.
        setContainedBinding(this.mboundView15);
        this.mboundView11 = (DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AutoShrinkDigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoShrinkDigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback21 = new ClickListener(this, 2);
        mCallback20 = new ClickListener(this, 1);
        // Sets the full-invalidation bit so the first pass binds every view and attaches the click
        // listeners; nothing is bound until that scheduled pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock, the nested binding outside it; pending work in
        // either one counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. 0x10 alone is enough because every mask tested
            // in executeBindings includes it, except 0x40, which the 0x1e step derives itself.
            mDirtyFlags = 16L;
        }
        // The included binding is invalidated too, so it rebinds fully in the same pass.
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangePanKouHeaderVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeQuoteComponentCurrentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        // Only a whole-value notification (BR._all), which ObservableField.set sends, marks the
        // theme bit; any other property id is ignored and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanKouHeaderVisible(ObservableBoolean PanKouHeaderVisible, int fieldId) {
        // Sets 0x2, which only the 0x1e steps test besides the outer 0x1f read. A toggle change
        // therefore recomputes the image visibility and nothing else.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuoteComponentCurrentGoods(ObservableField<Goods> QuoteComponentCurrentGoods, int fieldId) {
        // Sets 0x4, which lies in the 0x1c, 0x1e and 0x1d masks. Texts, visibility and price
        // colors are recomputed from the new goods, while the theme label colors are left alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 284 is the same id setQuoteComponent passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this binding.
        if (284 == variableId) {
            setQuoteComponent((QuoteHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuoteComponent(@Nullable QuoteHeaderViewModel QuoteComponent) {
        // mComponent is declared in the base binding. It is assigned before the 0x8 bit is set, so
        // the scheduled pass reads the new value.
        this.mComponent = QuoteComponent;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        // requestRebind schedules executeBindings instead of running it, so several changes made
        // before the pass are bound together.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock; changes that arrive while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuoteHeaderViewModel quoteComponent = mComponent;
        ThemeColors themeTheme;
        int themeT1Color;
        int themeT2Color;
        int themeBgColor;
        // The theme is read on 0x1d rather than only on the theme bit, because the price colors
        // computed later from the goods also need it.
        if ((dirtyFlags & 0x1dL) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Registering on each pass keeps this binding listening to the current static theme
            // field as local field 0.
            updateRegistration(0, theme);
            if (theme != null) {
                themeTheme = theme.get();
            } else {
                themeTheme = null;
            }
            // Theme colors are taken only on a theme change or full invalidation. Otherwise they
            // stay 0, and the 0x11 step that would apply them is skipped as well.
            if ((dirtyFlags & 0x11L) != 0L && themeTheme != null) {
                themeT1Color = themeTheme.t1Color;
                themeT2Color = themeTheme.t2Color;
                themeBgColor = themeTheme.bgColor;
            } else {
                themeT1Color = 0;
                themeT2Color = 0;
                themeBgColor = 0;
            }
        } else {
            themeTheme = null;
            themeT1Color = 0;
            themeT2Color = 0;
            themeBgColor = 0;
        }
        String quoteComponentCurrentGoodsAbstractTotal2;
        String quoteComponentCurrentGoodsAbstractDiff;
        boolean quoteComponentShowPanKou;
        String quoteComponentCurrentGoodsAbstractGJ;
        String quoteComponentCurrentGoodsAbstractTotal;
        String quoteComponentCurrentGoodsAbstractDiff2;
        int quoteComponentCurrentGoodsAbstract51Color;
        String quoteComponentCurrentGoodsAbstractDateY_M_D;
        int quoteComponentCurrentGoodsAbstract41Color;
        int quoteComponentCurrentGoodsAbstract31Color;
        // 0x1f covers every input bit, so the goods are read on any change; the inner masks then
        // choose which values to compute.
        if ((dirtyFlags & 0x1fL) != 0L) {
            ObservableField<Goods> quoteComponentCurrentGoods;
            if (quoteComponent != null) {
                quoteComponentCurrentGoods = quoteComponent.currentGoods2;
            } else {
                quoteComponentCurrentGoods = null;
            }
            // Registers currentGoods2 as local field 2. With a null view model, null is
            // registered, so the old field is no longer observed.
            updateRegistration(2, quoteComponentCurrentGoods);
            Goods quoteComponentCurrentGoodsGet;
            if (quoteComponentCurrentGoods != null) {
                quoteComponentCurrentGoodsGet = quoteComponentCurrentGoods.get();
            } else {
                quoteComponentCurrentGoodsGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                // Each text comes from DataUtils with its own selector argument; the goods may be
                // null here, and how that is rendered is decided in DataUtils.
                quoteComponentCurrentGoodsAbstractTotal2 = DataUtils.formatPrice(quoteComponentCurrentGoodsGet, 4);
                quoteComponentCurrentGoodsAbstractGJ = DataUtils.formatPrice(quoteComponentCurrentGoodsGet, 3);
                quoteComponentCurrentGoodsAbstractDateY_M_D = DataUtils.formatDateY_M_D(quoteComponentCurrentGoodsGet, 1003);
                quoteComponentCurrentGoodsAbstractDiff = DataUtils.getValue(quoteComponentCurrentGoodsGet, 81);
                quoteComponentCurrentGoodsAbstractTotal = DataUtils.formatAmount(quoteComponentCurrentGoodsGet, 8);
                quoteComponentCurrentGoodsAbstractDiff2 = DataUtils.formatPrice(quoteComponentCurrentGoodsGet, 5);
            } else {
                quoteComponentCurrentGoodsAbstractDiff = null;
                quoteComponentCurrentGoodsAbstractTotal2 = null;
                quoteComponentCurrentGoodsAbstractDateY_M_D = null;
                quoteComponentCurrentGoodsAbstractGJ = null;
                quoteComponentCurrentGoodsAbstractTotal = null;
                quoteComponentCurrentGoodsAbstractDiff2 = null;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                int quoteComponentCurrentGoodsExchange;
                long quoteComponentCategory;
                // Null goods fall back to exchange 0 and category 0 for the pankou check.
                if (quoteComponentCurrentGoodsGet != null) {
                    quoteComponentCategory = quoteComponentCurrentGoodsGet.getCategory();
                    quoteComponentCurrentGoodsExchange = quoteComponentCurrentGoodsGet.getExchange();
                } else {
                    quoteComponentCurrentGoodsExchange = 0;
                    quoteComponentCategory = 0L;
                }
                quoteComponentShowPanKou = DataUtils.isShowPanKou(quoteComponentCurrentGoodsExchange, quoteComponentCategory);
                // the header toggle state is only read when the goods shows a pankou
                if (quoteComponentShowPanKou) {
                    // 0x40 and 0x20 exist only in this local copy and steer the rest of this pass.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                quoteComponentShowPanKou = false;
            }
            if ((dirtyFlags & 0x1dL) != 0L) {
                // Price colors combine the theme read above with the goods. On a toggle-only pass
                // (0x2) this step is skipped and the views keep their old colors.
                quoteComponentCurrentGoodsAbstract41Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentCurrentGoodsGet, 4);
                quoteComponentCurrentGoodsAbstract51Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentCurrentGoodsGet, 5);
                quoteComponentCurrentGoodsAbstract31Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentCurrentGoodsGet, 3);
            } else {
                quoteComponentCurrentGoodsAbstract31Color = 0;
                quoteComponentCurrentGoodsAbstract41Color = 0;
                quoteComponentCurrentGoodsAbstract51Color = 0;
            }
        } else {
            quoteComponentCurrentGoodsAbstract31Color = 0;
            quoteComponentCurrentGoodsAbstractDiff2 = null;
            quoteComponentCurrentGoodsAbstractDiff = null;
            quoteComponentCurrentGoodsAbstractTotal2 = null;
            quoteComponentCurrentGoodsAbstractGJ = null;
            quoteComponentCurrentGoodsAbstractTotal = null;
            quoteComponentShowPanKou = false;
            quoteComponentCurrentGoodsAbstract41Color = 0;
            quoteComponentCurrentGoodsAbstractDateY_M_D = null;
            quoteComponentCurrentGoodsAbstract51Color = 0;
        }
        boolean showPanKouHeader;
        if ((dirtyFlags & 0x40L) != 0L) {
            ObservableBoolean panKouHeaderVisible;
            if (quoteComponent != null) {
                // guessingVisible is registered as local field 1 only on this path, that is, only
                // when the goods shows a pankou.
                panKouHeaderVisible = quoteComponent.guessingVisible;
            } else {
                panKouHeaderVisible = null;
            }
            updateRegistration(1, panKouHeaderVisible);
            // The header shows when the toggle is false; a null field counts as false, which gives
            // true.
            showPanKouHeader = !(panKouHeaderVisible != null ? panKouHeaderVisible.get() : false);
        } else {
            showPanKouHeader = false;
        }
        int panKouHeaderVisibleViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x1eL) != 0L) {
            // Example: showPanKou false leaves 0x40 clear, so the header flag is already false and
            // the result is GONE. showPanKou true with guessingVisible false gives VISIBLE, and
            // with guessingVisible true gives GONE.
            if (!quoteComponentShowPanKou) {
                showPanKouHeader = false;
            }
            dirtyFlags |= showPanKouHeader ? 0x100L : 0x80L;
            panKouHeaderVisibleViewVISIBLEViewGONE = showPanKouHeader ? View.VISIBLE : View.GONE;
        } else {
            panKouHeaderVisibleViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners are attached only on full invalidation. They read mComponent at click
            // time, so a later view model needs no rebinding of them.
            this.mboundView0.setOnClickListener(mCallback20);
            this.mboundView14.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // In a theme pass with a null theme, the background and these text colors become 0.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBgColor));
            this.mboundView10.setTextColor(themeT1Color);
            this.mboundView11.setTextColor(themeT1Color);
            this.mboundView12.setTextColor(themeT2Color);
            this.mboundView13.setTextColor(themeT2Color);
            this.mboundView2.setTextColor(themeT1Color);
            this.mboundView3.setTextColor(themeT1Color);
            this.mboundView5.setTextColor(themeT2Color);
            this.mboundView6.setTextColor(themeT1Color);
            this.mboundView7.setTextColor(themeT1Color);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The included binding gets the view model when it is replaced or on full
            // invalidation.
            this.mboundView15.setQuoteModel(quoteComponent);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, quoteComponentCurrentGoodsAbstractDateY_M_D);
            TextViewBindingAdapter.setText(this.mboundView13, quoteComponentCurrentGoodsAbstractDiff);
            TextViewBindingAdapter.setText(this.mboundView4, quoteComponentCurrentGoodsAbstractGJ);
            TextViewBindingAdapter.setText(this.mboundView5, quoteComponentCurrentGoodsAbstractTotal);
            TextViewBindingAdapter.setText(this.mboundView8, quoteComponentCurrentGoodsAbstractTotal2);
            TextViewBindingAdapter.setText(this.mboundView9, quoteComponentCurrentGoodsAbstractDiff2);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            this.mboundView14.setVisibility(panKouHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            // Applied on 0x1d, so a theme change alone also recolors these three price views.
            this.mboundView4.setTextColor(quoteComponentCurrentGoodsAbstract31Color);
            this.mboundView8.setTextColor(quoteComponentCurrentGoodsAbstract41Color);
            this.mboundView9.setTextColor(quoteComponentCurrentGoodsAbstract51Color);
        }
        // Runs after setQuoteModel above, so the nested binding binds with the current view model
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView15);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both source ids lead to the same onDepthClick call with the clicked view; a null view
        // model or a null listener makes the click do nothing.
        QuoteHeaderViewModel quote;
        switch (sourceId) {
            case 1: {
                quote = mComponent;
                if (quote != null) {
                    QuoteHeaderViewModel.HeaderClickListener quoteHeaderClickListener = quote.getClickListener();
                    if (quoteHeaderClickListener != null) {
                        quoteHeaderClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                quote = mComponent;
                if (quote != null) {
                    QuoteHeaderViewModel.HeaderClickListener quoteHeaderClickListener = quote.getClickListener();
                    if (quoteHeaderClickListener != null) {
                        quoteHeaderClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
