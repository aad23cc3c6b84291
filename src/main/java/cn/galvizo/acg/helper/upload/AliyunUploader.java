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

import d.a.a.a.a.a;
import d.a.a.a.a.d_2;
import d.a.a.a.a.k.e_2;

import g.a0;
import g.b0;
import g.u;
import g.z;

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
    private static d.a.a.a.a.c_2 ossClient;

    public static void initOssClient() {
        d.a.a.a.a.h.f.c_2 signer = new d.a.a.a.a.h.f.c_2() {
            @Override
            public String a(String s) {
                String weburl = RequestUrl.webAPIHost + "Video/Aliyun/SignOssContent";
                z.a builder = new z.a();
                builder.p(weburl);
                HttpRequest request = new HttpRequest();
                request.setApiPath("Video/Aliyun/SignOssContent");
                builder.i(RequestBuilder.buildHeaders(request));

                b0 response;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("content", s);
                    z requestXHR = builder.k(a0.create(u.d("application/json"), jsonObject.toString())).b();
                    response = HttpExecutor.execute(requestXHR, 15);
                    if (response != null && response.C()
                            && response.c() != null) {
                        Gson baseGson = new GsonBuilder().create();
                        StringResponse result = baseGson.fromJson(response.c().D(), StringResponse.class);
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

        a conf = new a();
        conf.n(15000); // 连接超时15秒
        conf.q(15000); // socket超时15秒
        conf.o(5); // 最大并发请求数5个
        conf.p(2); // 失败后最大重试次数2次

        ossClient = new d_2(Util.getApplicationContext(), "http://oss-cn-shanghai.aliyuncs.com", signer, conf);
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
                int i = filePath.lastIndexOf(".");
                if (i > 0 && filePath.length() - i > 1) {
                    suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
                }
                String fileName = "staging/kankanvideo/" + HashUtils.md5(filePath + DateUtils.getTimestampFixed()) + "." + suffix;

                UploadResult result = new UploadResult();
                result.progress.setFileName(fileName);
                result.progress.setDirectory("https://app-static.example/" + result.progress.getFileName());
                e_2 request = new e_2("emapp-static", fileName, filePath);

                // 上传进度回调
                request.q((progressRequest, currentSize, totalSize) -> {
                    result.progress.setDownloadedBytes(currentSize);
                    result.progress.setTotalBytes(totalSize);
                    emitter.onNext(result);
                });

                // 异步上传
                d.a.a.a.a.j.e_2 task = result.uploadTask = ossClient.a(request, new d.a.a.a.a.g.a<e_2, d.a.a.a.a.k.f_2>() {
                    @Override
                    public void a(e_2 request, d.a.a.a.a.b_2 exception, d.a.a.a.a.f_2 exception2) {
                        result.progress.setComplete(false);
                        if (exception != null) {
                            exception.printStackTrace();
                            emitter.onError(new ApiException(-1, "上传失败:" + exception.getMessage()));
                        } else if (exception2 != null) {
                            exception2.printStackTrace();
                            emitter.onError(new ApiException(-1, "上传失败:" + exception2.a() + "-" + exception2.c()));
                        } else {
                            emitter.onError(new ApiException(-1, "上传失败,未知错误"));
                        }
                    }

                    @Override
                    public void b(e_2 request, d.a.a.a.a.k.f_2 result2) {
                        result.progress.setDownloadedBytes(result.progress.getTotalBytes());
                        result.progress.setComplete(true);
                        result.progress.setEtag(result2.i());
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                });
                emitter.onNext(result);
                task.b();
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io());
    }
}
