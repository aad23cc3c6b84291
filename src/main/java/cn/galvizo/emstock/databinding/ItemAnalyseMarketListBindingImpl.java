/*
 * Binds one row of an analyse-market list. It copies an AnalyseMarketItem's image, strategy name,
 * date, title, summary, click count and like count into the row's views, picks one of two like
 * icons, and colours the views from the shared ThemeUtil.themeHolder. setItem, setSelected and the
 * theme-holder callback each OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock and rewrites only the view groups whose bits
 * are set. Bit 0x1 marks the theme, 0x2 the item, 0x4 the selected flag, and 0x8, set by
 * invalidateAll, forces every group.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Ten views are bound: indexes 7 and 8 go to the inherited icon and valueText, and the rest go to
 * the private mboundView fields named after their index.
 */
public class ItemAnalyseMarketListBindingImpl extends ItemAnalyseMarketListBinding  {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found
     * only by id, and mapBindings receives them as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final android.view.View mboundView9;

    public ItemAnalyseMarketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 10-slot array indexed the way the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAnalyseMarketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which executeBindings fills with the
        // theme holder through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[8]
            );
        // Each bound view's tag is cleared once mapping has used it to locate the view, and the
        // root then receives this binding's own tag.
        this.icon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first pass write every view, theme colours
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone passes every mask in
                // executeBindings (0x9, 0xa and 0xc), so any older partial bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use. Any nonzero value, including
            // the all-ones initial value, means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only two variable ids are handled: 155 goes to setItem and 126 to setSelected. Any other
        // id leaves the state untouched and returns false.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse.AnalyseMarketItem) variable);
        }
        else if (126 == variableId) {
            // The Boolean is unboxed into setSelected's boolean parameter, so the value passed
            // here must be non-null.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse.AnalyseMarketItem Item) {
        // The field is assigned before the bit is raised, so a pass that sees 0x2 also sees the
        // new item. A null item is allowed and binds zero counts and null texts.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only a whole-value change, which ObservableField.set reports as BR._all, marks the theme
        // bit, and returning true asks the framework to rebind.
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
        // Copying and clearing the flags in one locked step means a change made during this pass
        // raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse.AnalyseMarketItem item = mItem;
        boolean selected = mSelected;
        ThemeColors themeThemeHolderGet = null;
        boolean selectedInverse = false;
        int themeThemeHolderGetT1Color = 0;
        int themeThemeHolderGetT3Color = 0;
        int themeThemeHolderGetC1Color = 0;
        int themeThemeHolderGetL2Color = 0;
        int themeThemeHolderGetSelectorListItem = 0;
        java.lang.String itemStrategyImg = null;
        java.lang.String itemZanNumStr = null;
        Drawable iconDrawable = null;
        java.lang.String itemStrategyName = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCreateTimeStr = null;
        java.lang.String itemClickNumStr = null;
        java.lang.String itemSummary = null;

        // Theme colours are read only on theme or full passes. If the holder or its value is null,
        // every colour stays 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            // Registering inside the pass keeps local field 0 on whichever ObservableField
            // ThemeUtil.themeHolder refers to now, so later sets on it reach
            // onChangeThemeThemeHolder.
            updateRegistration(0, themeThemeHolder);
            if (themeThemeHolder != null) {
                themeThemeHolderGet = themeThemeHolder.get();
            }
            if (themeThemeHolderGet != null) {
                themeThemeHolderGetT1Color = themeThemeHolderGet.t1Color;
                themeThemeHolderGetT3Color = themeThemeHolderGet.t3Color;
                themeThemeHolderGetL2Color = themeThemeHolderGet.l2Color;
                themeThemeHolderGetSelectorListItem = themeThemeHolderGet.selectorListItem;
                themeThemeHolderGetC1Color = themeThemeHolderGet.c1Color;
            }
        }
        // Item fields are read once into locals. With a null item the counts stay 0, isZan stays
        // false and the text fields stay null.
        if ((dirtyFlags & 0xaL) != 0) {
                long itemZanNum = 0L;
                long itemCreateTime = 0L;
                long itemClickNum = 0L;
                boolean itemIsZan = false;
                if (item != null) {
                    itemZanNum = item.zanNum;
                    itemStrategyName = item.strategyName;
                    itemTitle = item.title;
                    itemCreateTime = item.createTime;
                    itemClickNum = item.clickNum;
                    itemIsZan = item.isZan;
                    itemSummary = item.summary;
                    itemStrategyImg = item.strategyImg;
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemIsZan) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Counts become plain decimal strings: zanNum 12 and clickNum 340 give valueText
                // "12" and the click view "340", and a null item shows "0" in both.
                itemZanNumStr = String.valueOf(itemZanNum);
                itemCreateTimeStr = InfoUtils.formatDate(itemCreateTime);
                itemClickNumStr = String.valueOf(itemClickNum);
                // isZan true loads one drawable resource and false loads the other, both resolved
                // with the icon's own context.
                iconDrawable = itemIsZan ? AppCompatResources.getDrawable(this.icon.getContext(), 2131231424) : AppCompatResources.getDrawable(this.icon.getContext(), 2131231422);
        }
        // The selection view is driven by the negation: selected true passes false to
        // bindInvisibleUnless, and selected false passes true.
        if ((dirtyFlags & 0xcL) != 0) {
                selectedInverse = !selected;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            BindingAdapters.bindImageUriExt(this.mboundView1, itemStrategyImg);
            TextViewBindingAdapter.setText(this.mboundView2, itemStrategyName);
            TextViewBindingAdapter.setText(this.mboundView3, itemCreateTimeStr);
            TextViewBindingAdapter.setText(this.mboundView4, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView5, itemSummary);
            TextViewBindingAdapter.setText(this.mboundView6, itemClickNumStr);
            TextViewBindingAdapter.setText(this.valueText, itemZanNumStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setBackgroundResource(themeThemeHolderGetSelectorListItem);
            // Text colours follow a fixed split: the strategy name uses c1Color, the title uses
            // t1Color, and the date, summary, click count and like count use t3Color.
            this.mboundView2.setTextColor(themeThemeHolderGetC1Color);
            this.mboundView3.setTextColor(themeThemeHolderGetT3Color);
            this.mboundView4.setTextColor(themeThemeHolderGetT1Color);
            this.mboundView5.setTextColor(themeThemeHolderGetT3Color);
            this.mboundView6.setTextColor(themeThemeHolderGetT3Color);
            // The l2Color integer is wrapped as a ColorDrawable to serve as the background of the
            // tenth view.
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeThemeHolderGetL2Color));
            this.valueText.setTextColor(themeThemeHolderGetT3Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindInvisibleUnless(this.mboundView9, selectedInverse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): !(item.isZan)
        flag 5 (0x20L): item.isZan
    flag mapping end*/
}
