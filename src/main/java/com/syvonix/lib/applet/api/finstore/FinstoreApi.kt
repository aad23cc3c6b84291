/*
 * Answers the single bridge event "getFinstoreConfig" by reading a config string from the hosting
 * FinAppHomeActivity and returning it parsed as a JSON object, failing on an empty string.
 */
package com.syvonix.lib.applet.api.finstore

import android.app.Activity

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.json.JSONObject

class FinstoreApi(private val mActivity: Activity) : BaseApi(mActivity) {

    override fun apis() = arrayOf("getFinstoreConfig")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getFinstoreConfig" -> fetchFinstoreConfig(callback)
        }
    }

    private fun fetchFinstoreConfig(callback: ICallback) {
        try {
            // A host that is not FinAppHomeActivity throws ClassCastException, and malformed text
            // makes JSONObject throw; both end in the catch below as a failure.
            val config = (mActivity as FinAppHomeActivity).getFinStoreApp()
            if (config.isEmpty()) {
                callback.onFail()
            } else {
                callback.onSuccess(JSONObject(config))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
