/*
 * Loads the lecturer list and the unread message count and keeps them in observable fields for
 * data-bound screens. Each request goes through the base class's requestWithTagThird and is parsed
 * into its response type. It is then applied to the fields on the main thread in doOnNext, before
 * the caller's Observer receives the item. initData must run first, because it creates the fields
 * both handlers write to.
 */
package cn.galvizo.acg.act.kankan;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import cn.galvizo.acg.act.kankan.hot.HotLecturerModel;
import cn.galvizo.acg.act.kankan.hot.KankanLectureAdapter;
import cn.galvizo.acg.data.protocol.webapi.IntResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanLecturerListResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

public class LecturerListViewModel extends BaseViewModel {

    /**
     * Replaced as a whole on each lecturer reply; when the reply has data, a HotLecturerModel
     * placeholder is the last entry.
     */
    public ObservableList<LecturerModel> lectures;
    /**
     * Created empty in initData; nothing in this class fills it.
     */
    public KankanLectureAdapter adapter;
    public ObservableInt newMessageCount;

    private void handleLecturerList(KankanLecturerListResponse response) throws Exception {
        // The list is cleared first, so a reply with no detail leaves it empty and without the
        // placeholder.
        lectures.clear();
        if (response.detail != null) {
            List<LecturerModel> temList = new ArrayList<>();
            for (LecturerModel t : response.detail) {
                temList.add(t);
            }

            // The placeholder goes after the real lecturers, where
            // KankanHelper.isPlaceholderLecturer recognises it.
            temList.add(new HotLecturerModel());

            // The entries are added in one addAll call instead of one at a time, so observers of
            // the list get a single insert notice.
            lectures.addAll(temList);
        }
    }

    private void handleMessageCount(IntResponse response) throws Exception {
        newMessageCount.set(response.detail);
    }

    /**
     * 获取讲师列表
     */
    public void requestLecturers(Observer subscriber) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/LecturerList");
        JSONObject reqJson = new JSONObject();
        reqJson.put("type", 0);
        request.setJsonBody(reqJson.toJSONString());

        requestWithTagThird(request, AppContextHolder.getDefault())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, KankanLecturerListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(lectureItems -> {
                    handleLecturerList(lectureItems);
                })
                .subscribe(subscriber);
    }

    /**
     * 获取未读消息数量
     */
    public void requestNewMessageCount(Observer subscriber) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/NewMessageCount");
        request.setJsonBody("");
        requestWithTagThird(request, AppContextHolder.getDefault())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, IntResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(lectureItems -> {
                    handleMessageCount(lectureItems);
                })
                .subscribe(subscriber);
    }

    @Override
    public void initData() {
        // The fields are created here rather than where they are declared, so they are null until
        // initData runs.
        lectures = new ObservableArrayList<LecturerModel>();
        adapter = new KankanLectureAdapter(new ArrayList<>());
        newMessageCount = new ObservableInt(0);
    }
}
