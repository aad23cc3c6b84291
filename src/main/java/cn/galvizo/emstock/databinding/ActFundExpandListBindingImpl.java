package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.list.expand.FundListViewModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.SideLettersBar;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Binds layout/act_fund_expand_list: the course entry shows the selected course's title and is
 * gone without one; the sort row and list take the theme's colours.
 */
public class ActFundExpandListBindingImpl extends ActFundExpandListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View sortBar;

    public ActFundExpandListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 the sort bar, 2 to 8 the views passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActFundExpandListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FastScrollRecyclerView) bindings[6]
            , (SideLettersBar) bindings[7]
            , (TextView) bindings[8]
            );
        this.sortBar = (View) bindings[1];
        // Clears the binding tags on all nine slots, root and sort bar included, so they no longer
        // read as unbound.
        for (int i = 0; i <= 8; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 means a full rebind, the only case in which the theme colours are
                // applied.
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
        // Any value under BR.viewModel is cast to FundListViewModel, so another type throws
        // ClassCastException here.
        if (cn.galvizo.emstock.BR.viewModel == variableId) {
            setViewModel((FundListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FundListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the view model's selectedCourse
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundListViewModel viewModel = mViewModel;
        ObservableField<FundCourse> selected = viewModel == null ? null : viewModel.selectedCourse;
        // Null unregisters slot 0, so replacing or clearing the model stops changes from the old
        // course field.
        updateRegistration(0, selected);
        FundCourse course = selected == null ? null : selected.get();
        courseEntry.setText(course == null ? null : course.title);
        // The entry is hidden both when there is no model and when the model has no course.
        courseEntry.setVisibility(course == null ? View.GONE : View.VISIBLE);
        ThemeColors theme = ThemeUtil.getTheme();
        // Colours are set only on a full rebind: a theme change needs invalidateAll, because a
        // course or model change alone leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0 && theme != null) {
            getRoot().setBackgroundColor(theme.backgroundColor);
            sortBar.setBackgroundColor(theme.backgroundColor);
            courseEntry.setTextColor(theme.colorHighlight);
            tvLetterTip.setTextColor(theme.colorMainText);
        }
    }
    // dirty flag: 0x1 selectedCourse, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
