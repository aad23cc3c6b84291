/*
 * Static Rx wrappers over HttpExecutor for API calls, file downloads and uploads, header probes,
 * and raw byte or JSON sends. Each request is built with OkHttp's Request.Builder inside
 * Observable.create or Flowable.create and subscribed on the io scheduler, and most failures reach
 * subscribers as ApiException. doRequest runs through executeRequest, which turns any HTTP reply
 * into an HttpResponse, and only then filters by status, so the status rules live in doRequest
 * alone. The static listener set by setListener is shared by all calls: it is told of successes
 * and turns failing status codes into the ApiException that callers see.
 */
package cn.galvizo.sky.libs.http;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.sky.libs.device.PlaceholderHolder;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.security.Crypto;
import cn.galvizo.sky.libs.log.Logger;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class HttpClient {
    /**
     * Shared by every call in the process. When it is null there are no success callbacks and no
     * status mapping, so doRequest falls back to its own -100005 error.
     */
    private static ResponseListener listener;
    private static PlaceholderHolder signatureHelper;

    public HttpClient() {
    }

    public static void cancelRequest(String tag) {
        HttpExecutor.cancel(tag);
    }

    public static Observable<HttpRequest> doRequest(@NonNull String baseUrl, @NonNull Headers headers, @NonNull HttpRequest request, String tag) {
        if (!TextUtils.isEmpty(baseUrl) && request != null) {
            // The request's status code is passed as the request type, so the default 0 posts the
            // body and any other value sends a GET.
            return executeRequest(baseUrl, request.getStatusCode(), request.getBody(), request.getContentType(), headers, tag, request.getAuthToken()).doOnError((e) -> {
                // This hook sits before flatMap, so it sees only errors from executeRequest
                // (network -100002, response -100005), not the status error built below. mapError
                // is called here only for its side effects, and its result is dropped.
                if (listener != null && e != null && e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    HttpClient.listener.mapError(ae.getErrorCode(), ae.getErrorMessage());
                }

            }).flatMap((response) -> {
                // The id comes from the response's X-Protocol-Id header and is URL-decoded; if
                // decoding fails, the raw value is kept. An empty id is only logged, together with
                // the decoded request-side id held in ExTag.
                String httpApiProtocolId = response.getProtocolId();
                if (TextUtils.isEmpty(httpApiProtocolId)) {
                    Logger.log("http_log", "[WARNING] -> protocolid:" + httpApiProtocolId + " ,ExTag:" + response.getExTag());
                } else {
                    try {
                        httpApiProtocolId = URLDecoder.decode(httpApiProtocolId, "UTF-8");
                    } catch (Exception e) {
                        Logger.log("http_log", "[WARNING] -> protocolid:" + httpApiProtocolId + " ,ExTag:" + response.getExTag());
                        e.printStackTrace();
                    }
                }

                // Only 200 and 290 count as success, and anything else, including other 2xx codes,
                // becomes an error. Example: a 204 reply goes to the else branch.
                if (response.getCode() == 200 || response.getCode() == 290) {
                    if (HttpClient.listener != null) {
                        HttpClient.listener.onResponse(response.getCode(), httpApiProtocolId);
                    }

                    // The reply is handed back as a fresh HttpRequest. Body and content type come
                    // from the response, the X-Request-Id becomes the tag, priority is 0, and
                    // statusCode stays 0.
                    HttpRequest result = new HttpRequest();
                    result.setProtocolId(httpApiProtocolId);
                    result.setContentType(response.getContentType());
                    result.setBody(response.getBody());
                    result.setPriority(0);
                    result.setTag(response.getRequestId());
                    // Only a 290 reply carries the caller's auth token into the result; after a
                    // 200 it stays null.
                    if (response.getCode() == 290) {
                        result.setAuthToken(request.getAuthToken());
                    }

                    return Observable.just(result);
                }
                else{

                    // report a non-success status code as an error
                    ApiException invokeException = new ApiException(-100005, response.getCode() + "", httpApiProtocolId);
                    // With a listener, its mapError result replaces the default error, and an
                    // empty protocol id is first swapped for the request-side ExTag. Example: a
                    // 500 reply with no header passes (500, decoded request X-Protocol-Id).
                    if (listener != null) {
                        if (TextUtils.isEmpty(httpApiProtocolId)) {
                            httpApiProtocolId = response.getExTag();
                        }
                        invokeException = HttpClient.listener.mapError(response.getCode(), httpApiProtocolId);
                    }
                    return Observable.error(invokeException);
                }

            });
        }
        // An empty baseUrl fails at once with -10001, and no request is sent.
        Logger.log("http_log", "[ERR] doRequest -> protocolid:" + request.getProtocolId() + " Invalid URL :" + baseUrl);
        return Observable.error(new ApiException(-10001, "Err:Arg format error"));
    }

    public static Flowable<DownloadInfo> download(@NonNull String url, @NonNull String path, @NonNull String name) {
        // Passes replace as false, so the request may be served from OkHttp's cache.
        return downloadFile(url, path, name, false);
    }

    public static Flowable<DownloadInfo> downloadFile(@NonNull String url, @NonNull String path, @NonNull String name, boolean replace) {
        // Unlike startDownload, this rejects an empty path, so the Downloads fallback can only be
        // reached by calling startDownload directly.
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(path) || TextUtils.isEmpty(name) ? Flowable.error(new ApiException(-10001, "Err:Arg format error")) : startDownload(url, path, name, replace);
    }

    public static Flowable<DownloadInfo> startDownload(@NonNull String url, @Nullable String path, String name, boolean replace) {
        // LATEST backpressure keeps only the newest progress item for a slow subscriber. Because
        // every item is the same DownloadInfo instance, the subscriber still reads the current
        // byte count.
        return Flowable.<DownloadInfo>create((emitter) -> {
            if (emitter.isCancelled()) {
                emitter.onError(new ApiException(-1, "subscriber unsubscribed"));
            } else {
                Uri resourceUri = Uri.parse(url);
                // Bytes go to a temp file named from the url's hash and are renamed to name only
                // when the byte count matches, so a partial file never carries the final name.
                String fileName = "temp_" + HashUtils.hash(url);
                // An empty path falls back to the public Downloads directory, and mkdirs creates
                // any missing parents.
                File defaultDir = TextUtils.isEmpty(path) ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : new File(path);
                if (!defaultDir.exists()) {
                    defaultDir.mkdirs();
                }

                File tempFile = new File(defaultDir, fileName);
                // Any old temp file is deleted, so every download starts from byte zero with no
                // resume.
                if (tempFile.exists()) {
                    tempFile.delete();
                }

                Request.Builder build = (new Request.Builder()).url(resourceUri.toString()).tag(fileName);
                // FORCE_NETWORK makes OkHttp skip its cache and fetch from the server.
                if (replace) {
                    build.cacheControl(CacheControl.FORCE_NETWORK);
                }

                try {
                    Response res = HttpExecutor.executeWithTimeout(build.build(), 30);
                    // Only 200 is accepted; any other code, 206 included, ends in the 'download
                    // fail:<code>' error.
                    if (res.code() == 200) {
                        long fileLength = res.body().contentLength();
                        DownloadInfo dl = new DownloadInfo();
                        dl.setTotalBytes(fileLength);
                        dl.setFileName(name);
                        // Stores the path argument as given, not defaultDir, so the value is null
                        // or empty when the Downloads fallback was used.
                        dl.setDirectory(path);
                        dl.setEtag(res.header("etag", ""));
                        dl.setLastModified(res.header("last-modified", ""));
                        if (res.body().contentType() != null) {
                            dl.setContentType(res.body().contentType().subtype());
                        }

                        BufferedSink resourceSink = Okio.buffer(Okio.sink(tempFile));
                        // Reading straight into the sink's own buffer and then calling emit writes
                        // each chunk to the file without an extra copy.
                        Buffer writePtr = resourceSink.buffer();
                        long emitBytes = 0L;
                        BufferedSource httpSource = res.body().source();

                        // Each pass reads at most 204800 bytes, until the count reaches the
                        // declared length or the stream ends. Example: a 500000-byte body read in
                        // full chunks reports 204800, 409600 and 500000, then a fourth item with
                        // complete set. When the length is -1, the condition is false at once and
                        // the incomplete error follows.
                        while (dl.getDownloadedBytes() < dl.getTotalBytes()) {
                            long currentBytes = httpSource.read(writePtr, 204800L);
                            if (currentBytes == -1L) {
                                break;
                            }

                            // Cancellation is checked after each read, so one more chunk may be
                            // read before both streams are closed.
                            if (emitter.isCancelled()) {
                                httpSource.close();
                                resourceSink.close();
                                emitter.onError(new ApiException(-200003, "download fail:cancel"));
                                return;
                            }

                            resourceSink.emit();
                            emitBytes += currentBytes;
                            dl.setDownloadedBytes(emitBytes);
                            emitter.onNext(dl);
                        }

                        httpSource.close();
                        resourceSink.close();
                        // Exact equality is required; a stream that ends early gives the 'file
                        // incomplete' error, and the bytes stay under the temp name.
                        if (dl.getTotalBytes() == dl.getDownloadedBytes()) {
                            tempFile.renameTo(new File(defaultDir, name));
                            dl.setComplete(true);
                            emitter.onNext(dl);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ApiException(-200003, "download fail:file incomplete"));
                        }
                    } else {
                        emitter.onError(new ApiException(-200003, "download fail:" + res.code()));
                    }
                } catch (IOException e) {
                    // I/O failures while connecting or copying become -200003 carrying the
                    // exception message.
                    emitter.onError(new ApiException(-200003, "download fail:" + e.getMessage()));
                }

            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }

    public static Observable<Map<String, List<String>>> fetchHeaders(String url, String tag) {
        return Observable.<Map<String, List<String>>>create((emitter) -> {
            if (TextUtils.isEmpty(url)) {
                emitter.onError(new ApiException(-100001, "invalid _url"));
            }

            // Sends a HEAD request, so only headers come back; the user agent is taken from
            // AgentInfo.
            Request.Builder builder = new Request.Builder();
            builder.addHeader("User-Agent", AgentInfo.getUserAgent());
            builder.url(url);
            builder.tag(tag);
            builder.head();
            // Any non-2xx reply fails with its HTTP code as the error code, and a network failure
            // gives -100005.
            HttpExecutor.enqueueWithTimeout(builder.build(), 10, new Callback() {
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        emitter.onError(new ApiException(response.code(), "Err:http code not equals 200"));
                    } else {
                        // toMultimap keeps repeated headers as separate entries in one list.
                        Map<String, List<String>> headerMap = response.headers().toMultimap();
                        emitter.onNext(headerMap);
                        emitter.onComplete();
                    }
                }

                public void onFailure(Call call, IOException e) {
                    emitter.onError(new ApiException(-100005, e.getMessage()));
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<byte[]> sendRequest(String _url, byte[] _bodyBytes, String method, String tag, String _contentType, boolean _sync) {
        return Observable.<byte[]>create((emitter) -> {
            if (TextUtils.isEmpty(_url)) {
                emitter.onError(new ApiException(-100001, "invalid _url"));
            }

            Request.Builder builder = new Request.Builder();
            builder.url(_url);
            builder.tag(tag);
            // A missing content type defaults to application/octet-stream.
            RequestBody requestBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(_contentType) ? "application/octet-stream" : _contentType), _bodyBytes);
            // Only PUT and POST are accepted; any other method emits -100003.
            if ("PUT".equals(method)) {
                builder.put(requestBody);
            } else if ("POST".equals(method)) {
                builder.post(requestBody);
            } else {
                emitter.onError(new ApiException(-100003, "unknow send method"));
            }

            try {
                Response resp = null;
                // _sync chooses between HttpExecutor's executeSync and execute.
                if (_sync) {
                    resp = HttpExecutor.executeSync(builder.build());
                } else {
                    resp = HttpExecutor.execute(builder.build());
                }

                // Only exactly 200 counts as success, and the whole body is read into memory and
                // emitted as one array.
                if (resp != null && resp.code() == 200) {
                    emitter.onNext(resp.body().bytes());
                    emitter.onComplete();
                } else {
                    emitter.onError(new ApiException(-100005, "httpsend err:" + (resp != null ? resp.code() : "response null")));
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(new ApiException(-100005, e.getMessage()));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Drains the source into memory in chunks of at most 204800 bytes and then closes it; a null
     * source gives null.
     */
    private static byte[] readBytes(BufferedSource source) throws IOException {
        if (source == null) {
            return null;
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BufferedSink sink = Okio.buffer(Okio.sink(out));
            Buffer writePtr = sink.buffer();

            while (source.read(writePtr, 204800L) != -1L) {
                sink.emit();
            }

            // The flush comes before toByteArray so that bytes still held in the sink's buffer
            // reach the stream.
            sink.flush();
            source.close();
            sink.close();
            return out.toByteArray();
        }
    }

    private static Observable<HttpResponse> executeRequest(String baseUrl, int reqType, byte[] body, String contentType, Headers headers, String tag, String key) {
        return Observable.<HttpResponse>create((emitter) -> {
            if (TextUtils.isEmpty(baseUrl)) {
                Logger.log("http_log", "[ERR] http req arg err URL:" + baseUrl + "BODY:" + body);
                emitter.onError(new ApiException(-100001, "invalid _url"));
            } else {
                if (!TextUtils.isEmpty(key) && HttpClient.signatureHelper != null) {
                    throw null;
                }
                Request.Builder builder = new Request.Builder();
                builder.url(baseUrl);
                if (tag != null) {
                    builder.tag(tag);
                }

                if (headers != null) {
                    builder.headers(headers);
                }

                // reqType 0 posts the body (an empty array when it is null) with the caller's
                // content type; any other value sends a GET and ignores the body.
                if (reqType == 0) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), body != null ? body : new byte[0]);
                    builder.post(requestBody);
                } else {
                    builder.get();
                }

                // Every reply, whatever its status, is emitted as an HttpResponse; doRequest
                // applies the status rules.
                HttpExecutor.enqueue(builder.build(), new Callback() {
                    public void onFailure(Call call, IOException e) {
                        String httpApiProtocolId = "";

                        try {
                            // The id is read from the outgoing request headers. If headers is null
                            // or has no such header, the decode throws and the id stays empty.
                            httpApiProtocolId = URLDecoder.decode(headers.get("X-Protocol-Id"), "UTF-8");
                        } catch (Exception decodeError) {
                            decodeError.printStackTrace();
                        }

                        Logger.log("http_log", "[ERR] httpErr(NetWork) -> protocoid:" + httpApiProtocolId + ", err:" + e.getMessage());
                        emitter.onError(new ApiException(-100002, e.getMessage(), httpApiProtocolId));
                    }

                    public void onResponse(Call call, Response response) throws IOException {
                        String httpApiProtocolId = "";

                        try {
                            httpApiProtocolId = URLDecoder.decode(headers.get("X-Protocol-Id"), "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The body is read in full and closed before the HttpResponse is
                            // built.
                            byte[] data = HttpClient.readBytes(response.body().source());
                            response.body().close();
                            // protocolId holds the response's raw X-Protocol-Id and exTag the
                            // decoded request-side one. contentType is the request's type, not the
                            // response's.
                            HttpResponse rep = new HttpResponse(data, response.code(), response.message(), response.headers().get("X-Protocol-Id"), contentType, response.headers().get("X-Request-Id"));
                            rep.setExTag(httpApiProtocolId);
                            if (!TextUtils.isEmpty(key) && HttpClient.signatureHelper != null) {
                                throw null;
                            }
                            emitter.onNext(rep);
                            emitter.onComplete();
                        } catch (Exception e) {
                            Logger.log("http_log", "[ERR] httpErr(Response) -> protocoid:" + httpApiProtocolId + ", err:" + e.getMessage());
                            emitter.onError(new ApiException(-100005, e.getMessage(), httpApiProtocolId));
                        }
                    }
                });

            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<String> postJson(@NonNull String url, @NonNull String message, String tag, String method, boolean encrypt, boolean sync) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(message)) {
            // With encrypt set, the body is Crypto.encode's output instead of plain UTF-8 bytes;
            // the content type is application/json either way.
            return sendRequest(url, encrypt ? Crypto.encode(message) : message.getBytes(Charset.forName("UTF-8")), method, tag, "application/json", sync).observeOn(Schedulers.io()).flatMap((bytes) -> {
                // handle exception
                ApiException e = new ApiException(0);
                // The reply bytes are decoded as UTF-8. A null array gives -100007 and an encoding
                // failure gives -100006.
                if(bytes != null) {
                    try {
                        return Observable.just(new String(bytes, "UTF-8"));
                    }
                    catch (UnsupportedEncodingException e1) {
                        e.setErrorCode(-100006);
                        e.setErrorMessage("Err:Byte can not convert json");
                    }
                }
                else {
                    e.setErrorCode(-100007);
                    e.setErrorMessage("Err:Arg format error");
                }

                return Observable.error(e);
            });
        } else {
            return Observable.error(new ApiException(-10001, "Err:Arg format error"));
        }
    }

    public static void setListener(ResponseListener listener) {
        HttpClient.listener = listener;
    }

    public static Observable<HttpRequest> uploadWithResponse(@NonNull String url, @NonNull String filePath, String tag, Map<String, String> params) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filePath)) {
            // The response text goes through setJsonBody, so the result holds UTF-8 bytes with the
            // application/json content type.
            return uploadFile(url, filePath, tag, params).flatMap((jsonResponse) -> {
                HttpRequest result = new HttpRequest();
                result.setJsonBody(jsonResponse);
                return Observable.just(result);
            });
        } else {
            return Observable.error(new ApiException(-10001, "Err:Arg format error"));
        }
    }

    public static Observable<String> uploadFile(@NonNull String _url, @NonNull String _filePath, String _tag, Map<String, String> _params) {
        return Observable.<String>create((emitter) -> {
            File sFile = new File(_filePath);
            // A missing file fails with -20004 before any request is sent.
            if (!sFile.exists()) {
                emitter.onError(new ApiException(-20004, "upload fail: file not exist"));
            } else {
                String fileName = sFile.getName();
                // The file goes in a part named 'file', typed by HttpExecutor.getMimeType from its
                // name; each param follows as a plain text field in the map's iteration order.
                RequestBody fileBody = RequestBody.create(MediaType.parse(HttpExecutor.getMimeType(fileName)), sFile);
                MultipartBody.Builder uploadBodyBuilder = new MultipartBody.Builder();
                uploadBodyBuilder.setType(MultipartBody.FORM);
                uploadBodyBuilder.addFormDataPart("file", fileName, fileBody);
                if (_params != null) {
                    for (Map.Entry<String, String> entry : _params.entrySet()) {
                        uploadBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                }

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(_url);
                if (_tag != null) {
                    requestBuilder.tag(_tag);
                }

                requestBuilder.post(uploadBodyBuilder.build());

                try {
                    Response response = HttpExecutor.executeWithTimeout(requestBuilder.build(), 30);
                    // isSuccessful accepts any 2xx code, unlike sendRequest, which needs exactly
                    // 200; the body is returned as a string.
                    if (response.isSuccessful()) {
                        emitter.onNext(response.body().string());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new ApiException(-20004, "upload fail:" + response.message()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(new ApiException(-20004, "upload fail:" + e.getMessage()));
                }

            }
        }).subscribeOn(Schedulers.io());
    }
}
