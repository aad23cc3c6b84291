/*
 * Plays a live broadcast through the com.gensee Player behind the IVideo plugin interface,
 * rendering into a GSGPUVideoView. setVideoSource builds an InitParam from the current VideoObj
 * and calls play, which joins the session. init must run first, because play, resume and pause do
 * nothing while the player is null. Player events are reposted through a Handler to the registered
 * IVideoCallBack list, which turns join, caching, size and video-start events into calls on that
 * interface. pause leaves the session and detaches the view, resume reattaches it and rejoins, and
 * destory releases the player and removes the view.
 */
package cn.galvizo.video.plugin;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import cn.galvizo.video.core.ScreenKeeper;
import cn.galvizo.video.pojo.VideoObj;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.media.PlaySpeed;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSGPUVideoView;

import java.util.HashMap;
import java.util.List;

public class GeeLive extends IVideo {
    private InitParam initParam;
    /**
     * Built with the Looper of the thread that constructs this object, so every event posted from
     * the player listener runs on that thread. Constructing it on a thread without a Looper
     * throws.
     */
    private Handler handler = new Handler();
    /**
     * Created in init and set back to null in destory, along with player.
     */
    private GSGPUVideoView videoView;
    private Player player;
    private SurfaceHolder holder;
    /**
     * Maps the numeric codes passed to onErr to readable messages. It is used only for logging,
     * and a code missing from it logs a generic fallback.
     */
    private static final HashMap<Integer,String> errorMap = new HashMap<Integer, String>();
    static {
        errorMap.put(0,"直播间不存在(编号)");
        errorMap.put(4,"口令错误");
        errorMap.put(5,"用户名或密码错误");
        errorMap.put(3,"直播 id 不正确");
        errorMap.put(6,"直播/课堂过期");
        errorMap.put(7,"只支持 web");
        errorMap.put(8,"直播间不可用");
        errorMap.put(11,"直播过期");
        errorMap.put(12,"授权不够");
        errorMap.put(13,"太早");
        errorMap.put(-1,"响应的数据格式不正确，检查网络或参数");
        errorMap.put(-100,"domain 不正确");
        errorMap.put(-101,"超时");
        errorMap.put(-102,"未知错误");
        errorMap.put(-103,"站点不可用");
        errorMap.put(-104,"无网络");
        errorMap.put(-106,"服务不正确（training or webcast）");
        errorMap.put(-107,"参数不正确（域名、编号或 id 不正确）");
        errorMap.put(-108,"第三方认证（用户权限校验）失败");
        errorMap.put(-109,"无法连接 请检查网络");
    }
    /**
     * Runs the base init before building the view. A new GSGPUVideoView is made from the
     * application context on every call, but the Player is made and bound to it only when none
     * exists. A repeated init with a live player therefore leaves the player bound to its earlier
     * view until resume rebinds it.
     */
    @Override

    public void init(Context context) {
        super.init(context);
        videoView = new GSGPUVideoView(context.getApplicationContext());
        if (player == null) {
            player = new Player();
            player.setGSVideoView(videoView);
        }
    }
    /**
     * Rebinds the view that pause detached and joins again through play with the same InitParam.
     * After destory the player is null, so this returns at once.
     */
    @Override
    public void resume() {
        if (player == null) return;
        player.setGSVideoView(videoView);
        play();
    }

    /**
     * Resizes the surface from its layout after rotation. Nothing happens while holder is null.
     */
    @Override
    public void onOrientionChange(boolean landscape) {
        if(holder!=null){
            holder.setSizeFromLayout();
        }
    }

    /**
     * Speed control is not offered here: setSpeed always reports false without touching the
     * player, and getSpeed always answers normal speed.
     */
    @Override
    public boolean setSpeed(PlaySpeed speed) {
        return false;
    }

    @Override
    public PlaySpeed getSpeed() {
        return PlaySpeed.SPEED_NORMAL;
    }

    @Override
    public void replay() {

    }

    @Override
    public void seekTo(int time) {

    }

    /**
     * Builds the join parameters from the entry at currentSourceIndex and starts playback at once.
     * An index outside the list throws, and a userId that is not a decimal number makes
     * Long.valueOf throw NumberFormatException.
     */
    @Override
    public void setVideoSource(List<VideoObj> videoObjs) {
        super.setVideoSource(videoObjs);
        currentVideoObj = videoObjs.get(currentSourceIndex);
        initParam = new InitParam();
        initParam.setDomain(currentVideoObj.domain);
        // Number, live id, token and user id are set only when non-empty, so an empty string never
        // replaces the InitParam default. The login, nickname and join-password fields below are
        // copied as they are, null included.
        if(!TextUtils.isEmpty(currentVideoObj.playId)) {
            initParam.setNumber(currentVideoObj.playId);
        }
        if(!TextUtils.isEmpty(currentVideoObj.liveId)) {
            initParam.setLiveId(currentVideoObj.liveId);
        }
        if(!TextUtils.isEmpty(currentVideoObj.userToken)){
            initParam.setK(currentVideoObj.userToken);
        }
        if(!TextUtils.isEmpty(currentVideoObj.userId)) {
            initParam.setUserId(Long.valueOf(currentVideoObj.userId));
        }
        initParam.setLoginAccount(currentVideoObj.loginName);
        initParam.setLoginPwd(currentVideoObj.loginPassword);
        initParam.setNickName(currentVideoObj.videoUserName);
        initParam.setJoinPwd(currentVideoObj.videoPwd);
        // The same service type is used for every source.
        initParam.setServiceType(ServiceType.ST_CASTLINE);
        // Joins immediately, so callbacks must be registered before this call to see the caching
        // and join events.
        play();
    }

    @Override
    public View getVideoView() {
        return videoView;
    }

    /**
     * Returns without joining unless a player exists, any interceptor allows playback, and
     * setVideoSource has built an InitParam. Each call issues a new join with a fresh listener.
     */
    @Override
    public void play() {
        if (player == null)return;
        if (videoInterceptor!=null && !videoInterceptor.isAllowPlay()){
            return;
        }
        if(initParam==null)return;
        // Listeners are told caching has started before the join. The state stays on until the SDK
        // reports onCaching(false) or a successful join clears it.
        List<IVideoCallBack> callBackList1 = callBackList;
        if (callBackList1 != null && callBackList1.size() > 0) {
            for (IVideoCallBack back : callBackList) {
                back.onCaching(true);
            }
        }
            // join reports its results through the listener below. Each handled event is reposted
            // through handler, so callBackList and the base-class state are touched on the
            // handler's thread.
            player.join(context.getApplicationContext(), initParam,
                    new OnPlayListener() {
                        @Override
                        public void onCaching(final boolean b) {
                            // Forwards the SDK's buffering flag, true or false, unchanged to each
                            // callback.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    List<IVideoCallBack> callBackList1 = callBackList;
                                    if (callBackList1 != null && callBackList1.size() > 0) {
                                        for (IVideoCallBack back : callBackList) {
                                            back.onCaching(b);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFileShare(int i, String s, String s1) {

                        }

                        @Override
                        public void onFileShareDl(int i, String s, String s1) {

                        }

                        @Override
                        public void onIdcList(List<PingEntity> list) {

                        }

                        @Override
                        public void onVideoBegin() {
                            // Tells each callback that video has begun. The flag is written only
                            // when at least one callback is registered.
                            handler.post(() -> {
                                List<IVideoCallBack> callBackList1 = callBackList;
                                if (callBackList1 != null && callBackList1.size() > 0) {
                                    isPlaying = false;
                                    for (IVideoCallBack back : callBackList) {
                                        back.onVideoStart();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onVideoEnd() {

                        }

                        @Override
                        public void onVideoSize(final int w, final int h, boolean b) {
                            // The dimensions are stored on the calling thread before the post, so
                            // videoWidth and videoHeight are already updated when the posted
                            // onVideoSize runs.
                            videoWidth = w;
                            videoHeight = h;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    List<IVideoCallBack> callBackList1 = callBackList;
                                    if (callBackList1 != null && callBackList1.size() > 0) {
                                        for (IVideoCallBack back : callBackList) {
                                            back.onVideoSize(w, h);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPageSize(int i, int i1, int i2) {

                        }

                        // Errors are only logged, under tag "videom", with the mapped text;
                        // callbacks are not notified here. For example, code -104 logs its table
                        // entry, while an unmapped code such as 99 logs the fallback text.
                        @Override
                        public void onErr(final int i) {
                            String msg = errorMap.get(i);
                            Log.v("videom",TextUtils.isEmpty(msg)?"未知错误":msg);
                        }

                        // A join result of 6 is the only value handled as success. Every other
                        // value is passed unchanged to onError, together with this instance.
                        @Override
                        public void onJoin(final int i) {
                            if (i==6){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Takes audio focus only after a successful join.
                                        ScreenKeeper.requestAudioFocus2(context);
                                        List<IVideoCallBack> callBackList1 = callBackList;
                                        if (callBackList1 != null && callBackList1.size() > 0) {
                                            // For each callback this marks playback as on, reports
                                            // readiness for currentVideoObj at index 0, announces
                                            // the first entry of sources, and ends the caching
                                            // state begun in play. isPlaying becomes true only
                                            // when at least one callback is registered.
                                            for (IVideoCallBack back : callBackList) {
                                                isPlaying = true;
                                                back.onReady(currentVideoObj, 0);
                                                back.onPlay(sources.get(0));
                                                back.onCaching(false);
                                            }
                                        }
                                    }
                                });
                            }else {
                                // The failure path leaves isPlaying unchanged and does not end the
                                // caching state, so listeners must reset their own loading state
                                // in onError.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<IVideoCallBack> callBackList1 = callBackList;
                                        if (callBackList1 != null && callBackList1.size() > 0) {
                                            for (IVideoCallBack back : callBackList) {
                                                back.onError(GeeLive.this, i);
                                            }
                                        }
                                    }
                                });

                            }
                        }

                        @Override
                        public void onLeave(int i) {

                        }

                        @Override
                        public void onSubject(String s) {

                        }

                        @Override
                        public void onLiveText(String s, String s1) {

                        }

                        @Override
                        public void onPublicMsg(BroadCastMsg broadCastMsg) {

                        }

                        @Override
                        public void onAudioLevel(int i) {

                        }

                        @Override
                        public void onLiveInfo(LiveInfo liveInfo) {

                        }

                        @Override
                        public void onInvite(int i, boolean b) {

                        }

                        @Override
                        public void onUserJoin(UserInfo userInfo) {

                        }

                        @Override
                        public void onUserLeave(UserInfo userInfo) {

                        }

                        @Override
                        public void onUserUpdate(UserInfo userInfo) {

                        }

                        @Override
                        public void onGetUserInfo(UserInfo[] userInfos) {

                        }

                        @Override
                        public void onRosterTotal(int i) {

                        }

                        @Override
                        public void onRollcall(int i) {

                        }

                        @Override
                        public void onPublish(boolean b) {

                        }

                        @Override
                        public void onMicNotify(int i) {

                        }

                        @Override
                        public void onScreenStatus(boolean b) {

                        }

                        @Override
                        public void onCameraNotify(int i) {

                        }

                        @Override
                        public void onVideoDataNotify() {

                        }

                        @Override
                        public void onThirdVote(String s) {

                        }

                        @Override
                        public void onLottery(int i, String s) {

                        }

                        @Override
                        public void onRewordEnable(boolean b, boolean b1) {

                        }

                        @Override
                        public void onRedBagTip(RewardResult rewardResult) {

                        }

                        @Override
                        public void onHongbaoEnable(boolean b) {

                        }

                        @Override
                        public void onGotoPay(PayInfo payInfo) {

                        }

                        @Override
                        public void onDocSwitch(int i, String s) {

                        }

                        @Override
                        public void onReconnecting() {
                            // Turns the caching state back on while the SDK reconnects. In this
                            // listener only a later onCaching(false) or a successful join clears
                            // it.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    List<IVideoCallBack> callBackList1 = callBackList;
                                    if (callBackList1 != null && callBackList1.size() > 0) {
                                        for (IVideoCallBack back : callBackList) {
                                            back.onCaching(true);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onModuleFocus(int i) {

                        }

                        @Override
                        public void onDoubleTeacherStatusChange(int i) {

                        }
                    });
    }

    /**
     * Always reports the source as live rather than offline.
     */
    @Override
    public boolean isOffline() {
        return false;
    }

    /**
     * Leaves the session and unbinds the view, but keeps both the player and initParam so resume
     * can rejoin with the same parameters.
     */
    @Override
    public void pause() {
        if (player == null) return;
        player.leave();
        player.setGSVideoView(null);
    }
    /**
     * Acts only while a player exists, so a second call does nothing. Clearing initParam makes any
     * later play return early, and the player is unbound before it is released. To play again,
     * both init and setVideoSource must run.
     */
    @Override
    public void destory() {
        if (player !=null){
            initParam = null;
            if (videoView!=null){
                // The cast assumes that any parent is a ViewGroup. Removing the view from it lets
                // the view be dropped with the cleared field.
                ViewGroup parent  = (ViewGroup) videoView.getParent();
                if (parent!=null) {
                    parent.removeView(videoView);
                }
                videoView = null;
            }
            player.setGSVideoView(null);
            player.release(context.getApplicationContext());
            player = null;
        }
    }
}
