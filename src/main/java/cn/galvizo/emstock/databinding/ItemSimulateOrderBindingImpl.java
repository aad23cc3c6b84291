/*
 * Fills one order row from an EntrustResponse Entrust message and colors it from the shared theme.
 * setEntrust, or setVariable with the matching id, stores the message, sets bit 0x2 and requests a
 * rebind. A replaced ThemeUtil.themeHolder value sets 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits and runs two independent parts: the 0x5 mask
 * recolors the container, eight text views and backgroundView, while the 0x6 mask rewrites texts,
 * the status icon and the deal time visibility. Price and date formatting is delegated to
 * SimulateUtil.
 */
package cn.galvizo.emstock.databinding;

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
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import nano.EntrustResponse;

public class ItemSimulateOrderBindingImpl extends ItemSimulateOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView stockNameView;
    @NonNull
    private final TextView entrustTimeView;
    @NonNull
    private final TextView entrustPriceView;
    @NonNull
    private final TextView dealPriceView;
    @NonNull
    private final TextView entrustAmountView;
    @NonNull
    private final TextView dealAmountView;
    @NonNull
    private final TextView statusMsgView;
    @NonNull
    private final TextView dealTimeView;

    public ItemSimulateOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover the ten views assigned below plus backgroundView at slot 10;
        // sViewsWithIds is null, so every view is found by its binding marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSimulateOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, the theme holder at id 0, and slot 10 is handed
        // to the base class as backgroundView.
        super(bindingComponent, root, 1
            , (View) bindings[10]
            );
        this.container = (LinearLayout) bindings[0];
        // Each setTag(null) clears the marker mapBindings used to locate that view.
        this.container.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.stockNameView = (TextView) bindings[2];
        this.stockNameView.setTag(null);
        this.entrustTimeView = (TextView) bindings[3];
        this.entrustTimeView.setTag(null);
        this.entrustPriceView = (TextView) bindings[4];
        this.entrustPriceView.setTag(null);
        this.dealPriceView = (TextView) bindings[5];
        this.dealPriceView.setTag(null);
        this.entrustAmountView = (TextView) bindings[6];
        this.entrustAmountView.setTag(null);
        this.dealAmountView = (TextView) bindings[7];
        this.dealAmountView.setTag(null);
        this.statusMsgView = (TextView) bindings[8];
        this.statusMsgView.setTag(null);
        this.dealTimeView = (TextView) bindings[9];
        this.dealTimeView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones start value is replaced by 0x4
        // and the first executeBindings fills both theme colors and entrust fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x5 and the 0x6 masks; for example 0x4 & 0x5 is 0x4 and
                // 0x4 & 0x6 is 0x4, so a full invalidation redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is routed to setEntrust; any other id returns false so the caller
        // knows the value was not consumed.
        if (155 == variableId) {
            setEntrust((EntrustResponse.Entrust_Response.Entrust) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntrust(@Nullable EntrustResponse.Entrust_Response.Entrust Entrust) {
        // A null Entrust is accepted; executeBindings then shows 0 for both amounts, null stock
        // name and status text, and hides the deal time view.
        this.mEntrust = Entrust;
        synchronized(this) {
                // Bit 0x2 matches the 0x6 mask but not 0x5 (0x2 & 0x5 is 0), so replacing the
                // entrust never reapplies theme colors.
                mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners using the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder that executeBindings registers with
                // updateRegistration.
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches the 0x5 mask but not 0x6, so a theme change recolors views
                    // without re-reading the entrust.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setEntrust or theme change during
            // this pass leaves fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one message even if mEntrust is
        // replaced meanwhile.
        EntrustResponse.Entrust_Response.Entrust entrust = mEntrust;
        Drawable statusIconDrawable = null;
        int b1Color = 0;
        int t3Color = 0;
        int l2Color = 0;

        // Entered for a theme change or a full invalidation; a null holder or a null ThemeColors
        // leaves all three colors at 0, which is transparent.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read ThemeUtil.themeHolder
                    ObservableField<ThemeColors> ThemeUtilthemeHolder = ThemeUtil.themeHolder;
                    // Re-registration moves the listener to the current holder object so later
                    // replacements reach onChangeTheme.
                    updateRegistration(0, ThemeUtilthemeHolder);
                    ThemeColors ThemeUtilthemeHolderGet = null;
                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                    }
                    if (ThemeUtilthemeHolderGet != null) {
                        b1Color = ThemeUtilthemeHolderGet.b1Color;
                        t3Color = ThemeUtilthemeHolderGet.t3Color;
                        l2Color = ThemeUtilthemeHolderGet.l2Color;
                    }
        }

        String stockName = null;
        String entrustTimeText = null;
        String entrustPriceText = null;
        String dealPriceText = null;
        String entrustAmountText = null;
        String dealAmountText = null;
        String statusMsg = null;
        String dealTimeText = null;
        int dealTimeVisibility = 0;

        // Entered when the entrust was set or everything was invalidated; every local starts at 0
        // or null so a null entrust still yields a consistent row.
        if ((dirtyFlags & 0x6L) != 0) {
                int dealAmount = 0;
                int entrustAmount = 0;
                int statusCode = 0;
                int exchange = 0;
                long category = 0;
                int dealPrice = 0;
                String sjwt = null;
                long dealTime = 0;
                long entrustTime = 0;
                int entrustPrice = 0;
                String businessFlag = null;

                if (entrust != null) {
                    dealAmount = entrust.getDealamt();
                    entrustAmount = entrust.getEntrustamt();
                    statusCode = entrust.getStatuscode();
                    exchange = entrust.getExchange();
                    statusMsg = entrust.getStatusmsg();
                    category = entrust.getCategory();
                    dealPrice = entrust.getDealprice();
                    sjwt = entrust.getSjwt();
                    dealTime = entrust.getDealtime();
                    entrustTime = entrust.getEntrusttime();
                    entrustPrice = entrust.getEntrustprice();
                    businessFlag = entrust.getBusinessflag();
                    stockName = entrust.getStockName();
                }

                // Amounts print as plain decimal integers, for example 1500 becomes "1500" and a
                // null entrust gives "0".
                dealAmountText = String.valueOf(dealAmount);
                entrustAmountText = String.valueOf(entrustAmount);
                // The deal price text depends on the status code as well as the price, while the
                // entrust price text below uses sjwt in its place; both also take exchange and
                // category.
                dealPriceText = SimulateUtil.getDealPrice(statusCode, dealPrice, exchange, category);
                // A deal time of 0 or less counts as no deal; for example dealTime 0 gives
                // View.GONE, yet the formatted text is still computed and set on the hidden view.
                boolean hasDealTime = dealTime > 0;
                dealTimeText = SimulateUtil.formatDate(dealTime);
                entrustTimeText = SimulateUtil.formatDate(entrustTime);
                entrustPriceText = SimulateUtil.getEntrustPrice(sjwt, entrustPrice, exchange, category);
                // read "B".equals(Entrust.businessflag)
                boolean businessFlagEqualsB = "B".equals(businessFlag);
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasDealTime) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(businessFlagEqualsB) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                dealTimeVisibility = hasDealTime ? View.VISIBLE : View.GONE;
                // The drawable is loaded through the status icon's own context; the business flag
                // alone picks between the two resources.
                statusIconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), businessFlagEqualsB ? 2131231428 : 2131231430);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Theme colors go to the container background, all eight text colors and
            // backgroundView; text content is left untouched in this branch.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(b1Color));
            this.stockNameView.setTextColor(t3Color);
            this.entrustTimeView.setTextColor(t3Color);
            this.entrustPriceView.setTextColor(t3Color);
            this.dealPriceView.setTextColor(t3Color);
            this.entrustAmountView.setTextColor(t3Color);
            this.dealAmountView.setTextColor(t3Color);
            this.statusMsgView.setTextColor(t3Color);
            this.dealTimeView.setTextColor(t3Color);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Text and drawable updates come from the snapshot built above, so a pass triggered
            // only by the theme skips this block and keeps the current texts.
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            TextViewBindingAdapter.setText(this.stockNameView, stockName);
            TextViewBindingAdapter.setText(this.entrustTimeView, entrustTimeText);
            TextViewBindingAdapter.setText(this.entrustPriceView, entrustPriceText);
            TextViewBindingAdapter.setText(this.dealPriceView, dealPriceText);
            TextViewBindingAdapter.setText(this.entrustAmountView, entrustAmountText);
            TextViewBindingAdapter.setText(this.dealAmountView, dealAmountText);
            TextViewBindingAdapter.setText(this.statusMsgView, statusMsg);
            TextViewBindingAdapter.setText(this.dealTimeView, dealTimeText);
            // Visibility is applied after the text, so a row without a deal time still holds its
            // formatted deal time text but does not show it.
            this.dealTimeView.setVisibility(dealTimeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): entrust
        flag 2 (0x4L): null
        flag 3 (0x8L): Entrust.dealtime > 0 ? VISIBLE : GONE
        flag 4 (0x10L): Entrust.dealtime > 0 ? VISIBLE : GONE
        flag 5 (0x20L): "B".equals(Entrust.businessflag) ? first drawable : second drawable
        flag 6 (0x40L): "B".equals(Entrust.businessflag) ? first drawable : second drawable
    flag mapping end*/
}
