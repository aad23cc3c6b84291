/*
 * Adapts native view results to an ICallback: each success or failure map is wrapped in a
 * JSONObject and passed to the matching method.
 */
package com.syvonix.lib.applet.nativeview

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.INativeView

import org.json.JSONObject

class NativeViewCallback(private val callback: ICallback) : INativeView.ICallback {

    override fun onSuccess(data: Map<String, Any>) {
        callback.onSuccess(JSONObject(data))
    }

    override fun onFail(data: Map<String, Any>) {
        callback.onFail(JSONObject(data))
    }

}
