/*
 * Shows the report history for one stock. The stock comes from the launch intent's "id" and "name"
 * extras, which start writes, or is looked up by id in the local database when no name is given.
 * Without a stock the screen closes. A FiveStarYbViewModel owns the adapter and paging. This
 * activity binds that adapter to the recycler view, switches the empty-view text as loading
 * changes, and wires pull-down refresh, load-more, row clicks and goods clicks. It records
 * analytics for the clicks and for time on the page.
 */
package cn.galvizo.acg.act.fivestaryb;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarHistoryYbResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActWxybListBinding;
import cn.galvizo.emstock.databinding.EmptyViewInfoBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FiveStarYbListAct extends BindingActivityImpl {
  private ActWxybListBinding listBinding;
  private EmptyViewInfoBinding emptyBinding;
  private FiveStarYbViewModel viewModel;

  private String getPageId() {
    return PageId.getInstance().FiveStarReport_List;
  }

  @Override
  public void initView() {
    super.initView();
    listBinding = (ActWxybListBinding) bindContentView(R.layout.act_wxyb_list);
    emptyBinding =
        (EmptyViewInfoBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.empty_view_info, null, false);
    // Must exist before initGoods, which writes its goods field, and before initViews and
    // initListeners, which use its adapter and loading flag.
    viewModel = new FiveStarYbViewModel();
    initGoods();
    // Finishing here returns before the title bar, list and listeners are set up.
    if (viewModel.goods == null) {
      Logger.log("qqq", "未找到对应股票信息");
      finish();
      return;
    }

    setTitleBarId(R.id.titlebar);

    initViews();
    initListeners();
  }

  private void initGoods() {
    if (getIntent().hasExtra("id")) {
      // The id is stored as a string, so it is parsed here; a value that is not a decimal integer
      // makes parseInt throw NumberFormatException.
      int goodsId = Integer.parseInt(getIntent().getStringExtra("id"));
      // 无名称时按 goodsId 从数据库取出股票
      if (getIntent().hasExtra("name")) {
        String goodsName = getIntent().getStringExtra("name");
        viewModel.goods = new Goods(goodsId, goodsName);
      } else {
        // If this returns null, initView closes the screen.
        viewModel.goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
      }
    }
  }

  @Override
  public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
    View leftView = LayoutInflater.from(this).inflate(R.layout.lay_titlebar_back2, null);
    // Resource id 0 marks the back item, and onMenuItemSelected finishes on that id.
    BarItem back = new ViewItem(0, leftView);
    back.setTag(TitleBar.Region2.LEFT);
    menu.add(back);

    // Uses the stock name from the view model as the centered title.
    TextItem titleItem = new TextItem(1, viewModel.goods.getName());
    titleItem.setTag(TitleBar.Region2.CENTER);
    menu.add(titleItem);

    return true;
  }

  @Override
  public void onMenuItemSelected(BarItem item) {
    super.onMenuItemSelected(item);
    // Id 0 is the back item created in onConfigTitleBar.
    if (item.getResourceId() == 0) {
      finish();
    }
  }

  private void initViews() {
    listBinding.pullableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    viewModel.adapter.bindToRecyclerView(listBinding.pullableRecyclerView);

    viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
    viewModel.adapter.setEnableLoadMore(true);

    // Starts on the loading text; the callback below rewrites it each time loading changes.
    emptyBinding.setText("加载中...");
    viewModel.adapter.setEmptyView(emptyBinding.getRoot());
    viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // Once a load completes or fails, loading is false, so an empty list shows the no-report
        // text instead of the loading text.
        emptyBinding.setText(viewModel.loading.get() ? "加载中..." : "暂无该研报信息");
      }
    });

    listBinding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
    listBinding.pullToRefreshLayout.setPullDownEnable(true);
    // Paging at the bottom is left to the adapter's load-more, so the layout's own pull-up stays
    // off.
    listBinding.pullToRefreshLayout.setPullUpEnable(false);
  }

  public static void start(Context context, Goods goods) {
    Intent intent = new Intent(context, FiveStarYbListAct.class);
    intent.putExtra("name", goods.getName());
    // Written as a string to match getStringExtra followed by parseInt in initGoods.
    intent.putExtra("id", goods.getGoodsId() + "");
    context.startActivity(intent);
  }


  private void initListeners() {
    viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The view model fills the adapter itself, so this observer ignores the result.
        viewModel.loadHistory(true, new NoopObserver<>());
      }
    }, listBinding.pullableRecyclerView);

    viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportIndexModel item = viewModel.adapter.getItem(position);

        // Opens the report's url through the router, tagged with this page's id.
        AppRouter.openRoute(FiveStarYbListAct.this, item.url, getPageId());

        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_List_ClickListItem, getPageId(),
            AnalysisUtil.getJsonString("id", item.reportid, "url", item.url));
      }
    });

    viewModel.adapter.setOnGoodsClickListener(new FiveStarYbAdapter.GoodsClickListener() {
      @Override
      public void onGoodsClick(ReportIndexModel model, Goods goods) {
        QuoteHomeAct.launchWithGoods(FiveStarYbListAct.this, goods);


        // Logs the report id with the id of the goods that was opened.
        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_List_ClickGoods, getPageId(),
            AnalysisUtil.getJsonString("id", model.reportid, "goodsId", goods.getGoodsId()));
      }
    });

    listBinding.pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
      @Override
      public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // This observer only ends the pull animation: 0 after a page arrives and 1 on an error.
        viewModel.loadHistory(false, new Observer<FiveStarHistoryYbResponse>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(FiveStarHistoryYbResponse response) {
            listBinding.pullToRefreshLayout.finishRefresh(0);
          }

          @Override
          public void onError(Throwable e) {
            listBinding.pullToRefreshLayout.finishRefresh(1);
          }

          @Override
          public void onComplete() {

          }
        });
      }

      @Override
      public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

      }
    });
  }

  @Override
  protected void onPageStay(long duration) {
    super.onPageStay(duration);
    AnalysisUtil.addPageRecord(duration, getPageId(), null);
  }

  @Override
  protected void onInitViews() {

  }

  @Override
  public List<BaseViewModel> getLifecycleHelpers() {
    List<BaseViewModel> l = new ArrayList<>();
    // Hands the view model to the base activity's lifecycle handling.
    l.add(viewModel);
    return l;
  }

  @Override
  protected void onInitData() {
    // The first page is loaded as a non-load-more request, so no viewState is sent, and the result
    // is applied by the view model alone.
    viewModel.loadHistory(false, new NoopObserver<>());
  }
}
