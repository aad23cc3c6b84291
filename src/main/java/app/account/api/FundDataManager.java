/*
 * Keeps one process-wide copy of fund reference data (managers, management companies, investment
 * subjects and the course list) and keeps it in step with the server. loadCaches must run first:
 * it rebuilds the three caches from JSON stored in a local database, and the sync methods read
 * those caches without null checks. Each sync sends a request, parses the reply on an io thread,
 * applies it to the in-memory cache on the main thread, writes a changed cache back through
 * saveCaches on an io thread and delivers the result to the observer on the main thread. The
 * course list is held in memory only.
 */
package app.account.api;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCompany;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseListResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManager;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubject;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSyncCompanyResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSyncManagerResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSyncSubjectResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum FundDataManager {
    INSTANCE;
    private ManagerCache managerCache;
    private CompanyCache companyCache;
    private SubjectCache subjectCache;
    /**
     * Replaced wholesale by each course sync; stays null until the first one succeeds and is not
     * written to the database.
     */
    private List<FundCourse> courseList;

    /**
     * Always returns true, so every parsed course reply reaches the observer as a success.
     */
    private Boolean parseCourseList(FundCourseListResponse response) throws Exception {
        courseList = response.detail;
        return true;
    }

    /**
     * 缓存保存
     *
     * @param which 0 全部，1 基金经理，2基金管理公司，3投资标的
     */
    private void saveCaches(int which) {
        // Each cache is serialized whole to JSON and written under its own key in the same
        // database that loadCaches reads, so the keys here and there must match.
        if (which == 0 || which == 1)
            Util.getDBHelper("fund_data_cache_db").putString("key_last_version_manager_2", JSON.toJSONString(managerCache));
        if (which == 0 || which == 2)
            Util.getDBHelper("fund_data_cache_db").putString("key_last_version_company", JSON.toJSONString(companyCache));
        if (which == 0 || which == 3)
            Util.getDBHelper("fund_data_cache_db").putString("key_last_version_subject", JSON.toJSONString(subjectCache));
    }

    /**
     * -------------------获得单例 ---------
     */
    public static FundDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * 基金公司-----------------------------------
     */

    private boolean shouldSyncCompany(HttpRequest req, FundSyncCompanyResponse response) throws Exception {
        // The request was tagged with the cache version it was sent with. The reply passes when no
        // version is cached yet or the cached version still equals that tag; if another sync moved
        // the version in between, the stale reply is dropped and the observer gets no onNext.
        return Util.isEmpty(companyCache.version) || req.getTag().equals(companyCache.version);
    }

    /**
     * Set by syncAll's observer on the first successful company sync; while true, syncAll skips
     * companies unless forced.
     */
    boolean comanySyncSucceed;

    /**
     * Applies an incremental update: flush empties the map first, then each listed company with
     * flag -1 is removed by id and with flag 1 inserted or replaced; other flag values are
     * ignored. Returns whether anything was touched, which decides whether the cache is saved.
     */
    private Boolean applyCompanyResponse(FundSyncCompanyResponse response) throws Exception {
        boolean changed = false;
        if (response.detail.flush) {
            changed = true;
            companyCache.companies.clear();
        }

        if (!Util.isEmpty(response.detail.updateList)) {
            changed = true;
            for (FundCompany m : response.detail.updateList) {
                if (m.flag == -1)
                    companyCache.companies.remove(m.id);
                else if (m.flag == 1)
                    companyCache.companies.put(m.id, m);
            }
        }


        // The version advances even when nothing changed, and then lives in memory only, because
        // saving happens only on change. Example: finalVersion 42 with no flush and no update list
        // sets version "42" and returns false.
        companyCache.version = String.valueOf(response.detail.finalVersion);
        return changed;
    }

    private void saveCompanyCache(Boolean changed) throws Exception {
        if (changed)
            saveCaches(2);
    }

    public void syncCompanies(Observer<Boolean> observer) {
        JSONObject jObj = new JSONObject();
        jObj.put("limit", 0);
        jObj.put("version", DataUtils.convertToLong(companyCache.version));

        HttpRequest selectRequest = new HttpRequest();
        selectRequest.setPath("Fund/List/SyncManageCompany");
        // Records the version this request asked from, for shouldSyncCompany to compare with the
        // cache when the reply arrives.
        selectRequest.setTag(companyCache.version);
        selectRequest.setContentType("application/json");
        selectRequest.setBody(jObj.toJSONString());

        // Thread hops: parsing runs on io, the filter and the map changes run on the main thread,
        // saving runs on io, and delivery runs on main. This keeps every write to the cache maps
        // on the main thread.
        RequestBuilder.send(selectRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap((HttpRequest r) -> Util.parseWebResponse(r, FundSyncCompanyResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> shouldSyncCompany(selectRequest, response))
                .map(response -> applyCompanyResponse(response))
                .observeOn(Schedulers.io())
                .doOnNext(changed -> saveCompanyCache(changed))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 基金经理----------------------------------------
     */

    private boolean shouldSyncManager(HttpRequest req, FundSyncManagerResponse response) throws Exception {
        // Same staleness check as for companies, made against the manager cache version.
        return Util.isEmpty(managerCache.version) || req.getTag().equals(managerCache.version);
    }

    boolean managerSyncSucceed;

    /**
     * Mirrors applyCompanyResponse for managers: flush clears, flag -1 removes, flag 1 inserts or
     * replaces by id, and finalVersion becomes the new version.
     */
    private Boolean applyManagerResponse(FundSyncManagerResponse response) throws Exception {
        boolean changed = false;
        if (response.detail.flush) {
            changed = true;
            managerCache.managers.clear();
        }

        if (!Util.isEmpty(response.detail.updateList)) {
            changed = true;
            for (FundManager m : response.detail.updateList) {
                if (m.flag == -1)
                    managerCache.managers.remove(m.id);
                else if (m.flag == 1)
                    managerCache.managers.put(m.id, m);
            }
        }


        managerCache.version = String.valueOf(response.detail.finalVersion);
        return changed;
    }

    private void saveManagerCache(Boolean changed) throws Exception {
        if (changed)
            saveCaches(1);
    }

    public void syncManagers(Observer<Boolean> observer) {
        JSONObject jObj = new JSONObject();
        jObj.put("limit", 0);
        jObj.put("version", DataUtils.convertToLong(managerCache.version));

        HttpRequest selectRequest = new HttpRequest();
        selectRequest.setPath("Fund/List/SyncManager");
        selectRequest.setTag(managerCache.version);
        selectRequest.setContentType("application/json");
        selectRequest.setBody(jObj.toJSONString());

        RequestBuilder.send(selectRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap((HttpRequest r) -> Util.parseWebResponse(r, FundSyncManagerResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> shouldSyncManager(selectRequest, response))
                .map(response -> applyManagerResponse(response))
                .observeOn(Schedulers.io())
                .doOnNext(changed -> saveManagerCache(changed))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 投资标的--------------------------------------
     */
    boolean subjectSyncSucceed;

    /**
     * Rebuilds the subject map from the full list: a non-empty reply clears the map, then groups
     * entries by subjectCode. The first entry for a code is stored, and each entry's tag is
     * appended to that stored entry's tags. Example: (A, tag x), (A, tag y), (B, tag z) gives A
     * with tags [x, y] and B with tags [z]. An empty reply leaves the map as it was and returns
     * false.
     */
    private Boolean applySubjectResponse(FundSyncSubjectResponse response) throws Exception {

        boolean changed = false;
        FundSubject subject_cache;
        if (!Util.isEmpty(response.detail)) {
            changed = true;
            subjectCache.subjects.clear();
            for (FundSubject subject : response.detail) {
                subject_cache = subjectCache.subjects.get(subject.subjectCode);
                if (subject_cache == null) {
                    subjectCache.subjects.put(subject.subjectCode, subject);
                    subject_cache = subject;
                }
                // linkGoodsId comes from the stock of the stored entry, not from a later
                // duplicate.
                StockInfo stock = subject_cache.stock;
                if (stock != null)
                    subject_cache.linkGoodsId = stock.id;
                subject_cache.tags.add(subject.getTag());
                // Once moved into tags, the stored entry's single tag is cleared; for the first
                // entry of a code, that is its own tag.
                subject_cache.setTag(null);
            }
        }


        return changed;
    }

    private void saveSubjectCache(Boolean changed) throws Exception {
        if (changed)
            saveCaches(3);
    }

    public void syncSubjects(Observer<Boolean> observer) {
        JSONObject jbj = new JSONObject();

        HttpRequest selectRequest = new HttpRequest();
        // No version is sent or compared, so each subject sync downloads the whole set, and this
        // sync does not change the cache's version field.
        selectRequest.setPath("Fund/List/Subjects");
        selectRequest.setContentType("application/json");
        selectRequest.setBody(jbj.toJSONString());

        RequestBuilder.send(selectRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, ObservableSource<? extends FundSyncSubjectResponse>>() {
                    @Override
                    public ObservableSource<? extends FundSyncSubjectResponse> apply(HttpRequest r) throws Exception {
                        return Util.parseWebResponse(r, FundSyncSubjectResponse.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> applySubjectResponse(response))
                .observeOn(Schedulers.io())
                .doOnNext(changed -> saveSubjectCache(changed))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 产品类型
     */
    public void syncCourses(Observer<Boolean> observer) {
        HttpRequest request = new HttpRequest();
        request.setPath("Fund/List/Courselist");
        request.setBody("");
        // No save step follows: courses are replaced in memory on the main thread.
        RequestBuilder.send(request, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap((HttpRequest r) -> Util.parseWebResponse(r, FundCourseListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> parseCourseList(response))
                .subscribe(observer);
    }

    /**
     * 全部加载----------------------------------------------------
     */
    public void loadCaches(int which) {
        // Uses the same 0 to 3 selection as saveCaches. When the stored text parses to null, as
        // when nothing is stored, a new empty cache is used, so each chosen cache is non-null
        // after this call.
        if (which == 0 || which == 1) {
            managerCache = JSON.parseObject(Util.getDBHelper("fund_data_cache_db").getString("key_last_version_manager_2", ""), ManagerCache.class);
            if (managerCache == null)
                managerCache = new ManagerCache();
        }

        if (which == 0 || which == 2) {
            companyCache = JSON.parseObject(Util.getDBHelper("fund_data_cache_db").getString("key_last_version_company", ""), CompanyCache.class);
            if (companyCache == null)
                companyCache = new CompanyCache();
        }

        if (which == 0 || which == 3) {
            subjectCache = JSON.parseObject(Util.getDBHelper("fund_data_cache_db").getString("key_last_version_subject", ""), SubjectCache.class);
            if (subjectCache == null)
                subjectCache = new SubjectCache();
        }
    }

    /**
     * Starts up to four independent requests without waiting on one another. force re-runs all of
     * them; otherwise only those whose success flag is still false run. A flag turns true only in
     * onNext, so a dropped stale reply or an error leaves it false and the next call retries.
     */
    public void syncAll(boolean force) {
        if (force || !comanySyncSucceed)
            syncCompanies(new SimpleObserver<Boolean>() {
                @Override
                public void onNext(Boolean value) {
                    comanySyncSucceed = true;
                }
            });
        if (force || !managerSyncSucceed)
            syncManagers(new SimpleObserver<Boolean>() {
                @Override
                public void onNext(Boolean value) {
                    managerSyncSucceed = true;
                }
            });
        if (force || !subjectSyncSucceed)
            syncSubjects(new Observer<Boolean>() {


                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean result) {
                    Logger.log("dai subjects ok:", result);
                    subjectSyncSucceed = true;
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log("dai subjects err", e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        if (force || !courseSyncSucceed)
            syncCourses(new SimpleObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    courseSyncSucceed = true;
                }
            });
    }

    boolean courseSyncSucceed;

    public ManagerCache getManagerCache() {
        return managerCache;
    }

    public CompanyCache getCompanyCache() {
        return companyCache;
    }

    public SubjectCache getSubjectCache() {
        return subjectCache;
    }

    public List<FundCourse> getCourseList() {
        return courseList;
    }

    /**
     * The course list is not part of readiness; this is true once loadCaches(0), or all three
     * single loads, have run.
     */
    public boolean isReady() {
        return (managerCache != null && companyCache != null && subjectCache != null);
    }

    /**
     * Managers keyed by id; version holds the last applied finalVersion as text and is empty until
     * the first sync.
     */
    public static class ManagerCache {
        public Map<Long, FundManager> managers = new HashMap<>();
        public String version = "";
    }

    public static class CompanyCache {
        public Map<Long, FundCompany> companies = new HashMap<>();
        public String version = "";
    }

    /**
     * Keyed by subjectCode rather than by id.
     */
    public static class SubjectCache {
        public Map<String, FundSubject> subjects = new HashMap<>();
        public String version = "";
    }
}
