/*
 * Shows the tip list for one goods inside a page. onPageCreate inflates the binding, picks a theme
 * background from the exchange and category arguments, and builds the model from the same
 * arguments. onInitViews attaches the model and its adapter to the layout, and every onStart asks
 * the model to load tips again. The list refreshes through the model's adapter notification, so
 * the observer passed to loadTips ignores every event. Time spent on the page is recorded together
 * with the model's goods id.
 */
package cn.galvizo.acg.act.quote.handicap.tiptomorrow;

import android.os.Bundle;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageTipTomorrowBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TipTomorrowPage extends BindingPageImpl {
    private PageTipTomorrowBinding binding;
    private TipTomorrowModel model;
    private int exchange;
    private long category;

    /**
     * Must run after the binding is inflated, since it sets the container background. Missing
     * arguments leave exchange and category at 0.
     */
    private void applyThemeBackground() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("exchange")) {
            exchange = args.getInt("exchange");
        }

        if (args != null && args.containsKey("category")) {
            category = args.getLong("category");
        }

        // DataUtils.isZQ decides which of the two theme backgrounds is used.
        if (DataUtils.isZQ(exchange, category)) {
            binding.container.setBackgroundResource(ThemeUtil.getTheme().tipTomorrowBgZq);
        } else {
            binding.container.setBackgroundResource(ThemeUtil.getTheme().tipTomorrowBg);
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Uses model.goodsId, so the model must already exist when the stay is reported.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_TipTomorrow,
                AnalysisUtil.getJsonString("goodsId", model.goodsId));
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setTipTomorrowViewModel(model);
        binding.listView.setAdapter(model.adapter);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(model);
        return list;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        // The binding is inflated before applyThemeBackground, which needs binding.container.
        binding = (PageTipTomorrowBinding) inflateBinding(R.layout.page_tip_tomorrow);

        applyThemeBackground();
        // The model receives the same arguments bundle and reads goodsID from it in initData.
        model = new TipTomorrowModel(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads on every start; success, failure and completion are all ignored here because
        // results reach the list through mergeTips.
        model.loadTips(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
