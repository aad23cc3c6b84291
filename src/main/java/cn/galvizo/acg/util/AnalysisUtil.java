/*
 * Collects analytics events and page visits, keeps them in files under the app's analysis
 * directories, and builds and uploads them as one JSON package. Events are queued in memory on a
 * single-thread executor and written to the event using file by the periodic stream from
 * saveEventRecord2File; page records are appended to the page using file directly. renameUsingFile
 * turns both using files into timestamped history files. getAnalysisPkg reads only history files
 * into a package with user and device data, uploadAnalysis posts it, and deleteHistoryFile removes
 * history files, so data reaches a package only after a rename.
 */
package cn.galvizo.acg.util;

import android.text.TextUtils;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EmAnalysisPkg;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName AnalysisUtil
 * @Description 收集并上传数据用
 */
public class AnalysisUtil {

    private static final String EVENT_DIR = "analysis/event/";
    private static final String PAGE_DIR = "analysis/page/";
    private static final String HISTORY_FILE_NAME = "history";
    private static final String USING_FILE_NAME = "using";

    /**
     * Added to and drained only from tasks on mExecutor, so a drain cannot interleave with an add.
     */
    private static List<EmAnalysisPkg.EventRecord> QUEUE_EVENT_RECORD = Collections.synchronizedList(new ArrayList<EmAnalysisPkg.EventRecord>());

    /**
     * Has one thread, so queued adds, drains and event-file writes run one at a time in submission
     * order.
     */
    private static Executor mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Zero until the first uploadAnalysis call, so isNeedUpload is true before any upload.
     */
    private static long uploadTimestamp;

    /**
     * 添加事件记录
     */
    public static void addEventRecord(String eventId, String pageId, String eventData) {
        // The record, including its actionTime, is created later on the executor thread, while the
        // debug log below is written at once.
        Schedulers.from(mExecutor).scheduleDirect(() -> QUEUE_EVENT_RECORD.add(createEventRecord(eventId, pageId, eventData)));
        if (Util.isDebug()) {
            Logger.log("Analysis:event:" + eventId + "; " + pageId + "; " + eventData);
        }
    }

    /**
     * 添加页面记录，直接保存在本地文件
     */
    public static void addPageRecord(long enterTime, String pageId, String pageData) {
        // Records without a positive enter time are dropped; quitTime is taken at the moment of
        // this call.
        if (enterTime <= 0) {
            return;
        }
        EmAnalysisPkg.PageRecord pageRecord = new EmAnalysisPkg.PageRecord();
        pageRecord.pageId = pageId;
        pageRecord.enterTime = enterTime;
        pageRecord.quitTime = DateUtils.getTimestampFixed();
        pageRecord.pageData = pageData;

        Gson gson = new Gson();
        String json = gson.toJson(pageRecord);
        // Each record is appended with a leading comma, giving ,{...},{...}, which getFileStr
        // later turns into an array; this write runs on the calling thread, not through mExecutor.
        FileUtils2.stringToFile(getPageUsingPath(), "," + json, true);
        if (Util.isDebug()) {
            Logger.log("Analysis:page:" + pageId + "; " + pageData);
        }
    }

    /**
     * 创建事件
     */
    private static EmAnalysisPkg.EventRecord createEventRecord(String eventId, String pageId, String eventData) {
        EmAnalysisPkg.EventRecord eventRecord = new EmAnalysisPkg.EventRecord();
        eventRecord.eventId = eventId;
        eventRecord.pageId = pageId;
        eventRecord.eventData = eventData;
        eventRecord.actionTime = DateUtils.getTimestampFixed();
        return eventRecord;
    }

    /**
     * 删除历史记录文件
     */
    public static void deleteHistoryFile() {
        List<File> pageFiles = FileUtils2.getFiles(new File(getPageDir()));
        List<File> eventFiles = FileUtils2.getFiles(new File(getEventDir()));
        deleteHistoryFileList(pageFiles, getPageDir());
        deleteHistoryFileList(eventFiles, getEventDir());
    }

    private static void deleteHistoryFileList(List<File> files, String dir) {
        if (files == null || files.size() == 0) {
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            String name = files.get(i).getName();
            // Only history files are removed; the using files keep collecting.
            if (name.startsWith(HISTORY_FILE_NAME)) {
                FileUtils2.deleteFile(dir + files.get(i).getName());
            }
        }
    }

    /**
     * 上传的数据
     */
    public static String getAnalysisPkg() {

        List<File> pageFiles = FileUtils2.getFiles(new File(getPageDir()));
        List<File> eventFiles = FileUtils2.getFiles(new File(getEventDir()));
        // Returns null when there is nothing to send, either no files at all or no history
        // content.
        if (pageFiles.size() == 0 && eventFiles.size() == 0) {
            return null;
        }
        String pageStr = getFileStr(pageFiles, getPageDir());
        String eventStr = getFileStr(eventFiles, getEventDir());
        if (TextUtils.isEmpty(pageStr) && TextUtils.isEmpty(eventStr)) {
            return null;
        }
        EmAnalysisPkg analysisPkg = new EmAnalysisPkg();
        analysisPkg.userId = UserManager.getInstance().getUid();
        analysisPkg.loginType = UserManager.getInstance().getLoginType();
        analysisPkg.device = getDeviceInfo();

        Gson gson = new Gson();
        String json = gson.toJson(analysisPkg);
        // Gson builds the base object, which is reparsed with fastjson so that the event and page
        // text can be inserted as parsed arrays; a failure to parse one array is printed and does
        // not stop the other.
        JSONObject jsonObject = JSON.parseObject(json);
        try {
            jsonObject.put("events", JSON.parseArray(eventStr));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put("pages", JSON.parseArray(pageStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 获取设备信息
     */
    private static EmAnalysisPkg.DeviceInfo getDeviceInfo() {
        EmAnalysisPkg.DeviceInfo deviceInfo = new EmAnalysisPkg.DeviceInfo();
        deviceInfo.appVersion = DataModule.G_APK_VERSION_NAME;
        deviceInfo.channelId = DataModule.G_APK_SID;
        deviceInfo.ssid = DataModule.G_APK_SSID;
        deviceInfo.deviceName = DeviceInfo2.getInstance().mModel;
        deviceInfo.guid = AppUtil.getHardwareFingerprint(false);
        deviceInfo.hardware = HashUtils.hash(DeviceInfo2.getInstance().mFingerPrint);
        deviceInfo.osVersion = DeviceInfo2.getInstance().mSDKVer;
        deviceInfo.platform = "android";
        deviceInfo.productId = 4;
        return deviceInfo;
    }

    private static String getEventDir() {

        return EMFileUtils.getEMAPPFilePath() + EVENT_DIR;
    }

    /**
     * event日志
     */
    private static String getEventHistoryPath() {
        // The millisecond suffix keeps each renamed history file apart from earlier ones.
        return getEventDir() + HISTORY_FILE_NAME + System.currentTimeMillis();
    }

    private static String getEventUsingPath() {
        return getEventDir() + USING_FILE_NAME;
    }

    //根据文件得到list字符串
    private static String getFileStr(List<File> files, String dir) {
        String rs = "";
        for (int i = 0; i < files.size(); i++) {
            String name = files.get(i).getName();
            if (name.startsWith(HISTORY_FILE_NAME)) {
                rs += FileUtils2.fileToString(dir + files.get(i).getName());
            }
        }
        if (!TextUtils.isEmpty(rs)) {
            // Example: history files holding ",{a},{b}" and ",{c}" concatenate to ",{a},{b},{c}";
            // dropping the first character and wrapping gives "[{a},{b},{c}]". An empty result
            // stays empty.
            rs = "[" + rs.substring(1, rs.length()) + "]";
        }
        return rs;
    }

    /**
     * 将键值对拼成 JSON 字符串
     */
    public static String getJsonString(Object... datas) {
        // Arguments alternate keys and values; null, empty or odd-length input gives an empty
        // string. Example: ("time", 5) gives {"time":5}. Each key is cast to String, so a key of
        // another type throws ClassCastException, and a repeated key keeps its last value.
        if (datas == null || datas.length == 0 || datas.length % 2 != 0) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < datas.length; i += 2) {
            jsonObject.put((String) datas[i], datas[i + 1]);
        }

        return jsonObject.toString();
    }

    private static String getPageDir() {
        return EMFileUtils.getEMAPPFilePath() + PAGE_DIR;
    }

    /**
     * page日志
     */
    private static String getPageHistoryPath() {
        return getPageDir() + HISTORY_FILE_NAME + System.currentTimeMillis();
    }

    private static String getPageUsingPath() {
        return getPageDir() + USING_FILE_NAME;
    }

    /**
     * 是否需要上传
     */
    public static boolean isNeedUpload() {
        // True when more than 600000 ms have passed since uploadAnalysis was last called, whether
        // or not that upload succeeded.
        return System.currentTimeMillis() - uploadTimestamp > 10 * 60 * 1000;
    }

    /**
     * 将使用中的文件重命名为历史文件
     */
    public static void renameUsingFile() {
        //将分析模块上传事件存入使用中文件
        EmAnalysisPkg.EventRecord analysisRecord = createEventRecord(EventId.getInstance().UploadAnalysis,
                PageId.getInstance().Main_Home, AnalysisUtil.getJsonString("time", System.currentTimeMillis()));
        // The upload marker event is appended straight to the event using file, bypassing the
        // queue, so it lands in the history file created just below.
        FileUtils2.stringToFile(getEventUsingPath(), "," + JSON.toJSONString(analysisRecord), true);

        File filePage = new File(getPageUsingPath());
        // The result of renameTo is ignored; when a using file does not exist, nothing is renamed
        // and no history file appears for it.
        filePage.renameTo(new File(getPageHistoryPath()));
        File fileEvent = new File(getEventUsingPath());
        fileEvent.renameTo(new File(getEventHistoryPath()));
    }

    /**
     * 将事件按照周期保存到本地
     */
    public static Observable<Integer> saveEventRecord2File(int period) {
        // The first tick comes after 3 s and then one every period seconds; nothing runs until the
        // stream is subscribed, and ticks with an empty queue are filtered out.
        return Observable.interval(3, period, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())           //定时器在IO线程执行
                .observeOn(Schedulers.from(mExecutor))  //在固定线程执行
                .filter(aLong -> {
                    return QUEUE_EVENT_RECORD.size() > 0;  //有事件的时候才执行
                })
                .observeOn(Schedulers.from(mExecutor))  // 线程切换
                .map(ignore -> {    //在线程切换之后线程安全的去操作
                    // Copying and clearing happen together on the executor thread, so no add from
                    // addEventRecord can land between them and be lost.
                    List<EmAnalysisPkg.EventRecord> tmpRecords = new ArrayList<>(QUEUE_EVENT_RECORD.size());
                    tmpRecords.addAll(QUEUE_EVENT_RECORD);
                    QUEUE_EVENT_RECORD.clear();
                    return tmpRecords;
                })
                .observeOn(Schedulers.from(mExecutor))  // 线程切换
                .map(tmpRecords -> {
                    String str = JSON.toJSONString(tmpRecords);
                    if (!TextUtils.isEmpty(str) && str.startsWith("[") && str.endsWith("]")) {
                        // The serialized array [{a},{b}] becomes {a},{b}, so appending it with a
                        // leading comma keeps the format that getFileStr expects.
                        return str.substring(1, str.length() - 1);
                    } else {
                        return "";
                    }
                })
                .observeOn(Schedulers.from(mExecutor))  // 保证线程安全
                .map(eventStr -> {
                    if (!TextUtils.isEmpty(eventStr)) {
                        FileUtils2.stringToFile(getEventUsingPath(), "," + eventStr, true);
                    }
                    // Emits 1 for each tick that passes the filter, whether or not anything was
                    // written.
                    return 1;
                });
    }

    /**
     * 上传数据
     */
    public static Observable<ApiResult> uploadAnalysis(String requestJson) {

        // Set when the request observable is built, before any response arrives.
        uploadTimestamp = System.currentTimeMillis();
        String timestamp = uploadTimestamp + "";

        return HttpClient.postJson(RequestUrl.webAnalysisHost + "upload", requestJson, timestamp, "POST", false, true)
                .observeOn(Schedulers.io())
                .flatMap(s -> {
                    ApiResult tmp = new ApiResult();
                    tmp.code = -1;
                    WebResponse webResponse = JSON.parseObject(s, WebResponse.class);
                    // Maps the reply to ApiResult code 0 only when the parsed response has
                    // result.code 0; anything else, including a null or incomplete response, gives
                    // -1.
                    if (webResponse != null && webResponse.result != null && webResponse.result.code == 0) {
                        tmp.code = 0;
                    }
                    return Observable.just(tmp);
                });
    }
}
