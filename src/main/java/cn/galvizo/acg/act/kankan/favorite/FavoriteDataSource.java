/*
 * Loads the user's favorite content one page at a time over HTTP and keeps it in the list adapter
 * that the favorites page shows. requestFavorites builds the request, adding the last item's
 * timeId as a cursor when loading more. On the main thread it unwraps each favorite's content into
 * the adapter before passing the response to the caller's observer. loading is raised before each
 * request and lowered on error or completion.
 */
package cn.galvizo.acg.act.kankan.favorite;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.kankan.KankanContentListAdapter;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.kankan.FavoriteItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanFavoriteListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDataSource extends BaseViewModel {

    //内容数据
    public KankanContentListAdapter contentAdapter;
    //正请求
    public ObservableBoolean loading;

    /**
     * loading starts as true so the empty view shows a loading state before the first response.
     * The adapter starts with an empty mutable list that appendItems edits in place.
     */
    @Override
    public void initData() {
        //正请求
        loading = new ObservableBoolean(true);

        //内容数据
        contentAdapter = new KankanContentListAdapter(new ArrayList<>(), true);
    }

    /**
     * Each FavoriteItemModel contributes its content field, wrapped in a KankanItemEntity, and a
     * null or empty detail adds nothing. A reload clears the old list first, so an empty reload
     * leaves the list empty.
     */
    private void appendItems(boolean loadMore, KankanFavoriteListResponse response) throws Exception {
        List<KankanItemEntity> list = new ArrayList<>();
        if (Util.isNotEmpty(response.detail)) {
            for (FavoriteItemModel item : response.detail) {
                list.add(new KankanItemEntity(item.content));
            }
        }

        if (!loadMore) {
            contentAdapter.getData().clear();
        }
        contentAdapter.getData().addAll(list);
        contentAdapter.notifyDataSetChanged();
    }

    public void requestFavorites(Observer<KankanFavoriteListResponse> observer, boolean loadMore) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/FavoriteList");
        JSONObject json = new JSONObject();
        // This is the paging cursor: a load-more sends the last item's timeId as lastid. A reload,
        // or a load-more on an empty list, sends an empty object and gets the first page.
        if (loadMore && Util.isNotEmpty(contentAdapter.getData())) {
            json.put("lastid", contentAdapter.getData().get(contentAdapter.getData().size() - 1).contentItem.timeId);
        }
        request.setJsonBody(json.toJSONString());
        // Set before subscribing and cleared only by the error or complete hooks below.
        loading.set(true);
        // observeOn lets appendItems touch the adapter on the main thread. The doOn hooks run
        // before the caller observer's own callbacks, so the list is already updated when it
        // reacts.
        requestWithTagThird(request, AppContextHolder.getContext())
                .flatMap(response -> Util.parseWebResponse(response, KankanFavoriteListResponse.class))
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
