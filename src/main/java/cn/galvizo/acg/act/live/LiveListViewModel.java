/*
 * Holds the rows, adapter and empty flag for one live list type and fetches pages of rooms.
 * requestRooms builds a JSON request with the direction, the type and the last saved viewState. It
 * sends the request through requestWithTagThird, parses the body with fastjson and turns a nonzero
 * result code into an error. It then switches to the main thread to merge the rows and emit an
 * ApiResult. Each successful response replaces viewState, which is sent back with the next
 * request. initData creates the list, the adapter that wraps that same list and the flag.
 */
package cn.galvizo.acg.act.live;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.LiveDetail;
import cn.galvizo.acg.data.protocol.webapi.LiveResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LiveListViewModel extends BaseViewModel {
    public LiveListAdapter adapter;
    public List<LiveDetail> list;
    public int liveType;
    public ObservableBoolean empty;
    /**
     * A paging cursor taken from the last successful response. It stays null until one arrives.
     */
    private String viewState;

    public LiveListViewModel(Bundle arguments) {
        super(arguments);
    }

    private HttpRequest buildRoomsRequest(int direction) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("business/live/rooms");
        JSONObject body = new JSONObject();
        body.put("direction", direction);
        body.put("type", liveType);
        // Left out of the body until a response has supplied a value, so the first request carries
        // only direction and type.
        if (!TextUtils.isEmpty(viewState)) {
            body.put("viewState", viewState);
        }
        request.setJsonBody(body.toJSONString());
        request.setContentType("application/json");
        return request;
    }

    /**
     * The code stays -1 when result or detail is missing. In that case viewState and the list are
     * left unchanged, and the Observable still emits normally.
     */
    private Observable handleResponse(int direction, LiveResponse response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;//默认错误
        if (response.result != null && response.detail != null) {
            result.code = 0;
            viewState = response.result.viewState;
            applyDetail(response.detail, direction);
        }
        return Observable.just(result);
    }


    private void applyDetail(LiveResponse.Detail detail, int direction) {
        // flush clears the list before new rows go in. For example, a list of 20 rows plus a
        // flushed batch of 10 leaves just those 10.
        if (detail.flush) {
            list.clear();
        }
        if (detail.list != null && detail.list.size() > 0) {
            // Direction 1 prepends and every other direction appends. Starting from [a,b] with
            // batch [c], direction 1 gives [c,a,b] and direction 2 gives [a,b,c].
            if (direction == 1) {
                list.addAll(0, detail.list);
            } else {
                list.addAll(detail.list);
            }
        }
        //判断加载更多
        if (detail.end) {
            // end stops further load-more calls. Otherwise load-more is re-armed for the next
            // scroll to the bottom.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The adapter wraps this same list, so one full refresh after the changes shows them.
        adapter.notifyDataSetChanged();
    }

    public void requestRooms(int direction, Observer<ApiResult> observer) {
        // Hides the empty view while loading. The page's observer sets the flag again once the
        // request ends.
        empty.set(false);
        String requestTag = AppContextHolder.getRequestTag();
        HttpRequest request = buildRoomsRequest(direction);
        requestWithTagThird(request, requestTag)
                .flatMap((Function<HttpRequest, ObservableSource<LiveResponse>>) completedRequest -> {
                    LiveResponse response = JSON.parseObject(completedRequest.getBody(), LiveResponse.class);
                    // A nonzero code becomes an ApiException carrying the server message, which
                    // reaches the observer's onError and skips handleResponse.
                    if (response.result.code == 0) {
                        return Observable.just(response);
                    } else {
                        return Observable.error(new ApiException(-1, response.result.msg));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<LiveResponse, ObservableSource<ApiResult>>) response ->
                        handleResponse(direction, response)
                )
                .subscribe(observer);
    }

    public void updateEmptyState() {
        // Both a null list and an empty list count as empty.
        if (list == null || list.size() == 0) {
            empty.set(true);
        } else {
            empty.set(false);
        }
    }

    @Override
    public void initData() {
        Bundle args = getBundle();
        // Without a "liveType" argument the type stays 0.
        if (args != null && args.containsKey("liveType")) {
            liveType = args.getInt("liveType");
        }
        list = new ArrayList<>();
        adapter = new LiveListAdapter(list);
        empty = new ObservableBoolean(false);
    }
}
