/*
 * Binds one stock-pool list row: the goods name and code from a StockPoolItem, a one-based badge
 * number, a selected or unselected icon, and text and background colors from the shared
 * ThemeUtil.theme observable. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the view groups whose bits are set. Theme changes reach it through
 * onFieldChange on local field 0, which sets bit 0x1. invalidateAll sets 0x20, and every mask
 * tested in executeBindings includes that bit, so it forces a full refresh.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.act.value.detail.stockpool.StockPoolItem;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemFixedheaderListviewFundStrategyStockPoolBindingImpl extends ItemFixedheaderListviewFundStrategyStockPoolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views carry ids but no binding expressions, so they are found by id rather
        // than by tag and land in binding slots 6 and 7, which the superclass constructor receives
        // as a FrameLayout and a View.
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AutoShrinkTextView mboundView2;
    @NonNull
    private final DigitalTextView number;
    @NonNull
    private final DigitalTextView stockId;

    public ItemFixedheaderListviewFundStrategyStockPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 are the tagged bound views, and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderListviewFundStrategyStockPoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the only observable tracked is ThemeUtil.theme, in slot
        // 0.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[6]
            , (FixedHeaderItemView) bindings[5]
            );
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // held in fields.
        this.headerItem.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AutoShrinkTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.number = (DigitalTextView) bindings[3];
        this.number.setTag(null);
        this.stockId = (DigitalTextView) bindings[4];
        this.stockId.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the scheduled pass touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x20 alone is enough, since it matches
                // every group mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not in this layout. A
        // null for the boolean or int ids throws NullPointerException when it is unboxed.
        if (109 == variableId) {
            setSelected((boolean) variable);
        }
        else if (229 == variableId) {
            setItem((StockPoolItem) variable);
        }
        else if (65 == variableId) {
            setPosition((int) variable);
        }
        else if (104 == variableId) {
            setBadgeCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 reruns only the icon group (mask 0x22).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable StockPoolItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 reruns the header cell, name and code group (mask 0x24).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 reruns only the header position binding (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(int BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            // Bit 0x10 reruns only the badge number text (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered with ThemeUtil.theme through updateRegistration(0,
                // theme) in executeBindings.
                return onObservableChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(ObservableField<ThemeColors> object, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, so a theme swap marks bit 0x1 and returns
            // true to request a rebind; other field ids are ignored.
            case BR._all : {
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
        // The bits are copied and cleared in the same locked block, so a setter that runs during
        // this pass sets bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that one pass works from a single set of values.
        boolean selected = mSelected;
        StockPoolItem item = mItem;
        int position = mPosition;
        int badgeCount = mBadgeCount;
        int tColorPrimaryText = 0;
        int tColorSecondaryText = 0;
        int tMediumTextColor = 0;
        ThemeColors tValue = null;
        String goodsName = null;
        String goodsCode = null;
        Goods itemVoCGoods = null;
        String badgeCountValOfBadgeCount1 = null;
        Drawable selectedIconViewGetContextGetDrawableR2DrawableIc_selection_pool2131231816IconViewGetContextGetDrawableR2DrawableIc_selection_pool2131231815 = null;

        if ((dirtyFlags & 0x21L) != 0) {

                // read ThemeUtil.theme
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                // Registration is repeated each time the theme group runs, which keeps slot 0
                // listening to whatever ThemeUtil.theme currently holds.
                updateRegistration(0, theme);
                if (theme != null) {
                    tValue = theme.get();
                }

                // If the theme or its value is null, all three colors stay 0.
                if (tValue != null) {
                    tColorSecondaryText = tValue.t2Color;
                    tColorPrimaryText = tValue.t1Color;
                    tMediumTextColor = tValue.t2Color;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read selected ? selected icon : unselected icon
                selectedIconViewGetContextGetDrawableR2DrawableIc_selection_pool2131231816IconViewGetContextGetDrawableR2DrawableIc_selection_pool2131231815 = AppCompatResources.getDrawable(iconView.getContext(), ((selected) ? (2131231816) : (2131231815)));
        }
        // A null item, or an item whose goods is null, leaves the name and code null, and the text
        // views get null text.
        if ((dirtyFlags & 0x24L) != 0) {

                // read item != null ? item.getGoods() : null
                itemVoCGoods = ((item != null) ? (item.getGoods()) : (null));

                if (itemVoCGoods != null) {
                    goodsName = itemVoCGoods.getName();
                    goodsCode = itemVoCGoods.getCode();
                }
        }
        // For example, a badgeCount of 0 shows "1" and a badgeCount of 4 shows "5".
        if ((dirtyFlags & 0x30L) != 0) {

                // the displayed number is one-based
                badgeCountValOfBadgeCount1 = String.valueOf(badgeCount + 1);
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // The header cell gets the whole item, even when it is null.
            BindingAdapters.bindCellContent(this.headerItem, item);
            TextViewBindingAdapter.setText(this.mboundView2, goodsName);
            TextViewBindingAdapter.setText(this.stockId, goodsCode);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapters.bindPosition(this.headerItem, position);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // All three colors come from the same theme read, so one theme change recolors the
            // header cell, the name, the number and the stock code together.
            this.headerItem.setCellDefaultTextColor(tColorPrimaryText);
            this.mboundView2.setTextColor(tColorPrimaryText);
            this.number.setTextColor(tMediumTextColor);
            // The number's background is rebuilt on each theme pass; the theme color and one
            // dimension read from resources are the only values passed that are not defaults.
            Drawables.setViewBackground(this.number, 0, null, tColorSecondaryText, 0.0F, 0, 0.0F, 0.0F, 0.0F, (this.number.getResources().getDimension(2131166877)), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            this.stockId.setTextColor(tMediumTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The drawable was resolved above from iconView's context, with the resource chosen by
            // selected.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, selectedIconViewGetContextGetDrawableR2DrawableIc_selection_pool2131231816IconViewGetContextGetDrawableR2DrawableIc_selection_pool2131231815);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Set only when the badge bit or a full invalidate is pending, which keeps the number
            // in step with the last setBadgeCount.
            TextViewBindingAdapter.setText(this.number, badgeCountValOfBadgeCount1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): selected
        flag 2 (0x4L): item
        flag 3 (0x8L): position
        flag 4 (0x10L): badgeCount
        flag 5 (0x20L): null
        flag 6 (0x40L): selected == false
        flag 7 (0x80L): selected == true
    flag mapping end*/
}
