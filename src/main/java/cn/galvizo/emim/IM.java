/*
 * Wraps a native instant-messaging module behind one shared instance: it resolves the server host,
 * passes a JSON configuration to the native side, and exposes send, download and offline-query
 * calls that need a stored login response. Native callbacks arrive as JSON strings and are handled
 * in order on one single-thread executor, together with start, stop and finalize; replies are
 * parsed with Gson, written through the ChatDao and announced as RxBus events. The login response,
 * user id and dao are shared state. Most calls return -1 or false until a successful login
 * callback has stored the response, and the dao must be set before messages arrive.
 */
package cn.galvizo.emim;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.EmojiBuilder;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.dao.ChatDao;
import cn.galvizo.emim.event.ImDisconnectEvent;
import cn.galvizo.emim.event.ImGroupCreateEvent;
import cn.galvizo.emim.event.ImLoginEvent;
import cn.galvizo.emim.event.ImLoginFailEvent;
import cn.galvizo.emim.event.ImMsgConfirmEvent;
import cn.galvizo.emim.event.ImMsgDownloadedEvent;
import cn.galvizo.emim.event.ImMsgUploadedEvent;
import cn.galvizo.emim.event.ImNewMsgEvent;
import cn.galvizo.emim.pojo.DownloadResp;
import cn.galvizo.emim.pojo.LoginResp;
import cn.galvizo.emim.pojo.Msg;
import cn.galvizo.emim.pojo.MsgRecvResp;
import cn.galvizo.emim.pojo.UploadResp;
import cn.galvizo.sky.libs.log.Logger;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class IM implements ImModuleHelper.Callback {

    private static final String TAG = "immm";
    public static final int MSG_LOGIN = 1;
    /**
     * Values of the type field in receive responses: in MSG_RECV responses, messages sent by this
     * user are treated as send confirmations, and MSG_OFFLINE responses are checked for duplicates
     * before insert.
     */
    public static final int MSG_RECV = 2;
    public static final int MSG_OFFLINE = 3;
    public static final int MSG_CALLBACK_DOWNLOAD = 5;
    public static final int MSG_CALLBACK_UPLOAD = 6;

    /**
     * Timeouts in milliseconds, for example 30 * 1000 = 30000 ms for text.
     */
    public static final long TIME_OUT_TXT_MSG = 30 * 1000;
    public static final long TIME_OUT_IMG_MSG = 80 * 1000;
    public static final long TIME_OUT_FILE_DOWNLOAD = 80 * 1000;
    /**
     * The long literal on the last factor makes the final multiplication long: 180*24*60*60 =
     * 15552000 fits in int, and times 1000L gives 15552000000 ms without overflow.
     */
    public static final long EXPIRE_DATA_TIME = 180 * 24 * 60 * 60 * 1000l; // 180 DAY

    public static IM instance = new IM();
    /**
     * One worker thread, so lifecycle calls and callback handlers run one at a time in submission
     * order, and dao writes from callbacks never overlap each other.
     */
    private ExecutorService executor =
            Executors.newSingleThreadExecutor();
    public LoginResp loginResp;
    /**
     * -1 is the default and the generic failure; -2 is set when the login error message contains
     * the marker text checked in notifyLogin; reset to -1 on success and in destory.
     */
    public int loginFailReason = -1;
    public ChatDao dao;
    public long userId;
    private Gson gson = new Gson();

    /**
     * Registering here means creating the static instance is what wires native callbacks to this
     * class.
     */
    private IM() {
        ImModuleHelper.Instance().setCallback(this);
    }

    /**
     * Login state is only whether a login response is stored; a failed login never sets it, and
     * destory clears it.
     */
    public boolean isLogin() {
        if (loginResp != null) {
            return true;
        }
        return false;
    }

    /**
     * Turns a server seconds count into milliseconds and adds a fixed millisecond offset, for
     * example 60 gives 1262275200000 + 60000 = 1262275260000.
     */
    public long getTime(long uinxTimeStamp) {
        return 1262275200000l + uinxTimeStamp * 1000;
    }

    public static long getGroup() {
        return getGroup(instance.loginResp);
    }

    /**
     * Returns 0 when the app user is logged out; otherwise reads the last read message id stored
     * under a key built from the IM account id (0 when absent) and lets the database count against
     * it.
     */
    public static int getUnreadedMsgCount() {
        if (!UserManager.getInstance().isLogin()) {
            return 0;
        }

        long emimAccountId = UserManager.getInstance().getEmimAccountId();
        long lastreadid = Util.getDBHelper().getLong(String.format("key_kf_readed_last_msg_id_%s", emimAccountId + ""), 0L);
        int ret = ChatDb.getInstance().chatDao().getNewMsgCount(lastreadid, emimAccountId);

        return ret;
    }

    /**
     * 获取群id
     */
    private static long getGroup(LoginResp resp) {
        // Picks the first group whose GroupType is 3 and stops there; a null response, missing
        // body or group list, or no such group yields 0, which isGroupCreated treats as no group.
        long groupId = 0;
        if (resp != null && resp.result_body != null) {
            List<LoginResp.ResultBodyBean.GroupsBean> groups = resp.result_body.groups;
            if (groups != null) {
                for (LoginResp.ResultBodyBean.GroupsBean group : groups) {
                    if (group.GroupType == 3) {
                        groupId = group.GroupID;
                        break;
                    }
                }
            }
        }

        return groupId;
    }

    /**
     * 先获取IP，再调用此初始化函数
     */
    public static void init(Context context) {
        Logger.log(TAG, "init: ");
        // Host lookup blocks, so it runs on the io scheduler; results are handled on the main
        // thread, where the native init then happens.
        Observable.create((ObservableEmitter<InetAddress[]> emitter) -> {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(RequestUrl.imHost);
                emitter.onNext(addresses);
                emitter.onComplete();
                Logger.log(TAG, "call: ");
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<InetAddress[]>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //兼容dns
                        Logger.log(TAG, e.getMessage());
                        // When resolution fails, the native module is still initialized, using a
                        // fixed address instead.
                        init("203.0.113.10");
                    }

                    @Override
                    public void onNext(InetAddress[] addresses) {
                        // Chooses one resolved address at random; Math.random() is below 1, so
                        // with 3 addresses the index is 0, 1 or 2.
                        int i = (int) (Math.random() * addresses.length);
                        String fixedIp = addresses[i].getHostAddress();
                        Logger.startTiming();
                        init(fixedIp);
                        Logger.endTiming(TAG, "im init 耗时");
                    }
                });
    }

    /**
     * Builds the native configuration from the account model fields, platform values, port and
     * chosen address, then calls Initialize followed by Start; an exception while filling the JSON
     * is only printed, so a partly filled configuration is still passed on.
     */
    private static void init(String ip) {
        Logger.log(TAG, "do init: ");
        JSONObject json = new JSONObject();

        try {
            json.put("ParentID", UserManager.getInstance().getPcAccountModel().gid);
            json.put("StockPID", UserManager.getInstance().getPcAccountModel().pid);
            json.put("SID", UserManager.getInstance().getPcAccountModel().sid);
            json.put("TID", UserManager.getInstance().getPcAccountModel().tid);
            json.put("UserType", 0);
            json.put("PlatformID", 1);
            json.put("IMPort", 6851);
            json.put("IMAddr", ip);
            // The directory is created before being passed as RootDir; the mkdirs result is
            // ignored, so an existing directory is fine.
            String logDir = getCacheDirPath();
            File logDirFile = new File(logDir);
            logDirFile.mkdirs();
            json.put("RootDir", logDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log(TAG, json.toString());
        Logger.log(TAG, "do init: jni");
        ImModuleHelper.Instance().Initialize(json.toString());
        ImModuleHelper.Instance().Start();
    }

    public static String getCacheDirPath() {
        return EMFileUtils.getIMCacheDirPath();
    }

    /**
     * 释放资源
     */
    public void destory() {
        // Login state is cleared at once on the calling thread, while Finalize is queued behind
        // pending executor work, so callbacks already queued still run before teardown.
        loginResp = null;
        loginFailReason = -1;
        Logger.log(TAG, "destory: ");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ImModuleHelper.Instance().Finalize();
            }
        });

    }

    /**
     * 停止im模块，但是未释放资源
     */
    public void stop() {
        // Queued like start and destory, so Stop runs after earlier queued work and never
        // alongside callback handling.
        Logger.log(TAG, "sop: ");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ImModuleHelper.Instance().Stop();
            }
        });

    }

    /**
     * 启动im模块
     */
    public void start() {
        Logger.log(TAG, "start: ");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ImModuleHelper.Instance().Start();
            }
        });

    }

    /**
     * 发信息
     */
    public long send(Msg msg) {
        // Returns -1 without touching the native module when not logged in.
        if (!isLogin()) {
            return -1;
        }

        // Emoji are escaped before sending, so the stored text matches what went out.
        msg.txt = EmojiBuilder.EscapeEmojiChars(msg.txt);

        // The native return value is kept as the local message id; the dao row id then becomes
        // both msg.id and the return value.
        msg.msgIdLocal = ImModuleHelper.Instance().Send(msg.txt, getGroup());
        msg.from = this.instance.userId;
        msg.id = dao.insertMsg(msg);
        return msg.id;
    }

    public boolean sendAd(Msg msg) {
        if (!isLogin()) {
            return false;
        }

        // Unlike send, nothing is stored and the native result is ignored; true only means the
        // call was made while logged in.
        ImModuleHelper.Instance().SendAd(msg.txt, getGroup());
        return true;
    }

    /**
     * 是否创建了群
     */
    public boolean isGroupCreated() {
        // Only a positive id from getGroup counts; 0 and negative ids both mean no group.
        if (getGroup() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 发送图片
     */
    public long sendImg(Msg msg) {
        if (!isLogin()) {
            return -1;
        }

        // Same flow as send, but with the file path and no emoji escaping.
        msg.msgIdLocal = ImModuleHelper.Instance().SendImage(msg.filePath, getGroup());
        msg.from = this.instance.userId;
        msg.id = dao.insertMsg(msg);
        return msg.id;
    }

    /**
     * 下载图片
     */
    public boolean downloadImg(long fileid) {
        if (!isLogin()) {
            return false;
        }

        // Completion arrives later through notifyMessageDownload, so true only means the request
        // was issued.
        ImModuleHelper.Instance().DownloadFile((byte) 2, fileid, getGroup());
        return true;
    }

    /**
     * 拉取离线消息
     */
    public boolean getOfflineMsg() {
        if (!isLogin() || !isGroupCreated()) {
            return false;
        }
        long groudId = getGroup();
        long maxMsgGroupId = dao.getMaxMsgGroupId();
        Log.d(TAG, "getOfflineMsg: " + maxMsgGroupId + " groupId:" + groudId);
        // Asks for messages after the highest locally stored group message id: with 41 stored, the
        // query starts at 42.
        ImModuleHelper.Instance().QueryMsg(maxMsgGroupId + 1, -1, getGroup());
        return true;

    }

    public String getVersion() {
        return ImModuleHelper.Instance().getVersion();
    }

    /**
     * 设置数据库操作dao
     */
    public void setDao(ChatDao dao) {
        this.dao = dao;
    }


    /**
     * jni 回调
     */
    @Override
    public void notifyLogin(String msgRecv) {
        // Parsing and state updates run on the executor, so the thread delivering the callback
        // returns at once.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG, "processLogin: " + msgRecv);
                LoginResp tempLoginResp = gson.fromJson(msgRecv, LoginResp.class);
                if (tempLoginResp.error_code == 0) {
                    // This reads the stored response before it is replaced. It posts
                    // ImGroupCreateEvent only when the stored group id is below 0 and the new
                    // response has a positive type-3 group.
                    if (getGroup() < 0 && getGroup(tempLoginResp) > 0) {
                        RxBus.getInstance().post(new ImGroupCreateEvent());
                    }

                    instance.loginResp = tempLoginResp;
                    loginFailReason = -1;
                    // userId later tells this user's own live messages apart from others' in
                    // notifyMessageRecv.
                    instance.userId = tempLoginResp.result_body.user.accountID;
                    RxBus.getInstance().post(new ImLoginEvent());
                } else {
                    if (Util.isNotEmpty(tempLoginResp.error_msg) && tempLoginResp.error_msg.contains("未注册")) {
                        loginFailReason = -2;
                    } else {
                        loginFailReason = -1;
                    }
                    RxBus.getInstance().post(new ImLoginFailEvent());
                }
            }
        });
    }

    @Override
    public void notifyMessageRecv(String msgRecv) {
        // Logged on the delivering thread, before the work is queued.
        Logger.log(TAG, "notifyMessageRecv: " + msgRecv);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgRecvResp resp = gson.fromJson(msgRecv, MsgRecvResp.class);

                    if (resp.error_code == 0) {

                        boolean hasNewMsg = false;
                        boolean hasConfirm = false;
                        // Beans are walked from last to first, and each gets fresh new and confirm
                        // lists, so writes happen per bean in reverse order; events are posted
                        // once after the loop, only if some bean produced a list.
                        for (int j = resp.result_body.msgs.size() - 1; j >= 0; j--) {
                            MsgRecvResp.ResultBodyBean.MsgsBean bean = resp.result_body.msgs.get(j);
                            List<Msg> newMsgs = new LinkedList<Msg>();
                            List<Msg> confirmMsgs = new LinkedList<Msg>();

                            if (resp.result_body.type == MSG_OFFLINE) {
                                // Offline replies can repeat stored messages, so a bean whose
                                // MsgID and GroupMsgID are already in the dao is skipped entirely.
                                if (Util.isNotEmpty(dao.find(bean.MsgID, bean.GroupMsgID))) {
                                    Logger.log(TAG, "离线消息不重复添加");
                                    continue;
                                }
                            }

                            if (Util.isNotEmpty(bean.items)) {
                                for (int i = 0; i < bean.items.size(); i++) {
                                    MsgRecvResp.ResultBodyBean.MsgsBean.ItemsBean item = bean.items.get(i);

                                    // Called per item and before the type 6 filter, so even
                                    // update-only items let a server group id be recorded.
                                    updateSeviceGroupId(bean.GroupID);

                                    // 群信息更新项不入库
                                    if (item.type == 6) {
                                        continue;
                                    }

                                    Msg msg = new Msg();
                                    msg.msgId = bean.MsgID;
                                    msg.msgGroupId = bean.GroupMsgID;
                                    msg.from = bean.SenderID;
                                    msg.type = item.type;
                                    msg.fileId = item.FileID;
                                    msg.txt = item.text;
                                    msg.serverTime = getTime(bean.MsgSeconds);
                                    //新消息
                                    if (resp.result_body.type == MSG_OFFLINE) {
                                        newMsgs.add(msg);
                                    } else if (resp.result_body.type == MSG_RECV && bean.SenderID == userId) {
                                        confirmMsgs.add(msg);
                                    } else {
                                        newMsgs.add(msg);
                                    }
                                }
                            }

                            if (newMsgs.size() > 0) {
                                mergeAndInsertAll(newMsgs);
                                hasNewMsg = true;
                            }

                            if (confirmMsgs.size() > 0) {
                                mergeAndComfirm(confirmMsgs);
                                hasConfirm = true;
                            }
                        }

                        if (hasNewMsg) {
                            RxBus.getInstance().post(new ImNewMsgEvent());
                        }

                        if (hasConfirm) {
                            RxBus.getInstance().post(new ImMsgConfirmEvent());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges first, then inserts each resulting message separately, so a run of text items becomes
     * one row.
     */
    private void mergeAndInsertAll(List<Msg> msgs) {
        List<Msg> ret = mergeMsg(msgs);

        for (int i = 0; i < ret.size(); i++) {
            dao.insertMsg(ret.get(i));
        }
    }

    /**
     * Each merged message is marked STAT_SUCCESS and confirmed with one msgSendConfirm call.
     */
    private void mergeAndComfirm(List<Msg> msgs) {
        List<Msg> ret = mergeMsg(msgs);

        for (Msg msg : ret) {
            msg.stats = Msg.STAT_SUCCESS;
            dao.msgSendConfirm(msg);
        }
    }

    /**
     * Wraps type 1 text in square brackets, then appends each text or type 1 item to the previous
     * output message when that one is also text; other items start new entries, and type 1 entries
     * kept this way become TYPE_MSG. Example: text "hi", type 1 "ok", an image, text "yo" yield
     * "hi[ok]", the image, "yo". The input objects are modified and reused, and appended items
     * keep no fields of their own.
     */
    @NonNull
    private List<Msg> mergeMsg(List<Msg> msgs) {
        List<Msg> ret = new ArrayList<>();
        for (Msg tmp : msgs) {

            // 类型1的文本加上方括号
            if (tmp.type == 1) {
                tmp.txt = String.format("[%s]", tmp.txt);
            }

            if (ret.size() > 0) {
                Msg lastMsg = ret.get(ret.size() - 1);
                if ((tmp.type == Msg.TYPE_MSG || tmp.type == 1) &&
                        (lastMsg.type == Msg.TYPE_MSG || lastMsg.type == 1)) {
                    //合并消息
                    lastMsg.txt += tmp.txt;
                } else {
                    tmp.type = tmp.type == 1 ? Msg.TYPE_MSG : tmp.type;
                    ret.add(tmp);
                }

            } else {
                tmp.type = tmp.type == 1 ? Msg.TYPE_MSG : tmp.type;
                ret.add(tmp);
            }
        }
        return ret;

    }

    /**
     * Ignores negative ids. If a stored group already has this id, nothing changes; otherwise the
     * last negative-id group takes it. ImGroupCreateEvent is posted for each negative-id group
     * met, even when the loop then returns early. Needs a stored login response, or the loop
     * throws.
     */
    public static void updateSeviceGroupId(long sevrid) {
        if (sevrid < 0) {
            return;
        }

        LoginResp.ResultBodyBean.GroupsBean clientbean = null;
        for (LoginResp.ResultBodyBean.GroupsBean groupbean : instance.loginResp.result_body.groups) {
            if (groupbean.GroupID < 0) {//未初始化的数据
                RxBus.getInstance().post(new ImGroupCreateEvent());
                clientbean = groupbean;
            }

            if (groupbean.GroupID == sevrid) { //已经存在
                return;
            }
        }
        if (clientbean != null) {
            clientbean.GroupID = sevrid;
        }
    }

    @Override
    public void notifyMessageSend(String msgRecv) {

    }

    @Override
    public void notifyMessageUpload(String msgRecv) {
        Logger.log(TAG, "notifyMessageUpload: " + msgRecv);

        // Stores the uploaded file's name, id and type and posts ImMsgUploadedEvent; a non-zero
        // error code is dropped without any event.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    UploadResp resp = gson.fromJson(msgRecv, UploadResp.class);

                    if (resp.error_code == 0) {
                        Msg msg = new Msg();
                        msg.filePath = resp.result_body.filename;
                        msg.fileId = resp.result_body.FileID;
                        msg.type = resp.result_body.type;
                        dao.uploadedFile(msg);
                        RxBus.getInstance().post(new ImMsgUploadedEvent());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void notifyMessageDownload(String msgRecv) {

        // Mirrors the upload handler with the download path, id and type.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    DownloadResp resp = gson.fromJson(msgRecv, DownloadResp.class);

                    if (resp.error_code == 0) {
                        Msg msg = new Msg();
                        msg.filePath = resp.result_body.filepath;
                        msg.fileId = resp.result_body.fileid;
                        msg.type = resp.result_body.filetype;
                        dao.downloadedFile(msg);
                        RxBus.getInstance().post(new ImMsgDownloadedEvent());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Logged after queueing, so this line can print before the download is processed.
        Logger.log(TAG, "notifyMessageDownload: " + msgRecv);
    }

    @Override
    public void notifySocketClose(String msgRecv) {
        // Posted directly on the calling thread, not through the executor, so it can reach
        // subscribers before earlier queued callbacks finish.
        RxBus.getInstance().post(new ImDisconnectEvent());
    }
}
