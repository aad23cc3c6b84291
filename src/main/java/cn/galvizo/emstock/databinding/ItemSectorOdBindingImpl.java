/*
 * Binds a WindgapBlock model and the app-wide theme onto a sector row made of a block title, a
 * time label, a change badge for the block's goods and up to four stock rows. Setting the model,
 * or a whole-object change of ThemeUtil.theme, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits and rewrites only the views whose inputs
 * are dirty. Per-stock text, colors, icons and label visibility come from FundExtraTab helpers
 * called with the stock list and an index from 0 to 3. Each stock row's container is shown or made
 * invisible from the list size.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.act.market.l2.windgap.WindgapBlock;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemSectorOdBindingImpl extends ItemSectorOdBinding  {

    /**
     * Both static tables are null, so no layouts are included and no view is looked up by id;
     * mapBindings locates all 24 bound views from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final DigitalTextView mboundView13;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final DigitalTextView mboundView18;
    @NonNull
    private final RelativeLayout mboundView19;
    @NonNull
    private final DigitalTextView mboundView23;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final DigitalTextView mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;

    public ItemSectorOdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 24-slot array with one bound view per slot. The
        // private constructor casts views out of these slot numbers and hands them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemSectorOdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the theme field, registered in slot
        // 0, uses it. Array slots 5, 10, 15 and 20 are the four rise/fall icons and slots 6, 11,
        // 16 and 21 the four name texts, one of each per stock row.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[0]
            , (DigitalTextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (DigitalTextView) bindings[1]
            );
        this.riseFallIcon1.setTag(null);
        this.riseFallIcon2.setTag(null);
        this.riseFallIcon3.setTag(null);
        this.riseFallIcon4.setTag(null);
        this.zdfLabel1.setTag(null);
        this.zdfLabel2.setTag(null);
        this.zdfLabel3.setTag(null);
        this.zdfLabel4.setTag(null);
        this.rowLayout.setTag(null);
        this.mboundView13 = (DigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (DigitalTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (DigitalTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (DigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.zdfBadge.setTag(null);
        this.nameText1.setTag(null);
        this.nameText2.setTag(null);
        this.nameText3.setTag(null);
        this.nameText4.setTag(null);
        this.timeText.setTag(null);
        // setRootTag ties the root to this binding. invalidateAll then schedules a first full
        // bind, so the row is filled even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone means "rebind everything", because
                // every mask tested in executeBindings (0x7, 0x6 and 0x5) contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings resets the field to 0 when
            // it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 155 is the same id that setModel notifies, and it is the only id accepted.
        // Any other id returns false and leaves the binding unchanged.
        if (155 == variableId) {
            setModel((WindgapBlock) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WindgapBlock Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model dirty. The lock keeps this OR from racing with
            // executeBindings swapping the flags out. The model reference is stored before the
            // lock, so the next pass reads whichever model was set last.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) of the theme field sets bit 0x1 and returns true; a
        // notification for a single property id is ignored.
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
        // Copying and clearing the flags under the lock means that changes arriving while the
        // views are being written set fresh bits. Those bits cause a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WindgapBlock model = mModel;
        int zdfColor0 = 0;
        int zdfColor1 = 0;
        int zdfColor2 = 0;
        int zdfColor3 = 0;
        int visibility0 = 0;
        int visibility1 = 0;
        int visibility2 = 0;
        int visibility3 = 0;
        int rowVisibility0 = 0;
        int rowVisibility1 = 0;
        int rowVisibility2 = 0;
        int rowVisibility3 = 0;
        Drawable icon0 = null;
        Drawable icon1 = null;
        Drawable icon2 = null;
        Drawable icon3 = null;
        String name0 = null;
        String name1 = null;
        String name2 = null;
        String name3 = null;
        String zdf0 = null;
        String zdf1 = null;
        String zdf2 = null;
        String zdf3 = null;
        String timeString = null;
        String blockName = null;
        String goodsZdf = null;
        int goodsZdfBgResId = 0;
        int goodsZdfColor = 0;
        int t1Color = 0;
        int t2Color = 0;

        // Bit 0x1 is the theme, 0x2 the model and 0x4 a full invalidation. So 0x7 means any of
        // them, 0x6 means model or full, and 0x5 means theme or full.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Slot 0 is registered again on every pass. This keeps the binding listening to
            // ThemeUtil.theme, which is what later sends theme changes to onFieldChange.
            updateRegistration(0, themeField);
            long modelDirty = dirtyFlags & 0x6L;
            if (modelDirty != 0) {
                List<WindgapBlock.WindgapBlockStock> stocks = null;
                int blockType = 0;
                // With a null model, blockName and stocks stay null and blockType stays 0. The
                // FundExtraTab helpers below are still called with the null list.
                if (model != null) {
                    blockName = model.blockName;
                    stocks = model.stocks;
                    blockType = model.blockType;
                }
                // Index n drives the views suffixed n+1. For example, index 0 feeds riseFallIcon1,
                // zdfLabel1, nameText1 and the change text in mboundView8.
                name0 = FundExtraTab.getNameAt(stocks, 0);
                name1 = FundExtraTab.getNameAt(stocks, 1);
                zdf0 = FundExtraTab.formatZdfAt(stocks, 0);
                name2 = FundExtraTab.getNameAt(stocks, 2);
                zdfColor0 = FundExtraTab.getZdfColorAt(stocks, 0);
                visibility3 = FundExtraTab.getVisibilityAt(stocks, 3);
                zdfColor1 = FundExtraTab.getZdfColorAt(stocks, 1);
                icon0 = FundExtraTab.getRiseFallIcon(stocks, 0);
                visibility1 = FundExtraTab.getVisibilityAt(stocks, 1);
                zdfColor3 = FundExtraTab.getZdfColorAt(stocks, 3);
                zdfColor2 = FundExtraTab.getZdfColorAt(stocks, 2);
                icon1 = FundExtraTab.getRiseFallIcon(stocks, 1);
                icon2 = FundExtraTab.getRiseFallIcon(stocks, 2);
                visibility2 = FundExtraTab.getVisibilityAt(stocks, 2);
                zdf2 = FundExtraTab.formatZdfAt(stocks, 2);
                icon3 = FundExtraTab.getRiseFallIcon(stocks, 3);
                zdf1 = FundExtraTab.formatZdfAt(stocks, 1);
                name3 = FundExtraTab.getNameAt(stocks, 3);
                visibility0 = FundExtraTab.getVisibilityAt(stocks, 0);
                zdf3 = FundExtraTab.formatZdfAt(stocks, 3);
                timeString = FundExtraTab.formatTimeHHmm(blockType);
                // Example: a block with two stocks gives size 2, so rows 0 and 1 are VISIBLE and
                // rows 2 and 3 are INVISIBLE, hidden but still taking their space. A null list
                // gives size 0 and hides all four rows.
                int size = 0;
                if (stocks != null) {
                    size = stocks.size();
                }
                boolean hasStock2 = size > 2;
                boolean hasStock3 = size > 3;
                boolean hasStock0 = size > 0;
                boolean hasStock1 = size > 1;
                // Bits 0x8 through 0x400 record which side of each size test was taken, one pair
                // per row. They are added only to the local dirtyFlags copy and never to
                // mDirtyFlags.
                if (modelDirty != 0) {
                    dirtyFlags |= hasStock2 ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= hasStock3 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= hasStock0 ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= hasStock1 ? 0x400L : 0x200L;
                }
                // each row is only shown when the block has a stock for it
                rowVisibility2 = hasStock2 ? View.VISIBLE : View.INVISIBLE;
                rowVisibility3 = hasStock3 ? View.VISIBLE : View.INVISIBLE;
                rowVisibility0 = hasStock0 ? View.VISIBLE : View.INVISIBLE;
                rowVisibility1 = hasStock1 ? View.VISIBLE : View.INVISIBLE;
            }
            // The block's goods feeds the badge. A null model leaves goods null for both the title
            // and the color lookups.
            Goods goods = null;
            if (model != null) {
                goods = model.goods;
            }
            ThemeColors theme = null;
            if (themeField != null) {
                theme = themeField.get();
            }
            // The badge title is formatted only on model or full passes. On a theme-only pass it
            // stays null, but it is not written then either, since the text is applied only under
            // mask 0x6.
            goodsZdf = (dirtyFlags & 0x6L) != 0 ? FundExtraTab.formatGoodsTitle(goods) : null;
            // The background resource and text color depend on both theme and goods, so they are
            // recomputed on every pass through this block. The constant 84 is passed through
            // unchanged to ColorUtils.
            goodsZdfBgResId = ColorUtils.getZDFBgResId(theme, goods, 84);
            goodsZdfColor = ColorUtils.getColorByPoM(theme, goods, 84);
            // A null theme leaves t1Color and t2Color at 0, and the 0x5 block then writes 0 as the
            // text colors.
            if ((dirtyFlags & 0x5L) != 0 && theme != null) {
                t2Color = theme.t2Color;
                t1Color = theme.t1Color;
            }
        }

        // mboundView4, 9, 14 and 19 are the containers for stocks 0 to 3. mboundView8, 13, 18 and
        // 23 show each stock's formatted change in the same color as its matching zdfLabel. The
        // zdfLabel views receive only a color and the helper-chosen visibility here, never text.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.riseFallIcon1, icon0);
            ImageViewBindingAdapter.setImageDrawable(this.riseFallIcon2, icon1);
            ImageViewBindingAdapter.setImageDrawable(this.riseFallIcon3, icon2);
            ImageViewBindingAdapter.setImageDrawable(this.riseFallIcon4, icon3);
            this.zdfLabel1.setTextColor(zdfColor0);
            this.zdfLabel1.setVisibility(visibility0);
            this.zdfLabel2.setTextColor(zdfColor1);
            this.zdfLabel2.setVisibility(visibility1);
            this.zdfLabel3.setTextColor(zdfColor2);
            this.zdfLabel3.setVisibility(visibility2);
            this.zdfLabel4.setTextColor(zdfColor3);
            this.zdfLabel4.setVisibility(visibility3);
            TextViewBindingAdapter.setText(this.mboundView13, zdf1);
            this.mboundView13.setTextColor(zdfColor1);
            this.mboundView14.setVisibility(rowVisibility2);
            TextViewBindingAdapter.setText(this.mboundView18, zdf2);
            this.mboundView18.setTextColor(zdfColor2);
            this.mboundView19.setVisibility(rowVisibility3);
            TextViewBindingAdapter.setText(this.mboundView23, zdf3);
            this.mboundView23.setTextColor(zdfColor3);
            // mboundView3 shows the block name, zdfBadge the goods title and timeText the time
            // formatted from blockType.
            TextViewBindingAdapter.setText(this.mboundView3, blockName);
            this.mboundView4.setVisibility(rowVisibility0);
            TextViewBindingAdapter.setText(this.mboundView8, zdf0);
            this.mboundView8.setTextColor(zdfColor0);
            this.mboundView9.setVisibility(rowVisibility1);
            TextViewBindingAdapter.setText(this.zdfBadge, goodsZdf);
            TextViewBindingAdapter.setText(this.nameText1, name0);
            TextViewBindingAdapter.setText(this.nameText2, name1);
            TextViewBindingAdapter.setText(this.nameText3, name2);
            TextViewBindingAdapter.setText(this.nameText4, name3);
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
        // The block name uses the theme's t2Color, while the four stock names and the time use
        // t1Color. These run only on theme or full passes, so a model change alone keeps the
        // current colors.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setTextColor(t2Color);
            this.nameText1.setTextColor(t1Color);
            this.nameText2.setTextColor(t1Color);
            this.nameText3.setTextColor(t1Color);
            this.nameText4.setTextColor(t1Color);
            this.timeText.setTextColor(t1Color);
        }
        // The badge depends on both inputs, so it is rewritten whenever the theme or the model
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {
            this.zdfBadge.setBackgroundResource(goodsZdfBgResId);
            this.zdfBadge.setTextColor(goodsZdfColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
