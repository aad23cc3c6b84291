/*
 * Labels four radio buttons from the titles array and colours their segment group from the shared
 * theme. setTitles stores the array and sets bit 0x2, and a new ThemeUtil.themeColors value sets
 * 0x1 through onFieldChange. invalidateAll sets 0x4, which is in both masks 0x5 and 0x6, so a full
 * pass does both jobs. In the titles group each button gets titles[i] as its text and is passed to
 * goneUnless with Util.isNotEmpty of that same entry.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewStrategyCcjlTitleBindingImpl extends ViewStrategyCcjlTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all six views are found through their binding tags, which is why the
     * constructor clears each of their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewStrategyCcjlTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root at 0, the group at 1 and the buttons at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewStrategyCcjlTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons come from slots 2 to 5 in order and the SegmentGroup from slot 1; the single
        // observable slot is the theme field.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (cn.galvizo.acg.widget.SegmentGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.fourthRadio.setTag(null);
        this.segmentGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, inside both the 0x5 and 0x6 masks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 273 is the id setTitles passes to notifyPropertyChanged; any other id returns false.
        if (273 == variableId) {
            setTitles((java.lang.String[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme field registered in executeBindings.
                return onChangeThemeHolderThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderThemeColors, int fieldId) {
        // Only a new value (BR._all) marks the theme bit and schedules a rebind.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitles(@Nullable java.lang.String[] Titles) {
        // Only the array reference is stored, so changing its entries later is not noticed until
        // setTitles or invalidateAll runs again.
        this.titles = Titles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock, so a change during this pass sets a fresh bit
        // and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The numeric suffixes do not follow the index: Null3 is titles[0], plain Null is
        // titles[1], Null2 is titles[2] and Null1 is titles[3].
        java.lang.String[] titles = this.titles;
        int themeHolderThemeColorsT5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeColorsGet = null;
        java.lang.String titlesJavaLangObjectNull3 = null;
        int themeHolderThemeColorsNav2Color = 0;
        java.lang.String titlesJavaLangObjectNull2 = null;
        boolean isNotEmptyTitlesJavaLangObjectNull3 = false;
        java.lang.String titlesJavaLangObjectNull1 = null;
        boolean isNotEmptyTitlesJavaLangObjectNull1 = false;
        java.lang.String titlesJavaLangObjectNull = null;
        boolean isNotEmptyTitlesJavaLangObjectNull = false;
        boolean isNotEmptyTitlesJavaLangObjectNull2 = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderThemeColors = null;

        if ((dirtyFlags & 0x5L) != 0) {



                themeHolderThemeColors = cn.galvizo.acg.util.ThemeUtil.themeColors;
                // Re-registering moves the listener to the current ThemeUtil.themeColors object
                // and drops it from a replaced one.
                updateRegistration(0, themeHolderThemeColors);
                if (themeHolderThemeColors != null) {
                    // read ThemeUtil.themeColors
                    themeHolderThemeColorsGet = themeHolderThemeColors.get();
                }


                // With a null field or value, both colours stay 0.
                if (themeHolderThemeColorsGet != null) {
                    // read ThemeUtil.themeColors.t5Color
                    themeHolderThemeColorsT5Color = themeHolderThemeColorsGet.t5Color;
                    // read ThemeUtil.themeColors.nav2Color
                    themeHolderThemeColorsNav2Color = themeHolderThemeColorsGet.nav2Color;
                }
        }
        // Runs when titles changed (0x2) or on a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            // A null array leaves all four strings null. getFromArray returns null for an index
            // past the end, so a two-entry array leaves titles[2] and titles[3] null, and those
            // nulls go to setText and to Util.isNotEmpty.
            if (titles != null) {
                // read titles[0]
                titlesJavaLangObjectNull3 = androidx.databinding.ViewDataBinding.getFromArray(titles, 0);
            }


            if (titles != null) {
                // read titles[2]
                titlesJavaLangObjectNull2 = androidx.databinding.ViewDataBinding.getFromArray(titles, 2);
            }


            if (titles != null) {
                // read titles[3]
                titlesJavaLangObjectNull1 = androidx.databinding.ViewDataBinding.getFromArray(titles, 3);
            }


            if (titles != null) {
                // read titles[1]
                titlesJavaLangObjectNull = androidx.databinding.ViewDataBinding.getFromArray(titles, 1);
            }


            // read Util.isNotEmpty(titles[0])
            isNotEmptyTitlesJavaLangObjectNull3 = cn.galvizo.acg.util.Util.isNotEmpty(titlesJavaLangObjectNull3);
            // read Util.isNotEmpty(titles[2])
            isNotEmptyTitlesJavaLangObjectNull2 = cn.galvizo.acg.util.Util.isNotEmpty(titlesJavaLangObjectNull2);
            // read Util.isNotEmpty(titles[3])
            isNotEmptyTitlesJavaLangObjectNull1 = cn.galvizo.acg.util.Util.isNotEmpty(titlesJavaLangObjectNull1);
            // read Util.isNotEmpty(titles[1])
            isNotEmptyTitlesJavaLangObjectNull = cn.galvizo.acg.util.Util.isNotEmpty(titlesJavaLangObjectNull);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // firstRadio to fourthRadio take titles[0] to titles[3] in order, each text set
            // together with its goneUnless call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstRadio, titlesJavaLangObjectNull3);
            cn.galvizo.acg.share.binding.BindingAdapters.goneUnless(this.firstRadio, isNotEmptyTitlesJavaLangObjectNull3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondRadio, titlesJavaLangObjectNull);
            cn.galvizo.acg.share.binding.BindingAdapters.goneUnless(this.secondRadio, isNotEmptyTitlesJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdRadio, titlesJavaLangObjectNull2);
            cn.galvizo.acg.share.binding.BindingAdapters.goneUnless(this.thirdRadio, isNotEmptyTitlesJavaLangObjectNull2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthRadio, titlesJavaLangObjectNull1);
            cn.galvizo.acg.share.binding.BindingAdapters.goneUnless(this.fourthRadio, isNotEmptyTitlesJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // nav2Color fills the first two colour arguments and t5Color the next two, with 0
            // last; a null theme passes 0 for all four colours.
            cn.galvizo.acg.share.binding.BindingAdapters.bindSegmentGroupColors(this.segmentGroup, themeHolderThemeColorsNav2Color, themeHolderThemeColorsNav2Color, themeHolderThemeColorsT5Color, themeHolderThemeColorsT5Color, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeColors
        flag 1 (0x2L): titles
        flag 2 (0x4L): null
        flag mapping end*/
}
