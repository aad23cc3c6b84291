/*
 * Backs the learning home screen by holding the observable lists, flags and adapters the screen
 * binds to. It fills them from several independent web requests and from a locally cached copy of
 * the index response. initData must run before any request method, because the handlers write into
 * the collections and adapters it creates. The index and daily-course pipelines parse on an io
 * thread and switch to the main thread before touching bound state, then report a result code
 * through ApiResult. The lecture, watch-history and top-ad paths set their own flags, and the
 * dismissed history tip is remembered through the DB helper.
 */
package cn.galvizo.acg.act.learn;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.CourseCoverViewModel;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnHistoryResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnLecturesResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.LearningIndexViewModel;
import cn.galvizo.acg.data.protocol.webapi.learn.VideoCoverViewModel;
import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LearnHomeViewModel extends BaseViewModel {
    /**
     * Static, so once set it hides the top ad for every instance of this view model; updateTopAd
     * checks it before looking up any ad.
     */
    public static boolean closedTopAd;

    public ObservableField<CourseCoverViewModel> proCourse;
    public ObservableArrayList<CourseCoverViewModel> basicCourses;
    public CourseCoverAdapter basicCourseAdapter;
    public ObservableArrayList<DailyCourseInfo> dailyCourses;
    public LearnVideoAdapter videoAdapter;
    public LearnHomeLectureAdapter lectureAdapter;
    public List<VideoCoverViewModel> videoCovers;

    public ObservableField<String> progressText;
    public VideoHistoryModel history;

    public boolean hasLoaded = false;

    public ObservableBoolean loading;
    public ObservableBoolean showTopAd;
    public ObservableField<AdvertisementsInfo> topAd;

    public ObservableBoolean showHistoryTip;

    public ObservableBoolean hasLectures;

    public ObservableBoolean hasSystemCourses;

    public ObservableBoolean showTixiCourses;

    public LearnHomeViewModel() {
        super();
    }


    @Override
    public void initData() {

        loading = new ObservableBoolean(false);

        videoCovers = new ArrayList<>();
        basicCourses = new ObservableArrayList<>();
        proCourse = new ObservableField<>();

        // Initial text only; updateHistoryTip replaces it with the formatted progress of the
        // latest watched video.
        progressText = new ObservableField<>("12%");
        showHistoryTip = new ObservableBoolean(false);

        dailyCourses = new ObservableArrayList<>();
        // The adapter holds the same dailyCourses instance that buildDailyState later clears and
        // refills, so it is never handed a new list.
        videoAdapter = new LearnVideoAdapter(dailyCourses);

        // These two built-in covers fill the section until buildIndexState replaces them with
        // server courses; if the server sends none, they stay.
        basicCourses.add(createCourseCover("基本面入门", RequestUrl.LEARN_JBM));
        basicCourses.add(createCourseCover("技术面入门", RequestUrl.LEARN_JSM));


        basicCourseAdapter = new CourseCoverAdapter(basicCourses);

        lectureAdapter = new LearnHomeLectureAdapter();

        showTopAd = new ObservableBoolean(false);

        hasLectures = new ObservableBoolean(false);
        topAd = new ObservableField<>();

        hasSystemCourses = new ObservableBoolean(false);

        showTixiCourses = new ObservableBoolean(false);
    }



    // Keeps only the first latest video and appends the ad entries after it
    private LearningIndexViewModel mergeAdVideos(LearningIndexViewModel vm) {
        // A null vm passes through unchanged. Example: three latest videos and two ads give three
        // entries, the first video then two ad covers; with no videos and no ads latestVideos
        // becomes an empty list, not null.
        if (vm != null) {
            List<VideoCoverViewModel> videos = new ArrayList<>();
            if (Util.isNotEmpty(vm.latestVideos)) {
                videos.add(vm.latestVideos.get(0));
            }
            List<AdvertisementsInfo> ads = AdManager.getAds("zyxxsydb");
            if (Util.isNotEmpty(ads)) {
                for (AdvertisementsInfo ad : ads) {
                    videos.add(createVideoCover(ad.id, ad.imageUrl, ad.linkUrl));
                }
            }
            vm.latestVideos = videos;
        }

        return vm;
    }


    private CourseCoverViewModel createCourseCover(String title, String targetUrl) {
        CourseCoverViewModel vm = new CourseCoverViewModel();
        vm.title = title;
        vm.targetUrl = targetUrl;

        return vm;
    }

    private VideoCoverViewModel createVideoCover(int id, String bgPic, String targetUrl) {
        VideoCoverViewModel vm = new VideoCoverViewModel();
        vm.bgPic = bgPic;
        vm.targetUrl = targetUrl;
        // Every ad-built cover gets type 0 and carries the ad's id in adId.
        vm.type = 0;
        vm.adId = id;

        return vm;
    }


    /**
     * Code is -1 only for a null model, otherwise 0 with the merged latestVideos as data. Server
     * basic courses replace the bound ones only when non-empty, and only the first pro course is
     * kept. Both callers invoke it after switching to the main thread, since it writes bound
     * fields and notifies the adapter.
     */
    private ApiResult buildIndexState(LearningIndexViewModel vm) {
        ApiResult res = new ApiResult();
        res.code = -1;

        if (vm != null) {
            res.code = 0;

            res.data = vm.latestVideos;

            if (Util.isNotEmpty(vm.basicCourses)) {
                basicCourses.clear();
                basicCourses.addAll(vm.basicCourses);
                basicCourseAdapter.notifyDataSetChanged();
            }

            if (Util.isNotEmpty(vm.proCourses)) {
                proCourse.set(vm.proCourses.get(0));
            }
        }

        return res;
    }


    /**
     * Fails the stream with code -1 when the result code is nonzero or detail is missing. Only a
     * good reply is written to the key that loadCachedLearnHome reads, so a bad reply never
     * overwrites the last good copy.
     */
    private Observable<LearningIndexViewModel> parseLearnHome(HttpRequest req) throws Exception {
        LearnHomeResponse response = JSON.parseObject(req.getBody(), LearnHomeResponse.class);
        if (response.result.code != 0 || response.detail == null) {
            return Observable.error(new ApiException(-1, "No Data"));
        } else {
            Util.getDBHelper().putString("g_key_learn_home_course", new String(req.getBody(), "UTF-8"));
            return Observable.just(mergeAdVideos(response.detail));
        }
    }

    /**
     * A missing or unparseable cached copy ends in the same No Data error as a bad server reply,
     * so observers handle both alike.
     */
    private Observable<LearningIndexViewModel> loadCachedLearnHome(Integer uid) throws Exception {
        LearnHomeResponse data = null;
        String cached = Util.getDBHelper().getString("g_key_learn_home_course", null);
        if (Util.isNotEmpty(cached)) {
            try {
                data = JSON.parseObject(cached, LearnHomeResponse.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (data == null || data.result.code != 0 || data.detail == null) {
            return Observable.error(new ApiException(-1, "No Data"));
        } else {
            return Observable.just(mergeAdVideos(data.detail));
        }
    }

    public void requestLearnHome(Observer<ApiResult> observer) {
        JSONObject jo = new JSONObject();
        jo.put("action", 0);
        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/Learning/Index");
        req.setJsonBody(jo.toJSONString());
        req.setContentType("application/json");

        // Parsing and the cache write run on io; the switch back to main comes before
        // buildIndexState touches bound fields. A parse error goes to the observer's onError and
        // skips buildIndexState.
        requestWithTagThird(req, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(r -> parseLearnHome(r))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<LearningIndexViewModel, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(LearningIndexViewModel r) throws Exception {
                        return Observable.just(buildIndexState(r));
                    }
                }).subscribe(observer);
    }

    public void loadLearnHome(Observer<ApiResult> observer) {
        // Fills the screen from the cached index instead of the network; the value trackTimer
        // emits is passed on as the uid argument, and with no usable cache the observer gets the
        // No Data error.
        trackTimer(AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(r -> {
                    return loadCachedLearnHome(r);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<LearningIndexViewModel, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(LearningIndexViewModel r) throws Exception {
                        return Observable.just(buildIndexState(r));
                    }
                }).subscribe(observer);
    }

    public void requestDailyCourses(Observer<ApiResult> observer) {
        JSONObject jo = new JSONObject();
        jo.put("tagId", "szzb");
        jo.put("subTagId", "index");
        jo.put("ver", 1);

        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/Learning/CourseSchedule");
        req.setJsonBody(jo.toJSONString());
        req.setContentType("application/json");
        req.setTag("szzb");

        requestWithTagThird(req, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(r -> parseDailyCourses(r))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(vm -> buildDailyState(vm))
                .subscribe(observer);
    }

    /**
     * Never errors on a bad reply: a nonzero code or missing detail yields a holder with null
     * courses, which buildDailyState still reports as success.
     */
    private Observable<DailyCourseHolder> parseDailyCourses(HttpRequest req) throws Exception {
        DailyCourseResponse response = JSON.parseObject(req.getBody(), DailyCourseResponse.class);
        DailyCourseHolder tmp = new DailyCourseHolder();
        if (response.result.code == 0 && response.detail != null) {
            tmp.courses = response.detail.list;
        }
        return Observable.just(tmp);
    }

    /**
     * Code is -1 only for a null holder; a null or empty course list keeps the daily courses
     * already shown instead of clearing them.
     */
    private Observable<ApiResult> buildDailyState(DailyCourseHolder data) throws Exception {
        ApiResult res = new ApiResult();
        res.code = -1;
        if (data != null) {
            res.code = 0;

            if (Util.isNotEmpty(data.courses)) {
                dailyCourses.clear();
                dailyCourses.addAll(data.courses);
            }
        }
        return Observable.just(res);
    }

    public void requestLectures(Observer observer) {
        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/Learning/GetRecommendedTeachers");
        req.setJsonBody("");

        // Parsing has no explicit switch to io here, and applyLectures runs as a side effect
        // before the observer receives the response.
        requestWithTagThird(req, AppContextHolder.get())
                .flatMap(r -> {
                    return Util.parseWebResponse(r, LearnLecturesResponse.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(r -> applyLectures(r))
                .subscribe(observer);
    }

    // Splits the lecturers into pages of at most five
    private void applyLectures(LearnLecturesResponse r) throws Exception {
        // Example: 12 lecturers give pages of 5, 5 and 2. A new page opens only when the last one
        // already holds five, so no page is ever empty; no lecturers leaves tmp empty.
        List<List<LearnLectureModel>> tmp = new ArrayList<>();
        if (Util.isNotEmpty(r.detail)) {
            tmp.add(new ArrayList<>());
            for (LearnLectureModel model : r.detail) {
                if (tmp.get(tmp.size() - 1).size() >= 5) {
                    tmp.add(new ArrayList<>());
                }

                tmp.get(tmp.size() - 1).add(model);
            }
        }

        // Cleared even when the reply has no lecturers, so an empty reply removes the old pages
        // and hasLectures turns false.
        lectureAdapter.getData().clear();
        if (Util.isNotEmpty(tmp)) {
            lectureAdapter.getData().addAll(tmp);
        }

        lectureAdapter.notifyDataSetChanged();
        hasLectures.set(Util.isNotEmpty(lectureAdapter.getData()));
    }

    /**
     * 请求系统课程
     */
    public void requestSystemCourses(Observer<LearnHomeTixiResponse> observer) {
        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/Learning/GetSystemCourses");
        req.setJsonBody("");

        requestWithTagThird(req, AppContextHolder.get())
                .flatMap(r -> {
                    // The parsed response goes straight to the observer; this view model keeps no
                    // part of it.
                    return Util.parseWebResponse(r, LearnHomeTixiResponse.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void requestWatchHistory(Observer observer) {
        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/Learning/WatchHistory");
        // Asks for a single record, since only the most recent entry drives the tip.
        req.setJsonBody(Util.getJsonString("size", 1));

        requestWithTagThird(req, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(r -> {
                    return Util.parseWebResponse(r, LearnHistoryResponse.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(r -> applyWatchHistory(r))
                .subscribe(observer);
    }

    private void applyWatchHistory(LearnHistoryResponse r) throws Exception {
        // Only the first record is used; an empty or missing list hides the tip.
        if (Util.isNotEmpty(r.detail)) {
            updateHistoryTip(r.detail.get(0));
        } else {
            updateHistoryTip(null);
        }
    }

    private void updateHistoryTip(VideoHistoryModel vm) {
        if (vm == null) {
            showHistoryTip.set(false);
            return;
        }

        // Kept so hideHistoryTip knows which video id to store.
        history = vm;

        // Holds the id saved by hideHistoryTip; the tip stays hidden while the latest history is
        // that same video and can show again once another video becomes the latest.
        String tmp = Util.getDBHelper().getString("g_key_hide_learn_video_tip", "");
        boolean shouldHide = tmp.equals(vm.videoId);

        // Shown only for progress in [0, 990): 500 shows the tip, while 990 or -1 hides it. The
        // text is getFormatProgress followed by a percent sign.
        if (vm.progress >= 0 & vm.progress < 990 & !shouldHide) {
            progressText.set(vm.getFormatProgress() + "%");
            showHistoryTip.set(true);
        } else {
            showHistoryTip.set(false);
        }
    }

    /**
     * Hides the tip at once even without history; the video id is saved only when a record exists,
     * for updateHistoryTip to compare against later.
     */
    public void hideHistoryTip() {
        showHistoryTip.set(false);
        if (history == null) return;

        Util.getDBHelper().putString("g_key_hide_learn_video_tip", history.videoId);
    }



    public void updateTopAd() {

        // A closed ad wins over any available ad; topAd is left as it was in that case.
        if(closedTopAd){
            showTopAd.set(false);
            return;
        }

        List<AdvertisementsInfo> pics = AdManager.getAds("coursetopad");
        // An empty ad list clears both the ad and the flag; otherwise only the first ad is shown.
        if (Util.isEmpty(pics)) {
            topAd.set(null);
            showTopAd.set(false);
        } else {
            topAd.set(pics.get(0));
            showTopAd.set(true);
        }
    }

    /**
     * Lets the daily stream carry a null course list inside a non-null item, so a bad reply still
     * reaches buildDailyState.
     */
    private class DailyCourseHolder {
        public List<DailyCourseInfo> courses;
    }
}
