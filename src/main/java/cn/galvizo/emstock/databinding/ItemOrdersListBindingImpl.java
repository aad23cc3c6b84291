/*
 * Binds one order-list row: an OrderInfo supplies the texts and two visibility choices, and the
 * shared theme field ThemeUtil.theme supplies the text and background colours. Setting the order,
 * a theme change and invalidateAll each OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes the flags, zeroes them under the lock and redraws only the view
 * groups whose bits were set. Bit 0x1 means the theme changed, 0x2 means the order changed and 0x4
 * forces everything, so masks 0x5 and 0x6 select the theme group and the order group. The theme
 * field is observed as local field 0 and is registered again on each theme pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemOrdersListBindingImpl extends ItemOrdersListBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is the only view that has an id but no binding expression. It is stored at slot 13,
        // the last of the 14 slots passed to mapBindings, and is handed to the base class as its
        // first view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.creat_date_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    /**
     * mapBindings walks the inflated row and fills a 14-slot array, with slots 0 to 12 from
     * binding tags and slot 13 from sViewsWithIds. The private constructor then casts each slot to
     * its view type.
     */
    public ItemOrdersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemOrdersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single theme field watched
        // as id 0 in onFieldChange. Slots 13, 5, 8, 9 and 2 become the base class's named views,
        // in that order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (cn.galvizo.acg.widget.PriceTextView) bindings[5]
            , (cn.galvizo.acg.widget.CountDownTimerView) bindings[8]
            , (cn.galvizo.acg.widget.RadiusTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view is
        // not matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.priceView.setTag(null);
        this.countDownView.setTag(null);
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills in both the order values
        // and the theme values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here, rather than OR-ing, replaces any pending bits. 0x4 lies inside
                // both masks 0x5 and 0x6, so the next pass reruns both groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because the row holds no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 is the generated id for orderInfo; MyOrdersListAdapter sets it as BR.itemData. Any
        // other id returns false so the caller knows the variable does not belong here.
        if (155 == variableId || cn.galvizo.emstock.BR.itemData == variableId) {
            // The cast throws ClassCastException if the value is not an OrderInfo. Null is
            // accepted and clears the order on the next pass.
            setOrderInfo((cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo OrderInfo) {
        // The field is written before the flag is set, so executeBindings, which reads
        // this.orderInfo after taking the flags, sees the new order.
        this.orderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with property id 155, the same id that setVariable accepts for
        // the order.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme ObservableField registered in executeBindings; any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChange, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks the theme dirty. Returning true tells the
            // base class to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means that setters running during
            // the pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeColorsT1Color = 0;
        int themeColorsB2Color = 0;
        int themeColorsT3Color = 0;
        java.lang.String orderInfoActivityName = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChange = null;
        cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo orderInfo = this.orderInfo;
        int themeColorsL2Color = 0;
        java.lang.String orderInfoAmount = null;
        java.lang.String orderInfoCreateDate = null;
        int themeColorsC1Color = 0;
        int orderInfoPayStatusInt0 = 0;
        java.lang.String orderInfoPayStatusStr = null;
        java.lang.String orderInfoPayStatusBtnStr = null;
        boolean orderInfoIsShowPayStatusBtn = false;
        int orderInfoPayStatusInt0ViewGONEViewVISIBLE = 0;
        java.lang.String orderInfoDescription = null;
        int orderInfoIsShowPayStatusBtnViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                    // read ThemeChange
                    ThemeChange = cn.galvizo.acg.util.ThemeUtil.theme;
                    // Registering again on each theme pass keeps this binding listening to
                    // whichever ObservableField ThemeUtil.theme holds at that moment. If the field
                    // is null, the registration is dropped.
                    updateRegistration(0, ThemeChange);
                if ((dirtyFlags & 0x5L) != 0) {
                    // If the field or its value is null, all five colours stay at colour int 0,
                    // which is fully transparent, so the themed text and backgrounds vanish.
                    if (ThemeChange != null) {
                        // read ThemeChange.get()
                        themeColors = ThemeChange.get();


                        if ((dirtyFlags & 0x5L) != 0) {
                            if (themeColors != null) {
                                // read ThemeChange.get().t1Color
                                themeColorsT1Color = themeColors.t1Color;
                                // read ThemeChange.get().b2Color
                                themeColorsB2Color = themeColors.b2Color;
                                // read ThemeChange.get().t3Color
                                themeColorsT3Color = themeColors.t3Color;
                                // read ThemeChange.get().l2Color
                                themeColorsL2Color = themeColors.l2Color;
                                // read ThemeChange.get().c1Color
                                themeColorsC1Color = themeColors.c1Color;
                            }
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null order leaves every string null, payStatus at 0 and isShowPayStatusBtn
                // false. For example, the row then shows empty texts, hides the layout at slot 7
                // and still shows the countdown.
                if (orderInfo != null) {
                    // read orderInfo.amount
                    orderInfoAmount = orderInfo.getAmount();
                    // read orderInfo.payStatusStr
                    orderInfoPayStatusStr = orderInfo.getPayStatusStr();
                    // read orderInfo.activityName
                    orderInfoActivityName = orderInfo.getActivityName();
                    // read orderInfo.isShowPayStatusBtn()
                    orderInfoIsShowPayStatusBtn = orderInfo.isShowPayStatusBtn();
                    // read orderInfo.description
                    orderInfoDescription = orderInfo.getDescription();
                    // read orderInfo.getCreateDate()
                    orderInfoCreateDate = orderInfo.getCreateDate();


                    // read orderInfo.payStatus
                    orderInfoPayStatusInt0 = orderInfo.payStatus;
                    // read orderInfo.getPayStatusBtnStr()
                    orderInfoPayStatusBtnStr = orderInfo.getPayStatusBtnStr();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderInfoIsShowPayStatusBtn) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read orderInfo.isShowPayStatusBtn() ? ViewVISIBLE : ViewGONE
                orderInfoIsShowPayStatusBtnViewVISIBLEViewGONE = ((orderInfoIsShowPayStatusBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (orderInfo.payStatus) == (0)
                boolean orderInfoPayStatusInt0OrderInfoPayStatusInt00 = (orderInfoPayStatusInt0) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(orderInfoPayStatusInt0OrderInfoPayStatusInt00) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (orderInfo.payStatus) == (0) ? ViewVISIBLE : ViewGONE
                orderInfoPayStatusInt0ViewGONEViewVISIBLE = ((orderInfoPayStatusInt0OrderInfoPayStatusInt00) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // statusView shows getPayStatusBtnStr() and nameView shows getPayStatusStr(), so these
        // view names do not match the values they display.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderInfoActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderInfoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderInfoCreateDate);
            this.mboundView7.setVisibility(orderInfoIsShowPayStatusBtnViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, orderInfoAmount);
            this.countDownView.setVisibility(orderInfoPayStatusInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, orderInfoPayStatusBtnStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, orderInfoPayStatusStr);
        }
        // Colour pass: t1 colours the activity name, description and price text, and t3 colours
        // the date. c1 colours the countdown, the status text and its stroke, and nameView. l2
        // fills the plain Views at slots 6, 10 and 12, and b2 fills the backgrounds at slots 3 and
        // 11.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(themeColorsT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsB2Color));
            this.mboundView3.setTextColor(themeColorsT1Color);
            this.mboundView4.setTextColor(themeColorsT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsL2Color));
            this.priceView.setTextColor(themeColorsT1Color);
            this.countDownView.setTextColor(themeColorsC1Color);
            this.statusView.setTextColor(themeColorsC1Color);
            this.statusView.setStrokeColor(themeColorsC1Color);
            this.nameView.setTextColor(themeColorsC1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeChange.all
        flag 1 (0x2L): orderInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): orderInfo.payStatus == 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): orderInfo.payStatus == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): orderInfo.isShowPayStatusBtn() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): orderInfo.isShowPayStatusBtn() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
