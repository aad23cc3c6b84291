/*
 * Colors a search input row from the current theme. The field's text and hint, and the separate
 * hint label, all receive the theme's t5Color. No data variables exist, so the only dirty state is
 * the theme bit and the initial bit. executeBindings reads the static ThemeUtil.theme field and
 * registers it as local field 0, so a later theme change comes back through onFieldChange and
 * triggers another color pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFinancialSearchInputBindingImpl extends ItemFinancialSearchInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    static {
        sparseIntArray.put(R.id.clear_icon, 3);
    }

    public ItemFinancialSearchInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    private ItemFinancialSearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as clearIcon and slot 2 as hintText, matching the order of the
        // superclass parameters.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // The clear icon is not touched here and is never updated later.
        this.container.setTag(null);
        this.searchInput.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial bit, and mask 0x3 in executeBindings contains it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true, and nothing is stored, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change of the theme field sets bit 0x1 and asks for a rebind.
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together under the lock, so bits set during the pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        int themeT5Color = 0;
        ThemeColors themeThemeColors = null;

        // 0x3 means theme or initial. Those are the only two bits, so any pending bit runs this
        // block.
        if ((dirtyFlags & 0x3L) != 0) {

                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    themeThemeColors = themeField.get();
                }
            // With no theme colors the value stays 0, an Android color int that is fully
            // transparent, and it is applied as it is.
            if(themeThemeColors != null) {
                themeT5Color = themeThemeColors.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchInput.setTextColor(themeT5Color);
            this.searchInput.setHintTextColor(themeT5Color);
            this.hintText.setTextColor(themeT5Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
