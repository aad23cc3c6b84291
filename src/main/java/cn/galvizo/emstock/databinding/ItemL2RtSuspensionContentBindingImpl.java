/*
 * Binds one real-time suspension stock row to an RTSuspensionStockItem and to the shared
 * ThemeUtil.themeHolder. Item data fills the goods name and code, time, volume, two yes/no flag
 * texts and an optional remark, while theme colors set the text colors and two backgrounds.
 * setItem, invalidateAll and the field-change handlers only OR bits into mDirtyFlags (0x1 theme,
 * 0x2 goodsCode, 0x4 goodsName, 0x8 item, 0x10 all) and request a rebind. executeBindings takes
 * and clears those bits, computes values for the dirty groups and then writes them to the views.
 * Inside that method, extra bits added to its local copy record which branch isKb and isYzb took,
 * so only the theme colors each flag needs are read.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionStockItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.widget.DigitalTextView;

public class ItemL2RtSuspensionContentBindingImpl extends ItemL2RtSuspensionContentBinding  {

    /**
     * With no includes and no id table, mapBindings finds all eleven views through their binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mGoodsNameView;
    @NonNull
    private final LinearLayout mVisibilityLayout;
    @NonNull
    private final DigitalTextView mTimeView;
    @NonNull
    private final TextView mRemarkView;
    @NonNull
    private final TextView mLeftDirectionView;
    @NonNull
    private final TextView mRightDirectionView;
    @NonNull
    private final View mBackgroundView;
    @NonNull
    private final View mBottomBar;
    @NonNull
    private final DigitalTextView mGoodsCodeView;
    @NonNull
    private final DigitalTextView mVolumeView;

    public ItemL2RtSuspensionContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemL2RtSuspensionContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the theme holder, 1 is item.goods.goodsCode and 2 is
        // item.goods.goodsName.
        super(bindingComponent, root, 3);
        // Views are held in slot order as mapBindings returned them, and each tag is cleared once
        // the view is stored. invalidateAll at the end queues the first full bind.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackgroundView = (View) bindings[10];
        this.mBackgroundView.setTag(null);
        this.mBottomBar = (View) bindings[8];
        this.mBottomBar.setTag(null);
        this.mGoodsCodeView = (DigitalTextView) bindings[2];
        this.mGoodsCodeView.setTag(null);
        this.mGoodsNameView = (TextView) bindings[1];
        this.mGoodsNameView.setTag(null);
        this.mLeftDirectionView = (TextView) bindings[5];
        this.mLeftDirectionView.setTag(null);
        this.mRemarkView = (TextView) bindings[9];
        this.mRemarkView.setTag(null);
        this.mRightDirectionView = (TextView) bindings[6];
        this.mRightDirectionView.setTag(null);
        this.mTimeView = (DigitalTextView) bindings[3];
        this.mTimeView.setTag(null);
        this.mVisibilityLayout = (LinearLayout) bindings[7];
        this.mVisibilityLayout.setTag(null);
        this.mVolumeView = (DigitalTextView) bindings[4];
        this.mVolumeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 matches every mask in executeBindings, so overwriting the pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings next zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 185 is accepted, and it must hold an RTSuspensionStockItem. Other ids return false
     * with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (185 == variableId) {
                setItem((RTSuspensionStockItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the item, marks 0x8, notifies property 185 and asks for a rebind. A null item binds
     * empty text and defaults, as traced in executeBindings.
     */
    public void setItem(@Nullable RTSuspensionStockItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot the notifying observable was registered under. Unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsCodeChange((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onGoodsNameChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id sent by ObservableField.set, marks a bit. Any other property id is
     * ignored and returns false.
     */
    private boolean onThemeChange(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 1 rule, setting 0x2 for a goodsCode change.
     */
    private boolean onGoodsCodeChange(ObservableField<java.lang.String> goods, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 2 rule, setting 0x4 for a goodsName change.
     */
    private boolean onGoodsNameChange(ObservableField<java.lang.String> goods, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed atomically, so a change made while the views update
        // sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rTSuspensionStockItemBs = 0;
        cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionStockItem item = mItem;
        ObservableField<ThemeColors> theme = null;
        int themeT1Color = 0;
        java.lang.String dateUtilsFormatInfoDateRTSuspensionStockItemZtTimeDateUtilsMFormatHM = null;
        java.lang.String stringValueOfRTSuspensionStockItemBs = null;
        java.lang.String goodsGoodsName = null;
        int colorL2 = 0;
        boolean rTSuspensionStockItemIsKb = false;
        int themeT3Color = 0;
        ObservableField<java.lang.String> goodsCodeGoodsCode = null;
        java.lang.String goodsGoodsCode = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        cn.galvizo.acg.share.model.Goods goods = null;
        java.lang.String rTSuspensionStockItemReason = null;
        long rTSuspensionStockItemZtTime = 0;
        boolean rTSuspensionStockItemIsYzb = false;
        ObservableField<java.lang.String> goodsNameGoodsName = null;
        java.lang.String mLeftDirectionViewText = null;
        java.lang.String mRightDirectionViewText = null;
        int rTSuspensionStockItemIsKbRTSuspensionStockItemReasonMLeftDirectionViewAndroidStringColorDataUtilsMFormatHMGoodsCode = 0;
        int rTSuspensionStockItemIsYzbRTSuspensionStockItemReasonMRightDirectionViewAndroidStringColorDataUtilsMFormatHMGoodsCode = 0;
        int themeZfColorC1Color = 0;
        int rTSuspensionStockItemReasonIsEmptyRTSuspensionStockItemReasonVISIBLEGONE = 0;

        // 0x1f covers any real change. Each inner block narrows to the inputs its values depend
        // on.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Item scalars (0x18). With a null item, reason stays null, ztTime 0 and bs 0, so
                // the volume text is "0". Whether Util.isEmpty judges the reason empty decides if
                // mVisibilityLayout is GONE or VISIBLE.
                if ((dirtyFlags & 0x18L) != 0) {


                        if(item != null) {
                            // read item.reason
                            rTSuspensionStockItemReason = item.reason;
                            // read item.ztTime
                            rTSuspensionStockItemZtTime = item.ztTime;
                            // read item.bs
                            rTSuspensionStockItemBs = item.bs;
                        }


                        // read Util.isEmpty(item.reason)
                        boolean rTSuspensionStockItemReasonIsEmpty = cn.galvizo.acg.util.Util.isEmpty(rTSuspensionStockItemReason);
                        stringValueOfRTSuspensionStockItemBs = java.lang.String.valueOf(rTSuspensionStockItemBs);
                    if((dirtyFlags & 0x18L) != 0) {
                        if(rTSuspensionStockItemReasonIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read dateUtils.formatInfoDate(item.ztTime, dateUtils.mFormatHM)
                        dateUtilsFormatInfoDateRTSuspensionStockItemZtTimeDateUtilsMFormatHM = cn.galvizo.acg.util.DateUtils.formatInfoDate(rTSuspensionStockItemZtTime, cn.galvizo.acg.util.DateUtils.mFormatHM);



                        // read Util.isEmpty(item.reason) ? View.GONE : View.VISIBLE
                        rTSuspensionStockItemReasonIsEmptyRTSuspensionStockItemReasonVISIBLEGONE = rTSuspensionStockItemReasonIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // 0x19 also includes the theme bit, because the direction text colors at 671 need
                // both the flags and the theme. The flags are therefore read again even on a
                // theme-only change.
                if ((dirtyFlags & 0x19L) != 0) {


                        if(item != null) {
                            // read item.isKb
                            rTSuspensionStockItemIsKb = item.isKb;
                            // read item.isYzb
                            rTSuspensionStockItemIsYzb = item.isYzb;
                        }
                            // Either 0x100 (isKb true) or 0x80 (false) is always added here,
                            // together with 0x400 or 0x200 for isYzb at 561. This guarantees the
                            // 0x780 block below runs and reads exactly the colors needed.
                            if((dirtyFlags & 0x19L) != 0) {
                                if(rTSuspensionStockItemIsKb) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                            }
                            if((dirtyFlags & 0x18L) != 0) {
                                if(rTSuspensionStockItemIsKb) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                            }
                            if((dirtyFlags & 0x18L) != 0) {
                                if(rTSuspensionStockItemIsYzb) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                            }
                            if((dirtyFlags & 0x19L) != 0) {
                                if(rTSuspensionStockItemIsYzb) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                            }

                    // Each flag picks R.string.yes when true and R.string.no when false. For
                    // example, isKb true and isYzb false give the yes text on the left and the no
                    // text on the right.
                    if((dirtyFlags & 0x18L) != 0) {
                        // read isKb ? mLeftDirectionView.getResources().getString(...) : mLeftDirectionView.getResources().getString(...)
                        mLeftDirectionViewText = rTSuspensionStockItemIsKb ? mLeftDirectionView.getResources().getString(R.string.yes) : mLeftDirectionView.getResources().getString(R.string.no);
                        // read isYzb ? mRightDirectionView.getResources().getString(...) : mRightDirectionView.getResources().getString(...)
                        mRightDirectionViewText = rTSuspensionStockItemIsYzb ? mRightDirectionView.getResources().getString(R.string.yes) : mRightDirectionView.getResources().getString(R.string.no);
                    }
                }

                // 0x1e covers the goodsCode, goodsName, item and all bits, so item.goods is read
                // whenever either goods text may need refreshing.
                if ((dirtyFlags & 0x1eL) != 0) {


                        if(item != null) {
                            // read item.goods
                            goods = item.goods;
                        }

                        if ((dirtyFlags & 0x1aL) != 0) {


                                if(goods != null) {
                                    // read goods.goodsCode
                                    goodsCodeGoodsCode = goods.goodsCode;
                                }
                                // Registering slot 1 again against the current Goods' goodsCode
                                // field makes a later set on it raise 0x2. A null item or goods
                                // registers null and leaves the text null.
                                updateRegistration(1, goodsCodeGoodsCode);


                                if(goodsCodeGoodsCode != null) {
                                    // read goods.goodsCode.get()
                                    goodsGoodsCode = goodsCodeGoodsCode.get();
                                }
                        }
                        if ((dirtyFlags & 0x1cL) != 0) {


                                if(goods != null) {
                                    // read goods.goodsName
                                    goodsNameGoodsName = goods.goodsName;
                                }
                                // Same for slot 2 and the goodsName field, which raises 0x4.
                                updateRegistration(2, goodsNameGoodsName);


                                if(goodsNameGoodsName != null) {
                                    // read goods.goodsName.get()
                                    goodsGoodsName = goodsNameGoodsName.get();
                                }
                        }
                }
        }

            // Theme-wide colors (0x11). If the holder or its value is null, the t1, t3 and l2
            // colors stay 0.
            if ((dirtyFlags & 0x11L) != 0) {
                // read theme
                theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, theme);


                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }

                if(themeColors != null) {
                    // read themeColors.t1Color
                    themeT1Color = themeColors.t1Color;
                    // read themeColors.t3Color
                    themeT3Color = themeColors.t3Color;
                    // read themeColors.l2Color
                    colorL2 = themeColors.l2Color;
                }
            }

            // the direction colors depend on the theme when the item is bound
            if ((dirtyFlags & 0x780L) != 0) {




                        // read theme
                        theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                        // The holder is read again here because a pure item change (0x8) skips the
                        // 0x11 block, yet the direction colors still need theme values.
                        updateRegistration(0, theme);

                            if(theme != null) {
                                // read theme.get()
                                themeColors = theme.get();
                            }

                    // 0x280 means isKb or isYzb is false, so at least one side needs t1Color.
                    if ((dirtyFlags & 0x280L) != 0) {

                            if(themeColors != null) {
                                // read themeColors.t1Color
                                themeT1Color = themeColors.t1Color;
                            }
                    }
                    // 0x500 means isKb or isYzb is true, so at least one side needs c1Color.
                    if ((dirtyFlags & 0x500L) != 0) {

                            if(themeColors != null) {
                                // read themeColors.c1Color
                                themeZfColorC1Color = themeColors.c1Color;
                            }
                    }
            }

            // A true flag colors its text with c1Color and a false one with t1Color. For example,
            // isKb true and isYzb false give the left text c1 and the right text t1.
            if ((dirtyFlags & 0x19L) != 0) {
                    rTSuspensionStockItemIsKbRTSuspensionStockItemReasonMLeftDirectionViewAndroidStringColorDataUtilsMFormatHMGoodsCode = rTSuspensionStockItemIsKb ? themeZfColorC1Color : themeT1Color;
                    rTSuspensionStockItemIsYzbRTSuspensionStockItemReasonMRightDirectionViewAndroidStringColorDataUtilsMFormatHMGoodsCode = rTSuspensionStockItemIsYzb ? themeZfColorC1Color : themeT1Color;
            }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGoodsNameView, goodsGoodsName);
        }
        // Applies theme colors. The two backgrounds come from plain colors wrapped as drawables:
        // l2Color for mBackgroundView and t3Color for mBottomBar.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mGoodsNameView.setTextColor(themeT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBackgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorL2));
            this.mGoodsCodeView.setTextColor(themeT3Color);
            this.mTimeView.setTextColor(themeT1Color);
            this.mVolumeView.setTextColor(themeT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBottomBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeT3Color));
            this.mRemarkView.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGoodsCodeView, goodsGoodsCode);
        }
        // Applies item-derived values. The remark text is set even when the reason is empty, but
        // its container is GONE in that case.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeView, dateUtilsFormatInfoDateRTSuspensionStockItemZtTimeDateUtilsMFormatHM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mVolumeView, stringValueOfRTSuspensionStockItemBs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLeftDirectionView, mLeftDirectionViewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRightDirectionView, mRightDirectionViewText);
            this.mVisibilityLayout.setVisibility(rTSuspensionStockItemReasonIsEmptyRTSuspensionStockItemReasonVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRemarkView, rTSuspensionStockItemReason);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mLeftDirectionView.setTextColor(rTSuspensionStockItemIsKbRTSuspensionStockItemReasonMLeftDirectionViewAndroidStringColorDataUtilsMFormatHMGoodsCode);
            this.mRightDirectionView.setTextColor(rTSuspensionStockItemIsYzbRTSuspensionStockItemReasonMRightDirectionViewAndroidStringColorDataUtilsMFormatHMGoodsCode);
        }
    }
    /**
     * Starts with all bits set. The constructor body's invalidateAll replaces this with 0x10
     * before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
