/*
 * Loads and saves per-catalog push options for the message settings screen, with the adapter's
 * list as the state both operations share. loadPushOptions fetches through PushOptionsHelper and
 * replaces the adapter data on the main thread. savePushOptions sends that same list back to the
 * server as a JSON array, or only subscribes to trackTimer when the list is empty. initData must
 * run first because it creates the adapter and the loading flag.
 */
package cn.galvizo.acg.act.my.setting;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.message.PushOptionsHelper;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.push.PushOptions;
import cn.galvizo.acg.data.protocol.webapi.push.PushOptionsResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MessageSettingViewModel extends BaseViewModel {
    public ObservableBoolean loading;
    public MessageSettingAdapter adapter;

    @Override
    public void initData() {
        adapter = new MessageSettingAdapter(new ArrayList<>());
        loading = new ObservableBoolean(true);
    }

    /**
     * Because observeOn comes before the doOn hooks, adapter updates and loading changes run on
     * the main thread before the caller's observer sees each item.
     */
    public void loadPushOptions(Observer observer) {
        HttpRequest r = new HttpRequest();
        r.setProtocolId("config/push/GetOptions");
        r.setJsonBody("{}");

        // loading is raised before the fetch starts; onRequestError lowers it.
        loading.set(true);
        PushOptionsHelper.fetchOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOptionsLoaded)
                .doOnComplete(this::onRequestComplete)
                .doOnError(this::onRequestError)
                .subscribe(observer);
    }

    /**
     * Sends one object with catalogId and enable per adapter item, in adapter order. For example,
     * two options become a two-element array. The reply is parsed as a plain WebResponse and
     * delivered to observer on the main thread.
     */
    public void savePushOptions(Observer observer) {
        // With no options loaded there is nothing to send, so only trackTimer with the current tag
        // is subscribed.
        if (Util.isEmpty(adapter.getData())) {
            trackTimer(AppContextHolder.getTag())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();
            for (PushOptions option : adapter.getData()) {
                com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
                obj.put("catalogId", option.catalogId);
                obj.put("enable", option.enable);
                array.add(obj);
            }
            HttpRequest r = new HttpRequest();
            r.setProtocolId("config/push/SetOptions");
            r.setJsonBody(array.toJSONString());

            RequestBuilder.requestWeb(r, AppContextHolder.getTag())
                    .observeOn(Schedulers.io())
                    .flatMap(j -> Util.parseWebResponse(j, WebResponse.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        }
    }

    /**
     * Clears the list before adding, so repeated loads replace rows instead of appending them.
     * notifyDataSetChanged then redraws the whole list.
     */
    private void onOptionsLoaded(PushOptionsResponse resp) throws Exception {
        adapter.getData().clear();
        adapter.getData().addAll(resp.detail);
        adapter.notifyDataSetChanged();
    }

    private void onRequestError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private void onRequestComplete() throws Exception {
        loading.set(true);
    }
}
