package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

import cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel;
import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Binds layout/page_guide_new_user_login from the guide's view model: the list of functions the answers picked;
 * the login button stands below it.
 * Dirty bits: 0x1 viewModel, 0x2 invalidate-all.
 */
public class PageGuideNewUserLoginBindingImpl extends PageGuideNewUserLoginBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public PageGuideNewUserLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the function list and the title, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PageGuideNewUserLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. Only setViewModel() or
        // invalidateAll() trigger a rebind.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.functionList.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is the invalidate-all bit. executeBindings() treats it like a view model
            // change through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setViewModel(@Nullable GuideNewUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideNewUserViewModel viewModel = mViewModel;
        // Either bit rebinds both the adapter and the data. A null view model passes null for
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.functionList, viewModel != null ? viewModel.functionAdapter : null);
            BindingAdapters.bindRecyclerData(this.functionList, viewModel != null ? viewModel.functionItems : null);
        }
    }

    /**
     * The initial value is overwritten by invalidateAll() in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
