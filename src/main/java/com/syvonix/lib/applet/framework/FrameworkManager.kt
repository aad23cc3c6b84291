/*
 * Fetches the latest framework info from the store API, decides whether a matching archive is
 * already on disk, and if not downloads it, checks its MD5 and unzips it into a per-version
 * directory. Control moves through a chain of callbacks: fetchFramework enqueues a Retrofit call,
 * FrameworkInfoCallback validates the response and runs checkFrameworkUpdate off the calling
 * thread, UpdateCheckCallback either reports success or calls downloadFramework, DownloadCallback
 * starts an UnzipTask, and UnzipCallback reports the result. Each stage reports through the
 * onSuccess and onFailure lambdas given to fetchFramework, so at most one of them fires per fetch,
 * possibly on a background thread. The archives directory path is rebuilt from the store name
 * wherever it is needed.
 */
package com.syvonix.lib.applet.framework

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.webkit.URLUtil
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.core.ext.addCommonHeaders
import com.syvonix.lib.applet.core.ext.addHttpLoggingInterceptor
import com.syvonix.lib.applet.core.ext.applyCookieJar
import com.syvonix.lib.applet.core.ext.enableTlsCompat
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.tls.store.StoreApiFactory
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.IoUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipListener
import com.syvonix.lib.applet.utils.ZipUtils
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse

/**
 * The store config supplies the store name for storage paths, the API server used to complete
 * relative URLs, and the header values sent with downloads.
 */
internal class FrameworkManager(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {
    companion object {
        private const val TAG = "FrameworkManager"
    }

    /**
     * Held lazily, so the OkHttp client is only built when the first download starts.
     */
    private val clientLazy = lazy {
        val builder = OkHttpClient.Builder()
            .a(100L, TimeUnit.SECONDS)
            .h(100L, TimeUnit.SECONDS)
            .j(100L, TimeUnit.SECONDS)
        // HTTP logging follows the debug-mode flag; the cookie jar is applied last, to the builder
        // that already carries logging and TLS compat.
        applyCookieJar(builder.addHttpLoggingInterceptor(finAppConfig.isDebugMode).enableTlsCompat()).build()
    }

    private val client by clientLazy

    /**
     * Results arrive through the two lambdas rather than a return value; onFailure receives a
     * user-facing message, not an exception.
     */
    @SuppressLint("CheckResult")
    fun fetchFramework(
        organId: String,
        onSuccess: (FrameworkInfo) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val api = StoreApiFactory.getStoreApi()
        // The whole store config is serialized with the shared Gson instance and sent as the
        // config parameter.
        val configJson = gSon.toJson(finStoreConfig)
        api.getLatestFrameworkInfo(
            config = configJson,
            appType = "",
            organId = organId,
            sdkVersion = "2.32.1"
        ).enqueue(FrameworkInfoCallback(onFailure, onSuccess))
    }

    /**
     * Handles the framework-info response and owns the lambdas that the nested callbacks below
     * report into through this@FrameworkInfoCallback.
     */
    private inner class FrameworkInfoCallback(
        private val onFailure: (String) -> Unit,
        private val onSuccess: (FrameworkInfo) -> Unit
    ) : Callback<ApiResponse<FrameworkInfo>> {
        override fun onFailure(call: Call<ApiResponse<FrameworkInfo>>, t: Throwable) {
            FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
            FinAppTrace.e(TAG, "getFramework : ${t.localizedMessage}")
            // Transport failures are logged with their message, but the caller only gets a fixed
            // message.
            onFailure("基础库详情接口请求失败")
        }

        override fun onResponse(call: Call<ApiResponse<FrameworkInfo>>, response: Response<ApiResponse<FrameworkInfo>>) {
            if (response.isSuccessful) {
                val body = response.body() as ApiResponse<FrameworkInfo>
                val frameworkInfo = body.data
                val version = frameworkInfo.version
                // A blank version is rejected before any disk check, because the version is used
                // in archive names and in the extraction directory.
                if (version.isBlank()) {
                    onFailure("基础库版本号无效")
                    return
                }

                val originDownUrl = frameworkInfo.downUrl
                if (originDownUrl.isBlank()) {
                    onFailure("基础库下载地址无效")
                    return
                }

                // The existence check runs asynchronously; UpdateCheckCallback continues the flow
                // once it knows whether a download is needed.
                checkFrameworkUpdate(
                    version,
                    frameworkInfo.downMd5,
                    UpdateCheckCallback(originDownUrl, frameworkInfo, version)
                )
            } else {
                FinAppTrace.d("RestUtil", "response is not successful:$response")
                val errorBody = response.errorBody()
                val errorBodyJson = errorBody?.string()
                val apiRespError = errorBodyJson.getResponseError()
                // Prefers the parsed error field and falls back to the raw error body when that
                // field is blank or missing, e.g. a body whose error is "" logs the whole JSON
                // text.
                val error = apiRespError?.error?.ifBlank { null } ?: errorBodyJson
                val throwable = Throwable(error)
                FinAppTrace.e(TAG, "getFramework : ${throwable.localizedMessage}")
                // The error detail only reaches the log; the caller sees the same message as for a
                // transport failure.
                onFailure("基础库详情接口请求失败")
            }
        }

        /**
         * url is a var because a relative download path is rewritten once before the download
         * starts.
         */
        private inner class UpdateCheckCallback(
            private var url: String,
            private val frameworkInfo: FrameworkInfo,
            private val version: String
        ) : (Boolean) -> Unit {
            override fun invoke(frameworkNeedUpdate: Boolean) {
                if (frameworkNeedUpdate) {
                    // For example, a downUrl of "/fw/1.0.zip" is not a network URL and becomes
                    // apiServer + "/fw/1.0.zip"; an http or https URL is used unchanged.
                    if (!URLUtil.isNetworkUrl(url)) {
                        url = finStoreConfig.apiServer + url
                    }

                    val archivesPath = StorageUtil.getFrameworkArchivesPath(
                        application,
                        finStoreConfig.storeName
                    )

                    downloadFramework(
                        url,
                        frameworkInfo.downMd5,
                        version,
                        frameworkInfo.sequence,
                        archivesPath,
                        DownloadCallback()
                    )
                } else {
                    // An archive with this version and matching MD5 is already stored, so it
                    // succeeds with the fetched info without downloading or unzipping again.
                    onSuccess(frameworkInfo)
                }
            }

            /**
             * The result map from downloadFramework is ignored here; unzip finds the archive again
             * by scanning the archives directory.
             */
            private inner class DownloadCallback : FinCallback<Map<String, String>> {
                override fun onSuccess(result: Map<String, String>) {
                    FinAppTrace.d(TAG, "downloadFramework onSuccess")
                    unzip(frameworkInfo, UnzipCallback())
                }

                override fun onError(code: Int, error: String) {
                    FinAppTrace.e(TAG, "downloadFramework : $code, $error")

                    onFailure(error)
                }

                /**
                 * Progress events are ignored.
                 */
                override fun onProgress(status: Int, info: String) {
                }

                /**
                 * Reports through the outermost callback's lambdas, since these names are shadowed
                 * inside the nested callback classes.
                 */
                inner class UnzipCallback : FrameworkCallback {
                    override fun onSuccess() {
                        this@FrameworkInfoCallback.onSuccess(frameworkInfo)
                    }

                    override fun onFailure() {
                        this@FrameworkInfoCallback.onFailure("基础库解压失败")
                    }
                }
            }
        }
    }

    /**
     * Examples: version "1.0" with sequence 3 gives "framework-1.0-3.zip", a negative sequence is
     * clamped to give "framework-1.0-0.zip", and a null sequence gives "framework-1.0.zip".
     */
    private fun buildZipName(version: String, sequence: Int?) =
        sequence?.let { "framework-" + version + "-" + Math.max(it, 0) + ".zip" } ?: "framework-$version.zip"

    /**
     * Runs on the shared AsyncTask thread pool, so extraction happens off the caller's thread.
     */
    private fun unzip(frameworkInfo: FrameworkInfo, callback: FrameworkCallback?) {
        UnzipTask(application, finStoreConfig, frameworkInfo, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Error codes passed to the callback: -1 blank URL or an archive name outside the archives
     * directory, -2 network failure, -3 file not written, -4 MD5 mismatch, -5 non-200 status, -6
     * an exception while preparing or enqueuing the request.
     */
    private fun downloadFramework(
        url: String,
        md5: String,
        version: String,
        sequence: Int,
        archivesPath: String,
        callback: FinCallback<Map<String, String>>
    ) {
        if (url.isBlank()) {
            callback.onError(-1, "基础库下载地址无效")
            return
        }

        try {
            // The version comes from the server, so the file name built from it must resolve to a
            // file directly inside archivesPath before anything is written.
            if (!isDirectChild(archivesPath, buildZipName(version, sequence))) {
                callback.onError(-1, "基础库版本号无效")
                return
            }

            val request = Request.Builder()
                .addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
                .i(url)
                .build()
            // Both callbacks below run on OkHttp's callback threads, not the thread that called
            // fetchFramework.
            client.newCall(request).enqueue(object : HttpCallback {
                override fun onFailure(call: HttpCall, e: IOException) {
                    val message = e.message
                    FinAppTrace.d(TAG, "onFailure message : $message")
                    callback.onError(-2, "基础库下载失败，$message")
                    // Network failures and non-200 responses are reported to the event recorder;
                    // MD5 and file failures are not.
                    recordEvent(url, message ?: "")
                }

                override fun onResponse(call: HttpCall, response: HttpResponse) {
                    // The directory is created here as well, because the disk check may have run
                    // when it did not yet exist.
                    val archivesDirPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                    val archivesDir = File(archivesDirPath)
                    if (!archivesDir.exists()) {
                        try {
                            archivesDir.mkdirs()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val zipName = buildZipName(version, sequence)
                    val targetPath = joinPath(archivesPath, zipName)
                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null
                    // Only set once the archive has been written completely
                    var targetFile: File? = null
                    try {
                        // A missing body throws here and escapes this callback instead of being
                        // caught as an IOException.
                        val body = response.body()!!
                        inputStream = body.byteStream()
                        val file = File(targetPath)
                        fos = FileOutputStream(file)
                        // Copies the body in 4096-byte chunks until read returns -1 at end of
                        // stream.
                        val buf = ByteArray(4096)
                        while (true) {
                            val read = inputStream.read(buf)
                            if (read < 0) break
                            fos.write(buf, 0, read)
                        }
                        fos.flush()
                        targetFile = file
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Both streams are closed on every path, including after a partial write.
                        IoUtils.closeQuietly(inputStream, fos)
                    }

                    // The status is checked only after the body has been written to the target
                    // path.
                    val status = response.code()
                    if (status == 200) {
                        if (targetFile == null) {
                            callback.onError(-3, "基础库下载失败，基础库文件不存在")
                            return
                        }

                        // An empty expected MD5 skips verification, so any written file is
                        // accepted.
                        if (md5.isNotEmpty()) {
                            val targetMd5 = FileUtils2.getMd5(targetFile)
                            if (targetMd5 != md5) {
                                callback.onError(-4, "基础库下载失败，MD5校验失败")
                                return
                            }
                        }
                        // The map's frameworkPath key carries the absolute archive path that was
                        // written.
                        callback.onSuccess(mapOf("frameworkPath" to targetPath))
                    } else {
                        var body = response.message() ?: ""
                        FinAppTrace.d(TAG, "$status, $body")
                        callback.onError(-5, "基础库下载失败，$body")
                        recordEvent(url, body)
                    }
                }
            })
        } catch (e: Exception) {
            // Reached only by exceptions thrown before or during enqueue; failures inside the
            // OkHttp callbacks do not come here.
            e.printStackTrace()
            val message = e.localizedMessage
            FinAppTrace.d(TAG, message)
            callback.onError(-6, "基础库下载失败，$message")
        }
    }

    /**
     * Joins with a literal "/", without normalizing either part.
     */
    private fun joinPath(parent: String, child: String): String {
        return "$parent/$child"
    }

    /**
     * Compares canonical paths, so "." and ".." segments resolve first; for example, a child named
     * "framework-1.0-3.zip" passes, while one containing "../x" resolves to a different parent and
     * fails.
     */
    private fun isDirectChild(parent: String, childName: String): Boolean {
        val base = File(joinPath(parent, ".")).canonicalFile
        return File(joinPath(parent, childName)).canonicalFile.parentFile == base
    }

    /**
     * Picks an archive from the archives directory and extracts it into the directory for
     * frameworkInfo.version.
     */
    private class UnzipTask(
        context: Context,
        finStoreConfig: FinStoreConfig,
        frameworkInfo: FrameworkInfo,
        private val callback: FrameworkCallback?
    ) : AsyncTask<String, Void, Boolean>() {
        private val frameworkInfo = frameworkInfo
        /**
         * Each version extracts into its own directory, resolved when the task is constructed.
         */
        private val frameworkPath = StorageUtil.getFrameworkDir(
            context,
            finStoreConfig.storeName,
            frameworkInfo.version
        ).absolutePath
        private val archivesDirPath = StorageUtil.getFrameworkArchivesPath(context, finStoreConfig.storeName)

        override fun doInBackground(vararg params: String): Boolean {
            val srcFile = File(archivesDirPath)
            val srcFiles =
                if (srcFile.exists()) {
                    srcFile.listFiles()
                } else {
                    null
                }
            // Uses the first file whose name contains "framework-" plus the version; if the
            // version is blank or nothing matches, it uses the first file in the listing.
            val file = if (srcFiles.isNullOrEmpty()) {
                null
            } else {
                val version = frameworkInfo.version
                if (version.isBlank()) {
                    srcFiles[0]
                } else {
                    srcFiles.find {
                        it.name.contains("framework-$version")
                    } ?: srcFiles[0]
                }
            }

            if (file != null) {
                FinAppTrace.d(TAG, "unzip start")
                // Extraction success or failure is reported through the listener to
                // FrameworkCallback; the third argument is a hash of "miniprogram" plus the
                // version.
                ZipUtils.unzip(file.absolutePath, frameworkPath,
                        HashUtils.hash("miniprogram${frameworkInfo.version}"),
                        null,
                        object : UnzipListener {
                    override fun onProgress(progress: Int) {
                        FinAppTrace.d(TAG, "onProgress : $progress")
                    }

                    override fun onStarted() {
                        FinAppTrace.d(TAG, "onStarted")
                    }

                    override fun onCancelled() {
                        FinAppTrace.d(TAG, "onCancelled")
                    }

                    override fun onSuccess() {
                        FinAppTrace.d(TAG, "onSuccess")
                        callback?.onSuccess()
                    }

                    override fun onFailure(e: String?) {
                        FinAppTrace.d(TAG, "onFailure : $e")
                        callback?.onFailure()
                    }
                })
                // True means an archive was found and unzip was invoked, not that extraction
                // succeeded.
                return true
            }
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            onResult(result)
        }

        /**
         * No-op hook that receives doInBackground's result after onPostExecute.
         */
        protected open fun onResult(isSuccess: Boolean?) {}
    }

    /**
     * The disk scan and MD5 hashing run on a background thread through Anko's doAsync, with no
     * exception handler.
     */
    private fun checkFrameworkUpdate(version: String, originMd5: String, callback: (Boolean) -> Unit) {
        FinAppTrace.d(TAG, "checkFrameworkUpdate : $version")
        doAsync(null, FrameworkExistsCheck(version, originMd5, callback))
    }

    /**
     * Decides whether a download is needed, passing true to onComplete when the archive is missing
     * or differs from the expected MD5.
     */
    private inner class FrameworkExistsCheck(
        private val frameworkVersion: String,
        private val downMd5: String,
        private val onComplete: (Boolean) -> Unit
    ) : (AnkoAsyncContext<FrameworkManager>) -> Unit {
        override fun invoke(asyncContext: AnkoAsyncContext<FrameworkManager>) {
            checkExisting(asyncContext)
        }

        private fun checkExisting(
            asyncContext: AnkoAsyncContext<FrameworkManager>
        ) {
            val path = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
            val dir = File(path)
            val files = dir.listFiles()
            // Only the first file whose name contains the version prefix is checked; its MD5 alone
            // decides the result and ends the scan.
            if (!files.isNullOrEmpty()) {
                for (item in files) {
                    if (item.name.contains("framework-$frameworkVersion")) {
                        val downloadedMd5 = FileUtils2.getMd5(item)
                        if (downloadedMd5 == downMd5) {
                            FinAppTrace.d(TAG, "A framework with the same version already exists!")
                            onComplete(false)
                        } else {
                            FinAppTrace.d(TAG, "A framework with the same version md5 check failed")
                            onComplete(true)
                        }
                        return
                    }
                }
            }
            // Reached when the directory is missing, empty, or holds no file for this version, so
            // a download is requested.
            onComplete(true)
        }
    }

    /**
     * Only the API server, URL, error text and current time carry real values; the other fields
     * are passed as empty strings, zero or false.
     */
    private fun recordEvent(url: String, error: String) {
        eventRecorder.recordFrameworkDownloadFailure(
            type = "",
            flowType = "",
            eventId = 0,
            needFinishMonitor = false,
            processInfo = "",
            userId = "",
            apiServer = finStoreConfig.apiServer,
            url = url,
            error = error,
            uploadTime = System.currentTimeMillis()
        )
    }

    /**
     * Completion signal for extraction; failure carries no detail, so the caller maps it to a
     * fixed unzip-failure message.
     */
    interface FrameworkCallback {

        fun onSuccess()

        fun onFailure()

    }

}
