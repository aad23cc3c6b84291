/*
 * Binds a layout whose root includes a tip-title sub-binding. Theme changes from
 * ThemeUtil.themeHolder update the indicator drawables, and a full invalidation also writes fixed
 * texts and visibility into the tip title. Three dirty bits drive the pass: 0x1 for a theme
 * change, 0x2 for a change in the included binding, and 0x4 for invalidateAll. Invalidation,
 * pending checks and lifecycle owner are all forwarded to tipTitle, and every pass ends by running
 * tipTitle's own bindings.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.VScrollConflictContainer;
import cn.galvizo.emstock.R;

public class LayoutLearnHomeTixiBindingImpl extends LayoutLearnHomeTixiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five slots match the mapBindings count. The root (slot 0) includes
        // include_learn_tip_title, and its binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_learn_tip_title"},
            new int[] {2},
            new int[] {R.layout.include_learn_tip_title});
        // Two views are found by id rather than by tag: slot 3 becomes scrollContainer and
        // view_pager becomes slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299461, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutLearnHomeTixiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLearnHomeTixiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the theme holder and 1 is the included
        // tipTitle.
        super(bindingComponent, root, 2
            , (CircleIndicator) bindings[1]
            , (IncludeLearnTipTitleBinding) bindings[2]
            , (ViewPager2) bindings[4]
            , (VScrollConflictContainer) bindings[3]
            );
        this.indicator.setTag(null);
        // Registers tipTitle as a child binding of this one.
        this.setContainedBinding(this.tipTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit; tipTitle is then invalidated on its own so that its views
                // refresh too.
                mDirtyFlags = 0x4L;
        }
        tipTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check also reports pending work when only the included binding has unbound changes.
        if (tipTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so that tipTitle's observers follow the same lifecycle as
        // this binding.
        tipTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            // Field 1 is the included binding; a change there sets bit 0x2.
            case 1 :
                return onTipTitleChanged((IncludeLearnTipTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: any change of the field
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTipTitleChanged(IncludeLearnTipTitleBinding TipTitle, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: any change of the included binding
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeDataIndicatorSelectedRadiusKstory = 0;
        int themeDataIndicatorUnselectedRadiusKstory = 0;
        ObservableField<ThemeColors> ThemeHolder = null;
        ThemeColors themeDataColors = null;
        java.lang.String tipTitleSecondaryText = null;
        java.lang.Boolean tipTitleVisible = null;
        java.lang.String tipTitlePrimaryText = null;

        // The 0x5 mask fires on a theme change (0x1) or a full invalidation (0x4). With dirty 0x1
        // alone the indicator updates, while the tip-title texts below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                ThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);

                themeDataColors = (ThemeHolder != null) ? ThemeHolder.get() : null;

                if (themeDataColors != null) {
                    themeDataIndicatorSelectedRadiusKstory = themeDataColors.indicatorSelectedRadiusKstory;
                    themeDataIndicatorUnselectedRadiusKstory = themeDataColors.indicatorUnselectedRadiusKstory;
                }
        }
        // The fixed texts and visibility are written only on invalidateAll (bit 0x4), so theme
        // changes never rewrite them.
        if ((dirtyFlags & 0x4L) != 0) {

                tipTitleSecondaryText = "体系视频课";
                tipTitleVisible = false;
                tipTitlePrimaryText = "构建盈利体系，提高投资能力";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Takes the two indicator values from ThemeColors; if the holder or its value is null,
            // both stay 0.
            this.indicator.setCi_drawable(themeDataIndicatorSelectedRadiusKstory);
            this.indicator.setCi_drawable_unselected(themeDataIndicatorUnselectedRadiusKstory);
        }
        // With dirty 0x2 alone, none of these blocks run, and only executeBindingsOn below does
        // work.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tipTitle.setVisible(tipTitleVisible);
            this.tipTitle.setPrimaryText(tipTitlePrimaryText);
            this.tipTitle.setSecondaryText(tipTitleSecondaryText);
        }
        // This runs on every pass, whatever the bits, so pending changes in tipTitle are always
        // flushed here.
        executeBindingsOn(tipTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): tipTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
