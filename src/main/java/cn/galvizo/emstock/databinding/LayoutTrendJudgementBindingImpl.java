/*
 * Binds the trend layout and keeps its trendText coloured with the theme's t3Color. Two views, the
 * content layout and the chart, are found through an id map instead of binding tags.
 * executeBindings reads ThemeUtil.themeHolder whenever the theme bit or the full-invalidate bit is
 * set, registers on it in slot 0 and applies t3Color. onThemeChanged sets the theme bit when the
 * holder reports a whole-object change.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class LayoutTrendJudgementBindingImpl extends LayoutTrendJudgementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to array slots 2 and 3, so mapBindings stores those views by id; below
        // they get no tag reset and no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298270, 2);
        sViewsWithIds.put(2131296601, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTrendJudgementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4: slot 0 is the root LinearLayout, 1 trendText, 2 the content layout and 3
        // the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTrendJudgementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the theme holder.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.chart.ChartView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The id-mapped content layout and chart keep their tags.
        this.mboundView0.setTag(null);
        this.trendText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass colours the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist for this layout; any id is answered with true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Changes to individual fields of the holder are ignored; only BR._all sets bit 0x1 and
        // returns true.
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
        // Flags are taken and zeroed in one locked step, so later marks land on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        ThemeColors themeHolderGet = null;
        int themeHolderGetT3Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilthemeHolder = ThemeUtil.themeHolder;

                    updateRegistration(0, ThemeUtilthemeHolder);


                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeHolderGet = ThemeUtilthemeHolder.get();
                    }


                    // If ThemeUtil.themeHolder is null or holds null, t3Color stays 0 and that
                    // value is still applied below.
                    if (themeHolderGet != null) {
                        // read themeHolder.get().t3Color
                        themeHolderGetT3Color = themeHolderGet.t3Color;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.trendText.setTextColor(themeHolderGetT3Color);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
