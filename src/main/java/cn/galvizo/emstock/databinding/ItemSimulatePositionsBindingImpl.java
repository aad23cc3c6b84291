/*
 * Fills one holdings row from a SecuShareResponse SecuShare message and colors it from the shared
 * theme. setSecuShare, or setVariable with the matching id, stores the message and sets bit 0x2. A
 * replaced ThemeUtil.themeHolder value sets 0x1, and invalidateAll sets 0x4. executeBindings takes
 * and clears these bits and computes everything in one block entered under the 0x7 mask. Inside
 * it, share-derived texts and visibilities need 0x6 and plain theme colors need 0x5. It then
 * applies three groups of view updates under the 0x5, 0x6 and 0x7 masks. The profit-and-loss theme
 * color mixes both sources, so it is refreshed whenever any bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import nano.SecuShareResponse;

public class ItemSimulatePositionsBindingImpl extends ItemSimulatePositionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds these four block views by their ids and stores them at slots 22 to 25
        // of the 26-slot array; the lower slots hold views found by binding markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.usable_block, 22);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.frozen_block, 23);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.market_price_block, 24);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.total_amount_block, 25);
    }
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView marketValueView;
    @NonNull
    private final TextView plRateView;
    @NonNull
    private final View divider1;
    @NonNull
    private final TextView buyTextView;
    @NonNull
    private final View divider2;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final View divider3;
    @NonNull
    private final TextView lastPriceView;
    @NonNull
    private final View divider4;
    @NonNull
    private final TextView stockNameView;
    @NonNull
    private final TextView costView;
    @NonNull
    private final View divider5;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView plValueView;
    @NonNull
    private final TextView availableView;
    @NonNull
    private final TextView totalAmountView;
    @NonNull
    private final TextView frozenAmountView;
    @NonNull
    private final TextView marketPriceView;

    public ItemSimulatePositionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slots 0 to 21 for marked views and 22 to 25 for the four id-found
        // blocks listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemSimulatePositionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, the theme holder at id 0; the image at slot 4 and
        // the layouts at slots 1, 15 and 22 to 25 are handed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            );
        // tipIcon, usableBlock and rowLayout are base-class fields; their tags, like those of the
        // views assigned below, are cleared to remove the markers mapBindings used.
        this.tipIcon.setTag(null);
        this.usableBlock.setTag(null);
        this.rowLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.marketValueView = (TextView) bindings[10];
        this.marketValueView.setTag(null);
        this.plRateView = (TextView) bindings[11];
        this.plRateView.setTag(null);
        this.divider1 = (View) bindings[12];
        this.divider1.setTag(null);
        this.buyTextView = (TextView) bindings[13];
        this.buyTextView.setTag(null);
        this.divider2 = (View) bindings[14];
        this.divider2.setTag(null);
        this.priceView = (TextView) bindings[16];
        this.priceView.setTag(null);
        this.divider3 = (View) bindings[17];
        this.divider3.setTag(null);
        this.lastPriceView = (TextView) bindings[18];
        this.lastPriceView.setTag(null);
        this.divider4 = (View) bindings[19];
        this.divider4.setTag(null);
        this.stockNameView = (TextView) bindings[2];
        this.stockNameView.setTag(null);
        this.costView = (TextView) bindings[20];
        this.costView.setTag(null);
        this.divider5 = (View) bindings[21];
        this.divider5.setTag(null);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.plValueView = (TextView) bindings[5];
        this.plValueView.setTag(null);
        this.availableView = (TextView) bindings[6];
        this.availableView.setTag(null);
        this.totalAmountView = (TextView) bindings[7];
        this.totalAmountView.setTag(null);
        this.frozenAmountView = (TextView) bindings[8];
        this.frozenAmountView.setTag(null);
        this.marketPriceView = (TextView) bindings[9];
        this.marketPriceView.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing the all-ones start value with 0x4 so
        // the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x5, 0x6 and 0x7 masks, so invalidation redoes all three groups
                // of view updates.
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
        // Only this id is accepted and routed to setSecuShare; any other id returns false and
        // nothing is stored.
        if (155 == variableId) {
            setSecuShare((SecuShareResponse.SecuShare_Response.SecuShare) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecuShare(@Nullable SecuShareResponse.SecuShare_Response.SecuShare SecuShare) {
        // A null SecuShare is accepted; executeBindings then treats every number as 0, the name
        // and message as null and halt as false.
        this.mSecuShare = SecuShare;
        synchronized(this) {
                // Bit 0x2 matches the 0x6 and 0x7 masks but not 0x5, so plain theme colors such as
                // divider fills are not reapplied when only the share changes.
                mDirtyFlags |= 0x2L;
        }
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
            // Bit 0x1 matches 0x5 and 0x7 but not 0x6, so a theme change keeps texts and
            // visibilities but still refreshes the profit-and-loss theme colors.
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
            // Copying and clearing under the lock lets a change arriving mid-pass set fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecuShareResponse.SecuShare_Response.SecuShare secuShare = mSecuShare;
        String totalPlText = null;
        int totalPlColor = 0;
        int usableVisibility = 0;
        String costPriceText = null;
        String marketValueText = null;
        String usableAmountText = null;
        int t1Color = 0;
        String stockName = null;
        int tipIconVisibility = 0;
        int l2Color = 0;
        int haltIconVisibility = 0;
        int selectorBgGray = 0;
        int vipTipIcon = 0;
        String plRateText = null;
        String totalAmountText = null;
        String positionsBuyText = null;
        String newPriceText = null;
        int newPriceColor = 0;
        int totalPlThemeColor = 0;

        // Entered for any set flag; the holder is re-registered each time so the listener follows
        // the object ThemeUtil.themeHolder currently refers to.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read ThemeUtil.themeHolder
                    ObservableField<ThemeColors> ThemeUtilthemeHolder = ThemeUtil.themeHolder;
                    updateRegistration(0, ThemeUtilthemeHolder);
                    // Declared outside the share block because the totalPlColor call further down
                    // reads it; on a theme-only pass it stays false and that call is skipped.
                    boolean halt = false;

                    if ((dirtyFlags & 0x6L) != 0) {
                        String exmsg = null;
                        long marketValue = 0;
                        int usableAmount = 0;
                        int exchange = 0;
                        int dilucostPrice = 0;
                        long category = 0;
                        int unplScale = 0;
                        int preClose = 0;
                        int newPrice = 0;
                        int frozenAmount = 0;

                        // With a null share every local keeps its default of 0, null or false, and
                        // stockName stays null.
                        if (secuShare != null) {
                            exmsg = secuShare.getExmsg();
                            marketValue = secuShare.getMarketvalue();
                            usableAmount = secuShare.getUsableamount();
                            exchange = secuShare.getExchange();
                            dilucostPrice = secuShare.getDilucostprice();
                            category = secuShare.getCategory();
                            unplScale = secuShare.getUnplscale();
                            preClose = secuShare.getPreclose();
                            halt = secuShare.getHalt();
                            newPrice = secuShare.getNewprice();
                            frozenAmount = secuShare.getFrozenamount();
                            stockName = secuShare.getStockName();
                        }

                        if ((dirtyFlags & 0x6L) != 0) {
                            if(halt) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        // read TextUtils.isEmpty(exmsg)
                        boolean exmsgEmpty = TextUtils.isEmpty(exmsg);
                        marketValueText = SimulateUtil.formatMarketValue(marketValue);
                        // For example usableAmount 0 gives View.GONE for the usable block and
                        // divider2, while any other value, negative included, shows them.
                        boolean availableAmountIsZero = usableAmount == 0;
                        usableAmountText = String.valueOf(usableAmount);
                        // The int cost price and last price are widened to long for the formatting
                        // and buy-text calls; getColorByLastClose still receives the int newPrice
                        // together with preClose.
                        long costPrice = dilucostPrice;
                        costPriceText = DataUtils.formatPrice(costPrice, exchange, category);
                        plRateText = SimulateUtil.formatPlRate(unplScale);
                        // The status icon tracks the halt flag: VISIBLE when halted, GONE
                        // otherwise; halt is also passed to the price text and color helpers.
                        haltIconVisibility = halt ? View.VISIBLE : View.GONE;
                        long lastPrice = newPrice;
                        newPriceText = SimulateUtil.formatPrice(lastPrice, halt, exchange, category);
                        newPriceColor = SimulateUtil.getColorByLastClose(newPrice, preClose, halt);
                        // The total is int arithmetic: 300 usable plus 200 frozen gives 500, shown
                        // as "500"; a sum beyond Integer.MAX_VALUE wraps to a negative number.
                        int totalAmount = usableAmount + frozenAmount;
                        if((dirtyFlags & 0x6L) != 0) {
                            if(availableAmountIsZero) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                        usableVisibility = availableAmountIsZero ? View.GONE : View.VISIBLE;
                        // The buy text is derived from the total amount, the widened last price
                        // and the cost price, so frozen shares count toward it.
                        positionsBuyText = SimulateUtil.getPositionsBuyText(totalAmount, lastPrice, costPrice);
                        totalAmountText = String.valueOf(totalAmount);
                        if((dirtyFlags & 0x6L) != 0) {
                            if(!exmsgEmpty) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // The tip icon appears only when exmsg has content; for example a null
                        // exmsg gives View.GONE.
                        tipIconVisibility = exmsgEmpty ? View.GONE : View.VISIBLE;
                    }

                    // totalpl is read outside the share-only block so that a theme-only pass can
                    // still compute the theme color from the current value.
                    long totalPl = 0;
                    if (secuShare != null) {
                        // read secuShare.totalpl
                        totalPl = secuShare.getTotalpl();
                    }
                    ThemeColors ThemeUtilthemeHolderGet = null;
                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        // totalPlColor comes from totalPl and halt without the theme, and the same
                        // totalPl is formatted like the market value above.
                        totalPlColor = SimulateUtil.getColorByPoM(totalPl, halt);
                        totalPlText = SimulateUtil.formatMarketValue(totalPl);
                    }
                    // Theme fields are taken only when the theme or invalidate bit is set and a
                    // ThemeColors value exists; otherwise they stay 0.
                    if ((dirtyFlags & 0x5L) != 0 && ThemeUtilthemeHolderGet != null) {
                        selectorBgGray = ThemeUtilthemeHolderGet.selectorBgGray;
                        l2Color = ThemeUtilthemeHolderGet.l2Color;
                        t1Color = ThemeUtilthemeHolderGet.t1Color;
                        vipTipIcon = ThemeUtilthemeHolderGet.vipTipIcon;
                    }
                    // Recomputed on every pass through this block because it depends on both
                    // totalPl and the current, possibly null, ThemeColors.
                    totalPlThemeColor = ColorUtils.getColorByPoM(ThemeUtilthemeHolderGet, totalPl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // vipTipIcon goes to the shared image adapter; selectorBgGray is used as a background
            // resource id, and a value of 0 (no theme) makes setBackgroundResource remove the row
            // background.
            BindingAdapters.bindImageSrc(this.tipIcon, vipTipIcon);
            this.rowLayout.setBackgroundResource(selectorBgGray);
            // All five dividers share the l2Color fill and four labels share the t1Color text
            // color.
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(l2Color));
            this.buyTextView.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(l2Color));
            this.priceView.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(l2Color));
            this.lastPriceView.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(l2Color));
            this.costView.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.divider5, Converters.convertColorToDrawable(l2Color));
            this.totalAmountView.setTextColor(t1Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibilities and texts are set only when the share or the invalidate bit is set, so
            // a theme-only pass keeps the current content.
            this.tipIcon.setVisibility(tipIconVisibility);
            this.usableBlock.setVisibility(usableVisibility);
            // The content per view comes from the assignments: marketValueView gets the total P/L
            // text, plValueView the market value, availableView the last price, totalAmountView
            // the cost price, frozenAmountView the total amount and marketPriceView the usable
            // amount.
            TextViewBindingAdapter.setText(this.marketValueView, totalPlText);
            TextViewBindingAdapter.setText(this.plRateView, plRateText);
            TextViewBindingAdapter.setText(this.buyTextView, positionsBuyText);
            // divider2 follows usableVisibility too, so it disappears together with the usable
            // block when usableAmount is 0.
            this.divider2.setVisibility(usableVisibility);
            TextViewBindingAdapter.setText(this.stockNameView, stockName);
            // stockNameView and plValueView take the halt-aware totalPlColor, while availableView
            // takes newPriceColor from the comparison with the previous close.
            this.stockNameView.setTextColor(totalPlColor);
            this.statusIcon.setVisibility(haltIconVisibility);
            TextViewBindingAdapter.setText(this.plValueView, marketValueText);
            this.plValueView.setTextColor(totalPlColor);
            TextViewBindingAdapter.setText(this.availableView, newPriceText);
            this.availableView.setTextColor(newPriceColor);
            TextViewBindingAdapter.setText(this.totalAmountView, costPriceText);
            TextViewBindingAdapter.setText(this.frozenAmountView, totalAmountText);
            TextViewBindingAdapter.setText(this.marketPriceView, usableAmountText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // These four views take the theme-aware P/L color; it is set under the 0x7 mask so
            // either a new share or a new theme updates them.
            this.marketValueView.setTextColor(totalPlThemeColor);
            this.plRateView.setTextColor(totalPlThemeColor);
            this.frozenAmountView.setTextColor(totalPlThemeColor);
            this.marketPriceView.setTextColor(totalPlThemeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): secuShare
        flag 2 (0x4L): null
        flag 3 (0x8L): secuShare.usableamount == 0 ? GONE : VISIBLE
        flag 4 (0x10L): secuShare.usableamount == 0 ? GONE : VISIBLE
        flag 5 (0x20L): !TextUtils.isEmpty(secuShare.exmsg) ? VISIBLE : GONE
        flag 6 (0x40L): !TextUtils.isEmpty(secuShare.exmsg) ? VISIBLE : GONE
        flag 7 (0x80L): secuShare.halt ? VISIBLE : GONE
        flag 8 (0x100L): secuShare.halt ? VISIBLE : GONE
    flag mapping end*/
}
