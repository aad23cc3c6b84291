/*
 * Binds a quote header to a QuoteHeaderViewModel: theme colours, formatted values of the model's
 * currentGoods2, a tips list and the visibility of a tappable icon. Taps on three views are
 * forwarded to the model's HeaderClickListener. Setters and observable callbacks set input bits in
 * mDirtyFlags (0x1 theme, 0x2 tips list, 0x4 guessing flag, 0x8 goods, 0x10 model, 0x20 full
 * invalidate). executeBindings snapshots and clears those bits, then adds derived bits from 0x40
 * upward to its local copy to record which branch each condition took. The model is also passed to
 * an included header binding, which is invalidated, checked, given the lifecycle owner and
 * executed along with this one.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView;
import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderKzzBindingImpl extends IncludeQuoteHeaderKzzBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the mapBindings count. Slot 2, containerLayout, holds one include
        // whose binding sits in slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"include_quote_header_zd"},
            new int[] {16},
            new int[] {R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout clickLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView valueView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView actionView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding zdBinding;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView titleView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView subtitleView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView firstView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView secondView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView thirdView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView fourthView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView fifthView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public IncludeQuoteHeaderKzzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderKzzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are used: theme holder 0, tips list 1, guessing flag 2 and goods
        // holder 3. The tips layout at slot 15 is handed to the superclass.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsLayout) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (android.widget.LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.priceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.priceView.setTag(null);
        this.labelView = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.labelView.setTag(null);
        this.valueView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.valueView.setTag(null);
        this.actionView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.actionView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[14];
        this.iconView.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.zdBinding = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[16];
        setContainedBinding(this.zdBinding);
        this.titleView = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.subtitleView.setTag(null);
        this.firstView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.firstView.setTag(null);
        this.secondView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.secondView.setTag(null);
        this.thirdView = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.thirdView.setTag(null);
        this.fourthView = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.fourthView.setTag(null);
        this.fifthView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.fifthView.setTag(null);
        this.tipsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // This call replaces the all-ones start with 0x20, so the first pass binds everything,
        // including the click listeners, which are attached only under 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment suffices because 0x20 is in every mask executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        zdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (zdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 284 is accepted; any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        if (284 == variableId) {
            setModel((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x38, 0x32, 0x3c and 0x30. The next pass therefore rereads
            // the tips, goods and guessing flag and passes the new model to the include. Because
            // 0x10 is not in 0x21, the theme-only colours stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.zdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the updateRegistration slot used in executeBindings. Unknown ids
        // return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onTipsListChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView.TipItem>) object, fieldId);
            case 2 :
                return onShowStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onGoodsChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        // As in the three handlers below, only a BR._all notification sets the bit; other field
        // ids are ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTipsListChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView.TipItem> modelTipsItems, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowStateChanged(androidx.databinding.ObservableBoolean modelGuessingVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> modelBanKuaiGoods, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes arriving mid-pass set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteHeaderViewModel model = this.mModel;
        ThemeColors theme = null;
        int normalColor = 0;
        int t2Color = 0;
        int t1Color = 0;
        int backgroundColor = 0;
        // 0x39 covers theme, goods, model and full invalidate, because the theme feeds both the
        // plain colours and the goods-based colours. A tips-only change (0x2) skips this block,
        // leaving theme null.
        if ((dirtyFlags & 0x39L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            // The plain theme colours are limited to a theme change or a full invalidate.
            // normalColor is computed even when the theme is null, while the other three then stay
            // 0.
            if ((dirtyFlags & 0x21L) != 0) {
                normalColor = ColorUtils.getNormalColor(theme);
                if (theme != null) {
                    t2Color = theme.t2Color;
                    t1Color = theme.t1Color;
                    backgroundColor = theme.bUnderscore1Color;
                }
            }
        }

        ObservableArrayList<QuoteHeaderInfoTipsView.TipItem> tipsItems = null;
        int tipsVisibility = 0;
        boolean showPanKou = false;
        String openPrice = null;
        String lowPrice = null;
        String goodsName = null;
        String volumeAmount = null;
        String lbText = null;
        String highPrice = null;
        int openColor = 0;
        int lowColor = 0;
        int highColor = 0;
        int pomColor = 0;
        if ((dirtyFlags & 0x3fL) != 0) {
            // The tips output depends only on the tips list, the model and a full invalidate.
            long tipsDirty = dirtyFlags & 0x32L;
            if (tipsDirty != 0) {
                if (model != null) {
                    tipsItems = model.tipsItems;
                }
                updateRegistration(1, tipsItems);
                // Visibility is VISIBLE when Util.isNotEmpty accepts the list and GONE otherwise.
                // For example, a null model gives a null list and GONE.
                boolean hasTips = Util.isNotEmpty(tipsItems);
                if (tipsDirty != 0) {
                    dirtyFlags |= hasTips ? 0x200L : 0x100L;
                }
                tipsVisibility = hasTips ? View.VISIBLE : View.GONE;
            }
            // 0x3d excludes only the tips bit, so a change to the tips list alone never touches
            // the goods.
            if ((dirtyFlags & 0x3dL) != 0) {
                ObservableField<Goods> goodsHolder = null;
                if (model != null) {
                    goodsHolder = model.currentGoods2;
                }
                updateRegistration(3, goodsHolder);
                Goods goods = null;
                if (goodsHolder != null) {
                    goods = goodsHolder.get();
                }
                // The text is reformatted only when the goods, the model or everything changed,
                // not on a theme or guessing change.
                if ((dirtyFlags & 0x38L) != 0) {
                    highPrice = DataUtils.formatPrice(goods, 4);
                    lowPrice = DataUtils.formatPrice(goods, 3);
                    volumeAmount = DataUtils.formatAmount(goods, 8);
                    goodsName = QuoteHeaderViewModel.getGoodsName(goods);
                    openPrice = DataUtils.formatPrice(goods, 5);
                    // lbText is formatted from raw value 94 of the goods, or from null when there
                    // are no goods.
                    lbText = DataUtils.formatLB(goods != null ? goods.getValue(94) : null);
                }
                // These colours also need the theme, so this mask adds 0x1 to the goods bits.
                if ((dirtyFlags & 0x39L) != 0) {
                    pomColor = ColorUtils.getColorByPoM(theme, goods, -7);
                    openColor = ColorUtils.getColorByLastClose(theme, goods, 5);
                    highColor = ColorUtils.getColorByLastClose(theme, goods, 4);
                    lowColor = ColorUtils.getColorByLastClose(theme, goods, 3);
                }
                // The guessing bit 0x4 is in this mask, so a guessing change also recomputes
                // showPanKou, which gates all of the icon logic below.
                long panKouDirty = dirtyFlags & 0x3cL;
                if (panKouDirty != 0) {
                    long category = 0L;
                    int exchange = 0;
                    if (goods != null) {
                        category = goods.getCategory();
                        exchange = goods.getExchange();
                    }
                    // Without goods, exchange 0 and category 0 are passed in.
                    showPanKou = DataUtils.isShowPanKou(exchange, category);
                    if (panKouDirty != 0) {
                        // 0x2000 records that the pan kou is shown. The next block uses it to
                        // decide whether to read the guessing flag.
                        dirtyFlags |= showPanKou ? 0x2000L : 0x1000L;
                    }
                }
            }
        }

        // the icon is visible only while the pan kou is shown and no guessing is going on
        boolean iconShown = false;
        ObservableBoolean guessingVisible = null;
        boolean guessing = false;
        // The guessing flag is read here only when the pan kou is shown, and iconShown becomes its
        // negation.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (model != null) {
                guessingVisible = model.guessingVisible;
            }
            updateRegistration(2, guessingVisible);
            if (guessingVisible != null) {
                guessing = guessingVisible.get();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= guessing ? 0x800L : 0x400L;
            }
            iconShown = !guessing;
        }
        // When the pan kou is hidden, the icon is hidden regardless of guessing. 0x40 marks a
        // hidden icon and triggers the block below, while 0x80 marks a shown one.
        long showDirty = dirtyFlags & 0x3cL;
        if (showDirty != 0) {
            if (!showPanKou) {
                iconShown = false;
            }
            if (showDirty != 0) {
                dirtyFlags |= iconShown ? 0x80L : 0x40L;
            }
        } else {
            // With no relevant bit set, iconDirty below is also zero, so this value is never
            // applied.
            iconShown = false;
        }
        long hiddenDirty = dirtyFlags & 0x40L;
        int hiddenVisibility = 0;
        // For a hidden icon, the guessing flag picks INVISIBLE or GONE. Pan kou hidden and
        // guessing gives INVISIBLE; shown and guessing also gives INVISIBLE; hidden and not
        // guessing gives GONE; shown and not guessing gives VISIBLE through 0x80.
        if (hiddenDirty != 0) {
            if (model != null) {
                guessingVisible = model.guessingVisible;
            }
            // Registering here as well keeps the guessing flag observed when the pan kou is hidden
            // and the earlier read was skipped.
            updateRegistration(2, guessingVisible);
            if (guessingVisible != null) {
                guessing = guessingVisible.get();
            }
            if (hiddenDirty != 0) {
                dirtyFlags |= guessing ? 0x800L : 0x400L;
            }
            hiddenVisibility = guessing ? View.INVISIBLE : View.GONE;
        }
        long iconDirty = dirtyFlags & 0x3cL;
        // The icon's visibility is resolved only when the same bits that drove the branches above
        // are set.
        int iconVisibility = iconDirty != 0 ? (iconShown ? View.VISIBLE : hiddenVisibility) : 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // The theme colour becomes a drawable background for the clickable row.
            ViewBindingAdapter.setBackground(this.clickLayout, Converters.convertColorToDrawable(backgroundColor));
            this.labelView.setTextColor(t2Color);
            this.titleView.setTextColor(t2Color);
            this.subtitleView.setTextColor(t2Color);
            this.firstView.setTextColor(t1Color);
            this.secondView.setTextColor(normalColor);
            this.thirdView.setTextColor(t2Color);
            this.fourthView.setTextColor(t2Color);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are final fields, so attaching them on a full invalidate is enough.
            this.clickLayout.setOnClickListener(mCallback1);
            this.actionView.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Each formatted goods value goes to its own view: openPrice to priceView, lowPrice to
            // valueView, the goods name to actionView, volume to firstView, lbText to secondView
            // and highPrice to fifthView.
            TextViewBindingAdapter.setText(this.priceView, openPrice);
            TextViewBindingAdapter.setText(this.valueView, lowPrice);
            TextViewBindingAdapter.setText(this.actionView, goodsName);
            TextViewBindingAdapter.setText(this.firstView, volumeAmount);
            TextViewBindingAdapter.setText(this.secondView, lbText);
            TextViewBindingAdapter.setText(this.fifthView, highPrice);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.priceView.setTextColor(openColor);
            this.valueView.setTextColor(lowColor);
            this.actionView.setTextColor(pomColor);
            this.fifthView.setTextColor(highColor);
        }
        if (iconDirty != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The include receives the model on a model change or a full invalidate and reads its
            // own observables from it.
            this.zdBinding.setQuoteModel(model);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both the data and the visibility come from the same tipsItems. With a null model,
            // the layout receives null and is set to GONE.
            this.tipsLayout.setData(tipsItems);
            this.tipsLayout.setVisibility(tipsVisibility);
        }
        // The included binding's pending work runs after this binding's views are set.
        executeBindingsOn(zdBinding);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;
        QuoteHeaderViewModel.HeaderClickListener headerClickListener = null;

        switch(sourceId) {
            case 2: {
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    headerClickListener = model.getClickListener();
                    if (headerClickListener != null) {
                        headerClickListener.onStockClick(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    headerClickListener = model.getClickListener();
                    if (headerClickListener != null) {
                        headerClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    headerClickListener = model.getClickListener();
                    if (headerClickListener != null) {
                        headerClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
