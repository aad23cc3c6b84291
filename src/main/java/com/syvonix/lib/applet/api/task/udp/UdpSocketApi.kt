/*
 * Serves four UDP socket events synchronously through handleEvent, and returns a JSON string built
 * by successResult or errorResult. invoke is empty, so these events get no answer through the
 * callback path. Each handler checks that the params are not empty and that socketId is not blank,
 * then hands the work to one UDPSocketManager shared by all sockets, which knows them by socketId.
 */
package com.syvonix.lib.applet.api.task.udp

import com.syvonix.lib.applet.api.BaseApi2
import com.syvonix.lib.applet.ext.json.isJsonObjectEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class UdpSocketApi(activity: FinAppHomeActivity) : BaseApi2(activity) {

    /**
     * The manager is only built when the first UDP event arrives.
     */
    private val udpSocketManager: UDPSocketManager by lazy {
        UDPSocketManager(activity)
    }

    override fun handleEvent(event: String, param: JSONObject): String? {
        // An unknown event returns null rather than an error string.
        return when (event) {
            "createUDPSocket" -> createUdpSocket(param)
            "bindUDPPort" -> bindUdpPort(param)
            "sendUDPMessage" -> sendUdpMessage(param)
            "closeUDPSocket" -> closeUdpSocket(param)
            else -> null
        }
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "createUDPSocket",
            "bindUDPPort",
            "sendUDPMessage",
            "closeUDPSocket"
        )
    }

    private fun createUdpSocket(param: JSONObject): String {
        if (param.isJsonObjectEmpty()) return errorResult("createUDPSocket", "param is empty")
        val socketId = param.optString("socketId")
        // optString gives "" for a missing key, so the error reads "socketId is ".
        if (socketId.isNullOrBlank()) return errorResult("createUDPSocket", "socketId is $socketId")
        // createSocket returns false when the socketId is already in use.
        return if (udpSocketManager.createSocket(socketId)) {
            successResult("createUDPSocket").toString()
        } else {
            errorResult("createUDPSocket", "UDP Socket with socketId $socketId already exist")
        }
    }

    private fun bindUdpPort(param: JSONObject): String {
        if (param.isJsonObjectEmpty()) return errorResult("bindUDPPort", "param is empty")
        val socketId = param.optString("socketId")
        if (socketId.isNullOrBlank()) return errorResult("bindUDPPort", "socketId is $socketId")
        // A missing port, or an explicit -1, is passed to bindSocket as null.
        val port = param.optInt("port", -1).let {
            if (it == -1) null else it
        }

        val (boundPort, error) = udpSocketManager.bindSocket(socketId, port)
        // This counts as success only when the manager returns a port of zero or more. Otherwise
        // the manager's error text is used, or, if that is blank, a message showing the port it
        // returned.
        return if (boundPort != null && boundPort >= 0) {
            successResult("bindUDPPort")
                .put("port", boundPort)
                .toString()
        } else {
            errorResult("bindUDPPort",
                if (error.isNullOrBlank()) "bound port is $boundPort" else error)
        }
    }

    private fun sendUdpMessage(param: JSONObject): String {
        if (param.isJsonObjectEmpty()) return errorResult("sendUDPMessage", "param is empty")
        val socketId = param.optString("socketId")
        if (socketId.isNullOrBlank()) return errorResult("sendUDPMessage", "socketId is $socketId")
        val address = param.optString("address")
        if (address.isNullOrBlank()) return errorResult("sendUDPMessage", "address is $address")
        // -1 marks a missing port; a port sent as -1 is rejected the same way.
        val port = param.optInt("port", -1)
        if (port == -1) return errorResult("sendUDPMessage", "port is $port")
        val message = param.optString("message")
        val offset = param.optInt("offset")
        var length = param.optInt("length")
        // A length of 0, whether missing or given, means the whole message in UTF-8 bytes: "hi"
        // gives 2, and "é" gives 2.
        if (length == 0) length = message.toByteArray().size

        // A null result from sendMessage means the send worked; any other value is the error text.
        val error = udpSocketManager.sendMessage(socketId, address, port, message, offset, length)
        return if (error == null) {
            successResult("sendUDPMessage").toString()
        } else {
            errorResult("sendUDPMessage", error)
        }
    }

    private fun closeUdpSocket(param: JSONObject): String {
        if (param.isJsonObjectEmpty()) return errorResult("closeUDPSocket", "param is empty")
        val socketId = param.optString("socketId")
        if (socketId.isNullOrBlank()) return errorResult("closeUDPSocket", "socketId is $socketId")
        // closeSocket returns false when no socket has this socketId.
        return if (udpSocketManager.closeSocket(socketId)) {
            successResult("closeUDPSocket").toString()
        } else {
            errorResult("closeUDPSocket", "UDP Socket with socketId $socketId dose not exist")
        }
    }
}
