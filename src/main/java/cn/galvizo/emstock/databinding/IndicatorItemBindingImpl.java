/*
 * Binds a NavItem's icon to a single ImageView that is also the layout root. setNavItem sets bit
 * 0x1 and invalidateAll sets bit 0x8. executeBindings acts only when one of these is set and
 * writes the icon to the view, while position and adsData are accepted but have no effect.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.home.NavItem;

import bindmodel.AdClickListener;

import cn.galvizo.acg.share.binding.BindingAdapters;

public class IndicatorItemBindingImpl extends IndicatorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView iconView;

    public IndicatorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped: the root ImageView, found by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IndicatorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.iconView = (android.widget.ImageView) bindings[0];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Three ids are accepted, though only the nav item changes the view; any other id returns
        // false.
        if (176 == variableId) {
            setNavItem((NavItem) variable);
        }
        else if (225 == variableId) {
            // The Integer is unboxed into setPosition(int), so passing null for this id throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (229 == variableId) {
            setAdsData((AdClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavItem(@Nullable NavItem NavItem) {
        this.mNavItem = NavItem;
        synchronized(this) {
            // 0x1 lies inside the 0x9 mask tested by executeBindings, so this alone refreshes the
            // icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    // Declared by the layout but not bound to any view.
    public void setPosition(int position) {
    }

    // Declared by the layout but not bound to any view.
    public void setAdsData(@Nullable AdClickListener adsData) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidValueIconId = 0;
        NavItem navItem = mNavItem;
        // 0x9 joins the nav item bit 0x1 with the invalidation bit 0x8. Example: navItem is null
        // on the first pass and dirty = 0x8, so the icon id stays 0 and setImageResource still
        // runs with 0.
        long navItemDirty = dirtyFlags & 0x9L;
        if (navItemDirty != 0 && navItem != null) {
            androidValueIconId = navItem.getIcon();
        }
        if (navItemDirty != 0) {
            BindingAdapters.setImageResource(this.iconView, androidValueIconId);
        }
    }
    /**
     * The constructor's invalidateAll replaces this -1 with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
