/*
 * Shows one watchlist group as a list with locked header columns, and lets the user open quotes or
 * fund details, search or add items, sort by a header, and delete or reorder entries from a
 * long-press bubble menu. The constructors create the MarketLandViewModel; initView then inflates
 * the binding, builds the headers and adapter bindings, subscribes to RefreshEvent2 and wires the
 * list listeners. It also registers a callback on viewModel.groupId that tears down and rebuilds
 * the headers, adapter and data whenever the group changes. The group id picks the behaviour: ids
 * of 0 or more get two locked columns and reorderable rows, while -1 and -2 get fund-width fixed
 * columns and delete-only menus served by separate repositories. Option-group edits change local
 * storage and reload before syncing, while fund and holding deletes reload only after the server
 * call returns.
 */
package cn.galvizo.acg.act.market.land;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.account.api.FundHelper;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.fund.my.FundOptionListAdapter;
import cn.galvizo.acg.act.fund.search.FundSearchAct;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.market.option.OptionGoodsEditAct;
import cn.galvizo.acg.act.market.option.OptionHoldListItemModel;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.BubblePopupBuilder;
import cn.galvizo.acg.helper.TrackingHelper;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.ItemOptionLongclickPopcontrolBinding;
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontrolBinding;
import cn.galvizo.emstock.databinding.PageRankLandBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.cpiz.android.bubbleview.BubbleFrameLayout;
import com.cpiz.android.bubbleview.RelativePos;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LandOptionPage extends BindingPageImpl {

    /**
     * Created in the constructors, so it exists before initView; every handler reads goodsList,
     * groupId and the adapter from it.
     */
    private MarketLandViewModel viewModel;
    private PageRankLandBinding binding;

    /**
     * The single open long-press menu; showLongClickPopup dismisses any earlier one, and
     * onPopupItemClick clears it after a choice.
     */
    private BubblePopupBuilder popup;

    /**
     * Holds the sortable header views; on a group change it is cleared before setupHeaderView adds
     * the new group's headers.
     */
    private HeaderStyler headerHelper;
    /**
     * Disposable of the RefreshEvent2 subscription, kept so subscribeRefreshEvent can drop an
     * earlier one before subscribing again.
     */
    private Disposable subscription;

    private void onHorizontalScroll(int position) {
        viewModel.setPendingStateB(position);
    }

    private void onItemClick(AdapterView parent, View v, int position, long id) {
        // Ignores taps when the list is empty or the position is past its end, such as when a
        // reload has shortened goodsList.
        if (viewModel == null || viewModel.goodsList == null || viewModel.goodsList.size() == 0 || position >= viewModel.goodsList.size()) {
            return;
        }

        // Type 0 rows open the quote screen and type 1 rows open the financial fund detail; rows
        // of any other type do nothing.
        OptionHoldListItemModel data = viewModel.goodsList.get(position);
        if (data.getItemType() == 0) {
            Goods goods = data.getGoods();
            TrackingHelper.trackGoodsBrowse(goods.getCode(), goods.getName());

            // The quote screen receives every type-0 goods in list order, together with the tapped
            // one; fund rows are left out.
            List<Goods> goodsList = new ArrayList<>();
            for (OptionHoldListItemModel item1 : viewModel.goodsList) {
                if (item1.getItemType() == 0) {
                    goodsList.add(item1.getGoods());
                }
            }
            QuoteHomeAct.launchAtGoods(getContext(), goodsList, goods);
        } else if (data.getItemType() == 1) {
            //调用理财基金详情页
            List itemModels = new ArrayList<>();
            // Collects the fundItem of every type-1 row, in list order, as the list passed along
            // with the tapped fund.
            for (OptionHoldListItemModel item1 : viewModel.goodsList) {
                if (item1.getItemType() == 1) {
                    itemModels.add(item1.fundItem);
                }
            }
            FinancialFundDetailAct.startByFund(getHostActivity(), itemModels, data.fundItem);
        }
    }

    private boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
        RequestOption requestOption = viewModel.getRequestOption();
        // The menu only appears when there is no option, no sort, or sortField equals -99999; both
        // branches return true, so the long press is consumed and no item click follows it.
        if (requestOption == null || requestOption.sort == null || requestOption.sort.sortField == -99999) {
            showLongClickPopup(v, position);
            return true;
        }
        return true;//如果排序非默认规则，则不响应长按事件
    }

    private void onSearchClick(View view) {
        SearchAct.startSearchAddToGroup(PageId.getInstance().Optional_Home, getHostActivity(), viewModel.groupId.get());
        AnalysisUtil.addEventRecord(EventId.getInstance().ClickAddOption,
                PageId.getInstance().Optional_Home, null);
    }

    private void onFundSearchClick(View view) {
        FundSearchAct.launch(getHostActivity());
        AnalysisUtil.addEventRecord(EventId.getInstance().ClickAddOption,
                PageId.getInstance().Optional_Home, null);
    }

    private void onAddGoodsClick(View view) {
        //1、跳转编辑我的自选股页面
        OptionGoodsEditAct.start(this.getContext(), -2L);
        AnalysisUtil.addEventRecord(EventId.getInstance().ClickAddOption,
                PageId.getInstance().Optional_Home, null);
    }

    //  添加到云端后，再设置置底
    private ObservableSource<ApiResult> requestSetBottom(String memberCode, Goods goods, ApiResult apiResult) throws Exception {
        // Second step of moveToBottom's sync: it re-sends the one goods id with code 1 after the
        // code-2 request; the apiResult from the first step is not inspected.
        return OptionWatchlistManager.setGroupGoodsForId(memberCode, viewModel.groupId.get(),
                Arrays.asList(new Integer[]{goods.getGoodsId()}),
                1);
    }

    //  添加到云端后，再设置置顶
    private ObservableSource<ApiResult> requestSetTop(String memberCode, Goods goods, ApiResult apiResult) throws Exception {
        // Second step of moveToTop's sync: the same request as requestSetBottom, but with code 3.
        return OptionWatchlistManager.setGroupGoodsForId(memberCode, viewModel.groupId.get(),
                Arrays.asList(new Integer[]{goods.getGoodsId()}),
                3);
    }

    private void onPopupItemClick(Goods goods, View view) {
        // The menu item is identified by its bound text, so these labels must match the ones added
        // in showLongClickPopup exactly; an unmatched label falls through and only closes the
        // menu.
        ItemOptionLongclickPopcontrolBinding binding = (ItemOptionLongclickPopcontrolBinding) DataBindingUtil.getBinding(view);
        String name = binding.getText();

        switch (name) {
            case "删除":
                // The deletion path depends on the group: 0 or more uses local option storage plus
                // a server sync, -1 the fund favourite call, -2 the holding call; any other
                // negative id deletes nothing but still closes the menu.
                if (viewModel.groupId.get() >= 0) {
                    deleteOptionGoods(goods.getGoodsId());
                } else if (viewModel.groupId.get() == -1L) {
                    deleteFundGoods(goods.getGoodsId());
                } else if (viewModel.groupId.get() == -2L) {
                    deleteHoldingGoods(goods.getGoodsId());
                }
                break;
            case "置顶":
                moveToTop(goods.getGoodsId());
                break;
            case "置底":
                moveToBottom(goods.getGoodsId());
                break;
        }

        // Dismissed and cleared after every choice, so the next long press builds a fresh popup.
        popup.dismiss();
        popup = null;
    }

    private void deleteOptionGoods(int goodsId) {
        // Every edit path looks the goods up again by id in the current goodsList; if a reload has
        // removed it in the meantime, the action is dropped silently.
        Goods target = findGoodsById(goodsId);
        if (target == null) {
            return;
        }
        //调整本地数据库
        OptionGoodsManager.getInstance().removeGoods(viewModel.groupId.get(), target.getGoodsId());
        //重新刷新界面
        viewModel.loadGoodsList();

        // The local removal and reload happen before the server call, so the row disappears and
        // the toast shows even if the sync later fails.
        DialogHelper.showToast("删除自选股成功");
        //发起同步到云端
        OptionWatchlistManager.setGroupGoodsForId(AppContextHolder.getMemberCode(), viewModel.groupId.get(),
                Arrays.asList(new Integer[]{target.getGoodsId()}),
                2).subscribe(new SimpleObserver<ApiResult>() {

            @Override
            public void onNext(ApiResult apiResult) {
            }
        });

        //埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().LandMarket_Option_Home, AnalysisUtil.getJsonString("type", 1, "goodsId", target.getGoodsId()));
    }

    private void deleteFundGoods(int goodsId) {
        final Goods target = findGoodsById(goodsId);
        if (target == null) {
            return;
        }

        // Fund deletion changes nothing locally first; observeOn puts the toast and reload on the
        // main thread, and the list reloads after both success and error. The analytics event
        // below is recorded as soon as the request is subscribed, not after it succeeds.
        FundHelper.removeFavorite(target.getGoodsId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                DialogHelper.showToast("删除基金成功");
                viewModel.loadGoodsList();
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.showToast("删除失败");
                viewModel.loadGoodsList();
            }
        });

        //埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().LandMarket_Option_Home, AnalysisUtil.getJsonString("type", 5));
    }

    private void deleteHoldingGoods(int goodsId) {
        final Goods target = findGoodsById(goodsId);
        if (target == null) {
            return;
        }

        // The cached holding is removed from HoldRepository only after the server call emits; on
        // error only the toast and the reload run.
        HoldRepository.deleteZxgPosition(target.getGoodsId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                DialogHelper.showToast("删除持仓成功");

                HoldRepository.getInstance().removeHoldById(target.getGoodsId());
                //重新刷新界面
                viewModel.loadGoodsList();
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.showToast("删除失败");
                viewModel.loadGoodsList();
            }
        });
    }

    /**
     * Only reachable for groups with id 0 or more, since only they get 置顶 and 置底 in the menu.
     */
    private void moveToBottom(int goodsId) {
        Goods target = findGoodsById(goodsId);
        if (target == null) {
            return;
        }

        //先从本地数据库删除
        OptionGoodsManager.getInstance().removeGoods(viewModel.groupId.get(), target.getGoodsId());
        //先放置到末尾
        OptionGoodsManager.getInstance().insertGoods(viewModel.groupId.get(), target, true);
        //重新刷新界面
        viewModel.loadGoodsList();

        // The server is updated in two chained requests: code 2 for the single goods id, then
        // flatMap runs requestSetBottom with code 1 only after the first emits. memberCode is read
        // once and captured, so both requests use the same value.
        final String memberCode = AppContextHolder.getMemberCode();
        //再发起同步到云端
        OptionWatchlistManager.setGroupGoodsForId(memberCode, viewModel.groupId.get(),
                Arrays.asList(new Integer[]{target.getGoodsId()}),
                2)
                .flatMap(apiResult -> requestSetBottom(memberCode, target, apiResult))
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                    }
                });

        //埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().LandMarket_Option_Home, AnalysisUtil.getJsonString("type", 3, "goodsId", target.getGoodsId()));
    }

    private void moveToTop(int goodsId) {
        Goods target = findGoodsById(goodsId);
        if (target == null) {
            return;
        }

        //先从本地数据库删除
        OptionGoodsManager.getInstance().removeGoods(viewModel.groupId.get(), target.getGoodsId());
        //先放置到顶部
        OptionGoodsManager.getInstance().insertGoods(viewModel.groupId.get(), target, false);

        //重新刷新界面
        viewModel.loadGoodsList();

        // Same two-request chain as moveToBottom, ending with requestSetTop (code 3) instead of
        // code 1.
        final String memberCode = AppContextHolder.getMemberCode();
        //再发起同步到云端
        OptionWatchlistManager.setGroupGoodsForId(memberCode, viewModel.groupId.get(),
                Arrays.asList(new Integer[]{target.getGoodsId()}),
                2)
                .flatMap(apiResult -> requestSetTop(memberCode, target, apiResult))
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                    }
                });

        //埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().LandMarket_Option_Home, AnalysisUtil.getJsonString("type", 2, "goodsId", target.getGoodsId()));
    }

    //显示长按控制面板
    private void showLongClickPopup(View itemView, int position) {
        Logger.log("sky-option", "longclick position:", position);

        // Only one bubble at a time: any previous popup is dismissed before the new one is built.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }

        List<String> menuList = new ArrayList<>();
        // An out-of-range position builds nothing, so a long press on a stale position shows no
        // menu.
        if (position >= 0 && position < viewModel.goodsList.size()) {
            OptionHoldListItemModel data = viewModel.goodsList.get(position);
            Goods goods = data.getGoods();
            // Groups of 0 or more get delete, top and bottom; -1 and -2 get delete only; any other
            // id leaves the menu empty, but the bubble is still shown.
            if (viewModel.groupId.get() >= 0) {
                menuList.add("删除");
                menuList.add("置顶");
                menuList.add("置底");
            } else if (viewModel.groupId.get() == -1L) {
                menuList.add("删除");
            } else if (viewModel.groupId.get() == -2L) {
                menuList.add("删除");
            }

            LayoutOptionLongclickPopcontrolBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_option_longclick_popcontrol, null, false);
            for (int i = 0; i < menuList.size(); ++i) {
                String text = menuList.get(i);

                ItemOptionLongclickPopcontrolBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_option_longclick_popcontrol, binding.linearLayout, false);
                itemBinding.setText(text);
                // The last item hides its backgroundView; with three items, only index 2 hides it.
                if (i == menuList.size() - 1) {
                    itemBinding.backgroundView.setVisibility(View.GONE);
                }
                itemBinding.executePendingBindings();
                binding.linearLayout.addView(itemBinding.getRoot());
                // Each item captures the goods of the long-pressed row; onPopupItemClick still
                // looks it up again by id before acting.
                itemBinding.getRoot().setOnClickListener(v -> {
                    onPopupItemClick(goods, v);
                });
            }

            // Measuring with UNSPECIFIED specs gives the bubble its natural width before it is
            // attached, which the placement math below needs.
            binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int offsetX = 6;
            int contentWidth = binding.getRoot().getMeasuredWidth();

            int x = (int) this.binding.listView.getXLastMove();
            int[] location = new int[2];
            this.binding.listView.getLocationOnScreen(location);
            //触点相对列表的横坐标
            x = x - location[0];
            // Example: contentWidth 120 gives halfWidth 60. With DataModule.SCREEN_HEIGHT 1000 and
            // location[0] 100, the bound is 1000-6-120-100=774. A touch at list x 200 gives left
            // 140, so the else branch sets offsetX 140 and x 60. At list x 850, left 790 exceeds
            // 774, so offsetX becomes 774 and x becomes 120-(1000-850-100)=70. With left under 6,
            // offsetX stays 6 and x stays the touch x.
            int halfWidth = contentWidth / 2;
            int left = x - halfWidth;
            //靠左时贴边，靠右时不超出屏幕，其余居中于触点
            if (left >= 6) {
                if (left > DataModule.SCREEN_HEIGHT - 6 - contentWidth - location[0]) {
                    offsetX = DataModule.SCREEN_HEIGHT - 6 - contentWidth - location[0];
                    x = contentWidth - (DataModule.SCREEN_HEIGHT - x - location[0]);
                } else {
                    offsetX = left;
                    x = halfWidth;
                }
            }

            // The popup is anchored to the row with RelativePos(3, 1) and shifted by offsetX, and
            // x goes to setAnimStyle.
            popup = new BubblePopupBuilder(this.getContext(), (BubbleFrameLayout) binding.getRoot());
            ((BubbleFrameLayout) binding.getRoot()).setFillColor(ThemeUtil.getTheme().popupFillColor);
            popup.setPosition(new RelativePos(3, 1));
            popup.setOffset(offsetX, 0);
            popup.setAnimStyle(x);
            popup.showAt(itemView);
        }
    }

    private void subscribeRefreshEvent() {
        // Drops any earlier subscription first, so calling this again does not leave two handlers
        // running for one event.
        disposeSubscription();

        // bindUntilEvent(DESTROY) also ends the stream when the fragment is destroyed; each
        // RefreshEvent2 reloads goodsList and runs onRefresh(false), which refreshes data only
        // when the list is non-empty.
        RxBus.getDefault().toObservable(RefreshEvent2.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<RefreshEvent2>() {
                    @Override
                    public void handleValue(RefreshEvent2 governorEvent) {
                        Logger.debug("option", "2");
                        viewModel.loadGoodsList();
                        LandOptionPage.this.onRefresh(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the disposable so disposeSubscription can cancel it.
                        subscription = d;
                    }
                });
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Cleared even when it was already disposed, so the field is null after every call.
        subscription = null;
    }

    /**
     * Returns the number of locked columns, 1 or 2, which bindViews passes to the adapter; the
     * group-change callback recomputes the same value itself.
     */
    private int setupHeaderView() {
        int countLocked = 1;

        //灵活的表头
        SortDisplayOption option = new SortDisplayOption(7);

        headerHelper = new HeaderStyler();
        headerHelper.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
        headerHelper.setUnsortedTextColor(ThemeUtil.getTheme().headerTextColor);

        headerHelper.setSortedTextColor(ThemeUtil.getTheme().headerHighlightColor);
        headerHelper.setAscTextColor(ThemeUtil.getTheme().headerHighlightColor);
        headerHelper.setDescTextColor(ThemeUtil.getTheme().headerHighlightColor);

        headerHelper.setAscSuffix("");
        headerHelper.setDescSuffix("");

        // Groups of 0 or more lock two columns: index 1 of getNames() goes into tvLockedHeader and
        // the scrolling headers start at index 2. Other groups lock one column and start at index
        // 1; index 0 never gets a header view here. Example: five names in group 3 give a locked
        // header for name 1 and scrolling headers for names 2 to 4.
        if (viewModel.groupId.get() >= 0) {
            countLocked = 2;
        }

        if (countLocked == 2) {
            String name = viewModel.getNames().get(1);
            binding.tvLockedHeader.setVisibility(View.VISIBLE);

            binding.tvLockedHeader.setText(name);
            // Each header's tag holds its FieldModel; onSortHeaderClick reads this tag to know
            // which field to sort by.
            binding.tvLockedHeader.setTag(R.id.list_header_tag_key, viewModel.getFieldModels().get(1));

            headerHelper.addHeaderView(binding.tvLockedHeader, option.displayType, name);
        } else {
            binding.tvLockedHeader.setVisibility(View.GONE);
        }

        LinearLayout headerView = binding.headerContainer;
        int count = viewModel.getNames().size();
        for (int z = countLocked; z < count; ++z) {
            IncludeListmoreHeaerOneitemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.include_listmore_heaer_oneitem, null, false);
            TextView tView = itemBinding.autoShrinkTextView;
            String name = viewModel.getNames().get(z);
            // Names are parsed as HTML, so markup in a name renders instead of showing as text.
            tView.setText(Html.fromHtml(name));
            tView.setTag(R.id.list_header_tag_key, viewModel.getFieldModels().get(z));
            headerView.addView(itemBinding.getRoot());

            //头部配色
            if (-60001 == viewModel.getFieldModels().get(z).getParam()) {
                headerHelper.addHeaderView(tView, 0, name);
            } else if (viewModel.getFieldModels().get(z).getParam() == -10012L) {
                headerHelper.addHeaderView(tView, 9, name);
            } else {
                headerHelper.addHeaderView(tView, option.displayType, name);
            }
        }

        // All headers added above share this listener, which passes the tapped view and the
        // direction to onSortHeaderClick.
        headerHelper.setOnSortChangedListener((btn, isAsc) -> onSortHeaderClick(btn, isAsc));

        return countLocked;
    }

    private Goods findGoodsById(int goodsId) {
        for (OptionHoldListItemModel item : viewModel.goodsList) {
            // Rows without a Goods are skipped; the first match wins, and null means the id is no
            // longer in goodsList.
            if (item.getGoods() != null && item.getGoods().getGoodsId() == goodsId) {
                return item.getGoods();
            }
        }

        return null;
    }

    private void setupListListeners() {
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);

        binding.listView.setFixdSideEnableScroll(true);

        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Every scroll-state change goes to the view model; reaching idle asks
                // viewModel.listener, which onInitViews sets to a LandTrendRefresher on this list,
                // to refresh.
                viewModel.setPendingStateA(scrollState, 0, 0);
                Logger.debug("sky-land", "onScrollStateChanged:" + scrollState);

                if (scrollState == SCROLL_STATE_IDLE) {
                    viewModel.listener.requestRefresh();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        binding.listView.setHorizontalScrollListener(position -> this.onHorizontalScroll(position));
        binding.listView.setOnItemClickListener((parent, view, position, id) -> this.onItemClick(parent, view, position, id));
        binding.listView.setOnItemLongClickListener((parent, view, position, id) -> this.onItemLongClick(parent, view, position, id));
    }

    private void bindViews() {
        binding.setItemList(viewModel.goodsList);
        binding.setGroupId(viewModel.groupId);

        int layoutLocked = setupHeaderView();

        // Option groups use width 0; fund and holding groups use
        // FundOptionListAdapter.columnWidth. bindHeader receives this width and the locked count
        // from setupHeaderView.
        int fixColumnsWidth = viewModel.groupId.get() >= 0 ? 0 : FundOptionListAdapter.columnWidth;

        viewModel.goodsAdapter.setFixedColumnCount(fixColumnsWidth);
        viewModel.goodsAdapter.setFixedColumnCount(layoutLocked);
        viewModel.goodsAdapter.bindHeader(binding.headerLayout, fixColumnsWidth, layoutLocked);

        binding.btnSearch.setOnClickListener(view -> this.onSearchClick(view));
        binding.btnFundSearch.setOnClickListener(view -> this.onFundSearchClick(view));
        binding.btnAddHold.setOnClickListener(view -> this.onAddGoodsClick(view));
    }

    private void onSortHeaderClick(TextView view, int direction) {
        // The tag was set in setupHeaderView; only headers registered with headerHelper there
        // reach this method.
        FieldModel oFieldModel = (FieldModel) view.getTag(R.id.list_header_tag_key);

        // finishRequest runs on both error and completion so the sort state is always released.
        viewModel.sortBy(oFieldModel.getParam(), direction, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {
                viewModel.finishRequest();
            }

            @Override
            public void onComplete() {
                viewModel.finishRequest();
            }
        });
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        AnalysisUtil.addPageRecord(duration, PageId.getInstance().LandMarket_Option_Home, null);
    }

    @Override
    protected void onInitViews() {
        // The adapter is attached and viewModel.listener is created here; the idle handler from
        // setupListListeners calls that listener.
        binding.listView.setAdapter(viewModel.goodsAdapter);

        viewModel.listener = new LandTrendRefresher(binding.listView);

        viewModel.goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return new ArrayList<BaseViewModel>() {{
            add(viewModel);
        }};
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onRefresh(boolean cache) {
        super.onRefresh(cache);

        // With an empty list there is nothing to refresh, so refreshData is skipped; cache is
        // passed through unchanged.
        if (viewModel.goodsList.size() > 0) {
            viewModel.refreshData(cache);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // binding must be set before bindViews, setupListListeners and the callbacks below, which
        // all use it.
        binding = (PageRankLandBinding) inflateBinding(R.layout.page_rank_land);
        binding.refreshLayout.setPullDownEnable(false);

        bindViews();

        subscribeRefreshEvent();

        setupListListeners();

        // A group change rebuilds in order: clear fields and headers, rebuild the field models,
        // headers and adapter, rebind the adapter header with the new locked count, then reload.
        // The headers must be cleared first, or the new group's headers would be added next to the
        // old ones.
        viewModel.groupId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //当切换自选股分组，需要重新显示页面
                if (binding != null) {
                    binding.listView.resetScrollPosition();

                    viewModel.clearFields(true);

                    headerHelper.clearHeaders();
                    binding.headerContainer.removeAllViews();
                    viewModel.initFieldModels();

                    setupHeaderView();

                    viewModel.initAdapter();

                    //刷新数据
                    int layoutLocked = viewModel.groupId.get() >= 0 ? 2 : 1;
                    // layoutLocked above follows setupHeaderView's rule (2 for groups of 0 or
                    // more, else 1), and this width follows the rule in bindViews.
                    int fixColumnsWidth = viewModel.groupId.get() >= 0 ? 0 : FundOptionListAdapter.columnWidth;

                    viewModel.goodsAdapter.setFixedColumnCount(fixColumnsWidth);
                    viewModel.goodsAdapter.setFixedColumnCount(layoutLocked);
                    viewModel.goodsAdapter.bindHeader(binding.headerLayout, fixColumnsWidth, layoutLocked);

                    viewModel.loadGoodsList();
                    // Market data is refreshed from cache only when the reloaded list has rows.
                    if (viewModel.goodsList.size() > 0) {
                        viewModel.refreshData(true);
                    }
                }
            }
        });

        viewModel.titleText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // tvStatus mirrors titleText on every change.
                binding.tvStatus.setText(viewModel.titleText.get());
            }
        });
    }

    /**
     * A changed id fires the groupId callback registered in initView, which rebuilds the page for
     * the new group.
     */
    public void setGroupId(long groupId) {
        if (viewModel != null) {
            viewModel.groupId.set(groupId);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // The list is reloaded on every resume; auto refresh starts only if it is not already
        // running and the page is visible.
        viewModel.loadGoodsList();

        if (!autoRefreshing && isPageVisible()) {
            startDefaultAutoRefresh();
        }
    }

    public LandOptionPage() {

        viewModel = new MarketLandViewModel();
    }

    public LandOptionPage(long groupId) {
        // The initial group id is passed to MarketLandViewModel in a Bundle under
        // INIT_LAND_OPTION_GROUPID.
        Bundle bundle = new Bundle();
        bundle.putLong("INIT_LAND_OPTION_GROUPID", groupId);
        viewModel = new MarketLandViewModel(bundle);
    }
}
