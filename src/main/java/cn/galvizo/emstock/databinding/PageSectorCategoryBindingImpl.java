/*
 * Styles a sector category page from two sources. The ThemeUtil.theme field supplies colors and
 * arrow drawables, and the view model's alignSide value decides which of two arrow icons is
 * visible. Both sources are observed through registration slots, and a change in either, or a new
 * view model, sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits, then refreshes the theme-driven views only on a theme change or full invalidation
 * (mask 0x9). It refreshes icon visibility on an alignSide change, a new model or full
 * invalidation (mask 0xe).
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageSectorCategoryBindingImpl extends PageSectorCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two keys map to slots 6 and 7, which become the arrow icon and the header layout
        // passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298743, 6);
        sViewsWithIds.put(2131297873, 7);
    }
    @NonNull
    private final android.widget.ImageView downIcon;
    @NonNull
    private final android.widget.ImageView upIcon;

    public PageSectorCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots. Slots 3 and 4 are the two icons kept privately below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageSectorCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the theme field and 1 for alignSide.
        super(bindingComponent, root, 2
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.listView.setTag(null);
        this.footerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.downIcon = (android.widget.ImageView) bindings[4];
        this.downIcon.setTag(null);
        this.upIcon = (android.widget.ImageView) bindings[3];
        this.upIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Full invalidation makes the first pass apply the theme even when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0x9 and 0xe, so a full invalidation re-applies the theme and
                // the icon visibility.
                mDirtyFlags = 0x8L;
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
        // 284 is the binding variable id of the category model
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.business.sector.category.SectorCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.business.sector.category.SectorCategoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies only in 0xe, so a new model refreshes arrow visibility but not the theme
            // colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls: 0 is the theme and 1 is alignSide. Other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // The theme bit 0x1 lies only in mask 0x9, so a theme change restyles the views and leaves
        // visibility alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableInt State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes made during the pass
            // get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.business.sector.category.SectorCategoryViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelAlignSide = null;
        int viewModelAlignSideGet = 0;
        int upIconVisibility = 0;
        int downIconVisibility = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        int imgListmoreHeaderArrowLeft = 0;
        int imgListmoreHeaderArrowRight = 0;
        int colorB2Color = 0;
        int colorT3Color = 0;
        int colorT4Color = 0;
        android.graphics.drawable.Drawable themeUtilGetDrablebImgListmoreHeaderArrowLeft = null;
        android.graphics.drawable.Drawable themeUtilGetDrablebImgListmoreHeaderArrowRight = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.theme
                themeUtilTheme = cn.galvizo.acg.util.ThemeUtil.theme;
                // The theme field comes from ThemeUtil rather than from the view model, so it is
                // observed and applied even while no model is set.
                updateRegistration(0, themeUtilTheme);


                if (themeUtilTheme != null) {
                    // read ThemeUtil.theme.get()
                    themeHolder = themeUtilTheme.get();
                }


            // With no theme value, every color stays 0 and both drawables are looked up with 0.
            if (themeHolder != null) {
                imgListmoreHeaderArrowLeft = themeHolder.imgListmoreHeaderArrowLeft;
                colorB2Color = themeHolder.b2Color;
                imgListmoreHeaderArrowRight = themeHolder.imgListmoreHeaderArrowRight;
                colorT4Color = themeHolder.t4Color;
                colorT3Color = themeHolder.t3Color;
            }

            themeUtilGetDrablebImgListmoreHeaderArrowLeft = cn.galvizo.acg.util.ThemeUtil.getDrawble(imgListmoreHeaderArrowLeft);
            themeUtilGetDrablebImgListmoreHeaderArrowRight = cn.galvizo.acg.util.ThemeUtil.getDrawble(imgListmoreHeaderArrowRight);
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.alignSide
                    viewModelAlignSide = viewModel.alignSide;
                }
                updateRegistration(1, viewModelAlignSide);


                // With no model, or no alignSide field, the side value stays 0.
                if (viewModelAlignSide != null) {
                    // read viewModel.alignSide.get()
                    viewModelAlignSideGet = viewModelAlignSide.get();
                }


                // Example: side 1 hides downIcon and shows upIcon. Side 2 hides upIcon and shows
                // downIcon. Side 0, or any other value, shows both icons.
                boolean viewModelAlignSideGetEq1 = viewModelAlignSideGet == 1;
                boolean viewModelAlignSideGetEq2 = viewModelAlignSideGet == 2;
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelAlignSideGetEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelAlignSideGetEq2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.alignSide.get() == 1 ? View.INVISIBLE : View.VISIBLE
                downIconVisibility = viewModelAlignSideGetEq1 ? View.INVISIBLE : View.VISIBLE;
                // read viewModel.alignSide.get() == 2 ? View.INVISIBLE : View.VISIBLE
                upIconVisibility = viewModelAlignSideGetEq2 ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All five theme values are applied together, so a theme switch restyles the label,
            // footer, both icons and the title in one pass.
            this.listView.setLoadMoreLabelColor(colorT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorB2Color));
            // upIcon gets the left-arrow drawable and downIcon gets the right-arrow one, both as
            // backgrounds. The footer color above is wrapped into a drawable first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.upIcon, themeUtilGetDrablebImgListmoreHeaderArrowLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.downIcon, themeUtilGetDrablebImgListmoreHeaderArrowRight);
            this.titleView.setTextColor(colorT4Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // INVISIBLE keeps each icon's space in the layout while it is hidden.
            this.downIcon.setVisibility(downIconVisibility);
            this.upIcon.setVisibility(upIconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): viewModel.alignSide
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.alignSide.get() == 1 false
        flag 5 (0x20L): viewModel.alignSide.get() == 1 true
        flag 6 (0x40L): viewModel.alignSide.get() == 2 false
        flag 7 (0x80L): viewModel.alignSide.get() == 2 true
    flag mapping end*/
}
