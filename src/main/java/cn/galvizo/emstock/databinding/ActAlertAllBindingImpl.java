/*
 * Binds one layout's title bar to the shared theme. It watches ThemeUtil.themeHolder under local
 * id 0, and each pass sets the title bar's background from titleBarBgColor and its title text
 * color from t5Color. A theme change sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings
 * clears both and applies the colors when either is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActAlertAllBindingImpl extends ActAlertAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // page_switcher is looked up by id into slot 2 of the 3-slot array; slots 0 and 1 hold the
        // root and the title bar, found by their tags.
        sViewsWithIds.put(R.id.page_switcher, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActAlertAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActAlertAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched observables: only the theme holder.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the theme mask 0x3 includes it, so the first pass
                // applies the colors even before any theme change.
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

    /**
     * The layout declares no variables, so the object is never stored and the result is true for
     * every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    /**
     * Only a whole-value change (BR._all) of the holder sets 0x1 and triggers a rebind; other
     * field ids return false.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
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

        int titleBarBgColor = 0;
        int t5Color = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;

        // If the holder or its value is null, both colors stay 0, giving a transparent background
        // drawable and a transparent title color.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }

            if (themeHolderGet != null) {
            titleBarBgColor = themeHolderGet.titleBarBgColor;
            t5Color = themeHolderGet.t5Color;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBgColor));
                this.titleBar.setTitle_txt_color(t5Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
