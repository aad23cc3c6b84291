/*
 * Uploads a local video file to OSS object storage and exposes the upload as a Flowable of
 * UploadResult updates. A single OSS client is built lazily and held statically. Its signer sends
 * each string-to-sign to the app's web API and returns the detail string from the reply.
 * uploadVideo builds a unique object key and emits one mutable UploadResult: once at start, again
 * on every progress callback, and finally on success before completing. On failure it signals an
 * ApiException instead. Subscribing blocks an io scheduler thread until the upload task finishes.
 */
package cn.galvizo.acg.helper.upload;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.http.HttpExecutor;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.Request;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AliyunUploader {

    // 文件上传服务
    private static com.alibaba.sdk.android.oss.OSS ossClient;

    public static void initOssClient() {
        // The SDK calls signContent for requests that need a signature; the signing itself happens
        // on the server, not on the device.
        com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider signer = new com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String s) {
                String weburl = RequestUrl.webAPIHost + "Video/Aliyun/SignOssContent";
                Request.Builder builder = new Request.Builder();
                builder.url(weburl);
                HttpRequest request = new HttpRequest();
                request.setProtocolId("Video/Aliyun/SignOssContent");
                builder.headers(RequestBuilder.buildHeaders(request));

                Response response;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("content", s);
                    // Posts a JSON body of the form {"content": s} with the app's standard headers
                    // for this protocol id.
                    Request requestXHR = builder.post(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).build();
                    response = HttpExecutor.executeWithTimeout(requestXHR, 15);
                    if (response != null && response.isSuccessful()
                            && response.body() != null) {
                        Gson baseGson = new GsonBuilder().create();
                        StringResponse result = baseGson.fromJson(response.body().string(), StringResponse.class);
                        // A signature is returned only for a successful HTTP reply whose result
                        // code is 0; every other outcome, including caught exceptions, returns an
                        // empty string.
                        if (result.result.code == 0) {
                            return result.detail;
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时15秒
        conf.setSocketTimeout(15000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // Uses the application context so the client is not tied to any activity's lifetime.
        ossClient = new OSSClient(Util.getApplicationContext(), "http://oss-cn-shanghai.aliyuncs.com", signer, conf);
    }

    /**
     * 上传视频文件
     *
     * @param filePath 本地视频文件路径
     */
    public static Flowable<UploadResult> uploadVideo(String filePath) {
        if (ossClient == null) {
            initOssClient();
        }
        return Flowable.create(new FlowableOnSubscribe<UploadResult>() {
            @Override
            public void subscribe(@NotNull FlowableEmitter<UploadResult> emitter) throws Exception {
                String suffix = "mp4";
                // "/v/clip.mov" yields "mov"; "/v/clip" or "/v/clip." keeps the default "mp4".
                int i = filePath.lastIndexOf(".");
                if (i > 0 && filePath.length() - i > 1) {
                    suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
                }
                // Hashing the path together with a timestamp gives a different key each time the
                // same file is uploaded.
                String fileName = "staging/kankanvideo/" + HashUtils.md5(filePath + DateUtils.getTimestampFixed()) + "." + suffix;

                UploadResult result = new UploadResult();
                result.progress.setFileName(fileName);
                // The public address is the fixed static host prefix joined with the object key.
                result.progress.setDirectory("https://app-static.example/" + result.progress.getFileName());
                PutObjectRequest request = new PutObjectRequest("emapp-static", fileName, filePath);

                // 上传进度回调
                request.setProgressCallback((progressRequest, currentSize, totalSize) -> {
                    result.progress.setDownloadedBytes(currentSize);
                    result.progress.setTotalBytes(totalSize);
                    emitter.onNext(result);
                });

                // 异步上传
                com.alibaba.sdk.android.oss.internal.OSSAsyncTask task = result.uploadTask = ossClient.asyncPutObject(request, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
                    @Override
                    public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException exception, com.alibaba.sdk.android.oss.ServiceException exception2) {
                        result.progress.setComplete(false);
                        if (exception != null) {
                            exception.printStackTrace();
                            emitter.onError(new ApiException(-1, "上传失败:" + exception.getMessage()));
                        } else if (exception2 != null) {
                            exception2.printStackTrace();
                            emitter.onError(new ApiException(-1, "上传失败:" + exception2.getErrorCode() + "-" + exception2.getRawMessage()));
                        } else {
                            emitter.onError(new ApiException(-1, "上传失败,未知错误"));
                        }
                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result2) {
                        // Progress is set to the full total so consumers see 100 percent alongside
                        // the completed flag and ETag.
                        result.progress.setDownloadedBytes(result.progress.getTotalBytes());
                        result.progress.setComplete(true);
                        result.progress.setEtag(result2.getETag());
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                });
                // This first emission hands the subscriber uploadTask before any progress arrives.
                emitter.onNext(result);
                // Blocking here keeps the subscription active on its io thread until the async
                // callbacks have emitted their terminal event.
                task.waitUntilFinished();
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io());
    }
}
