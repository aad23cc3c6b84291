/*
 * Loads the followed-content feed one page at a time over HTTP and keeps it in the list adapter
 * that the page binds to its RecyclerView. requestList builds the request, adding a cursor taken
 * from the last loaded item when loading more. On the main thread it merges the parsed items into
 * the adapter and only then passes the response to the caller's observer. loading is raised before
 * each request and lowered on error or completion. The lecturer fields and requests that the page
 * uses are inherited from LecturerListViewModel.
 */
package cn.galvizo.acg.act.kankan.attention;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.kankan.KankanContentListAdapter;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.LecturerListViewModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanAttentionListResponse;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class AttentionDataSource extends LecturerListViewModel {

    //内容数据
    public KankanContentListAdapter contentAdapter;
    //正请求
    public ObservableBoolean loading;

    /**
     * Runs the base setup first. loading starts as true so the empty view shows a loading state
     * before the first response arrives. The adapter begins with an empty mutable list that
     * appendItems edits in place.
     */
    @Override
    public void initData() {
        super.initData();
        //正请求
        loading = new ObservableBoolean(true);

        //内容数据
        contentAdapter = new KankanContentListAdapter(new ArrayList<>(), true);
    }

    /**
     * Wraps each ContentItemModel in a KankanItemEntity, and a null or empty detail yields no
     * items. A reload (loadMore false) clears the adapter first, so an empty reload leaves an
     * empty list, while a load-more appends. It runs in doOnNext, so the list is updated before
     * the caller's observer sees the response.
     */
    private void appendItems(boolean loadMore, KankanAttentionListResponse response) throws Exception {
        List<KankanItemEntity> list = new ArrayList<>();
        if (Util.isNotEmpty(response.detail)) {
            for (ContentItemModel item : response.detail) {
                list.add(new KankanItemEntity(item));
            }
        }

        if (!loadMore) {
            contentAdapter.getData().clear();
        }
        contentAdapter.getData().addAll(list);
        contentAdapter.notifyDataSetChanged();
    }

    public void requestList(Observer<KankanAttentionListResponse> observer, boolean loadMore) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/AttentionList");
        JSONObject json = new JSONObject();
        // This is the paging cursor: a load-more sends the last item's timeId as lastid. A reload,
        // or a load-more on an empty list, sends an empty JSON object and gets the first page.
        if (loadMore && Util.isNotEmpty(contentAdapter.getData())) {
            json.put("lastid", contentAdapter.getData().get(contentAdapter.getData().size() - 1).contentItem.timeId);
        }
        request.setJsonBody(json.toJSONString());
        // Set before subscribing; only onRequestError or onRequestComplete clears it again.
        loading.set(true);
        // observeOn moves the parsed response to the main thread so appendItems can touch the
        // adapter. Each doOn hook runs before the matching callback of the caller's observer.
        requestWithTagThird(request, AppContextHolder.getContext())
                .flatMap(response -> Util.parseWebResponse(response, KankanAttentionListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> appendItems(loadMore, response))
                .doOnError(this::onRequestError)
                .doOnComplete(this::onRequestComplete)
                .subscribe(observer);
    }

    /**
     * Clears loading on failure so the empty view stops showing a loading state.
     */
    private void onRequestError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private void onRequestComplete() throws Exception {
        loading.set(false);
    }
}
