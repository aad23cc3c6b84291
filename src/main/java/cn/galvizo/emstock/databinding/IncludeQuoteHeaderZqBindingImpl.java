/*
 * Binds a quote header to a QuoteHeaderViewModel and to the app-wide theme holder. Three
 * observables and the model itself each set their own bit in mDirtyFlags: the theme, the model's
 * currentGoods2 field and its headerVisible flag. executeBindings recomputes only what those bits
 * affect: the theme colours and the root background, the formatted goods values with their
 * last-close colours, and the visibility of the arrow image. The model is also handed to the
 * nested zd header binding, which is invalidated, flushed and given the lifecycle owner along with
 * this one. Clicks on the root and on the arrow go through ClickListener into onItemClick and on
 * to the model's click listener.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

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
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements ViewClickCallback so that the ClickListener instances made in the constructor can
 * call back into onItemClick with their source id.
 */
public class IncludeQuoteHeaderZqBindingImpl extends IncludeQuoteHeaderZqBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root at 0, the panel at 1, the views at 2 to 14 and the nested zd header
        // binding at 15, included under the panel.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_quote_header_zd"},
            new int[] {15},
            new int[] {R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.RelativeLayout panelLayout;

    @NonNull
    private final DigitalTextView nameText;

    @NonNull
    private final DigitalTextView latestText;

    @NonNull
    private final AutoShrinkDigitalTextView lastPriceText;

    @NonNull
    private final AutoShrinkDigitalTextView rangeText;

    @NonNull
    private final ImageView arrowImage;

    @NonNull
    private final DigitalTextView openText;

    @NonNull
    private final DigitalTextView highText;

    @NonNull
    private final AutoShrinkDigitalTextView volumeText;

    @NonNull
    private final AutoShrinkDigitalTextView amountText;

    @NonNull
    private final DigitalTextView prevCloseText;

    @NonNull
    private final DigitalTextView turnoverText;

    @NonNull
    private final AutoShrinkDigitalTextView bidText;

    @NonNull
    private final AutoShrinkDigitalTextView askText;

    @Nullable
    private final IncludeQuoteHeaderZdBinding zdHeaderBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 carries source id 1 and is attached to the root; mCallback21 carries source id 2
     * and is attached to the arrow, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public IncludeQuoteHeaderZqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderZqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields: 0 for the theme holder, 1 for headerVisible and 2 for
        // currentGoods2, matching onFieldChange.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelLayout = (android.widget.RelativeLayout) bindings[1];
        this.panelLayout.setTag(null);
        this.nameText = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.nameText.setTag(null);
        this.zdHeaderBinding = (IncludeQuoteHeaderZdBinding) bindings[15];
        setContainedBinding(this.zdHeaderBinding);
        this.latestText = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.latestText.setTag(null);
        this.lastPriceText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.lastPriceText.setTag(null);
        this.rangeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.rangeText.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[14];
        this.arrowImage.setTag(null);
        this.openText = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.openText.setTag(null);
        this.highText = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.highText.setTag(null);
        this.volumeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.volumeText.setTag(null);
        this.amountText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.amountText.setTag(null);
        this.prevCloseText = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.prevCloseText.setTag(null);
        this.turnoverText = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.turnoverText.setTag(null);
        this.bidText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.bidText.setTag(null);
        this.askText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.askText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ClickListener(this, 2);
        mCallback20 = new ClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches the click
        // listeners, which are set only on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests, so it forces all values, the
                // listeners and the nested model to be bound again.
                mDirtyFlags = 0x10L;
        }
        // The nested header is refreshed too, so a full refresh covers both layouts.
        zdHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending for this one.
        if (zdHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is handled here; any other id returns false.
        if (284 == variableId) {
            setHeaderModel((QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderModel(@Nullable QuoteHeaderViewModel HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized(this) {
            // 0x8 lies in masks 0x1f, 0x1e, 0x1d, 0x1c and 0x18 but not in 0x11, so a new model
            // refreshes goods text, colours, arrow visibility and the nested model, but not the
            // theme-only colours.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the bindable property, then schedules executeBindings.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the nested binding's lifecycle-aware observers in step.
        zdHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow updateRegistration in executeBindings; an unknown id reports no change and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean HeaderModelHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies only in masks 0x1e and 0x1f, so a headerVisible change re-evaluates
                    // the arrow visibility and re-reads the goods field, and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(ObservableField<Goods> HeaderModelCurrentGoods2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 lies in masks 0x1f, 0x1e, 0x1d and 0x1c, so new goods refresh the texts,
                    // the last-close colours and the arrow visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that changes arriving during this pass set
            // fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteHeaderViewModel headerModel = this.headerModel;
        ThemeColors themeThemeColors = null;
        int normalColor = 0;
        int theme2Color = 0;
        int theme1Color = 0;
        int backgroundColor = 0;
        String transLbValue = null;
        boolean isShowPanKou = false;
        int colorByLastClose4 = 0;
        int colorByLastClose3 = 0;
        int colorByLastClose5 = 0;
        String stringFormatPrice4 = null;
        String stringFormatPrice3 = null;
        String stringFormatMoney = null;
        String stringFormatPrice5 = null;
        boolean headerModelHeaderVisible = false;
        boolean flag = false;
        ObservableBoolean headerModelHeaderVisibleField = null;
        int visibilityHeaderVisible = 0;
        int arrowVisibility = 0;

        // 0x1d covers theme, goods, model and full refresh; the theme is read even when only goods
        // changed, because the last-close colours need it.
        if ((dirtyFlags & 0x1dL) != 0) {

            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            // read Theme.value
            if (themeHolder != null) {
                themeThemeColors = themeHolder.get();
            }
            // With no ThemeColors, the three theme colours stay 0 while getNormalColor still
            // receives null.
            if ((dirtyFlags & 0x11L) != 0) {
                // read ColorUtils.getNormalColor(Theme.value)
                normalColor = ColorUtils.getNormalColor(themeThemeColors);
                if (themeThemeColors != null) {
                    theme2Color = themeThemeColors.t2Color;
                    theme1Color = themeThemeColors.t1Color;
                    backgroundColor = themeThemeColors.b1Color;
                }
            }
        }
        // 0x1f also includes headerVisible, so a headerVisible-only pass re-reads and re-registers
        // the goods field as well.
        if ((dirtyFlags & 0x1fL) != 0) {

            // read HeaderModel.currentGoods2
            ObservableField<Goods> headerModelCurrentGoods2 = null;
            if (headerModel != null) {
                headerModelCurrentGoods2 = headerModel.currentGoods2;
            }
            // Registration id 2 routes changes of this field to onChangeGoods; a null model leaves
            // the goods value null.
            updateRegistration(2, headerModelCurrentGoods2);
            // read HeaderModel.currentGoods2.value
            Goods headerModelCurrentGoods2Value = null;
            if (headerModelCurrentGoods2 != null) {
                headerModelCurrentGoods2Value = headerModelCurrentGoods2.get();
            }
            // Text is formatted for goods, model or full-refresh changes, and a null Goods is
            // still passed to the formatters.
            if ((dirtyFlags & 0x1cL) != 0) {
                stringFormatPrice4 = DataUtils.formatPrice(headerModelCurrentGoods2Value, 4);
                stringFormatPrice3 = DataUtils.formatPrice(headerModelCurrentGoods2Value, 3);
                stringFormatMoney = DataUtils.formatAmount(headerModelCurrentGoods2Value, 8);
                stringFormatPrice5 = DataUtils.formatPrice(headerModelCurrentGoods2Value, 5);
                // read DataUtils.formatLB(HeaderModel.currentGoods2.value.getValue(94))
                transLbValue = DataUtils.formatLB(headerModelCurrentGoods2Value != null ? headerModelCurrentGoods2Value.getValue(94) : null);
            }
            // isShowPanKou is decided from the goods' exchange and category; with no goods both
            // are 0 and that pair decides.
            if ((dirtyFlags & 0x1eL) != 0) {
                int exchange = 0;
                long category = 0L;
                if (headerModelCurrentGoods2Value != null) {
                    category = headerModelCurrentGoods2Value.getCategory();
                    exchange = headerModelCurrentGoods2Value.getExchange();
                }
                // read DataUtils.isShowPanKou(exchange, category)
                isShowPanKou = DataUtils.isShowPanKou(exchange, category);
                // The result picks a branch bit: 0x100 when true, so headerVisible is read below,
                // and 0x80 when false.
                if ((dirtyFlags & 0x1eL) != 0) {
                    if(isShowPanKou) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                colorByLastClose4 = ColorUtils.getColorByLastClose(themeThemeColors, headerModelCurrentGoods2Value, 4);
                colorByLastClose5 = ColorUtils.getColorByLastClose(themeThemeColors, headerModelCurrentGoods2Value, 5);
                colorByLastClose3 = ColorUtils.getColorByLastClose(themeThemeColors, headerModelCurrentGoods2Value, 3);
            }
        }
        // Only when isShowPanKou is true is flag computed here, as the inverse of headerVisible.
        if ((dirtyFlags & 0x100L) != 0) {

            // read HeaderModel.headerVisible
            if (headerModel != null) {
                headerModelHeaderVisibleField = headerModel.headerVisible;
            }
            // Registration id 1 routes headerVisible changes to onChangeFlag.
            updateRegistration(1, headerModelHeaderVisibleField);
            // read HeaderModel.headerVisible.get()
            if (headerModelHeaderVisibleField != null) {
                headerModelHeaderVisible = headerModelHeaderVisibleField.get();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if(headerModelHeaderVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read !HeaderModel.headerVisible
            flag = !headerModelHeaderVisible;
        }
        // flag ends up true only when isShowPanKou is true and headerVisible is false, and the
        // result picks bit 0x40 (true) or 0x20 (false); outside mask 0x1e flag is false and is not
        // used.
        if ((dirtyFlags & 0x1eL) != 0) {

            // read isShowPanKou ? !HeaderModel.headerVisible : false
            if (!isShowPanKou) {
                flag = false;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if(flag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            flag = false;
        }
        // 0x20 means the arrow is not forced visible, so headerVisible chooses between INVISIBLE
        // and GONE; it is read here again because the isShowPanKou-false path skipped the earlier
        // read, so every 0x1e pass registers headerVisible.
        if ((dirtyFlags & 0x20L) != 0) {

            // read HeaderModel.headerVisible
            if (headerModel != null) {
                headerModelHeaderVisibleField = headerModel.headerVisible;
            }
            updateRegistration(1, headerModelHeaderVisibleField);
            // read HeaderModel.headerVisible.get()
            if (headerModelHeaderVisibleField != null) {
                headerModelHeaderVisible = headerModelHeaderVisibleField.get();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if(headerModelHeaderVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read HeaderModel.headerVisible ? View.INVISIBLE : View.GONE
            visibilityHeaderVisible = (headerModelHeaderVisible ? View.INVISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Cases: isShowPanKou true with headerVisible false gives VISIBLE, and with
            // headerVisible true gives INVISIBLE; isShowPanKou false gives INVISIBLE when
            // headerVisible is true and GONE when it is false.
            arrowVisibility = (flag ? View.VISIBLE : visibilityHeaderVisible);
        }
        // Theme-only values: the background from b1Color turned into a drawable, text colours from
        // t2Color and t1Color, and the normal colour for amountText.
        if ((dirtyFlags & 0x11L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.nameText.setTextColor(theme2Color);
            this.latestText.setTextColor(theme2Color);
            this.rangeText.setTextColor(theme1Color);
            this.openText.setTextColor(theme2Color);
            this.highText.setTextColor(theme2Color);
            this.volumeText.setTextColor(theme1Color);
            this.amountText.setTextColor(normalColor);
            this.prevCloseText.setTextColor(theme2Color);
            this.turnoverText.setTextColor(theme2Color);
        }
        // Listeners are attached only on a full refresh; they read headerModel when clicked, so a
        // new model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback20);
            this.arrowImage.setOnClickListener(mCallback21);
        }
        // 0x18 is a new model or a full refresh; the nested header then gets the same model as
        // this one.
        if ((dirtyFlags & 0x18L) != 0) {

            this.zdHeaderBinding.setQuoteModel(headerModel);
        }
        // volumeText shows the formatAmount result, and amountText shows the formatLB result of
        // the goods' getValue(94).
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.lastPriceText, stringFormatPrice3);
            TextViewBindingAdapter.setText(this.volumeText, stringFormatMoney);
            TextViewBindingAdapter.setText(this.amountText, transLbValue);
            TextViewBindingAdapter.setText(this.bidText, stringFormatPrice4);
            TextViewBindingAdapter.setText(this.askText, stringFormatPrice5);
        }
        // Last-close colours depend on both theme and goods, so they share mask 0x1d.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.lastPriceText.setTextColor(colorByLastClose3);
            this.bidText.setTextColor(colorByLastClose4);
            this.askText.setTextColor(colorByLastClose5);
        }
        // Visibility is applied only on passes where arrowVisibility was computed above.
        if ((dirtyFlags & 0x1eL) != 0) {

            this.arrowImage.setVisibility(arrowVisibility);
        }
        // Flushes the nested binding after its model was set above.
        executeBindingsOn(zdHeaderBinding);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // headerModel
        QuoteHeaderViewModel headerModel = this.headerModel;
        // headerModel != null
        boolean headerModelJavaLangObjectNull = false;
        // headerModel.getClickListener()
        QuoteHeaderViewModel.HeaderClickListener headerModelClickListener = null;
        // headerModel.getClickListener() != null
        boolean headerModelClickListenerJavaLangObjectNull = false;



        // A null model or a null click listener means the click does nothing.
        headerModelJavaLangObjectNull = (headerModel) != (null);
        if (headerModelJavaLangObjectNull) {



            headerModelClickListener = headerModel.getClickListener();

            headerModelClickListenerJavaLangObjectNull = (headerModelClickListener) != (null);
            if (headerModelClickListenerJavaLangObjectNull) {


                // Arrow clicks (source id 2) pass the clicked view to onDepthClick.
                headerModelClickListener.onDepthClick(callbackArg_0);
            }
        }
    }
    /**
     * Root clicks (source id 1) end in the same onDepthClick call as arrow clicks.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // headerModel
        QuoteHeaderViewModel headerModel = this.headerModel;
        // headerModel != null
        boolean headerModelJavaLangObjectNull = false;
        // headerModel.getClickListener()
        QuoteHeaderViewModel.HeaderClickListener headerModelClickListener = null;
        // headerModel.getClickListener() != null
        boolean headerModelClickListenerJavaLangObjectNull = false;



        headerModelJavaLangObjectNull = (headerModel) != (null);
        if (headerModelJavaLangObjectNull) {



            headerModelClickListener = headerModel.getClickListener();

            headerModelClickListenerJavaLangObjectNull = (headerModelClickListener) != (null);
            if (headerModelClickListenerJavaLangObjectNull) {


                headerModelClickListener.onDepthClick(callbackArg_0);
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 from the root callback and 2 from the arrow
        // callback; any other id is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): HeaderModel.headerVisible
        flag 2 (0x4L): HeaderModel.currentGoods2
        flag 3 (0x8L): headerModel
        flag 4 (0x10L): null
        flag 5 (0x20L): isShowPanKou && !headerVisible false
        flag 6 (0x40L): isShowPanKou && !headerVisible true
        flag 7 (0x80L): isShowPanKou false
        flag 8 (0x100L): isShowPanKou true
        flag 9 (0x200L): HeaderModel.headerVisible false
        flag 10 (0x400L): HeaderModel.headerVisible true
    flag mapping end*/
}
