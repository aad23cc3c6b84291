/*
 * Acts as a host activity that takes a transaction type and an optional Goods object, then hands
 * its extras to one of two transaction pages. The static helpers build the extras bundle and start
 * the activity from an EMActivity. initView picks the page depending on DataUtils.isHGAll for the
 * goods' exchange and category.
 */
package cn.galvizo.acg.act.em.simulate.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;

import java.util.List;

public class SimulateTransactionsAct extends BindingActivityImpl {
    public static String goodsKey = "goods";
    public static String transactionsTypeKey = "transactions_type";
    public static String fromQuoteKey = "from_quote";
    public static String keyFromKey = "keyFrom";
    /**
     * A static field shared by all instances. It is overwritten on each launch, so it always holds
     * the type of the most recent launch, not necessarily this instance's type.
     */
    public static int transactionsType;

    public static void start(EMActivity activity, int type, Goods goods) {
        launch(activity, type, goods, false);
    }

    /**
     * The bundle always carries the type, the from-quote flag and the caller's simple class name.
     * Goods is added only when it is not null.
     */
    private static void launch(EMActivity activity, int type,
                               Goods goods, boolean isFromQuote) {
        transactionsType = type;
        Bundle bundle = new Bundle();
        bundle.putInt(transactionsTypeKey, type);
        bundle.putBoolean(fromQuoteKey, isFromQuote);
        bundle.putString(keyFromKey, activity.getClass().getSimpleName());
        if (goods != null) {
            bundle.putParcelable(goodsKey, goods);
        }

        Intent intent = new Intent(activity, SimulateTransactionsAct.class);
        // Launches made through startNewTask set FLAG_ACTIVITY_NO_HISTORY, so this activity is not
        // kept in the back stack once the user leaves it.
        if (isFromQuote) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        intent.putExtras(bundle);
        activity.startIntentSafely(intent);

    }

    public static void startNewTask(Context context, int type,
                                    Goods goods) {

        // Only an EMActivity context can launch. Any other context returns without starting
        // anything.
        if (context instanceof EMActivity) {
            EMActivity activity = (EMActivity) context;
            launch(activity, type, goods, true);
        }

    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns null, so no view models are registered here.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_simulate_transactions);
        Bundle saveData = getIntent().getExtras();
        // Missing extras, missing goods, or goods where isHGAll is false all go to the AG page,
        // with the bundle passed as is, even when it is null.
        if (saveData != null) {
            Goods goods = saveData.getParcelable(goodsKey);
            if (goods != null && DataUtils.isHGAll(goods.exchange, goods.category)) {
                //切换为港股页面
                SimulateHGTransactionsPage.start(this, saveData);
            } else {
                SimulateAGTransactionsPage.start(this, saveData);
            }
        } else {
            SimulateAGTransactionsPage.start(this, saveData);
        }

    }


}
