/*
 * Handles the "uploadFile" event by sending one local file, plus optional form fields and headers,
 * as a multipart POST. The URL must first pass the runtime domain checker, and applet file paths
 * are turned into absolute paths. The request body is wrapped so that upload progress goes to the
 * activity as "onTaskProgressUpdate" events, and the response headers go out as
 * "onTaskHeadersReceived". Each call in flight is kept in a shared map, so cancelRequest or
 * onDestroy can cancel it, and the callback removes it when it finishes.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.illegalDomain
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.AppletRuntime
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.HttpUtils2
import com.syvonix.lib.applet.utils.ProgressListener
import com.syvonix.lib.applet.utils.ProgressRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class UploadManager(context: Context?, private val mApiListener: ApiListener) : BaseApi(context) {

    /**
     * Maps request id to its call. It is a concurrent map because OkHttp callback threads remove
     * entries while cancelRequest or onDestroy may read or clear it from another thread.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    override fun invoke(
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        val url = param.optString("url")
        val domainChecker = AppletRuntime.getDomainChecker()
        // With no domain checker the upload fails at once and no request is built.
        if (domainChecker == null) {
            callback.onFail()
            return
        }
        val legalDomain = domainChecker.checkUploadUrl(url)
        if (!legalDomain.isLegal()) {
            illegalDomain(callback, event, legalDomain)
            return
        }
        var filePath = param.optString("filePath")
        val name = param.optString("name")
        val header = param.optJSONObject("header")
        val formData = param.optJSONObject("formData")
        val taskId = param.optString("taskId")

        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(name)) {
            callback.onFail()
            return
        }

        if (filePath.startsWith("finfile://usr/")) {
            filePath = mApiListener.fileHelper.getUserDataFileAbsolutePath(context, filePath)
        } else if (filePath.startsWith("finfile://")) {
            filePath = mApiListener.fileHelper.getFinFileAbsolutePath(context, filePath)
        } else if (filePath.startsWith("file:")) {
            filePath = filePath.substring("file:".length)
        }

        val formDataMap = HttpUtils2.jsonToMap(formData)
        val headers = Headers.of(HttpUtils2.jsonToMap(header))


        val file = File(filePath)
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            formDataMap.forEach {
                addFormDataPart(it.key, it.value)
            }
            // The file part goes after all form fields, and its media type is always "image/jpeg",
            // whatever the file holds.
            addFormDataPart(
                name,
                file.name,
                RequestBody.create(MediaType.parse("image/jpeg"), file)
            )
        }.build()

        val progressListener = object : ProgressListener {
            private var lastTime = 0L

            override fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                // Report at most once every 200 ms, except for the final update
                if (System.currentTimeMillis() - lastTime < 200 && !done) return
                lastTime = System.currentTimeMillis()
                // Progress stops once the call has left the map, that is after it is cancelled or
                // finished.
                if (!requests.containsKey(taskId)) return
                val map = mutableMapOf<String, Any>("taskId" to taskId)
                // The percentage is whole-number long division, so 512 of 2048 bytes gives 25.
                map["progress"] = 100 * bytesWritten / contentLength
                map["totalBytesSent"] = bytesWritten
                map["totalBytesExpectedToSend"] = contentLength
                HANDLER.post {
                    (context as FinAppHomeActivity).subscribeHandler(
                        "onTaskProgressUpdate",
                        gSon.toJson(map),
                        0,
                        null
                    )
                }
            }
        }
        val request = Request.Builder()
            .headers(headers)
            .url(url)
            .post(ProgressRequestBody(body, progressListener))
            .build()
        val call = HttpUtils2.client().newCall(request)
        // If taskId is empty, the call is stored under a timestamp. The progress check on taskId
        // then never matches, so no progress events are sent, and cancelRequest cannot reach the
        // call by task id.
        val requestId = if (taskId.isNullOrEmpty()) System.currentTimeMillis().toString() else taskId
        requests[requestId] = call
        call.enqueue(object : Callback {
            // OkHttp also reports a cancelled call here, so a cancel ends in callback.onFail.
            override fun onFailure(call: Call, e: IOException) {
                HANDLER.post {
                    callback.onFail()
                }
                requests.remove(requestId)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseHeaders = response.headers()
                    // Headers are flattened into a map, and a repeated header name keeps only its
                    // last value.
                    val headerMap = (0 until responseHeaders.size()).map {
                        responseHeaders.name(it) to responseHeaders.value(it)
                    }.toMap()
                    HANDLER.post {
                        (context as FinAppHomeActivity).subscribeHandler(
                            "onTaskHeadersReceived",
                            gSon.toJson(
                                mapOf(
                                    "taskId" to taskId,
                                    "header" to headerMap
                                )
                            ),
                            0,
                            null
                        )
                    }
                    val result = JSONObject()
                    val statusCode = response.code()
                    // The body is read as text and returned as "data" with the raw status code.
                    // Any HTTP status, including 4xx or 5xx, ends in onSuccess.
                    val statusMessage = response.body()!!.string()
                    result.put("statusCode", statusCode)
                    result.put("data", statusMessage)

                    HANDLER.post {
                        callback.onSuccess(result)
                    }
                } catch (e: JSONException) {
                    FinAppTrace.e(
                        "InnerApi",
                        "uploadFile assemble result exception!"
                    )
                    HANDLER.post { callback.onFail() }
                }
                requests.remove(requestId)
            }
        })
    }

    /**
     * Removing the call also mutes its progress callbacks, which check the map before posting.
     */
    fun cancelRequest(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    override fun apis(): Array<String> {
        return arrayOf("uploadFile")
    }

    /**
     * Cancels every call in flight; their failure callbacks then try to remove entries that are
     * already gone.
     */
    override fun onDestroy() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }

}
