package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/include_fund_home_manager_tab: one star manager tab (avatar and name).
 */
public class IncludeFundHomeManagerTabBindingImpl extends IncludeFundHomeManagerTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found only by id, so mapBindings finds views by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public IncludeFundHomeManagerTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the avatar and name views, indexed by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeFundHomeManagerTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The tags were only needed to find the views; clearing them leaves getTag free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, the bit reserved for a full rebind; the item bits 0x1 and 0x2 stay
                // clear.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any of the three dirty bits is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled; values come in through the typed setters only.
        return false;
    }

    public void setStarManager(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.StarManager starManager) {
        this.mStarManager = starManager;
        synchronized(this) {
            // Bit 0x1 marks the star manager.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setLoading(@Nullable boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Bit 0x2 marks loading; executeBindings tests the mask 0x5, so a change of loading
            // alone rewrites neither view.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during the pass triggers a fresh
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.StarManager starManager = mStarManager;
        String starManagerAvatar = null;
        String starManagerName = null;
        // The mask 0x5 is the star manager bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null star manager clears the avatar and the name.
            if (starManager != null) {
                // read starManager.avatar and starManager.name
                starManagerAvatar = starManager.avatar;
                starManagerName = starManager.name;
            }
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView1, starManagerAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, starManagerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
