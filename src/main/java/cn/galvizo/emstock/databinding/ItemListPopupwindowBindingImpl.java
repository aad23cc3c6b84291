/*
 * Colors one popup TextView with the theme's T5 color and keeps it in step with the shared
 * ThemeUtil.themeHolder field. The constructor's invalidateAll sets the full-refresh bit 0x2. The
 * first pass then reads the holder, registers it under local id 0 and writes the color. A later
 * theme change reaches onThemeChanged, which sets bit 0x1 so that the next pass repeats the read
 * and the write.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemListPopupwindowBindingImpl extends ItemListPopupwindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ItemListPopupwindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemListPopupwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme holder. Slot 0 is both the root and the popup text view.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[0]
        );
        this.popupText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only whole-object notifications, the kind ObservableField.set sends, count as a theme
        // change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHolderT5 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        ObservableField<ThemeColors> themeHolder = null;

        // 0x3 covers the theme bit and full refresh. A null holder or a null theme value leaves
        // the color at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeUtil.themeHolder
            themeHolder = ThemeUtil.themeHolder;
            // Registering on each pass keeps the listener on the current holder instance.
            updateRegistration(0, themeHolder);
            // read ThemeUtil.themeHolder.get()
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }


            if (themeHolderGet != null) {
                // read ThemeUtil.themeHolder.get().T5
                themeHolderT5 = themeHolderGet.T5;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.popupText.setTextColor(themeHolderT5);
        }
    }
}
