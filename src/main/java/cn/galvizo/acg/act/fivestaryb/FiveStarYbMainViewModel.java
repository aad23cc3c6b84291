/*
 * Holds the state behind the five-star report home: today's picks, tag filters, and a paged
 * history list whose requests carry the chosen date range and tags. Each web reply is parsed on an
 * io thread, then applied to the adapters on the main thread, then passed to the caller's
 * observer. History paging keeps the server's viewState and the tag of the newest request. A reply
 * to an older request, or one whose sent viewState no longer matches, is dropped. initData must
 * run first, since it creates the adapters, the loading flags and the default date range.
 */
package cn.galvizo.acg.act.fivestaryb;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarHistoryYbResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagListResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel;
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTodayYbResponse;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FiveStarYbMainViewModel extends BaseViewModel {



  public FiveStarYbAdapter ybAdapter;

  /**
   * 今日精选
   */
  public FiveStarTopAdapter topAdapter;

  /**
   * 标签筛选
   */
  public FiveStarYbFilterAdapter filterAdapter;

  public List<FiveStarTagModel> filterTags;

  /**
   * 研报时间范围选项
   */
  public static final List<PopupListMenu.ListItem> timeRanges = new ArrayList<>();

  static {
    // Shown in this order, which differs from id order: id 3 comes last, after id 4.
    timeRanges.add(new PopupListMenu.ListItem(0, "近三天"));
    timeRanges.add(new PopupListMenu.ListItem(1, "近一周"));
    timeRanges.add(new PopupListMenu.ListItem(2, "近一月"));
    timeRanges.add(new PopupListMenu.ListItem(4, "近一年"));
    timeRanges.add(new PopupListMenu.ListItem(3, "近半年"));
  }

  /**
   * Paging cursor from the last accepted history reply; it is sent back only on load-more.
   */
  private String viewState;
  /**
   * Tag of the newest history request; shouldEmit compares each reply's tag with it.
   */
  private String requestId;

  /**
   * Sent as-is in every history request body.
   */
  private int dateType;

  /**
   * True while a first-page history load is in flight; load-more does not set it.
   */
  public ObservableBoolean loading;

  public void setDateType(int dateType) {
    this.dateType = dateType;
    // Empties the rows and resets the load-more footer before fetching the first page of the new
    // range. The result is only applied to the adapter.
    ybAdapter.getData().clear();
    ybAdapter.notifyDataSetChanged();
    ybAdapter.loadMoreComplete();
    loadHistory(false, new NoopObserver<>());
  }

  public void setFilterTags(List<FiveStarTagModel> filterTags) {
    this.filterTags = filterTags;
    ybAdapter.getData().clear();
    ybAdapter.notifyDataSetChanged();
    ybAdapter.loadMoreComplete();
    loadHistory(false, new NoopObserver<>());
  }

  public void loadTagList(Observer observer) {
    HttpRequest request = new HttpRequest();
    request.setProtocolId("SmartInvestment/FiveStar/GetFiveStarTagList");

    // Each call gets a fresh tag and no stale check, so when calls overlap, whichever reply
    // arrives last fills the filter list.
    requestWithTagThird(request, AppContextHolder.createRequestTag()).observeOn(Schedulers.io())
        .flatMap(raw -> Util.parseWebResponse(raw, FiveStarTagListResponse.class))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(response -> handleTagList(response))
        .subscribe(observer);
  }

  private void handleTagList(FiveStarTagListResponse response) throws Exception {
    filterAdapter.getData().clear();
    // The whole tag list is replaced by the reply's detail.
    filterAdapter.getData().addAll(response.detail);
    filterAdapter.notifyDataSetChanged();
  }

  private JSONArray buildFilterTagsArray() {
    // Stays null, not an empty array, when no tags are chosen.
    JSONArray array = null;
    if (!Util.isEmpty(filterTags)) {
      array = new JSONArray();
      for (FiveStarTagModel tag : filterTags) {
        // Only each tag's tag value is sent, not the whole model.
        array.add(tag.tag);
      }
    }
    return array;
  }

  public void loadHistory(boolean isLoadMore, Observer<FiveStarHistoryYbResponse> observer) {
    HttpRequest request = new HttpRequest();
    request.setProtocolId("SmartInvestment/FiveStar/History");

    JSONObject body = new JSONObject();
    body.put("dateType", dateType);
    // Direction 2 is sent for load-more and 0 for a first page or refresh.
    body.put("direction", isLoadMore ? 2 : 0);

    // Snapshot of the cursor at send time, which shouldEmit compares with the cursor held when the
    // reply arrives.
    final String finalViewState = this.viewState;
    // A first-page load never sends viewState, even if one is held.
    if (isLoadMore && Util.isNotEmpty(finalViewState)) {
      body.put("viewState", finalViewState);
    }

    JSONArray ar = buildFilterTagsArray();
    if (Util.isNotEmpty(ar)) {
      body.put("filterTags", ar);
    }

    request.setJsonBody(body.toJSONString());

    final String requestId = AppContextHolder.createRequestTag();
    // Each call replaces the newest-request tag, so a reply to any earlier call fails the check in
    // shouldEmit.
    this.requestId = requestId;

    // Load-more leaves loading alone, so the empty-view text does not flip while paging.
    if (!isLoadMore) {
      loading.set(true);
    }

    // A reply that is filtered out skips handleHistoryPage and the observer's onNext, but
    // completion and errors still pass through the doOn steps to the observer.
    requestWithTagThird(request, requestId).observeOn(Schedulers.io())
        .flatMap(raw -> Util.parseWebResponse(raw, FiveStarHistoryYbResponse.class))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(response -> shouldEmit(requestId, isLoadMore, finalViewState, response))
        .doOnNext(response -> handleHistoryPage(isLoadMore, response))
        .doOnError(e -> handleHistoryError(isLoadMore, e))
        .doOnComplete(() -> onHistoryComplete())
        .subscribe(observer);
  }

  private boolean shouldEmit(String requestId, boolean isLoadMore, String finalViewState
      , FiveStarHistoryYbResponse response) throws Exception {
    boolean shouldEmit = true;
    // For a stale load-more reply the footer is reset, so the adapter can ask for more again.
    if (!requestId.equals(this.requestId)) {
      shouldEmit = false;
      if (isLoadMore) {
        ybAdapter.loadMoreComplete();
      }
    }

    if (shouldEmit) {
      // Example: sent with null while the cursor is still null, kept; sent with cursor A while it
      // is still A, kept; sent with A while it is now null, dropped.
      shouldEmit = (finalViewState == null && viewState == null)
          || (finalViewState != null && finalViewState.equals(viewState));
    }
    return shouldEmit;
  }

  private void handleHistoryPage(boolean isLoadMore, FiveStarHistoryYbResponse response) throws Exception {
    // The cursor is replaced on every accepted reply, whether first page or load-more.
    viewState = response.result.viewState;

    // When the server sets flush, the rows already held are dropped before the new ones are added.
    if (response.detail.flush) {
      ybAdapter.getData().clear();
    }

    if (isLoadMore) {
      ybAdapter.getData().addAll(response.detail.list);
    } else {
      // First-page rows go to the top. Example: held rows [x, y] and a refresh returning [n]
      // without flush give [n, x, y].
      ybAdapter.getData().addAll(0, response.detail.list);
    }
    ybAdapter.notifyDataSetChanged();
    // end means no further pages, so the footer switches to its end state instead of waiting for
    // more.
    if (response.detail.end) {
      ybAdapter.loadMoreEnd();
    } else {
      ybAdapter.loadMoreComplete();
    }

  }


  private void handleHistoryError(boolean isLoadMore, Throwable e) throws Exception {
    if (isLoadMore) {
      ybAdapter.loadMoreFail();
    }
    // loading is cleared on any error, whether or not the call was load-more.
    loading.set(false);
  }

  private void onHistoryComplete() throws Exception {
    // Also runs after a reply dropped by the filter, so loading still ends.
    loading.set(false);
  }

  public void loadTodayList(Observer<FiveStarTodayYbResponse> observer) {
    HttpRequest request = new HttpRequest();
    request.setProtocolId("SmartInvestment/FiveStar/JinRiJingXuan");

    requestWithTagThird(request, AppContextHolder.createRequestTag()).observeOn(Schedulers.io())
        .flatMap(raw -> Util.parseWebResponse(raw, FiveStarTodayYbResponse.class))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(response -> handleTodayList(response))
        .subscribe(observer);
  }

  private void handleTodayList(FiveStarTodayYbResponse response) throws Exception {
    topAdapter.getData().clear();
    topAdapter.getData().addAll(response.detail);
    topAdapter.notifyDataSetChanged();
  }

  // The five-star report home's two tabs (FiveStarYbTodayPage, FiveStarYbHistoryPage) read this
  // model under these names: today's list in its own row layout, the date of the first row in
  // view, the tag list and choices, and loads that report to the caller.
  public ObservableLong publishDate = new ObservableLong(0);
  /**
   * Filled by requestTodayReports with the same list that loadTodayList puts into topAdapter.
   */
  private FiveStarYbTodayAdapter todayAdapter;
  private ObservableBoolean todayLoading;

  public FiveStarYbTodayAdapter getAdapter() {
    return todayAdapter;
  }

  /** True while today's list loads (the empty view shows loading). */
  public ObservableBoolean getEmptyModel() {
    return todayLoading;
  }

  public FiveStarYbFilterAdapter getTagAdapter() {
    return filterAdapter;
  }

  public List<FiveStarTagModel> getSelectedTags() {
    return filterTags;
  }

  public void requestTodayReports(Observer<FiveStarTodayYbResponse> observer) {
    // Set before the request and cleared on error or completion, before the caller's observer is
    // told.
    todayLoading.set(true);
    loadTodayList(new Observer<FiveStarTodayYbResponse>() {
      @Override
      public void onSubscribe(io.reactivex.disposables.Disposable d) {
        observer.onSubscribe(d);
      }

      @Override
      public void onNext(FiveStarTodayYbResponse response) {
        // todayAdapter is filled here, after loadTodayList's doOnNext has already filled
        // topAdapter, and only then is the response forwarded.
        todayAdapter.getData().clear();
        todayAdapter.getData().addAll(response.detail);
        todayAdapter.notifyDataSetChanged();
        observer.onNext(response);
      }

      @Override
      public void onError(Throwable e) {
        todayLoading.set(false);
        observer.onError(e);
      }

      @Override
      public void onComplete() {
        todayLoading.set(false);
        observer.onComplete();
      }
    });
  }

  public void requestTagList(Observer<FiveStarTagListResponse> observer) {
    loadTagList(observer);
  }

  public void requestHistoryList(boolean isLoadMore, Observer<FiveStarHistoryYbResponse> observer) {
    loadHistory(isLoadMore, observer);
  }

  /** As setDateType, reporting the first page of the new range to the observer. */
  public void changeTimeFilter(int dateType, Observer<FiveStarHistoryYbResponse> observer) {
    // Unlike setDateType, the caller's observer receives the first page of the new range.
    this.dateType = dateType;
    clearHistory();
    loadHistory(false, observer);
  }

  /** As setFilterTags, reporting the first page under the new tags to the observer. */
  public void filterByTags(List<FiveStarTagModel> filterTags, Observer<FiveStarHistoryYbResponse> observer) {
    // The list is kept by reference and read again by buildFilterTagsArray on every later history
    // request, including load-more.
    this.filterTags = filterTags;
    clearHistory();
    loadHistory(false, observer);
  }

  /**
   * Empties the history rows and puts the load-more footer back to its default state, so paging
   * can resume for the new query.
   */
  private void clearHistory() {
    ybAdapter.getData().clear();
    ybAdapter.notifyDataSetChanged();
    ybAdapter.loadMoreComplete();
  }

  @Override
  public void initData() {
    todayAdapter = new FiveStarYbTodayAdapter();
    todayLoading = new ObservableBoolean(false);
    topAdapter = new FiveStarTopAdapter(new ArrayList<>());
    ybAdapter = new FiveStarYbAdapter(new ArrayList<>());
    filterAdapter = new FiveStarYbFilterAdapter(new ArrayList<>());
    // Default range, sent until setDateType or changeTimeFilter replaces it.
    dateType = 1;
    loading = new ObservableBoolean(false);
  }
}
