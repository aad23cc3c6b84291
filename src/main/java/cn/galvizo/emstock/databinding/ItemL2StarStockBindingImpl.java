/*
 * Binds a star-stock row. setItem and setPosition store values and set dirty bits, and
 * executeBindings fills these from the StarItem: stock name, price, change, reason, comment and
 * subtitle visibility. Image view 1 comes from the position and the colors come from the shared
 * theme. Only the theme holder is observed (slot 0). Fields of the item, its goods or its stock
 * are read only during a pass, so changes inside them appear only after another setItem or
 * invalidateAll. The price and change color needs both theme and goods, so it is redone when
 * either changes.
 */
package cn.galvizo.emstock.databinding;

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

import cn.galvizo.acg.act.market.l2.chance.star.L2StarAdapter;
import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.EllipsizeEndTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemL2StarStockBindingImpl extends ItemL2StarStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * contentLayout and rightLayout have ids but no expressions, so mapBindings finds them by id
     * and puts them at slots 11 and 12, after the tagged views 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.rightLayout, 12);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;

    // dirty bits: 0x1 theme, 0x2 item, 0x4 position, 0x8 rebind all
    private long mDirtyFlags = -1L;

    /**
     * 13 slots: tagged views 0 to 10 plus the two id-only layouts.
     */
    public ItemL2StarStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemL2StarStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the theme holder. Slots 8 and 9 become titleText and subtitleText
        // in the base class, and slots 11 and 12 become the two layouts.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (EllipsizeEndTextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        // titleText and subtitleText are tagged views too, so their tags are cleared; the id-only
        // layouts are left as they are.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask below (0xb, 0x9, 0xa, 0xc), so the next pass rebinds every
            // view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setItem((L2StarAdapter.StarItem) variable);
        } else if (92 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeThemeHolderTheme(ObservableField<ThemeColors> theme,
                                             int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1; other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        if (localFieldId == 0) {
            return onChangeThemeHolderTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPosition(int position) {
        // A position change affects only image view 1, under mask 0xc.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable L2StarAdapter.StarItem Item) {
        // A new item sets 0x2, so masks 0xb and 0xa redo every text, the subtitle visibility and
        // the price colors, but not the theme-only colors under 0x9.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock so bits that setters add during this pass carry
        // over to the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        L2StarAdapter.StarItem Item = item;
        int Position = position;
        CharSequence commentText = null;
        String reasonText = null;
        String stockName = null;
        String priceText = null;
        String zdfText = null;
        int detailIconWidth = 0;
        int themeT1Color = 0;
        int themeT2Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeC1Color = 0;
        int colorByZD = 0;
        boolean hasDetailUrl = false;

        // Mask 0xb covers theme, item or full rebind. Example: setItem alone gives flags 0x2. The
        // 0x9 theme colors are skipped, the 0xa text values are built and colorByZD is recomputed.
        // Views are then written only under the same masks, so the unread theme colors, still 0,
        // never reach a view.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableField<ThemeColors> themeHolderTheme = ThemeUtil.themeHolder;
            // Registering inside this block keeps slot 0 on the current themeHolder whenever the
            // theme or item changes.
            updateRegistration(0, themeHolderTheme);
            ThemeColors theme = null;
            if (themeHolderTheme != null) {
                theme = themeHolderTheme.get();
            }
            Goods goods = null;
            if (Item != null) {
                goods = Item.goods;
            }
            if ((dirtyFlags & 0x9L) != 0 && theme != null) {
                themeT2Color = theme.t2Color;
                themeT1Color = theme.t1Color;
                themeT3Color = theme.t3Color;
                themeL2Color = theme.l2Color;
                themeC1Color = theme.c1Color;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // The price and change strings come from the goods through DataUtils with fixed
                // arguments; a null goods is passed straight through.
                priceText = DataUtils.formatPrice(goods, 6);
                zdfText = DataUtils.formatZDF(goods, 85);
            }
            // This runs on every 0xb pass, because it needs both the theme and the goods; a null
            // for either is passed to ColorUtils unchanged.
            colorByZD = ColorUtils.getColorByZD(theme, goods, 84);
            if ((dirtyFlags & 0xaL) != 0) {
                StarStock starStock = null;
                if (Item != null) {
                    // Comment text, icon width and reason come from StarItem methods; with no item
                    // they stay null or 0.
                    commentText = Item.buildCommentText();
                    detailIconWidth = Item.getDetailIconWidth();
                    reasonText = Item.getReasonText();
                    starStock = Item.stock;
                }
                String detailUrl = null;
                if (starStock != null) {
                    stockName = starStock.stockName;
                    detailUrl = starStock.detailUrl;
                }
                // hasDetailUrl is true only when the stock has a detail URL that Util.isNotEmpty
                // accepts; with no item or no stock it stays false.
                hasDetailUrl = Util.isNotEmpty(detailUrl);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Image view 1 depends only on the position, which BindingAdapters.bindImageSrc
            // receives.
            BindingAdapters.bindImageSrc(this.mboundView1, Position);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Theme colors: l2 for view 10's background, t1 for the stock name, t3 for views 5, 6
            // and 7, t2 for the title and c1 for the subtitle.
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(themeL2Color));
            this.mboundView2.setTextColor(themeT1Color);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(themeT3Color));
            this.mboundView6.setTextColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeT3Color));
            this.titleText.setTextColor(themeT2Color);
            this.subtitleText.setTextColor(themeC1Color);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, stockName);
            TextViewBindingAdapter.setText(this.mboundView3, priceText);
            TextViewBindingAdapter.setText(this.mboundView4, zdfText);
            TextViewBindingAdapter.setText(this.mboundView6, reasonText);
            TextViewBindingAdapter.setText(this.titleText, commentText);
            // Gives the title view the item's detail icon width along with its text.
            this.titleText.setLastLineRightPadding(detailIconWidth);
            // The subtitle's visibility follows hasDetailUrl through
            // BindingAdapters.bindGoneUnless.
            BindingAdapters.bindGoneUnless(this.subtitleText, hasDetailUrl);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Price and change share the one color from ColorUtils.getColorByZD.
            this.mboundView3.setTextColor(colorByZD);
            this.mboundView4.setTextColor(colorByZD);
        }
    }
}
