/*
 * Backs a key-value storage API with an app-private SharedPreferences file named after the app id.
 * Each operation comes in a synchronous form that returns a JSON result string built by syncApi,
 * and an asynchronous form that reports through an ICallback. Every value is saved as its string
 * form. Writes are refused while currentSize, the approximate byte total, is at or above 10 MB, or
 * when key plus data exceeds 1 MB. currentSize is computed at construction, recomputed after each
 * write, removal and info query, and reset to zero on clear, so the setters' limit check depends
 * on those updates.
 */
package com.syvonix.lib.applet.api.storage

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi2
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.ext.orZero
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Every operation except the two clear methods first fails when preferenceName is null or blank,
 * which is the case when the app config has no app id.
 */
internal class StorageModuleHandler(
    private val context: Context,
    private val syncApi: BaseApi2<Context>,
    apiListener: ApiListener
) {

    companion object {
        private const val TAG = "StorageModuleHandler"
        /**
         * Total limit of 10485760 bytes, compared against currentSize and reported by the info
         * methods as 10240 KB.
         */
        private const val MAX_STORAGE_BYTES = 10 * 1024 * 1024
        /**
         * Per-write limit of 1048576 bytes, applied to the UTF-8 length of key and data
         * concatenated, not to the data alone.
         */
        private const val MAX_KEY_SIZE = 1 * 1024 * 1024
    }

    private var preferenceName: String? = null
    private var cacheFile: File? = null

    /**
     * Cached approximate byte size of all entries; the setters compare it before writing, so it
     * has to be refreshed after every change.
     */
    private var currentSize: Long = 0

    init {
        val appId = apiListener.getAppConfig().appId
        if (!appId.isNullOrBlank()) {
            preferenceName = String.format("%s", appId)
        }
        // Computed once up front so the first set call already counts entries persisted by earlier
        // runs.
        currentSize = calculateStorageSize(preferenceName)
    }

    // Approximates the used size by the byte length of the string form of all stored entries.
    private fun calculateStorageSize(name: String?): Long {
        val pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        // Map.toString adds braces, '=' and ', ' separators, so one entry a to bc is measured as
        // {a=bc}, 6 bytes rather than 3; a null map falls back to 0 through orZero.
        val size = pref.all?.toString()?.toByteArray()?.size
        return size.orZero().toLong()
    }

    fun clearStorageSync(event: String): String? {
        // apply() updates the in-memory map at once and writes to disk in the background, so
        // resetting currentSize to 0 right after matches what later reads see.
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        cacheFile?.delete()
        currentSize = 0
        return syncApi.getSuccessRes(event).toString()
    }

    /**
     * A missing key is reported as a failure rather than an empty value, which is why contains is
     * checked before getString.
     */
    fun getStorageSync(event: String, param: JSONObject): String? {
        if (preferenceName.isNullOrBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        }
        val key = param.optString("key")
        if (key.isNullOrBlank()) {
            return syncApi.getFailureRes(event, "key is $key")
        }

        try {
            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            if (!preferences.contains(key)) {
                return syncApi.getFailureRes(event, "data not found")
            }

            val data = preferences.getString(key, "")
            // dataType is always String because the setters store every value with putString.
            return syncApi.getSuccessRes(event)
                .put("data", data)
                .put("dataType", "String")
                .toString()
        } catch (e: JSONException) {
            // JSONException can only come from assembling the result object here, not from the
            // preferences read.
            FinAppTrace.e(TAG, "getStorage assemble result exception!")
            return syncApi.getFailureRes(event, e.localizedMessage)
        }
    }

    /**
     * Asynchronous counterpart of clearStorageSync; it has no preferenceName check and always
     * reports success with a null result.
     */
    fun clearStorage(event: String, callback: ICallback) {
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().clear().apply()
        cacheFile?.delete()
        currentSize = 0
        callback.onSuccess(null)
    }

    fun getStorage(event: String, param: JSONObject, callback: ICallback) {
        if (preferenceName.isNullOrBlank()) {
            callback.onFail()
            return
        }
        val key = param.optString("key")
        if (key.isNullOrBlank()) {
            callback.onFail()
            return
        }

        try {
            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            if (!preferences.contains(key)) {
                // Unlike the other failures in this method, this one carries an errMsg prefixed
                // with the event name.
                callback.onFail(JSONObject().put("errMsg", "$event:fail data not found"))
                return
            }
            val data = preferences.getString(key, "")
            val ret = JSONObject().put("data", data).put("dataType", "String")
            callback.onSuccess(ret)
        } catch (e: JSONException) {
            FinAppTrace.e(TAG, "getStorage assemble result exception!")
            callback.onFail()
        }

    }

    fun getStorageInfoSync(event: String): String {
        if (preferenceName.isNullOrBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        }
        try {
            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val keys = preferences?.all?.keys
            // Turns the key set into a JSON array of key names; values are not included.
            val keyArray = JSONArray(keys)
            // Info queries also resync the cached size, so it stays correct even if entries
            // changed through other paths.
            currentSize = calculateStorageSize(preferenceName)
            // Sizes are reported in whole KB by integer division, e.g. 2047 bytes gives 1.
            return syncApi.getSuccessRes(event)
                .put("keys", keyArray)
                .put("currentSize", currentSize / 1024)
                .put("limitSize", MAX_STORAGE_BYTES / 1024)
                .toString()
        } catch (e: JSONException) {
            FinAppTrace.e(TAG, "getStorageInfo assemble result exception!")
            return syncApi.getFailureRes(event, e.localizedMessage)
        }
    }

    /**
     * Reads the old value before removing it and returns it as data; an absent key yields an empty
     * string and still succeeds.
     */
    fun removeStorageSync(event: String, param: JSONObject): String? {
        if (preferenceName.isNullOrBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        }
        val key = param.optString("key")
        if (key.isNullOrBlank()) {
            return syncApi.getFailureRes(event, "key is $key")
        }

        try {
            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val data = preferences.getString(key, "")
            preferences.edit().remove(key).apply()
            currentSize = calculateStorageSize(preferenceName)
            FinAppTrace.d(TAG,"removeStorageSync mCurSize : $currentSize")
            return syncApi.getSuccessRes(event).put("data", data).toString()
        } catch (e: JSONException) {
            FinAppTrace.e(TAG, "removeStorage assemble result exception!")
            // The entry was already removed before building the result failed, so the size is
            // recalculated on this path as well.
            currentSize = calculateStorageSize(preferenceName)
            FinAppTrace.d(TAG,"removeStorageSync mCurSize : $currentSize")
            return syncApi.getFailureRes(event, e.localizedMessage)
        }
    }

    /**
     * Asynchronous counterpart of getStorageInfoSync, passing keys, currentSize and limitSize
     * directly in the callback object.
     */
    fun getStorageInfo(event: String, callback: ICallback) {
        if (preferenceName.isNullOrBlank()) {
            callback.onFail()
            return
        }

        try {
            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val keys = preferences?.all?.keys
            val keyArray = JSONArray(keys)
            val ret = JSONObject()
            currentSize = calculateStorageSize(preferenceName)
            ret.put("keys", keyArray)
                .put("currentSize", currentSize / 1024)
                .put("limitSize", MAX_STORAGE_BYTES / 1024)
            callback.onSuccess(ret)
        } catch (e: JSONException) {
            FinAppTrace.e(TAG, "getStorageInfo assemble result exception!")
            callback.onFail()
        }

    }

    /**
     * Asynchronous counterpart of removeStorageSync; the removed value, or an empty string, is
     * returned under data.
     */
    fun removeStorage(event: String, param: JSONObject, callback: ICallback) {
        if (preferenceName.isNullOrBlank()) {
            callback.onFail()
            return
        }

        val key = param.optString("key")
        if (key.isNullOrBlank()) {
            callback.onFail()
            return
        }

        try {
            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val data = preferences.getString(key, "")
            preferences.edit().remove(key).apply()
            currentSize = calculateStorageSize(preferenceName)
            callback.onSuccess(JSONObject().put("data", data))
        } catch (e: JSONException) {
            FinAppTrace.e(TAG, "removeStorage assemble result exception!")
            currentSize = calculateStorageSize(preferenceName)
            callback.onFail()
        }

    }

    fun setStorageSync(event: String, param: JSONObject): String? {
        if (preferenceName.isNullOrBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        } else {
            // The check uses the size recorded before this write, so a write made just under the
            // limit is accepted even if it takes the total past 10 MB; later writes are then
            // refused until something is removed or cleared.
            if (currentSize >= MAX_STORAGE_BYTES) {
                return syncApi.getFailureRes(event, "所有数据存储上限为 10MB")
            }

            val key = param.optString("key")
            if (key.isNullOrBlank()) {
                return syncApi.getFailureRes(event, "key is $key")
            }

            // opt returns null only when the data field is absent; a JSON null arrives as
            // JSONObject.NULL, passes this check and is stored as its string form.
            val data = param.opt("data") ?: return syncApi.getFailureRes(event, "data is null")
            // Measures the UTF-8 bytes of key and data's string form together, e.g. key ab with
            // data cd gives 4; a JSON object or array is measured by its JSON text.
            val dataSize = (key + data).toByteArray().size
            FinAppTrace.d(TAG, "setStorage dataSize : $dataSize")
            if (dataSize > MAX_KEY_SIZE) {
                return syncApi.getFailureRes(event, "单个key允许存储的最大数据长度为 1MB")
            }

            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            preferences.edit().putString(key, data.toString()).apply()
            // apply() has already updated the in-memory map, so the recalculation includes the
            // entry just written.
            currentSize = calculateStorageSize(preferenceName)
            FinAppTrace.d(TAG, "setStorageSync mCurSize : $currentSize")
            return syncApi.getSuccessRes(event).toString()
        }
    }

    /**
     * Asynchronous counterpart of setStorageSync with the same checks in the same order; only the
     * two limit failures carry an errMsg.
     */
    fun setStorage(event: String, param: JSONObject, callback: ICallback) {
        if (preferenceName.isNullOrBlank()) {
            callback.onFail()
            return
        } else {
            if (currentSize >= MAX_STORAGE_BYTES) {
                callback.onFail(JSONObject().put("errMsg", "$event:fail 所有数据存储上限为 10MB"))
                return
            }

            val key = param.optString("key")
            if (key.isNullOrBlank()) {
                callback.onFail()
                return
            }

            val data = param.opt("data")
            if (data == null) {
                callback.onFail()
                return
            }
            val dataSize = (key + data).toByteArray().size
            FinAppTrace.d(TAG, "setStorage dataSize : $dataSize")
            if (dataSize > MAX_KEY_SIZE) {
                callback.onFail(
                    JSONObject().put(
                        "errMsg",
                        "$event:fail 单个key允许存储的最大数据长度为 1MB"
                    )
                )
                return
            }

            val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            preferences.edit().putString(key, data.toString()).apply()
            currentSize = calculateStorageSize(preferenceName)
            FinAppTrace.d(TAG, "setStorage mCurSize : $currentSize")
            callback.onSuccess(null)
        }
    }
}
