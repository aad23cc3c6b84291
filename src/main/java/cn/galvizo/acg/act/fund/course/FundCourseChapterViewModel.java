/*
 * Loads fund course chapters from the "Fund/Video/Chapters" protocol into a list adapter and sends
 * the server's view state back on later requests. loadChapters builds the request; the parsed
 * response is handled on the main thread, where it may clear the list, adds the chapters at the
 * end or the front, and tells the adapter whether more pages remain. The loading flag is raised
 * for each request and lowered on completion or error.
 */
package cn.galvizo.acg.act.fund.course;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapterListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FundCourseChapterViewModel extends BaseViewModel {

    /**
     * Sent as the request's "type" field and may be null.
     */
    @Nullable
    private Integer chapterType;

    @NotNull
    private ObservableBoolean loading = new ObservableBoolean(true);

    @NotNull
    private FundCourseAdapter adapter = new FundCourseAdapter(new ArrayList());

    /**
     * A token returned by the server; it is sent back only when it is not empty.
     */
    @NotNull
    private String viewState = "";

    private static final ObservableSource<FundCourseChapterListResponse> toChapterList(HttpRequest it) {
        return Util.parseWebResponse(it, FundCourseChapterListResponse.class);
    }

    /**
     * A flush response clears the list first, so it replaces the list instead of adding to it.
     * Load-more results are appended, while refresh results are inserted at index 0 ahead of
     * existing items. The end flag decides between loadMoreEnd and loadMoreComplete.
     */
    private static final void handleChapterResponse(FundCourseChapterViewModel viewModel, boolean isLoadMore, FundCourseChapterListResponse response) {
        String viewState = response.result.viewState;
        viewModel.setViewState(viewState);
        if (response.detail.flush) {
            viewModel.getAdapter().getData().clear();
        }
        if (isLoadMore) {
            List data = viewModel.getAdapter().getData();
            List<FundCourseChapter> list = response.detail.list;
            data.addAll(list);
        } else {
            List data = viewModel.getAdapter().getData();
            List<FundCourseChapter> list = response.detail.list;
            data.addAll(0, list);
        }
        viewModel.getAdapter().notifyDataSetChanged();
        if (response.detail.end) {
            viewModel.getAdapter().loadMoreEnd();
        } else {
            viewModel.getAdapter().loadMoreComplete();
        }
    }

    private static final void onLoadComplete(FundCourseChapterViewModel viewModel) {
        viewModel.getLoading().set(false);
    }

    /**
     * Only clears the loading flag; the error still reaches the subscribed observer.
     */
    private static final void onLoadError(FundCourseChapterViewModel viewModel, Throwable e) {
        viewModel.getLoading().set(false);
    }


    @Override
    public void initData() {
    }

    @NotNull
    public final FundCourseAdapter getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    /**
     * The direction field is 2 for load-more. Otherwise it is 1 when the list already has items
     * and 0 when the list is empty, as on a first load. The observer receives each parsed response
     * after it has been applied to the adapter.
     */
    public final void loadChapters(@NotNull Observer<Object> observer, boolean isLoadMore) {
        final HttpRequest req = new HttpRequest();
        final FundCourseChapterViewModel viewModel = this;
        req.setProtocolId("Fund/Video/Chapters");
        final JSONObject obj = new JSONObject();
        obj.put("type", this.chapterType);
        if (Util.isNotEmpty(this.viewState)) {
            obj.put("viewState", this.viewState);
        }
        if (isLoadMore) {
            obj.put("direction", 2);
        } else {
            obj.put("direction", !Util.isEmpty(this.adapter.getData()) ? 1 : 0);
        }
        // The loading flag is raised before sending; onLoadComplete or onLoadError lowers it on
        // the main thread.
        this.loading.set(true);
        req.setJsonBody(obj.toString());

        // The switch to the main thread comes before doOnNext, so adapter changes and loading-flag
        // updates happen on the UI thread.
        requestWithTagThird(req, AppContextHolder.getDefaultTag())
                .flatMap(request -> toChapterList(request))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> handleChapterResponse(viewModel, isLoadMore, response))
                .doOnComplete(() -> onLoadComplete(viewModel))
                .doOnError(e -> onLoadError(viewModel, e))
                .subscribe(observer);
    }

    public final void setViewState(@NotNull String viewState) {
        this.viewState = viewState;
    }
}
