/*
 * Binds one row of an option list to an OptionGuessChanceItem. It formats the item's goods figures
 * into text, shows or hides secondary rows by the sizes of duanxianList, guzhiList and jigouList,
 * tints views from the shared theme, and sends taps on named views to the handler's onGoodsClick.
 * setItem, setHandler, the watched name fields and the theme each set a bit in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and touches only
 * the views whose inputs carry a set bit. Bits 0 to 8 track observable fields registered by slot
 * through updateRegistration, bit 9 the item, bit 10 the handler and bit 11 a full refresh.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

/**
 * Also acts as the ViewClickCallback for its own click listeners: the constructor passes this
 * object to each ClickListener together with a distinct number, and onItemClick switches on that
 * number to choose which Goods to report.
 */
public class ItemGuessChanceBindingImpl extends ItemGuessChanceBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    /**
     * The static block sets both sIncludes and sViewsWithIds to null, so mapBindings is told there
     * are no included layouts and no views to look up by id alone; every view comes from the
     * 45-slot scan.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Despite its name, mTvPrice receives the formatted ratio text with two trailing spaces, and
     * its visibility follows the ratio's empty-or-zero check; the formatted price goes to
     * mTvPriceValue instead.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvPrice;
    @NonNull
    private final android.widget.TextView mTvLabel1;
    @NonNull
    private final android.widget.TextView mTvLabel2;
    @NonNull
    private final android.view.View mDivider1;
    @NonNull
    private final android.widget.TextView mTvTitle1;
    @NonNull
    private final android.widget.LinearLayout mLayoutRow1;
    /**
     * mTvName1 to mTvName6 each show one list entry's goodsName, and each also carries a click
     * listener that reports that same entry to the handler.
     */
    @NonNull
    private final android.widget.TextView mTvName1;
    @NonNull
    private final android.widget.TextView mTvCode1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvValue1;
    @NonNull
    private final android.widget.TextView mTvGoodsName;
    @NonNull
    private final android.widget.LinearLayout mLayoutRow2;
    @NonNull
    private final android.widget.TextView mTvName2;
    @NonNull
    private final android.widget.TextView mTvCode2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvValue2;
    @NonNull
    private final android.widget.TextView mTvTitle2;
    @NonNull
    private final android.widget.LinearLayout mLayoutRow3;
    @NonNull
    private final android.widget.TextView mTvName3;
    @NonNull
    private final android.widget.TextView mTvCode3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvValue3;
    @NonNull
    private final android.widget.LinearLayout mLayoutRow4;
    /**
     * mTvPriceValue shows DataUtils.formatPrice of item.goods and, like mTvValue7, is tinted with
     * the colour ColorUtils.getColorByZD computes for item.goods.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvPriceValue;
    @NonNull
    private final android.widget.TextView mTvName4;
    @NonNull
    private final android.widget.TextView mTvCode4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvValue4;
    @NonNull
    private final android.widget.TextView mTvTitle4;
    @NonNull
    private final android.widget.LinearLayout mLayoutRow5;
    @NonNull
    private final android.widget.TextView mTvName5;
    @NonNull
    private final android.widget.TextView mTvCode5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvValue5;
    @NonNull
    private final android.widget.LinearLayout mLayoutRow6;
    @NonNull
    private final android.widget.TextView mTvName6;
    /**
     * Shows one of two drawables chosen by item.getZd(). When zd is 0 it is hidden with INVISIBLE
     * rather than GONE, so it keeps its space in the row.
     */
    @NonNull
    private final android.widget.ImageView mIconImage;
    @NonNull
    private final android.widget.TextView mTvCode6;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvValue6;
    @NonNull
    private final android.view.View mDivider2;
    @NonNull
    private final android.view.View mDivider3;
    @NonNull
    private final android.view.View mDivider4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mTvValue7;
    /**
     * Shown only when item.relatedGoods is non-null; it displays nothing itself but reports
     * relatedGoods on tap, while its child mTvName7 carries the related name.
     */
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @NonNull
    private final android.widget.TextView mTvName7;
    /**
     * Its visibility comes from the combined check in executeBindings: GONE only when both the
     * value check and the ratio check report empty.
     */
    @NonNull
    private final android.widget.LinearLayout mLayoutRow7;
    @NonNull
    private final android.widget.TextView mTvCode7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;

    public ItemGuessChanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and fills a 45-entry array with the
        // tagged views. The private constructor below casts entries 0 through 44 to the typed
        // fields, so the count must equal the highest index used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ItemGuessChanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can watch, matching localFieldId 0
        // to 8 in onFieldChange and the slot numbers given to updateRegistration. bindings[13] and
        // bindings[1] become the superclass's two view fields, whose tags are cleared next.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving
        // View.getTag free for other use; each field is assigned before its tag is cleared.
        this.layoutHead.setTag(null);
        this.layoutFoot.setTag(null);
        // Slot 0 is the root LinearLayout. The assignments follow field declaration order rather
        // than slot number, so for example slot 2 is mTvGoodsName while slot 14 is mDivider1.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTvPrice = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.mTvPrice.setTag(null);
        this.mTvLabel1 = (android.widget.TextView) bindings[11];
        this.mTvLabel1.setTag(null);
        this.mTvLabel2 = (android.widget.TextView) bindings[12];
        this.mTvLabel2.setTag(null);
        this.mDivider1 = (android.view.View) bindings[14];
        this.mDivider1.setTag(null);
        this.mTvTitle1 = (android.widget.TextView) bindings[15];
        this.mTvTitle1.setTag(null);
        this.mLayoutRow1 = (android.widget.LinearLayout) bindings[16];
        this.mLayoutRow1.setTag(null);
        this.mTvName1 = (android.widget.TextView) bindings[17];
        this.mTvName1.setTag(null);
        this.mTvCode1 = (android.widget.TextView) bindings[18];
        this.mTvCode1.setTag(null);
        this.mTvValue1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[19];
        this.mTvValue1.setTag(null);
        this.mTvGoodsName = (android.widget.TextView) bindings[2];
        this.mTvGoodsName.setTag(null);
        this.mLayoutRow2 = (android.widget.LinearLayout) bindings[20];
        this.mLayoutRow2.setTag(null);
        this.mTvName2 = (android.widget.TextView) bindings[21];
        this.mTvName2.setTag(null);
        this.mTvCode2 = (android.widget.TextView) bindings[22];
        this.mTvCode2.setTag(null);
        this.mTvValue2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[23];
        this.mTvValue2.setTag(null);
        this.mTvTitle2 = (android.widget.TextView) bindings[24];
        this.mTvTitle2.setTag(null);
        this.mLayoutRow3 = (android.widget.LinearLayout) bindings[25];
        this.mLayoutRow3.setTag(null);
        this.mTvName3 = (android.widget.TextView) bindings[26];
        this.mTvName3.setTag(null);
        this.mTvCode3 = (android.widget.TextView) bindings[27];
        this.mTvCode3.setTag(null);
        this.mTvValue3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[28];
        this.mTvValue3.setTag(null);
        this.mLayoutRow4 = (android.widget.LinearLayout) bindings[29];
        this.mLayoutRow4.setTag(null);
        this.mTvPriceValue = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mTvPriceValue.setTag(null);
        this.mTvName4 = (android.widget.TextView) bindings[30];
        this.mTvName4.setTag(null);
        this.mTvCode4 = (android.widget.TextView) bindings[31];
        this.mTvCode4.setTag(null);
        this.mTvValue4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[32];
        this.mTvValue4.setTag(null);
        this.mTvTitle4 = (android.widget.TextView) bindings[33];
        this.mTvTitle4.setTag(null);
        this.mLayoutRow5 = (android.widget.LinearLayout) bindings[34];
        this.mLayoutRow5.setTag(null);
        this.mTvName5 = (android.widget.TextView) bindings[35];
        this.mTvName5.setTag(null);
        this.mTvCode5 = (android.widget.TextView) bindings[36];
        this.mTvCode5.setTag(null);
        this.mTvValue5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[37];
        this.mTvValue5.setTag(null);
        this.mLayoutRow6 = (android.widget.LinearLayout) bindings[38];
        this.mLayoutRow6.setTag(null);
        this.mTvName6 = (android.widget.TextView) bindings[39];
        this.mTvName6.setTag(null);
        this.mIconImage = (android.widget.ImageView) bindings[4];
        this.mIconImage.setTag(null);
        this.mTvCode6 = (android.widget.TextView) bindings[40];
        this.mTvCode6.setTag(null);
        this.mTvValue6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[41];
        this.mTvValue6.setTag(null);
        this.mDivider2 = (android.view.View) bindings[42];
        this.mDivider2.setTag(null);
        this.mDivider3 = (android.view.View) bindings[43];
        this.mDivider3.setTag(null);
        this.mDivider4 = (android.view.View) bindings[44];
        this.mDivider4.setTag(null);
        this.mTvValue7 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mTvValue7.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[6];
        this.mFrameLayout.setTag(null);
        this.mTvName7 = (android.widget.TextView) bindings[7];
        this.mTvName7.setTag(null);
        this.mLayoutRow7 = (android.widget.LinearLayout) bindings[8];
        this.mLayoutRow7.setTag(null);
        this.mTvCode7 = (android.widget.TextView) bindings[9];
        this.mTvCode7.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mClickListener1 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // The second argument is the source id that onItemClick switches on. Field numbering and
        // ids differ: mClickListener3 carries 7 (jigouList entry 0) and mClickListener8 carries 4
        // (duanxianList entry 1).
        mClickListener2 = new cn.galvizo.emstock.listener.ClickListener(this, 2);
        mClickListener3 = new cn.galvizo.emstock.listener.ClickListener(this, 7);
        mClickListener4 = new cn.galvizo.emstock.listener.ClickListener(this, 5);
        mClickListener5 = new cn.galvizo.emstock.listener.ClickListener(this, 8);
        mClickListener6 = new cn.galvizo.emstock.listener.ClickListener(this, 6);
        mClickListener7 = new cn.galvizo.emstock.listener.ClickListener(this, 3);
        mClickListener8 = new cn.galvizo.emstock.listener.ClickListener(this, 4);
        // Runs last so that every view field and listener exists before the first pass; that pass
        // carries bit 0x800, which is the only bit that installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones starting value of mDirtyFlags and
                // any pending bits with bit 11 alone. Every mask tested in executeBindings
                // includes 0x800, so this single bit makes the next pass recompute and apply every
                // view.
                mDirtyFlags = 0x800L;
        }
        // requestRebind only schedules executeBindings; views change on that later pass, not
        // during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x400 from setHandler, even though that bit alone
            // makes executeBindings touch no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 and 176 are the same ids that setItem and setHandler pass to notifyPropertyChanged.
        // Each cast throws ClassCastException if the object is of the wrong type for that id.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem) variable);
        }
        else if (176 == variableId) {
            setHandler((cn.galvizo.acg.act.market.option.OptionGuessChanceAdapter.OnGoodsClickListener) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id;
            // nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem Item) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new item. Bit 0x200 is in every item-dependent mask (0xa00 and its widenings),
        // so the whole row is recomputed and every name field is registered again against the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged(155) informs property callbacks registered on this binding;
        // super.requestRebind then schedules the redraw.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable cn.galvizo.acg.act.market.option.OptionGuessChanceAdapter.OnGoodsClickListener Handler) {
        // Bit 0x400 is in no mask tested in executeBindings, so a new handler redraws nothing. It
        // takes effect because onItemClick reads mHandler at tap time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Called by the base class when a watched observable changes. localFieldId is the slot
        // given to updateRegistration, so slot 0 is item.duanxianList.get(0).goodsName, 6 is
        // ThemeUtil.theme and 8 is item.goods.goodsName, as in the flag mapping. A true result
        // asks the base class to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            // Each cast matches the field type registered in that slot: String fields for slots 0
            // to 5, 7 and 8, and ThemeColors for slot 6.
            return onFlag1Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        case 1 :
            return onFlag2Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        case 2 :
            return onFlag4Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        case 3 :
            return onFlag8Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        case 4 :
            return onFlag16Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        case 5 :
            return onFlag32Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        case 6 :
            return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) observable, fieldId);
        case 7 :
            return onFlag128Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        case 8 :
            return onFlag256Changed((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        // A slot outside 0 to 8 marks nothing dirty and returns false, so no rebind follows.
        return false;
    }
    /**
     * Each handler of this kind sets bit 1 << localFieldId, here 0x1 for slot 0; the number in the
     * method name is that bit value, so onFlag256Changed sets 0x100 for slot 8.
     */
    private boolean onFlag1Changed(androidx.databinding.ObservableField<java.lang.String> Flag1, int fieldId) {
        switch (fieldId) {
            // Only the whole-object id BR._all is handled. ObservableField.set notifies with that
            // id, so setting a new value sets bit 0x1, while any other fieldId returns false and
            // leaves the views as they are.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag2Changed(androidx.databinding.ObservableField<java.lang.String> Flag2, int fieldId) {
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
    private boolean onFlag4Changed(androidx.databinding.ObservableField<java.lang.String> Flag4, int fieldId) {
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
    private boolean onFlag8Changed(androidx.databinding.ObservableField<java.lang.String> Flag8, int fieldId) {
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
    private boolean onFlag16Changed(androidx.databinding.ObservableField<java.lang.String> Flag16, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag32Changed(androidx.databinding.ObservableField<java.lang.String> Flag32, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 watches the static ThemeUtil.theme field, which every binding of this kind registers.
     * One theme change therefore marks bit 0x40 in each of them and recolours them all.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag128Changed(androidx.databinding.ObservableField<java.lang.String> Flag128, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 is item.goods.goodsName. Bit 0x100 drives only the 0xb00 path, which rereads the name
     * into mTvGoodsName without reformatting prices or ratios.
     */
    private boolean onFlag256Changed(androidx.databinding.ObservableField<java.lang.String> Flag256, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads inputs into locals in one phase and writes views in a second, guarding each step with
     * a mask of the dirty bits that feed it. Example: a rename of item.goods gives 0x100. Then
     * 0x100 & 0xb40 is nonzero, so item.goods is read; 0x100 & 0xa00 is zero, so formatting is
     * skipped; 0xb00 rereads the name; and only mTvGoodsName's text is written.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing mDirtyFlags under the same lock the setters use means a change that
        // arrives during this pass sets a fresh bit and schedules another pass, instead of being
        // cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once so the whole pass uses one item even if setItem runs meanwhile; every
        // read from item below tolerates null.
        cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem item = mItem;
        // These defaults (null, false, 0) stand for any section that is skipped. Each view write
        // below is guarded so that it runs only on passes where its value was computed.
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        cn.galvizo.acg.share.model.Goods itemGoods = null;
        cn.galvizo.acg.share.model.Goods itemDuanxianList0 = null;
        cn.galvizo.acg.share.model.Goods itemDuanxianList1 = null;
        java.lang.String itemGoodsGoodsNameGet = null;
        java.lang.String itemRelatedGoodsGoodsNameGet = null;
        java.lang.String itemGoodsFormatPrice = null;
        java.lang.String itemGoodsRatioText = null;
        java.lang.String itemGoodsFormatValue = null;
        java.lang.String itemGoodsZdf = null;
        java.lang.String itemDuanxianList0NameGet = null;
        java.lang.String itemDuanxianList1NameGet = null;
        java.lang.String itemDuanxianList0Zdf = null;
        java.lang.String itemDuanxianList1Zdf = null;
        java.lang.String itemGuzhiList0NameGet = null;
        java.lang.String itemGuzhiList1NameGet = null;
        java.lang.String itemGuzhiList0Value = null;
        java.lang.String itemGuzhiList1Value = null;
        java.lang.String itemJigouList0NameGet = null;
        java.lang.String itemJigouList1NameGet = null;
        java.lang.String itemJigou0Ratio = null;
        java.lang.String itemJigou1Ratio = null;
        android.graphics.drawable.Drawable itemIconDrawable = null;
        boolean itemGoodsIsValueEmptyOrZero = false;
        boolean itemGoodsIsValueEmpty = false;
        int itemGoodsRatioVisibility = 0;
        int itemGoodsValueVisibility = 0;
        int itemGoodsEmptyVisibility = 0;
        int itemExtraListVisibility = 0;
        int itemIconVisibility = 0;
        int itemRelatedGoodsVisibility = 0;
        int duanxianListEmptyVisibility = 0;
        int duanxianListMoreVisibility = 0;
        int guzhiListEmptyVisibility = 0;
        int guzhiListMoreVisibility = 0;
        int jigouListEmptyVisibility = 0;
        int jigouListMoreVisibility = 0;
        int l2Color = 0;
        int b2Color = 0;
        int t1Color = 0;
        int t3Color = 0;
        int c5Color = 0;
        int itemGoodsColorByZD = 0;
        int itemDuanxianList0ColorByZD = 0;
        int itemDuanxianList1ColorByZD = 0;

        // 0xbff is every bit except the handler's 0x400, so a pass with only a new handler skips
        // all reads.
        if ((dirtyFlags & 0xbffL) != 0) {
            // 0xb40 joins item (0x200), full refresh (0x800), goods name (0x100) and theme (0x40).
            // The theme bit is included because getColorByZD later needs item.goods.
            if ((dirtyFlags & 0xb40L) != 0) {
                // read item.goods
                itemGoods = (item != null) ? item.goods : null;
                // Formatting runs only when the item itself changed or on a full refresh. The
                // numbers 6, 1040, -28 and 85 are passed to DataUtils as given.
                if ((dirtyFlags & 0xa00L) != 0) {
                    // read DataUtils.formatPrice(item.goods, 6)
                    itemGoodsFormatPrice = cn.galvizo.acg.util.DataUtils.formatPrice(itemGoods, 6);
                    // read DataUtils.isValueEmptyOrZero(item.goods, 1040)
                    itemGoodsIsValueEmptyOrZero = cn.galvizo.acg.util.DataUtils.isValueEmptyOrZero(itemGoods, 1040);
                    // read DataUtils.formatRatioDivide10000Keep2(item.goods, 1040)
                    java.lang.String itemGoodsRatio = cn.galvizo.acg.util.DataUtils.formatRatioDivide10000Keep2(itemGoods, 1040);
                    // read DataUtils.isValueEmpty(item.goods, -28)
                    itemGoodsIsValueEmpty = cn.galvizo.acg.util.DataUtils.isValueEmpty(itemGoods, -28);
                    // read DataUtils.formatZDF(item.goods, 85)
                    itemGoodsZdf = cn.galvizo.acg.util.DataUtils.formatZDF(itemGoods, 85);
                    if(itemGoodsIsValueEmptyOrZero) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    if((dirtyFlags & 0xa00L) != 0) {
                        if(itemGoodsIsValueEmpty) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    // read item.goods.getValue(-28)
                    java.lang.String itemGoodsGetValue = (itemGoods != null) ? itemGoods.getValue(-28) : null;
                    // mTvPrice and mTvCode7 both take this visibility, so they hide together when
                    // isValueEmptyOrZero(item.goods, 1040) is true.
                    itemGoodsRatioVisibility = (itemGoodsIsValueEmptyOrZero) ? (View.GONE) : (View.VISIBLE);
                    // Two spaces are appended to whatever the ratio formatter returns before the
                    // text is shown in mTvPrice.
                    itemGoodsRatioText = itemGoodsRatio + "  ";
                    // mTvLabel1 and mTvLabel2 share this visibility, which comes from
                    // isValueEmpty(item.goods, -28); mTvLabel2 also gets the formatted value of
                    // getValue(-28).
                    itemGoodsValueVisibility = (itemGoodsIsValueEmpty) ? (View.GONE) : (View.VISIBLE);
                    // read DataUtils.formatValue(item.goods.getValue(-28))
                    itemGoodsFormatValue = cn.galvizo.acg.util.DataUtils.formatValue(itemGoodsGetValue);
                }
                // 0xb00 covers goods-name changes plus item changes and full refresh; reading the
                // name here also registers slot 8 again.
                if ((dirtyFlags & 0xb00L) != 0) {
                    // read item.goods.goodsName
                    androidx.databinding.ObservableField<java.lang.String> itemGoodsGoodsName = (itemGoods != null) ? itemGoods.goodsName : null;
                    // updateRegistration moves slot 8's listener to the current goods' name field
                    // and drops any earlier one. A later set() on the old item's field then no
                    // longer marks this binding dirty, and a null field simply unregisters the
                    // slot.
                    updateRegistration(8, itemGoodsGoodsName);
                    itemGoodsGoodsNameGet = (itemGoodsGoodsName != null) ? itemGoodsGoodsName.get() : null;
                }
            }
            // With a null item, zd is 0 and hasExtraListInfo is false, so the icon becomes
            // INVISIBLE and layoutHead becomes GONE.
            if ((dirtyFlags & 0xa00L) != 0) {
                // read item.getZd()
                int itemZd = (item != null) ? item.getZd() : 0;
                // read item.hasExtraListInfo()
                boolean itemHasExtraListInfo = (item != null) ? item.hasExtraListInfo() : false;
                if(itemHasExtraListInfo) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // Only zd == 1 selects the first drawable id; any other value, for example -1 or
                // 2, selects the second, and only 0 hides the icon.
                boolean itemZdIsUp = itemZd == 1;
                boolean itemZdIsZero = itemZd == 0;
                itemExtraListVisibility = (itemHasExtraListInfo) ? (View.VISIBLE) : (View.GONE);
                if((dirtyFlags & 0xa00L) != 0) {
                    if(itemZdIsUp) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(itemZdIsZero) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // up or down arrow depending on item.getZd()
                itemIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mIconImage.getContext(), (itemZdIsUp) ? (2131231960) : (2131231959));
                // INVISIBLE keeps the icon's space in the row, unlike the GONE used for the other
                // views.
                itemIconVisibility = (itemZdIsZero) ? (View.INVISIBLE) : (View.VISIBLE);
            }
            // 0xa80 adds the related-goods name bit 0x80, so a change to that name alone rereads
            // just the name for mTvName7.
            if ((dirtyFlags & 0xa80L) != 0) {
                // read item.relatedGoods
                cn.galvizo.acg.share.model.Goods itemRelatedGoods = (item != null) ? item.relatedGoods : null;
                // read item.relatedGoods.goodsName
                androidx.databinding.ObservableField<java.lang.String> itemRelatedGoodsGoodsName = (itemRelatedGoods != null) ? itemRelatedGoods.goodsName : null;
                // Slot 7 follows item.relatedGoods.goodsName; a null relatedGoods unregisters it
                // and leaves mTvName7 with null text.
                updateRegistration(7, itemRelatedGoodsGoodsName);
                itemRelatedGoodsGoodsNameGet = (itemRelatedGoodsGoodsName != null) ? itemRelatedGoodsGoodsName.get() : null;
                if ((dirtyFlags & 0xa00L) != 0) {
                    boolean itemRelatedGoodsIsNull = itemRelatedGoods == null;
                    if(itemRelatedGoodsIsNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                    // mFrameLayout hides when the item has no relatedGoods; a null item also gives
                    // GONE, because itemRelatedGoods is then null.
                    itemRelatedGoodsVisibility = (itemRelatedGoodsIsNull) ? (View.GONE) : (View.VISIBLE);
                }
            }
            // 0xa51 covers the two duanxianList name slots (0x1 and 0x10) and theme 0x40. The
            // theme bit is included because each entry's colour needs that entry even when only
            // the theme changed.
            if ((dirtyFlags & 0xa51L) != 0) {
                // read item.duanxianList
                java.util.List<cn.galvizo.acg.share.model.Goods> itemDuanxianList = (item != null) ? item.duanxianList : null;
                // Entry 1 is fetched with getFromList, which returns null for a list that is too
                // short. A one-entry list therefore gives a null name, null zdf text and a colour
                // computed from null.
                if ((dirtyFlags & 0xa50L) != 0) {
                    // read item.duanxianList.get(1)
                    itemDuanxianList1 = (itemDuanxianList != null) ? androidx.databinding.ViewDataBinding.getFromList(itemDuanxianList, 1) : null;
                    // The zdf text for entry 1 is built only on item changes; a theme-only pass
                    // leaves mTvValue2's text alone and only recolours it.
                    if ((dirtyFlags & 0xa00L) != 0) {
                        itemDuanxianList1Zdf = cn.galvizo.acg.util.DataUtils.formatZDF(itemDuanxianList1, 85);
                    }
                    if ((dirtyFlags & 0xa10L) != 0) {
                        // read item.duanxianList.get(1).goodsName
                        androidx.databinding.ObservableField<java.lang.String> itemDuanxianList1Name = (itemDuanxianList1 != null) ? itemDuanxianList1.goodsName : null;
                        // Slot 4 follows entry 1's goodsName, so a rename in place updates
                        // mTvName2 through the 0xa10 write.
                        updateRegistration(4, itemDuanxianList1Name);
                        itemDuanxianList1NameGet = (itemDuanxianList1Name != null) ? itemDuanxianList1Name.get() : null;
                    }
                }
                // Size decides the rows. Size 0 hides mTvTitle1, mLayoutRow1 and mLayoutRow2. Size
                // 1 shows the title and row 1 only. Size 2 or more shows both rows, and entries
                // past index 1 are not displayed by this binding.
                if ((dirtyFlags & 0xa00L) != 0) {
                    int duanxianListSize = (itemDuanxianList != null) ? itemDuanxianList.size() : 0;
                    boolean duanxianListMoreThanOne = duanxianListSize > 1;
                    boolean duanxianListIsEmpty = duanxianListSize == 0;
                    if(duanxianListMoreThanOne) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                    if((dirtyFlags & 0xa00L) != 0) {
                        if(duanxianListIsEmpty) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    duanxianListMoreVisibility = (duanxianListMoreThanOne) ? (View.VISIBLE) : (View.GONE);
                    duanxianListEmptyVisibility = (duanxianListIsEmpty) ? (View.GONE) : (View.VISIBLE);
                }
                // 0xa41 adds slot 0 and the theme bit for entry 0, mirroring the entry 1 block
                // above.
                if ((dirtyFlags & 0xa41L) != 0) {
                    // read item.duanxianList.get(0)
                    itemDuanxianList0 = (itemDuanxianList != null) ? androidx.databinding.ViewDataBinding.getFromList(itemDuanxianList, 0) : null;
                    if ((dirtyFlags & 0xa01L) != 0) {
                        // read item.duanxianList.get(0).goodsName
                        androidx.databinding.ObservableField<java.lang.String> itemDuanxianList0Name = (itemDuanxianList0 != null) ? itemDuanxianList0.goodsName : null;
                        updateRegistration(0, itemDuanxianList0Name);
                        itemDuanxianList0NameGet = (itemDuanxianList0Name != null) ? itemDuanxianList0Name.get() : null;
                    }
                    if ((dirtyFlags & 0xa00L) != 0) {
                        itemDuanxianList0Zdf = cn.galvizo.acg.util.DataUtils.formatZDF(itemDuanxianList0, 85);
                    }
                }
            }
            // guzhiList follows the same pattern with slots 3 (entry 0) and 5 (entry 1). It shows
            // getValue(-28) instead of a zdf text and has no colour per entry, so theme bit 0x40
            // is not in its masks.
            if ((dirtyFlags & 0xa28L) != 0) {
                // read item.guzhiList
                java.util.List<cn.galvizo.acg.share.model.Goods> itemGuzhiList = (item != null) ? item.guzhiList : null;
                if ((dirtyFlags & 0xa08L) != 0) {
                    // read item.guzhiList.get(0)
                    cn.galvizo.acg.share.model.Goods itemGuzhiList0 = (itemGuzhiList != null) ? androidx.databinding.ViewDataBinding.getFromList(itemGuzhiList, 0) : null;
                    // The value is read only when the item changed. On a name-only pass it stays
                    // null, and it is not written then, because mTvValue3 is set only under 0xa00.
                    itemGuzhiList0Value = ((dirtyFlags & 0xa00L) != 0 && itemGuzhiList0 != null) ? itemGuzhiList0.getValue(-28) : null;
                    // read item.guzhiList.get(0).goodsName
                    androidx.databinding.ObservableField<java.lang.String> itemGuzhiList0Name = (itemGuzhiList0 != null) ? itemGuzhiList0.goodsName : null;
                    updateRegistration(3, itemGuzhiList0Name);
                    itemGuzhiList0NameGet = (itemGuzhiList0Name != null) ? itemGuzhiList0Name.get() : null;
                }
                // Example: a guzhiList of size 1 makes the more-than-one visibility GONE and the
                // empty visibility VISIBLE, so mTvTitle2 and mLayoutRow3 show while mLayoutRow4
                // hides.
                if ((dirtyFlags & 0xa00L) != 0) {
                    int guzhiListSize = (itemGuzhiList != null) ? itemGuzhiList.size() : 0;
                    boolean guzhiListMoreThanOne = guzhiListSize > 1;
                    boolean guzhiListIsEmpty = guzhiListSize == 0;
                    if(guzhiListMoreThanOne) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    if((dirtyFlags & 0xa00L) != 0) {
                        if(guzhiListIsEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    guzhiListMoreVisibility = (guzhiListMoreThanOne) ? (View.VISIBLE) : (View.GONE);
                    guzhiListEmptyVisibility = (guzhiListIsEmpty) ? (View.GONE) : (View.VISIBLE);
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    // read item.guzhiList.get(1)
                    cn.galvizo.acg.share.model.Goods itemGuzhiList1 = (itemGuzhiList != null) ? androidx.databinding.ViewDataBinding.getFromList(itemGuzhiList, 1) : null;
                    // read item.guzhiList.get(1).goodsName
                    androidx.databinding.ObservableField<java.lang.String> itemGuzhiList1Name = (itemGuzhiList1 != null) ? itemGuzhiList1.goodsName : null;
                    updateRegistration(5, itemGuzhiList1Name);
                    itemGuzhiList1NameGet = (itemGuzhiList1Name != null) ? itemGuzhiList1Name.get() : null;
                    // Same rule as entry 0: only an item change fills this value, which matches
                    // the 0xa00 guard on the write to mTvValue4.
                    itemGuzhiList1Value = ((dirtyFlags & 0xa00L) != 0 && itemGuzhiList1 != null) ? itemGuzhiList1.getValue(-28) : null;
                }
            }
            // jigouList uses slots 1 (entry 0) and 2 (entry 1) and shows
            // formatRatioDivide10000Keep2 with argument 1040 for each entry.
            if ((dirtyFlags & 0xa06L) != 0) {
                // read item.jigouList
                java.util.List<cn.galvizo.acg.share.model.Goods> itemJigouList = (item != null) ? item.jigouList : null;
                if ((dirtyFlags & 0xa04L) != 0) {
                    // read item.jigouList.get(1)
                    cn.galvizo.acg.share.model.Goods itemJigouList1 = (itemJigouList != null) ? androidx.databinding.ViewDataBinding.getFromList(itemJigouList, 1) : null;
                    // read item.jigouList.get(1).goodsName
                    androidx.databinding.ObservableField<java.lang.String> itemJigouList1Name = (itemJigouList1 != null) ? itemJigouList1.goodsName : null;
                    // Slot 2 follows entry 1's goodsName, which is written to mTvName6 under mask
                    // 0xa04.
                    updateRegistration(2, itemJigouList1Name);
                    itemJigouList1NameGet = (itemJigouList1Name != null) ? itemJigouList1Name.get() : null;
                    if ((dirtyFlags & 0xa00L) != 0) {
                        itemJigou1Ratio = cn.galvizo.acg.util.DataUtils.formatRatioDivide10000Keep2(itemJigouList1, 1040);
                    }
                }
                // The list size drives mTvTitle4, mLayoutRow5 and mLayoutRow6 in the same way that
                // duanxianList drives its title and rows.
                if ((dirtyFlags & 0xa00L) != 0) {
                    int jigouListSize = (itemJigouList != null) ? itemJigouList.size() : 0;
                    boolean jigouListMoreThanOne = jigouListSize > 1;
                    boolean jigouListIsEmpty = jigouListSize == 0;
                    if(jigouListMoreThanOne) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    if((dirtyFlags & 0xa00L) != 0) {
                        if(jigouListIsEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    jigouListMoreVisibility = (jigouListMoreThanOne) ? (View.VISIBLE) : (View.GONE);
                    jigouListEmptyVisibility = (jigouListIsEmpty) ? (View.GONE) : (View.VISIBLE);
                }
                // Entry 0 fills mTvName5 through slot 1, and its ratio goes into mTvValue5.
                if ((dirtyFlags & 0xa02L) != 0) {
                    // read item.jigouList.get(0)
                    cn.galvizo.acg.share.model.Goods itemJigouList0 = (itemJigouList != null) ? androidx.databinding.ViewDataBinding.getFromList(itemJigouList, 0) : null;
                    // read item.jigouList.get(0).goodsName
                    androidx.databinding.ObservableField<java.lang.String> itemJigouList0Name = (itemJigouList0 != null) ? itemJigouList0.goodsName : null;
                    updateRegistration(1, itemJigouList0Name);
                    itemJigouList0NameGet = (itemJigouList0Name != null) ? itemJigouList0Name.get() : null;
                    if ((dirtyFlags & 0xa00L) != 0) {
                        itemJigou0Ratio = cn.galvizo.acg.util.DataUtils.formatRatioDivide10000Keep2(itemJigouList0, 1040);
                    }
                }
            }
        }
        // Runs on a theme change, an item change or a full refresh, because getColorByZD depends
        // on both the theme and the goods.
        if ((dirtyFlags & 0xa40L) != 0) {
            // read ThemeUtil.theme
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeField = cn.galvizo.acg.util.ThemeUtil.theme;
            // Slot 6 is registered again on every such pass; if ThemeUtil.theme is null the slot
            // is unregistered and theme stays null.
            updateRegistration(6, themeField);
            theme = (themeField != null) ? themeField.get() : null;
            // The five palette colours are applied only under 0x840 (theme or full refresh), so an
            // item change alone keeps the current colours. With a null theme they stay 0, an ARGB
            // value that is fully transparent.
            if ((dirtyFlags & 0x840L) != 0 && theme != null) {
                l2Color = theme.l2Color;
                t3Color = theme.t3Color;
                c5Color = theme.c5Color;
                t1Color = theme.t1Color;
                b2Color = theme.b2Color;
            }
            // All three colours go through ColorUtils.getColorByZD with argument 84, even when the
            // theme or the goods is null; an entry missing from its list is passed as null.
            itemGoodsColorByZD = cn.galvizo.acg.util.ColorUtils.getColorByZD(theme, itemGoods, 84);
            itemDuanxianList0ColorByZD = cn.galvizo.acg.util.ColorUtils.getColorByZD(theme, itemDuanxianList0, 84);
            itemDuanxianList1ColorByZD = cn.galvizo.acg.util.ColorUtils.getColorByZD(theme, itemDuanxianList1, 84);
        }
        // itemGoodsIsValueEmpty is reused here: after this step it means that both checks held,
        // and that combined result sets mLayoutRow7's visibility.
        if ((dirtyFlags & 0xa00L) != 0) {
            // hidden only when the value is empty and the ratio is empty or zero
            if (!itemGoodsIsValueEmptyOrZero) {
                itemGoodsIsValueEmpty = false;
            }
            if(itemGoodsIsValueEmpty) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            // Example: an empty value with a nonzero ratio gives VISIBLE, because the empty flag
            // is cleared first. An empty value with an empty or zero ratio gives GONE. A value
            // that is present gives VISIBLE.
            itemGoodsEmptyVisibility = (itemGoodsIsValueEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0xa00L) != 0) {
            // layoutHead shows only when item.hasExtraListInfo() is true.
            this.layoutHead.setVisibility(itemExtraListVisibility);
            this.mTvPrice.setVisibility(itemGoodsRatioVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvPrice, itemGoodsRatioText);
            this.mTvLabel1.setVisibility(itemGoodsValueVisibility);
            this.mTvLabel2.setVisibility(itemGoodsValueVisibility);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text, which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvLabel2, itemGoodsFormatValue);
            this.mTvTitle1.setVisibility(duanxianListEmptyVisibility);
            this.mLayoutRow1.setVisibility(duanxianListEmptyVisibility);
            // Only the texts of mTvValue1 and mTvValue2 are set here; their colours come from the
            // 0xa40 block further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvValue1, itemDuanxianList0Zdf);
            this.mLayoutRow2.setVisibility(duanxianListMoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvValue2, itemDuanxianList1Zdf);
            this.mTvTitle2.setVisibility(guzhiListEmptyVisibility);
            this.mLayoutRow3.setVisibility(guzhiListEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvValue3, itemGuzhiList0Value);
            this.mLayoutRow4.setVisibility(guzhiListMoreVisibility);
            // mTvPriceValue gets its formatPrice(item.goods, 6) text here and its colour in the
            // 0xa40 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvPriceValue, itemGoodsFormatPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvValue4, itemGuzhiList1Value);
            this.mTvTitle4.setVisibility(jigouListEmptyVisibility);
            this.mLayoutRow5.setVisibility(jigouListEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvValue5, itemJigou0Ratio);
            this.mLayoutRow6.setVisibility(jigouListMoreVisibility);
            // The drawable picked from zd is set first and the visibility right after, so a zd of
            // 0 still loads a drawable but hides it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIconImage, itemIconDrawable);
            this.mIconImage.setVisibility(itemIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvValue6, itemJigou1Ratio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvValue7, itemGoodsZdf);
            // mFrameLayout both depends on relatedGoods for its visibility and, through the
            // listener set under 0x800, reports it on tap.
            this.mFrameLayout.setVisibility(itemRelatedGoodsVisibility);
            this.mLayoutRow7.setVisibility(itemGoodsEmptyVisibility);
            // mTvCode7 reuses the ratio visibility, so it hides together with mTvPrice.
            this.mTvCode7.setVisibility(itemGoodsRatioVisibility);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Listeners are installed only on a full refresh; each tap reads mItem and mHandler
            // when it fires, so later setItem or setHandler calls need no reinstall. Mapping:
            // layoutFoot reports item.goods, mFrameLayout item.relatedGoods, mTvName1 and mTvName2
            // duanxianList entries 0 and 1, mTvName3 and mTvName4 guzhiList entries 0 and 1, and
            // mTvName5 and mTvName6 jigouList entries 0 and 1.
            this.layoutFoot.setOnClickListener(mClickListener1);
            this.mTvName1.setOnClickListener(mClickListener7);
            this.mTvName2.setOnClickListener(mClickListener8);
            this.mTvName3.setOnClickListener(mClickListener4);
            this.mTvName4.setOnClickListener(mClickListener6);
            this.mTvName5.setOnClickListener(mClickListener3);
            this.mTvName6.setOnClickListener(mClickListener5);
            this.mFrameLayout.setOnClickListener(mClickListener2);
        }
        // Palette colours: t3 for secondary texts, codes and values, t1 for titles and the goods
        // name, c5 for the clickable name views, and l2 and b2 for divider backgrounds.
        if ((dirtyFlags & 0x840L) != 0) {
            this.mTvPrice.setTextColor(t3Color);
            this.mTvLabel1.setTextColor(t3Color);
            this.mTvLabel2.setTextColor(t3Color);
            // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable so it can
            // be used as a background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDivider1, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
            this.mTvTitle1.setTextColor(t1Color);
            this.mTvName1.setTextColor(c5Color);
            this.mTvCode1.setTextColor(t3Color);
            this.mTvGoodsName.setTextColor(t1Color);
            this.mTvName2.setTextColor(c5Color);
            this.mTvCode2.setTextColor(t3Color);
            this.mTvTitle2.setTextColor(t1Color);
            this.mTvName3.setTextColor(c5Color);
            this.mTvCode3.setTextColor(t3Color);
            this.mTvValue3.setTextColor(t3Color);
            this.mTvName4.setTextColor(c5Color);
            this.mTvCode4.setTextColor(t3Color);
            this.mTvValue4.setTextColor(t3Color);
            this.mTvTitle4.setTextColor(t1Color);
            this.mTvName5.setTextColor(c5Color);
            this.mTvCode5.setTextColor(t3Color);
            this.mTvValue5.setTextColor(t3Color);
            this.mTvName6.setTextColor(c5Color);
            this.mTvCode6.setTextColor(t3Color);
            this.mTvValue6.setTextColor(t3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDivider2, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDivider3, androidx.databinding.adapters.Converters.convertColorToDrawable(b2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDivider4, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
            this.mTvName7.setTextColor(t3Color);
            // mTvName7 gets b2Color as its background and t3Color as its text colour; its text
            // comes from relatedGoods' name at the end of the method.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mTvName7, androidx.databinding.adapters.Converters.convertColorToDrawable(b2Color));
            this.mTvCode7.setTextColor(t3Color);
        }
        // Each name text below has its own mask (item, full refresh and its own slot bit), so a
        // rename in place of one entry updates just that view.
        if ((dirtyFlags & 0xa01L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName1, itemDuanxianList0NameGet);
        }
        // Unlike the palette block, these colours also run on an item change, since the goods that
        // feed getColorByZD may differ.
        if ((dirtyFlags & 0xa40L) != 0) {
                this.mTvValue1.setTextColor(itemDuanxianList0ColorByZD);
                this.mTvValue2.setTextColor(itemDuanxianList1ColorByZD);
                this.mTvPriceValue.setTextColor(itemGoodsColorByZD);
                this.mTvValue7.setTextColor(itemGoodsColorByZD);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvGoodsName, itemGoodsGoodsNameGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName2, itemDuanxianList1NameGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName3, itemGuzhiList0NameGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName4, itemGuzhiList1NameGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName5, itemJigouList0NameGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName6, itemJigouList1NameGet);
        }
        // relatedGoods' name is written to mTvName7 whenever its slot 7 bit, the item bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0xa80L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName7, itemRelatedGoodsGoodsNameGet);
        }
    }
    // Listener Impl
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem item = mItem;
        // item != null
        boolean itemGoodsIsNull = false;
        // handler.onGoodsClick(item.goods)
        cn.galvizo.acg.share.model.Goods itemGoods = null;
        // item != null
        boolean itemRelatedGoodsIsNull = false;
        // handler != null
        boolean handlerItemGuzhiListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = false;
        // handler.onGoodsClick(item.relatedGoods)
        cn.galvizo.acg.share.model.Goods itemRelatedGoods = null;
        // item.duanxianList != null
        boolean itemDuanxianListGetInt0Value = false;
        // handler != null
        boolean handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = false;
        // handler.onGoodsClick(item.duanxianList.get(1))
        cn.galvizo.acg.share.model.Goods itemDuanxianListGetInt0Value2 = null;
        // item.guzhiList != null
        boolean itemGuzhiListGetInt0Value = false;
        // handler.onGoodsClick(item.guzhiList.get(1))
        cn.galvizo.acg.share.model.Goods itemGuzhiListGetInt0Value2 = null;
        // item.jigouList != null
        boolean itemJigouListGetInt0Value = false;
        // handler.onGoodsClick(item.jigouList.get(1))
        cn.galvizo.acg.share.model.Goods itemJigouListGetInt0Value2 = null;
        // handler
        cn.galvizo.acg.act.market.option.OptionGuessChanceAdapter.OnGoodsClickListener handler = mHandler;



        // Dispatches a tap by the source id each ClickListener was built with. Every case first
        // requires both handler and item to be non-null and otherwise drops the tap without error;
        // cases 3 to 8 also require the named list to be non-null.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerItemGuzhiListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemGoodsIsNull = (item) != (null);
                // handler != null && item != null
                itemGoodsIsNull = ((handlerItemGuzhiListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemGoodsIsNull));
                // item.goods itself is not checked, so onGoodsClick receives null when the item
                // has no goods.
                if (itemGoodsIsNull) {
                            // read item.goods
                            itemGoods = item.goods;
                    // handler.onGoodsClick(item.goods)
                    handler.onGoodsClick(itemGoods);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerItemGuzhiListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemRelatedGoodsIsNull = (item) != (null);
                // handler != null && item != null
                itemRelatedGoodsIsNull = ((handlerItemGuzhiListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemRelatedGoodsIsNull));
                // relatedGoods is passed without a null check, although mFrameLayout is hidden
                // whenever relatedGoods is null.
                if (itemRelatedGoodsIsNull) {
                            // read item.relatedGoods
                            itemRelatedGoods = item.relatedGoods;
                    // handler.onGoodsClick(item.relatedGoods)
                    handler.onGoodsClick(itemRelatedGoods);
                }
                break;
            }
            case 3: {
                // handler != null
                handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemDuanxianListGetInt0Value = (item) != (null);
                // handler != null && item != null
                itemDuanxianListGetInt0Value = ((handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemDuanxianListGetInt0Value));
                // item.duanxianList != null
                itemDuanxianListGetInt0Value = ((itemDuanxianListGetInt0Value) && ((item.duanxianList) != (null)));
                // getFromList returns null when the list has fewer than index + 1 entries, so an
                // empty duanxianList passes null to onGoodsClick rather than throwing.
                if (itemDuanxianListGetInt0Value) {
                            // read item.duanxianList.get(0)
                            itemDuanxianListGetInt0Value2 = androidx.databinding.ViewDataBinding.getFromList(item.duanxianList, 0);
                    // handler.onGoodsClick(item.duanxianList.get(0))
                    handler.onGoodsClick(itemDuanxianListGetInt0Value2);
                }
                break;
            }
            case 4: {
                // handler != null
                handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemDuanxianListGetInt0Value = (item) != (null);
                // handler != null && item != null
                itemDuanxianListGetInt0Value = ((handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemDuanxianListGetInt0Value));
                // item.duanxianList != null
                itemDuanxianListGetInt0Value = ((itemDuanxianListGetInt0Value) && ((item.duanxianList) != (null)));
                // duanxianList entry 1, tapped from mTvName2; with a one-entry list getFromList
                // gives null, and that null is passed on.
                if (itemDuanxianListGetInt0Value) {
                            // read item.duanxianList.get(1)
                            itemDuanxianListGetInt0Value2 = androidx.databinding.ViewDataBinding.getFromList(item.duanxianList, 1);
                    // handler.onGoodsClick(item.duanxianList.get(1))
                    handler.onGoodsClick(itemDuanxianListGetInt0Value2);
                }
                break;
            }
            case 5: {
                // handler != null
                handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemGuzhiListGetInt0Value = (item) != (null);
                // handler != null && item != null
                itemGuzhiListGetInt0Value = ((handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemGuzhiListGetInt0Value));
                // item.guzhiList != null
                itemGuzhiListGetInt0Value = ((itemGuzhiListGetInt0Value) && ((item.guzhiList) != (null)));
                // guzhiList entry 0, tapped from mTvName3, with the same null checks and
                // getFromList behaviour as the duanxianList cases.
                if (itemGuzhiListGetInt0Value) {
                            // read item.guzhiList.get(0)
                            itemGuzhiListGetInt0Value2 = androidx.databinding.ViewDataBinding.getFromList(item.guzhiList, 0);
                    // handler.onGoodsClick(item.guzhiList.get(0))
                    handler.onGoodsClick(itemGuzhiListGetInt0Value2);
                }
                break;
            }
            case 6: {
                // handler != null
                handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemGuzhiListGetInt0Value = (item) != (null);
                // handler != null && item != null
                itemGuzhiListGetInt0Value = ((handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemGuzhiListGetInt0Value));
                // item.guzhiList != null
                itemGuzhiListGetInt0Value = ((itemGuzhiListGetInt0Value) && ((item.guzhiList) != (null)));
                // guzhiList entry 1, tapped from mTvName4 through mClickListener6.
                if (itemGuzhiListGetInt0Value) {
                            // read item.guzhiList.get(1)
                            itemGuzhiListGetInt0Value2 = androidx.databinding.ViewDataBinding.getFromList(item.guzhiList, 1);
                    // handler.onGoodsClick(item.guzhiList.get(1))
                    handler.onGoodsClick(itemGuzhiListGetInt0Value2);
                }
                break;
            }
            case 7: {
                // handler != null
                handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemJigouListGetInt0Value = (item) != (null);
                // handler != null && item != null
                itemJigouListGetInt0Value = ((handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemJigouListGetInt0Value));
                // item.jigouList != null
                itemJigouListGetInt0Value = ((itemJigouListGetInt0Value) && ((item.jigouList) != (null)));
                // jigouList entry 0, tapped from mTvName5 through mClickListener3.
                if (itemJigouListGetInt0Value) {
                            // read item.jigouList.get(0)
                            itemJigouListGetInt0Value2 = androidx.databinding.ViewDataBinding.getFromList(item.jigouList, 0);
                    // handler.onGoodsClick(item.jigouList.get(0))
                    handler.onGoodsClick(itemJigouListGetInt0Value2);
                }
                break;
            }
            case 8: {
                // handler != null
                handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name = (handler) != (null);
                // item != null
                itemJigouListGetInt0Value = (item) != (null);
                // handler != null && item != null
                itemJigouListGetInt0Value = ((handlerItemJigouListGetInt0ValueItemDuanxianList0NameGetItemDuanxianList0ZdfItemGuzhiList0ValueItemGuzhiList0NameGetItemJigouList0Name) && (itemJigouListGetInt0Value));
                // item.jigouList != null
                itemJigouListGetInt0Value = ((itemJigouListGetInt0Value) && ((item.jigouList) != (null)));
                // jigouList entry 1, tapped from mTvName6 through mClickListener5.
                if (itemJigouListGetInt0Value) {
                            // read item.jigouList.get(1)
                            itemJigouListGetInt0Value2 = androidx.databinding.ViewDataBinding.getFromList(item.jigouList, 1);
                    // handler.onGoodsClick(item.jigouList.get(1))
                    handler.onGoodsClick(itemJigouListGetInt0Value2);
                }
                // A source id outside 1 to 8 matches no case, and the method returns without
                // calling the handler.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.duanxianList.get(0).goodsName
        flag 1 (0x2L): item.jigouList.get(0).goodsName
        flag 2 (0x4L): item.jigouList.get(1).goodsName
        flag 3 (0x8L): item.guzhiList.get(0).goodsName
        flag 4 (0x10L): item.duanxianList.get(1).goodsName
        flag 5 (0x20L): item.guzhiList.get(1).goodsName
        flag 6 (0x40L): ThemeUtil.theme
        flag 7 (0x80L): item.relatedGoods.goodsName
        flag 8 (0x100L): item.goods.goodsName
        flag 9 (0x200L): item
        flag 10 (0x400L): handler
        flag 11 (0x800L): null
    flag mapping end*/
}
