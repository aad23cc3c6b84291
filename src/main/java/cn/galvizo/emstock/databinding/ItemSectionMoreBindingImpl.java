/*
 * Paints a row's background and text color from the shared theme holder. There are no variables: a
 * change to ThemeUtil.themeHolder sets bit 0x1, invalidateAll sets 0x2, and either one makes
 * executeBindings reapply both values.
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
import cn.galvizo.emstock.BR;

public class ItemSectionMoreBindingImpl extends ItemSectionMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView moreText;

    // local field id of ThemeUtil.themeHolder
    private static final int OLD_ThemeUtil_themeHolder = 0;

    public ItemSectionMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two views; index 0 is the layout given to the base class and index 1 the
        // private text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSectionMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for ThemeUtil.themeHolder.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.moreLayout.setTag(null);
        this.moreText = (TextView) bindings[1];
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; mask 0x3 in executeBindings treats it the same as a
                // theme change.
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
        // Any id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case OLD_ThemeUtil_themeHolder :
                return onChangeThemeUtilThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeUtilThemeHolder(ObservableField<ThemeColors> ThemeUtilThemeHolder1, int fieldId) {
        // ObservableField value changes arrive as BR._all and set 0x1; returning true requests a
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a theme change during the bind triggers
            // another pass.
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        long themeFlag = dirtyFlags & 0x3L;
        int fragmentHomeListItemBg = 0;
        int colorTextPrimary;

        if (themeFlag != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering slot 0 on every bind keeps the listener on whichever holder
            // ThemeUtil.themeHolder currently refers to.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            // A missing holder or theme leaves both values 0, so the background is removed and the
            // text becomes transparent.
            if (themeColors != null) {
                fragmentHomeListItemBg = themeColors.fragmentHomeListItemBg;
                colorTextPrimary = themeColors.colorTextPrimary;
            } else {
                colorTextPrimary = 0;
            }
        } else {
            colorTextPrimary = 0;
        }
        if (themeFlag != 0) {
            this.moreLayout.setBackgroundResource(fragmentHomeListItemBg);
            this.moreText.setTextColor(colorTextPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
