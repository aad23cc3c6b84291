/*
 * Loads the course list, the articles of one course, and a read action for one article. Each
 * request is sent through requestWithTagThird as a JSON body. The response is parsed on the io
 * scheduler, and any nonzero result code is turned into an ApiException. The result is then handed
 * to the caller's observer on the main thread. Article lists are cached per course id, and the
 * isEmpty flag follows listAdapter's contents. initData must run before anything else, because it
 * creates every field the other methods read.
 */
package cn.galvizo.acg.act.my.class100;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.class100.Class100ArticlesResponse;
import cn.galvizo.acg.data.protocol.webapi.class100.Class100Course;
import cn.galvizo.acg.data.protocol.webapi.class100.Class100CourseListResponse;
import cn.galvizo.acg.data.protocol.webapi.class100.Class100ReadResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Class100ViewModel extends BaseViewModel {
    @Override
    public void initData() {
        // Creates both adapters, the cache and the flag. findCourse, getArticles and the fetch
        // callbacks dereference these without null checks.
        coverAdapter = new Class100CoverAdapter(new ArrayList<>());
        listAdapter = new Class100ListAdapter(new ArrayList<>());
        articlesByCourse = new HashMap<>();
        isEmpty = new ObservableBoolean(false);
    }

    /**
     * Keyed by course id. Only onArticlesLoaded writes to it, and each successful fetch replaces
     * that course's previous list.
     */
    private Map<Integer, List<Class100ArticlesResponse.Article>> articlesByCourse;

    public Class100CoverAdapter coverAdapter;
    public Class100ListAdapter listAdapter;

    public ObservableBoolean isEmpty;

    /**
     * Linear scan over the items currently in the cover adapter. Returns null when no shown item
     * carries this id, which includes the case where the adapter is empty.
     */
    public Class100Course findCourse(int courseId) {
        for (Class100CoverAdapter.CoverItem item : coverAdapter.getData()) {
            if (item.course.id == courseId) {
                return item.course;
            }
        }
        return null;
    }

    public List<Class100ArticlesResponse.Article> getArticles(int courseId) {
        List<Class100ArticlesResponse.Article> list = articlesByCourse.get(courseId);
        // An uncached course gets a fresh empty list that is not stored, so anything added to it
        // is not kept.
        return list != null ? list : new ArrayList<>();
    }

    public void fetchArticles(
        int courseId, Observer<Class100ArticlesResponse> observer
    ) {
        // Cleared before the request so the empty state is not shown while loading.
        isEmpty.set(false);

        String tag = AppContextHolder.getRequestTag();
        HttpRequest request = new HttpRequest();
        request.setProtocolId("news/class100/articles");
        JSONObject body = new JSONObject();
        body.put("courseId", courseId);
        request.setJsonBody(body.toJSONString());

        requestWithTagThird(request, tag)
            .observeOn(Schedulers.io())
            .flatMap(r -> {
                Class100ArticlesResponse data = JSON.parseObject(
                    r.getBody(), Class100ArticlesResponse.class
                );
                // A nonzero code becomes an error with code -1 and the message "code:msg". For
                // example, code 5 with msg "x" gives "5:x". The observer then receives onError
                // instead of onNext.
                if (data.result.code != 0) {
                    return Observable.error(
                        new ApiException(
                            -1, data.result.code + ":" + data.result.msg
                        )
                    );
                }
                return Observable.just(data);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(data -> onArticlesLoaded(courseId, data))
            .doOnError(e -> onArticlesError(e))
            .subscribe(observer);
    }

    private void onArticlesLoaded(
        int courseId, Class100ArticlesResponse data
    ) throws Exception {
        // doOnNext runs before the caller's observer gets onNext. At this point listAdapter still
        // holds whatever it showed before this response.
        articlesByCourse.put(courseId, data.detail);
        isEmpty.set(listAdapter.getData().size() == 0);
    }

    private void onArticlesError(Throwable e) throws Exception {
        // On failure the empty state is shown only if the adapter holds nothing, so items already
        // shown stay visible.
        isEmpty.set(listAdapter.getData().size() == 0);
    }

    public void fetchCourseList(Observer<Class100CourseListResponse> observer) {
        String tag = AppContextHolder.getRequestTag();
        HttpRequest request = new HttpRequest();
        request.setProtocolId("news/class100/courselist");
        JSONObject body = new JSONObject();
        // The course list request sends an empty JSON object as its body.
        request.setJsonBody(body.toJSONString());

        // Same parse-and-check chain as fetchArticles, but with no cache write and no isEmpty
        // update.
        requestWithTagThird(request, tag)
            .observeOn(Schedulers.io())
            .flatMap(r -> {
                Class100CourseListResponse data = JSON.parseObject(r.getBody(), Class100CourseListResponse.class);
                if (data.result.code != 0) {
                    return Observable.error(
                        new ApiException(
                            -1, data.result.code + ":" + data.result.msg
                        )
                    );
                }
                return Observable.just(data);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    public void readArticle(String articleId, Observer<Class100ReadResponse> observer) {
        String tag = AppContextHolder.getRequestTag();
        HttpRequest request = new HttpRequest();
        request.setProtocolId("news/class100/read");
        JSONObject body = new JSONObject();
        body.put("articleId", articleId);
        request.setJsonBody(body.toJSONString());

        // Same chain again. The caller's observer decides what to do with the read response.
        requestWithTagThird(request, tag)
            .observeOn(Schedulers.io())
            .flatMap(r -> {
                Class100ReadResponse data = JSON.parseObject(r.getBody(), Class100ReadResponse.class);
                if (data.result.code != 0) {
                    return Observable.error(
                        new ApiException(
                            -1, data.result.code + ":" + data.result.msg
                        )
                    );
                }
                return Observable.just(data);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }
}
