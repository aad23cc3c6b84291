package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/include_fund_home_video: one video of the fund home schedule (cover, title, teacher and series).
 */
public class IncludeFundHomeVideoBindingImpl extends IncludeFundHomeVideoBinding {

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
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludeFundHomeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the cover, title and teacher views, indexed by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeFundHomeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // The tags were only needed by mapBindings; clearing them leaves getTag free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit; it covers the item, and setting it here makes the
                // first pass fill every view.
                mDirtyFlags = 0x1L;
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
        // No variable ids are handled; the item can only be set through setItem.
        return false;
    }

    public void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundVideo item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshot and clear under the lock so a setItem during the pass gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.FundVideo item = mItem;
        String itemCoverImg = null;
        String itemTitle = null;
        String itemTeacherDept = null;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item clears the cover, the title and the teacher line.
            if (item != null) {
                // read item.coverImg, item.title, item.teacher and item.dept
                itemCoverImg = item.coverImg;
                itemTitle = item.title;
                // An empty or null dept shows the teacher alone; otherwise they are joined by two
                // spaces, so teacher "A" with dept "B" gives "A  B".
                itemTeacherDept = android.text.TextUtils.isEmpty(item.dept) ? item.teacher : item.teacher + "  " + item.dept;
            }
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView1, itemCoverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTeacherDept);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
