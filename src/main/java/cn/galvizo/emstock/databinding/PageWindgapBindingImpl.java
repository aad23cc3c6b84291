/*
 * Binds the wind-gap page to two inputs. The shared theme holder colors backgrounds, texts and an
 * image. A WindGapViewModel supplies adapters and two observable lists that feed the left and
 * right recycler views. Three observables are watched as local fields: slot 0 is the theme holder,
 * slot 1 the model's block list and slot 2 its indexTrends list. Setters and listeners only set
 * dirty bits and request a rebind. executeBindings clears the bits in one locked step and redoes
 * only the groups whose mask matches.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class PageWindgapBindingImpl extends PageWindgapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These seven ids get slots 14 to 20 of the bindings array. mapBindings fills slots 0 to
        // 13 with the other bound views.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.view_second, 14);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.image_left, 15);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.indicator_right, 16);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.indicator_left, 17);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.qzdj_layout, 18);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.raise_fall_layout, 19);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.suspension_compare_layout, 20);
    }
    // views
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView9;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textLeft;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textRight;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PageWindgapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indices 0 to 20. Slots 0, 2, 6, 7, 9, 10, 11 and 12 stay private to this
        // class; the other thirteen go to fields of the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PageWindgapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves listener slots 0 to 2 for the theme holder, the block
        // list and the indexTrends list. These slots match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[17]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (cn.galvizo.acg.act.market.l2.windgap.L2QZDJLayout) bindings[18]
            , (cn.galvizo.acg.act.market.l2.windgap.L2RaiseFallLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (cn.galvizo.acg.act.market.l2.windgap.L2SuspensionCompareLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on each view taken from slots 0 to 13. The views at slots 14 to 20, found
        // by id, keep their tags.
        this.imageRight.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.textLeft = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.textLeft.setTag(null);
        this.textRight = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.textRight.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.digitalText.setTag(null);
        this.recyclerLeft.setTag(null);
        this.recyclerRight.setTag(null);
        this.textTitle.setTag(null);
        this.viewSecond.setTag(null);
        setRootTag(root);
        // First pass after wiring. With no model yet, the theme is applied and the adapter and
        // list bindings run with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate bit and appears in every mask in executeBindings (0x21,
                // 0x36, 0x32, 0x30 and 0x34), so a full invalidation redoes every group.
                // Overwriting also drops the all-ones start value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a list or the theme.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only these two ids are handled. Any other id returns false, telling the caller this
            // binding has no such variable.
            if (284 == variableId) {
                setViewModel((cn.galvizo.acg.act.market.l2.windgap.WindGapViewModel) variable);
            }
            else if (56 == variableId) {
                setPanoramaData((cn.galvizo.acg.act.market.l2.panorama.PercentChartMarker) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.l2.windgap.WindGapViewModel ViewModel) {
        // Stores the model and sets 0x10. On the next pass the adapters and both lists are reread,
        // and the list listeners move to the new model's lists.
        this.windgapData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    public void setPanoramaData(@Nullable cn.galvizo.acg.act.market.l2.panorama.PercentChartMarker PanoramaData) {
        // Only stores the marker. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.panoramaData = PanoramaData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the theme holder, 1 for the
        // block list and 2 for the indexTrends list. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onWindgapListChange((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.market.l2.windgap.WindgapBlock>) object, fieldId);
            case 2 :
                return onSectorListChange((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.market.l2.windgap.WindgapSectorData>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Sets bit 0x1. As in the two list handlers below, only BR._all counts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWindgapListChange(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.market.l2.windgap.WindgapBlock> windgapData_windgapList, int fieldId) {
        // Bit 0x2 selects the recyclerLeft data group (mask 0x32) on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSectorListChange(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.market.l2.windgap.WindgapSectorData> windgapData_sectorList, int fieldId) {
        // Bit 0x4 selects the recyclerRight data group (mask 0x34) on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A listener that fires during the bind sets fresh
            // bits, which trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.market.l2.windgap.WindgapBlock> windgapDataWindgapList = null;
        int ThemeUtilThemeHolderC1Color = 0;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.market.l2.windgap.WindgapSectorData> windgapDataSectorList = null;
        // Read once, so every group in this pass uses the same model.
        cn.galvizo.acg.act.market.l2.windgap.WindGapViewModel windgapData = this.windgapData;
        int ThemeUtilThemeHolderB5Color = 0;
        int ThemeUtilThemeHolderT2Color = 0;
        int ColorUtilsFormatColor30B5Color = 0;
        int ThemeUtilThemeHolderImgL2WindgapRefresh = 0;
        int ThemeUtilThemeHolderB2Color = 0;
        int ThemeUtilThemeHolderT1Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet1 = null;
        int ThemeUtilThemeHolderL2Color = 0;
        cn.galvizo.acg.act.market.l2.windgap.SectorODAdapter windgapDataSectorAdapter = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder1 = null;
        cn.galvizo.acg.act.market.l2.windgap.L2WindGapIndexAdapter windgapDataIndexAdapter = null;

        // The theme group runs on 0x1 or 0x20. For example, a theme change alone gives dirtyFlags
        // 0x1: this group runs, 0x1 & 0x36 is 0, and the adapters and lists are left untouched.
        if ((dirtyFlags & 0x21L) != 0) {

                ThemeUtilThemeHolder1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, ThemeUtilThemeHolder1);

                if (ThemeUtilThemeHolder1 != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilThemeHolderGet1 = ThemeUtilThemeHolder1.get();
                }

                // With a null holder or value, every color and the image resource stay 0.
                if (ThemeUtilThemeHolderGet1 != null) {
                    // read ThemeUtil.themeHolder.get().imgL2WindgapRefresh
                    ThemeUtilThemeHolderImgL2WindgapRefresh = ThemeUtilThemeHolderGet1.imgL2WindgapRefresh;
                    // read ThemeUtil.themeHolder.get().b5Color
                    ThemeUtilThemeHolderB5Color = ThemeUtilThemeHolderGet1.b5Color;
                    // read ThemeUtil.themeHolder.get().t2Color
                    ThemeUtilThemeHolderT2Color = ThemeUtilThemeHolderGet1.t2Color;
                    // read ThemeUtil.themeHolder.get().t1Color
                    ThemeUtilThemeHolderT1Color = ThemeUtilThemeHolderGet1.t1Color;
                    // read ThemeUtil.themeHolder.get().b2Color
                    ThemeUtilThemeHolderB2Color = ThemeUtilThemeHolderGet1.b2Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    ThemeUtilThemeHolderL2Color = ThemeUtilThemeHolderGet1.l2Color;
                    // read ThemeUtil.themeHolder.get().c1Color
                    ThemeUtilThemeHolderC1Color = ThemeUtilThemeHolderGet1.c1Color;
                }

                // Computed from b5Color even when that is 0. The result becomes the fill color of
                // the textTitle background below.
                ColorUtilsFormatColor30B5Color = cn.galvizo.acg.util.ColorUtils.formatColor(30, ThemeUtilThemeHolderB5Color);
        }
        // Outer guard for the model groups. 0x36 combines the invalidate bit 0x20, the model bit
        // 0x10 and the list bits 0x2 and 0x4.
        if ((dirtyFlags & 0x36L) != 0) {

            // Block-list group: 0x32 matches a block-list, model or full change. A block-list
            // change alone gives 0x2, which passes here but fails 0x30 and 0x34, so only
            // recyclerLeft's data is rebound.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (windgapData != null) {
                        // read windgapData.windgapList
                        windgapDataWindgapList = windgapData.blockList;
                    }
                // Runs even when the model is null. Registering null drops the listener on the
                // previous list, so a replaced model's list no longer triggers rebinds.
                updateRegistration(1, windgapDataWindgapList);
            }

            // The adapters depend only on the model, so only 0x10 or 0x20 selects them. List
            // changes never reassign adapters.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (windgapData != null) {
                        // read windgapData.sectorAdapter
                        windgapDataSectorAdapter = windgapData.sectorAdapter;
                        // read windgapData.indexAdapter
                        windgapDataIndexAdapter = windgapData.indexAdapter;
                    }
            }

            // indexTrends group: the same scheme as the block-list group, using bit 0x4 and
            // listener slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (windgapData != null) {
                        // read windgapData.sectorList
                        windgapDataSectorList = windgapData.indexTrends;
                    }
                updateRegistration(2, windgapDataSectorList);
            }
        }
        // Applies the theme values read above. Every view here is repainted together whenever the
        // theme group ran.
        if ((dirtyFlags & 0x21L) != 0) {

            BindingAdapters.bindImageSrc(this.imageRight, ThemeUtilThemeHolderImgL2WindgapRefresh);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilThemeHolderB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilThemeHolderB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilThemeHolderB2Color));
            this.textLeft.setTextColor(ThemeUtilThemeHolderT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilThemeHolderL2Color));
            this.textRight.setTextColor(ThemeUtilThemeHolderT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilThemeHolderB2Color));
            this.textTitle.setTextColor(ThemeUtilThemeHolderT1Color);
            // Paints the textTitle background with the ColorUtils result as its color. Most other
            // arguments of the call are zero or null.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.textTitle, 0, ColorUtilsFormatColor30B5Color, 0, 0.0F, 0, 0.0F, 0.0F, 2.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 0);
            this.digitalText.setTextColor(ThemeUtilThemeHolderT2Color);
            // Same call for viewSecond, using c1Color and a size read from a dimension resource
            // through the view's own Resources.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.viewSecond, 0, ThemeUtilThemeHolderC1Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.viewSecond.getResources().getDimension(2131166765), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // Runs before the data groups, so when the model changes, each recycler view has its new
        // adapter before its new list is bound.
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.bindRecyclerAdapter(this.recyclerLeft, windgapDataSectorAdapter);
            BindingAdapters.bindRecyclerAdapter(this.recyclerRight, windgapDataIndexAdapter);
        }
        // recyclerLeft takes the block list, which is null when there is no model.
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.bindRecyclerData(this.recyclerLeft, windgapDataWindgapList);
        }
        // recyclerRight takes the indexTrends list, which is also null when there is no model.
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.bindRecyclerData(this.recyclerRight, windgapDataSectorList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): windgapData.windgapList
        flag 2 (0x4L): windgapData.sectorList
        flag 4 (0x10L): windgapData
        flag 5 (0x20L): null
    flag mapping end*/
}
