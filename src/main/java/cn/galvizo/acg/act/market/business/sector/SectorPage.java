/*
 * Market page for hot sectors. A header holds a ViewPager2 of sector charts, a page indicator and
 * hot-type tabs, above an expandable list of sector groups and goods from SectorViewModel's
 * adapter, with group rows pinned while scrolling. initView creates the bindings, view model and
 * rotation watcher, then initList and initHeader wire up clicks; onInitViews attaches the header
 * and binds the view model. Each refresh loads top industries into the chart pages and, except on
 * tab 2, the rank list. Changing tab or chart page restarts auto-refresh while visible, and
 * turning the device sideways opens the landscape rank screen.
 */
package cn.galvizo.acg.act.market.business.sector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderSectorBinding;
import cn.galvizo.emstock.databinding.PageSectorBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SectorPage extends BindingPageImpl {

  private PageSectorBinding pageBinding;
  private HeaderSectorBinding headerBinding;
  private SectorViewModel viewModel;

  /**
   * Reports device rotation; started in onResume and stopped in onPause, so rotations are only
   * seen while the page is in front.
   */
  private OrientationReset orientationReset;
  /**
   * Created in initList and given the header-view offset in onInitViews, so initList must have run
   * before onInitViews.
   */
  private PinnedHeaderItemDecoration headerDecoration;


  /**
   * Events stop on page destroy and are debounced by 50 ms, so a burst of rotation readings leads
   * to one check of the last value; only values passing isLandscape open the landscape screen.
   */
  private void observeOrientation() {
    orientationReset.getRegister()
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .debounce(50, TimeUnit.MILLISECONDS)
        .filter((t) -> isLandscape(t))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SimpleObserver<Integer>() {
              @Override
              public void onNext(Integer rotation) {
                LandRankAct.startByCategory(getPageContext(), 7L, false);
              }
            });
  }

  /**
   * True only for odd multiples of 90 degrees while resumed: 90 gives 1 and 270 gives 3, both odd,
   * while 0 and 180 give 0 and 2. The throws clause lets it serve as an Rx filter predicate.
   */
  private boolean isLandscape(Integer rotation) throws Exception {
    return resumed && (rotation / 90) % 2 == 1;
  }

  /**
   * Opens SectorRankPage in a titled shell; the list click handlers pass index 1, 2 or 3 depending
   * on the clicked group's title.
   */
  private void openRankPage(int index) {
    Bundle args = new Bundle();
    args.putInt("keyPosition", index);
    ActivityShell.startWithTitle(getPageContext(), SectorRankPage.class, args, null);
  }

  /**
   * Same as openRankPage but adds rankField; the header arrow uses it with index 0.
   */
  private void openRankPageWithField(int index, int field) {
    Bundle args = new Bundle();
    args.putInt("keyPosition", index);
    args.putInt("rankField", field);
    ActivityShell.startWithTitle(getPageContext(), SectorRankPage.class, args, null);
  }

  private void bindPagerAdapter() {
    headerBinding.viewPager.setAdapter(viewModel.chartAdapter);
  }

  /**
   * The header is inflated with no parent because onInitViews attaches it later as the adapter's
   * header view.
   */
  private void initHeader() {

    headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()),
        R.layout.header_sector, null, false);

    bindPagerAdapter();

    headerBinding.setMoreInfo(new GoodsClickListener() {

      @Override
      public void onGoodsClick(View v, Goods goods) {
        // A null goods is ignored before any event is logged or screen opened.
        if (goods == null) {
          return;
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_Sector, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        // The detail screen gets the current tab's whole goods list, starting at the clicked
        // goods' position in it.
        List<Goods> list = viewModel.goodsByTab.get(viewModel.tabIndex.get());

        SectorMoreHomeAct.startWithList(getContext(), list, GoodsUtil.getGoodsPos(list, goods));
      }
    });

    headerBinding.includeMore.iconView.setVisibility(View.GONE);
    headerBinding.includeMore.arrowIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tab 1 sends one rank field value, any other tab the other.
        openRankPageWithField(0, viewModel.tabIndex.get() == 1 ? 89 : 85);
      }
    });
    headerBinding.indicator.setCountAndSelection(3, 0);//默认选中第一个
    headerBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        headerBinding.indicator.setCountAndSelection(3, position);

        // Each chart page carries a sector type; only a switch to a different type updates
        // selectedType and restarts auto-refresh, so returning to a page of the same type reloads
        // nothing.
        long sectorType = viewModel.chartAdapter.getData().get(position).getSectorType();
        if (viewModel.selectedType != sectorType) {
          viewModel.selectedType = sectorType;
          if (getUserVisibleHint()) {//可见状态才会刷新
            releaseResources();
            startDefaultAutoRefresh();
          }
        }
      }
    });

    // The header's tab control reports the chosen tab index, handled by onHotTypeChanged.
    headerBinding.setPageIndex(onHotTypeChanged -> {
      onHotTypeChanged(onHotTypeChanged);
    });
  }

  private void initList() {
    pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
    // Receives clicks on the child views registered in SectorAdapter.convert; the clicked view's
    // id chooses the action.
    pageBinding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        ExpandableGoodsItem item = (ExpandableGoodsItem) adapter.getData().get(position);
        switch (v.getId()) {
          case R.id.left_icon:
          case R.id.more_btn:
            // First, second and third sector type names map to rank index 1, 2 and 3; any other
            // title opens nothing.
            if (SectorViewModel.sectorTypeNames[0].equals(item.getTitle())) {
              openRankPage(1);
            } else if (SectorViewModel.sectorTypeNames[1].equals(item.getTitle())) {
              openRankPage(2);
            } else if (SectorViewModel.sectorTypeNames[2].equals(item.getTitle())) {
              openRankPage(3);
            }
            break;
          case R.id.item_container:
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_Sector, AnalysisUtil.getJsonString("goodsId", item.getGoods().getGoodsId()));
            // Both the goods list and the start position are computed by GoodsUtil from
            // viewModel.items and the clicked position.
            SectorMoreHomeAct.startWithList(getContext(), GoodsUtil.getGoodsList(viewModel.items, position), GoodsUtil.getGoodsPos(viewModel.items, position));

            break;
          case R.id.group_arrow:
            // The event logs the state after the toggle, the negation of isExpanded, while
            // setGroupExpanded receives the current state, so an expanded group collapses and a
            // collapsed one expands.
            AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus, PageId.getInstance().Market_Sector, AnalysisUtil.getJsonString("expand", !item.isExpanded(), "name", item.getTitle()));
            ((SectorAdapter) adapter).setGroupExpanded(position, item.isExpanded());
            break;
        }
      }
    });
    // Handles taps on the pinned header drawn by the decoration, with the same left_icon and
    // group_arrow actions as the list listener; the position is looked up in the adapter's data
    // list.
    OnHeaderClickAdapter headerClickListener
        = new OnHeaderClickAdapter() {
      @Override
      public void onHeaderClick(View view, int id, int position) {
        SectorAdapter adapter = viewModel.getAdapter();
        ExpandableGoodsItem item = adapter.getData().get(position);
        switch (id) {
          case R.id.left_icon:
            if (SectorViewModel.sectorTypeNames[0].equals(item.getTitle())) {
              openRankPage(1);
            } else if (SectorViewModel.sectorTypeNames[1].equals(item.getTitle())) {
              openRankPage(2);
            } else if (SectorViewModel.sectorTypeNames[2].equals(item.getTitle())) {
              openRankPage(3);
            }
            break;
          case R.id.group_arrow:
            AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus, PageId.getInstance().Market_Sector, AnalysisUtil.getJsonString("expand", !item.isExpanded(), "name", item.getTitle()));
            adapter.setGroupExpanded(position, item.isExpanded());
            break;
        }

      }
    };
    // Builder(0) pins rows of item type 0, the group type registered in SectorAdapter; only
    // left_icon and group_arrow react to taps on the pinned copy.
    headerDecoration =
        new PinnedHeaderItemDecoration.Builder(0)
            .setDividerId(0)
            .enableDivider(false)
            .setClickIds(R.id.left_icon, R.id.group_arrow)
            .disableHeaderClick(false)
            .setHeaderClickListener(headerClickListener)
            .create();

    pageBinding.recyclerView.addItemDecoration(headerDecoration);
  }

  /**
   * Reselecting the current tab does nothing. Otherwise displayGoods is replaced with that tab's
   * goods before tabIndex changes, and only tab 2 shows a formatted update time while other tabs
   * clear it.
   */
  private void onHotTypeChanged(Integer onHotTypeChanged) {
    if (onHotTypeChanged != viewModel.tabIndex.get()) {
      viewModel.displayGoods.clear();
      viewModel.displayGoods.addAll(viewModel.goodsByTab.get(onHotTypeChanged));

      viewModel.tabIndex.set(onHotTypeChanged);

      if(onHotTypeChanged == 2){
        viewModel.updateTime.set(viewModel.formatUpdateTime(viewModel.updateDate));
      }else{
        viewModel.updateTime.set(null);
      }

      if (getUserVisibleHint()) {//可见状态才会刷新
        releaseResources();
        startDefaultAutoRefresh();
      }

      // A failure to log the event is caught, so it cannot interrupt the tab switch already
      // applied.
      try {
        AnalysisUtil.addEventRecord(EventId.getInstance().Market_Sector_ChangeHotType,
            PageId.getInstance().Market_Sector, AnalysisUtil.getJsonString("index", onHotTypeChanged));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  //重新加载数据
  private void reloadData() {
    onAutoRefresh();
  }

  @Override
  protected void onPageStay(long duration) {
    super.onPageStay(duration);
    AnalysisUtil.addPageRecord(duration, PageId.getInstance().Market_Sector, null);

  }

  /**
   * Uses headerBinding and headerDecoration created in initView; the offset is read after
   * addHeaderView so that it counts the header just added.
   */
  @Override
  protected void onInitViews() {
    headerBinding.setSector(viewModel);

    viewModel.getAdapter().addHeaderView(headerBinding.getRoot());
    headerDecoration.setDataPositionOffset(viewModel.getAdapter().getHeaderLayoutCount());
    pageBinding.setSectorViewModel(viewModel);
  }

  @Override
  public List<BaseViewModel> getLifecycleHelpers() {
    List<BaseViewModel> viewModels = new ArrayList<>();
    viewModels.add(viewModel);
    return viewModels;
  }

  /**
   * The first load runs onAutoRefresh on the main thread 400 ms later rather than during
   * initialisation.
   */
  @Override
  protected void onInitData() {
    //延时加载数据
    AndroidSchedulers.mainThread().scheduleDirect(this::reloadData, 400, TimeUnit.MILLISECONDS);
  }

  /**
   * Redraws the chart pages, rebinds every header expression and notifies viewModel.adapter's
   * observers, so values taken from the current theme are read again.
   */
  @Override
  public void applyTheme() {
    super.applyTheme();

    viewModel.chartAdapter.notifyDataSetChanged();
    if (headerBinding != null) {
      headerBinding.invalidateAll();
    }
    if (viewModel != null && viewModel.adapter != null) {
      viewModel.adapter.notifyChange();
    }

  }

  @Override
  public void onAutoRefresh() {
    super.onAutoRefresh();

    // onError and onComplete are empty, so a failed load leaves the chart pages as they were.
    viewModel.loadTopIndustry(new Observer<ApiResult>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(ApiResult apiResult) {
        // Every chart page's list is emptied and refilled by sector type: 2 from industryList, 4
        // from regionList, 1 from conceptList; a page of any other type is left empty.
        for(SectorChartPageAdapter.SectorItem item : viewModel.chartAdapter.getData()){
          item.getList().clear();

          if(item.getSectorType() == 2){
            item.getList().addAll(viewModel.industryList);
          }else if(item.getSectorType() == 4){
            item.getList().addAll(viewModel.regionList);
          }else if(item.getSectorType() == 1){
            item.getList().addAll(viewModel.conceptList);
          }
        }

        viewModel.chartAdapter.notifyDataSetChanged();
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });

    // Tabs 0 and 1 (涨幅, 涨速) take their hot sectors, and the lists their rows, from the rank list; tab 2 from
    // loadTopIndustry above.
    if(viewModel.tabIndex.get() != 2){
      // The emitted result is not used here.
      viewModel.loadRankList(new SimpleObserver<ApiResult>() {
        @Override
        public void onNext(ApiResult apiResult) {

        }
      });
    }
  }

  /**
   * Order matters: orientationReset must exist before observeOrientation subscribes, and viewModel
   * before initHeader sets its chart adapter on the pager.
   */
  @Override
  public void initView() {
    pageBinding = (PageSectorBinding) inflateBinding(R.layout.page_sector);
    viewModel = new SectorViewModel();
    orientationReset = new OrientationReset(getPageContext());

    observeOrientation();

    initList();
    initHeader();
  }

  @Override
  public void onPause() {
    // Rotation tracking stops before the base class handles the pause.
    orientationReset.stop();
    super.onPause();
  }

  /**
   * Rotation tracking restarts on every resume, and auto-refresh starts again only if it is not
   * already running and the page is visible to the user.
   */
  @Override
  public void onResume() {
    super.onResume();
    orientationReset.start();
    if (!autoRefreshing && getUserVisibleHint()) {
      startDefaultAutoRefresh();
    }
  }
}
