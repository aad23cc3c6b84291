package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/include_listmore_heaer_oneitem: the root and 72 views, found by their binding tags.
 */
public class IncludeListmoreHeaerOneitemBindingImpl extends IncludeListmoreHeaerOneitemBinding {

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

    public IncludeListmoreHeaerOneitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private IncludeListmoreHeaerOneitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ListView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.view.View) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addHotView.setTag(null);
        this.analysisView.setTag(null);
        this.autoShrinkTextView.setTag(null);
        this.backgroundView.setTag(null);
        this.btnAddHold.setTag(null);
        this.btnFundSearch.setTag(null);
        this.btnSearch.setTag(null);
        this.contentLayout.setTag(null);
        this.dateRangeLayout.setTag(null);
        this.editListView.setTag(null);
        this.emptyContainer.setTag(null);
        this.emptyText.setTag(null);
        this.filterLayout.setTag(null);
        this.firstHeader.setTag(null);
        this.firstHeaderView.setTag(null);
        this.fundSearchView.setTag(null);
        this.fundTabView.setTag(null);
        this.groupSwitchView.setTag(null);
        this.headerContainer.setTag(null);
        this.headerLayout.setTag(null);
        this.headerText.setTag(null);
        this.historyList.setTag(null);
        this.holdBottomBoard.setTag(null);
        this.holdFadeView.setTag(null);
        this.holdTabView.setTag(null);
        this.importIconView.setTag(null);
        this.importLoginView.setTag(null);
        this.importView.setTag(null);
        this.indexTabView.setTag(null);
        this.landRankView.setTag(null);
        this.layoutDate.setTag(null);
        this.layoutEmptyState.setTag(null);
        this.layoutFooter.setTag(null);
        this.linearLayout.setTag(null);
        this.listHeaderFixed.setTag(null);
        this.listView.setTag(null);
        this.listview.setTag(null);
        this.llHeaderSlidetabContent.setTag(null);
        this.loadingIcon.setTag(null);
        this.loadingLayout.setTag(null);
        this.loginTipView.setTag(null);
        this.multiStockView.setTag(null);
        this.onlineServiceView.setTag(null);
        this.optionNewsView.setTag(null);
        this.pullRefreshLayout.setTag(null);
        this.recommendItem1.setTag(null);
        this.recommendItem2.setTag(null);
        this.recommendItem3.setTag(null);
        this.recommendItem4.setTag(null);
        this.recyclerList.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.searchAddView.setTag(null);
        this.searchIconView.setTag(null);
        this.searchView.setTag(null);
        this.secondHeader.setTag(null);
        this.selectGoodsView.setTag(null);
        this.setSelectedIndex.setTag(null);
        this.statusText.setTag(null);
        this.stockListView.setTag(null);
        this.subtitleText.setTag(null);
        this.summaryLayout.setTag(null);
        this.textHeader.setTag(null);
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.topAdView.setTag(null);
        this.tvHeader.setTag(null);
        this.tvHeaderSlidetab.setTag(null);
        this.tvItem.setTag(null);
        this.tvLockedHeader.setTag(null);
        this.tvStatus.setTag(null);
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

    public void setGroupId(@Nullable Object groupId) {
        this.mGroupId = groupId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setItemList(@Nullable Object itemList) {
        this.mItemList = itemList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setListItem(@Nullable Object listItem) {
        this.mListItem = listItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setMyModel(@Nullable Object myModel) {
        this.mMyModel = myModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setText(@Nullable Object text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
