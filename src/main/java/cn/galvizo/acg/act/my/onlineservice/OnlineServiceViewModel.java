/*
 * Drives the customer-service chat screen: it owns the adapter's data list and keeps it in step
 * with the local chat database and the IM client. Reads of the database run on one single-thread
 * executor, so they happen one at a time. The results are converted to OnlineServiceItem and
 * applied to the adapter on the main thread. Sends go through IM, which returns the new message
 * id; a positive id means the message was stored, and only then is it appended to the list.
 * initData must run first, because the executor and adapter are created there and every other
 * method uses them.
 */
package cn.galvizo.acg.act.my.onlineservice;

import app.dialog.DialogHelper;

import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.ChatDb;
import cn.galvizo.emim.IM;
import cn.galvizo.emim.pojo.Msg;
import cn.galvizo.sky.libs.device.FileUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class OnlineServiceViewModel extends BaseViewModel {

    public OnlineServiceAdapter adapter;

    /**
     * A single thread, so database reads and the mapping that follows run in the order they were
     * submitted.
     */
    private Executor executor;

    // 自己的消息
    private Msg createTextMsg(String txt) {
        Msg msg = new Msg();
        msg.createTime = DateUtils.getTimestampFixed();
        msg.txt = txt;
        msg.type = Msg.TYPE_MSG;
        msg.bindId = getUserId();
        msg.stats = Msg.STAT_ING;
        return msg;
    }

    private Msg createImageMsg(String filePath) {
        Msg msg = new Msg();
        msg.bindId = getUserId();
        msg.createTime = DateUtils.getTimestampFixed();
        msg.type = Msg.TYPE_IMG;
        msg.stats = Msg.STAT_ING;
        msg.filePath = filePath;
        return msg;
    }

    private long getUserId() {
        return UserManager.getInstance().getPcImId();
    }

    /**
     * id 最新
     */
    private long getLastMsgId() {
        // Returns 0 for an empty list, so loadNewMsgs then asks for every message with an id above
        // 0.
        if (Util.isEmpty(adapter.getData())) {
            return 0;
        }
        return adapter.getData().get(adapter.getData().size() - 1).msg.id;
    }

    @Override
    public void initData() {
        // Must run before any load or send, since those use the executor and adapter.
        executor = Executors.newSingleThreadExecutor();
        adapter = new OnlineServiceAdapter(new ArrayList<>());
    }

    /**
     * 重新加载本地消息
     */
    public void reloadMsgs() {
        loadRecentMsgs(new NoopObserver<>());
    }

    //==================================================================================================================
    // 加载最近的消息
    //==================================================================================================================
    public void loadRecentMsgs(Observer<List<OnlineServiceItem>> observer) {
        // Reads at most 160 messages. setMsgs replaces the whole list before the caller's observer
        // sees the result.
        final int pageSize = 160;
        Observable.create((ObservableOnSubscribe<List<Msg>>) emitter -> {
            emitter.onNext(ChatDb.getInstance().chatDao().list(pageSize));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(Schedulers.from(executor))
                .flatMap(list -> {
                    List<OnlineServiceItem> items = new ArrayList<>();
                    for (Msg msg : list) {
                        OnlineServiceItem item = new OnlineServiceItem(msg);
                        items.add(item);
                    }
                    return Observable.just(items);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> setMsgs(list))
                .subscribe(observer);
    }

    private void setMsgs(List<OnlineServiceItem> list) throws Exception {
        // Clears, refills and notifies on the main thread, because doOnNext runs after
        // observeOn(mainThread).
        adapter.getData().clear();
        if (Util.isNotEmpty(list)) {
            adapter.getData().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    //==================================================================================================================
    // 重新加载超时未发送成功的消息
    //==================================================================================================================
    public void checkTimeOutMsgs() {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // updateTimeOutMsgs returns how many rows it changed; the list is reloaded only when
            // that count is positive.
            emitter.onNext(ChatDb.getInstance().chatDao().updateTimeOutMsgs());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer num) {
                        if (num > 0) {
                            reloadMsgs();
                        }
                    }
                });
    }

    //==================================================================================================================
    // 将下载中的图片文件标记为失败并重新加载
    //==================================================================================================================
    public void retryFailedDownloads() {
        // The database update runs on the calling thread before the asynchronous reload is queued.
        ChatDb.getInstance().chatDao().setDownloadingFileFail();
        reloadMsgs();
    }

    //==================================================================================================================
    // 发送消息
    //==================================================================================================================
    public void sendText(String txt) {
        // 添加到adapter
        OnlineServiceItem item = new OnlineServiceItem(createTextMsg(txt));
        // IM.send stores the message and returns its id. The adapter is notified even on failure,
        // although the list is left unchanged then.
        long id = IM.instance.send(item.msg);
        if (id > 0) {
            item.msg.id = id;
            adapter.getData().add(item);
        } else {
            DialogHelper.showToast("未知错误");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 发送图片消息
     */
    public void sendImage(String path, Observer<Msg> observer) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The picked image is compressed into the IM cache directory off the main thread. Only
            // its file name is kept, because OnlineServiceItem later rebuilds the full path from
            // the cache directory.
            String newPath = BitmapUtils.compressImgReturnPath(path, IM.getCacheDirPath(), true, 1080, 1920, 85, true);
            emitter.onNext(newPath);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(s -> createImageMsgFromUrl(s))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(msg -> sendImageMsg(msg))
                .subscribe(observer);
    }

    /**
     * 通过 sendAd 发送文本
     */
    public void sendAdText(String txt) {
        // Goes through IM's sendAd path with only the text set, and does not touch the adapter.
        Msg msg = new Msg();
        msg.txt = txt;
        IM.instance.sendAd(msg);
    }

    /**
     * 重发图片
     */
    public void resendImageMsg(OnlineServiceItem item) {
        // A resend replaces the old message: its database row and list entry are removed, then a
        // new message with the same file path gets a fresh id and is appended at the end.
        ChatDb.getInstance().chatDao().delete(item.msg);
        adapter.getData().remove(item);

        OnlineServiceItem newItem = new OnlineServiceItem(createImageMsg(item.msg.filePath));
        long id = IM.instance.sendImg(newItem.msg);
        if (id > 0) {
            newItem.msg.id = id;
            adapter.getData().add(newItem);
        } else {
            DialogHelper.showToast("未知错误");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 重发文本
     */
    public void resendTextMsg(OnlineServiceItem item) {
        // Works like resendImageMsg, but builds the new message from the old text and sends it
        // with IM.send.
        ChatDb.getInstance().chatDao().delete(item.msg);
        adapter.getData().remove(item);

        OnlineServiceItem newItem = new OnlineServiceItem(createTextMsg(item.msg.txt));
        long id = IM.instance.send(newItem.msg);
        if (id > 0) {
            newItem.msg.id = id;
            adapter.getData().add(newItem);
        } else {
            DialogHelper.showToast("未知错误");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据文件路径创建图片消息
     */
    private Msg createImageMsgFromUrl(String url) throws Exception {
        String fileName = FileUtils2.getFileNameFromUrl(url);
        return createImageMsg(fileName);
    }

    /**
     * Runs on the main thread through doOnNext, so the adapter can be changed directly.
     */
    private void sendImageMsg(Msg msg) throws Exception {
        OnlineServiceItem item = new OnlineServiceItem(msg);
        long id = IM.instance.sendImg(msg);
        if (id > 0) {
            msg.id = id;
            adapter.getData().add(item);
        } else {
            DialogHelper.showToast("未知错误");
        }
        adapter.notifyDataSetChanged();
    }

//==================================================================================================================
    // 加载最新
//==================================================================================================================

    /**
     * 从本地数据库加载 id 比当前最后一条消息大的消息
     */
    public void loadNewMsgs(Observer<List<OnlineServiceItem>> observer) {
        // The last id is captured before the query so appendMsgs can tell whether the list grew
        // while the query was running.
        final long lastId = getLastMsgId();

        Observable.create((ObservableOnSubscribe<List<Msg>>) emitter -> {
            emitter.onNext(ChatDb.getInstance().chatDao().getNewMsgs(lastId, UserManager.getInstance().getPcImId()));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(Schedulers.from(executor))
                .flatMap(list -> {
                    List<OnlineServiceItem> items = new ArrayList<>();
                    for (Msg msg : list) {
                        items.add(new OnlineServiceItem(msg));
                    }
                    return Observable.just(items);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> appendMsgs(lastId, observer, list))
                .subscribe(observer);
    }

    /**
     * 尝试将数据添加到adapter
     */
    private void appendMsgs(long lastId, Observer<List<OnlineServiceItem>> observer, List<OnlineServiceItem> list) throws Exception {
        // The fetched rows are appended only if the list still ends at the same id. Otherwise the
        // query is repeated from the new tail, and that rerun passes its rows to the same observer
        // again.
        if (getLastMsgId() == lastId) {
            if (Util.isNotEmpty(list)) {
                adapter.getData().addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // 如果当前最大的id跟请求数据时的id不一样，直接重新加载即可
            loadNewMsgs(observer);
        }
    }

    /**
     * 会话是否创建完毕
     */
    public boolean isGroupCreated() {
        return IM.instance.isGroupCreated();
    }

    /**
     * 保存已读的最后一条消息的id
     */
    public void saveReadedLastMsgId() {
        if (Util.isEmpty(adapter.getData())) {
            return;
        }
        // The key contains the user's service IM id, so each account keeps its own last-read id;
        // the stored value is the id of the last item in the list.
        Util.getDBHelper().putLong(String.format("key_kf_readed_last_msg_id_%s", (getUserId() + "")), adapter.getData().get(adapter.getData().size() - 1).msg.id);
    }

    /**
     * 检查离线消息
     */
    public void pullOfflineMsgs() {
        IM.instance.getOfflineMsg();// 离线消息
    }

}
