/*
 * Implements the "request" API, sending an HTTP call described by JSON params and returning
 * status, body and headers to the applet. invoke checks the domain, builds a GET or bodied request
 * from method, header and data, then stores the call in requests before enqueueing it. Results go
 * through BaseApi.HANDLER, with a headers event to the FinAppHomeActivity sent ahead of
 * callback.onSuccess. Each completion removes its entry, and cancelTask or onDestroy cancel calls
 * that are still running.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletManager
import com.syvonix.lib.applet.modules.common.gSon
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.utils.OkHttpUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

class RequestModule(context: Context?) : BaseApi(context) {
    companion object {
        private const val TAG = "RequestModule"
    }

    override fun apis(): Array<String> {
        return arrayOf("request")
    }

    /**
     * In-flight calls keyed by taskId or, when it is empty, a millisecond timestamp string; each
     * entry is removed when its callback finishes.
     */
    private val requests = ConcurrentHashMap<String, Call>()


    fun cancelTask(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    /**
     * Anything thrown while reading params or building the request, such as a URL OkHttp cannot
     * parse, reaches the outer catch and ends in onFail; a missing domain checker also fails
     * instead of letting the request through.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        try {
            val url = param.optString("url")
            val domainChecker = FinAppletManager.getDomainChecker()
            if (domainChecker != null) {
                val result = domainChecker.checkRequestUrl(url)
                if (!result.isLegal()) {
                    illegalDomain(callback, event, result)
                    return
                }
            } else {
                callback.onFail()
                return
            }

            val headpo = param.optJSONObject("header")
            val params: String = param.optString("data")
            val responseType = param.optString("responseType")
            val headers = OkHttpUtil.headersFromJson(headpo)
            val headerBuilder = Request.Builder().headers(Headers.of(headers))

            var httpMethod = param.optString("method")
            val taskId = param.optString("taskId")

            // A missing or empty method defaults to GET; the comparison below is case-sensitive,
            // so "get" takes the bodied branch.
            if (TextUtils.isEmpty(httpMethod)) {
                httpMethod = "GET"
            }

            if ("GET" == httpMethod) {
                headerBuilder.j(
                    "User-Agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36"
                )
                    .url(url)
                    .get()
            } else {
                // Only the lowercase "content-type" key of the header object is read; if absent or
                // empty the body gets a null media type. The body text is the data field, which
                // optString makes an empty string when missing.
                val contentType = headpo?.optString("content-type")
                val mediaType = if (TextUtils.isEmpty(contentType)) {
                    null
                } else {
                    MediaType.d(contentType)
                }
                val requestBody = RequestBody.create(mediaType, params)
                headerBuilder.j(
                    "User-Agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36"
                )
                    .url(url)
                    .method(httpMethod, requestBody)
            }

            val newCall = OkHttpUtil.newCall(headerBuilder.build())
            val key = if (taskId.isNullOrEmpty()) System.currentTimeMillis().toString() else taskId
            requests[key] = newCall
            newCall.enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    BaseApi.HANDLER.post {
                        callback.onFail()
                        FinAppTrace.e(
                            TAG,
                            "request onFailure : " + e.localizedMessage
                        )
                    }
                    requests.remove(key)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val json = JSONObject()
                        json.put("statusCode", response.code())
                        val dataResp: String
                        val responseBody = response.body()
                        if (responseBody == null) {
                            dataResp = ""
                        } else if ("arraybuffer" == responseType) {
                            // arraybuffer is returned as the text form of the byte array, e.g.
                            // bytes 1, 2, 3 become "[1, 2, 3]"; text and any other value read the
                            // body as a string.
                            dataResp = Arrays.toString(responseBody.bytes())
                        } else if ("text" == responseType) {
                            dataResp = responseBody.string()
                        } else {
                            dataResp = responseBody.string()
                        }
                        FinAppTrace.d(
                            TAG,
                            "data length : ${dataResp.length}"
                        )

                        json.put("data", dataResp)

                        val headers = response.headers()
                        // Repeated header names collapse to their last value through toMap.
                        val headersMap = (0 until headers.size()).map {
                            headers.name(it) to headers.value(it)
                        }.toMap()
                        // Posted to the same handler before the success callback, so the headers
                        // event is delivered first.
                        BaseApi.HANDLER.post {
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

                        // The header field holds a JSON string of the map, not a nested object.
                        json.put("header", gSon.toJson(headersMap))
                        BaseApi.HANDLER.post {
                            callback.onSuccess(json)

                            FinAppTrace.d(
                                TAG,
                                "request onResponse : $json"
                            )
                        }
                    } catch (e: JSONException) {
                        // A JSONException from assembling the result is reported on the main
                        // thread, and the task entry is still removed below.
                        BaseApi.HANDLER.post {
                            FinAppTrace.e(
                                TAG,
                                "request onResponse : $e"
                            )
                            callback.onFail()
                        }
                    }
                    requests.remove(key)
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }


    /**
     * Cancels every tracked call and empties the map; OkHttp still runs onFailure for a cancelled
     * call, whose removal then finds nothing.
     */
    override fun onDestroy() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }
}
