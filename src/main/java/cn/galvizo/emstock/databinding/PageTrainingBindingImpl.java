/*
 * Binds the training page's radio tabs to the shared theme holder. The radio group gets a
 * background color, and each of the three radio buttons gets the same background resource and the
 * same text color state list. Bit 0x1 marks a theme holder change and bit 0x2 marks invalidateAll.
 * executeBindings snapshots and clears the bits, reads the holder once, re-registers its listener
 * and applies every value in one pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageTrainingBindingImpl extends PageTrainingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only frame_right is located by id, at slot 5. The other five views occupy slots 0 to 4.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.frame_right, 5);
    }

    public PageTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: frameLeft is slot 0, radioGroup slot 1, radioTwo slot 2,
        // radioThree slot 3 and radioOne slot 4.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            );
        // Clears the tag on each view taken from slots 0 to 4. frameRight, found by id, keeps its
        // tag.
        this.frameLeft.setTag(null);
        this.radioGroup.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioThree.setTag(null);
        setRootTag(root);
        // Gives the first pass, so the tabs are painted before any theme change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2. executeBindings tests this bit
                // together with 0x1 through mask 0x3.
                mDirtyFlags = 0x2L;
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
        // With no variables declared, any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true. Other field ids leave the flags untouched.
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
        synchronized(this) {
            // Read and cleared under the lock, so a change that arrives mid-bind survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText = 0;
        int ThemeUtilThemeHolderSelectorTrainingTitle = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        android.content.res.ColorStateList cnEmoneyAcgUtilThemeUtilGetColorStateListThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText = null;
        int ThemeUtilThemeHolderB2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;

        // Right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so the theme is read. A
        // later BR._all change gives 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                ThemeUtilThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, ThemeUtilThemeHolder);

                if (ThemeUtilThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilThemeHolderGet = ThemeUtilThemeHolder.get();
                }

                // When the holder or its value is null, the color, the background resource and the
                // selector value all stay 0. getColorStateList is still called, with 0.
                if (ThemeUtilThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().b2Color
                    ThemeUtilThemeHolderB2Color = ThemeUtilThemeHolderGet.b2Color;
                    // read ThemeUtil.themeHolder.get().selectorColorStrategyPoolHeaderText
                    ThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText = ThemeUtilThemeHolderGet.selectorColorStrategyPoolHeaderText;
                    // read ThemeUtil.themeHolder.get().selectorTrainingTitle
                    ThemeUtilThemeHolderSelectorTrainingTitle = ThemeUtilThemeHolderGet.selectorTrainingTitle;
                }

                // read ThemeUtil.getColorStateList(ThemeUtil.themeHolder.get().selectorColorStrategyPoolHeaderText)
                cnEmoneyAcgUtilThemeUtilGetColorStateListThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText = cn.galvizo.acg.util.ThemeUtil.getColorStateList(ThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.radioGroup, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilThemeHolderB2Color));
            // All three buttons get one background resource and one ColorStateList object, so they
            // always change look together.
            this.radioOne.setBackgroundResource(ThemeUtilThemeHolderSelectorTrainingTitle);
            this.radioOne.setTextColor(cnEmoneyAcgUtilThemeUtilGetColorStateListThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText);
            this.radioTwo.setBackgroundResource(ThemeUtilThemeHolderSelectorTrainingTitle);
            this.radioTwo.setTextColor(cnEmoneyAcgUtilThemeUtilGetColorStateListThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText);
            this.radioThree.setBackgroundResource(ThemeUtilThemeHolderSelectorTrainingTitle);
            this.radioThree.setTextColor(cnEmoneyAcgUtilThemeUtilGetColorStateListThemeUtilThemeHolderSelectorColorStrategyPoolHeaderText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
