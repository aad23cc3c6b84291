/*
 * Binds a quote header layout to a QuoteHeaderViewModel and to the shared ThemeUtil.theme field.
 * It pushes formatted goods values, theme colors, visibility and click handlers into the views,
 * and hands the view model to an included child binding. Bits in mDirtyFlags record what changed:
 * onFieldChange sets bits 0-3, setQuoteViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes those bits, recomputes only the values that depend on them and updates
 * only the views that use them. Clicks on the root layout and the image reach onItemClick through
 * ClickListener, which forwards them to the view model's click listener.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderDefaultBindingImpl extends IncludeQuoteHeaderDefaultBinding implements ClickListener.ViewClickCallback {

    /**
     * The layout has 19 binding slots, and slot 1 (the RelativeLayout) hosts an include of
     * include_quote_header_zd whose binding lands in slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"include_quote_header_zd"},
            new int[] {18},
            new int[] {R.layout.include_quote_header_zd});
        // No view is looked up by id, so every view is reached by its index in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView10;
    /**
     * This is the included child binding; invalidation, pending-state checks, the lifecycle owner
     * and execution are all forwarded to it from this binding.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding mboundView18;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView15;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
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
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 2 is attached to the ImageView in slot 17, and mCallback3 (id 1) is attached to
     * the root layout; onItemClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public IncludeQuoteHeaderDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 19-entry array by binding index, which
        // the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots this binding registers through
        // updateRegistration: 0 theme, 1 selectedIndex, 2 headerVisible, 3 currentGoods2.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView18 = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[18];
        // The child is registered as contained so it is treated as part of this binding rather
        // than bound on its own.
        setContainedBinding(this.mboundView18);
        this.mboundView11 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (cn.galvizo.acg.widget.DigitalTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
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
        mCallback3 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 2);
        // This forces the first executeBindings pass to fill every view, attach the click
        // listeners and pass the view model to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings except the derived 0x200 includes 0x20, so
                // a full invalidation recomputes and rewrites all views. It assigns rather than
                // ORs, which is harmless because 0x20 already covers every other bit.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, or its views would keep stale values after a full refresh.
        mboundView18.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any of this binding's own bits are set or the child still has
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284, the same id that setQuoteViewModel notifies, is accepted; any
        // other id returns false so the caller knows it was not handled.
        if (284 == variableId) {
            setQuoteViewModel((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteViewModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel QuoteViewModel) {
        this.mQuoteViewModel = QuoteViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask except 0x21 and 0x20, so a new view model refreshes
            // all data-driven views but not theme-only colors or the click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so it observes under the same lifecycle.
        mboundView18.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler maps it to its
        // own dirty bit. A true result means the change was recorded and a rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentGoods2((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; a notification for a specific property
        // id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(androidx.databinding.ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVisible(androidx.databinding.ObservableBoolean ViewModelHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentGoods2(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ViewModelCurrentGoods2, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHeaderVisible = false;
        int viewModelSelectedIndex = 0;
        QuoteHeaderViewModel viewModel = mQuoteViewModel;
        int themeHolderThemeT2ColorInt = 0;
        boolean viewModelHeaderVisibleBooleanTrueBooleanFalse = false;
        int themeHolderThemeT1ColorInt = 0;
        java.lang.String viewModelPreCloseText = null;
        int themeHolderThemeBUnderscore1ColorInt = 0;
        boolean viewModelIsShowPanKou = false;
        int viewModelIsShowPanKouBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCurrentGoods2ToStringReportQuarter = null;
        ThemeColors themeHolderTheme = null;
        java.lang.String viewModelVolText = null;
        java.lang.String viewModelAmoText = null;
        java.lang.String viewModelCurrentGoods2HighText = null;
        int viewModelReportQuarterVisibility = 0;
        java.lang.String viewModelCrossKlineTimeText = null;
        java.lang.String viewModelRatioText = null;
        java.lang.String viewModelCurrentGoods2ToStringZDF = null;
        int viewModelHighTextColorInt = 0;
        int viewModelVolTextColorInt = 0;
        int viewModelPreCloseTextColorInt = 0;
        int viewModelRatioTextColorInt = 0;
        ObservableBoolean viewModelHeaderVisibleField = null;
        Goods viewModelCurrentGoods2 = null;

        // Mask 0x39 covers theme, goods, view model and the all bit, because the goods-based
        // colors below also need the theme, not only the theme-only colors.
        if ((dirtyFlags & 0x39L) != 0) {
                // read themeHolder.theme
                ObservableField<ThemeColors> themeHolderThemeField = ThemeUtil.theme;
                // The static theme field is observed in slot 0, so a theme switch sets bit 0x1 and
                // repaints the colors.
                updateRegistration(0, themeHolderThemeField);
                if (themeHolderThemeField != null) {
                    themeHolderTheme = themeHolderThemeField.get();
                }
                // The raw theme colors are taken only when the theme itself changed or on a full
                // refresh; with a null theme they stay 0.
                if ((dirtyFlags & 0x21L) != 0 && themeHolderTheme != null) {
                    themeHolderThemeT2ColorInt = themeHolderTheme.t2;
                    themeHolderThemeT1ColorInt = themeHolderTheme.t1;
                    themeHolderThemeBUnderscore1ColorInt = themeHolderTheme.b1;
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x3a includes goods as well as selectedIndex, because the cross kline time text
            // depends on both.
            if ((dirtyFlags & 0x3aL) != 0) {
                ObservableInt viewModelSelectedIndexField = null;
                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    viewModelSelectedIndexField = viewModel.selectedIndex;
                }
                // Registering slot 1 even when the field is null keeps the observed field in step
                // with the current view model.
                updateRegistration(1, viewModelSelectedIndexField);
                if (viewModelSelectedIndexField != null) {
                    viewModelSelectedIndex = viewModelSelectedIndexField.get();
                }
            }
            // The header visibility and its negation are read only when headerVisible, the view
            // model or the all bit changed; otherwise both keep their false defaults.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisibleField = viewModel.headerVisible;
                }
                updateRegistration(2, viewModelHeaderVisibleField);
                if (viewModelHeaderVisibleField != null) {
                    viewModelHeaderVisible = viewModelHeaderVisibleField.get();
                }
                viewModelHeaderVisibleBooleanTrueBooleanFalse = !viewModelHeaderVisible;
            }

            // Goods are read on any bit in 0x3f, including a theme-only or selectedIndex-only
            // change, because the colors and the cross kline time both need them. With no view
            // model, null goods flow into every formatter.
            ObservableField<Goods> viewModelCurrentGoods2Field = null;
            if (viewModel != null) {
                // read viewModel.currentGoods2
                viewModelCurrentGoods2Field = viewModel.currentGoods2;
            }
            updateRegistration(3, viewModelCurrentGoods2Field);
            if (viewModelCurrentGoods2Field != null) {
                viewModelCurrentGoods2 = viewModelCurrentGoods2Field.get();
            }

            if ((dirtyFlags & 0x38L) != 0) {
                // The texts are rebuilt only when goods, the view model or the all bit changed;
                // each formatter gets the possibly null goods plus an integer selector passed
                // through as is.
                viewModelPreCloseText = DataUtils.formatPrice(viewModelCurrentGoods2, 4);
                viewModelVolText = DataUtils.formatPrice(viewModelCurrentGoods2, 3);
                viewModelCurrentGoods2HighText = DataUtils.formatDivide10000Keep2(viewModelCurrentGoods2, 1032);
                viewModelAmoText = DataUtils.formatAmount(viewModelCurrentGoods2, 8);
                viewModelRatioText = DataUtils.formatPrice(viewModelCurrentGoods2, 5);
                viewModelCurrentGoods2ToStringZDF = DataUtils.formatZDF(viewModelCurrentGoods2, 90);
                viewModelCurrentGoods2ToStringReportQuarter = DataUtils.formatReportQuarter(viewModelCurrentGoods2);

                boolean viewModelReportQuarterEmpty = TextUtils.isEmpty(viewModelCurrentGoods2ToStringReportQuarter);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelReportQuarterEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the report quarter is hidden when empty
                viewModelReportQuarterVisibility = ((viewModelReportQuarterEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x39L) != 0) {
                // These colors depend on both the theme and the goods, which is why they use the
                // combined mask 0x39.
                viewModelHighTextColorInt = ColorUtils.getColorByPoM(themeHolderTheme, viewModelCurrentGoods2, 1032);
                viewModelRatioTextColorInt = ColorUtils.getColorByLastClose(themeHolderTheme, viewModelCurrentGoods2, 5);
                viewModelPreCloseTextColorInt = ColorUtils.getColorByLastClose(themeHolderTheme, viewModelCurrentGoods2, 4);
                viewModelVolTextColorInt = ColorUtils.getColorByLastClose(themeHolderTheme, viewModelCurrentGoods2, 3);
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                viewModelCrossKlineTimeText = QuoteUtil.formatCrossKlineTime(viewModelCurrentGoods2, viewModelSelectedIndex, false);
            }
            // With null goods, exchange 0 and category 0 are passed to isShowPanKou.
            if ((dirtyFlags & 0x3cL) != 0) {
                int viewModelCurrentGoods2Exchange = 0;
                long viewModelCurrentGoods2Category = 0;
                if (viewModelCurrentGoods2 != null) {
                    viewModelCurrentGoods2Category = viewModelCurrentGoods2.getCategory();
                    viewModelCurrentGoods2Exchange = viewModelCurrentGoods2.getExchange();
                }
                viewModelIsShowPanKou = DataUtils.isShowPanKou(viewModelCurrentGoods2Exchange, viewModelCurrentGoods2Category);
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelIsShowPanKou) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Bit 0x200 is set only when isShowPanKou is true, so header visibility is read again
        // here. For example, a goods-only change (0x8) skips the 0x34 block, and without this read
        // the negated value would stay false and the depth button would wrongly stay hidden.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.headerVisible
                viewModelHeaderVisibleField = viewModel.headerVisible;
            }
            updateRegistration(2, viewModelHeaderVisibleField);
            if (viewModelHeaderVisibleField != null) {
                viewModelHeaderVisible = viewModelHeaderVisibleField.get();
            }
            viewModelHeaderVisibleBooleanTrueBooleanFalse = !viewModelHeaderVisible;
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // the depth button shows only for pan-kou goods while the header is hidden
            boolean viewModelIsShowPanKouAndHeaderHidden = (viewModelIsShowPanKou) ? (viewModelHeaderVisibleBooleanTrueBooleanFalse) : (false);
            if((dirtyFlags & 0x3cL) != 0) {
                if(viewModelIsShowPanKouAndHeaderHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // For example, isShowPanKou true with headerVisible false gives VISIBLE; any other
            // combination gives GONE.
            viewModelIsShowPanKouBooleanTrueViewVISIBLEViewGONE = ((viewModelIsShowPanKouAndHeaderHidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // This applies the theme-only styling: the b1 background on the root, and t1 or t2 text
        // colors on labels whose color does not depend on goods.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeHolderThemeBUnderscore1ColorInt));
            this.mboundView10.setTextColor(themeHolderThemeT2ColorInt);
            this.mboundView11.setTextColor(themeHolderThemeT1ColorInt);
            this.mboundView12.setTextColor(themeHolderThemeT2ColorInt);
            this.mboundView13.setTextColor(themeHolderThemeT2ColorInt);
            this.mboundView2.setTextColor(themeHolderThemeT2ColorInt);
            this.mboundView3.setTextColor(themeHolderThemeT2ColorInt);
            this.mboundView5.setTextColor(themeHolderThemeT1ColorInt);
            this.mboundView6.setTextColor(themeHolderThemeT2ColorInt);
            this.mboundView7.setTextColor(themeHolderThemeT2ColorInt);
        }
        // The listeners are final, so they are attached only on a full refresh and never need
        // replacing.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
            this.mboundView17.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The child receives the same view model whenever the view model changes or on a full
            // refresh.
            this.mboundView18.setQuoteModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelAmoText);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelCurrentGoods2HighText);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelCurrentGoods2ToStringReportQuarter);
            this.mboundView16.setVisibility(viewModelReportQuarterVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelVolText);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCurrentGoods2ToStringZDF);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelPreCloseText);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelRatioText);
        }
        // View 12 shows while the header is visible, and views 13 and 14 show while it is hidden.
        if ((dirtyFlags & 0x34L) != 0) {
            VisibilityUtils.setVisible(this.mboundView12, viewModelHeaderVisible);
            VisibilityUtils.setVisible(this.mboundView13, viewModelHeaderVisibleBooleanTrueBooleanFalse);
            VisibilityUtils.setVisible(this.mboundView14, viewModelHeaderVisibleBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // View 12's text follows goods and selectedIndex, separately from its visibility,
            // which follows headerVisible.
            TextViewBindingAdapter.setText(this.mboundView12, viewModelCrossKlineTimeText);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Views 15 and 16 share one color, taken from goods and theme through getColorByPoM;
            // the others use getColorByLastClose.
            this.mboundView15.setTextColor(viewModelHighTextColorInt);
            this.mboundView16.setTextColor(viewModelHighTextColorInt);
            this.mboundView4.setTextColor(viewModelVolTextColorInt);
            this.mboundView8.setTextColor(viewModelPreCloseTextColorInt);
            this.mboundView9.setTextColor(viewModelRatioTextColorInt);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.mboundView17.setVisibility(viewModelIsShowPanKouBooleanTrueViewVISIBLEViewGONE);
        }
        // The child runs its own pending bindings last, after it has received the view model
        // above.
        executeBindingsOn(mboundView18);
    }
    // callback listener
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel viewModel = mQuoteViewModel;
        // viewModel.getClickListener()
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener viewModelGetClickListener = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both sources, 1 for the root layout and 2 for the image, call onDepthClick with the
        // clicked view. If there is no view model or no click listener, the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mQuoteViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getClickListener()
                    viewModelGetClickListener = viewModel.getClickListener();
                    if (viewModelGetClickListener != null) {



                        viewModelGetClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mQuoteViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getClickListener()
                    viewModelGetClickListener = viewModel.getClickListener();
                    if (viewModelGetClickListener != null) {



                        viewModelGetClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): viewModel.selectedIndex
        flag 2 (0x4L): viewModel.headerVisible
        flag 3 (0x8L): viewModel.currentGoods2
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): report quarter not empty
        flag 7 (0x80L): report quarter empty
        flag 8 (0x100L): !isShowPanKou
        flag 9 (0x200L): isShowPanKou
        flag 10 (0x400L): !(isShowPanKou && !headerVisible)
        flag 11 (0x800L): isShowPanKou && !headerVisible
    flag mapping end*/
}
