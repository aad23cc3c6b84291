/*
 * Static wrapper around the Gensee VodDownLoader that downloads recorded videos for offline play
 * and sends progress events to weakly held listeners. init() must run first, because it sets the
 * context and downloader that the other methods read; while no downloader exists, the query
 * methods fall back to NONE, null or empty lists. fetchVodInfo resolves a video through VodSite,
 * starts its download and caches its details, and the download callbacks store each finished file
 * path. Both caches live in the "videoPath" SharedPreferences and are read back by getVodInfo and
 * getVideoPath, and every event goes through the static handler to dispatchEvent.
 */
package cn.galvizo.video.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.video.pojo.VideoObj;
import cn.galvizo.video.pojo.VodInfo;
import cn.galvizo.video.pojo.event.DownloadFinishEvent;
import cn.galvizo.video.pojo.event.DownloadPauseEvent;
import cn.galvizo.video.pojo.event.DownloadPostionEvent;
import cn.galvizo.video.pojo.event.DownloadStartEvent;
import cn.galvizo.video.pojo.event.DownloadingEvent;
import cn.galvizo.video.pojo.event.GetVodInfoEvent;

import com.gensee.common.ServiceType;
import com.gensee.download.VodDownLoadEntity;
import com.gensee.download.VodDownLoader;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.vod.VodSite;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoDownloadManager {
    private static VodDownLoader downloader;
    /**
     * Created when the class loads, so it posts to the Looper of the thread that loaded the class,
     * and events are dispatched on that thread.
     */
    private static Handler handler = new Handler();
    private static Gson gson = new Gson();
    /**
     * Weak references let registered listeners be collected without unregistering; cleared entries
     * stay in the list and are skipped on dispatch.
     */
    private static List<WeakReference<DownloadListener2>> listeners = new ArrayList<>();
    private static Context appContext;

    public enum DownloadState{
        NONE,
        DOWNLOADING,
        DOWNLOADED
    }


    /**
     * Needs init() first and otherwise only logs and returns. The chain is asynchronous:
     * getVodObject leads to onVodObject, which starts the download with the returned id and
     * requests the detail; the onVodDetail callback then caches a VodInfo and sends
     * GetVodInfoEvent.
     */
    public static void fetchVodInfo(VideoObj obj) {
        if (downloader == null) {
            Logger.log("qqq video offline", "视频下载模块未初始化");
            return;
        }
        // Posted before the lookup starts, so listeners learn that work began even if the lookup
        // later fails; onVodErr only logs and sends no event.
        handler.post(() -> dispatchEvent(new DownloadingEvent()));
        InitParam init = new InitParam();
        init.setDomain(obj.domain);
        if (!TextUtils.isEmpty(obj.playId))
            init.setNumber(obj.playId);
        if (!TextUtils.isEmpty(obj.liveId))
            init.setLiveId(obj.liveId);
        if (!TextUtils.isEmpty(obj.userToken))
            init.setK(obj.userToken);
        // Long.valueOf throws NumberFormatException on a non-numeric user id, and that exception
        // leaves this method.
        if (!TextUtils.isEmpty(obj.userId))
            init.setUserId(Long.valueOf(obj.userId));
        init.setLoginAccount(obj.loginName);
        init.setLoginPwd(obj.loginPassword);
        init.setJoinPwd(obj.videoPwd);
        init.setNickName(obj.videoUserName);
        init.setServiceType(ServiceType.ST_CASTLINE);
        init.setDownload(true);
        VodSite vodSite = new VodSite(appContext);
        vodSite.setVodListener(new VodSite.OnVodListener() {
            @Override
            public void onVodErr(int i) {
                Log.v("videom","onVodErr:"+i);
            }

            @Override
            public void onVodObject(String s) {
                Log.d("videom", "onVodObject: " + downloader.download(s));
                vodSite.getVodDetail(s);
            }

            @Override
            public void onVodDetail(VodObject vodObject) {
                Log.d("videom", "onVodDetail: " + vodObject);
                SharedPreferences sp = appContext.getSharedPreferences("videoPath",Context.MODE_PRIVATE);
                VodInfo info = new VodInfo(vodObject, obj);
                // Keyed by the vod id so getVodInfo can rebuild the object from JSON later without
                // a network call.
                sp.edit().putString("video_info_" + info.vodId, gson.toJson(info)).apply();
                handler.post(() -> dispatchEvent(new GetVodInfoEvent(info)));
            }

            @Override
            public void onQaHistory(String s, List<QAMsg> list, int i, boolean b) {

            }

            @Override
            public void onChatHistory(String s, List<ChatMsg> list, int i, boolean b) {

            }
        });
        vodSite.getVodObject(init);
    }

    public static void delete(String videoId){
        if (downloader != null) {
            downloader.delete(videoId);
        }
    }

    /**
     * Requires init() to have set appContext. A missing entry returns null; an entry that no
     * longer parses as VodInfo is removed from storage, so later calls return null without trying
     * the parse again.
     */
    public static VodInfo getVodInfo(String vodId) {
        SharedPreferences sp = appContext.getSharedPreferences("videoPath",Context.MODE_PRIVATE);
        String json = sp.getString("video_info_" + vodId, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, VodInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            sp.edit().remove("video_info_" + vodId).apply();
            return null;
        }
    }

    /**
     * Matches the id against the downloader's list: 100 percent means DOWNLOADED, any lower value
     * means DOWNLOADING, and an id absent from the list means NONE.
     */
    public static DownloadState getDownloadState(String vodId) {
        if (downloader == null) {
            return DownloadState.NONE;
        }
        List<VodDownLoadEntity> list = downloader.getDownloadList();
        for (VodDownLoadEntity downLoadEntity : list) {
            if (downLoadEntity.getDownLoadId().equals(vodId)) {
                if (downLoadEntity.getPercent() == 100) {
                    return DownloadState.DOWNLOADED;
                } else {
                    return DownloadState.DOWNLOADING;
                }
            }
        }
        return DownloadState.NONE;
    }

    public static VodDownLoadEntity getDownloadEntity(String vodId) {
        if (downloader == null) {
            return null;
        }
        List<VodDownLoadEntity> list = downloader.getDownloadList();
        if (list != null) {
            for (VodDownLoadEntity downLoadEntity : list) {
                if (downLoadEntity.getDownLoadId().equals(vodId)) {
                    return downLoadEntity;
                }
            }
        }
        return null;
    }


    /**
     * Returns the file path stored by onDLFinish, or an empty string when no finished download was
     * recorded for this id.
     */
    public static String getVideoPath(String videoId){
        SharedPreferences sp = appContext.getSharedPreferences("videoPath",Context.MODE_PRIVATE);
        return sp.getString("video_path_"+videoId,"");
    }


    public static void download(String videoId){
        if (downloader != null){
            downloader.download(videoId);
        }
    }

    public static void stop(String videoId){
        if (downloader != null){
            downloader.stop(videoId);
        }
    }

    /**
     * Nulls the field after releasing, so the other methods treat the module as uninitialised and
     * init can create a fresh instance.
     */
    public static void release(){
        if (downloader != null){
            downloader.release();
            downloader = null;
        }
    }

    public static List<VodDownLoadEntity> getFinishedList(){
        List<VodDownLoadEntity> list = new ArrayList<>();
        if (downloader == null) {
            return list;
        }
        List<VodDownLoadEntity> all = downloader.getDownloadList();
        if (all != null) {
            for (VodDownLoadEntity entity : all) {
                if (entity.getPercent() == 100) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    public static List<VodDownLoadEntity> getDownloadList2() {
        if (downloader != null) {
            return downloader.getDownloadList();
        }
        return new ArrayList<>();
    }


    /**
     * Releases any previous downloader first, passes siteId as a string, and creates filePath
     * before handing it to the downloader.
     */
    public static void init(Context context,int siteId,String filePath){
        release();
        appContext = context;
        FileUtils2.createDir(filePath);
        downloader = VodDownLoader.instance(context, siteId+"", new VodDownLoader.OnDownloadListener() {
            @Override
            public void onDLPosition(String s, int i) {
                Log.d("videom", "onDLPosition: " + i);
                handler.post(() -> dispatchEvent(new DownloadPostionEvent(s,i)));
            }

            @Override
            public void onDLPrepare(String s) {
                Log.d("videom", "onDLPrepare: " + s);
            }

            @Override
            public void onDLError(String s, int i) {
                Log.d("videom", "onDLError: " + s + "-" + i);
            }

            @Override
            public void onDLFinish(String s, String s1) {
                Log.d("videom", "onDLFinish: " + s + "-" + s1);
                SharedPreferences sp = context.getSharedPreferences("videoPath",Context.MODE_PRIVATE);
                // Records where the finished file lives, under the same video_path_ prefix that
                // getVideoPath reads.
                sp.edit().putString("video_path_"+s,s1).apply();
                handler.post(() -> dispatchEvent(new DownloadFinishEvent(s)));
            }

            @Override
            public void onDLStart(String s) {
                handler.post(() -> dispatchEvent(new DownloadStartEvent(s)));
            }

            @Override
            public void onDLStop(String s) {
                handler.post(() -> dispatchEvent(new DownloadPauseEvent(s)));
            }

            @Override
            public void onRecordInfo(String recordId, long audioSize, long flowSize, long videoSize) {

            }
        }, filePath);
        List<VodDownLoadEntity> list =  downloader.getDownloadList();
        if (list != null) {
            for (VodDownLoadEntity entity : list) {
                //未下载完但仍标记为下载中的任务，先启动再停止，使其处于暂停状态
                if (entity.getPercent() < 100 && entity.isDownloading()) {
                    downloader.download(entity.getDownLoadId());
                    downloader.stop(entity.getDownLoadId());
                }
            }
        }
    }

    /**
     * Calls each live listener on the calling thread. Listeners must not call addListener or
     * removeListener from onEvent, because changing the list during this loop throws
     * ConcurrentModificationException.
     */
    public static void dispatchEvent(Object o) {
        for (WeakReference<DownloadListener2> l : listeners) {
            if (l.get() != null) {
                l.get().onEvent(o);
            }
        }
    }

    /**
     * Adding the same listener twice makes it receive each event twice.
     */
    public static void addListener(DownloadListener2 listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Compares by identity and removes every matching entry, so one call removes a duplicate
     * registration too; passing null removes all cleared references.
     */
    public static void removeListener(DownloadListener2 listener) {
        Iterator<WeakReference<DownloadListener2>> i = listeners.iterator();
        while (i.hasNext()) {
            WeakReference<DownloadListener2> w = i.next();
            if (w.get() == listener) {
                i.remove();
            }
        }
    }


    public interface DownloadListener2 {
        void onEvent(Object object);
    }
}
