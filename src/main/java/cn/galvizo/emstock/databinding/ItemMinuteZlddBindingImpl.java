/*
 * Renders one order-detail row: trade time, formatted order volume and status name fill three
 * DigitalTextViews, all tinted with the theme's highlight or normal text colour depending on
 * showDetail. Each setter sets its own bit (item 0x2, scale 0x4, timestamp 0x8, showDetail 0x10),
 * the theme listener sets 0x1 and invalidateAll sets 0x20. executeBindings then recomputes only
 * the values whose inputs carry a set bit. Volume text depends on item, scale and timestamp
 * together, while colour depends on theme and showDetail, so each group has its own mask.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.quote.TrendViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

import nano.BigOrderResponse;

public class ItemMinuteZlddBindingImpl extends ItemMinuteZlddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;

    public ItemMinuteZlddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are four bound views, indices 0 to 3. mboundView0 is the root layout and receives
        // no bound values, only a cleared tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMinuteZlddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests (0x2e, 0x22, 0x31), so this bit
                // alone forces a full recompute.
                mDirtyFlags = 0x20L;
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
        // Ids 58, 12 and 147 unbox an Integer, Long and Boolean into primitive setters, so a null
        // value throws NullPointerException. An unknown id returns false.
        if (155 == variableId) {
            setItem((BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail) variable);
        }
        else if (58 == variableId) {
            setScale((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setTimestamp((java.lang.Long) variable);
        }
        else if (147 == variableId) {
            setShowDetail((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setScale(int Scale) {
        this.mScale = Scale;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setShowDetail(boolean ShowDetail) {
        this.mShowDetail = ShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // Only whole-object notifications mark the theme dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that bits set during binding are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail item = mItem;
        int scale = mScale;
        long timestamp = mTimestamp;
        boolean showDetail = mShowDetail;
        int itemGetTradeTime = 0;
        java.lang.String itemGetStatusName = null;
        boolean itemTradeTimeZero = false;
        boolean itemStatusNameNotEmpty = false;
        java.lang.String orderVolumeText = null;
        int themeHighlightTextColor = 0;
        int themeNormalTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeGetValue = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderTheme = null;
        java.lang.String statusText = null;
        java.lang.String tradeTimeFormatted = null;
        int textColor = 0;
        java.lang.String tradeTimeText = null;

        // 0x2e covers item, scale, timestamp or full refresh. With a null item the volume passed
        // to formatVolume is 0, so scale and timestamp still produce text.
        if ((dirtyFlags & 0x2eL) != 0) {

            // Trade time and status name depend on item alone. A null item gives trade time 0 and
            // status name null, and the branches below turn both into the placeholder.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (item != null) {
                        // read item.getTradeTime()
                        itemGetTradeTime = item.getTradeTime();
                        // read item.getStatusName()
                        itemGetStatusName = item.getStatusName();
                    }

                    // read item.getTradeTime() == 0
                    itemTradeTimeZero = (itemGetTradeTime) == (0);
                    // read Util.isNotEmpty(item.getStatusName())
                    itemStatusNameNotEmpty = Util.isNotEmpty(itemGetStatusName);
                // Local bits 0x400 and 0x800 record whether the trade time is non-zero; 0x400
                // later gates formatting, so DateUtils is called only for a non-zero time.
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemTradeTimeZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemStatusNameNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            // read TrendViewModel.formatVolume(item.getOrderVolume(), scale, timestamp)
            orderVolumeText = TrendViewModel.formatVolume((item != null) ? (item.getOrderVolume()) : (0), scale, timestamp);
        }
        // 0x31 covers theme, showDetail or full refresh. The local bit chosen here, 0x200 or
        // 0x100, selects which single theme colour is read.
        if ((dirtyFlags & 0x31L) != 0) {
            if(showDetail) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // This block is reached only when 0x31 was set, so a change to item, scale or timestamp
        // alone neither reads the theme nor registers it.
        if ((dirtyFlags & 0x300L) != 0) {

                // read themeHolder.theme
                themeHolderTheme = cn.galvizo.acg.util.ThemeUtil.theme;

                updateRegistration(0, themeHolderTheme);

                if (themeHolderTheme != null) {
                    // read themeHolder.theme.get()
                    themeHolderThemeGetValue = themeHolderTheme.get();
                }

                // Only the needed colour is loaded: highlightTextColor when showDetail is true,
                // normalTextColor otherwise. A null theme or value leaves both at 0.
                if ((dirtyFlags & 0x200L) != 0 && themeHolderThemeGetValue != null) {
                    // read themeHolder.theme.get().highlightTextColor
                    themeHighlightTextColor = themeHolderThemeGetValue.highlightTextColor;
                }
                if ((dirtyFlags & 0x100L) != 0 && themeHolderThemeGetValue != null) {
                    // read themeHolder.theme.get().normalTextColor
                    themeNormalTextColor = themeHolderThemeGetValue.normalTextColor;
                }
        }
        // A status name that Util.isNotEmpty accepts is shown as is. A null name, or one it
        // rejects, shows R.string.common_no_data_text from mboundView3's resources.
        if ((dirtyFlags & 0x22L) != 0) {

                // read Util.isNotEmpty(item.getStatusName()) ? item.getStatusName() : placeholder text
                statusText = (itemStatusNameNotEmpty) ? (itemGetStatusName) : (this.mboundView3.getResources().getString(R.string.common_no_data_text));
        }
        // The trade time goes through String.valueOf before formatting, so 93015 becomes the
        // string "93015". A zero time skips this step, and the placeholder is used below.
        if ((dirtyFlags & 0x400L) != 0) {

                // read DateUtils.formatTimeH_M_S(String.valueOf(item.getTradeTime()))
                tradeTimeFormatted = DateUtils.formatTimeH_M_S(String.valueOf(itemGetTradeTime));
        }
        // With showDetail true and a theme present the row uses highlightTextColor; with false it
        // uses normalTextColor.
        if ((dirtyFlags & 0x31L) != 0) {

                // read showDetail ? highlightTextColor : normalTextColor
                textColor = (showDetail) ? (themeHighlightTextColor) : (themeNormalTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // read item.getTradeTime() == 0 ? placeholder text : formatted trade time
                tradeTimeText = (itemTradeTimeZero) ? (this.mboundView1.getResources().getString(R.string.common_no_data_text)) : (tradeTimeFormatted);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tradeTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statusText);
        }
        // All three text views share one colour, so setShowDetail restyles the whole row without
        // touching any text.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
        }
        // Volume text is rewritten whenever item, scale or timestamp changes. For example,
        // setScale alone rewrites only mboundView2.
        if ((dirtyFlags & 0x2eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderVolumeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.theme
        flag 1 (0x2L): item
        flag 2 (0x4L): scale
        flag 3 (0x8L): timestamp
        flag 4 (0x10L): showDetail
        flag 5 (0x20L): null
        flag 6 (0x40L): item status name empty
        flag 7 (0x80L): item status name not empty
        flag 8 (0x100L): !showDetail
        flag 9 (0x200L): showDetail
        flag 10 (0x400L): item trade time set
        flag 11 (0x800L): item trade time zero
    flag mapping end*/
}
