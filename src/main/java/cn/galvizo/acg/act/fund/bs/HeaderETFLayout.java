/*
 * Shows a header for one goods item that the host screen picks. The header inflates a data-bound
 * layout into itself and keeps its own FundBsViewModel. The caller sets the goods with setGoods
 * before calling loadData, because loadData reads the goods id with no null check. onPause and
 * onResume pass straight through to the view model. A tap on the header opens the quote screen for
 * the host activity's list of goods.
 */
package cn.galvizo.acg.act.fund.bs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.land.LandTrendRefresher;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeFundBsEtfLinkHeaderBinding;

import cn.galvizo.sky.libs.http.ApiResult;

import cn.galvizo.sky.libs.device.AppContextHolder;

import cn.galvizo.acg.helper.rx.RequestObserver;

public class HeaderETFLayout extends FrameLayout {
    IncludeFundBsEtfLinkHeaderBinding binding;
    private FundBsViewModel viewModel;
    public HeaderETFLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeaderETFLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflating with attachToRoot true makes the bound layout a child of this frame. The view
     * model is created here, so after either constructor it is non-null.
     */
    private void initView(@NonNull Context context, AttributeSet attrs){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_fund_bs_etf_link_header, this, true);
        viewModel = new FundBsViewModel();
        binding.setViewModel(viewModel);
        binding.headerLayout.setOnClickListener(this::onHeaderClick);
    }
    private void onHeaderClick(View view){
        // The cast requires the host context to be a BsIndexLinkHomeAct; any other context throws
        // ClassCastException on tap.
        BsIndexLinkHomeAct act = (BsIndexLinkHomeAct) getContext();
            // Opens the quote screen over the whole goods list, positioned at this header's goods,
            // then records the click with that goods id under the key "bkid".
            QuoteHomeAct.launchAtGoods(getContext(), act.getGoodsList(), viewModel.goods.get());
            AnalysisUtil.addEventRecord(
                    EventId.getInstance().Market_Sector_More_ClickHeader,
                    PageId.getInstance().Market_Sector_More,
                    AnalysisUtil.getJsonString(
                            "bkid", viewModel.goods.get().getGoodsId()));
    }


    public void refresh() {
        // notifyChange makes the bound views read the goods again even when the same object is
        // still held.
        viewModel.goods.notifyChange();
    }

    public void onPause() {
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    public void onResume() {
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    public void release() {
    }

    public void loadData(){
        if(viewModel==null){
            return;
        }
        // Two requests run independently. This one sets the change text and its colour directly on
        // the view once a result arrives.
        viewModel.requestData(new RequestObserver<ApiResult>(){
            @Override
            public void onNext(ApiResult apiResult) {
                binding.zdfText.setText(DataUtils.formatZDF(viewModel.goods.get(), 85));
                binding.zdfText.setTextColor(ColorUtils.getColorByZD(ThemeUtil.getTheme(),viewModel.goods.get(), 84));
            }
        });
        String token = AppContextHolder.getToken();
        // The trend request re-notifies the goods only when it reports that data came back, so an
        // empty result leaves the view as it is.
        LandTrendRefresher.requestTrendLine(viewModel.goods.get().getGoodsId(), token).subscribe(new RequestObserver<Boolean>() {
            @Override
            public void onNext(Boolean hasData) {
                if(hasData){
                    viewModel.goods.notifyChange();
                }
            }
        });


    }
    public void setGoods(Goods goods){
        viewModel.setGoods(goods);
    }
}
