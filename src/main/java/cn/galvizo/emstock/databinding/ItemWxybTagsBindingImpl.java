package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_wxyb_tags: one tag chip of a five-star report row, showing tagName.
 * Dirty bits: 0x1 theme, 0x2 tagName, 0x4 full invalidation.
 */
public class ItemWxybTagsBindingImpl extends ItemWxybTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * All bits are set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemWxybTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWxybTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is ThemeUtil.themeHolder, registered in executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // No variable id is accepted here; tagName reaches this binding only through setTagName.
        variableSet = false;
        return variableSet;
    }

    public void setTagName(@Nullable java.lang.String tagName) {
        this.mTagName = tagName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with BR._all, so listeners see every property as changed, not just tagName.
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        // Only a whole-value notification marks the theme dirty; BR._all is what
        // ObservableField.set sends. Other field ids return false and trigger no rebind.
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
            mDirtyFlags = 0;
        }
        java.lang.String tagName = mTagName;
        ThemeColors themeGet = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener on whichever holder ThemeUtil has now.
            // A null holder drops the registration.
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        int c1_c = 0;
        // Without a theme the colour stays 0, a colour int with alpha 0, so the text is drawn
        // fully transparent.
        if ((dirtyFlags & 0x5L) != 0 && themeGet != null) {
            c1_c = themeGet.c1Color;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tagName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(c1_c);
        }
    }
}
