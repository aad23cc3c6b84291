package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletManager
import com.syvonix.lib.applet.modules.common.gSon
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.IoUtils
import com.syvonix.lib.applet.utils.MimeUtils
import com.syvonix.lib.applet.utils.OkHttpUtil
import com.syvonix.lib.applet.utils.ProgressCallback
import com.syvonix.lib.applet.utils.withProgress
import org.jetbrains.anko.runOnUiThread
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

class DownloadModule(private val context: Context, private val mApiListener: ApiListener) {
    /**
     * Live calls keyed by taskId, or by a millisecond timestamp string when the caller gave none;
     * the progress listener checks membership here before reporting.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    fun cancelAll() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }

    /**
     * Cancelling and removing an entry also silences further progress events for it, since the
     * listener checks this map; an unknown id does nothing.
     */
    fun cancelTask(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    /**
     * Each rejection ends with onFail and starts no request: blank url, a url not matching
     * Patterns.WEB_URL (reported via apiFail), a domain the checker refuses, no checker registered
     * at all, or an empty temp path.
     */
    fun downloadFile(event: String, param: JSONObject, callback: ICallback) {
        val url = param.optString("url")
        if (url.isNullOrBlank()) {
            callback.onFail()
            return
        }
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            callback.onFail(apiFail(event, "Not a web url($url)"))
            return
        }
        val domainChecker = FinAppletManager.getDomainChecker()
        if (domainChecker != null) {
            val result = domainChecker.checkDownloadUrl(url)
            if (!result.isLegal()) {
                illegalDomain(callback, event, result)
                return
            }
        } else {
            callback.onFail()
            return
        }
        val target = mApiListener.getAppConfig().getMiniAppTempPath(context)
        if (TextUtils.isEmpty(target)) {
            callback.onFail()
            return
        }
        val taskId = param.optString("taskId")
        val headers = OkHttpUtil.headersFromJson(param.optJSONObject("header"))
        val request = Request.Builder()
            .headers(Headers.of(headers))
            .url(url)
            .build()

        val newCall = OkHttpUtil.client()
            .withProgress(UploadProgressListener(taskId))
            .newCall(request)
        // Progress lookups use taskId, so a download with an empty taskId is stored under the
        // timestamp and sends no progress events, though it still completes and cancelAll still
        // reaches it.
        val key = if (taskId.isNullOrEmpty()) System.currentTimeMillis().toString() else taskId
        requests[key] = newCall
        newCall.enqueue(DownloadCallback(callback, key, taskId, target))
    }


    inner class UploadProgressListener(
        private val taskId: String
    ) : ProgressCallback {

        /**
         * Sends at most one event per REPORT_INTERNAL ms unless done is true; after a report at
         * 1000 ms, a call at 1150 ms is dropped and one at 1200 ms is sent. Progress uses Long
         * division, so 512 of 2048 bytes gives 25.
         */
        override fun onProgress(sent: Long, total: Long, done: Boolean) {
            // Throttle reports unless the transfer has finished
            lastReportTime.let {
                if (System.currentTimeMillis() - it < REPORT_INTERNAL && !done) {
                    return
                }
            }
            lastReportTime = System.currentTimeMillis()
            if (!requests.containsKey(taskId)) return
            val res = mapOf<String, Any>(
                "taskId" to taskId,
                "progress" to 100 * sent / total,
                "totalBytesSent" to sent,
                "totalBytesExpectedToSend" to total
            )
            context.runOnUiThread {
                (context as FinAppHomeActivity).subscribeHandler(
                    "onTaskProgressUpdate",
                    gSon.toJson(res),
                    0,
                    null
                )
            }
        }

        /**
         * Kept per listener, so each download throttles on its own; starting at 0 lets the first
         * call through.
         */
        private var lastReportTime: Long = 0L
    }

    inner class DownloadCallback(
        private val callback: ICallback,
        private val key: String,
        private val taskId: String,
        private val tempDir: String
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            context.runOnUiThread {
                callback.onFail()
            }
            requests.remove(key)
        }

        /**
         * The headers event is queued before the result, so the client sees onTaskHeadersReceived
         * before success or failure; repeated header names keep only their last value because of
         * toMap.
         */
        override fun onResponse(call: Call, response: Response) {
            val headers = response.headers()
            val headersMap = (0 until headers.size()).map {
                headers.name(it) to headers.value(it)
            }.toMap()
            context.runOnUiThread {
                (context as FinAppHomeActivity).subscribeHandler(
                    "onTaskHeadersReceived",
                    mapOf<String, Any>(
                        "taskId" to taskId,
                        "header" to headersMap
                    ).let {
                        gSon.toJson(it)
                    },
                    0,
                    null
                )
            }

            var ext = FileUtils2.getFileName(
                response.G().h().q()
            )
            // Without a name-derived suffix, the extension becomes a dot plus the one mapped from
            // the body's content type, or a bare dot when none is known.
            if (ext.isNullOrEmpty()) {
                ext = ".${MimeUtils.getExtension(
                    response.body()?.contentType()?.toString() ?: ""
                ) ?: ""}"
            }
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            // Files are named tmp_<millis><ext>; any IOException while opening or copying yields
            // null, which later becomes onFail, and finally closes both streams on every path.
            val file = try {
                val file =
                    File(
                        tempDir,
                        "tmp_${System.currentTimeMillis()}$ext"
                    )
                inputStream = response.body()!!.byteStream()
                outputStream = FileOutputStream(file)
                val buf = ByteArray(BUFF_SIZE)
                var len = 0
                while (inputStream.read(buf).also { len = it } >= 0) {
                    outputStream.write(buf, 0, len)
                }
                outputStream.flush()
                file
            } catch (e: IOException) {
                null
            } finally {
                IoUtils.closeQuietly(inputStream, outputStream)
            }

            val statusCode = response.code()
            val fInfileSchemePath = file?.let { "$FINFILE_SCHEME${it.name}" }
            context.runOnUiThread {
                // Success returns early from the lambda; a null file or a JSONException falls
                // through to onFail.
                if (!fInfileSchemePath.isNullOrBlank()) {
                    val json = JSONObject()
                    try {
                        json.put("statusCode", statusCode)
                        json.put("tempFilePath", fInfileSchemePath)
                        callback.onSuccess(json)
                        return@runOnUiThread
                    } catch (e: JSONException) {
                        FinAppTrace.e(TAG, "downloadFile assemble result exception!")
                    }
                }
                callback.onFail()
            }
            requests.remove(key)
        }
    }

    companion object {
        private const val TAG = "DownloadModuleHandler"
        /**
         * Minimum gap in milliseconds between progress events that are not final.
         */
        private const val REPORT_INTERNAL = 200L
        private const val BUFF_SIZE = 4096
        private const val FINFILE_SCHEME = "finfile://"
    }
}
