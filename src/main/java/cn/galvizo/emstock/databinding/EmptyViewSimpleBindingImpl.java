package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/empty_view_simple: "加载中…" while loading, otherwise the empty text it is given or "暂无数据，点击刷新".
 * Dirty bits: 0x1 loading, then one bit per variable, 0x200 invalidate-all.
 */
public class EmptyViewSimpleBindingImpl extends EmptyViewSimpleBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView messageText;

    public EmptyViewSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private EmptyViewSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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

    public void setEmptyInfo(@Nullable Object emptyInfo) {
        this.mEmptyInfo = emptyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setEmptyModel(@Nullable Object emptyModel) {
        this.mEmptyModel = emptyModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public void setEmptyText(@Nullable Object emptyText) {
        this.mEmptyText = emptyText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public void setLoading(@Nullable ObservableBoolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    public void setTip(@Nullable Object tip) {
        this.mTip = tip;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    public void setEmptyViewModel(@Nullable Object emptyViewModel) {
        this.mEmptyViewModel = emptyViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    public void setEmptyState(@Nullable Object emptyState) {
        this.mEmptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = mLoading;
        updateRegistration(0, loading);
        boolean isLoading = loading != null && loading.get();
        TextViewBindingAdapter.setText(this.messageText, isLoading ? "加载中…" : mEmptyText instanceof CharSequence ? (CharSequence) mEmptyText : "暂无数据，点击刷新");
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
