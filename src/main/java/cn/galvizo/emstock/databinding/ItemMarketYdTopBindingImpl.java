/*
 * Binds a header row's title to MarketYDHeaderItem.title and its colors and backgrounds to the
 * shared ThemeUtil.themeHolder. The dirty bits are 1 for a theme change, 2 for a new item and 4
 * for a full rebind. executeBindings takes and clears them, sets the title when mask 6 matches and
 * reapplies theme values when mask 5 matches. The holder is registered as local field 0, and its
 * change callback sets bit 1, so a theme switch recolors the row without touching the title.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.strategyradar.marketmove.MarketYDHeaderItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DashView;
import cn.galvizo.emstock.BR;

public class ItemMarketYdTopBindingImpl extends ItemMarketYdTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final DashView lineView;
    @NonNull
    private final LinearLayout contentLayout;

    public ItemMarketYdTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has six slots, which the constructor below casts to their expected
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMarketYdTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the theme holder. Slots 1, 2 and 4 become the public
        // views, and slots 0, 3 and 5 become the private ones below.
        super(bindingComponent, root, 1, (DashView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        this.dashView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineView = (DashView) bindings[3];
        this.lineView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setItem(@Nullable MarketYDHeaderItem i) {
        this.item = i;
        synchronized (this) {
            // Bit 2 lies only in mask 6, so a new item updates the title text and leaves the theme
            // values alone.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String itemTitle = null;
        MarketYDHeaderItem itemData = item;
        int themeImgRadarBg = 0;
        int themeImgHomeBg = 0;
        int themeLineColor = 0;
        int themeC1ColorColor = 0;

        // Mask 6 is 2|4. For example, flags of 4 after invalidateAll give 4 & 6 = 4, so the title
        // is read, while flags of 1 from a theme change give 0 and the title is kept.
        long itemDirty = dirtyFlags & 6;
        if (itemDirty != 0) {
            if (itemData != null) {
                itemTitle = itemData.title;
            }
        }

        long themeDirty = dirtyFlags & 5;
        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeHolder= ThemeUtil.themeHolder;
            // Registering on each theme rebind keeps the holder observed as local field 0.
            updateRegistration(0,themeHolder);
            ThemeColors colors = themeHolder != null ? themeHolder.get() : null;

            // imgHomeRedDot becomes the ImageView background, imgRadarBgTop the content background
            // and c1Color the title color, and both dashed lines share l3Color. With a null theme
            // all of them stay 0.
            if (colors != null) {
                themeLineColor = colors.l3Color;
                themeImgHomeBg=colors.imgHomeRedDot;
                themeImgRadarBg=colors.imgRadarBgTop;
                themeC1ColorColor=colors.c1Color;
            }
        }

        if ((dirtyFlags & 5) != 0) {
            this.dashView.setLineColor(themeLineColor);
            this.imageView.setBackgroundResource(themeImgHomeBg);
            this.lineView.setLineColor(themeLineColor);
            this.contentLayout.setBackgroundResource(themeImgRadarBg);
            this.titleText.setTextColor(themeC1ColorColor);
        }

        // Reuses itemDirty, so a null item sets the title text to null.
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 5 and 6, so the first bind after construction sets the
            // colors and the title together.
            mDirtyFlags = 4;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> themeColors, int fieldId) {
        // Only a whole-object notification marks the theme dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            this.setItem((MarketYDHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
