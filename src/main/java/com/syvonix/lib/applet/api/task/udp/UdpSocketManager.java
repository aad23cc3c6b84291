/*
 * Keeps the UDP sockets of one FinAppHomeActivity, each found by its socket id through a linear
 * search of a lazily created list. createSocket adds a UdpSocket only for an unused id. bind,
 * sendMessage and closeSocket look the id up and delegate, answering with a not-found result when
 * it is absent. As the listener of every socket it creates, the manager turns received messages
 * and errors into JSON and posts them to the activity on the UI thread as onUDPMessage and
 * onUDPError events.
 */
package com.syvonix.lib.applet.api.task.udp;

import com.syvonix.lib.applet.main.FinAppHomeActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class UdpSocketManager implements UdpSocket.UdpSocketListener {
    @Override
    public void onMessage(
            @NotNull String socketId,
            @NotNull String address,
            @NotNull String family,
            int port,
            int size,
            @NotNull String message) {
        try {
            // The JSON is built on the receive thread; only the notification, with its final JSON
            // string, runs on the UI thread.
            JSONObject jsonObj = new JSONObject()
                    .put("socketId", socketId)
                    .put("address", address)
                    .put("family", family)
                    .put("port", port)
                    .put("size", size)
                    .put("message", message);

            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.notifyServiceSubscribeHandler("onUDPMessage", jsonObj.toString(), 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private final FinAppHomeActivity activity;
    /**
     * Error text returned by sendMessage and bind when no socket has the given id.
     */
    private final String socketNotFoundMessage(String socketId) {
        return "UDP Socket with socketId \"" + socketId + "\" dose not exist";
    }


    @Nullable
    public final String sendMessage(@NotNull String socketId, @NotNull String address, int port, @NotNull String message, int offset, int length) {
        Object obj;
        Iterator iterator = getUdpSockets().iterator();
        // Stops at the first socket whose id matches; obj stays null when the list is exhausted.
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (!Intrinsics.areEqual(((UdpSocket) obj).getSocketId(), socketId));

        UdpSocket udpSocket = (UdpSocket) obj;
        if (udpSocket != null) {
            return udpSocket.sendMessage(address, port, message, offset, length);
        }
        // A null result means the send succeeded; any non-null string is an error, including this
        // not-found case.
        return socketNotFoundMessage(socketId);
    }

    @NotNull
    public final Pair<Integer, String> bind(@NotNull String socketId, @Nullable Integer port) {
        Object obj;
        Pair bindResult;

        Iterator it = getUdpSockets().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((UdpSocket) obj).getSocketId(), socketId)) {
                break;
            }
        }

        UdpSocket udpSocket = (UdpSocket) obj;
        if (udpSocket != null) {
            bindResult = udpSocket.bind(port);
            if (bindResult != null) {
                return bindResult;
            }
        }
        // An unknown id yields a pair with a null port and the not-found text.
        bindResult = TuplesKt.to(null, socketNotFoundMessage(socketId));
        return bindResult;
    }

    public final boolean closeSocket(@NotNull String socketId) {
        Object obj;

        Iterator it = getUdpSockets().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((UdpSocket) obj).getSocketId(), socketId)) {
                break;
            }
        }

        UdpSocket udpSocket = (UdpSocket) obj;
        if (udpSocket != null) {
            // The socket is closed but kept in the list, so the same id can be bound again later
            // and createSocket for that id returns false.
            udpSocket.close();
            return true;
        }
        return false;
    }

    public final boolean createSocket(@NotNull String socketId) {
        Object obj;

        Iterator it = getUdpSockets().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((UdpSocket) obj).getSocketId(), socketId)) {
                break;
            }
        }

        // Duplicate ids are refused: the method returns false and the existing socket is left
        // untouched.
        if (((UdpSocket) obj) == null) {
            getUdpSockets().add(new UdpSocket(socketId, this));
            return true;
        }
        return false;
    }

    @NotNull
    private final List<UdpSocket> getUdpSockets() {
        Lazy lazy = this.udpSockets$delegate;
        List<UdpSocket> list = (List<UdpSocket>) lazy.getValue();
        return list;
    }

    @Override
    public void onError(@NotNull String errMsg) {
        try {
            JSONObject jsonObj = new JSONObject()
                    .put("errMsg", errMsg);
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.notifyServiceSubscribeHandler("onUDPError", jsonObj.toString(), 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final FinAppHomeActivity getActivity(UdpSocketManager udpSocketManager) {
        return udpSocketManager.activity;
    }

    private final Lazy udpSockets$delegate;

    public UdpSocketManager(@NotNull FinAppHomeActivity activity) {
        this.activity = activity;
        this.udpSockets$delegate = LazyKt.lazy(SocketListFactory.instance);
    }



}
