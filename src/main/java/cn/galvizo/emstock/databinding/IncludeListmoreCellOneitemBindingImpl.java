/*
 * Binds a list cell whose title color follows t1Color from the shared ThemeUtil.theme observable.
 * goods and fieldModel are accepted through setVariable and stored, but executeBindings reads
 * neither of them. Only a theme change (bit 0x1) or a full rebind (bit 0x8) updates the view.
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

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeListmoreCellOneitemBindingImpl extends IncludeListmoreCellOneitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: theme, 0x8: full rebind
    private long dirtyFlags = -1L;

    public IncludeListmoreCellOneitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the root LinearLayout at 0 and the title at 1, and both are passed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private IncludeListmoreCellOneitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and the 0x9 mask in executeBindings matches it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 62 and 71 store fieldModel and goods; any other id returns false.
        if (62 == variableId) {
            setFieldModel((FieldModel) variable);
        }
        else if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    public void setFieldModel(@Nullable FieldModel FieldModel) {
        this.fieldModel = FieldModel;
    }
    public void setGoods(@Nullable Goods Goods) {
        this.goods = Goods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the theme dirty; any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so a theme change during this pass is kept for
            // the next one.
            this.dirtyFlags = 0;
        }
        ThemeColors theme = null;
        long themeFlags = dirtyFlags & 0x9L;
        int textColor = 0;

        // If the observable or its value is null, textColor stays 0 and is still written to
        // titleView.
        if (themeFlags != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                textColor = theme.t1Color;
            }
        }
        if (themeFlags != 0) {
            this.titleView.setTextColor(textColor);
        }
    }
}
