/*
 * Holds the observable state for a landscape goods screen and adds or removes the bound goods from
 * watchlist group 0. initData must run first, because it creates every field used elsewhere, fills
 * indicators with three groups and computes their validity. bindGoods copies a goods into the
 * fields, reads its watchlist membership and recomputes indicator validity. toggleOptional flips
 * membership, and isOptional changes only when the watchlist callback reports success.
 */
package cn.galvizo.acg.act.quote.landscape;

import cn.galvizo.emstock.R;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.quote.ind.IndGroup;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;

public class LandscapeGoodsViewModel extends BaseViewModel {
    public ObservableBoolean isLoading;
    public ObservableBoolean isRefreshing;
    public ObservableField<String> goodsName;
    public ObservableField<String> goodsCode;
    public ObservableField<Goods> goods;
    public ObservableBoolean isVisible;
    public ObservableBoolean isSupported;
    public ObservableBoolean isShowIndicator;
    public ObservableBoolean isShowPeriod;
    public ObservableBoolean isShowChart;
    public ObservableBoolean isOptional;
    public ObservableArrayList<IndGroup> indicators;
    public ObservableArrayList<Boolean> indicatorValid;
    public ObservableInt selectedIndex;
    public ObservableBoolean hasValidIndicator;
    /** The indicator popup is capped lower in form mode; nothing in the tree turns it on. */
    public ObservableBoolean isFormMode;


    /**
     * Without a login type this only shows a toast and makes no watchlist call. Otherwise the
     * goods goes into group 0L, and isOptional turns true only in onSuccess, so a failed add
     * leaves it unchanged.
     */
    private void addOptional(Goods goods) {
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.login_invalide_no_operate));
            return;
        }

        OptionWatchlistManager.addGoods(AppContextHolder.get(), 0L, goods, new OptionWatchlistManager.WatchlistCallback() {
            @Override
            public void onSuccess() {
                isOptional.set(true);
            }

            @Override
            public void onFail() {

            }
        }, "添加自选成功");
    }

    /**
     * A group is valid only when a goods is bound and passes DataUtils.isA on its exchange and
     * category, the group lists at least one indicator, and IndicatorConfig accepts every name in
     * it. One unavailable name rejects the whole group.
     */
    private boolean isIndicatorValid(IndGroup indGroup) {
        if (goods == null || goods.get() == null) return false;
        // The local variable shadows the field, so the lines below read the goods itself rather
        // than its observable holder.
        Goods goods = this.goods.get();

        if (!DataUtils.isA(goods.exchange, goods.category)) {
            return false;
        }
        if (Util.isEmpty(indGroup.inds)) return false;

        for (String name : indGroup.inds) {
            if (!IndicatorConfig.checkIndAvailable(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors addOptional, with the same login gate and group 0L; isOptional becomes false only
     * after a successful removal.
     */
    private void removeOptional(Goods goods) {
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.login_invalide_no_operate));
            return;
        }

        OptionWatchlistManager.removeGoods(AppContextHolder.get(), 0L, goods, new OptionWatchlistManager.WatchlistCallback() {

            @Override
            public void onSuccess() {
                isOptional.set(false);
            }

            @Override
            public void onFail() {

            }
        }, "删除自选成功");
    }

    /**
     * Rebuilds indicatorValid so that position i holds the result for position i of indicators.
     * Clearing first keeps it from growing on repeated calls. hasValidIndicator ends true if any
     * group passes; for example, results false, true, false give true.
     */
    private void refreshIndicatorState() {
        indicatorValid.clear();
        hasValidIndicator.set(false);
        for (IndGroup indicator : indicators) {
            boolean valid = isIndicatorValid(indicator);
            indicatorValid.add(valid);
            if (valid) {
                hasValidIndicator.set(true);
            }
        }
    }


    /**
     * Membership is read from OptionGoodsManager at call time rather than from isOptional. The
     * analytics event is recorded before the add or remove is tried, even when the login check
     * then stops it.
     */
    public void toggleOptional(Goods goods) {
        boolean isOptional = OptionGoodsManager.getInstance().indexOfGoods(0L, goods.getGoodsId()) >= 0;

        if (isOptional) {
            AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional
                    , PageId.getInstance().Goods_Landscape
                    , AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
            removeOptional(goods);
        } else {
            AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional, PageId.getInstance().Goods_Landscape
                    , AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
            addOptional(goods);
        }
    }

    /**
     * The existing observable fields are updated rather than replaced, so current bindings see the
     * new goods. isSupported uses the same isA test that gates indicator validity.
     */
    public void bindGoods(Goods goods) {
        this.goods.set(goods);
        goodsName.set(goods.goodsName.get());
        goodsCode.set(goods.goodsCode.get());
        isSupported.set(DataUtils.isA(goods.exchange, goods.category));
        boolean isOptional = OptionGoodsManager.getInstance().indexOfGoods(0L, goods.getGoodsId()) >= 0;
        this.isOptional.set(isOptional);

        // Runs last because isIndicatorValid reads this.goods, which must already hold the new
        // goods.
        refreshIndicatorState();
    }

    /** Before the page switches goods: the indicator panel closes and no indicator stays selected. */
    public void reset() {
        isShowIndicator.set(false);
        selectedIndex.set(-1);
    }

    @Override
    public void initData() {
        // Every field is created here, so none may be read before initData runs. goods starts as
        // the placeholder Goods(0, "") rather than null.
        isLoading = new ObservableBoolean(false);
        isRefreshing = new ObservableBoolean(false);
        goodsName = new ObservableField<>("");
        goodsCode = new ObservableField<>("");
        goods = new ObservableField<>(new Goods(0, ""));
        isVisible = new ObservableBoolean(false);
        isSupported = new ObservableBoolean(false);
        isShowIndicator = new ObservableBoolean(false);
        isShowChart = new ObservableBoolean(false);
        isOptional = new ObservableBoolean(false);
        indicators = new ObservableArrayList<>();
        indicators.add(IndGroup.FIRST);
        indicators.add(IndGroup.SECOND);
        indicators.add(IndGroup.THIRD);
        indicatorValid = new ObservableArrayList<>();
        selectedIndex = new ObservableInt(-1);
        hasValidIndicator = new ObservableBoolean(false);
        isFormMode = new ObservableBoolean(false);
        // Must follow the creation of indicators, indicatorValid and hasValidIndicator, since it
        // uses all three. The results are for the placeholder goods until bindGoods recomputes
        // them.
        refreshIndicatorState();
    }
}
