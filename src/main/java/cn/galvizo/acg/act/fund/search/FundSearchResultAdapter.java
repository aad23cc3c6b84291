/*
 * Binds the result list's four row types, each with its own layout: section header (1), fund (2),
 * fund company (3) and manager (4). Each row gets its item and the current keyword through data
 * binding. Fund rows also show a favourite icon whose state is read from FundListStore and toggled
 * on tap. Section headers expose divide_line as a child click target, which FundSearchResultPage
 * handles.
 */
package cn.galvizo.acg.act.fund.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.api.FundHelper;
import app.account.api.FundListStore;

import cn.galvizo.acg.helper.callback.FundSearchHistory;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundSearchResultFunditemBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FundSearchResultAdapter extends BaseDatabindingMultiItemQuickAdapter<FundSearchItem, BaseViewHolder> {

    /**
     * setKeyword does not refresh rows, so a new value reaches only rows bound afterwards.
     */
    private String keyword = "";
    private boolean hideOptionBtn = false;

    public FundSearchResultAdapter(List<FundSearchItem> data) {
        super(data);
        addItemType(1, R.layout.item_fund_search_result_section);
        addItemType(2, R.layout.item_fund_search_result_funditem);
        addItemType(3, R.layout.item_fund_search_result_fundconpany);
        addItemType(4, R.layout.item_fund_search_result_fundmanager);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, FundSearchItem item) {
        // Only the row at adapter position 0 is marked selected, and every other bound item is
        // reset, so the flag follows the position, not the item.
        if(helper.getAdapterPosition() == 0) {
            item.isSelected = true;
        } else {
            item.isSelected = false;
        }

        // The flag passed is false only for the last row, at index getItemCount() - 1.
        helper.setGone(R.id.divider_line, helper.getAdapterPosition() != getItemCount() - 1);

        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // Set by numeric variable id through the generic ViewDataBinding, so one call serves all
        // four layouts.
        binding.setVariable(185, item);
        binding.setVariable(217, keyword);
        if(item.getItemType() == 1) {
            helper.addOnClickListener(R.id.divide_line);
        } else if(item.getItemType() == 2) {
            ItemFundSearchResultFunditemBinding funditemBinding = (ItemFundSearchResultFunditemBinding) binding;
            funditemBinding.iconView.setVisibility(hideOptionBtn ? View.INVISIBLE : View.VISIBLE);
            funditemBinding.setSelected(FundListStore.getInstance().containsFund(item.fund.fundId));
            // throttleFirst drops taps within 300 ms of the last accepted one, so a quick double
            // tap toggles the favourite once.
            RxView.clicks(funditemBinding.iconView).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    FundSearchHistory.addHistory(item.fund);
                    FundHelper.toggleFavoriteTracked(item.fund.fundId, true, new SimpleObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // After the toggle completes, the icon state is read again from
                            // FundListStore rather than flipped locally.
                            funditemBinding.setSelected(FundListStore.getInstance().containsFund(item.fund.fundId));
                        }
                    });
                }
            });
        }

        // Applies the bindings immediately so a recycled row does not show its previous item's
        // data for a frame.
        binding.executePendingBindings();
    }

    public void setHideOptionBtn(boolean hideOptionBtn) {
        this.hideOptionBtn = hideOptionBtn;
        // Rebinds all rows so rows already on screen pick up the new icon visibility.
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
