/*
 * Shows brokers in a three-column grid and opens the trade app for the broker the user taps. On
 * start the view model fetches the broker whitelist from the server. If that ends with no brokers,
 * the list cached on disk is loaded, and only when that is also empty does the screen show its
 * error state. The goods id and endpoint type arrive as intent extras and are passed to
 * TradeHelper on an item tap. Title-bar and text-link taps open the account-opening web page and
 * log an analytics event.
 */
package cn.galvizo.acg.act.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActTraderListBinding;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TraderListAct extends BindingActivityImpl {


    private TraderListViewModel viewModel;

    private ActTraderListBinding binding;
    /**
     * Endpoint handed to TradeHelper; stays 1 when the intent has no type extra.
     */
    private int type = 1;
    /**
     * Goods id handed to the trade app; stays 0 when the intent has no goodsId extra.
     */
    private int goodsId = 0;

    @Override
    public void initView() {
        super.initView();

        binding = (ActTraderListBinding) bindContentView(R.layout.act_trader_list);
        // initViews reads binding views and the view model's adapter and loadState, so both the
        // binding and the view model are created before it.
        viewModel = new TraderListViewModel();
        initViews();


        setTitleBarId(R.id.act_trader_list);
    }

    /**
     * Packs goodsId and type into the extras that receiveData reads back under the same keys.
     */
    public static void start(Context context, int goodsId, int type) {

        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("type", type);
        Intent intent = new Intent(context, TraderListAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);

        Bundle bundle = intent.getExtras();
        // Each extra is read only when present, so a missing key keeps the field default.
        if (bundle != null && bundle.containsKey("goodsId")) {
            this.goodsId = bundle.getInt("goodsId");
        }
        if (bundle != null && bundle.containsKey("type")) {
            this.type = bundle.getInt("type");
        }


    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {

        // Items 0 and 2 are matched in onMenuItemSelected; the centre title uses id 1 and has no
        // action.
        View back = LayoutInflater.from(this).inflate(R.layout.view_traderlist_backitem, null);
        BarItem backItem = new ViewItem(0, back);
        backItem.setTag(TitleBar.Region2.LEFT);
        menu.add(backItem);

        BarItem item = new TextItem(1, "选择券商");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        View right = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_traderlist_kaihu, null, false).getRoot();
        TextView tv = right.findViewById(R.id.textView);
        tv.setText(ResUtil.getRString(R.string.trade_menu_label_kaihu));

        BarItem rightItem = new ViewItem(2, right);
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem);


        return true;
    }


    @Override
    public void onMenuItemSelected(BarItem item) {
        // Dispatches on the ids set in onConfigTitleBar: 0 closes the screen, 2 opens the
        // account-opening page and logs the click.
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
            case 2:
                //点击 开户页面
                BrowserAct.startWithPageId(TraderListAct.this, RequestUrl.KAI_HU,
                    PageId.getInstance().Trade_List);

                AnalysisUtil.addEventRecord(EventId.getInstance().Trade_List_ClickKaiHu,
                    PageId.getInstance().Trade_List, null);


                break;

        }
    }




    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // 埋点
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Trade_List, null);
    }

    @Override
    protected void onInitViews() {

        binding.setViewModel(viewModel);

        // Completion and error are handled the same way: with brokers already listed the load
        // state becomes 1000, otherwise the disk cache is tried through loadTraders.
        viewModel.fetchWhitelist(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {

                if (viewModel.traders.size() > 0 || viewModel.traders.size() > 0) {
                    viewModel.loadState.set(1000);
                } else {
                    // An empty list after a server error or an empty response falls back to the
                    // locally cached XML.
                    loadTraders();
                }

            }

            @Override
            public void onComplete() {

                if (viewModel.traders.size() > 0 || viewModel.traders.size() > 0) {
                    viewModel.loadState.set(1000);
                } else {
                    loadTraders();
                }

            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hands the single view model to the base class as its list of lifecycle helpers.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }




    private void initViews() {

        // 点击文字跳转到开户界面
        Util.singleClick(binding.textView, view -> {
            BrowserAct.startWithPageId(TraderListAct.this, RequestUrl.KAI_HU,
                PageId.getInstance().Trade_List);

            AnalysisUtil.addEventRecord(EventId.getInstance().Trade_List_ClickKaiHu,
                PageId.getInstance().Trade_List, null);

        });

        // recyclerview
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // loadstate
        EmptyLoadingTxtViewBinding head = DataBindingUtil.inflate(LayoutInflater.from(this),
            R.layout.empty_loading_txt_view, null, false);
        // The empty view follows loadState, so whatever the loaders set there decides what an
        // empty grid shows; its text is fixed to the no-data message.
        head.setLoadingState(viewModel.loadState);
        head.textView.setText("暂无数据");
        viewModel.adapter.setEmptyView(head.getRoot());



        // item 点击监听
        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes viewModel.traders, the list the adapter was built over, so the
                // tapped row maps to the broker id passed as companyID.
                TradeHelper.openWithSavedLogin(TraderListAct.this, type, goodsId,
                    viewModel.traders.get(position).id);


                AnalysisUtil.addEventRecord(EventId.getInstance().Trade_List_ClickItem,
                    PageId.getInstance().Trade_List,
                    AnalysisUtil.getJsonString("id", viewModel.traders.get(position).id,
                        "goodsId", goodsId));
            }
        });


    }


    /**
     * Loads brokers from the cached file. If it yields none, on either completion or error, the
     * load state becomes LoadState.ERROR; otherwise it becomes 1000.
     */
    private void loadTraders() {
        viewModel.loadLocalTraders(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {
                if (viewModel.traders.size() > 0 || viewModel.traders.size() > 0) {
                    viewModel.loadState.set(1000);
                } else {
                    viewModel.loadState.set(LoadState.ERROR);
                }

            }

            @Override
            public void onComplete() {
                if (viewModel.traders.size() > 0 || viewModel.traders.size() > 0) {
                    viewModel.loadState.set(1000);
                } else {
                    viewModel.loadState.set(LoadState.ERROR);
                }
            }
        });
    }



}
