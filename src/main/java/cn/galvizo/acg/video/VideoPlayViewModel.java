/*
 * Holds the observable state that a video play screen binds to, and sends three HTTP requests
 * through requestWithTagThird. fetchLearnStatus parses a BooleanResponse and copies its detail
 * into isLearned on the main thread before the caller's observer sees it. saveProgress posts the
 * play position and duration and ignores the parsed reply. fetchPlayInfo passes the parsed
 * VideoPlayInfo to the caller on the main thread. The fields built in initData stay null until it
 * runs; the other fields are created with the object.
 */
package cn.galvizo.acg.video;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.BooleanResponse;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.pojo.VideoPlayInfo;
import cn.galvizo.acg.video.pojo.VideoSaveCheckPointResp;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoPlayViewModel extends BaseViewModel {

    public ObservableBoolean isPortrait;//是否是手机竖屏
    public ObservableBoolean isLandscape;//是否是手机横屏
    public ObservableBoolean isFullscreen;//llInfo是否显示  默认隐藏
    public ObservableBoolean showControls;//是否显示controller  默认显示
    public ObservableInt screenMode;//视频画面显示模式，默认2

    public ObservableBoolean isLearned;//当前视频是否学习完成
    public ObservableInt playState = new ObservableInt(0);//播放状态: 1 播放中, 2 暂停, 3 结束
    public ObservableBoolean isLimited = new ObservableBoolean(false);//是否受限 (不能继续观看)
    public ObservableBoolean isVerticalVideo = new ObservableBoolean(false);//是否竖版视频 (宽高比小于0.9)
    public ObservableBoolean loading = new ObservableBoolean(true);//是否加载视频页: 标题栏(非全屏时)和视频下的网页
    public ObservableInt progress = new ObservableInt(0);//底部小进度条状态, 3 时显示
    public ObservableBoolean showTitle = new ObservableBoolean(false);//是否只显示标题, 此时播放控制层隐藏
    public ObservableBoolean isLoading = new ObservableBoolean(false);//播放器是否在缓冲 (控制层的加载圈)


    /**
     * isPortrait and isLandscape both come from one orientation check, so they start as opposites.
     * Any binding that reads these fields before this method runs gets null.
     */
    @Override
    public void initData() {
        isPortrait = new ObservableBoolean(Util.isScreenPortrait());
        isLandscape = new ObservableBoolean(!Util.isScreenPortrait());
        isFullscreen = new ObservableBoolean(false);
        showControls = new ObservableBoolean(true);

        screenMode = new ObservableInt(2);

        isLearned = new ObservableBoolean(false);
    }

    /**
     * Returns one of four drawable ids. When isNoNet is false, the first id wins whatever the
     * other flags are. Otherwise a non-fullscreen call gets one fixed id, and only in fullscreen
     * does isPlaying choose between the last two. For example, (true, false, true) returns
     * 2131231403. The isFullscreen parameter hides the field of the same name.
     */
    public int getPlayIconRes(boolean isNoNet, boolean isPlaying, boolean isFullscreen) {
        return !isNoNet ? 2131231400 : (!isFullscreen ? 2131231402 : (isPlaying ? 2131231401 : 2131231403));
    }


    /**
     * The throws clause lets this be called from an RxJava doOnNext consumer. A null Boolean fails
     * when it is unboxed, and doOnNext sends that error on to the observer's onError.
     */
    private void updateLearned(Boolean isLearned) throws Exception {
        this.isLearned.set(isLearned);

    }

    /**
     * 验证是否学习完成
     */
    public void fetchLearnStatus(String videoIdentity, Observer<Boolean> observer) {

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Learning/H5Play");
        // Only the text before the first comma is sent, so "abc,1" sends "abc". An identity with
        // no comma is sent whole.
        request.setJsonBody(Util.getJsonString("videosourceId", videoIdentity.split(",")[0]));

        // observeOn comes before doOnNext, so isLearned is set on the main thread before the
        // caller's observer gets the same value.
        requestWithTagThird(request, AppContextHolder.getRequestTag()).flatMap(pack -> Util.parseWebResponse(pack, BooleanResponse.class))
                .map(resp -> resp.detail)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(islearn -> {
                    updateLearned(islearn);
                })
                .subscribe(observer);
    }

    public void saveProgress(String videoIdentity, String studyId, long currentPosition, long totalDuration) {

        JSONObject json = new JSONObject();
        json.put("videoIdentity", videoIdentity);
        json.put("studyId", studyId);
        // The request maps studyTime to currentPosition and currentProgress to totalDuration.
        json.put("studyTime", currentPosition);
        json.put("currentProgress", totalDuration);

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("video/Play/SaveProgress");
        request.setContentType("application/json");
        request.setJsonBody(json.toJSONString());

        // Parsing runs on the io scheduler. The response is then moved to the main thread, where
        // the empty onNext drops it.
        requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io())
                .flatMap(pack -> Util.parseWebResponse(pack, VideoSaveCheckPointResp.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<VideoSaveCheckPointResp>() {
                    @Override
                    public void onNext(VideoSaveCheckPointResp resp) {

                    }
                });
    }

    public void fetchPlayInfo(String videoIdentity, SimpleObserver<VideoPlayInfo> simpleObserver) {
        JSONObject json = new JSONObject();
        json.put("videoIdentity", videoIdentity);

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("video/play/Detail");
        request.setContentType("application/json");
        request.setJsonBody(json.toJSONString());

        // The caller's observer gets the parsed VideoPlayInfo on the main thread.
        requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io())
                .flatMap(pack -> Util.parseWebResponse(pack, VideoPlayInfo.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleObserver);
    }

}
