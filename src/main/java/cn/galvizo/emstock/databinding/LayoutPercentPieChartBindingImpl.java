/*
 * Binds the text color of two TextViews to the t1Color of the shared theme held in
 * ThemeUtil.themeHolder, and otherwise only wires up views. mapBindings fills four slots: the
 * FrameLayout at 0, textView at 1, an unnamed TextView at 2 and the PieChart at 3. A change to the
 * theme holder or a full invalidation sets a dirty bit, and executeBindings then re-reads the
 * theme and recolors both TextViews.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutPercentPieChartBindingImpl extends LayoutPercentPieChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The PieChart is looked up by id into slot 3, while the other three views occupy slots 0
        // to 2.
        sViewsWithIds.put(R.id.pieChart, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutPercentPieChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPercentPieChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which executeBindings registers to the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.frameLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a theme change; executeBindings treats
                // both alike through mask 0x3.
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, so replacing the theme value sets 0x1,
            // and returning true requests a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int themeDataT1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolderInt0 = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeData = null;

        // Copying and clearing under the lock lets a theme change that arrives during the bind set
        // bits again and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeUtilThemeHolderInt0 = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, ThemeUtilThemeHolderInt0);

                if (ThemeUtilThemeHolderInt0 != null) {
                    themeData = ThemeUtilThemeHolderInt0.get();
                }

                // If the holder or its ThemeColors is null, themeDataT1Color stays 0 and that
                // value is applied to both TextViews.
                if (themeData != null) {
                    // read themeData.t1Color
                    themeDataT1Color = themeData.t1Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setTextColor(themeDataT1Color);
            this.textView.setTextColor(themeDataT1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
