/*
 * Supplies the broker list from two sources. One is a whitelist request whose XML body is parsed
 * and saved as trader_list.xml in the app file directory; the other reads that file back. Both
 * paths parse on the io scheduler and replace the contents of traders on the main thread, and
 * because the adapter is built over traders, each replacement changes the grid. Each load sets
 * loadState to LOADING, and the caller's observer sets the final state.
 */
package cn.galvizo.acg.act.trade;

import android.util.Base64;
import android.util.Xml;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import cn.galvizo.acg.data.protocol.webapi.trade.TraderInfo;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class TraderListViewModel extends BaseViewModel {


    /**
     * List the adapter is built over; applyTraders and applyCachedTraders replace its contents on
     * the main thread.
     */
    public ObservableList<TraderInfo> traders;
    public TraderListAdapter adapter;

    public ObservableInt loadState;


    /**
     * File name shared by the cache write and the cache read under the app file directory.
     */
    private final String fileName = "trader_list.xml";


    /**
     * The value trackTimer emits is not used; it only starts the chain, which then reads and
     * parses the file on the io scheduler.
     */
    public void loadLocalTraders(Observer<ApiResult> observer) {

        // loading
        loadState.set(LoadState.LOADING);

        trackTimer(AppContextHolder.getRequestTag()) //
            .observeOn(Schedulers.io()) //
            .flatMap(data -> loadCachedTraders(data)) //
            .observeOn(AndroidSchedulers.mainThread()) //
            .flatMap(data -> applyCachedTraders(data)) //
            .subscribe(observer); //
    }

    private Observable<List<TraderInfo>> loadCachedTraders(Integer time) throws Exception {
        String xml = FileUtils2.fileToString(EMFileUtils.getEMAPPFilePath() + fileName);
        List<TraderInfo> traders = parseTraders(xml);
        return Observable.just(traders);
    }

    /**
     * Replaces the list contents and emits an empty ApiResult, so the caller's observer receives a
     * value before completion.
     */
    private Observable applyCachedTraders(List<TraderInfo> data) throws Exception {

        traders.clear();
        traders.addAll(data);

        return Observable.just(new ApiResult());
    }


    public void fetchWhitelist(Observer<ApiResult> observer) {

        // loading
        loadState.set(LoadState.LOADING);


        String requestTag = AppContextHolder.getRequestTag();

        HttpRequest request = new HttpRequest<>();

        // Query values are the trade library version prefixed with v (version 1.2 becomes v1.2),
        // the saved phone Base64-encoded without line wraps, and the hardware fingerprint. Each
        // becomes an empty string when missing.
        String version = TradeHelper.getTradeVersion();
        String phoneNum = null;
        if (TradeHelper.getSavedLogin() != null) {
            phoneNum = TradeHelper.getSavedLogin().account;
        }

        String deviceId = AppUtil.getHardwareFingerprint(false);

        String path = String.format("transfer/broker-api.example/qs/api/qskh.whitelist?version=v%1$s&mobile=%2$s&device=%3$s",
            version, phoneNum == null ? "" : Base64.encodeToString(phoneNum.getBytes(), Base64.NO_WRAP),
            deviceId == null ? "" : deviceId);

        request.setProtocolId(path);
        request.setStatusCode(1);


        this.requestWithTagThird(request, requestTag) //
            .observeOn(Schedulers.io()) //
            .flatMap(result -> parseAndCacheTraders(result))
            .observeOn(AndroidSchedulers.mainThread()) //
            .flatMap(data -> applyTraders(data)) //
            .subscribe(observer); //

    }


    /**
     * The body is decoded as UTF-8, parsed, and then saved verbatim to the cache file, so the next
     * loadLocalTraders parses the same XML. The file is written even when it has no company
     * elements.
     */
    private Observable<List<TraderInfo>> parseAndCacheTraders(HttpRequest request) throws Exception {

        List<TraderInfo> traders = null;
        String xml = null;
        try {
            xml = new String(request.getBody(), "UTF-8");
            traders = parseTraders(xml);
            FileUtils2.stringToFile(EMFileUtils.getEMAPPFilePath() + fileName, xml, false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return Observable.just(traders);
    }


    private Observable applyTraders(List<TraderInfo> data) throws Exception {

        traders.clear();
        traders.addAll(data);

        return Observable.just(new ApiResult());
    }


    /**
     * Walks the pull-parser events and adds one TraderInfo, built from the id and name attributes,
     * for each company start tag; a missing attribute comes through as null. Empty input returns
     * null. A parse error ends the walk and returns the entries gathered up to that point.
     */
    private List<TraderInfo> parseTraders(String text) {
        if (Util.isEmpty(text)) {
            return null;
        }


        List<TraderInfo> result = new ArrayList<>();

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));// 设置要解析的XML内容

            int eventType = parser.getEventType(); // 获得事件类型
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName(); // 获得解析器当前元素的名称
                        if ("company".equals(tagName)) {

                            result.add(new TraderInfo(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name")));

                        }

                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    @Override
    public void initData() {

        // Starts as LoadState.ERROR until a load sets LOADING.
        loadState = new ObservableInt(LoadState.ERROR);

        traders = new ObservableArrayList<>();
        adapter = new TraderListAdapter(traders);
    }


}
