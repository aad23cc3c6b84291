package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/empty_loading_txt_view: the root and 2 views, found by their binding tags.
 */
public class EmptyLoadingTxtViewBindingImpl extends EmptyLoadingTxtViewBinding {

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

    public EmptyLoadingTxtViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 binding slots: the root LinearLayout at index 0, textView at 1, tvEmpty at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyLoadingTxtViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which both setters use to register an Observable state.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once mapping is done, so callers can set their own view tags.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass so visibility and colours get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; one flag stands for every variable.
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
        // No variable id is accepted; callers must use the typed setters.
        return false;
    }

    public void setLoadState(@Nullable Object loadState) {
        // Only an Observable can be watched. A plain Integer is stored and read only on the next
        // bind.
        if (loadState instanceof androidx.databinding.Observable) {
            updateRegistration(0, (androidx.databinding.Observable) loadState);
        }
        this.mLoadState = loadState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setLoadingState(@Nullable Object loadingState) {
        if (loadingState instanceof androidx.databinding.Observable) {
            updateRegistration(0, (androidx.databinding.Observable) loadingState);
        }
        this.mLoadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the state is read, so a change made during this pass sets
            // them again and gets another pass.
            mDirtyFlags = 0;
        }
        // While the list loads the loading line shows; otherwise the empty text the caller set: in tvEmpty
        // where it binds loadState, else in textView (the layout's 暂无数据); the other view carries the loading line.
        Object state = mLoadingState != null ? mLoadingState : mLoadState;
        // Only ObservableInt or Integer is read; null or any other type counts as 0. For example,
        // with mLoadingState null and mLoadState an Integer equal to LOADING, the loading line
        // shows.
        int value = state instanceof androidx.databinding.ObservableInt ? ((androidx.databinding.ObservableInt) state).get()
                : state instanceof Integer ? (Integer) state : 0;
        boolean loading = value == cn.galvizo.acg.share.LoadState.LOADING;
        // With mLoadState set, tvEmpty holds the empty text and textView the loading line. With it
        // null the roles swap, so both views always get a visibility.
        android.widget.TextView empty = mLoadState != null ? tvEmpty : textView, note = empty == tvEmpty ? textView : tvEmpty;
        // Written on every pass because the view holding the loading line can change between
        // binds.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(note, "加载中…");
        note.setVisibility(loading ? View.VISIBLE : View.GONE);
        empty.setVisibility(loading ? View.GONE : View.VISIBLE);
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.themeHolder.get();
        // With no theme held, both views keep their colours from the layout.
        if (theme != null) {
            textView.setTextColor(theme.t3Color);
            tvEmpty.setTextColor(theme.t3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
