/*
 * Uploads the report events recorded for one store server to that server as signed requests,
 * either as a batch or as a single oversized event. It plugs into the shared event recorder as a
 * callback. handleEvent filters events by message type, onEventRecorded starts a batch check, and
 * confirmEvent decides whether one event is large enough to go out alone. Every decision first
 * fetches a ReportConfigCache from PrivateReportConfigManager, whose thresholds, interval, message
 * types and reportable flag steer the flow, and each successful upload passes the config returned
 * by the server back to that manager. The time of the last batch is kept in preferences per
 * server, and registerListener must run before any callback arrives.
 */
package com.syvonix.lib.applet.report.recorder

import android.annotation.SuppressLint
import android.app.Application
import android.os.AsyncTask
import android.os.Build
import android.os.SystemClock
import retrofit2.Call
import com.syvonix.lib.applet.report.recorder.Callback
import retrofit2.Response
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.report.ext.getScreenHeight
import com.syvonix.lib.applet.report.ext.getScreenWidth
import com.syvonix.lib.applet.report.ext.orZero
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.report.model.AppInfo
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.modules.report.model.toEvent
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivateReportExp
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.tls.store.StoreApiFactory
import com.syvonix.lib.applet.utils.AppUtils
import com.syvonix.lib.applet.utils.PreferenceDelegate

/**
 * Every callback compares the event's apiUrl with finStoreConfig.apiServer and turns away any
 * mismatch, so an instance only ever acts on events recorded for its own server.
 */
internal class PrivateReporter(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStore: FinStore
) : EventRecorder.Callback {

    companion object {
        private const val TAG = "PrivateReporter"
    }

    /**
     * Milliseconds since the epoch, persisted so it survives restarts; the key embeds apiServer,
     * so each server keeps its own value.
     */
    private var lastReportTime by PreferenceDelegate(
        application,
        "${finStore.finStoreConfig.apiServer}_lastReportTime",
        0L
    )

    private val finStoreConfig by lazy {
        finStore.finStoreConfig
    }

    private val deviceManager by lazy {
        DeviceManager(application)
    }

    private val reportConfigManager by lazy {
        PrivateReportConfigManager(application, finStore)
    }

    /**
     * Chosen once at construction and passed unchanged to reportPrivateApm on every batch and
     * single upload.
     */
    private val compressionType = if (finAppConfig.isEnableApmDataCompression) "gzip" else ""

    /**
     * Seeding with the current time on first use means the interval check in checkReport counts
     * from this moment, so a small backlog on a fresh install waits a full reportInterval instead
     * of being sent at once.
     */
    init {
        if (lastReportTime == 0L) {
            lastReportTime = System.currentTimeMillis()
        }
    }

    /**
     * Takes both the stored entities and their converted Event forms. The entities go on to
     * reportRequest, while the events, fresh app and device info, the current time and
     * apmExtendInfo (or an empty map when it is null) form the record.
     */
    private fun reportBatch(
        list: List<ReportEvent>,
        events: List<Event<Any?>>
    ) {
        val appInfo = buildAppInfo()
        val deviceInfo = buildDeviceInfo()
        val now = System.currentTimeMillis()
        val params = finAppConfig.apmExtendInfo ?: emptyMap()
        reportRecord(
            list, PrivateReportRecord(
                appInfo, deviceInfo, events, now, params
            )
        )
    }

    private fun checkReport() {
        FinAppTrace.d(
            TAG,
            "checkReport events lastReportTime : $lastReportTime"
        )
        // Reads the stored events for this server only, passing 300 as the second argument.
        val queryEvents = getEventRecorder().queryEvents(
            finStoreConfig.apiServer,
            300
        )
        FinAppTrace.d(
            TAG,
            "checkReport events : ${queryEvents?.size}, $queryEvents"
        )
        // With nothing stored, no config is requested and nothing is sent.
        if (queryEvents.isNullOrEmpty())
            return
        // The count is captured here because the decision below runs later, inside the config
        // callback.
        val size = queryEvents.size
        reportConfigManager.requestReportConfig(object : PrivateReportConfigManager.Callback {
            override fun onReportConfig(reportConfigCache: ReportConfigCache) {
                FinAppTrace.d(
                    TAG,
                    "checkReport reportConfigCache : $reportConfigCache"
                )
                // Reaching the count threshold sends at once, whatever the interval. With
                // reportCountThreshold 50, 60 stored events go straight to reportBatch, while 10
                // events fall through to the time check.
                if (size < reportConfigCache.reportCountThreshold) {
                    FinAppTrace.d(
                        TAG,
                        "checkReport lastReportTime : $lastReportTime"
                    )
                    if (lastReportTime > 0) {
                        val now = System.currentTimeMillis()
                        val interval = now - lastReportTime
                        FinAppTrace.d(
                            TAG,
                            "checkReport interval : $interval"
                        )
                        // Both sides are in milliseconds. For example, with reportInterval 60000
                        // and the last batch 20000 ms ago, the check returns and the events wait
                        // for a later recorded event to trigger another check.
                        if (interval < reportConfigCache.reportInterval) {
                            FinAppTrace.d(
                                TAG,
                                "checkReport interval : $interval, ${reportConfigCache.reportInterval}"
                            )
                            return
                        }
                    }
                }
                reportBatch(
                    queryEvents,
                    queryEvents.map {
                        it.toEvent()
                    }
                )
            }
        })
    }

    /**
     * Null results from AppUtils become empty strings, so AppInfo never receives null for these
     * three fields.
     */
    private fun buildAppInfo(): AppInfo {
        val appName = AppUtils.getAppName(application) ?: ""
        val appVersion = AppUtils.getAppVersion(application) ?: ""
        val packageName = AppUtils.getAppId(application) ?: ""
        return AppInfo(
            appName,
            appVersion,
            packageName,
            finStoreConfig.sdkKey,
            "2.32.1",
            finStoreConfig.fingerprint
        )
    }

    @SuppressLint("HardwareIds")
    private fun buildDeviceInfo(): DeviceInfo {
        val brand = Build.BRAND
        val model = Build.MODEL
        val deviceId = deviceManager.deviceId
        // Height comes first, for example "2400*1080" on a 1080 by 2400 portrait screen.
        val screen = "${application.getScreenHeight()}*${application.getScreenWidth()}"
        val osVersion = Build.VERSION.RELEASE
        val platform = "Android"
        return DeviceInfo(deviceId, platform, osVersion, brand, model, screen)
    }

    /**
     * Answers asynchronously, through result inside the config callback. The answer is true only
     * when the event's type is listed in reportMsgTypes, and always false for another server's
     * events.
     */
    override fun handleEvent(event: ReportEvent, result: (Boolean) -> Unit) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            result(false)
            return
        }
        reportConfigManager.requestReportConfig(object : PrivateReportConfigManager.Callback {
            override fun onReportConfig(reportConfigCache: ReportConfigCache) {
                val msgType = event.eventType
                val reportMsgTypes = reportConfigCache.reportMsgTypes
                FinAppTrace.d(
                    TAG,
                    "onCheckEventType $msgType, $reportMsgTypes"
                )
                result(reportMsgTypes.contains(msgType))
            }
        })
    }

    /**
     * Runs a full batch check for every recorded event of this server, so checkReport is called
     * once per event.
     */
    override fun onEventRecorded(event: ReportEvent) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            return
        }
        checkReport()
    }

    /**
     * Builds a signed request around this one event and sends it alone only when its JSON is
     * larger than reportMsgSizeThreshold. result(true) tells the caller the event was taken for a
     * single upload, and result(false) leaves it for batching.
     */
    override fun confirmEvent(event: ReportEvent, result: (Boolean) -> Unit) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            result(false)
            return
        }
        val record = PrivateReportRecord(
            buildAppInfo(),
            buildDeviceInfo(),
            listOf(event.toEvent()),
            System.currentTimeMillis(),
            finAppConfig.apmExtendInfo ?: mapOf()
        )
        val exp = PrivateReportExp(deviceManager.deviceId)
        val req = PrivateReportReq(record, exp)
        // Signing happens before the size check below, so whatever generateSign changes in req is
        // part of the measured JSON.
        req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
        reportConfigManager.requestReportConfig(object : PrivateReportConfigManager.Callback {
            override fun onReportConfig(reportConfigCache: ReportConfigCache) {
                val reqJson = getGSon().toJson(req)
                // The size counts UTF-8 bytes, not characters, so non-ASCII text weighs more than
                // its length suggests.
                val reqSize = reqJson?.toByteArray()?.size.orZero()
                FinAppTrace.d(
                    TAG,
                    "onCheckSingleReport reqSize : $reqSize, event : $event, reportConfigCache : $reportConfigCache"
                )
                // The comparison is strict. With a threshold of 4096, a 5000-byte request is sent
                // alone, while a request of exactly 4096 bytes stays in the batch path.
                if (reqSize > reportConfigCache.reportMsgSizeThreshold) {
                    reportSingle(req)
                    result(true)
                } else {
                    result(false)
                }
            }
        })
    }

    /**
     * Sends one prepared request through the same upload pipeline as reportRequest, but without
     * touching lastReportTime or the recorder's stored events.
     */
    @SuppressLint("StaticFieldLeak")
    private fun reportSingle(req: PrivateReportReq) {
        // Each attempt sleeps a random 0 to 100000 ms, that is, up to 100 seconds, before sending,
        // which spreads uploads out in time.
        val randomDelay = { (0..100000L).random() }
        var retryTimes = 0
        fun send() {
            val onRetry = {
                if(retryTimes < 0) {
                    FinAppTrace.d(
                        TAG,
                        "singleReport onRetry"
                    )
                    req.resetData(
                        finStoreConfig.sdkSecret,
                        finStoreConfig.cryptType
                    )
                    send()
                    retryTimes++
                }
            }
            val delay = randomDelay()
            FinAppTrace.d(
                TAG,
                "singleReport delay : $delay"
            )
            // The sleep runs on a pool thread rather than the caller's thread. enqueue hands the
            // call to Retrofit asynchronously, so this task returns straight after scheduling it.
            object : AsyncTask<Any, Any, Any>() {
                override fun doInBackground(vararg params: Any?): Any? {
                    SystemClock.sleep(delay)
                    // The whole store config is serialized to JSON and passed as the first
                    // argument of the API call, next to the request body and the compression type.
                    val jsonObject = getGSon().toJson(finStoreConfig)
                    StoreApiFactory.getStoreApi()
                        .reportPrivateApm(
                            jsonObject,
                            req,
                            compressionType
                        )
                        .enqueue(object : Callback<ApiResponse<ReportConfig>> {
                            override fun onFailure(
                                call: Call<ApiResponse<ReportConfig>>,
                                t: Throwable
                            ) {
                                FinAppTrace.d(
                                    "RestUtil",
                                    "request onFailure:${t.localizedMessage}"
                                )
                                FinAppTrace.e(
                                    TAG,
                                    "singleReport error : ${t.localizedMessage}"
                                )
                                // After a network failure, a further pool task waits 30 seconds
                                // before invoking onRetry.
                                object : AsyncTask<Any, Any, Any>() {
                                    override fun doInBackground(vararg params: Any?): Any? {
                                        SystemClock.sleep(30000L)
                                        onRetry()
                                        return null
                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            }

                            override fun onResponse(
                                call: Call<ApiResponse<ReportConfig>>,
                                response: Response<ApiResponse<ReportConfig>>
                            ) {
                                if (response.isSuccessful) {
                                    // A successful response carries a ReportConfig. Passing it to
                                    // updateReportConfig means later decisions use the server's
                                    // latest thresholds and flags.
                                    val bootstrap = response.body() as ApiResponse<ReportConfig?>
                                    FinAppTrace.d(
                                        TAG,
                                        "singleReport success $req"
                                    )
                                    reportConfigManager.updateReportConfig(
                                        bootstrap.data
                                    )
                                } else {
                                    FinAppTrace.d(
                                        "RestUtil",
                                        "response is not successful:$response"
                                    )
                                    // The message logged is the raw error body, replaced by the
                                    // parsed error field whenever that field is present and not
                                    // blank.
                                    var errMsg = response.errorBody()?.string()
                                    getResponseError(errMsg)?.let {
                                        errMsg = if (it.error.isNullOrBlank()) {
                                            errMsg
                                        } else {
                                            it.error
                                        }
                                    }
                                    FinAppTrace.e(
                                        TAG,
                                        "singleReport error : ${Throwable(errMsg).localizedMessage}"
                                    )
                                    object : AsyncTask<Any, Any, Any>() {
                                        override fun doInBackground(vararg params: Any?): Any? {
                                            SystemClock.sleep(30000L)
                                            onRetry()
                                            return null
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                }
                            }
                        })
                    return null
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
        // Only send when the current report config allows reporting
        reportConfigManager.requestReportConfig(object : PrivateReportConfigManager.Callback {
            override fun onReportConfig(reportConfigCache: ReportConfigCache) {
                if (reportConfigCache.reportable) {
                    send()
                }
            }
        })
    }

    /**
     * Attaches the device id as PrivateReportExp, signs the request with the store's secret and
     * crypt type, and hands it on together with the entities it covers.
     */
    @SuppressLint("CheckResult")
    private fun reportRecord(
        list: List<ReportEvent>,
        record: PrivateReportRecord
    ) {
        FinAppTrace.d(
            TAG,
            "report : $record"
        )
        val exp = PrivateReportExp(deviceManager.deviceId)
        val report = PrivateReportReq(record, exp)
        report.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
        reportRequest(list, report)
    }

    /**
     * Sends one batch. The timestamp and saveEvents run before any network attempt, even when the
     * config later turns out not to be reportable, so the interval in checkReport counts from this
     * attempt rather than from a successful upload.
     */
    @SuppressLint("StaticFieldLeak")
    private fun reportRequest(
        list: List<ReportEvent>,
        report: PrivateReportReq
    ) {
        lastReportTime = System.currentTimeMillis()
        getEventRecorder().saveEvents(finStoreConfig.apiServer, list)
        val randomDelay = { (0..100000L).random() }
        var retryTimes = 0
        // Only logs the stored lastReportTime. It runs after a successful upload and from the
        // other branch of onRetry.
        val onComplete = {
            FinAppTrace.d(
                TAG,
                "report lastReportTime : $lastReportTime"
            )
        }
        fun send() {
            val onRetry = {
                if(retryTimes < 0) {
                    FinAppTrace.d(
                        TAG,
                        "report onRetry"
                    )
                    report.resetData(
                        finStoreConfig.sdkSecret,
                        finStoreConfig.cryptType
                    )
                    send()
                    retryTimes++
                } else {
                    onComplete()
                }
            }
            val delay = randomDelay()
            FinAppTrace.d(
                TAG,
                "report delay : $delay"
            )
            // Same background pattern as in reportSingle: a random sleep on a pool thread, then an
            // asynchronous enqueue of the signed batch.
            object : AsyncTask<Any, Any, Any>() {
                override fun doInBackground(vararg params: Any?): Any? {
                    SystemClock.sleep(delay)
                    FinAppTrace.d(
                        TAG,
                        "server : ${finStoreConfig.apiServer}\r\nreq : $report"
                    )
                    val jsonObject = getGSon().toJson(finStoreConfig)
                    StoreApiFactory.getStoreApi()
                        .reportPrivateApm(
                            jsonObject,
                            report,
                            compressionType
                        )
                        .enqueue(object : Callback<ApiResponse<ReportConfig>> {
                            override fun onFailure(
                                call: Call<ApiResponse<ReportConfig>>,
                                t: Throwable
                            ) {
                                FinAppTrace.d(
                                    "RestUtil",
                                    "request onFailure:${t.localizedMessage}"
                                )
                                FinAppTrace.e(
                                    TAG,
                                    "report error : ${t.localizedMessage}"
                                )
                                // The failure path waits 30 seconds on a pool thread before
                                // calling onRetry.
                                object : AsyncTask<Any, Any, Any>() {
                                    override fun doInBackground(vararg params: Any?): Any? {
                                        SystemClock.sleep(30000L)
                                        onRetry()
                                        return null
                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            }

                            override fun onResponse(
                                call: Call<ApiResponse<ReportConfig>>,
                                response: Response<ApiResponse<ReportConfig>>
                            ) {
                                if (response.isSuccessful) {
                                    val bootstrap = response.body() as ApiResponse<ReportConfig?>
                                    FinAppTrace.d(
                                        TAG, "report success"
                                    )
                                    // Feeds the server's returned config back to the manager
                                    // before onComplete logs the timestamp.
                                    reportConfigManager.updateReportConfig(
                                        bootstrap.data
                                    )
                                    onComplete()
                                } else {
                                    FinAppTrace.d(
                                        "RestUtil",
                                        "response is not successful:$response"
                                    )
                                    // Same error handling as in reportSingle: a non-blank parsed
                                    // error field takes the place of the raw body in the log
                                    // message.
                                    var errMsg = response.errorBody()?.string()
                                    getResponseError(errMsg)?.let {
                                        errMsg = if (it.error.isNullOrBlank()) {
                                            errMsg
                                        } else {
                                            it.error
                                        }
                                    }
                                    FinAppTrace.e(
                                        TAG,
                                        "report error : ${Throwable(errMsg).localizedMessage}"
                                    )
                                    // A rejected response waits 30 seconds on a pool thread before
                                    // calling onRetry.
                                    object : AsyncTask<Any, Any, Any>() {
                                        override fun doInBackground(vararg params: Any?): Any? {
                                            SystemClock.sleep(30000L)
                                            onRetry()
                                            return null
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                }
                            }
                        })
                    return null
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
        // Only send when the current report config allows reporting
        reportConfigManager.requestReportConfig(object : PrivateReportConfigManager.Callback {
            override fun onReportConfig(reportConfigCache: ReportConfigCache) {
                if (reportConfigCache.reportable) {
                    send()
                }
            }
        })
    }

    /**
     * Same server check as the other callbacks. It depends only on apiUrl, never on event type or
     * size.
     */
    override fun matches(event: ReportEvent): Boolean {
        return event.apiUrl == finStoreConfig.apiServer
    }

    /**
     * Until this adds the instance to the shared recorder, none of the callbacks above run and
     * nothing is ever reported.
     */
    fun registerListener() {
        getEventRecorder().addCallback(this)
    }
}
