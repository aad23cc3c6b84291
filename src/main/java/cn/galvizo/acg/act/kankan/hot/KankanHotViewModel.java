/*
 * Loads a content list for the hot tab into a second adapter, alongside the state inherited from
 * LecturerListViewModel. loadContent builds a ContentList request and, when loading more, sends
 * the last row's timeId as a cursor. The parsed response is applied on the main thread by
 * addItems, which either replaces or appends adapter rows. The shared loading flag is raised
 * before each request and lowered on error or completion.
 */
package cn.galvizo.acg.act.kankan.hot;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.kankan.KankanContentListAdapter;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.LecturerListViewModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentListResponse;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class KankanHotViewModel extends LecturerListViewModel {
    // 内容列表
    public KankanContentListAdapter adapter2;

    public ObservableBoolean loading;

    @Override
    public void initData() {
        // Base-class initialisation runs before this class's fields are created.
        super.initData();

        // Starts true, so the flag reads as loading before any request has finished.
        loading = new ObservableBoolean(true);
        adapter2 = new KankanContentListAdapter(new ArrayList<>(), false);
    }

    public void loadContent(Observer<KankanContentListResponse> observer, boolean isLoadMore) {
        HttpRequest req = new HttpRequest();
        req.setProtocolId("kankan/kankan/ContentList");
        JSONObject json = new JSONObject();

        // Only a load-more with existing rows sends a cursor. A first load, or a load-more on an
        // empty list, sends an empty JSON object with no lastid.
        if (isLoadMore && Util.isNotEmpty(adapter2.getData())) {
            // The cursor is the timeId of the last row. With 20 rows, index 19 is read.
            int lastIndex = adapter2.getData().size() - 1;
            ContentItemModel last = adapter2.getData().get(lastIndex).contentItem;
            json.put("lastid", last.timeId);
        }

        req.setJsonBody(json.toJSONString());

        loading.set(true);

        requestWithTagThird(req, AppContextHolder.getTag())
                .flatMap(s -> Util.parseWebResponse(s, KankanContentListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        (response) -> {
                            // This runs after observeOn, so the adapter is changed on the main
                            // thread.
                            this.addItems(isLoadMore, response);
                        })
                .doOnError(this::onRequestError)
                .doOnComplete(this::onRequestComplete)
                .subscribe(observer);
    }

    private void addItems(boolean isLoadMore, KankanContentListResponse response) throws Exception {
        List<KankanItemEntity> items = new ArrayList<>();

        if (Util.isNotEmpty(response.detail)) {
            for (ContentItemModel c : response.detail) {
                KankanItemEntity item = new KankanItemEntity(c);
                items.add(item);
            }
        }

        // A refresh clears the old rows first so that the new page replaces them. A load-more
        // keeps them and appends.
        if (!isLoadMore) {
            adapter2.getData().clear();
        }

        // An empty or missing detail still triggers a notify. On a refresh this leaves the list
        // empty.
        adapter2.getData().addAll(items);
        adapter2.notifyDataSetChanged();
    }

    /**
     * Either terminal event lowers the flag, so the empty view stops showing as loading even after
     * a failure.
     */
    private void onRequestError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private void onRequestComplete() throws Exception {
        loading.set(false);
    }
}
