// Stand-in for the AnyChat video-call SDK (com.bairuitech.anychat, a vendor call service that can not be had): AnyChatCoreSDK, the call engine. There is no call server here: connecting fails, signing in and entering a
// room report an error, and no one is ever online. Options are kept as set.
package com.bairuitech.anychat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AnyChatCoreSDK {

    public static final int ERROR_NO_SERVER = 100;
    private static AnyChatCoreSDK instance;
    private static final Map<Integer, Object> options = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnyChatBaseEvent baseEvent;

    private AnyChatCoreSDK() {
    }

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        return instance;
    }

    public static int SetSDKOptionInt(int optname, int value) {
        options.put(optname, value);
        return 0;
    }

    public static int SetSDKOptionString(int optname, String value) {
        options.put(optname, value);
        return 0;
    }

    public void SetBaseEvent(AnyChatBaseEvent event) {
        this.baseEvent = event;
    }

    /**
     * Does nothing in this stub, where the real SDK sets up its engine here.
     */
    public void InitSDK(int osVersion, int flags) {
    }

    public int Connect(String host, int port) {
        handler.post(() -> {
            if (baseEvent != null) {
                baseEvent.OnAnyChatConnectMessage(false);
            }
        });
        return 0;
    }

    public int Login(String userName, String password) {
        handler.post(() -> {
            if (baseEvent != null) {
                baseEvent.OnAnyChatLoginMessage(0, ERROR_NO_SERVER);
            }
        });
        return 0;
    }

    public int EnterRoom(int roomId, String password) {
        handler.post(() -> {
            if (baseEvent != null) {
                baseEvent.OnAnyChatEnterRoomMessage(roomId, ERROR_NO_SERVER);
            }
        });
        return 0;
    }

    public int[] GetOnlineUser() {
        return new int[0];
    }

    public String GetUserName(int userId) {
        return "";
    }

    public int LeaveRoom(int roomId) {
        return 0;
    }

    public int Logout() {
        return 0;
    }
}
