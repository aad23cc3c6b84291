package cn.galvizo.acg.act.kankan.column.favorite;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.kankan.column.list.KankanLecturerColumnListAdapter;
import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnFavoriteItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnFavoriteListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorited columns, paged by the timeId of the last favorite; each row shows its column.
 */
public class ColumnFavoriteViewModel extends BaseViewModel {

    /**
     * The adapter holds the columns and favorites holds their favorite rows. appendItems adds to
     * and clears both together, so index i of one matches index i of the other.
     */
    public KankanLecturerColumnListAdapter adapter;
    // 正请求 (the empty view's state)
    public ObservableBoolean emptyModel;

    private List<ColumnFavoriteItemModel> favorites;

    @Override
    public void initData() {
        emptyModel = new ObservableBoolean(true);
        favorites = new ArrayList<>();
        adapter = new KankanLecturerColumnListAdapter(new ArrayList<>());
    }

    /**
     * A refresh replaces the list after a successful response; load-more appends.
     */
    private void appendItems(boolean loadMore, ColumnFavoriteListResponse response) {
        // The clear happens only once a response arrives, so a failed refresh keeps the old rows.
        if (!loadMore) {
            favorites.clear();
            adapter.getData().clear();
        }
        if (Util.isNotEmpty(response.detail)) {
            for (ColumnFavoriteItemModel item : response.detail) {
                favorites.add(item);
                adapter.getData().add(item.column);
            }
        }
        // The whole list is re-bound, even when rows were only appended.
        adapter.notifyDataSetChanged();
    }

    public void requestFavorites(Observer<ColumnFavoriteListResponse> observer, boolean loadMore) {
        HttpRequest request = new HttpRequest<>();
        // path not given in the tree
        request.setProtocolId("kankan/kankan/ColumnFavoriteList");
        JSONObject json = new JSONObject();
        // The last favorite's timeId is the paging cursor. A refresh sends an empty body. So does
        // a load-more with nothing loaded, though its answer is still appended.
        if (loadMore && Util.isNotEmpty(favorites)) {
            json.put("lastid", favorites.get(favorites.size() - 1).timeId);
        }
        request.setJsonBody(json.toJSONString());
        request.setContentType("application/json");
        // emptyModel is true while the request is in flight and becomes false once it ends,
        // whether it completes or fails.
        emptyModel.set(true);
        requestWithTagThird(request, AppContextHolder.getContext())
                .flatMap(response -> Util.parseWebResponse(response, ColumnFavoriteListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> appendItems(loadMore, response))
                .doOnError(throwable -> emptyModel.set(false))
                .doOnComplete(() -> emptyModel.set(false))
                .subscribe(observer);
    }
}
