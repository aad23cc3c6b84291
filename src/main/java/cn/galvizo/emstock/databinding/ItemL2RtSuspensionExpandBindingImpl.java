/*
 * Binds the expand/collapse row of the suspension list. An RTSuspensionExpandItem's expanded flag
 * picks the title string and the arrow drawable, and ThemeUtil.themeHolder gives the title color
 * and background. setItem and theme notifications OR bits into mDirtyFlags (0x1 theme, 0x2 item,
 * 0x4 all) and request a rebind. executeBindings then takes and clears the bits and updates only
 * the views those bits reach.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionExpandItem;
import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemL2RtSuspensionExpandBindingImpl extends ItemL2RtSuspensionExpandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final ImageView mArrowView;
    @NonNull
    private final View mBackgroundView;

    /**
     * mapBindings returns the four tagged views, and the private constructor stores them and
     * clears their tags.
     */
    public ItemL2RtSuspensionExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemL2RtSuspensionExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed slot, 0, for the theme holder.
        super(bindingComponent, root, 1);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mArrowView = (ImageView) bindings[2];
        this.mArrowView.setTag(null);
        this.mBackgroundView = (View) bindings[3];
        this.mBackgroundView.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 matches both masks in executeBindings, so replacing the pending bits is enough for a
     * full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 185 is accepted, and it must hold an RTSuspensionExpandItem. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (185 == variableId) {
                setItem((RTSuspensionExpandItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks 0x2 and asks for a rebind. A null item binds as not expanded.
     */
    public void setItem(@Nullable RTSuspensionExpandItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets 0x1. Other property ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the view update are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mArrowViewAndroidDrawableIcDetailIndexArrowDownMArrowViewGetContextDrawableColor = null;
        ObservableField<ThemeColors> theme = null;
        java.lang.String mTitleViewResourcesStringMTitleViewGetResourcesGetStringCnEmoneyActMarketL2RtSusAnalyzeRTSuspensionActivity12131755834String = null;
        int themeColorsT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        boolean rTSuspensionExpandItemExpanded = false;
        int themeColorsL2Color = 0;
        cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionExpandItem item = mItem;

        // An item or full rebind (0x6) picks resources from expanded. A true flag gives
        // rt_suspension_item_unexpand and the first drawable id, while false or a null item gives
        // rt_suspension_item_expand and the other id. The string comes from the title's resources
        // and the drawable from the arrow's context.
        if ((dirtyFlags & 0x6L) != 0) {
                if(item != null) {
                    // read item.expanded
                    rTSuspensionExpandItemExpanded = item.expanded;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(rTSuspensionExpandItemExpanded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }



                // read mTitleView.getResources().getString(item.expanded ? ... : ...)
                mTitleViewResourcesStringMTitleViewGetResourcesGetStringCnEmoneyActMarketL2RtSusAnalyzeRTSuspensionActivity12131755834String = mTitleView.getResources().getString(rTSuspensionExpandItemExpanded ? R.string.rt_suspension_item_unexpand : R.string.rt_suspension_item_expand);
                // read AppCompatResources.getDrawable(mArrowView.getContext(), item.expanded ? ... : ...)
                mArrowViewAndroidDrawableIcDetailIndexArrowDownMArrowViewGetContextDrawableColor = AppCompatResources.getDrawable(mArrowView.getContext(), rTSuspensionExpandItemExpanded ? 2131232176 : 2131232175);
        }

            // On a theme or full rebind, slot 0 is registered again and t3Color and l2Color are
            // read. Both stay 0 if the holder or its value is null.
            if ((dirtyFlags & 0x5L) != 0) {
                // read theme
                theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, theme);


                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }

                if(themeColors != null) {
                    // read themeColors.t3Color
                    themeColorsT3Color = themeColors.t3Color;
                    // read themeColors.l2Color
                    themeColorsL2Color = themeColors.l2Color;
                }
            }
        // Item-driven views: the title text and the arrow image.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, mTitleViewResourcesStringMTitleViewGetResourcesGetStringCnEmoneyActMarketL2RtSusAnalyzeRTSuspensionActivity12131755834String);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mArrowView, mArrowViewAndroidDrawableIcDetailIndexArrowDownMArrowViewGetContextDrawableColor);
        }
        // Theme-driven views: the title color, and the background made from l2Color wrapped as a
        // drawable.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mTitleView.setTextColor(themeColorsT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBackgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsL2Color));
        }
    }
    /**
     * Starts with all bits set. The constructor body's invalidateAll replaces this with 0x4 before
     * any binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
