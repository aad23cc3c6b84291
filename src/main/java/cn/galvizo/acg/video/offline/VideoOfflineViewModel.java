/*
 * Builds the offline-video list shown by adapter. queryBasicInfo reads the download entities from
 * VideoDownloadManager and posts their ids to the server. The returned VideoBasicModel entries are
 * cached in basicModels, and buildItems merges them into a "downloading" section and a "local"
 * section with header rows. When the request fails, or when refreshLocalList rebuilds, only that
 * cache supplies names and times, so a successful query must come first for them to appear.
 * initData creates every field the other methods dereference and must run before them.
 */
package cn.galvizo.acg.video.offline;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoBasicModel;
import cn.galvizo.acg.data.protocol.webapi.learn.VideoBasicModelsResponse;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.pojo.VodInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gensee.download.VodDownLoadEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 如果从服务端查询不到，名字跟时间全部为空
 */

public class VideoOfflineViewModel extends BaseViewModel {

    /**
     * Its data list is cleared and refilled whole on every rebuild; findItemById searches it.
     */
    public VideoOfflineAdapter adapter;

    /**
     * Starts true in initData and becomes false on error, on completion, or at once when there is
     * nothing downloaded.
     */
    public ObservableBoolean loading;

    /**
     * Keyed by videoIdentity; filled only in onQuerySuccess and never pruned, so a later model
     * with the same id replaces the earlier one.
     */
    private Map<String, VideoBasicModel> basicModels;


    @Override
    public void initData() {
        adapter = new VideoOfflineAdapter(new ArrayList<>());
        loading = new ObservableBoolean(true);
        basicModels = new HashMap<>();
    }

    /**
     * Example: entities A, B (type 1) and C, D, E (local), with start times C=100, D=200 and no
     * model for E, give ["正在缓存", B, A, "本地视频", D, C, E]. E sorts last because a missing model
     * counts as time 0.
     */
    private List<VideoOfflineItem> buildItems(List<VodDownLoadEntity> entities, VideoBasicModelsResponse response) {
        List<VideoOfflineItem> items = new ArrayList<>();
        // An empty entity list yields an empty result with no section headers.
        if (Util.isEmpty(entities)) {
            return items;
        }

        List<VideoOfflineItem> downloadingItems = new ArrayList<>();
        List<VideoOfflineItem> localItems = new ArrayList<>();
        for (VodDownLoadEntity entity : entities) {
            VideoOfflineItem item = new VideoOfflineItem(entity);
            // When the response has detail, only it is consulted and the cache is skipped, even
            // for ids the response lacks.
            if (response != null && response.detail != null) {
                for (VideoBasicModel basicModel : response.detail) {
                    // If several models share this id, the last one in detail wins.
                    if (basicModel.videoIdentity.equals(entity.getDownLoadId())) {
                        item.videoBasic = basicModel;
                    }
                }
            } else {
                if (basicModels.containsKey(entity.getDownLoadId())) {
                    item.videoBasic = basicModels.get(entity.getDownLoadId());
                }
            }

            // Type 1 marks an item still downloading; every other type goes to the local section.
            if (1 == item.getItemType()) {
                downloadingItems.add(item);
            } else {
                localItems.add(item);
            }
        }
        if (Util.isNotEmpty(downloadingItems)) {
            items.add(VideoOfflineItem.create("正在缓存"));

            //将最新进入缓存的视频，放在最前面
            Collections.reverse(downloadingItems);
            items.addAll(downloadingItems);
        }
        if (Util.isNotEmpty(localItems)) {
            // Sorts newest start time first; equal times return 0, and because Collections.sort is
            // stable those items keep their entity order.
            Collections.sort(localItems, (o1, o2) -> {
                long t1 = o1.videoBasic == null ? 0 : o1.videoBasic.startTime;
                long t2 = o2.videoBasic == null ? 0 : o2.videoBasic.startTime;

                if (t1 == t2) {
                    return 0;
                } else if (t1 < t2) {
                    return 1;
                } else {
                    return -1;
                }
            });
            items.add(VideoOfflineItem.create("本地视频"));
            items.addAll(localItems);
        }

        return items;
    }

    /**
     * Caches the models before rebuilding. It leaves loading untouched, because onQueryComplete
     * clears it after this runs.
     */
    private void onQuerySuccess(List entities, VideoBasicModelsResponse response) throws Exception {
        if (response != null && response.detail != null) {
            for (VideoBasicModel basicModel : response.detail) {
                basicModels.put(basicModel.videoIdentity, basicModel);
            }
        }
        adapter.getData().clear();
        adapter.getData().addAll(buildItems(entities, response));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds with a null response, so only models cached by earlier successful queries are
     * attached. The throwable itself is not used.
     */
    private void onQueryError(List entities, Throwable throwable) throws Exception {
        loading.set(false);
        adapter.getData().clear();
        adapter.getData().addAll(buildItems(entities, null));
        adapter.notifyDataSetChanged();

    }

    private void onQueryComplete() throws Exception {
        loading.set(false);
    }

    /**
     * Linear scan that returns the first item whose videoId matches; an empty id returns null at
     * once.
     */
    public VideoOfflineItem findItemById(String videoId) {
        if (Util.isEmpty(videoId)) {
            return null;
        }
        for (VideoOfflineItem item : adapter.getData()) {
            if (videoId.equals(item.videoId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 更新对应条目的点播信息
     */
    public void updateVodInfo(VodInfo info) {
        // When no item has this vodId, the info is dropped.
        VideoOfflineItem item = findItemById(info.vodId);
        if (item != null) {
            item.setVodInfo(info);
        }
    }

    /**
     * 按本地缓存列表重建数据
     */
    public void refreshLocalList() {
        // Passing null makes buildItems use only cached models, with no network call.
        List<VideoOfflineItem> items = buildItems(VideoDownloadManager.getDownloadList2(), null);
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: finished ids x and y for user u1 are stored as the JSON text ["x","y"] under
     * key_saved_downloaded_videos_ids_u1.
     */
    public void saveDownloadedIds() {
        JSONArray resultArray = new JSONArray();
        List<VodDownLoadEntity> mEntities = VideoDownloadManager.getFinishedList();
        for (VodDownLoadEntity entity : mEntities) {
            resultArray.add(entity.getDownLoadId());
        }
        String key = String.format("key_saved_downloaded_videos_ids_%s", UserManager.getInstance().getUserId());
        Util.getDBHelper().putString(key, resultArray.toJSONString());
    }

    /**
     * 查询全部已下载视频的详细信息
     */
    public void queryBasicInfo(Observer observer) {
        final List entities = VideoDownloadManager.getDownloadList2();
        // With nothing downloaded, the list is emptied and the observer is still subscribed, here
        // to trackTimer's stream, so the caller gets callbacks on both paths.
        if (Util.isEmpty(entities)) {
            loading.set(false);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();

            trackTimer(AppContextHolder.getContext()).subscribe(observer);
        } else {
            // The request body has the form {"identityList":[id, ...]}, with one id per entity in
            // list order.
            HttpRequest request = new HttpRequest<>();
            request.setProtocolId("Video/Video/QueryBasicInfoList");
            JSONObject body = new JSONObject();
            JSONArray vodIds = new JSONArray();
            for (VodDownLoadEntity entity : (List<VodDownLoadEntity>) entities) {
                vodIds.add(entity.getDownLoadId());
            }
            body.put("identityList", vodIds);
            request.setJsonBody(body.toJSONString());

            loading.set(true);
            // observeOn sits before the doOn hooks so that the adapter updates run on the main
            // thread. The caller's observer is subscribed last and sees each event after the hooks
            // have handled it.
            requestWithTagThird(request, AppContextHolder.getContext())
                    .flatMap(data -> Util.parseWebResponse(data, VideoBasicModelsResponse.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(response -> {
                        onQuerySuccess(entities, response);
                    }).doOnError(throwable -> {
                onQueryError(entities, throwable);
            }).doOnComplete(() -> {
                onQueryComplete();
            }).subscribe(observer);
        }
    }


}
