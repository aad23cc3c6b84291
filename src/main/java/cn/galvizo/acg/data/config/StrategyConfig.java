/*
 * Keeps the radar strategy group list in a static field that the singleton only exposes. The list
 * is parsed from a JSON string cached in the local DB. When that string is missing, empty or
 * unparsable, the list comes instead from an asset file picked by whether the current user is a
 * master. requestStrategyList posts a filter request, caches the returned detail string in the DB
 * on success, and then rebuilds the list on the main thread. getList and getListOfType therefore
 * see new data only after that reload.
 */
package cn.galvizo.acg.data.config;

import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//! 雷达的策略配置
public class StrategyConfig {

    public static final String FILE_NAME_ZY = "config_strategy_zy.json";//资讯-雷达策略文件名
    public static final String FILE_NAME_DS = "config_strategy_ds.json";//大师雷达策略文件名

    private static volatile StrategyConfig instance = null;
    /**
     * Replaced wholesale by initList. It may stay null when neither the DB nor the asset yields a
     * list.
     */
    private static List<StrategyGroupInfo> list = null;

    public static StrategyConfig getInstance() {
        if (instance == null) {
            synchronized (StrategyConfig.class) {
                if (instance == null) {
                    // The list is built before instance is published, so a caller that obtains the
                    // instance finds it already loaded.
                    initList();
                    instance = new StrategyConfig();
                }
            }
        }
        return instance;
    }


    private static void initList() {
        //1.从本地读取
        String listStr = Util.getDBHelper().getString("g_key_radar_stategy", null);
        list = paserStrategyList(listStr);

        //2.本地未找到，使用assets中
        if (Util.isEmpty(list)) {
            //!!!已有风格配置文件名：config_strategy_ds.json（大师） & config_strategy_zy.json（资讯）
            String fileName = UserManager.getInstance().isMaster() ? FILE_NAME_DS : FILE_NAME_ZY;
            String listStr2 = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), fileName);

            list = paserStrategyList(listStr2);
        }
    }

    /**
     * Returns null for null or empty input and for malformed JSON; parse errors are printed, never
     * thrown.
     */
    private static List<StrategyGroupInfo> paserStrategyList(String str) {
        if (Util.isNotEmpty(str)) {
            try {
                return JSON.parseArray(str, StrategyGroupInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static void requestStrategyList() {
        JSONObject obj = new JSONObject();

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Strategy/StrategyFilter");
        request.setJsonBody(obj.toJSONString());
        request.setContentType("application/json");

        // The response is parsed on an io thread and reduced to an ApiResult. Its code is 0 only
        // when the transport result and the body's result.code are both 0.
        RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(response -> {

                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;

                    if (response != null) {
                        if (response.getResultCode() == 0) {
                            try {
                                String jsonStr = new String(response.getResponseData(), "UTF-8");
                                JSONObject json = JSON.parseObject(jsonStr);

                                // A body without a result object throws here. The catch leaves
                                // code at -1, so no reload happens.
                                int code = json.getJSONObject("result").getIntValue("code");

                                if (code == 0) {
                                    String listStr = json.getString("detail");

                                    // An empty detail is not cached, but code still becomes 0, so
                                    // the reload re-reads the previous DB value.
                                    if (Util.isNotEmpty(listStr)) {
                                        //保存到DB
                                        Util.getDBHelper().putString("g_key_radar_stategy", listStr);
                                    }

                                    apiResult.code = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    return Observable.just(apiResult);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {

                    // Reloading re-reads the DB on the main thread, so the asset file is used
                    // again if the cached string does not parse.
                    if (result.code == 0) {
                        //重新加载
                        initList();
                    }
                })
                .subscribe(new NoopObserver());

    }

    public List<StrategyGroupInfo> getList() {
        return list;
    }


    //获取对应策略类型的列表
    public List<StrategyGroupInfo> getListOfType(String type) {
        // Returns null for an empty type, and an empty list when nothing matches or the list is
        // not loaded.
        if (Util.isEmpty(type)) {
            return null;
        }

        List<StrategyGroupInfo> l = new ArrayList<>();

        if (Util.isNotEmpty(list)) {
            for (StrategyGroupInfo i : list) {
                // Exact, case-sensitive match on type; null entries are skipped.
                if (i != null && type.equals(i.type)) {
                    l.add(i);
                }
            }
        }


        return l;
    }

}
