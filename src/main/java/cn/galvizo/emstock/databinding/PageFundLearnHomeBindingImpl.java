package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.fund.learn.FundLearnHomeViewModel;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.sky.libs.bar.TitleBar;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;

/**
 * Binds layout/page_fund_learn_home: the root and 21 views, found by their binding tags.
 */
public class PageFundLearnHomeBindingImpl extends PageFundLearnHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"item_fund_home_knowledge", "item_fund_home_knowledge", "item_fund_home_knowledge", "item_fund_home_knowledge", "item_fund_home_course", "item_fund_home_course", "item_fund_home_course", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {R.layout.item_fund_home_knowledge, R.layout.item_fund_home_knowledge, R.layout.item_fund_home_knowledge, R.layout.item_fund_home_knowledge, R.layout.item_fund_home_course, R.layout.item_fund_home_course, R.layout.item_fund_home_course, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageFundLearnHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PageFundLearnHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BannerEx) bindings[1]
            , (ItemFundHomeKnowledgeBinding) bindings[2]
            , (ItemFundHomeKnowledgeBinding) bindings[3]
            , (ItemFundHomeKnowledgeBinding) bindings[4]
            , (ItemFundHomeKnowledgeBinding) bindings[5]
            , (ItemFundHomeCourseBinding) bindings[6]
            , (ItemFundHomeCourseBinding) bindings[7]
            , (ItemFundHomeCourseBinding) bindings[8]
            , (ItemFundLearnHomeXzpxBinding) bindings[9]
            , (ItemFundLearnHomeXzpxBinding) bindings[10]
            , (ItemFundLearnHomeXzpxBinding) bindings[11]
            , (ItemFundLearnHomeXzpxBinding) bindings[12]
            , (ItemFundLearnHomeXzpxBinding) bindings[13]
            , (ItemFundLearnHomeXzpxBinding) bindings[14]
            , (ItemFundLearnHomeXzpxBinding) bindings[15]
            , (PullToRefreshLayout) bindings[16]
            , (RecyclerView) bindings[17]
            , (PullableNestedScrollView) bindings[18]
            , (TitleBar) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.banner.setTag(null);
        setContainedBinding(this.knowledgeItem1);
        setContainedBinding(this.knowledgeItem2);
        setContainedBinding(this.knowledgeItem3);
        setContainedBinding(this.knowledgeItem4);
        setContainedBinding(this.courseItem1);
        setContainedBinding(this.courseItem2);
        setContainedBinding(this.courseItem3);
        setContainedBinding(this.xzpxItem1);
        setContainedBinding(this.xzpxItem2);
        setContainedBinding(this.xzpxItem3);
        setContainedBinding(this.xzpxItem4);
        setContainedBinding(this.xzpxItem5);
        setContainedBinding(this.xzpxItem6);
        setContainedBinding(this.xzpxItem7);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.titleBar.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        knowledgeItem1.invalidateAll();
        knowledgeItem2.invalidateAll();
        knowledgeItem3.invalidateAll();
        knowledgeItem4.invalidateAll();
        courseItem1.invalidateAll();
        courseItem2.invalidateAll();
        courseItem3.invalidateAll();
        xzpxItem1.invalidateAll();
        xzpxItem2.invalidateAll();
        xzpxItem3.invalidateAll();
        xzpxItem4.invalidateAll();
        xzpxItem5.invalidateAll();
        xzpxItem6.invalidateAll();
        xzpxItem7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (knowledgeItem1.hasPendingBindings()) {
            return true;
        }
        if (knowledgeItem2.hasPendingBindings()) {
            return true;
        }
        if (knowledgeItem3.hasPendingBindings()) {
            return true;
        }
        if (knowledgeItem4.hasPendingBindings()) {
            return true;
        }
        if (courseItem1.hasPendingBindings()) {
            return true;
        }
        if (courseItem2.hasPendingBindings()) {
            return true;
        }
        if (courseItem3.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem1.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem2.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem3.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem4.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem5.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem6.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.learn.FundLearnHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        knowledgeItem1.setLifecycleOwner(lifecycleOwner);
        knowledgeItem2.setLifecycleOwner(lifecycleOwner);
        knowledgeItem3.setLifecycleOwner(lifecycleOwner);
        knowledgeItem4.setLifecycleOwner(lifecycleOwner);
        courseItem1.setLifecycleOwner(lifecycleOwner);
        courseItem2.setLifecycleOwner(lifecycleOwner);
        courseItem3.setLifecycleOwner(lifecycleOwner);
        xzpxItem1.setLifecycleOwner(lifecycleOwner);
        xzpxItem2.setLifecycleOwner(lifecycleOwner);
        xzpxItem3.setLifecycleOwner(lifecycleOwner);
        xzpxItem4.setLifecycleOwner(lifecycleOwner);
        xzpxItem5.setLifecycleOwner(lifecycleOwner);
        xzpxItem6.setLifecycleOwner(lifecycleOwner);
        xzpxItem7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(knowledgeItem1);
        executeBindingsOn(knowledgeItem2);
        executeBindingsOn(knowledgeItem3);
        executeBindingsOn(knowledgeItem4);
        executeBindingsOn(courseItem1);
        executeBindingsOn(courseItem2);
        executeBindingsOn(courseItem3);
        executeBindingsOn(xzpxItem1);
        executeBindingsOn(xzpxItem2);
        executeBindingsOn(xzpxItem3);
        executeBindingsOn(xzpxItem4);
        executeBindingsOn(xzpxItem5);
        executeBindingsOn(xzpxItem6);
        executeBindingsOn(xzpxItem7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
