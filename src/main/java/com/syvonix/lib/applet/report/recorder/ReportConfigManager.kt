/*
 * Provides the reporting configuration, caching it as JSON in preferences and asking the store
 * server again once the stored copy is missing or older than 24 hours. checkReportConfigCache is
 * the entry point: it either returns a fresh cache directly or requests the server, stores what
 * comes back (or the defaults on error) and hands back what is then in preferences. Server values
 * come in seconds and units of 1024 bytes and are stored as milliseconds and bytes, with defaults
 * filling any missing field.
 */
package com.syvonix.lib.applet.report.recorder

import android.app.Application
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.modules.store.FinStore
import retrofit2.Callback as ApiCallback
import retrofit2.Call
import retrofit2.Response
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.tls.store.StoreApiFactory
import com.syvonix.lib.applet.utils.PreferenceDelegate

internal class ReportConfigManager(private val application: Application, private val finStore: FinStore) {

    private val finStoreConfig by lazy { finStore.getFinStoreConfig() }
    private val deviceManager by lazy { DeviceManager(application) }

    /**
     * The key includes the API server address, so each server keeps its own cached configuration.
     */
    private var reportConfigCacheString: String by PreferenceDelegate(
        application,
        finStore.getFinStoreConfig().apiServer + "_reportConfigCache",
        ""
    )

    /**
     * Written in server units: 43200 seconds becomes 43,200,000 ms and 10 becomes 10,240 bytes
     * once passed through updateReportConfigCache.
     */
    private fun createDefaultReportConfig(): ReportConfig =
        ReportConfig(
            reportable = true,
            reportCountThreshold = 100,
            reportInterval = 12 * 60 * 60,
            reportMsgSizeThreshold = 10,
            reportMsgTypes = listOf("applet_start")
        )

    /**
     * Used only when nothing parses from preferences; its cacheTime of -1 makes
     * checkReportConfigCache treat it as expired, so the next check asks the server again.
     */
    private fun createDefaultReportConfigCache(): ReportConfigCache =
        ReportConfigCache(
            reportable = true,
            reportCountThreshold = 100,
            reportInterval = 12 * 60 * 60 * 1000, // millis
            reportMsgBytesThreshold = 10 * 1024,
            reportMsgTypes = listOf("applet_start"),
            cacheTime = -1L
        )

    private fun requestReportConfig(callback: ReportConfigManager.Callback) {
        StoreApiFactory.getStoreApi().getReportConfig(
            finAppConfig = gSon.toJson(finStoreConfig),
            deviceId = deviceManager.getDeviceId()
        ).enqueue(object : ApiCallback<ApiResponse<ReportConfig>> {
            override fun onResponse(call: Call<ApiResponse<ReportConfig>>, response: Response<ApiResponse<ReportConfig>>) {
                // 保存并记录当前时间
                // 设置更新成功返回的对应数据
                if (response.isSuccessful) {
                    val respBody = response.body() as ApiResponse<ReportConfig>
                    FinAppTrace.d(TAG, "getReportConfig success")
                    // If the body carries no data, the update is skipped and the existing cache is
                    // returned unchanged.
                    updateReportConfigCache(respBody.data)
                    callback.onReportConfigCache(loadReportConfigCache())
                } else {
                    FinAppTrace.d("RestUtil", "response is not successful:$response")
                    var errMsg = response.errorBody()?.string()
                    // The server's own error text replaces the raw body when present; it is only
                    // logged.
                    val restApiError = errMsg.getResponseError()
                    if (restApiError != null && !restApiError.error.isNullOrBlank()) {
                        errMsg = restApiError.error
                    }
                    val ex = Throwable(errMsg)
                    FinAppTrace.e(TAG, "getReportConfig error : ${ex.localizedMessage}")
                    // On an error response or network failure the defaults are stored with the
                    // current time, so the server is not asked again for another 24 hours.
                    updateReportConfigCache(createDefaultReportConfig())
                    callback.onReportConfigCache(loadReportConfigCache())
                }
            }

            override fun onFailure(call: Call<ApiResponse<ReportConfig>>, t: Throwable) {

                // 请求失败返回保存在本地的数据
                FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
                FinAppTrace.e(TAG, "getReportConfig error : ${t.localizedMessage}")
                updateReportConfigCache(createDefaultReportConfig())

                callback.onReportConfigCache(loadReportConfigCache())
            }
        })
    }

    // 从本地的缓存取 ,不主动请求后台更新配置信息
    private fun loadReportConfigCache(): ReportConfigCache {
        val cached = ReportConfigCache.fromJson(reportConfigCacheString)
        FinAppTrace.d(
            TAG,
            "getReportConfigCache reportConfigCache : $cached"
        )
        val reportConfigCache = cached ?: createDefaultReportConfigCache()
        // Writing back persists the default cache when nothing parsed, so later reads find it.
        reportConfigCacheString = reportConfigCache.toJson()
        FinAppTrace.d(
            TAG,
            "getReportConfigCache reportConfigCacheString : $reportConfigCacheString"
        )
        return reportConfigCache
    }

    // 判断本地存的配置有没有超过24小时
    internal fun checkReportConfigCache(callback: ReportConfigManager.Callback) {
        val reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FinAppTrace.d(
            TAG,
            "checkReportConfigCache reportConfigCache : $reportConfigCache"
        )
        if (reportConfigCache == null) {
            requestReportConfig(callback)
        } else {
            val cacheTime = reportConfigCache.cacheTime
            // Example: a cache written at time T is served until T + 86,400,000 ms, after which
            // the next check requests the server.
            if (System.currentTimeMillis() - cacheTime > 24 * 60 * 60 * 1000) { // 缓存24小时之后
                requestReportConfig(callback)
            } else {
                callback.onReportConfigCache(reportConfigCache)
            }
        }
    }

    // 设置更新成功返回的对应数据
    internal fun updateReportConfigCache(reportConfig: ReportConfig?) {
        FinAppTrace.d(
            TAG,
            "updateReportConfigCache reportConfig : $reportConfig"
        )
        if (reportConfig == null) {
            return
        }
        val cacheString = ReportConfigCache(
            reportable = reportConfig.reportable == true,
            reportCountThreshold = reportConfig.reportCountThreshold ?: 100,
            reportInterval = reportConfig.reportInterval?.let { it * 1000 } ?: (12 * 60 * 60 * 1000),
            reportMsgBytesThreshold = reportConfig.reportMsgSizeThreshold?.let { it * 1024 }
                ?: (10 * 1024),
            reportMsgTypes = reportConfig.reportMsgTypes?.toList() ?: listOf("applet_start"),
            cacheTime = System.currentTimeMillis()
        ).toJson()
        FinAppTrace.d(
            TAG,
            "updateReportConfigCache reportConfigCacheString : $cacheString"
        )
        reportConfigCacheString = cacheString
    }

    interface Callback {
        fun onReportConfigCache(config: ReportConfigCache)
    }

    companion object {
        private const val TAG = "PrivateReportConfig"
    }
}
