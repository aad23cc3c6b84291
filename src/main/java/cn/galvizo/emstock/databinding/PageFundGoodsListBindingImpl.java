package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.goodslink.GoodsListViewModel;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexSummaryResponse;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

/**
 * Binds layout/page_fund_goods_list: the summary (its text and button word, shown once a summary is in) over the
 * table's head and rows.
 */
public class PageFundGoodsListBindingImpl extends PageFundGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // list_ad has no binding tag, so mapBindings finds it by id and puts it in slot 9. That
        // view becomes llHeaderSlidetabContent, and its tag is left as it is.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_ad, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PageFundGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root at 0, the two summary TextViews at 2 and 3, and the public
        // views at 1 and 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageFundGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the summary field registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[6]
            , (cn.galvizo.acg.widget.SideLettersBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.layoutSummary.setTag(null);
        this.tvHeaderName.setTag(null);
        this.headerMark.setTag(null);
        this.listView.setTag(null);
        this.letterBar.setTag(null);
        this.tvNotice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    public void setVm(@Nullable GoodsListViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the summary field. Any change to it marks the whole binding dirty, and
        // returning true reports that it was handled.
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
        synchronized(this) {
            // Flags are cleared first, so a change to vm or the summary made during this bind
            // schedules another one.
            mDirtyFlags = 0;
        }
        // A null vm reads the same as having no summary.
        androidx.databinding.ObservableField<FundBsIndexSummaryResponse.SummaryModel> summaryField = mVm == null ? null : mVm.summary();
        // Registering again on each bind moves the listener from the old vm's field to the new
        // one's, or drops it when vm is null.
        updateRegistration(0, summaryField);
        FundBsIndexSummaryResponse.SummaryModel summary = summaryField == null ? null : summaryField.get();
        // With no summary the whole summary frame is gone and both texts are set to null.
        layoutSummary.setVisibility(summary != null ? View.VISIBLE : View.GONE);
        mboundView2.setText(summary == null ? null : summary.text);
        mboundView3.setText(summary == null ? null : summary.btnText);
        // The button word shows only when a summary exists and Util.isNotEmpty accepts its
        // btnText.
        mboundView3.setVisibility(summary != null && Util.isNotEmpty(summary.btnText) ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
