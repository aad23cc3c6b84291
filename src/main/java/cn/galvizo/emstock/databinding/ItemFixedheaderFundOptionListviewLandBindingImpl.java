package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

/**
 * Binds layout/item_fixedheader_fund_option_listview_land: the root and 5 views, found by their binding tags.
 */
public class ItemFixedheaderFundOptionListviewLandBindingImpl extends ItemFixedheaderFundOptionListviewLandBinding {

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

    public ItemFixedheaderFundOptionListviewLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0, then code, name, row layout, fixed header and fund type
        // at indices 1 to 5. This matches the super constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderFundOptionListviewLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is registered, so a change inside mGoods or mFundItem
        // shows only after a setter or invalidateAll.
        super(bindingComponent, root, 0
            , (DigitalTextView) bindings[1]
            , (AutoShrinkTextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (FixedHeaderItemView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeView.setTag(null);
        this.nameView.setTag(null);
        this.rowLayout.setTag(null);
        this.fixedHeaderView.setTag(null);
        this.fundTypeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every setter sets the same 0x1 bit. executeBindings does not check which bit is
                // set and always rebinds every view.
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
        // No variable id is accepted. Callers must use setListItem, setCellIndex, setGoods and
        // setFundItem.
        return false;
    }

    public void setListItem(@Nullable GoodsListItem item) {
        this.mListItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * This value goes to bindFixedCellCount on the fixed header view in executeBindings.
     */
    public void setCellIndex(@Nullable int cellIndex) {
        this.mCellIndex = cellIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setGoods(@Nullable Goods goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setFundItem(@Nullable FundListItem fundItem) {
        this.mFundItem = fundItem;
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
        // as the portrait fund row binds: name and code of goods, the list item's cells and count, the fund type's label
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.theme.get();
        // With no current theme, the text colors are left untouched, so a reused row keeps the
        // colors from its last bind.
        if (theme != null) {
            this.codeView.setTextColor(theme.t3Color);
            this.nameView.setTextColor(theme.t1Color);
            this.fixedHeaderView.setCellDefaultTextColor(theme.t1Color);
        }
        // The goods code and name are read once per pass. A null mGoods clears both texts.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, mGoods != null ? mGoods.goodsCode.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mGoods != null ? mGoods.goodsName.get() : null);
        // Cell content comes from mListItem and the fixed cell count from mCellIndex. Both go to
        // the same FixedHeaderItemView.
        cn.galvizo.acg.share.binding.BindingAdapters.bindCellContent(this.fixedHeaderView, mListItem);
        cn.galvizo.acg.share.binding.BindingAdapters.bindFixedCellCount(this.fixedHeaderView, mCellIndex);
        // fundType is read through FundItemSimple. A null fund item gives type 0, and the type
        // view is still colored and labeled by FundHelper for 0.
        int fundType = mFundItem != null ? ((cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple) mFundItem).fundType : 0;
        // The color and the label come from the same fundType, so they always describe one type.
        this.fundTypeView.setTextColor(app.account.api.FundHelper.getFundTypeColor(fundType));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundTypeView, app.account.api.FundHelper.getFundTypeName(fundType));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
