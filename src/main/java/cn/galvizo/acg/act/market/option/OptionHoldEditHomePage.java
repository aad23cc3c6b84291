/*
 * Page for managing holdings, with two switchable tabs that host OptionHoldEditSubPage for stocks
 * and for funds. The tab indicator is styled from theme colours and dimension resources. While the
 * view is built, an RxJava chain reloads every optional goods item from the local database by id
 * and copies its name, code, exchange and category back onto the Goods objects in the list
 * returned by OptionGoodsManager.
 */
package cn.galvizo.acg.act.market.option;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageHoldManageBinding;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class OptionHoldEditHomePage extends BindingPageImpl {

    private PageHoldManageBinding binding;

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitData() {

    }


    private void initTabIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        // Tab widths and text sizes come from dimension resources; colours come from the current
        // theme, except the divider's.
        binding.tabIndicator.setTabMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME, ResUtil.getRDimensionPixelSize(2131166799));
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().z);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().z);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().t);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().I);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    @Override
    protected void onPageStay(long durationMillis) {
        super.onPageStay(durationMillis);

        AnalysisUtil.addPageRecord(durationMillis, PageId.getInstance().Optional_Edit, null);
    }


    @Override
    public void initView() {
        super.initView();
        binding = (PageHoldManageBinding) inflateBinding(R.layout.page_hold_manage);

        // Index 0 is the stock tab and index 1 the fund tab, matching the titles.
        binding.pageSwitcher.addPage(OptionHoldEditSubPage.newInstance(0), "自选股票");
        binding.pageSwitcher.addPage(OptionHoldEditSubPage.newInstance(1), "自选基金");
        binding.pageSwitcher.setSwitchable(true);
        registerPageSwitcher(binding.pageSwitcher);
        // The indicator is tied to the switcher before it is styled.
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        initTabIndicator();

        // The chain below names no scheduler, so it runs, database query included, on the thread
        // calling initView before that method returns; no error consumer is passed, so a failure
        // goes to RxJava's global error handler.
        List<Goods> allGoods = OptionGoodsManager.getInstance().getAllGoods();

        // 从数据库读取最新的商品信息，刷新自选商品的名称、代码、市场和类别
        Observable.fromIterable(allGoods)
                .map(new Function<Goods, Integer>() {
                    @Override
                    public Integer apply(Goods goods) throws Exception {
                        return goods.getGoodsId();
                    }
                })
                .toList()
                .map(new Function<List<Integer>, List<Goods>>() {
                    // Queries all ids in one call rather than once per goods item.
                    @Override
                    public List<Goods> apply(List<Integer> integers) throws Exception {
                        return DbHelperHolder.getInstance()
                                .getHelper()
                                .queryGoodsByIds(integers);
                    }
                })
                .flatMap(new Function<List<Goods>, SingleSource<Map<Integer, Goods>>>() {
                    @Override
                    public SingleSource<Map<Integer, Goods>> apply(List<Goods> goods) throws Exception {
                        // Indexes the database rows by goods id; if an id appears twice, the later
                        // row wins.
                        return Observable.fromIterable(goods).toMap(new Function<Goods, Integer>() {
                            @Override
                            public Integer apply(Goods goods) throws Exception {
                                return goods.getGoodsId();
                            }
                        });
                    }
                })
                .subscribe(new Consumer<Map<Integer, Goods>>() {
                    @Override
                    public void accept(Map<Integer, Goods> integerGoodsMap) throws Exception {
                        // Goods missing from the database keep their old values: with ids 600 and
                        // 700 and only 600 found, just the first is updated.
                        for (Goods goods : allGoods) {
                            Goods goods1 = integerGoodsMap.get(goods.getGoodsId());
                            if (goods1 != null) {
                                goods.goodsName.set(goods1.goodsName.get());
                                goods.goodsCode.set(goods1.goodsCode.get());
                                goods.setExchange(goods1.getExchange());
                                goods.setCategory(goods1.getCategory());
                            }
                        }
                    }
                });
    }

    @Override
    public void onPageShow() {
        super.onPageShow();

    }

    @Override
    public void onPageHide() {
        super.onPageHide();
    }
}
