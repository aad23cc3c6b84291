/*
 * Binds a layout whose only dynamic value is the root frame's background, taken from the static
 * theme holder in ThemeUtil. The constructor maps two slots, the root and the bar chart, and then
 * invalidates. executeBindings reads the holder, registers for its changes and paints the
 * background. A later holder change sets bit 0x1, which repeats that work.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class PageQuoteKsBkzdBindingImpl extends PageQuoteKsBkzdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one view with an id, the bar chart, goes into slot 1; there are no included layouts.
        sViewsWithIds.put(2131296586, 1);
    }
    // dirty bits: 0x1 theme holder, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public PageQuoteKsBkzdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageQuoteKsBkzdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the theme holder, registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (HorizontalBarChart) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask, so the first pass and any forced pass repaint the
                // background.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(ObservableField<ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only a whole-object change of the holder sets bit 0x1.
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
            // Taking and clearing the mask under the lock keeps a change made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeThemeColor = null;
        ObservableField<ThemeColors> themeThemeHolder = null;
        int themeBackgroundColor = 0;

        // 0x3 combines theme change (0x1) and invalidate all (0x2); e.g. a holder change sets 0x1,
        // 0x1 & 0x3 is 1, and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

                // read theme.themeHolder
                themeThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeThemeHolder);

                if (themeThemeHolder != null) {
                    // read theme.themeHolder.get()
                    themeThemeColor = themeThemeHolder.get();
                }

                // Without a holder or a colour value, the colour stays 0 and the frame gets a
                // transparent drawable.
                if (themeThemeColor != null) {
                    themeBackgroundColor = themeThemeColor.backgroundColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
        }
    }
}
