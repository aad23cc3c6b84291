/*
 * Binds a footer of five theme-drawn image buttons arranged as three alternative groups: a single
 * image, a normal pair and an alternate pair. Two observables drive it: the shared ThemeUtil.theme
 * field (local field 0, dirty bit 0x1) and the ObservableLong passed to setLongValue (local field
 * 1, bit 0x2). Bit 0x4 forces a full rebind. Setters and change callbacks only set bits under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, recomputing
 * backgrounds when theme bits are set and group visibility when long-value bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class FooterOptionAddzxgBindingImpl extends FooterOptionAddzxgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the inflated tree and fills an array of 8 views, indexed 0 to 7, which the
     * private constructor then unpacks.
     */
    public FooterOptionAddzxgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FooterOptionAddzxgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields (theme and longValue). Array slots 4, 6,
        // 2, 7 and 3 become the five image views declared by the base class, in the order its
        // constructor expects.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate each view, now that every view
        // is held in a field.
        this.singleImage.setTag(null);
        this.alternateFirstImage.setTag(null);
        this.normalFirstImage.setTag(null);
        this.alternateSecondImage.setTag(null);
        this.normalSecondImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that every view gets its initial background and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it. Nothing is lost, because 0x4 is part of
                // both the 0x5 theme mask and the 0x6 long-value mask, so the next executeBindings
                // recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a change callback that has not been bound yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 belongs to this layout. Any other id leaves the binding untouched
        // and returns false.
        if (30 == variableId) {
            setLongValue((androidx.databinding.ObservableLong) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLongValue(@Nullable androidx.databinding.ObservableLong LongValue) {
        // Moves the change listener for local field 1 onto the new ObservableLong, so later
        // changes to its value reach onLongFieldChange.
        updateRegistration(1, LongValue);
        this.longValue = LongValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 is the theme field and 1
        // is the long value.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onLongFieldChange((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty. Any other field id is
        // reported as unhandled, and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLongFieldChange(androidx.databinding.ObservableLong LongField, int fieldId) {
        // Same rule as for the theme, but it sets bit 0x2, so only the visibility block reruns.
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
            // Takes a snapshot of the bits and clears them inside the lock. A change that arrives
            // while the views are being updated then sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableLong longValue = this.longValue;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;
        boolean showSingleImage = false;
        boolean showNormalLayout = false;
        boolean showAlternateLayout = false;
        Drawable themeDrawableImgBtnAddOptionA = null;
        Drawable themeDrawableImgBtnImportA = null;
        Drawable themeDrawableImgBtnImportC = null;
        Drawable themeDrawableImgBtnAddOptionB = null;
        // Stays 0 when longValue is null. A null value therefore falls into the non-negative case
        // and shows the normal layout.
        long longValueValLongLongValueVal = 0;
        int themeImgBtnAddOptionA = 0;
        int themeImgBtnImportA = 0;
        int themeImgBtnImportC = 0;
        int themeImgBtnAddOptionB = 0;

        // 0x5 is the theme bit plus the full-rebind bit, so backgrounds are recomputed on the
        // first pass and after every theme change.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.theme
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                // Registers on every pass so the listener stays attached to whatever the static
                // ThemeUtil.theme field currently holds.
                updateRegistration(0, theme);
                if (theme != null) {
                    themeThemeColors = theme.get();
                }

                // If the theme or its colours are null, all four ids stay 0 and are still passed
                // to ThemeUtil.getDrawble.
                if (themeThemeColors != null) {
                    themeImgBtnAddOptionA = themeThemeColors.imgBtnAddOptionA;
                    themeImgBtnImportA = themeThemeColors.imgBtnImportA;
                    themeImgBtnImportC = themeThemeColors.imgBtnImportC;
                    themeImgBtnAddOptionB = themeThemeColors.imgBtnAddOptionB;
                }

            themeDrawableImgBtnAddOptionA = ThemeUtil.getDrawble(themeImgBtnAddOptionA);
            themeDrawableImgBtnImportA = ThemeUtil.getDrawble(themeImgBtnImportA);
            themeDrawableImgBtnImportC = ThemeUtil.getDrawble(themeImgBtnImportC);
            themeDrawableImgBtnAddOptionB = ThemeUtil.getDrawble(themeImgBtnAddOptionB);
        }
        // 0x6 is the long-value bit plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
                // read longValue.get
                longValueValLongLongValueVal = longValue != null ? longValue.get() : 0;

            // -1 shows the single image, -2 the alternate layout, any non-negative value the normal layout
            showSingleImage = longValueValLongLongValueVal == -1L;
            showAlternateLayout = longValueValLongLongValueVal == -2L;
            // Any other negative value, such as -3, leaves all three flags false, so none of the
            // groups is shown.
            showNormalLayout = longValueValLongLongValueVal >= 0L;
        }
        // Each group gets its own flag from VisibilityUtils.bindGoneUnless. At most one flag is
        // true, because the value tests exclude one another.
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityUtils.bindGoneUnless(this.singleImage, showSingleImage);
            VisibilityUtils.bindGoneUnless(this.mboundView1, showNormalLayout);
            VisibilityUtils.bindGoneUnless(this.mboundView5, showAlternateLayout);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The single image and the first image of the normal pair both use the import C
            // drawable.
            ViewBindingAdapter.setBackground(this.singleImage, themeDrawableImgBtnImportC);
            ViewBindingAdapter.setBackground(this.alternateFirstImage, themeDrawableImgBtnAddOptionB);
            ViewBindingAdapter.setBackground(this.normalFirstImage, themeDrawableImgBtnImportC);
            // The alternate pair uses the two add-option drawables, and the normal pair ends with
            // the import A drawable.
            ViewBindingAdapter.setBackground(this.alternateSecondImage, themeDrawableImgBtnAddOptionA);
            ViewBindingAdapter.setBackground(this.normalSecondImage, themeDrawableImgBtnImportA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): longValue
        flag 2 (0x4L): null
    flag mapping end*/
}
