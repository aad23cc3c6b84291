/*
 * Colors a latest-video header from the theme: the title gets primaryTextColor and a DashView line
 * gets lineColor. Bit 1 is set when themeHolder reports a change through onFieldChange, and bit 2
 * is set by invalidateAll during construction. executeBindings takes and clears both bits under
 * the lock and reapplies both colors whenever either bit was set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DashView;
import cn.galvizo.emstock.BR;

public class HeaderLatestVideoBindingImpl extends HeaderLatestVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // With no include or id maps, the bindings array holds the three tagged views: slot 0 is
        // the root layout, 1 the title and 2 the dash line.
        sparseIntArray = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DashView lineView;
    // dirty flag
    private long dirtyFlags;

    public HeaderLatestVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts,
                sparseIntArray));
    }

    private HeaderLatestVideoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1,
            (TextView) bindings[1]);
        // The all-ones value is replaced when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineView = (DashView) bindings[2];
        this.lineView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests the mask 3, which includes it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme holder, is ever registered.
        if (localFieldId != 0) {
            return false;
        }
        return markFieldDirty((ObservableField<ThemeColors>) object, fieldId);
    }

    /**
     * Marks the theme as dirty when any of its properties (field id 0) changed.
     */
    private boolean markFieldDirty(ObservableField<ThemeColors> obs, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        int text;
        int defaultLine;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors themeColors = null;
        // Mask 3 combines the theme bit 1 and the construction bit 2. Right after construction
        // flags is 2, and 2 & 3 = 2, so the colors are applied.
        long themeFlags = flags & 3;
        if (themeFlags != 0) {
            ObservableField<ThemeColors> observable = ThemeUtil.themeHolder;
            // Registering on each pass keeps the listener attached to the holder that ThemeUtil
            // currently exposes.
            updateRegistration(0, observable);
            if (observable != null) {
                themeColors = observable.get();
            }
            // When there is no holder or no value, both colors fall back to 0.
            if (themeColors != null) {
                text = themeColors.primaryTextColor;
                defaultLine = themeColors.lineColor;
            } else {
                defaultLine = 0;
                text = 0;
            }
        } else {
            // These zeros are never applied, because the writes below use the same test.
            int defaultLine2 = 0;
            defaultLine = 0;
            text = defaultLine2;
        }
        if (themeFlags != 0) {
            this.lineView.setLineColor(defaultLine);
            this.titleText.setTextColor(text);
        }
    }
}
