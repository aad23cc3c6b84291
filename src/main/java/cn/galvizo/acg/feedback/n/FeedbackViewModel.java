/*
 * Backs the feedback screen by uploading images one at a time, collecting the returned thumbnail
 * URLs into batches, and submitting the feedback text with those URLs. Each request goes through
 * requestWithTagThird. Its response is parsed on an io thread and the result is delivered on the
 * main thread. submitFeedback does not read uploadedUrls; the caller passes in the URLs it
 * received through UploadCallback.
 */
package cn.galvizo.acg.feedback.n;

import android.os.Build;
import android.util.Base64;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.feedback.l.ResultCallback;
import cn.galvizo.acg.feedback.l.UploadCallback;
import cn.galvizo.acg.feedback.pojo.CommitResp;
import cn.galvizo.acg.feedback.pojo.UpdataBitmapData;
import cn.galvizo.acg.feedback.pojo.UpdataBitmapResp;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FeedbackViewModel extends BaseViewModel {
    /**
     * Thumbnail URLs gathered for the current batch. They are delivered as a copy and cleared once
     * batchSize is reached, but are left in place after a failed upload.
     */
    public List<String> uploadedUrls = new ArrayList<>();

    /**
     * maxImages, count and uploading stay null until initData creates them.
     */
    public ObservableInt maxImages;
    public ObservableInt count;


    public ObservableBoolean uploading;

    /**
     * Number of successful uploads to gather before uploadCallback fires; at 0 or 1 every success
     * fires with the list so far.
     */
    public int batchSize;
    private UploadCallback uploadCallback;




    /**
     * Posts one feedback record, with index sent as typeId in string form. The callback receives
     * the response's detail flag and result.msg, or false and null on any request or parse error.
     */
    public void submitFeedback(List<String> urls,String content,String contact,int index, ResultCallback callback) {

        boolean hasImage = true;
        if(Util.isEmpty(urls)){
            hasImage = false;
        }
        StringBuffer sb = new StringBuffer("");
        if (hasImage){
            // Joins the URLs with commas and no trailing comma, e.g. [a, b, c] gives "a,b,c"; null
            // or empty urls give an empty imgUrl.
            for (int i = 0; i < urls.size(); i++) {
                sb.append(i == urls.size() - 1 ? urls.get(i) : urls.get(i) + ",");
            }
        }
         JSONObject json = new JSONObject();
        json.put("typeId", String.valueOf(index));
        json.put("content", content);
        json.put("contactInfo", contact);
        // deviceInfo is the manufacturer and model joined by a hyphen; osVersion is the SDK level
        // number.
        json.put("deviceInfo", String.format("%s-%s", Build.MANUFACTURER, Build.MODEL));
        json.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        json.put("imgUrl", sb.toString());
        HttpRequest req = new HttpRequest<>();
        req.setProtocolId("user/Feedback/SaveFeedback");
        req.setContentType("application/json");
        req.setJsonBody(json.toJSONString());
        requestWithTagThird(req, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(e -> Util.parseWebResponse(e, CommitResp.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommitResp>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(CommitResp data) {
                                   String msg = null;
                                   // result may be absent, in which case msg stays null.
                                   if (data.result != null) {
                                       msg = data.result.msg;
                                   }
                                   callback.onResult(Boolean.valueOf(data.detail), msg);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   callback.onResult(false,null);
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );


    }

    /**
     * Base64-encodes one image and uploads it; null or empty data sends nothing and never calls
     * back.
     */
    public void uploadImage(byte[] imageData) {
        if (imageData != null && imageData.length > 0) {
            String base64 = Base64.encodeToString(imageData, Base64.DEFAULT);
             JSONObject json = new JSONObject();
            json.put("data", base64);
            json.put("thumbnailSize", "500*0");
            HttpRequest req = new HttpRequest<>();
            req.setProtocolId(RequestUrl.webStaticHost + "dataapi/file/UploadImage");
            req.setContentType("application/json");
            req.setJsonBody(json.toJSONString());
            requestWithTagThird(req, AppContextHolder.get())
                    .observeOn(Schedulers.io())
                    .flatMap(e -> Util.parseWebResponse(e, UpdataBitmapResp.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UpdataBitmapResp>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UpdataBitmapResp data) {

                            List<UpdataBitmapData> detail = data.detail;
                            String fullPath = "";
                            String thumbPath = "";
                            // The first entry is the full image. The second, when present, is the
                            // thumbnail; otherwise the full URL is used for both.
                            if (Util.lengthEx(detail) > 0) {
                                fullPath = data.detail.get(0).url;
                                if (detail.size() > 1) {
                                    thumbPath = data.detail.get(1).url;
                                } else {
                                    thumbPath = fullPath;
                                }
                                uploadedUrls.add(thumbPath);//上传缩略图路径

                                // With batchSize 3, the first two successes only store URLs and
                                // the third delivers all three. A copy is handed over because the
                                // shared list is cleared right after.
                                if (uploadCallback != null && uploadedUrls.size()>=batchSize){
                                    List<String> urls1 = new ArrayList<>();
                                    urls1.addAll(uploadedUrls);
                                    uploadCallback.onUploaded(true,urls1);
                                    uploadedUrls.clear();
                                }


                            } else {
                                uploadCallback.onUploaded(false,null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            uploadCallback.onUploaded(false,null);

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    public void setUploadCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void initData() {
        // Sets an upload limit of six images, a zero count and no upload in progress.
        maxImages= new ObservableInt(6);
        count = new ObservableInt(0);
        uploading = new ObservableBoolean(false);
    }
}
