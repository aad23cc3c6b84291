/*
 * Plays a queue of videos through the Gensee VOD SDK, preferring a fully downloaded local copy
 * over an online lookup. setVideoSource stores the list and calls selectVideo. selectVideo either
 * starts a local file or builds an InitParam and asks VodSite for a vod id, and onVodObject then
 * calls play(). Player events are posted to a Handler and passed to every registered
 * IVideoCallBack. onPlayStop moves to the next source until the list runs out, and then onStop is
 * sent. init must run before the other calls because it creates the player, the view and the
 * listener list.
 */
package cn.galvizo.video.plugin;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import cn.galvizo.video.R;
import cn.galvizo.video.core.ScreenKeeper;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.pojo.VideoObj;

import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.download.VodDownLoadEntity;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.GSOLPlayer;
import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.gensee.view.GSGPUVideoView;
import com.gensee.vod.VodSite;

import java.util.HashMap;
import java.util.List;

public class GeeVideo extends IVideo {
    /**
     * Maps error codes from VodSite.onVodErr to log text; a code not in the map falls back to a
     * generic message.
     */
    private static final HashMap<Integer, String> errorMap = new HashMap();
    private SurfaceHolder holder;
    private InitParam initParam;
    /**
     * True while the current item plays from a local download path rather than an online vod id.
     */
    private boolean isOffline;
    /**
     * Set when vodidOrLocalPath holds something playable and cleared by play(), so each resolved
     * id or path gets at most one player.play call.
     */
    private boolean isReady;
    /**
     * Marks a replay so onInit skips the resume-from-saved-progress seek; onInit clears it again.
     */
    private boolean isReplay;
    private VODPlayer player;
    private PlaySpeed speed;
    private GSGPUVideoView videoView;
    private VodSite vodSite;
    /**
     * Either an online vod id from onVodObject or a local file path from tryPlayOffline; passed
     * unchanged to player.play.
     */
    private String vodidOrLocalPath;
    /**
     * Created at construction, so it posts to the Looper of the thread that built this object, and
     * every listener callback below runs there.
     */
    Handler handler =new Handler();
    static {
        errorMap.put(-201, "没有调用 getVodObject");
        errorMap.put(14, "点播初始化失败");
        errorMap.put(15, "点播编号不存在或点播不存在");
        errorMap.put(16, "点播密码错误");
        errorMap.put(17, "帐号或帐号密码错误");
        errorMap.put(18, "不支持移动设备");
        errorMap.put(-100, "domain 不正确");
        errorMap.put(-101, "超时");
        errorMap.put(-102, "未知错误");
        errorMap.put(-103, "站点不可用");
        errorMap.put(-104, "无网络");
        errorMap.put(-105, "数据过期");
        errorMap.put(-106, "服务不正确");
        errorMap.put(-107, "参数不正确");
        errorMap.put(-108, "第三方认证失败");
    }

    /**
     * Replaces any earlier VodSite and detaches its listener first, so a late answer from it
     * cannot call play() on this object. Lookup errors are only logged and listeners are not told;
     * a returned vod id marks the item ready and starts playback.
     */
    private void initVodSite() {
        if (vodSite != null) {
            vodSite.setVodListener(null);
            vodSite = null;
        }
        vodSite = new VodSite(context.getApplicationContext());
        vodSite.setVodListener(new VodSite.OnVodListener() {
            @Override
            public void onVodErr(int err) {
                String msg = errorMap.get(err);
                if (TextUtils.isEmpty(msg)) {
                    msg = "未知错误";
                }
                Log.v("videom", msg);
            }

            @Override
            public void onVodObject(String vodid) {
                isReady = true;
                vodidOrLocalPath = vodid;
                play();
            }

            @Override
            public void onVodDetail(VodObject vodObject) {

            }

            @Override
            public void onChatHistory(String wbId, List<ChatMsg> chatMsgList, int start, boolean isAll) {

            }

            @Override
            public void onQaHistory(String wbId, List<QAMsg> qaMsgList, int start, boolean isAll) {

            }
        });
    }

    /**
     * Makes the source at index current. With two sources, setVideoSource calls selectVideo(0) and
     * leaves currentSourceIndex at 1. The first onPlayStop calls selectVideo(1), and the next
     * calls selectVideo(2), which is past the end and posts onStop.
     */
    private void selectVideo(int index) {
        // no sources left: tell the listeners playback has stopped
        if(index>= sources.size()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(callBackList!=null&&callBackList.size() > 0) {
                        for (IVideoCallBack callBack : callBackList) {
                            callBack.onStop();
                        }
                    }
                }
            });
            return;
        }
        currentVideoObj = sources.get(index);
        // A complete download wins, and none of the online setup below runs in that case.
        if(tryPlayOffline()) {
            return;
        }
        initParam = new InitParam();
        initParam.setDomain(currentVideoObj.domain);
        if (!TextUtils.isEmpty(currentVideoObj.playId)) {
            initParam.setNumber(currentVideoObj.playId);
        }
        if (!TextUtils.isEmpty(currentVideoObj.liveId)) {
            initParam.setLiveId(currentVideoObj.liveId);
        }
        if (!TextUtils.isEmpty(currentVideoObj.userToken)) {
            initParam.setK(currentVideoObj.userToken);
        }
        if (!TextUtils.isEmpty(currentVideoObj.userId)) {
            // Long.parseLong throws NumberFormatException, so a non-empty userId must be a plain
            // decimal number.
            initParam.setUserId(Long.parseLong(currentVideoObj.userId));
        }
        initParam.setLoginAccount(currentVideoObj.loginName);
        initParam.setLoginPwd(currentVideoObj.loginPassword);
        initParam.setJoinPwd(currentVideoObj.videoPwd);
        initParam.setNickName(currentVideoObj.videoUserName);
        initParam.setServiceType(ServiceType.ST_CASTLINE);
        // A fresh VodSite for each source, so answers still pending for an earlier source are
        // dropped.
        initVodSite();
        isOffline = false;
        vodSite.getVodObject(initParam);
    }

    // plays a fully downloaded copy of the current video if one exists
    private boolean tryPlayOffline(){
        // Only the text before the first comma is the download id; an identity without a comma is
        // used whole.
        String playIdentity =currentVideoObj.videoIdentity.split(",")[0];
        List<VodDownLoadEntity> entities =VideoDownloadManager.getDownloadList2();
        for(VodDownLoadEntity entity:entities){
            // Downloads below 100 percent are ignored, so the item falls back to online playback.
            if(entity.getDownLoadId().equals(playIdentity)&&entity.getPercent()==100){
                vodidOrLocalPath = VideoDownloadManager.getVideoPath(playIdentity);
                isReady = true;
                isOffline = true;
                play();
                return true;
            }
        }
        return false;
    }

    @Override
    public void destory() {
        speed = PlaySpeed.SPEED_NORMAL;
        if (vodSite != null) {
            vodSite.setVodListener(null);
        }
        if (player != null) {
            if (videoView != null) {
                ViewGroup parent = (ViewGroup) videoView.getParent();
                if (parent != null) {
                    parent.removeView(videoView);
                }
                videoView = null;
            }
            player.setGSVideoView(null);
            player.release();
            player = null;
        }
    }

    @Override
    public PlaySpeed getSpeed() {
        return speed;
    }

    @Override
    public View getVideoView() {
        return videoView;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        videoView = new GSGPUVideoView(context.getApplicationContext());
        GenseeConfig.initDrawable(context.getApplicationContext(), R.drawable.tool_tip_normal);
        player = new VODPlayer();
        player.setGSVideoView(videoView);
        speed = PlaySpeed.SPEED_NORMAL;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public void onOrientionChange(boolean isLandScape) {
        if (holder != null) {
            holder.setSizeFromLayout();
        }
    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
        player.setGSVideoView(null);
    }

    @Override
    public void play() {
        Log.v("videom","try play");
        if (player == null) {
            return;
        }

        if (!isReady) {
            return;
        }
        if(videoInterceptor!=null&&!videoInterceptor.isAllowPlay()){
            return;
        }

        Log.v("videom","play");
        // Cleared before the call, so a repeated play() does not start the same id twice.
        isReady = false;
        player.play(vodidOrLocalPath, new GSOLPlayer.OnOLPlayListener() {
            public void onAudioLevel(int level) {
            }

            public void onBroadCastMsg(List<BroadCastMsg> list) {
            }

            public void onCaching(boolean isCaching) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBackList!=null&&callBackList.size()>0){
                            for(IVideoCallBack callBack:callBackList){
                                callBack.onCaching(isCaching);
                            }
                        }
                    }
                });
            }

            public void onChat(List<ChatMsg> msgs) {
            }

            public void onChatCensor(String content, String filterContent) {
            }

            public void onDocInfo(List<DocInfo> infoList) {
            }

            public void onError(int err) {
                Log.v("videom","play() onError"+err);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBackList!=null&&callBackList.size()>0){
                            for(IVideoCallBack callBack:callBackList){
                                callBack.onError(GeeVideo.this,err);
                            }
                        }
                    }
                });

            }

            // The posted code checks player for null because destory() may have run between the
            // SDK event and the post.
            public void onInit(int result, boolean isVodAudio, int playerTotalTime, List<DocInfo> docInfos) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(player ==null){
                            return;
                        }
                        ScreenKeeper.requestAudioFocus2(context);
                        totalTime = playerTotalTime;
                        if(callBackList!=null&&callBackList.size()>0){
                            isPlaying = true;
                            for(IVideoCallBack callBack:callBackList){
                                callBack.onReady(currentVideoObj,playerTotalTime);
                                callBack.onPlay(currentVideoObj);
                            }
                        }
                        // resume from the saved progress unless this is a replay
                        if(!isReplay) {
                            // Seeks only when progress was saved and more than 3000 remain before
                            // the end, truncated to a multiple of 1000. With total 600000 and
                            // progress 65432 it seeks to 65000. With progress 598000 only 2000
                            // remain, so playback starts from the beginning.
                            if (currentVideoObj.currentProgress != 0 && playerTotalTime - currentVideoObj.currentProgress > 3000) {
                                player.seekTo(currentVideoObj.currentProgress / 1000 * 1000);
                            }
                        }
                        isReplay = false;
                    }
                });
            }

            public void onLayoutSet(int playerMode, int sourceRatio) {
            }

            public void onPageSize(int pageWidth, int pageHeight, int fit) {
            }

            public void onPlayPause() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBackList!=null&&callBackList.size()>0){
                            isPlaying = false;
                            for(IVideoCallBack callBack:callBackList){
                                callBack.onPause();
                            }
                        }
                    }
                });
            }

            public void onPlayResume() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBackList!=null&&callBackList.size()>0){
                            isPlaying = true;
                            for(IVideoCallBack callBack:callBackList){
                                callBack.onResume();
                            }
                        }
                    }
                });
            }

            // move on to the next source
            public void onPlayStop() {
                // Post-increment passes the current index, which already points one past the
                // source that just ended, then advances it for the next stop.
                selectVideo(currentSourceIndex++);
            }

            public void onPosition(int position) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBackList!=null&&callBackList.size()>0){
                            for(IVideoCallBack callBack:callBackList){
                                callBack.onPosition(currentVideoObj,position);
                            }
                        }
                    }
                });
            }

            public void onRecordInfo(long totalRecord, long beginTime, long endTime) {
            }

            public void onSeek(int duration) {
            }

            public void onVideoEnd() {
            }

            public void onVideoSize(int extra, int width, int height) {
                // Size fields are written on the SDK's calling thread before the post, so they are
                // already current when listeners run.
                videoWidth = width;
                videoHeight = height;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBackList!=null&&callBackList.size()>0){
                            for(IVideoCallBack callBack:callBackList){
                                callBack.onVideoSize(width,height);
                            }
                        }
                    }
                });
            }

            public void onVideoStart() {
                handler.post(() -> {
                    if(callBackList!=null&&callBackList.size()>0){
                        for(IVideoCallBack callBack:callBackList){
                            callBack.onVideoStart();
                        }
                    }
                });
            }
        }, "", false);
    }

    @Override
    public void replay() {
        if(tryPlayOffline()) {
            isReplay = true;
            return;
        }
        if (vodSite != null) {
            isReplay = true;
            isOffline = false;
            vodSite.getVodObject(initParam);
        }
    }

    @Override
    public void resume() {
        if (player == null) {
            return;
        }
        // Requests audio focus and reattaches the view that pause() detached before resuming.
        ScreenKeeper.requestAudioFocus2(context);
        player.setGSVideoView(videoView);
        player.resume();
    }

    @Override
    public void seekTo(int position) {
        if (player == null) {
            return;
        }
        // Truncates to a multiple of 1000, e.g. 12345 becomes 12000, in the same way as the resume
        // seek in onInit.
        player.seekTo((position / 1000) * 1000);
    }

    @Override
    public boolean setSpeed(PlaySpeed speed) {
        // The field changes only when the player accepts the new speed, so getSpeed reports the
        // last value that was applied.
        boolean result = player.setSpeed(speed, null);
        if (result) {
            this.speed = speed;
        }
        return result;
    }

    @Override
    public void setVideoSource(List<VideoObj> sources) {
        super.setVideoSource(sources);
        // On a fresh object currentSourceIndex is 0, so this plays sources[0] and leaves the index
        // at 1. A later call does not reset the index.
        selectVideo(currentSourceIndex++);
    }
}
