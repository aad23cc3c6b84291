/*
 * Binds the layout behind ActFundYjyxBinding and colors its title bar from the shared theme in
 * ThemeUtil.themeHolder. The constructor maps three views, clears their tags and requests a full
 * bind. Later theme changes arrive through onFieldChange and set a dirty bit in mDirtyFlags. That
 * bit makes executeBindings reapply the title bar background and title text color. The layout has
 * no variables, so no model is stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActFundYjyxBindingImpl extends ActFundYjyxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the page switcher is found by id; the title bar at index 1 and root at index 0 are
        // typed by the casts below.
        sViewsWithIds.put(R.id.pageSwitcher, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActFundYjyxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActFundYjyxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the theme holder.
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
                // Full-rebind bit 0x2 on its own satisfies the 0x3 mask in executeBindings.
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
            // Returns true for every id, yet nothing is stored and no rebind is requested.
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all marks theme bit 0x1; returning true makes the base class schedule a rebind.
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
            // Taking and zeroing the flags under the lock keeps a theme change that arrives
            // mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int bgLayColor = 0;
        int t5ClrColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeThemeHolderGet = null;



        // 0x3 combines theme bit 0x1 and full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeThemeHolderGet = themeHolder.get();
                }


                // bgLayColor receives titleBarBg and t5ClrColor receives t5Color. Both stay 0 when
                // the holder or its value is null, which gives a transparent background.
                if (ThemeThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().titleBarBg
                    bgLayColor = ThemeThemeHolderGet.titleBarBg;
                    // read ThemeUtil.themeHolder.get().t5Color
                    t5ClrColor = ThemeThemeHolderGet.t5Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(bgLayColor));
            this.titleBar.setTitle_txt_color(t5ClrColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
