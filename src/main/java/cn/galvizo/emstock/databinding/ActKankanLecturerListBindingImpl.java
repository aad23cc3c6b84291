package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerListViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

/**
 * Binds layout/act_kankan_lecturer_list: the root and 6 views, found by their binding tags.
 */
public class ActKankanLecturerListBindingImpl extends ActKankanLecturerListBinding {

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
    private final android.widget.EditText mboundView7;
    // InverseBindingListener: the typed keyword goes back into viewModel.keyword
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits mboundView7 and copies the text back into the view model.
        @Override
        public void onChange() {
            String keywordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            KankanLecturerListViewModel viewModel = mViewModel;
            // With no view model or a null keyword field, the typed text is dropped rather than
            // stored.
            if (viewModel != null && viewModel.keyword != null) {
                viewModel.keyword.set(keywordGet);
            }
        }
    };

    public ActKankanLecturerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root at 0, the six superclass views at 1 to 6, the keyword EditText at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActKankanLecturerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches viewModel.keyword.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (PullToRefreshLayout) bindings[4]
            , (PullableRecyclerView) bindings[5]
            , (TitleBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.shareImage.setTag(null);
        this.backImage.setTag(null);
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; besides rebinding the keyword, it is the only bit
                // that installs the text watcher.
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
        // Only id 284 is accepted, routed to setViewModel; any other id returns false.
        if (284 == variableId) {
            setViewModel((KankanLecturerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable KankanLecturerListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks a new or cleared view model.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the keyword field; its change sets bit 0x1, and true asks for a rebind.
            case 0 :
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
            // Read and clear under the lock so a flag raised during this pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KankanLecturerListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelKeyword = null;
        String viewModelKeywordGet = null;
        // Defaults for a missing view model or keyword: no text and a hidden shareImage.
        int clearVisibility = View.GONE;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelKeyword = viewModel.keyword;
            }
            // Registering the current keyword drops any listener on a previous one, so a replaced
            // view model stops triggering rebinds; null just unregisters.
            updateRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                viewModelKeywordGet = viewModelKeyword.get();
            }
            // the clear mark shows while there is a keyword
            clearVisibility = android.text.TextUtils.isEmpty(viewModelKeywordGet) ? View.GONE : View.VISIBLE;
        }
        // 0x7 covers all three bits, so any change rewrites both the text and the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            // This adapter skips unchanged text, which keeps the cursor in place and stops the
            // inverse listener echoing back in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelKeywordGet);
            this.shareImage.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full refresh; the adapter swaps out the previous watcher instead
            // of stacking another.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
