/*
 * Binds a quote header layout to a QuoteHeaderViewModel. It shows the current goods' price,
 * change, ratio and amount strings, colors them from the shared theme, shows or hides an arrow,
 * and routes three clicks back to the model's click listener. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * redoes only the view updates whose inputs changed. It watches three observables
 * (ThemeUtil.theme, the model's currentGoods2 and headerVisible) and drives an included header
 * binding that receives the same model and is flushed in the same pass.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel.HeaderClickListener;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Also acts as the callback for its three ClickListener instances, which report their view and the
 * id they were built with to onItemClick.
 */
public class IncludeQuoteHeaderFjjjBindingImpl extends IncludeQuoteHeaderFjjjBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sixteen binding slots. View 1 contains the included layout, which mapBindings places in
        // slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"include_quote_header_zd"}, new int[]{15}, new int[]{R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.LinearLayout mPriceBox;
    /**
     * Included header binding. Invalidation, pending state, lifecycle owner and execution are each
     * chained from this binding to it.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding mIncludeZd;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mLastPrice;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mPriceChange;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mChangePercent;
    @NonNull
    private final android.widget.ImageView mArrow;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mAmountLabel;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mRatioLabel;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mTitleText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mShrinkRow;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mOpenText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mLowText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mRangeText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mVolumeText;
    /**
     * Listeners for the root view (id 1), the price box (id 2) and the arrow (id 3). onItemClick
     * switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Pending-change bits: 0x1 theme, 0x2 headerVisible, 0x4 goods, 0x8 model set, 0x10
     * everything. All bits start set, and the constructor's invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;

    public IncludeQuoteHeaderFjjjBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderFjjjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables that can be registered, matching slots 0 to 2 of
        // updateRegistration and onFieldChange. Slot 0 of the bindings array is the root
        // LinearLayout, exposed as rootLayout.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[0]);
        // Each setTag(null) clears the binding marker left in the view's tag once mapBindings has
        // found the view.
        this.rootLayout.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mPriceBox = (android.widget.LinearLayout) bindings[10];
        this.mPriceBox.setTag(null);
        this.mIncludeZd = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[15];
        setContainedBinding(this.mIncludeZd);
        this.mLastPrice = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.mLastPrice.setTag(null);
        this.mPriceChange = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.mPriceChange.setTag(null);
        this.mChangePercent = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.mChangePercent.setTag(null);
        this.mArrow = (android.widget.ImageView) bindings[14];
        this.mArrow.setTag(null);
        this.mAmountLabel = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mAmountLabel.setTag(null);
        this.mRatioLabel = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mRatioLabel.setTag(null);
        this.mTitleText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mTitleText.setTag(null);
        this.mShrinkRow = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.mShrinkRow.setTag(null);
        this.mOpenText = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mOpenText.setTag(null);
        this.mLowText = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mLowText.setTag(null);
        this.mRangeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mRangeText.setTag(null);
        this.mVolumeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mVolumeText.setTag(null);
        // Stores this binding in the root view's tag so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 belongs to every input mask in executeBindings (0x11,
            // 0x18, 0x1c, 0x1d, 0x1e, 0x1f), so it alone forces a full rebind and finer bits add
            // nothing.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so it repaints in the same pass.
        mIncludeZd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is set here or if the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeZd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 284 belongs to this layout. Any other id returns false, so the caller
        // knows it was not applied.
        if (284 == variableId) {
            setComponent((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, flags 0x8, announces the change under the same id 284 and schedules a
     * rebind. Views change only when executeBindings runs. With a null model the goods stay null,
     * so the last-price text becomes null and the header flag reads false.
     */
    public void setComponent(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel Component) {
        this.mHeaderModel = Component;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeZd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 theme, 1 headerVisible, 2 goods.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            }
            case 1: {
                return onChangeShowFlag((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeGoods((ObservableField<Goods>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change marks the observable dirty. BR._all is the id that
        // ObservableField.set reports, and other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoods(ObservableField<Goods> Goods, int fieldId) {
        // Replacing the goods sets 0x4, which feeds the text, color and pan-kou masks.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowFlag(ObservableBoolean ShowFlag, int fieldId) {
        // headerVisible changes set 0x2, which only the 0x1e and 0x1f masks include, so they
        // affect only the pan-kou and arrow path.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. Changes that arrive while views
            // update set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteHeaderViewModel component = this.mHeaderModel;
        // 0x1d covers theme, goods, model and full invalidation, which are the inputs of the
        // goods-based colors that need the theme object.
        long themeGoodsFlags = dirtyFlags & 0x1dL;
        ThemeColors themeThemeHolderTheme;
        int colorU;
        int colorT;
        Drawable priceBoxBackground;
        int colorN;
        if (themeGoodsFlags != 0) {
            // The shared theme observable is re-registered in slot 0 on each pass that needs it,
            // so a later theme swap reaches onChangeTheme.
            ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeThemeHolderTheme = themeHolder.get();
            } else {
                themeThemeHolderTheme = null;
            }
            // Plain text colors and the price box drawable depend only on the theme, so they are
            // recomputed for 0x1 or 0x10.
            if ((dirtyFlags & 0x11L) != 0) {
                int bgDrawableId;
                if (themeThemeHolderTheme != null) {
                    colorU = themeThemeHolderTheme.secondaryTextColor;
                    bgDrawableId = themeThemeHolderTheme.headerBgDrawableId;
                    colorT = themeThemeHolderTheme.primaryTextColor;
                    colorN = themeThemeHolderTheme.backgroundColor;
                } else {
                    // Without a theme every color is 0, which is fully transparent, and the
                    // drawable is looked up with id 0.
                    colorN = 0;
                    bgDrawableId = 0;
                    colorT = 0;
                    colorU = 0;
                }
                priceBoxBackground = ThemeUtil.getDrawble(bgDrawableId);
            } else {
                colorN = 0;
                priceBoxBackground = null;
                colorT = 0;
                colorU = 0;
            }
        } else {
            colorN = 0;
            priceBoxBackground = null;
            colorT = 0;
            themeThemeHolderTheme = null;
            colorU = 0;
        }
        String lastPriceStr;
        boolean showPanKou;
        String amountStr;
        int ratioColor;
        int price5Color;
        String price4Str;
        String ratioStr;
        int zdfColor;
        int price4Color;
        String zdfStr;
        String changeStr;
        int changeColor;
        String price5Str;
        // 0x1f also includes 0x2. A header-flag change alone still needs the goods, because the
        // pan-kou decision below reads the goods' exchange and category.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<Goods> goodsHolder;
            if (component != null) {
                goodsHolder = component.currentGoods2;
            } else {
                goodsHolder = null;
            }
            // A null holder is registered too, which drops any listener left in slot 2 from an
            // earlier model.
            updateRegistration(2, goodsHolder);
            Goods g2Get;
            if (goodsHolder != null) {
                g2Get = goodsHolder.get();
            } else {
                g2Get = null;
            }
            // Texts depend only on goods and the model, so a theme-only pass skips reformatting.
            if ((dirtyFlags & 0x1cL) != 0) {
                price4Str = DataUtils.formatPrice(g2Get, 4);
                amountStr = DataUtils.formatAmount(g2Get, 8);
                zdfStr = DataUtils.formatZDF(g2Get, -15);
                changeStr = DataUtils.formatPrice(g2Get, -14);
                ratioStr = DataUtils.formatValueRatio(g2Get, 124);
                price5Str = DataUtils.formatPrice(g2Get, 5);
                lastPriceStr = g2Get != null ? g2Get.getValue(-13) : null;
            } else {
                lastPriceStr = null;
                amountStr = null;
                price5Str = null;
                price4Str = null;
                ratioStr = null;
                zdfStr = null;
                changeStr = null;
            }
            // Up/down colors need both the theme and the goods, hence the wider 0x1d mask rather
            // than 0x1c.
            if (themeGoodsFlags != 0) {
                ratioColor = ColorUtils.getColorByPoM(themeThemeHolderTheme, g2Get, 124);
                price5Color = ColorUtils.getColorByLastClose(themeThemeHolderTheme, g2Get, 5);
                zdfColor = ColorUtils.getColorByPoM(themeThemeHolderTheme, g2Get, -15);
                changeColor = ColorUtils.getColorByPoM(themeThemeHolderTheme, g2Get, -14);
                price4Color = ColorUtils.getColorByLastClose(themeThemeHolderTheme, g2Get, 4);
            } else {
                changeColor = 0;
                ratioColor = 0;
                price5Color = 0;
                zdfColor = 0;
                price4Color = 0;
            }
            // 0x1e covers goods, header flag, model and full invalidation, each of which can
            // change whether the pan-kou area is shown.
            long panKouFlags = dirtyFlags & 0x1eL;
            if (panKouFlags != 0) {
                int exchange;
                long category;
                if (g2Get != null) {
                    category = g2Get.getCategory();
                    exchange = g2Get.getExchange();
                } else {
                    // With no goods, the decision is made with exchange 0 and category 0.
                    category = 0L;
                    exchange = 0;
                }
                showPanKou = DataUtils.isShowPanKou(exchange, category);
                if (panKouFlags != 0) {
                    // The result becomes a local branch bit, 0x400 for shown and 0x200 for not
                    // shown. These bits live only in the local copy, never in mDirtyFlags.
                    if (showPanKou) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                showPanKou = false;
            }
        } else {
            changeColor = 0;
            showPanKou = false;
            amountStr = null;
            ratioStr = null;
            price4Str = null;
            changeStr = null;
            price5Str = null;
            lastPriceStr = null;
            zdfStr = null;
            price5Color = 0;
            ratioColor = 0;
            price4Color = 0;
            zdfColor = 0;
        }
        // arrow is visible only while pan-kou is shown and the header is hidden
        boolean arrowShown;
        ObservableBoolean showFlag;
        boolean showFlagField;
        // The header flag is read here only when pan-kou is shown. In that case the arrow shows
        // exactly when the flag is false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (component != null) {
                showFlag = component.headerVisible;
            } else {
                showFlag = null;
            }
            updateRegistration(1, showFlag);
            if (showFlag != null) {
                showFlagField = showFlag.get();
            } else {
                showFlagField = false;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (showFlagField) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            arrowShown = !showFlagField;
        } else {
            arrowShown = false;
            showFlagField = false;
            showFlag = null;
        }
        // Combines both inputs: with pan-kou hidden the arrow is hidden whatever the header flag
        // says. A hidden arrow sets bit 0x20 and a shown one sets 0x40.
        long arrowFlags = dirtyFlags & 0x1eL;
        if (arrowFlags != 0) {
            if (!showPanKou) {
                arrowShown = false;
            }
            if (arrowFlags != 0) {
                if (arrowShown) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            arrowShown = false;
        }
        // For a hidden arrow the header flag decides how it hides. INVISIBLE keeps its space while
        // the header is visible, and GONE collapses it otherwise. The flag is registered here as
        // well because this path also runs when the 0x400 branch was skipped.
        long hiddenFlags = dirtyFlags & 0x20L;
        int visibleVal;
        if (hiddenFlags != 0) {
            if (component != null) {
                showFlag = component.headerVisible;
            }
            updateRegistration(1, showFlag);
            if (showFlag != null) {
                showFlagField = showFlag.get();
            }
            if (hiddenFlags != 0) {
                if (showFlagField) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            visibleVal = showFlagField ? View.INVISIBLE : View.GONE;
        } else {
            visibleVal = 0;
        }
        long visibilityFlags = dirtyFlags & 0x1eL;
        // Examples: pan-kou shown and header hidden gives VISIBLE; pan-kou shown and header
        // visible gives INVISIBLE; pan-kou hidden and header hidden gives GONE. Without any 0x1e
        // bit the value is not used, because the arrow is left untouched.
        int arrowVisibility = visibilityFlags != 0 ? (arrowShown ? View.VISIBLE : visibleVal) : 0;
        // Theme-only updates: the root background built from the background color, the price box
        // drawable, and primary or secondary text colors.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorN));
            ViewBindingAdapter.setBackground(this.mPriceBox, priceBoxBackground);
            this.mLastPrice.setTextColor(colorT);
            this.mAmountLabel.setTextColor(colorU);
            this.mRatioLabel.setTextColor(colorU);
            this.mTitleText.setTextColor(colorT);
            this.mOpenText.setTextColor(colorU);
            this.mLowText.setTextColor(colorU);
        }
        // The listeners do not depend on data, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.mPriceBox.setOnClickListener(mCallback2);
            this.mArrow.setOnClickListener(mCallback3);
        }
        // Hands the model to the included binding when the model is set or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mIncludeZd.setQuoteModel(component);
        }
        // Written only when goods or the model changed, so a theme change keeps the current texts.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mLastPrice, lastPriceStr);
            TextViewBindingAdapter.setText(this.mPriceChange, changeStr);
            TextViewBindingAdapter.setText(this.mChangePercent, zdfStr);
            TextViewBindingAdapter.setText(this.mTitleText, amountStr);
            TextViewBindingAdapter.setText(this.mShrinkRow, price4Str);
            TextViewBindingAdapter.setText(this.mRangeText, ratioStr);
            TextViewBindingAdapter.setText(this.mVolumeText, price5Str);
        }
        // Colors follow 0x1d, so a theme change recolors the up/down values even though their
        // texts stay.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mPriceChange.setTextColor(changeColor);
            this.mChangePercent.setTextColor(zdfColor);
            this.mShrinkRow.setTextColor(price4Color);
            this.mRangeText.setTextColor(ratioColor);
            this.mVolumeText.setTextColor(price5Color);
        }
        // The arrow visibility is written only on the 0x1e path that computed it.
        if (visibilityFlags != 0) {
            this.mArrow.setVisibility(arrowVisibility);
        }
        // Runs the included binding's pending work now, so both parts update in the same pass.
        executeBindingsOn(mIncludeZd);
    }

    @Override
    public final void onItemClick(int value, android.view.View dp) {
        switch (value) {

        case 3:
        {
            // localize variables for thread safety
            cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel component = mHeaderModel;
            boolean componentJavaLangObjectNull = false;

            componentJavaLangObjectNull = (component) != (null);
            if (componentJavaLangObjectNull) {
                HeaderClickListener clickListener = component.getClickListener();
                if (clickListener != null) {
                    clickListener.onDepthClick(dp);
                }
            }
            break;
        }
        case 1:
        {
            // localize variables for thread safety
            cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel component = mHeaderModel;
            boolean componentJavaLangObjectNull = false;

            componentJavaLangObjectNull = (component) != (null);
            if (componentJavaLangObjectNull) {
                HeaderClickListener clickListener = component.getClickListener();
                if (clickListener != null) {
                    clickListener.onDepthClick(dp);
                }
            }
            break;
        }
        case 2:
        {
            // localize variables for thread safety
            cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel component = mHeaderModel;
            boolean componentJavaLangObjectNull = false;

            componentJavaLangObjectNull = (component) != (null);
            if (componentJavaLangObjectNull) {
                HeaderClickListener clickListener = component.getClickListener();
                if (clickListener != null) {
                    clickListener.onRelatedClick(dp);
                }
            }
            break;
        }
        }
    }
}
