/*
 * Pages one stock's report history for FiveStarYbListAct. It checks replies the same way
 * FiveStarYbMainViewModel does, but always sends dateType 4 and passes the stock id as
 * filterStock. Each request is tagged, and replies to older requests or to a changed viewState are
 * dropped. Accepted replies update the cursor and the adapter on the main thread, then reach the
 * caller's observer. goods must be set before loading, or loadHistory does nothing.
 */
package cn.galvizo.acg.act.fivestaryb;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarHistoryYbResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FiveStarYbViewModel extends BaseViewModel {
  public FiveStarYbAdapter adapter;
  public ObservableBoolean loading;
  public ObservableLong publishDate = new ObservableLong(0);
  public Goods goods;

  /**
   * Paging cursor from the last accepted reply; it is sent back only on load-more.
   */
  private String viewState;
  /**
   * Tag of the newest request; replies carrying any other tag are dropped.
   */
  private String requestId;

  @Override
  public void initData() {
    adapter = new FiveStarYbAdapter(new ArrayList<>());
    loading = new ObservableBoolean(false);
  }

  private boolean shouldEmit(String requestId, boolean isLoadMore, String finalViewState,
                             FiveStarHistoryYbResponse response) throws Exception {
    boolean shouldEmit = true;
    // A stale reply is dropped; if it was a load-more, the footer is reset so paging can be
    // requested again.
    if (!requestId.equals(this.requestId)) {
      shouldEmit = false;
      if (isLoadMore) {
        adapter.loadMoreComplete();
      }
    }

    if (shouldEmit) {
      // Kept only when the cursor sent equals the one now held, or both are null.
      shouldEmit = (finalViewState == null && viewState == null)
          || (finalViewState != null && finalViewState.equals(viewState));
    }
    return shouldEmit;
  }

  private void handleHistoryResponse(boolean isLoadMore, FiveStarHistoryYbResponse response) throws Exception {
    viewState = response.result.viewState;

    if (response.detail.flush) {
      adapter.getData().clear();
    }

    if (isLoadMore) {
      adapter.getData().addAll(response.detail.list);
    } else {
      // First-page rows are inserted ahead of any rows kept when the server does not set flush.
      adapter.getData().addAll(0, response.detail.list);
    }
    adapter.notifyDataSetChanged();
    if (response.detail.end) {
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
    }

  }

  private void handleHistoryError(boolean isLoadMore, Throwable e) throws Exception {
    if (isLoadMore) {
      adapter.loadMoreFail();
    }
    loading.set(false);
  }

  private void onHistoryComplete() throws Exception {
    loading.set(false);
  }

  public void loadHistory(boolean isLoadMore, Observer<FiveStarHistoryYbResponse> observer) {
    if (goods == null) {
      // Returns without calling the observer, so a caller waiting on it gets no events at all.
      return;
    }

    HttpRequest request = new HttpRequest();
    request.setProtocolId("SmartInvestment/FiveStar/History");

    JSONObject body = new JSONObject();
    // Always the same range here, unlike the main model's selectable dateType.
    body.put("dateType", 4);
    body.put("direction", isLoadMore ? 2 : 0);
    body.put("filterStock", goods.getGoodsId());

    final String finalViewState = this.viewState;
    if (isLoadMore && Util.isNotEmpty(finalViewState)) {
      body.put("viewState", finalViewState);
    }

    request.setJsonBody(body.toJSONString());

    final String requestId = AppContextHolder.createRequestTag();
    this.requestId = requestId;

    // Unlike the main model, load-more also sets loading, so an empty list shows the loading text
    // while a page is fetched.
    loading.set(true);

    requestWithTagThird(request, requestId).observeOn(Schedulers.io())
        .flatMap(raw -> Util.parseWebResponse(raw, FiveStarHistoryYbResponse.class))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(response -> shouldEmit(requestId, isLoadMore, finalViewState, response))
        .doOnNext(response -> handleHistoryResponse(isLoadMore, response))
        .doOnError(e -> handleHistoryError(isLoadMore, e))
        .doOnComplete(() -> onHistoryComplete())
        .subscribe(observer);
  }
}
