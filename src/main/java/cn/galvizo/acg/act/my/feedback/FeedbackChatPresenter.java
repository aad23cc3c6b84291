/*
 * Drives a feedback conversation screen: it keeps the chat list in a FeedbackChatAdapter, sends
 * text, image and audio messages for the current topicId, and pages in history from the server. A
 * send first adds a local item to the adapter list with uploadProgress 1, uploads the file if
 * there is one, then posts the message through postMessage. The server's FeedbackMsg then replaces
 * the local one and uploadProgress becomes 3, or 2 on an error. History loads carry a viewState
 * token between calls, so each load's response shapes the next request. initData must run before
 * any send or load, since they all use adapter.
 */
package cn.galvizo.acg.act.my.feedback;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.data.protocol.webapi.UploadImageResponse;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsgListResponse;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsgResponse;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackUser;
import cn.galvizo.acg.helper.audio.AudioUploader;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈聊天的逻辑处理
 */
public class FeedbackChatPresenter extends BaseViewModel {

    /**
     * Sent with every SendMessage and TopicView request, so set it before sending or loading.
     */
    private long topicId; // 话题ID
    public FeedbackChatAdapter adapter; // 适配器
    /**
     * Token from the last TopicView response. While it is empty or null, loadMessages asks with
     * direction 0 and sends no token.
     */
    private String viewState; // 刷新列表标识

    public FeedbackChatPresenter() {

    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * 发送文字
     *
     * @param text     文本内容
     * @param observer 发送状态
     */
    public void sendText(String text, Observer<FeedbackChatItem> observer) {
        // The new item starts at uploadProgress 1 and loadState 1 and is stamped with the local
        // time. Its message is built from the current user before sendTextItem adds the item to
        // the list.
        FeedbackChatItem item = new FeedbackChatItem();
        item.uploadProgress.set(1); // 上传状态
        item.localTime = DateUtils.getTimestampFixed(); // 本地时间
        item.loadState.set(1); // 当前加载状态

        FeedbackMsg msg = new FeedbackMsg();
        msg.dataType = FeedbackMsg.MSG_TYPE_TEXT;
        msg.user = buildCurrentUser();
        msg.content = text;
        item.message = msg;

        sendTextItem(item, observer, false);
    }

    /**
     * 发送音频
     *
     * @param url      音频地址
     * @param duration 音频时长
     * @param observer 发送状态
     */
    public void sendAudio(String url, int duration, Observer<FeedbackChatItem> observer) {
        // Built like the item in sendText. The url is handed to AudioUploader.prepareUpload, and
        // the url returned by the upload later replaces it in the message.
        FeedbackChatItem item = new FeedbackChatItem();
        item.uploadProgress.set(1); // 上传状态
        item.localTime = DateUtils.getTimestampFixed(); // 本地时间
        item.loadState.set(1); // 当前加载状态

        FeedbackMsg msg = new FeedbackMsg();
        msg.dataType = FeedbackMsg.MSG_TYPE_AUDIO;
        msg.user = buildCurrentUser();
        msg.audioUrl = url;
        msg.duration = duration;
        item.message = msg;

        sendAudioItem(item, observer, false);
    }

    /**
     * 发送图片
     *
     * @param imgPath  图片地址
     * @param observer 发送状态
     */
    public void sendImage(String imgPath, Observer<FeedbackChatItem> observer) {
        FeedbackChatItem item = new FeedbackChatItem();
        item.uploadProgress.set(1); // 上传状态
        item.localTime = DateUtils.getTimestampFixed(); // 本地时间
        item.loadState.set(1); // 当前加载状态
        item.localUrl = "file://" + imgPath;

        FeedbackMsg msg = new FeedbackMsg();
        msg.dataType = FeedbackMsg.MSG_TYPE_IMAGE;
        msg.user = buildCurrentUser();
        msg.imageUrl = item.localUrl;
        // Width and height are read from the local file and decide the thumbnail size that
        // uploadImage asks for.
        Point size = BitmapUtils.getImageSize(imgPath);
        msg.width = size.x;
        msg.height = size.y;
        item.message = msg;

        sendImageItem(item, observer, false);
    }

    /**
     * 异常消息的重发
     *
     * @param item     异常状态的消息
     * @param observer 重新发送状态
     */
    public void resendMessage(FeedbackChatItem item, Observer<FeedbackChatItem> observer) {
        // The item is already in the adapter list, so the send methods get isResend true and do
        // not add it twice. A dataType outside the three cases sends nothing, though
        // uploadProgress is still reset to 1.
        item.localTime = DateUtils.getTimestampFixed(); // 本地时间
        item.uploadProgress.set(1);
        switch (item.message.dataType) {
            case FeedbackMsg.MSG_TYPE_TEXT:
                sendTextItem(item, observer, true);
                break;
            case FeedbackMsg.MSG_TYPE_IMAGE:
                sendImageItem(item, observer, true);
                break;
            case FeedbackMsg.MSG_TYPE_AUDIO:
                sendAudioItem(item, observer, true);
                break;
        }
    }

    // 发送文本：更新UI->请求创建反馈->更新状态
    @SuppressLint("CheckResult")
    private void sendTextItem(FeedbackChatItem item, Observer<FeedbackChatItem> observer, boolean isResend) {
        // New items are appended at the end. notifyDataSetChanged then redraws the whole list so
        // the pending state shows before the request starts.
        if (!isResend) {
            adapter.getData().add(item); // 添加item
        }

        // 更新UI
        adapter.notifyDataSetChanged();

        String tag = AppContextHolder.getRequestTag();
        // postMessage does the network work on the io scheduler. The mapper then runs on the main
        // thread and writes the server's message into the same item object that sits in the
        // adapter list. The subscription belongs to the observer and nothing here keeps it.
        postMessage(item, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new MsgReadMapper(item)) // 更新状态
                .subscribe(observer);
    }

    // 发送图片：设置UI->上传图片->设置UI->请求创建反馈
    @SuppressLint("CheckResult")
    private void sendImageItem(FeedbackChatItem imageItem, Observer<FeedbackChatItem> observer, boolean isResend) {
        if (!isResend) {
            adapter.getData().add(imageItem); // 添加item
        }

        // 配置消息状态：发送中
        adapter.notifyDataSetChanged();

        String tag = AppContextHolder.getRequestTag();
        // The image is uploaded first, and only its returned urls are posted as the message. If
        // the upload fails, uploadImage sets uploadProgress to 2 and the post never runs.
        uploadImage(imageItem)
                .flatMap(imgResponse -> attachImageAndSend(imageItem, tag, imgResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new MsgSendResultMapper(imageItem))
                .subscribe(observer);
    }

    // 发送音频：设置UI->上传音频->设置音频url->请求创建反馈
    @SuppressLint("CheckResult")
    private void sendAudioItem(FeedbackChatItem audioItem, Observer<FeedbackChatItem> observer, boolean isResend) {
        if (!isResend) {
            adapter.getData().add(audioItem); // 添加item
        }

        // 更新UI-配置消息状态：发送中
        adapter.notifyDataSetChanged();

        // 请求创建反馈
        String tag = AppContextHolder.getRequestTag();
        // Same order as for images: upload the file, write the returned url into the message, then
        // post it.
        uploadAudio(audioItem)
                .flatMap(url -> uploadAudioAndSend(audioItem, tag, url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new MsgLoadMapper(audioItem))
                .subscribe(observer);
    }

    // 映射：处理请求的反馈的返回值->更新UI状态
    private static class MsgReadMapper implements Function<FeedbackMsg, FeedbackChatItem> {
        /**
         * Shared by reference with the adapter list, so changes made here show on the next redraw.
         */
        private FeedbackChatItem item;

        MsgReadMapper(FeedbackChatItem item) {
            this.item = item;
        }

        @Override
        public FeedbackChatItem apply(@NonNull FeedbackMsg msg) throws Exception {
            // The server's copy gives the item its server id, which mergeNewMessages compares, so
            // a later history page does not add this message again.
            item.message = msg;
            item.uploadProgress.set(3);
            return item;
        }
    }

    // 映射：处理请求的反馈的返回值->更新UI状态
    private static class MsgSendResultMapper implements Function<FeedbackMsg, FeedbackChatItem> {

        private FeedbackChatItem item;

        public MsgSendResultMapper(FeedbackChatItem item) {
            this.item = item;
        }

        @Override
        public FeedbackChatItem apply(@NonNull FeedbackMsg result) throws Exception {
            // Same effect as MsgReadMapper: the server message goes in and uploadProgress becomes
            // 3.
            item.message = result;
            item.uploadProgress.set(3);
            return item;
        }
    }

    // 映射：处理请求的反馈的返回值->更新UI状态
    private static class MsgLoadMapper implements Function<FeedbackMsg, FeedbackChatItem> {
        private FeedbackChatItem item;

        MsgLoadMapper(FeedbackChatItem item) {
            this.item = item;
        }

        @Override
        public FeedbackChatItem apply(@NonNull FeedbackMsg msg) throws Exception {
            // Same effect as the other two mappers: the server message replaces the local one and
            // uploadProgress becomes 3.
            item.message = msg;
            item.uploadProgress.set(3);

            return item;
        }
    }

    // 发送音频文件
    private Observable uploadAudioAndSend(FeedbackChatItem audioItem, String tag, String url) throws Exception {
        // Runs before audioUrl is overwritten, so AudioUploader gets the uploaded url together
        // with the item's audio url from before the upload.
        AudioUploader.getInstance().putLocalFile(url, audioItem.getAudioUrl());

        audioItem.message.audioUrl = url;

        return postMessage(audioItem, tag);
    }

    // 附加图片文件
    private Observable attachImageAndSend(FeedbackChatItem imageItem, String tag, List<UploadImageResponse.ImageItem> imgResponse) throws Exception {
        // The first entry is the full image and the optional second is the thumbnail. An empty
        // list makes get(0) throw, and that error goes straight to the observer without reaching
        // postMessage.
        imageItem.message.imageUrl = imgResponse.get(0).url;
        if (imgResponse.size() > 1) {
            imageItem.message.thumbnailUrl = imgResponse.get(1).url;
        }

        return postMessage(imageItem, tag);
    }

    /**
     * 上传音频
     *
     * @param audioItem 消息对象
     * @return 音频url
     */
    private Observable<String> uploadAudio(FeedbackChatItem audioItem) {
        // prepareUpload yields the content to send, and the upload name is the current time in
        // milliseconds. A non-zero result code becomes an ApiException, so doOnError marks the
        // item with 2 and the observer gets onError.
        return AudioUploader.getInstance().prepareUpload(audioItem.message.audioUrl)
                .observeOn(Schedulers.io())
                .flatMap(info -> HttpClient.uploadWithResponse(RequestUrl.UPLOAD_ATTACH, info.getContent(), System.currentTimeMillis() + "", null))
                .flatMap(result -> {
                    StringResponse response = JSON.parseObject(result.getBody(), StringResponse.class);
                    if (response.result.code != 0) {
                        return Observable.error(new ApiException(-1, "error:" + response.result.msg));
                    }
                    return Observable.just(response.detail);
                })
                .doOnError(throwable -> audioItem.uploadProgress.set(2));
    }

    /**
     * 上传图片
     *
     * @param imageItem 消息对象
     * @return 图片链接
     */
    private Observable<List<UploadImageResponse.ImageItem>> uploadImage(FeedbackChatItem imageItem) {
        // Only the longer side is capped at 400 and the other is left at 0. A 1200x800 image asks
        // for "400*0", a 300x900 one asks for "0*400", and a square image takes the height branch.
        Point size = new Point(0, 0); // 缩略图大小设置
        int maxLength = 400;
        FeedbackMsg msg = imageItem.message;
        if (msg.width > msg.height) {
            size.x = Math.min(msg.width, maxLength);
        } else {
            size.y = Math.min(msg.height, maxLength);
        }

        String path = imageItem.getImageUrl().substring(7);
        Map<String, String> extras = new HashMap<>();
        extras.put("thumbnailSize", size.x + "*" + size.y);

        return HttpClient.uploadWithResponse(RequestUrl.UPLOAD_IMAGE, path, System.currentTimeMillis() + "", extras)
                .flatMap(result -> {
                    UploadImageResponse response = JSON.parseObject(result.getBody(), UploadImageResponse.class);
                    if (response.result.code != 0) {
                        return Observable.error(new ApiException(-1, "error:" + response.result.msg));
                    }
                    return Observable.just(response.detail);
                })
                .doOnError(throwable -> imageItem.uploadProgress.set(2));
    }

    /**
     * 发送消息
     *
     * @param item 消息对象
     * @param tag  请求标识
     * @return 请求创建消息的结构
     */
    private Observable<FeedbackMsg> postMessage(FeedbackChatItem item, String tag) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("user/feedback/SendMessage");
        JSONObject json = new JSONObject();
        json.put("topicId", topicId);
        json.put("dataType", item.message.dataType);
        // Only the fields of the message's own type are sent. thumbnailUrl is added only when the
        // image upload returned one.
        switch (item.message.dataType) {
            case FeedbackMsg.MSG_TYPE_TEXT: // 文本
                json.put("content", item.message.content);
                break;
            case FeedbackMsg.MSG_TYPE_IMAGE: // 图片
                json.put("imageUrl", item.message.imageUrl);
                json.put("width", item.message.width);
                json.put("height", item.message.height);
                if (!TextUtils.isEmpty(item.message.thumbnailUrl)) {
                    json.put("thumbnailUrl", item.message.thumbnailUrl);
                }
                break;
            case FeedbackMsg.MSG_TYPE_AUDIO: // 音频
                json.put("audioUrl", item.message.audioUrl);
                json.put("duration", item.message.duration);
                break;
        }
        request.setJsonBody(json.toJSONString());
        request.setContentType("application/json");
        return requestWithTagThird(request, tag)
                .flatMap(result -> {
                    FeedbackMsgResponse response = JSON.parseObject(result.getBody(), FeedbackMsgResponse.class);
                    if (response.result.code != 0) { // 结果错误
                        return Observable.error(new ApiException(-1, "error:" + response.result.msg));
                    }
                    return Observable.just(response.detail);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // The observeOn(mainThread) above puts this on the main thread. It marks the
                    // item failed for any error, whether from the request or from a non-zero
                    // result code.
                    item.uploadProgress.set(2);
                });
    }

    /**
     * 构建当前用户
     *
     * @return 当前用户
     */
    private FeedbackUser buildCurrentUser() {
        // Filled from UserManager so a locally added message shows its sender before the server
        // copy replaces it.
        UserManager manager = UserManager.getInstance();
        FeedbackUser user = new FeedbackUser();
        user.id = manager.getUid();
        user.flags = 2;
        user.avatar = manager.getHeadUrl();
        user.displayName = manager.getNickName();
        return user;
    }

    /**
     * 请求历史消息(all)
     *
     * @param observer 请求状态
     * @param view     话题列表
     */
    public void loadMessages(Observer<FeedbackMsgListResponse> observer, RecyclerView view) {
        String tag = AppContextHolder.getRequestTag();
        // Direction is 0 while no viewState is held and 1 afterwards. applyMessageList runs on the
        // main thread before the observer sees the response, so the list is already updated in
        // onNext.
        requestMessagePage(!TextUtils.isEmpty(viewState) ? 1 : 0, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(r -> {
                    applyMessageList(view, r);
                }).subscribe(observer);
    }

    // 将结果应用到列表
    private void applyMessageList(RecyclerView view, FeedbackMsgListResponse response) throws Exception {
        // Stored before merging, so the next loadMessages sends this token even when nothing new
        // arrived.
        viewState = response.result.viewState;
        // A flush clears the list first, so every message in the response is re-added by the
        // merge.
        if (response.detail.flush) { // 刷新数据 类似下拉刷新
            adapter.getData().clear();
        }
        boolean attach = mergeNewMessages(response.detail.list, adapter.getData());
        if (attach) {
            adapter.notifyDataSetChanged();
            // Scrolls to the newest end only when the merge added something.
            view.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    // 合并数据
    private boolean mergeNewMessages(List<FeedbackMsg> source, List<FeedbackChatItem> target) {
        // Each source message whose id is not yet in target becomes a finished item
        // (uploadProgress 3, loadState 0). Source is walked from last to first, so new items are
        // appended in reverse of the response order: with source ids [5, 6, 7] and 5 already
        // present, 7 then 6 are appended.
        if (source == null || source.isEmpty()) return false;

        List<FeedbackChatItem> temp = new ArrayList<>();
        for (int i = source.size() - 1; i >= 0; i--) {
            FeedbackMsg item = source.get(i);
            boolean exist = false;
            for (FeedbackChatItem o : target) {
                // Every target item is checked even after a match. A match only decides whether
                // the message is skipped.
                if (o.message.id == item.id) {
                    exist = true;
                }
            }
            if (!exist) {
                FeedbackChatItem chatItem = new FeedbackChatItem(item);
                chatItem.uploadProgress.set(3);
                chatItem.loadState.set(0);
                temp.add(chatItem);
            }
        }

        if (temp.isEmpty()) {
            return false;
        }

        // All new items are appended in one call after the scan, so target is not changed while it
        // is being iterated.
        target.addAll(temp);
        return true;
    }

    // 请求-《用户反馈单聊天记录》
    private Observable<FeedbackMsgListResponse> requestMessagePage(int direction, String tag) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("user/feedback/TopicView");
        JSONObject json = new JSONObject();
        json.put("topicId", topicId);
        json.put("direction", direction); // 方向
        // At most 50 messages per page.
        json.put("pageSize", 50); // 每次刷新需要获取的数量
        if (!TextUtils.isEmpty(viewState)) {
            json.put("viewState", viewState); // 刷新列表标识
        }
        request.setJsonBody(json.toJSONString());
        request.setContentType("application/json");
        // A non-zero result code turns into an ApiException. On success the whole response is
        // passed on, because applyMessageList needs both result.viewState and detail.
        return requestWithTagThird(request, tag).flatMap(result -> {
            FeedbackMsgListResponse response = JSON.parseObject(result.getBody(), FeedbackMsgListResponse.class);
            if (response.result.code != 0) {
                return Observable.error(new ApiException(-1, "error:" + response.result.msg));
            }
            return Observable.just(response);
        });
    }

    @Override
    public void initData() {
        // Starts empty. Sends and loads all read and change this adapter's data list, so this must
        // run first.
        List<FeedbackChatItem> items = new ArrayList<>();
        adapter = new FeedbackChatAdapter(items);
    }

}
