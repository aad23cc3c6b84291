/*
 * Binds a market analysis item and the shared app theme onto a nine-view list row, using the
 * androidx data binding dirty-flag scheme. Setting the item, or a change to the theme
 * ObservableField, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, reads only the inputs whose bits are set, and writes text,
 * the image, colours and backgrounds to the views. The bits are 0x1 for theme, 0x2 for item and
 * 0x4 for everything, so masks 0x5 and 0x6 pair each input with the full-refresh bit.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

/**
 * Keeps the six views the base class does not hold, and the dirty-flag state that decides which of
 * them each binding pass rewrites.
 */
public class ItemHomepagePointBindingImpl extends ItemHomepagePointBinding  {

    /**
     * Both lookup tables are null, so mapBindings finds views by their binding tags alone, with no
     * included layouts or id-only views.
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
    private final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView zanView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView summaryView;
    @NonNull
    private final android.view.View dividerView;

    public ItemHomepagePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of nine views indexed by binding tag;
        // the private constructor consumes indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomepagePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which executeBindings fills with the
        // theme holder; entries 2, 1 and 3 become the image view, container layout and text view
        // the base class holds.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag is cleared once the view is found, because the tag only served to locate
        // it.
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.zanView = (android.widget.TextView) bindings[5];
        this.zanView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[7];
        this.summaryView.setTag(null);
        this.dividerView = (android.view.View) bindings[8];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass binds both theme and item, even if neither
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already falls inside both the 0x5 and 0x6
                // masks and so covers every other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags, and
            // again after any setter or theme change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 is the id this class treats as the item variable; any other id returns false,
        // telling the caller this layout has no such variable.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.home.MarketAnalyseItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.home.MarketAnalyseItem Item) {
        // The field is written before the flag is set, so a pass triggered by this flag sees the
        // new item; requestRebind then schedules executeBindings.
        this.pointItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder registered by updateRegistration in executeBindings;
                // no other slot is in use, so every other id returns false.
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the theme dirty; any
        // other id returns false and triggers no rebind.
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
        // The flags are copied and zeroed in one locked step, so a setter called during binding
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand in for missing data: without a theme every colour stays 0, and without an
        // item the texts stay null.
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeSelectorListItem = 0;
        int themeT1Color = 0;
        java.lang.String itemTime = null;
        android.graphics.drawable.Drawable itemThemeSelectorListItem = null;
        java.lang.String itemAnalyseItemStrategyImg = null;
        long itemAnalyseItemZanNum = 0L;
        java.lang.String zanViewAndroidStringOfItemAnalyseItemZanNum = null;
        cn.galvizo.acg.act.home.MarketAnalyseItem item = pointItem;
        java.lang.String itemAnalyseItemSummary = null;
        cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse.AnalyseMarketItem itemAnalyseItem = null;
        java.lang.String itemAnalyseItemTitle = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeGet = null;
        long itemAnalyseItemCreateTime = 0L;
        java.lang.String itemAnalyseItemStrategyName = null;

        // 0x5 is theme (0x1) plus full refresh (0x4); an item-only change (0x2) skips all theme
        // reads and leaves the colours as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read theme.theme
                    themeTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // Re-registering slot 0 on every pass moves the listener to whatever object
                    // ThemeUtil.themeHolder now holds, so a replaced holder is still observed.
                    updateRegistration(0, themeTheme);
                    if (themeTheme != null) {
                        // read theme.theme.get()
                        themeThemeGet = themeTheme.get();
                    }
                    // If the holder or its value is null, all four theme values stay 0, and
                    // getDrawble is still called with 0.
                    if (themeThemeGet != null) {
                        // read theme.theme.t1Color
                        themeT1Color = themeThemeGet.t1Color;
                        // read theme.theme.t3Color
                        themeT3Color = themeThemeGet.t3Color;
                        // read theme.theme.l2Color
                        themeL2Color = themeThemeGet.l2Color;
                        // read theme.theme.selectorListItem
                        themeSelectorListItem = themeThemeGet.selectorListItem;
                    }
                    // read ThemeUtil.getDrawble(theme.theme.selectorListItem)
                    itemThemeSelectorListItem = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeSelectorListItem);
        }
        // 0x6 is item plus full refresh. If the item or its analyseItem is null, zanNum stays 0,
        // so zanView shows "0" and formatTime receives 0.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.analyseItem
                        itemAnalyseItem = item.analyseItem;
                    }
                    if (itemAnalyseItem != null) {
                        // read item.analyseItem.strategyImg
                        itemAnalyseItemStrategyImg = itemAnalyseItem.strategyImg;
                        // read item.analyseItem.zanNum
                        itemAnalyseItemZanNum = itemAnalyseItem.zanNum;
                        // read item.analyseItem.createTime
                        itemAnalyseItemCreateTime = itemAnalyseItem.createTime;
                        // read item.analyseItem.summary
                        itemAnalyseItemSummary = itemAnalyseItem.summary;
                        // read item.analyseItem.strategyName
                        itemAnalyseItemStrategyName = itemAnalyseItem.strategyName;
                        // read item.analyseItem.title
                        itemAnalyseItemTitle = itemAnalyseItem.title;
                    }
                    // read String.valueOf(item.analyseItem.zanNum)
                    zanViewAndroidStringOfItemAnalyseItemZanNum = java.lang.String.valueOf(itemAnalyseItemZanNum);
                    // read InfoUtils.formatTime(item.analyseItem.createTime)
                    itemTime = cn.galvizo.acg.util.InfoUtils.formatTime(itemAnalyseItemCreateTime);
        }
        // View writes use the same mask as the reads above, so a theme-only change (0x1) leaves
        // the item texts and image untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.iconView, itemAnalyseItemStrategyImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zanView, zanViewAndroidStringOfItemAnalyseItemZanNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemAnalyseItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, itemAnalyseItemSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemAnalyseItemStrategyName);
        }
        // The container gets the theme's selector drawable. The divider gets l2Color wrapped as a
        // ColorDrawable, the title and strategy-name views get t1Color, and the other texts get
        // t3Color.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, itemThemeSelectorListItem);
            this.timeView.setTextColor(themeT3Color);
            this.zanView.setTextColor(themeT3Color);
            this.titleView.setTextColor(themeT1Color);
            this.summaryView.setTextColor(themeT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
            this.titleText.setTextColor(themeT1Color);
        }
    }
    // dirty flags: 0x1 theme, 0x2 item, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
