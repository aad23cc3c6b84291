package cn.galvizo.acg.act.kankan;

import cn.galvizo.acg.data.protocol.webapi.BooleanResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Column favorite and praise updates, sent like KankanHelper's content ones (status 1 on, 0 off).
 */
public class KankanColumnApi {

    public static void updateFavorite(int columnId, int status) {
        // path not given in the tree
        update("kankan/kankan/ColumnFavorite", columnId, status);
    }

    public static void updatePraise(int columnId, int status) {
        // path not given in the tree
        update("kankan/kankan/ColumnPraise", columnId, status);
    }

    /**
     * Nothing here reports the outcome to the caller. A response is only logged, and errors are
     * left to SimpleObserver.
     */
    private static void update(String protocolId, int columnId, int status) {
        JSONObject reqJson = new JSONObject();
        reqJson.put("columnId", columnId);
        // The server field is "op". The status goes out unchanged.
        reqJson.put("op", status);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId(protocolId);
        request.setJsonBody(reqJson.toJSONString());
        request.setContentType("application/json");
        // Parsing runs on the io scheduler and the log runs on the main thread.
        RequestBuilder.requestWeb(request, AppContextHolder.getDefault())
                .observeOn(Schedulers.io())
                .flatMap(src -> Util.parseWebResponse(src, BooleanResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BooleanResponse>() {
                    @Override
                    public void onNext(BooleanResponse res) {
                        Logger.log("sky-kankan", protocolId + " bool response:", res);
                    }
                });
    }
}
