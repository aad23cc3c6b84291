/*
 * Binds one list row from an EntrustResponse Entrust object and the shared theme colors held in
 * ThemeUtil.theme. A dirty bit mask records what changed, and every access to it synchronizes on
 * this binding: setEntrust sets 0x2, a theme change reported through onFieldChange sets 0x1, and
 * invalidateAll sets 0x4 to mean everything. executeBindings takes and clears the mask. It then
 * repaints colors and backgrounds when 0x1 or 0x4 is set, and order texts, icon and text colors
 * when 0x2 or 0x4 is set. The theme holder is registered as local field 0 on each theme pass, and
 * that registration routes its later change events back into onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import nano.EntrustResponse;

public class ItemSimulateRevokeBindingImpl extends ItemSimulateRevokeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no views found only by id, so both tables stay
        // null and mapBindings receives nulls.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout llStatus;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.TextView tvDirection;
    /**
     * Shows one of two drawables, chosen by whether the business flag equals "B".
     */
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView tvStockName;
    @NonNull
    private final android.widget.TextView tvEntrustTime;
    @NonNull
    private final android.widget.TextView tvEntrustTag;
    @NonNull
    private final android.widget.TextView tvEntrustPrice;
    @NonNull
    private final android.widget.TextView tvDealPrice;
    @NonNull
    private final android.widget.TextView tvEntrustAmount;
    @NonNull
    private final android.widget.TextView tvDealAmount;

    // bit 0: theme changed, bit 1: entrust changed
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 13-slot array with the tagged views, which
     * the private constructor then unpacks by index.
     */
    public ItemSimulateRevokeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSimulateRevokeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only the theme holder in slot 0.
        // bindings[12] goes to the superclass and is reached afterwards as bgView.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            );
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate the view once the view
        // is stored in its field.
        this.llContainer.setTag(null);
        this.llStatus = (android.widget.LinearLayout) bindings[1];
        this.llStatus.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[10];
        this.tvStatus.setTag(null);
        this.tvDirection = (android.widget.TextView) bindings[11];
        this.tvDirection.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.tvStockName = (android.widget.TextView) bindings[3];
        this.tvStockName.setTag(null);
        this.tvEntrustTime = (android.widget.TextView) bindings[4];
        this.tvEntrustTime.setTag(null);
        this.tvEntrustTag = (android.widget.TextView) bindings[5];
        this.tvEntrustTag.setTag(null);
        this.tvEntrustPrice = (android.widget.TextView) bindings[6];
        this.tvEntrustPrice.setTag(null);
        this.tvDealPrice = (android.widget.TextView) bindings[7];
        this.tvDealPrice.setTag(null);
        this.tvEntrustAmount = (android.widget.TextView) bindings[8];
        this.tvEntrustAmount.setTag(null);
        this.tvDealAmount = (android.widget.TextView) bindings[9];
        this.tvDealAmount.setTag(null);
        this.bgView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 4 is the all-values bit, and both repaint masks in
                // executeBindings (0x5 and 0x6) contain it, so one pass redraws both theme and
                // order views.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-values bit, counts as pending until executeBindings
            // zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 155 is the only one accepted; any other id returns false and leaves the
        // binding untouched, and a non-Entrust object for 155 fails at the cast.
        if (155 == variableId) {
            setEntrust((EntrustResponse.Entrust_Response.Entrust) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder registered in executeBindings; no other slot is registered,
        // so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return handleThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean handleThemeChange(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // Only a whole-value change (BR._all), as an ObservableField raises when its value is set,
        // marks the theme dirty; returning true lets the framework schedule a rebind, while other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setEntrust(@Nullable EntrustResponse.Entrust_Response.Entrust Entrust) {
        // The field is written before bit 0x2 is raised, so the scheduled pass reads the new
        // order; null is allowed and binds zero and null values.
        this.entrust = Entrust;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step, so a change arriving while views are
            // being set raises fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntrustResponse.Entrust_Response.Entrust entrust = this.entrust;
        String direction = null;
        int textcolorFinal = 0;
        int llContainerBg;
        int b1Color;
        int c1Radius2dp;
        int t3Color;
        int l2Color;
        int c5Color;
        themeBlock: {
            // The theme is read on a full invalidate (0x4) or a theme change (0x1);
            // updateRegistration(0, ...) re-attaches the listener each time, so a replaced
            // ThemeUtil.theme holder is followed.
            if ((dirtyFlags & 0x5L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
                updateRegistration(0, themeHolder);
                ThemeColors themeColors;
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    llContainerBg = themeColors.selectorBgGray;
                    b1Color = themeColors.b1Color;
                    c1Radius2dp = themeColors.c1Radius2dp;
                    t3Color = themeColors.t3Color;
                    l2Color = themeColors.l2Color;
                    c5Color = themeColors.c5Color;
                    break themeBlock;
                }
            }
            // Reached when the theme is not dirty or no colors exist; the zeros are applied only
            // in the no-colors case, because the apply step below uses the same 0x5 test, and a
            // zero resource id in setBackgroundResource removes the background.
            llContainerBg = 0;
            b1Color = 0;
            c1Radius2dp = 0;
            t3Color = 0;
            l2Color = 0;
            c5Color = 0;
        }
        // Order values are recomputed on bit 0x2 or 0x4: setEntrust alone leaves mask 2, so 2 &
        // 0x6 = 2 runs this block while 2 & 0x5 = 0 skips the theme work.
        long entrustDirty = dirtyFlags & 0x6L;
        String stockName;
        String entrustTimeFormatDateEntrustEntrusttime;
        Drawable bsIcon;
        String dealAmountStringValueOfEntrustDealamt;
        String dealPriceGetDealPriceEntrustStatuscodeEntrustDealpriceEntrustExchangeEntrustCategory;
        String entrustAmountStringValueOfEntrustEntrustamt;
        boolean entrustTagNotEmpty;
        String entrustTag;
        String entrustPriceGetEntrustPriceEntrustSjwtEntrustEntrustpriceEntrustExchangeEntrustCategory;
        if (entrustDirty != 0) {
            int entrustExchange;
            long entrustCategory;
            int entrustDealprice;
            long entrustEntrusttime;
            int entrustEntrustprice;
            int entrustEntrustamt;
            int entrustStatuscode;
            int entrustDealamt;
            String entrustStatusmsg;
            String entrustDirection;
            String entrustSjwt;
            String entrustBusiness;
            // With a null entrust every number falls to zero and every string to null, so the
            // amount views still show "0" via String.valueOf and the SimulateUtil helpers receive
            // zero inputs.
            if (entrust != null) {
                entrustDealamt = entrust.getDealamt();
                entrustEntrustamt = entrust.getEntrustamt();
                entrustStatuscode = entrust.getStatuscode();
                entrustExchange = entrust.getExchange();
                entrustStatusmsg = entrust.getStatusmsg();
                entrustCategory = entrust.getCategory();
                entrustDealprice = entrust.getDealprice();
                // Both the tag text and the entrust price are derived from the getSjwt() value.
                entrustDirection = entrust.getSjwt();
                entrustSjwt = entrust.getSjwt();
                entrustEntrusttime = entrust.getEntrusttime();
                entrustEntrustprice = entrust.getEntrustprice();
                entrustBusiness = entrust.getBusinessflag();
                stockName = entrust.getStockName();
            } else {
                entrustCategory = 0L;
                entrustEntrusttime = 0L;
                entrustBusiness = null;
                stockName = null;
                entrustStatusmsg = null;
                entrustDirection = null;
                entrustSjwt = null;
                entrustDealprice = 0;
                entrustEntrustprice = 0;
                entrustDealamt = 0;
                entrustEntrustamt = 0;
                entrustStatuscode = 0;
                entrustExchange = 0;
            }
            dealAmountStringValueOfEntrustDealamt = java.lang.String.valueOf(entrustDealamt);
            entrustAmountStringValueOfEntrustEntrustamt = java.lang.String.valueOf(entrustEntrustamt);
            // The deal price text depends on the status code as well as the raw price, exchange
            // and category; the entrust price uses the getSjwt() value in place of the status
            // code.
            dealPriceGetDealPriceEntrustStatuscodeEntrustDealpriceEntrustExchangeEntrustCategory = SimulateUtil.getDealPrice(entrustStatuscode, entrustDealprice, entrustExchange, entrustCategory);
            entrustTag = SimulateUtil.getEntrustTag(entrustDirection);
            entrustTimeFormatDateEntrustEntrusttime = SimulateUtil.formatDate(entrustEntrusttime);
            entrustPriceGetEntrustPriceEntrustSjwtEntrustEntrustpriceEntrustExchangeEntrustCategory = SimulateUtil.getEntrustPrice(entrustSjwt, entrustEntrustprice, entrustExchange, entrustCategory);
            textcolorFinal = SimulateUtil.getColorByFlag(entrustBusiness);
            // "B".equals(...) is null-safe, so a missing business flag counts as not buy.
            boolean isBuy = "B".equals(entrustBusiness);
            if (entrustDirty != 0) {
                dirtyFlags |= isBuy ? 0x10L : 0x8L;
            }
            entrustTagNotEmpty = Util.isNotEmpty(entrustTag);
            Context ivIconContext;
            int bsIconRes;
            // Buy rows and all other rows load different drawable resources, both resolved through
            // the icon view's own context.
            if (isBuy) {
                ivIconContext = this.ivIcon.getContext();
                bsIconRes = 2131231428;
            } else {
                ivIconContext = this.ivIcon.getContext();
                bsIconRes = 2131231430;
            }
            bsIcon = AppCompatResources.getDrawable(ivIconContext, bsIconRes);
            // tvDirection shows the status message, not the getSjwt() value.
            direction = entrustStatusmsg;
        } else {
            // When only the theme changed, these nulls are never written, because the order views
            // are updated only under the 0x6 test.
            bsIcon = null;
            entrustTag = null;
            entrustTimeFormatDateEntrustEntrusttime = null;
            entrustPriceGetEntrustPriceEntrustSjwtEntrustEntrustpriceEntrustExchangeEntrustCategory = null;
            stockName = null;
            dealAmountStringValueOfEntrustDealamt = null;
            entrustAmountStringValueOfEntrustEntrustamt = null;
            dealPriceGetDealPriceEntrustStatuscodeEntrustDealpriceEntrustExchangeEntrustCategory = null;
            entrustTagNotEmpty = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                    this.llContainer.setBackgroundResource(llContainerBg);
                    this.llStatus.setBackgroundResource(llContainerBg);
                    // tvStatus takes c1Radius2dp as a background resource id and b1Color as its
                    // text color, while llContainer and llStatus share the selectorBgGray
                    // resource.
                    this.tvStatus.setBackgroundResource(c1Radius2dp);
                    this.tvStatus.setTextColor(b1Color);
                    this.tvDirection.setTextColor(t3Color);
                    TextView tagView = this.tvEntrustTag;
                    // The tag background is drawn by Drawables.setViewBackground from c5Color and
                    // this dimension, which getDimension returns in pixels; every other argument
                    // is zero or null.
                    float dimension = tagView.getResources().getDimension(2131166876);
                    Drawables.setViewBackground(tagView, 0, null, c5Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                            null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                            null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                            null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                            null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                            null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                            null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, 0);
                    // bgView gets a flat color drawable made from l2Color.
                    ViewBindingAdapter.setBackground(this.bgView, Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    TextViewBindingAdapter.setText(this.tvDirection, direction);
                    ImageViewBindingAdapter.setImageDrawable(this.ivIcon, bsIcon);
                    TextViewBindingAdapter.setText(this.tvStockName, stockName);
                    // The one color from SimulateUtil.getColorByFlag is applied to all six order
                    // texts: name, time, both prices and both amounts.
                    this.tvStockName.setTextColor(textcolorFinal);
                    TextViewBindingAdapter.setText(this.tvEntrustTime, entrustTimeFormatDateEntrustEntrusttime);
                    this.tvEntrustTime.setTextColor(textcolorFinal);
                    TextViewBindingAdapter.setText(this.tvEntrustTag, entrustTag);
                    // The tag text is set even when empty; its visibility then follows the
                    // Util.isNotEmpty check made earlier.
                    VisibilityUtils.bindGoneUnless(this.tvEntrustTag, entrustTagNotEmpty);
                    TextViewBindingAdapter.setText(this.tvEntrustPrice, entrustPriceGetEntrustPriceEntrustSjwtEntrustEntrustpriceEntrustExchangeEntrustCategory);
                    this.tvEntrustPrice.setTextColor(textcolorFinal);
                    TextViewBindingAdapter.setText(this.tvDealPrice, dealPriceGetDealPriceEntrustStatuscodeEntrustDealpriceEntrustExchangeEntrustCategory);
                    this.tvDealPrice.setTextColor(textcolorFinal);
                    TextViewBindingAdapter.setText(this.tvEntrustAmount, entrustAmountStringValueOfEntrustEntrustamt);
                    this.tvEntrustAmount.setTextColor(textcolorFinal);
                    TextViewBindingAdapter.setText(this.tvDealAmount, dealAmountStringValueOfEntrustDealamt);
                    this.tvDealAmount.setTextColor(textcolorFinal);
        }
    }
}
