/*
 * Loads up to six candidate video covers from "video/Transcode/ListKankanCover" and shows them
 * through PubVideoCoverPickAdapter. The constructor creates coverList, passes it to the adapter,
 * and pre-selects the image id given in the bundle under "KEY_SELECTED_IMGID". loadCoverList sends
 * the viewState stored after the previous response, plus a change flag. The result is handled on
 * the main thread by handleCoverListResponse, which stores the new viewState, refills coverList in
 * place and notifies the adapter. Refilling the same list instance, rather than assigning a new
 * one, is what the adapter notification relies on.
 */
package cn.galvizo.acg.act.kankan.publish;

import android.os.Bundle;

import cn.galvizo.acg.data.protocol.webapi.ListStringResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：视频封面图选择
 */
public final class PubVideoCoverPickViewModel extends BaseViewModel {

    // 伴生对象
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }

    // 参数
    @Nullable private Bundle bundle2;

    // 数据
    @NotNull private List<PubVideoItem> coverList;

    @NotNull private PubVideoCoverPickAdapter coverAdapter;

    public PubVideoCoverPickViewModel(@Nullable Bundle bundle) {
        super(bundle);
        bundle2 = bundle;
        coverList =  new ArrayList();
        coverAdapter =  new PubVideoCoverPickAdapter(coverList);
        Bundle args = bundle2;
        // With no bundle the selected id is null; with a bundle that lacks the key it is "".
        String selectedImgId = args != null ? args.getString("KEY_SELECTED_IMGID", "") : null;
        this.coverAdapter.getSelectedId().set(selectedImgId);
    }

    /**
     * Saves the response's viewState for the next request before refilling the list. Only the
     * first six ids become PubVideoItems, but the returned ApiResult carries the full detail list.
     * For example, eight ids show six covers while the result still holds eight.
     */
    private static ApiResult handleCoverListResponse(PubVideoCoverPickViewModel viewModel, ListStringResponse it) {
        Util.getDBHelper().putString("KEY_VIDEO_COVER_VIEWSTATE", it.result.viewState);
        viewModel.getCoverList().clear();
        List<PubVideoItem> list = viewModel.getCoverList();
        // 最多取前6张封面
        Iterable firstCovers = CollectionsKt.take(it.detail, 6);
        // take returns a List, so its real size is used for the capacity; 10 applies only to a
        // non-collection Iterable.
        Collection<PubVideoItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstCovers, 10));
        for (String imgId : (Iterable<String>) firstCovers) {
            items.add(new PubVideoItem(imgId));
        }
        list.addAll(items);
        viewModel.getCoverAdapter().notifyDataSetChanged();
        List<String> detail = it.detail;
        return new ApiResult(0, detail);
    }

    private static ObservableSource<ListStringResponse> parseCoverListResponse(HttpRequest it) {
        return Util.parseWebResponse(it, ListStringResponse.class);
    }

    @NotNull
    public final PubVideoCoverPickAdapter getCoverAdapter() {
        return this.coverAdapter;
    }

    @NotNull
    public final List<PubVideoItem> getCoverList() {
        return this.coverList;
    }

    /**
     * change is sent as true only when the caller asks for it and a viewState was stored earlier,
     * so the first load always sends false. pagesize 6 matches the six-item cap in
     * handleCoverListResponse.
     */
    public final void loadCoverList(boolean change) {
        JSONObject jsonBody =  new JSONObject();
        String viewState = Util.getDBHelper().getString("KEY_VIDEO_COVER_VIEWSTATE", "");
        jsonBody.put("change", change && Util.isNotEmpty(viewState));
        jsonBody.put("pagesize", 6);
        jsonBody.put("viewState", viewState);
        HttpRequest coverListRequest =  new HttpRequest();
        coverListRequest.setProtocolId("video/Transcode/ListKankanCover");
        coverListRequest.setJsonBody(jsonBody.toJSONString());
        // The response is parsed first, then the thread is switched to main before
        // handleCoverListResponse runs, because that method notifies the adapter. The subscription
        // is not kept.
        this.requestWithTagThird(coverListRequest, AppContextHolder.getRequestTag()).flatMap(v -> parseCoverListResponse(v)).observeOn(AndroidSchedulers.mainThread()).map(v -> handleCoverListResponse(PubVideoCoverPickViewModel.this, v)).subscribe(new CoverListObserver());
    }

    @Override
    public void initData() {
    }
}
