package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.FundMainViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * Binds layout/act_fund_main: the tab at the view model's currentIndex takes the highlight colour,
 * the others the text colour; the bar takes the theme's background.
 */
public class ActFundMainBindingImpl extends ActFundMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_content is found by its id rather than a tag and placed in slot 5, after the tagged
        // slots 0 to 4.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.fl_content, 5);
    }

    @NonNull
    private final View bottomBar;

    public ActFundMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActFundMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.bottomBar = (View) bindings[1];
        // Only slots 0 to 4 carry binding tags; slot 5 was found by id, so it is left out.
        for (int i = 0; i <= 4; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the only one that repaints the bar's background.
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
        if (cn.galvizo.emstock.BR.viewModel == variableId) {
            setViewModel((FundMainViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FundMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the view model's currentIndex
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundMainViewModel viewModel = mViewModel;
        ObservableInt current = viewModel == null ? null : viewModel.currentIndex;
        // Registered before the theme check, so currentIndex changes still trigger a rebind when
        // there is no theme.
        updateRegistration(0, current);
        // No model means index 0, so the home tab is the one highlighted.
        int index = current == null ? 0 : current.get();
        ThemeColors theme = ThemeUtil.getTheme();
        // Without a theme nothing is coloured, and since the flags are already cleared, a pending
        // background repaint waits for the next invalidateAll.
        if (theme == null) {
            return;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            bottomBar.setBackgroundColor(theme.backgroundColor);
        }
        TextView[] tabs = {tabHome, tabRank, tabMy};
        // An index outside 0 to 2 highlights no tab; all three take the text colour.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? theme.highlightColor : theme.textColor);
        }
    }
    // dirty flag: 0x1 currentIndex, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
