/*
 * Keeps a portrait quote header of thirteen views in step with a QuoteHeaderViewModel and with the
 * app-wide ThemeUtil.themeHolder, and repaints only the parts whose inputs changed. Setters and
 * observable callbacks OR bits into mDirtyFlags under the instance lock and then request a rebind:
 * 0x1 for theme, 0x2 for header flag, 0x4 for goods field, 0x8 for view model and 0x10 for full
 * refresh. executeBindings later takes a snapshot of those bits and clears them. It reads the
 * theme, the current Goods and the header flag, then pushes colours, formatted text, arrow
 * visibility and click listeners to the views. Clicks on the root and on the arrow come back
 * through onItemClick.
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
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements ViewClickCallback so that the two ClickListener objects made in the constructor can
 * hand each click back here, tagged with source id 1 or 2.
 */
public class IncludeQuoteHeaderBkBindingImpl extends IncludeQuoteHeaderBkBinding implements ClickListener.ViewClickCallback {

    /**
     * Both tables stay null, so mapBindings looks for no nested layouts and no id-only views, and
     * each bound view is found by its binding index alone.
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
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x10. Only bits 0x1 to 0x10 are ever stored here; the higher bits (0x20, 0x40, 0x80, 0x100,
     * 0x200, 0x400) are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView lastPriceText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView nameText;
    @NonNull
    private final android.widget.ImageView arrowIcon;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView amountLabel;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelOne;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView zdfText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelTwo;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelThree;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView zdText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView rangeText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback222;
    @Nullable
    private final android.view.View.OnClickListener mCallback223;

    public IncludeQuoteHeaderBkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 13 slots, indexed 0 to 12, which the private
        // constructor casts to the matching view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderBkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: id 0 is the theme holder, id 1 is
        // headerVisible and id 2 is currentGoods2. These match the cases in onFieldChange and the
        // ids passed to updateRegistration.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, and setRootTag then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.priceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.priceView.setTag(null);
        this.lastPriceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.lastPriceText.setTag(null);
        this.nameText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.nameText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[12];
        this.arrowIcon.setTag(null);
        this.amountLabel = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.amountLabel.setTag(null);
        this.labelOne = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.labelOne.setTag(null);
        this.amountText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.amountText.setTag(null);
        this.zdfText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.zdfText.setTag(null);
        this.labelTwo = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.labelTwo.setTag(null);
        this.labelThree = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.labelThree.setTag(null);
        this.zdText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.zdText.setTag(null);
        this.rangeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.rangeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback222 = new ClickListener(this, 1);
        mCallback223 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so any pending bits are replaced by 0x10. Every
                // top-level mask tested in executeBindings (0x1d, 0x1f, 0x1c, 0x1e, 0x11, 0x10)
                // includes 0x10, so the next pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is pending, for example after a setter runs and before
            // the rebind. No child bindings are held, so only this object's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (284 == variableId) {
            setQuoteViewModel((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuoteViewModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel QuoteViewModel) {
        // The model is kept in mQuoteComponent, which both executeBindings and onItemClick read.
        // Bit 0x8 falls inside masks 0x1d, 0x1f, 0x1c and 0x1e but not 0x11, so a new model
        // refreshes text, change colours and the arrow while the plain theme colours stay as they
        // are.
        this.mQuoteComponent = QuoteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told that the variable changed, and then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration. A true result tells the
        // base class that the change matters, which leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onGoodsChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // A bit is set only for BR._all, meaning the whole value was replaced; any other field id
        // is ignored and the method returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean QuoteViewModelheaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteViewModelcurrentGoods2, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change that arrives during this pass
        // lands in mDirtyFlags and triggers a later pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteHeaderViewModel quoteViewModel = mQuoteComponent;
        ThemeColors ThemeUtilthemeHolderGet = null;
        int t2Color = 0;
        int t1Color = 0;
        int c3Color = 0;
        int bUnderscore1Color = 0;
        int c1Color = 0;

        // Mask 0x1d covers theme, goods, model and full refresh. The theme is read in each of
        // these cases because getColorByPoM further down needs it along with the goods.
        // Registering id 0 subscribes to the static holder.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read ThemeUtil.themeHolder.get()
                ObservableField<ThemeColors> ThemeUtilthemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeUtilthemeHolder);
                if (ThemeUtilthemeHolder != null) {
                    ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                }
                // Plain colours depend only on the theme or a full refresh (0x11). If the holder
                // is empty they stay 0, and 0 is still applied as the colour below.
                if ((dirtyFlags & 0x11L) != 0 && ThemeUtilthemeHolderGet != null) {
                    t2Color = ThemeUtilthemeHolderGet.t2Color;
                    t1Color = ThemeUtilthemeHolderGet.t1Color;
                    c3Color = ThemeUtilthemeHolderGet.c3Color;
                    bUnderscore1Color = ThemeUtilthemeHolderGet.bUnderscore1Color;
                    c1Color = ThemeUtilthemeHolderGet.c1Color;
                }
        }

        String priceValue = null;
        String turnoverValue = null;
        String zdfValue = null;
        String newZdfValue = null;
        String value75 = null;
        String value76 = null;
        boolean showPanKou = false;
        int priceColor = 0;
        int zdColor = 0;
        // Any input bit (0x1f) re-reads the goods. The goods field is registered at id 2 even when
        // the model is null; passing null to updateRegistration drops any earlier listener at that
        // id.
        if ((dirtyFlags & 0x1fL) != 0) {
                // read quoteViewModel.currentGoods2.get()
                ObservableField<Goods> quoteViewModelCurrentGoods2 = null;
                if (quoteViewModel != null) {
                    quoteViewModelCurrentGoods2 = quoteViewModel.currentGoods2;
                }
                updateRegistration(2, quoteViewModelCurrentGoods2);
                Goods quoteViewModelCurrentGoods2Get = null;
                if (quoteViewModelCurrentGoods2 != null) {
                    quoteViewModelCurrentGoods2Get = quoteViewModelCurrentGoods2.get();
                }
                // Text depends on goods, model or a full refresh (0x1c), never on theme alone. The
                // formatters are given the Goods even when it is null, while getValue is called
                // only on a non-null Goods.
                if ((dirtyFlags & 0x1cL) != 0) {
                        priceValue = DataUtils.formatZDF(quoteViewModelCurrentGoods2Get, 85);
                        turnoverValue = DataUtils.formatAmount(quoteViewModelCurrentGoods2Get, 8);
                        zdfValue = DataUtils.formatZDF(quoteViewModelCurrentGoods2Get, 90);
                        newZdfValue = DataUtils.formatZDF(quoteViewModelCurrentGoods2Get, 86);
                        if (quoteViewModelCurrentGoods2Get != null) {
                            value75 = quoteViewModelCurrentGoods2Get.getValue(75);
                            value76 = quoteViewModelCurrentGoods2Get.getValue(76);
                        }
                }
                // For 0x1e, isShowPanKou picks a derived local bit: 0x100 when true and 0x80 when
                // false. With a null Goods it is called with exchange 0 and category 0.
                if ((dirtyFlags & 0x1eL) != 0) {
                        long category = 0L;
                        int exchange = 0;
                        if (quoteViewModelCurrentGoods2Get != null) {
                            category = quoteViewModelCurrentGoods2Get.getCategory();
                            exchange = quoteViewModelCurrentGoods2Get.getExchange();
                        }
                        // read DataUtils.isShowPanKou(exchange, category)
                        showPanKou = DataUtils.isShowPanKou(exchange, category);
                        if (showPanKou) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
                // The price and change colours depend on both the theme and the goods, which is
                // why they use 0x1d.
                if ((dirtyFlags & 0x1dL) != 0) {
                        priceColor = ColorUtils.getColorByPoM(ThemeUtilthemeHolderGet, quoteViewModelCurrentGoods2Get, 84);
                        zdColor = ColorUtils.getColorByPoM(ThemeUtilthemeHolderGet, quoteViewModelCurrentGoods2Get, 86);
                }
        }

        ObservableBoolean quoteViewModelHeaderVisible = null;
        boolean headerVisible = false;
        boolean showArrow = false;
        // headerVisible is read and registered at id 1 in this block only when isShowPanKou was
        // true, and showArrow starts out as its negation.
        if ((dirtyFlags & 0x100L) != 0) {
                if (quoteViewModel != null) {
                    quoteViewModelHeaderVisible = quoteViewModel.headerVisible;
                }
                updateRegistration(1, quoteViewModelHeaderVisible);
                if (quoteViewModelHeaderVisible != null) {
                    headerVisible = quoteViewModelHeaderVisible.get();
                }
                if ((dirtyFlags & 0x20L) != 0) {
                        if (headerVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // read !quoteViewModel.headerVisible.get()
                showArrow = !headerVisible;
        }
        // When isShowPanKou is false the arrow is forced off. The branch then marks 0x40 for a
        // shown arrow or 0x20 for a hidden one. For example, with isShowPanKou true and the header
        // not visible, showArrow is true, the bit is 0x40, and the arrow gets VISIBLE.
        if ((dirtyFlags & 0x1eL) != 0) {
                // the arrow is only shown when the goods has a pan kou
                if (!showPanKou) {
                    showArrow = false;
                }
                if (showArrow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        else {
                showArrow = false;
        }
        int hiddenArrowVisibility = 0;
        // A hidden arrow reads headerVisible again, registering it even when 0x80 skipped the
        // earlier read. It then picks INVISIBLE, which keeps the arrow's space, when the header is
        // visible, or GONE otherwise. For example, with isShowPanKou false and the header visible,
        // the result is INVISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {
                if (quoteViewModel != null) {
                    quoteViewModelHeaderVisible = quoteViewModel.headerVisible;
                }
                updateRegistration(1, quoteViewModelHeaderVisible);
                if (quoteViewModelHeaderVisible != null) {
                    headerVisible = quoteViewModelHeaderVisible.get();
                }
                if (headerVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read quoteViewModel.headerVisible.get() ? View.INVISIBLE : View.GONE
                hiddenArrowVisibility = headerVisible ? View.INVISIBLE : View.GONE;
        }
        int arrowIconVisibility = 0;
        if ((dirtyFlags & 0x1eL) != 0) {
                arrowIconVisibility = showArrow ? View.VISIBLE : hiddenArrowVisibility;
        }

        // Theme-only colours, including the root background, are built from bUnderscore1Color
        // converted to a drawable.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(bUnderscore1Color));
            this.lastPriceText.setTextColor(t2Color);
            this.nameText.setTextColor(c3Color);
            this.amountLabel.setTextColor(t2Color);
            this.labelOne.setTextColor(t2Color);
            this.amountText.setTextColor(t1Color);
            this.zdfText.setTextColor(t1Color);
            this.labelTwo.setTextColor(t2Color);
            this.labelThree.setTextColor(t2Color);
            this.rangeText.setTextColor(c1Color);
        }
        // The listeners are final and point at this binding, so attaching them on a full refresh
        // is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback222);
            this.arrowIcon.setOnClickListener(mCallback223);
        }
        // Null strings from an absent Goods or model are passed as-is to setText.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceValue);
            TextViewBindingAdapter.setText(this.nameText, value76);
            TextViewBindingAdapter.setText(this.amountText, turnoverValue);
            TextViewBindingAdapter.setText(this.zdfText, zdfValue);
            TextViewBindingAdapter.setText(this.zdText, newZdfValue);
            TextViewBindingAdapter.setText(this.rangeText, value75);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.priceView.setTextColor(priceColor);
            this.zdText.setTextColor(zdColor);
        }
        // Arrow visibility is written only for 0x1e, the same mask that computed it.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.arrowIcon.setVisibility(arrowIconVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        QuoteHeaderViewModel quoteViewModel = mQuoteComponent;

        // Source id 1 comes from the root layout and id 2 from the arrow. Both pass the clicked
        // view to onDepthClick on the model's listener, and nothing happens if either the model or
        // the listener is null.
        switch(sourceId) {
            case 2: {
                if (quoteViewModel != null) {
                    QuoteHeaderViewModel.HeaderClickListener quoteViewModelClickListener = quoteViewModel.getClickListener();
                    if (quoteViewModelClickListener != null) {
                        quoteViewModelClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                if (quoteViewModel != null) {
                    QuoteHeaderViewModel.HeaderClickListener quoteViewModelClickListener = quoteViewModel.getClickListener();
                    if (quoteViewModelClickListener != null) {
                        quoteViewModelClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
