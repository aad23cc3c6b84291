package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;


/**
 * Binds layout/layout_fund_home_manager_tabs: a tab per star manager of the home data (at most five), the current one marked.
 */
public class LayoutFundHomeManagerTabsBindingImpl extends LayoutFundHomeManagerTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2,
            new String[] {"include_fund_home_manager_tab"},
            new int[] {7},
            new int[] {R.layout.include_fund_home_manager_tab});
        sIncludes.setIncludes(3,
            new String[] {"include_fund_home_manager_tab"},
            new int[] {8},
            new int[] {R.layout.include_fund_home_manager_tab});
        sIncludes.setIncludes(4,
            new String[] {"include_fund_home_manager_tab"},
            new int[] {9},
            new int[] {R.layout.include_fund_home_manager_tab});
        sIncludes.setIncludes(5,
            new String[] {"include_fund_home_manager_tab"},
            new int[] {10},
            new int[] {R.layout.include_fund_home_manager_tab});
        sIncludes.setIncludes(6,
            new String[] {"include_fund_home_manager_tab"},
            new int[] {11},
            new int[] {R.layout.include_fund_home_manager_tab});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final IncludeFundHomeManagerTabBinding mboundView7;
    @NonNull
    private final IncludeFundHomeManagerTabBinding mboundView8;
    @NonNull
    private final IncludeFundHomeManagerTabBinding mboundView9;
    @NonNull
    private final IncludeFundHomeManagerTabBinding mboundView10;
    @NonNull
    private final IncludeFundHomeManagerTabBinding mboundView11;

    public LayoutFundHomeManagerTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutFundHomeManagerTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.myapplication.ZOrderLinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView7 = (IncludeFundHomeManagerTabBinding) bindings[7];
        this.mboundView8 = (IncludeFundHomeManagerTabBinding) bindings[8];
        this.mboundView9 = (IncludeFundHomeManagerTabBinding) bindings[9];
        this.mboundView10 = (IncludeFundHomeManagerTabBinding) bindings[10];
        this.mboundView11 = (IncludeFundHomeManagerTabBinding) bindings[11];
        this.mboundView0.setTag(null);
        this.zOrderContainer.setTag(null);
        this.tabFrameOne.setTag(null);
        this.tabFrameTwo.setTag(null);
        this.tabFrameThree.setTag(null);
        this.tabFrameFour.setTag(null);
        this.tabFrameFive.setTag(null);
        setContainedBinding(this.mboundView7);
        setContainedBinding(this.mboundView8);
        setContainedBinding(this.mboundView9);
        setContainedBinding(this.mboundView10);
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setCurrentTab(@Nullable int currentTab) {
        this.currentTab = currentTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setManagerModel(@Nullable cn.galvizo.acg.act.fund.home.FundHomeViewModel managerModel) {
        this.managerModel = managerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any observable the views read changed: bind again
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        int currentTab = this.currentTab;
        cn.galvizo.acg.act.fund.home.FundHomeViewModel managerModel = this.managerModel;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundHomeV2Detail> managerModelHomeDetail = null;
        java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.StarManager> starManagers = null;
        if ((dirtyFlags & 0xfL) != 0) {
            if (managerModel != null) {
                // read managerModel.homeDetail
                managerModelHomeDetail = managerModel.getHomeDetail();
            }
            updateRegistration(0, managerModelHomeDetail);
            if (managerModelHomeDetail != null && managerModelHomeDetail.get() != null) {
                // read managerModel.homeDetail.get().starManagers
                starManagers = managerModelHomeDetail.get().starManagers;
            }
            android.widget.FrameLayout[] frames = {this.tabFrameOne, this.tabFrameTwo, this.tabFrameThree, this.tabFrameFour, this.tabFrameFive};
            IncludeFundHomeManagerTabBinding[] tabs = {this.mboundView7, this.mboundView8, this.mboundView9, this.mboundView10, this.mboundView11};
            for (int i = 0; i < frames.length; i++) {
                // a tab per manager; the current one on a tinted background
                cn.galvizo.acg.data.protocol.webapi.fund.StarManager starManager = getFromList(starManagers, i);
                tabs[i].setStarManager(starManager);
                frames[i].setVisibility(starManager == null ? android.view.View.GONE : android.view.View.VISIBLE);
                frames[i].setBackgroundColor(currentTab == i ? 0xFFE8F0FE : 0x00000000);
            }
        }
        for (IncludeFundHomeManagerTabBinding tab : new IncludeFundHomeManagerTabBinding[] {this.mboundView7, this.mboundView8, this.mboundView9, this.mboundView10, this.mboundView11}) {
            executeBindingsOn(tab);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
