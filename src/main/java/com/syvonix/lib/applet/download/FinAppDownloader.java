/*
 * Downloads package zips and applet archives over HTTP into a per-store, per-app archive directory
 * and reports the outcome through a FinCallback. Both public methods check their inputs
 * synchronously, build a request with common store headers, and enqueue it on a lazily built
 * OkHttpClient. In the asynchronous response, the body is streamed into a file that must resolve
 * inside the archive directory. On HTTP 200 the file is checked against an expected MD5 on the
 * main thread before success is reported. Network failures and non-200 responses are reported
 * directly on the OkHttp callback thread and are also recorded as download-failure events.
 */
package com.syvonix.lib.applet.download;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.ext.HttpClientKt;
import com.syvonix.lib.applet.ext.NumberKt;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.rest.model.Package;
import com.syvonix.lib.applet.utils.AppFileUtils;
import com.syvonix.lib.applet.utils.FileUtils2;
import com.syvonix.lib.applet.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Fields are fixed after construction; each download call captures its own values in final locals
 * that its anonymous callbacks read.
 */
public final class FinAppDownloader {

    private final Application application;
    private final FinAppConfig finAppConfig;
    private final FinStoreConfig finStoreConfig;
    /**
     * Bound to the main looper; used only to deliver the outcome of HTTP 200 responses, including
     * the null-file and MD5 errors.
     */
    private final Handler mainHandler;
    /**
     * Built on the first getClient call, not in the constructor, with 100-second connect, read and
     * write timeouts.
     */
    private final Lazy<OkHttpClient> client;

    static {
        new Companion();
    }

    public FinAppDownloader(@NotNull Application application, @NotNull FinAppConfig finAppConfig, @NotNull FinStoreConfig finStoreConfig) {
        this.application = application;
        this.finAppConfig = finAppConfig;
        this.finStoreConfig = finStoreConfig;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.client = LazyKt.lazy(() -> {
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(100L, unit)
                    .readTimeout(100L, unit)
                    .writeTimeout(100L, unit);
            // The builder is passed through the HttpClientKt helpers, with the logging helper
            // driven by the config's debug flag.
            return HttpClientKt.applyCookieJar(HttpClientKt.enableTlsCompat(HttpClientKt.addHttpLoggingInterceptor(builder, this.finAppConfig.isDebugMode(), null, 2, null))).build();
        });
    }

    /**
     * Strips one trailing slash before joining, e.g. "/store/app/" and "a.zip" give
     * "/store/app/a.zip"; a second trailing slash would remain.
     */
    private final String joinPath(String str, String str2) {
        return StringsKt.removeSuffix(str, "/") + "/" + str2;
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The separator is
     * appended so that "/d/app" does not accept "/d/app2/x.zip". The directory itself does not
     * match, because the target must be longer than the prefix.
     */
    private static boolean isInsideDirectory(File dir, File target) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * Negative sequences are clamped, so id "a", version "1.0" and the default sequence -1 give
     * "a-1.0-0.zip".
     */
    private final String buildArchiveName(String str, String str2, int i2) {
        return str + "-" + str2 + "-" + Math.max(i2, 0) + ".zip";
    }

    /**
     * The timestamp is taken at call time and the API server comes from the store config. Only
     * network failures and non-200 responses reach this method, not file or MD5 errors.
     */
    private final void recordDownloadEvent(String appId, String version, int seq, boolean isGray, String frameworkVersion, String groupId, String failUrl, String failMsg) {
        CommonKt.getEventRecorder().recordDownloadFailed(appId, version, seq, isGray, frameworkVersion, groupId, this.finStoreConfig.getApiServer(), failUrl, failMsg, System.currentTimeMillis());
    }

    /**
     * Error codes are -1 for a blank URL and -2 for no usable file name, both reported
     * synchronously. The rest are -3 network failure, -4 file not written, -5 MD5 mismatch and -6
     * non-200 status. On success the callback receives the written File.
     */
    public final void downloadPackage(@NotNull FinAppInfo finAppInfo, @NotNull Package pack, @NotNull FinCallback<File> callback) {
        String packageUrl = pack.getFileUrl();
        final String fileUrl = packageUrl != null ? packageUrl : "";
        if (StringsKt.isBlank(fileUrl)) {
            callback.onError(-1, "File url is blank");
            return;
        }
        // Fall back to the package name when no file name is given
        String filename = pack.getFilename();
        // The name fallback gets ".zip" appended, e.g. name "core" becomes "core.zip"; a given
        // file name is used as is.
        if (filename == null || StringsKt.isBlank(filename)) {
            filename = pack.getName();
            if (filename == null || StringsKt.isBlank(filename)) {
                callback.onError(-2, "Filename is blank");
                return;
            }
            filename = filename + ".zip";
        }
        final String packageFilename = filename;
        // Null fields become empty strings and a null sequence becomes -1, so the failure event
        // gets non-null values.
        String appIdOrNull = finAppInfo.getAppId();
        final String appId = appIdOrNull != null ? appIdOrNull : "";
        String appVersionOrNull = finAppInfo.getAppVersion();
        final String appVersion = appVersionOrNull != null ? appVersionOrNull : "";
        final int sequence = NumberKt.orDefault(finAppInfo.getSequence(), -1).intValue();
        final boolean isGrayVersion = finAppInfo.isGrayVersion();
        String frameworkVersionOrNull = finAppInfo.getFrameworkVersion();
        final String frameworkVersion = frameworkVersionOrNull != null ? frameworkVersionOrNull : "";
        String groupIdOrNull = finAppInfo.getGroupId();
        final String groupId = groupIdOrNull != null ? groupIdOrNull : "";
        // Adds the store's SDK key, fingerprint and crypt type through addCommonHeaders, then
        // passes fileUrl to i.
        Request request = HttpClientKt.addCommonHeaders(new Request.Builder(), this.finStoreConfig.getSdkKey(), this.finStoreConfig.getFingerprint(), this.finStoreConfig.getCryptType()).i(fileUrl).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException iOException) {
                String message = iOException.getMessage();
                callback.onError(-3, "Download failed, " + message);
                // The callback fires before the event is recorded, both on the OkHttp thread.
                FinAppDownloader.this.recordDownloadEvent(appId, appVersion, sequence, isGrayVersion, frameworkVersion, groupId, fileUrl, message == null ? "" : message);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                String archivePath = AppFileUtils.getArchivePath(application, finStoreConfig.getStoreName(), appId);
                File file = new File(archivePath);
                // A failed mkdirs is only printed; the later FileOutputStream then throws, and the
                // file ends up null.
                if (!file.exists()) {
                    try {
                        file.mkdirs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String tmp = FinAppDownloader.this.joinPath(archivePath, packageFilename);
                File packageFile = null;
                InputStream inputstream = null;
                FileOutputStream outputstream = null;
                try {
                    ResponseBody body = response.body();
                    inputstream = body.byteStream();
                    packageFile = new File(tmp);
                    // Rejects names that escape the archive directory, such as ones containing
                    // "../". The thrown IOException lands in the catch below, so a 200 response
                    // then yields -4.
                    if (!isInsideDirectory(file, packageFile)) {
                        throw new IOException("Invalid package file name: " + packageFilename);
                    }
                    outputstream = new FileOutputStream(packageFile);
                    byte[] bytes = new byte[4096];
                    int length;
                    // read returns -1 at end of stream; a zero-length read just loops again.
                    while ((length = inputstream.read(bytes)) >= 0) {
                        outputstream.write(bytes, 0, length);
                    }
                    outputstream.flush();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    // Nulling the file on any IO error is what turns a partial or rejected write
                    // into error -4 after a 200 response.
                    packageFile = null;
                } finally {
                    IoUtils.closeQuietly(inputstream, outputstream);
                }
                final File downloadedFile = packageFile;
                int statusCode = response.code();
                FinAppTrace.d("FinAppDownloader", "statusCode : " + statusCode);
                // Only exactly 200 counts as success; other 2xx codes take the error branch.
                if (statusCode == 200) {
                    String fileMd5 = pack.getFileMd5();
                    // A missing MD5 becomes empty, which skips the comparison below.
                    final String expectedMd5 = fileMd5 != null ? fileMd5 : "";
                    // The MD5 is computed inside the posted task, so hashing runs on the main
                    // thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (downloadedFile == null) {
                                callback.onError(-4, "Download failed, Package file is null");
                            } else if (expectedMd5.length() > 0 && !expectedMd5.equals(FileUtils2.getMd5(downloadedFile))) {
                                callback.onError(-5, "Download failed, Package file md5 check failed");
                            } else {
                                callback.onSuccess(downloadedFile);
                            }
                        }
                    });
                } else {
                    // Reported on the OkHttp thread, unlike the 200 branch, and a null message
                    // becomes empty.
                    String messagemsg = response.message();
                    if (messagemsg == null) {
                        messagemsg = "";
                    }
                    callback.onError(-6, "Download failed, " + messagemsg);
                    FinAppDownloader.this.recordDownloadEvent(appId, appVersion, sequence, isGrayVersion, frameworkVersion, groupId, fileUrl, messagemsg);
                }
            }
        });
    }

    /**
     * Follows the same flow as downloadPackage, but the file name is derived from id, version and
     * sequence. Errors are -1 blank URL, -2 network failure with the raw exception message, -3
     * file not written, -4 MD5 mismatch and -5 non-200 status with the response message.
     */
    public final void downloadApplet(@NotNull FinApplet finApplet, @NotNull FinCallback<Map<String, String>> callback) {
        String appletUrl = finApplet.getUrl();
        final String url = appletUrl != null ? appletUrl : "";
        if (StringsKt.isBlank(url)) {
            callback.onError(-1, "Url is blank");
            return;
        }
        String idOrNull = finApplet.getId();
        final String id = idOrNull != null ? idOrNull : "";
        String versionOrNull = finApplet.getVersion();
        final String version = versionOrNull != null ? versionOrNull : "";
        final int sequence = NumberKt.orDefault(finApplet.getSequence(), -1).intValue();
        final boolean inGrayRelease = finApplet.getInGrayRelease();
        String frameworkVersionOrNull = finApplet.getFrameworkVersion();
        final String frameworkVersion = frameworkVersionOrNull != null ? frameworkVersionOrNull : "";
        String groupIdOrNull = finApplet.getGroupId();
        final String groupId = groupIdOrNull != null ? groupIdOrNull : "";
        Request request = HttpClientKt.addCommonHeaders(new Request.Builder(), this.finStoreConfig.getSdkKey(), this.finStoreConfig.getFingerprint(), this.finStoreConfig.getCryptType()).i(url).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException iOException) {
                String message = iOException.getMessage();
                callback.onError(-2, message);
                FinAppDownloader.this.recordDownloadEvent(id, version, sequence, inGrayRelease, frameworkVersion, groupId, url, message == null ? "" : message);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                String archivePath = AppFileUtils.getArchivePath(application, finStoreConfig.getStoreName(), id);
                File file = new File(archivePath);
                if (!file.exists()) {
                    try {
                        file.mkdirs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Fixed name per id, version and sequence, so repeating the same release writes to
                // the same path.
                final String tmp = FinAppDownloader.this.joinPath(archivePath, FinAppDownloader.this.buildArchiveName(id, version, sequence));
                File appletFile = null;
                InputStream inputstream = null;
                FileOutputStream outputstream = null;
                try {
                    ResponseBody body = response.body();
                    inputstream = body.byteStream();
                    appletFile = new File(tmp);
                    if (!isInsideDirectory(file, appletFile)) {
                        throw new IOException("Invalid applet file name: " + tmp);
                    }
                    outputstream = new FileOutputStream(appletFile);
                    byte[] bytes = new byte[4096];
                    int length;
                    while ((length = inputstream.read(bytes)) >= 0) {
                        outputstream.write(bytes, 0, length);
                    }
                    outputstream.flush();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    appletFile = null;
                } finally {
                    IoUtils.closeQuietly(inputstream, outputstream);
                }
                final File downloadedFile = appletFile;
                int statusCode = response.code();
                FinAppTrace.d("FinAppDownloader", "statusCode : " + statusCode);
                if (statusCode == 200) {
                    final String fileMd5 = finApplet.getFileMd5();
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (downloadedFile == null) {
                                callback.onError(-3, "Applet file is null");
                            } else if (fileMd5.length() > 0 && !fileMd5.equals(FileUtils2.getMd5(downloadedFile))) {
                                callback.onError(-4, "md5 check failed");
                            } else {
                                // The path string, not the File, is returned under the key
                                // "appPath".
                                callback.onSuccess(MapsKt.mapOf(TuplesKt.to("appPath", tmp)));
                            }
                        }
                    });
                } else {
                    String messagemsg = response.message();
                    String message = messagemsg == null ? "" : messagemsg;
                    callback.onError(-5, message);
                    FinAppDownloader.this.recordDownloadEvent(id, version, sequence, inGrayRelease, frameworkVersion, groupId, url, message);
                }
            }
        });
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one client, and
     * later calls reuse it.
     */
    private final OkHttpClient getClient() {
        return this.client.getValue();
    }

    /**
     * Has no members besides a private constructor; the static block above creates its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
