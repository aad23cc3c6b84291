package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.kankan.KankanStatusViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/page_kankan_home: the 热门/关注 tabs marked by the status view model's unreadCount (the page index the
 * page switches on), the publish button shown while its isVisible is set. Dirty bits: 0x1 theme, 0x2 viewModel,
 * 0x4 full invalidation, 0x8 unreadCount changed, 0x10 isVisible changed.
 */
public class PageKankanHomeBindingImpl extends PageKankanHomeBinding {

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
    private long mDirtyFlags = -1L;

    public PageKankanHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageKankanHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (android.view.View) bindings[1], (android.widget.Button) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.view.View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeStatus(0x8L, fieldId);
            case 2:
                return onChangeStatus(0x10L, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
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
        java.lang.Object viewModel = mViewModel;
        ThemeColors themeGet = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        KankanStatusViewModel statusViewModel = (KankanStatusViewModel) viewModel;
        int page = 0;
        boolean publishVisible = false;
        if ((dirtyFlags & 0x1eL) != 0) {
            // read viewModel.unreadCount and viewModel.isVisible
            ObservableInt unreadCount = statusViewModel != null ? statusViewModel.unreadCount : null;
            updateRegistration(1, unreadCount);
            ObservableBoolean isVisible = statusViewModel != null ? statusViewModel.isVisible : null;
            updateRegistration(2, isVisible);
            page = unreadCount != null ? unreadCount.get() : 0;
            publishVisible = isVisible != null && isVisible.get();
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {
            BindingAdapters.setSelected(this.tabHot, page == 0);
            BindingAdapters.setSelected(this.tabAttention, page == 1);
            BindingAdapters.bindGoneUnless(this.btnPublish, publishVisible);
        }
    }
}
