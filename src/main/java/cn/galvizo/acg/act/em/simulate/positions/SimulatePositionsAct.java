/*
 * Shows simulated positions as a list whose rows come from SimulatePositionsViewModel and are
 * rendered by SimulatePositionsAdapter below a header. onResume starts an auto refresh, and each
 * tick calls queryPositions and queryAccountDetail. When a positions result leaves exMessages
 * non-empty, a hint dialog is shown, at most once per day key. Taps on a row's child views are
 * dispatched by view id: they open the buy or sell screen, the detail screen or the quote screen,
 * or they toggle the row's selection, and four of them also log an analytics event. initView must
 * build binding and headerBinding before onInitViews creates the view model and attaches the
 * header.
 */
package cn.galvizo.acg.act.em.simulate.positions;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.em.simulate.home.MultiTipDialog;
import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActSimulatePositionsBinding;
import cn.galvizo.emstock.databinding.HeaderSimulatePositionsBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nano.SecuShareResponse.SecuShare_Response.SecuShare;

public class SimulatePositionsAct extends BindingActivityImpl {

    private ActSimulatePositionsBinding binding;
    private HeaderSimulatePositionsBinding headerBinding;

    private SimulatePositionsViewModel viewModel;
    private MultiTipDialog hintDialog;

    /**
     * Logs under the SimulateTrade_Home page id, with the stock code as goodsId, even though this
     * screen reports its page stay as SimulateTrade_Position.
     */
    private void recordEvent(String actionId, int goodsId) {
        AnalysisUtil.addEventRecord(actionId, PageId.getInstance().SimulateTrade_Home,
                AnalysisUtil.getJsonString("goodsId", goodsId));
    }

    private void initHeader() {
        //加载
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.header_simulate_positions, null, false);

        // Tapping the header title logs the transfer click and opens the transfer screen.
        headerBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_ClickTransfer,
                        PageId.getInstance().SimulateTrade_Position, null);
                SimulateTransferAct.start(SimulatePositionsAct.this);
            }
        });
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        // Both pull gestures are off, so neither pull triggers a refresh of the list.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(false);

        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into the adapter's data, and the cast expects each
                // tapped row to carry a SecuShare.
                SecuShare data = (SecuShare) ((SimulateQryInfo)adapter.getData()
                        .get(position)).getData();
                switch (view.getId()) {
                    case R.id.exIcon:
                        showExmsgTip(data.getExmsg(), view);
                        break;
                    case R.id.toBuy:
                        recordEvent(EventId.getInstance().SimulateTrade_BuyGoods,
                                data.getStockCode());
                        // Buy opens the transaction screen with type 2 when getNewprice() is at or
                        // above getDilucostprice(), and with type 3 otherwise. For example, 10.5
                        // against 10.0 gives 2, and 9.8 against 10.0 gives 3.
                        if (data.getNewprice() >= data.getDilucostprice()) {
                            openTransaction(data, 2);
                        } else {
                            openTransaction(data, 3);
                        }
                        break;
                    case R.id.toSell:
                        recordEvent(EventId.getInstance().SimulateTrade_SellGoods,
                                data.getStockCode());
                        openTransaction(data, 1);
                        break;
                    case R.id.intoInfo:
                        recordEvent(EventId.getInstance().SimulateTrade_IntoInfo,
                                data.getStockCode());
                        // The stock code serves as the goodsId the detail screen queries by; that
                        // screen gets resetNo 0.
                        SimulatePositionDetailAct.start(SimulatePositionsAct.this,
                                data.getStockCode());
                        break;
                    case R.id.intoGoods:
                        recordEvent(EventId.getInstance().SimulateTrade_IntoGoods,
                                data.getStockCode());
                        openQuote(position);
                        break;
                    case R.id.checkRemit:
                        // Selection toggles only for rows that GoodsUtil.isOthers rejects and
                        // whose category is non-zero; other rows ignore the tap.
                        if (!GoodsUtil.isOthers(data.getExchange(),
                                data.getCategory())
                                && data.getCategory() != 0L) {
                            toggleSelection(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void requestSummary() {
        // Called on each refresh; the observer takes no action on any callback.
        viewModel.queryAccountDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void subscribeData() {
        viewModel.queryPositions(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                // Checked after every positions result, so a non-empty exMessages reaches
                // showAllotmentHint on each refresh tick.
                if (viewModel.exMessages.size() > 0) {
                    showAllotmentHint();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showAllotmentHint() {
        //先判断是否今天显示过
        String todayKey = "keySimulateAllotmentHintToday" + DateUtils.formatInfoDate(System.currentTimeMillis(), DateUtils.mFormatDay);
        // Nothing is shown once today's flag is set.
        if (!Util.getDBHelper().getBoolean(todayKey, false)) {
            // The dialog is built once per activity, holding the exMessages present at that
            // moment; the flag is written only on this first show.
            if (hintDialog == null) {
                hintDialog = new MultiTipDialog(this);
                hintDialog.setTitle(ResUtil.getRString(R.string.allotment_hint));
                hintDialog.setItems(viewModel.exMessages);
                hintDialog.show();

                //保存已经显示
                Util.getDBHelper().putBoolean(todayKey, true);
            } else {
                // An existing dialog is re-shown when hidden; it keeps its original items, and the
                // flag is not written again.
                if (!hintDialog.isShowing()) {
                    hintDialog.show();
                }
            }
        }
    }

    private void showExmsgTip(String msg, View view) {
        // A null or empty message shows no bubble.
        if (!TextUtils.isEmpty(msg)) {

            new BubbleTextBuilder(this)
                    .setArrowOffsetY(0)
                    .setArrowOffsetX(2)
                    .setPaddingEdges(ResUtil.dip2px(8.0F), ResUtil.dip2px(4.0F),
                            ResUtil.dip2px(8.0F), ResUtil.dip2px(4.0F))
                    .setPopupMarginY(ResUtil.dip2px(4.0F))
                    .setFillColor(ResUtil.getRColor(2131100036))
                    .setTextFromString(msg)
                    .showAt(view);
        }
    }

    /**
     * 打开行情
     */
    private void openQuote(int selectedPosition) {
        // Position 0 is skipped; otherwise the quote screen gets every type-7 row that holds a
        // SecuShare, in list order.
        if (viewModel.items.size() > 0 && selectedPosition != 0) {
            ArrayList<Goods> goods = new ArrayList<>();

            for (int i = 0; i < viewModel.items.size(); i++) {
                SimulateQryInfo info = viewModel.items.get(i);
                if (info.getType() == 7
                        && info.getData() != null) {
                    if (info.getData() instanceof SecuShare) {
                        SecuShare share = (SecuShare) viewModel.items.get(i).getData();

                        Goods g = new Goods(share.getStockCode());
                        g.setValue(1, share.getCodeName()); // index:1 for dspCode
                        g.setValue(0, share.getStockName());
                        g.setExchange(share.getExchange());
                        g.setCategory(share.getCategory());
                        goods.add(g);
                    }

                }
            }
            if (goods.size() > 0) {
                // Opens at selectedPosition - 1 in the filtered list. For example, with rows
                // [title, A, B], a tap on B at position 2 gives index 1, which is B.
                QuoteHomeAct.launchAtIndex(this, goods, selectedPosition - 1);
            }

        }
    }

    private void openTransaction(SecuShare data, int type) {
        // Fills the same Goods fields as openQuote, then passes type unchanged to the transaction
        // screen.
        Goods g = new Goods(data.getStockCode());
        g.setValue(1, data.getCodeName()); // index:1 for dspCode
        g.setValue(0, data.getStockName());
        g.setExchange(data.getExchange());
        g.setCategory(data.getCategory());

        SimulateTransactionsAct.start(this, type, g);
    }

    /**
     * 切换选择
     *
     * @param position
     */
    private void toggleSelection(int position) {
        SimulatePositionsAdapter adapter = viewModel.positionsAdapter;
        // Tapping the selected row clears the selection to -1; tapping any other row selects it,
        // whatever was chosen before.
        if (adapter.selectedPosition == -1) {
            adapter.selectedPosition = position;
        } else if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
        }

        // When the row is one or two above the last visible position, the list scrolls to that
        // position. For example, with last visible 8, position 6 or 7 scrolls to 8.
        if (position == binding.recyclerView.getLastVisiblePosition() - 1
                || position == binding.recyclerView.getLastVisiblePosition() - 2) {
            binding.recyclerView.smoothScrollToPosition(binding.recyclerView.getLastVisiblePosition());
        }
        // A full refresh makes the previously selected row rebind too, so its indicator is hidden,
        // not just the new row's shown.
        viewModel.positionsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Each auto refresh tick re-sends both the positions and the account summary requests.
        subscribeData();
        requestSummary();
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActSimulatePositionsBinding) bindContentView(R.layout.act_simulate_positions);
        setTitleBarId(R.id.titlebar);
        initList();
        initHeader();


    }

    @Override
    public boolean onConfigTitleBar(Bar titlebar, BarMenu menuNode) {
        // The back item gets id 0, which onMenuItemSelected maps to finish.
        View view_back = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem backItem = new ViewItem(0, view_back);
        backItem.setTag(TitleBar.Region2.LEFT);
        menuNode.add(backItem);

        TextItem textItem = new TextItem(1, "模拟持仓");
        textItem.setTag(TitleBar.Region2.CENTER);
        menuNode.add(textItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        int resid = item.getResourceId();
        if (resid == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Tags the page stay with the default account id only.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Position,
                AnalysisUtil.getJsonString("accountId", SimulateInfo.getInstance().getDefaultAccount().accId));
    }

    @Override
    protected void onInitViews() {
        // Created here, so it depends on binding and headerBinding from initView.
        viewModel = new SimulatePositionsViewModel();
        binding.setViewModel(viewModel);

        headerBinding.setViewModel(viewModel);
        // Adding the header shifts adapter positions by the header count, which the adapter
        // subtracts when matching selectedPosition.
        viewModel.positionsAdapter.addHeaderView(headerBinding.getRoot());
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto refresh with argument 10 starts only when autoRefreshing is false, so a running
        // refresh is not started again.
        if (!autoRefreshing) {
            startAutoRefresh(10);
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns the view model as the only lifecycle helper; the field is null until onInitViews
        // assigns it.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

}
