/*
 * Page listing groups of goods, with a header that shows header goods and four flow and amount
 * values. initView inflates the page, builds the list and its pinned-header decoration, then the
 * header binding. onInitViews reads headerBinding and pinnedHeaderDecor to create the view model
 * and wire the header into its adapter, so initView must have run first. Taps on rows, pinned
 * headers and header goods open a quote screen, toggle a group, or open a ranking through
 * openGroupDetail. The two header layouts open a fund screen, and every resume or refresh tap
 * reloads data through the view model.
 */
package cn.galvizo.acg.act.market.business.hk.sgt;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.market.sort.GoodsClickListener;
import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.business.hk.ah.AhPage;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundHomeAct;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderSgtBinding;
import cn.galvizo.emstock.databinding.PageSgtBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SgtPage extends BindingPageImpl implements View.OnClickListener {

  /**
   * Created in onInitViews. getLifecycleHelpers hands it out, so it is null before that call.
   */
  private StockConnectViewModel viewModel;
  /**
   * Built in initList. onInitViews later sets its data offset from the adapter's header count.
   */
  private PinnedHeaderItemDecoration pinnedHeaderDecor;
  private HeaderSgtBinding headerBinding;
  private PageSgtBinding pageBinding;
  /**
   * Created only in canConfigureBar, so it stays null until the title bar is configured. The
   * refresh action checks for that.
   */
  private ViewRefreshBinding refreshBinding;

  @Override
  protected void onPageStay(long mills) {
    super.onPageStay(mills);
    // Records how long the page stayed visible under this page's analytics id.
    AnalysisUtil.addPageRecord(mills, PageId.getInstance().Market_HK_SGT, null);
  }



  @Override
  protected void onInitData() {
  }

  @Override
  protected void onInitViews() {

    viewModel = new StockConnectViewModel();
    // The first and third header values come from the right-side fields, and the second and fourth
    // from the left-side fields.
    headerBinding.setItemList(viewModel.headerGoods);
    headerBinding.setValueFirst(viewModel.rightInFlow);
    headerBinding.setValueSecond(viewModel.leftInFlow);
    headerBinding.setValueThird(viewModel.rightAmount);
    headerBinding.setValueFourth(viewModel.leftAmount);

    // Clicks on header goods are ignored when goods is null. Otherwise the quote screen opens over
    // all header goods, starting at the clicked one's position.
    headerBinding.setSgtModel(new GoodsClickListener() {
      @Override
      public void onGoodsClick(View view, Goods goods) {

        if (goods == null) {
          return;
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
            PageId.getInstance().Market_HK_SGT,
            AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));

        QuoteHomeAct.launchAtIndex(getContext(),
            GoodsUtil.getGoodsIdList(viewModel.headerGoods),
            GoodsUtil.getGoodsPos(viewModel.headerGoods, goods));
      }
    });

    // The header must be added before the count is read, so the pinned decoration shifts its data
    // positions past the header view.
    viewModel.getAdapter().addHeaderView(headerBinding.getRoot());
    pinnedHeaderDecor.setDataPositionOffset(viewModel.getAdapter().getHeaderLayoutCount());

    pageBinding.setModel(viewModel);

  }



  private void initHeader() {
    // The header is inflated without a parent. Its two fund layouts route to onClick.
    headerBinding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.header_sgt, null, false);
    headerBinding.leftLayout.setOnClickListener(this);
    headerBinding.rightLayout.setOnClickListener(this);
  }

  @Override
  public List<BaseViewModel> getLifecycleHelpers() {
    List<BaseViewModel> ms = new ArrayList<>();
    ms.add(viewModel);
    return ms;
  }

  @Override
  public void applyTheme() {
    super.applyTheme();
    // Re-evaluates every header binding expression so the new theme's values are shown.
    headerBinding.invalidateAll();
  }

  @Override
  public void onAutoRefresh() {
    super.onAutoRefresh();

    // Both loads start independently, with observers that do nothing on any event.
    viewModel.loadRankList(new Observer<ApiResult>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(ApiResult value) {

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });

    viewModel.loadConnectAmount(new Observer<ApiResult>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(ApiResult value) {

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });

  }

  private void initList() {

    pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

    OnItemChildClickListener listener = new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
        // position is used directly as an index into the adapter's data list.
        ExpandableGoodsItem item = (ExpandableGoodsItem) adapter.getData().get(position);

        switch (view.getId()) {
          case R.id.id_tb_container:

            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
                PageId.getInstance().Market_HK_SGT,
                AnalysisUtil
                    .getJsonString("goodsId", item.getGoods().getGoodsId()));

            // The quote screen gets a goods list taken from the view model's items around this
            // position, plus the start index within it.
            QuoteHomeAct
                .launchAtIndex(getContext(),
                    GoodsUtil.getGoodsList(viewModel.items, position),
                    GoodsUtil.getGoodsPos(viewModel.items, position));
            break;
          case R.id.id_layout_more:
          // Both the more link and the type 3 section row open the detail list for the group's
          // title.
          case R.id.id_margin_balance_title_linear:
            openGroupDetail(item.getTitle());
            break;
          case R.id.id_title_text:

            // Logs the state the group is about to take. setGroupExpanded receives the current
            // state and flips it.
            AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus,
                PageId.getInstance().Market_HK_SGT,
                AnalysisUtil.getJsonString("expand", !item.isExpanded(),
                    "name", item.getTitle()));
            ((SgtAdapter) adapter).setGroupExpanded(position, item.isExpanded());
            break;
          default:
            break;
        }
      }
    };

    // The child click listener only works when registered as an item touch listener on the
    // recycler view.
    pageBinding.recyclerView.addOnItemTouchListener(listener);

    // Handles the same two click ids when they are tapped on the pinned copy of a group header.
    // itemPosition is used as a data index.
    OnHeaderClickAdapter headerAdapter = new OnHeaderClickAdapter() {
      @Override
      public void onHeaderClick(View view, int viewId, int itemPosition) {

        SgtAdapter adapter = viewModel.getAdapter();

        ExpandableGoodsItem item = adapter.getData().get(itemPosition);

        switch (viewId) {
          case R.id.id_layout_more:
            openGroupDetail(item.getTitle());

            break;

          case R.id.id_title_text:

            AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus,
                PageId.getInstance().Market_HK_SGT,
                AnalysisUtil.getJsonString("expand", !item.isExpanded(),
                    "name", item.getTitle()));
            adapter.setGroupExpanded(itemPosition, item.isExpanded());
            break;
          default:
            break;
        }
      }
    };
    // Pins rows of item type 0 (the group titles), draws no divider, and lets only the more link
    // and the title text receive header clicks.
    pinnedHeaderDecor = new PinnedHeaderItemDecoration.Builder(0)
        .setDividerId(0)
        .enableDivider(false)
        .setClickIds(R.id.id_layout_more, R.id.id_title_text)
        .disableHeaderClick(false)
        .setHeaderClickListener(headerAdapter)
        .create();

    pageBinding.recyclerView.addItemDecoration(pinnedHeaderDecor);

  }

  
  /**
   * Matches the title against StockConnectViewModel.templateNames. The third name opens the AhPage
   * screen instead of a list. The first two pick their own request body, and the second also turns
   * on gsadRank. Any other title still opens the list screen, with an empty title and a
   * zero-length request body.
   */
  private void openGroupDetail(String title) {
    String pageTitle = "";
    String[] templateNames = StockConnectViewModel.templateNames;
    boolean gsadRank = false;
    byte[] requestBody = new byte[0];
    if (title.equals(templateNames[0])) {
      pageTitle = templateNames[0];
      requestBody = ListMoreHelper.buildRequestBody(1, 134217728L);
      gsadRank = false;
    } else if (title.equals(templateNames[1])) {
      pageTitle = templateNames[1];
      requestBody = ListMoreHelper.buildRequestBody(5, 16L);
      gsadRank = true;
    } else if (title.equals(templateNames[2])) {
      ActivityShell.startWithTitle(getHostActivity(), AhPage.class, null, null);
      return;
    }

    // build the list request
    RequestOption.RequestSort sort = new RequestOption.RequestSort();
    // Requests descending order on field 85, the same field passed to SortDisplayOption.
    sort.ascending = false;
    sort.sortField = 85;

    RequestOption request = new RequestOption(20, 1, requestBody,
        0, null, sort);

    SortDisplayOption option = new SortDisplayOption(85,
        2, 3);
    if (gsadRank) {
      request.pageSize = 20;
    }

    ListMoreHomeAct.start(getHostActivity(), pageTitle, request, option, gsadRank, true);
  }

  @Override
  public void onPageResume() {
    super.onPageResume();
    // Every resume triggers a fresh load of both data sets.
    onAutoRefresh();
  }

  @Override
  public boolean canConfigureBar(Bar bar, BarMenu menu) {
    // The bar holds items with ids 0 to 3, and onBarMenuSelected switches on those ids: 0 closes
    // the page, 2 refreshes, 3 opens search. The centered title, id 1, has no action.
    View view = LayoutInflater.from(getContext()).inflate(2131494173, null);
    BarItem titleItem = new ViewItem(0, view);

    titleItem.setTag(TitleBar.Region2.LEFT);
    menu.add(titleItem);

    titleItem = new TextItem(1, ResUtil.getRString(R.string.sgt_subject));
    titleItem.setTag(TitleBar.Region2.CENTER);
    menu.add(titleItem);

    // The refresh binding is kept so the refresh action can spin its icon.
    refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_refresh,
        null, false);
    titleItem = new ViewItem(2, refreshBinding.getRoot());
    titleItem.setTag(TitleBar.Region2.RIGHT);
    menu.add(titleItem);

    view = LayoutInflater.from(getContext()).inflate(R.layout.view_search, null);
    titleItem = new ViewItem(3, view);
    titleItem.setTag(TitleBar.Region2.RIGHT);
    menu.add(titleItem);

    return true;
  }

  @Override
  public void onBarMenuSelected(BarItem barItem) {
    switch (barItem.getResourceId()) {
      case 0:
        closePage();
        break;
      case 2:

        AnalysisUtil.addEventRecord(EventId.getInstance().Market_HKRefresh,
            PageId.getInstance().Market_HK_SGT, null);

        // Skips the spin if the bar hasn't been configured yet, but still reloads.
        if (refreshBinding != null) {
          ListMoreHelper.rotateView(refreshBinding.ivRefresh);

        }
        onAutoRefresh();
        break;
      case 3:
        SearchAct.startSearch(
            PageId.getInstance().Main_StockQuotes, getHostActivity());
        break;
    }

  }

  @Override
  public void initView() {
    // initList builds pinnedHeaderDecor and initHeader builds headerBinding. onInitViews needs
    // both.
    pageBinding = (PageSgtBinding) inflateBinding(R.layout.page_sgt);
    initList();
    initHeader();


    setTitleBarId(R.id.bar_title);
    // Shows a tip once, tracked under this string key.
    ListMoreHelper.showOnceTip(getHostActivity(), "keyHkHgtSgtHint");
  }

  @Override
  public void onClick(View view) {
    // The left layout opens the fund screen at tab 0 and the right one at tab 1. The same choice
    // is logged as the string type.
    if (view.getId() == R.id.left_layout || view.getId() == R.id.right_layout) {
      HGTFundHomeAct.start(getHostActivity(), view.getId() == R.id.left_layout ? 0 : 1);
      AnalysisUtil.addEventRecord(EventId.getInstance().Market_HK_SGT_ClickFund,
          PageId.getInstance().Market_HK_SGT,
          AnalysisUtil.getJsonString("type", view.getId() == R.id.left_layout ? "0" : "1"));
    }
  }
}
