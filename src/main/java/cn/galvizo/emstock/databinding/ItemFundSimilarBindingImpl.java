/*
 * Binds one list row for a GoodsListItem. It shows theme colors from the shared
 * ThemeUtil.currentTheme observable, a divider icon chosen by showDivider, the goods name and
 * code, header cell content and width, and a rank text built from itemHeight plus one. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and reruns only the blocks whose mask matches. The bits are
 * 0x1 theme, 0x2 showDivider, 0x4 item, 0x8 itemWidth, 0x10 itemHeight and 0x20 full refresh, and
 * every mask includes 0x20, so invalidateAll redraws everything.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;

public class ItemFundSimilarBindingImpl extends ItemFundSimilarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_center, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Despite its name, this holds bindings[2] and shows the goods name.
     */
    @NonNull
    private final AutoShrinkTextView mboundView1;
    /**
     * Holds bindings[3], which shows the rank text and carries the badge background.
     */
    @NonNull
    private final DigitalTextView mboundView2;
    /**
     * Holds bindings[4], which shows the goods code.
     */
    @NonNull
    private final DigitalTextView mboundView5;

    public ItemFundSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 8 views indexed by
        // binding slot, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFundSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and slot 0 is the theme registered in
        // executeBindings; bindings[1] becomes iconView and bindings[5] becomes headerView.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[6]
            , (FixedHeaderItemView) bindings[5]
            );
        // Clearing the tag that mapBindings used to find each view frees the views' tags for other
        // use.
        this.iconView.setTag(null);
        this.headerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoShrinkTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[4];
        this.mboundView5.setTag(null);
        // Links this binding to its root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The field starts with every bit set; this call replaces them with the 0x20 full-refresh
        // bit and schedules the first bind instead of binding inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work left, including a bit set by a
            // theme change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes a variable id to its typed setter; an unknown id leaves the binding unchanged
            // and returns false, so the caller can tell the variable is not part of this layout.
            if (117 == variableId) {
                setShowDivider((Boolean) variable);
            }
            else if (244 == variableId) {
                setItem((GoodsListItem) variable);
            }
            else if (68 == variableId) {
                setItemWidth((Integer) variable);
            }
            else if (111 == variableId) {
                setItemHeight((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        // The lock guards only mDirtyFlags, which executeBindings reads and clears, so a setter
        // can run during a binding pass without losing its bit.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear about the new value first, and the rebind is queued rather than run, so
        // several setter calls before the next frame share one executeBindings pass.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable GoodsListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setItemWidth(int ItemWidth) {
        this.mItemWidth = ItemWidth;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setItemHeight(int ItemHeight) {
        this.mItemHeight = ItemHeight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme observable; any other slot reports no change.
                return onChangeAppTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTheme(ObservableField<ThemeColors> AppTheme, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == BR._all) {
            // Marking 0x1 and returning true makes the base class schedule a rebind that reruns
            // only the theme blocks; a change carrying a specific field id is ignored.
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
            // Taking the bits and zeroing them in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let the whole pass work on one consistent set of values even if a setter
        // changes a field midway.
        boolean showDivider = mShowDivider;
        GoodsListItem item = mItem;
        int itemWidth = mItemWidth;
        int itemHeight = mItemHeight;
        String itemName = null;
        String itemCode = null;
        Drawable itemInfodivider1 = null;
        int backgroundColor = 0;
        int secondaryTextColor = 0;
        int badgeColor = 0;
        int primaryTextColor = 0;
        String itemHeightPlus1String = null;

        if ((dirtyFlags & 0x21L) != 0) {
                // read appTheme
                ObservableField<ThemeColors> appTheme = ThemeUtil.currentTheme;
                // Registering slot 0 on each pass keeps a listener on the observable that
                // currentTheme holds, so a later set on it reaches onFieldChange.
                updateRegistration(0, appTheme);
                ThemeColors appThemeGet = null;
                if(appTheme != null) {
                    appThemeGet = appTheme.get();
                }
                // If the observable or its value is null, all four colors stay 0 and are still
                // applied below.
                if (appThemeGet != null) {
                    badgeColor = appThemeGet.c1Color;
                    primaryTextColor = appThemeGet.primaryTextColor;
                    backgroundColor = appThemeGet.backgroundColor;
                    secondaryTextColor = appThemeGet.secondaryTextColor;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                if(showDivider) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

                // The icon drawable is picked from two resources by showDivider and loaded through
                // AppCompatResources with the icon view's context, so it resolves against that
                // context's theme.
                Context context = iconView.getContext();
                itemInfodivider1 = AppCompatResources.getDrawable(context, showDivider ? 2131231882 : 2131231881);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read item.getGoods()
                Goods goodsName = (item != null) ? item.getGoods() : null;

                if(goodsName != null) {
                    itemName = goodsName.getName();
                    itemCode = goodsName.getCode();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read itemHeight + 1
                int itemHeightPlus1 = (itemHeight) + (1);
                itemHeightPlus1String = String.valueOf(itemHeightPlus1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemInfodivider1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // headerView gets the whole item, which may be null, on the same bits as the name and
            // code texts.
            BindingAdapters.bindCellContent(this.headerView, item);
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView5, itemCode);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The width goes through a binding adapter on headerView and reruns only on 0x8 or a
            // full refresh.
            BindingAdapters.bindLayoutWidth(this.headerView, itemWidth);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.headerView.setCellDefaultTextColor(primaryTextColor);
            // The theme background color is wrapped into a drawable because setBackground takes a
            // drawable, not a color.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView1.setTextColor(primaryTextColor);
            this.mboundView2.setTextColor(secondaryTextColor);
            // rounded badge background behind the rank number
            TextView rankView = this.mboundView2;
            // The dimension resource is returned in pixels. badgeColor and this value are the only
            // theme-dependent inputs to the call below, so the badge is redrawn whenever the theme
            // changes.
            float dimension = rankView.getResources().getDimension(2131166880);
            Drawables.setBackground(rankView, 0, null, badgeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            this.mboundView5.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The rank text is set separately from the theme block, so a theme change alone leaves
            // the text untouched and only recolors it.
            TextViewBindingAdapter.setText(this.mboundView2, itemHeightPlus1String);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
