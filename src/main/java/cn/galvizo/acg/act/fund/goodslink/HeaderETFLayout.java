/*
 * Shows the header of the ETF link screen by inflating a data-bound layout and giving it a fresh
 * FundBsViewModel, and forwards the host's resume and pause calls to that view model. The host
 * hands in the goods with setGoods and the page type with setPageType, then calls loadData. Both
 * loadData and the more click read the goods id, so a goods must be set first. Results come back
 * through two requests: one rewrites the change text, the other tells bindings that the goods
 * changed.
 */
package cn.galvizo.acg.act.fund.goodslink;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.fund.bs.FundBsViewModel;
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

import cn.galvizo.acg.helper.rx.RequestObserver;

import cn.galvizo.sky.libs.device.AppContextHolder;

/**
 * ETF 联动页面 header
 */
public class HeaderETFLayout extends FrameLayout {

    /**
     * Created in init by inflating into this layout and attaching to it, so it is non-null once
     * either constructor returns.
     */
    IncludeFundBsEtfLinkHeaderBinding binding;
    // 数据模型
    private FundBsViewModel viewModel;

    public HeaderETFLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HeaderETFLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, AttributeSet attrs) {
        // 绑定布局及数据模型
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_fund_bs_etf_link_header, this, true);
        viewModel = new FundBsViewModel();
        binding.setViewModel(viewModel);
        // 基础事件
        binding.moreLayout.setOnClickListener(this::onMoreClick);
    }

    /**
     * The context is cast to LinkFundHomeAct, so this header must sit directly in that activity.
     * The quote page opens on the current goods within that activity's goods list, and the click
     * is recorded with the goods id under bkid.
     */
    private void onMoreClick(View v) {
        // 打开行情页
        LinkFundHomeAct activity = (LinkFundHomeAct) getContext();
        QuoteHomeAct.launchAtGoods(getContext(), activity.getGoodsList(), viewModel.goods.get());
        // 埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Market_Sector_More_ClickHeader, PageId.getInstance().Market_Sector_More
                , AnalysisUtil.getJsonString("bkid", viewModel.goods.get().getGoodsId()));
    }

    /**
     * notifyChange makes the bindings re-read the goods even when the same object was updated in
     * place.
     */
    public void refreshGoods() {
        // 刷新标的
        viewModel.goods.notifyChange();
    }

    public void onResume() {
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    public void onPause() {
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    // 加载数据
    public void loadData() {
        if (viewModel == null) {
            return;
        }
        // 加载标的行情详情
        viewModel.requestData(new RequestObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult value) {
                // 显示涨跌幅及其颜色
                binding.zdfText.setText(DataUtils.formatZDF(viewModel.goods.get(), 85));
                binding.zdfText.setTextColor(ColorUtils.getColorByZD(ThemeUtil.getTheme(), viewModel.goods.get(), 84));
            }
        });
        // 加载标的数据，有更新时刷新
        String tag = AppContextHolder.newTag();
        // A new tag is made on each call. Only a true result rebinds the goods; false leaves the
        // views as they are.
        LandTrendRefresher.requestTrendLine(viewModel.goods.get().getGoodsId(), tag).subscribe(new RequestObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                if (value) {    // 刷新标的
                    viewModel.goods.notifyChange();
                }
            }
        });
    }

    public void setGoods(Goods goods) {
        viewModel.setGoods(goods);
    }

    // 设置 etf 页面类型
    public void setPageType(int pageType) {
        if (viewModel != null) {
            viewModel.pageType.set(pageType);
        }
    }

    public void release() {

    }
}
