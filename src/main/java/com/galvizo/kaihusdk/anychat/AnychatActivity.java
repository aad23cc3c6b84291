/*
 * Runs an AnyChat video session. onCreate reads connection settings from the launching Intent's
 * extras, sets up the SDK and video options, registers a receiver, then connects and logs in. The
 * SDK drives the rest through the AnyChatBaseEvent callbacks: a successful login enters the room,
 * and an online-user message polls for other users and opens VideoActivity with the first one's
 * ID. The session ends when the link closes, when the user confirms the exit dialog, or when a
 * "VideoActivity" broadcast arrives, which also reports VideoActivity.msgOver to the static
 * callBack. Each of these paths releases the SDK and finishes the activity.
 */
package com.galvizo.kaihusdk.anychat;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.galvizo.kaihusdk.R;

import java.util.ArrayList;

/**
 * 视频调用
 */
public class AnychatActivity extends FragmentActivity implements AnyChatBaseEvent {

    public TextView textView;
    /**
     * Retries left for the polling loop in openVideo. It is reset to 5 on each call.
     */
    private int times;//启动VideoActivity尝试次数

    private final int LOCALVIDEOAUTOROTATION = 1;        //本地视频采集自动旋转
    public static final int ACTIVITY_ID_VIDEOCONFIG = 1;
    private int myUserId = 0;
    private AnyChatCoreSDK anyChatSDK;

    /**
     * These are defaults. onCreate replaces each one with the extra of the same name when the
     * launching Intent supplies it.
     */
    private String appGuid = "YOUR_ANYCHAT_APP_GUID";
    private String host = "203.0.113.10";
    private int port = 8906;

    private String userName = "Android01";
    private String password = "";
    private int roomId = 999;
    /**
     * Set by OnAnyChatOnlineUserMessage and cleared once VideoActivity is started, so that only
     * one poll launches it per online-user message.
     */
    private boolean canVideo = false;

    //视频回调
    public interface AnychatCallBack {
        /**
         * 视频完成 result:具体string
         */
        void anychatFinish(String result);
    }

    /**
     * Static, so a caller can set it before starting this activity. It is invoked only from the
     * broadcast receiver.
     */
    public static AnychatCallBack callBack;//视频回调对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaihu_anychat);
        textView = findViewById(R.id.text);
        Bundle bundle = null;
        //根据启动获取login的值
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The extras must be read before initSDK, because initSDK passes appGuid to the SDK.
        host = bundle.getString("host", host);
        port = bundle.getInt("port", port);
        userName = bundle.getString("userName", userName);
        password = bundle.getString("password", password);
        roomId = bundle.getInt("roomId", roomId);
        appGuid = bundle.getString("appGuid", appGuid);

        initSDK();

        ApplyVideoConfig();

        registerBroadcastReceiver();

        // Connect and Login return without waiting. The result arrives later in
        // OnAnyChatConnectMessage and OnAnyChatLoginMessage.
        login();
    }

    /**
     * 用户列表（第一个为自己）
     */
    public ArrayList<RoleInfo> getUserList() {
        // The current user is put first with the "myself" icon. Each ID from GetOnlineUser follows
        // with the "other" icon. Before login, myUserId is still 0.
        int[] userList = getAnyChatSDK().GetOnlineUser();
        ArrayList<RoleInfo> role = new ArrayList<>();
        RoleInfo mRole = new RoleInfo();
        mRole.setName(getAnyChatSDK().GetUserName(myUserId));
        mRole.setUserID(String.valueOf(myUserId));
        mRole.setRoleIconID(R.drawable.kaihu_icon_myself_photo);
        mRole.setMySelf(true);
        role.add(mRole);
        for (int i = 0; i < userList.length; i++) {
            RoleInfo mRole1 = new RoleInfo();
            mRole1.setName(getAnyChatSDK().GetUserName(userList[i]));
            mRole1.setUserID(String.valueOf(userList[i]));
            mRole1.setRoleIconID(R.drawable.kaihu_icon_other_photo);
            mRole1.setMySelf(false);
            role.add(mRole1);
        }
        return role;
    }


    //登陆AnyChat-连接服务器-进入房间-查询群成员
    public void login() {
        getAnyChatSDK().Connect(host, port);
        getAnyChatSDK().Login(userName, password);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back to the foreground, the SDK's event callbacks are pointed at
        // this activity again. This only happens if the SDK has not been released.
        if (anyChatSDK != null) {
            anyChatSDK.SetBaseEvent(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 应用视频参数配置
     */
    private void ApplyVideoConfig() {
        ConfigEntity configEntity = new ConfigEntity();
        // The bitrate, quality, frame rate, resolution and preset options are sent only when
        // mConfigMode is 1. The options after this block are sent every time.
        if (configEntity.mConfigMode == 1) {// 自定义视频参数
            AnyChatCoreSDK.SetSDKOptionInt(30, configEntity.mVideoBitrate);
            AnyChatCoreSDK.SetSDKOptionInt(31, configEntity.mVideoQuality);
            AnyChatCoreSDK.SetSDKOptionInt(33, configEntity.mVideoFps);
            AnyChatCoreSDK.SetSDKOptionInt(32, configEntity.mVideoFps);
            AnyChatCoreSDK.SetSDKOptionInt(38,
                    configEntity.mResolutionWidth);
            AnyChatCoreSDK.SetSDKOptionInt(39,
                    configEntity.mResolutionHeight);
            AnyChatCoreSDK.SetSDKOptionInt(34,
                    configEntity.mVideoPreset);
        }
        AnyChatCoreSDK.SetSDKOptionInt(35,
                configEntity.mConfigMode);
        AnyChatCoreSDK.SetSDKOptionInt(40,
                configEntity.mEnableP2P);
        AnyChatCoreSDK.SetSDKOptionInt(92,
                configEntity.mVideoOverlay);
        AnyChatCoreSDK.SetSDKOptionInt(3,
                configEntity.mEnableAEC);
        AnyChatCoreSDK.SetSDKOptionInt(18,
                configEntity.mUseHWCodec);
        AnyChatCoreSDK.SetSDKOptionInt(94,
                configEntity.mVideoRotateMode);
        AnyChatCoreSDK.SetSDKOptionInt(96,
                configEntity.mFixColorDeviation);
        AnyChatCoreSDK.SetSDKOptionInt(84,
                configEntity.mVideoShowGPURender);
        AnyChatCoreSDK.SetSDKOptionInt(98,
                configEntity.mVideoAutoRotation);
    }

    private void initSDK() {
        if (anyChatSDK == null) {
            // Runs only while the field is null. This covers the first call and any call made
            // after releaseAnyChatSDK has cleared it. The event handler is set before InitSDK.
            anyChatSDK = AnyChatCoreSDK.getInstance(this);
            anyChatSDK.SetBaseEvent(this);
            anyChatSDK.InitSDK(Build.VERSION.SDK_INT, 0);
            AnyChatCoreSDK.SetSDKOptionInt(98, 1);        //本地视频采集自动旋转
            AnyChatCoreSDK.SetSDKOptionString(300, appGuid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case ACTIVITY_ID_VIDEOCONFIG:
                // The configuration is applied again only when the config screen returns
                // RESULT_OK.
                if (resultCode == RESULT_OK) {
                    ApplyVideoConfig();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 释放SDK组建
     */
    private void releaseAnyChatSDK() {
        // Setting the field to null lets later calls skip the SDK calls, for example the one in
        // onDestroy after an earlier release and finish. It also lets getAnyChatSDK build a new
        // instance.
        if (anyChatSDK != null) {
            anyChatSDK.LeaveRoom(-1);
            anyChatSDK.Logout();
        }
        anyChatSDK = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver was registered in onCreate, so it must be unregistered here or it stays
        // registered after the activity is gone.
        unRegisterBroadcastReceiver();
        releaseAnyChatSDK();
    }

    private void backOrFinish() {
        exitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keycode = event.getKeyCode();
        // The back key is consumed so that it cannot finish the activity directly. The user must
        // confirm through exitDialog.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            backOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMgr.isActive() && getCurrentFocus().getApplicationWindowToken() != null)
            inputMgr.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Polls the online user list every 500 ms. The first check runs 500 ms after the call. With
     * times starting at 5, there are up to six checks, the last about 3000 ms after the call,
     * before the loop stops.
     */
    public void openVideo() {
        times = 5;
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] arUserList = getAnyChatSDK().GetOnlineUser();
                if (arUserList != null && arUserList.length > 0 && canVideo) {
                    // Clearing the flag first means any other pending poll finds it false and
                    // cannot start a second VideoActivity.
                    canVideo = false;
                    Intent intent = new Intent();
                    String userID = arUserList[0] + "";
                    intent.putExtra("UserID", userID);
                    intent.setClass(AnychatActivity.this, VideoActivity.class);
                    AnychatActivity.this.startActivity(intent);
                } else if (times > 0) {
                    times--;
                    mHandler.postDelayed(this, 500);
                }
            }
        }, 500);
    }

    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess) {
        // Only a failed connection updates the status text. Progress on success is reported by the
        // login callback.
        if (!bSuccess) {
            textView.setText("连接服务器失败，自动重连，请稍后...");
        }
    }

    @Override
    public void OnAnyChatEnterRoomMessage(int roomid, int errorcode) {
        System.out.println("OnAnyChatEnterRoomMessage" + roomid + "err:" + errorcode);
        if (errorcode == 0) {
            textView.setText("进入房间成功");
        } else {
            textView.setText("进入房间失败");
        }
    }

    @Override
    public void OnAnyChatLinkCloseMessage(int errorcode) {
        textView.setText("连接关闭");
        // The session is torn down whatever errorcode the link closed with.
        releaseAnyChatSDK();
        finish();
    }

    @Override
    public void OnAnyChatLoginMessage(int userid, int errorcode) {
        if (errorcode == 0) {
            textView.setText("登录成功");
            // Entering the room is chained on login success, and the returned user ID is kept for
            // getUserList.
            anyChatSDK.EnterRoom(roomId, "");
            myUserId = userid;
        } else {
            textView.setText("登录失败");
        }
    }

    @Override
    public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
        canVideo = true;
        // Even when this user is alone, openVideo still starts polling, so a user who joins within
        // about three seconds can still be picked up.
        if (dwUserNum <= 1) {
            textView.setText("房间里没有其他人，请稍等");
        }
        openVideo();
    }

    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
    }

    /**
     * Every caller goes through initSDK, so this never returns null, even after a release.
     */
    public AnyChatCoreSDK getAnyChatSDK() {
        initSDK();
        return anyChatSDK;
    }

    /**
     * 是否确定退出视频
     */
    public void exitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否退出视频?").setCancelable(false)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // On "是" the SDK is released and the activity finishes. On "否" only the
                        // dialog closes and the session continues.
                        releaseAnyChatSDK();
                        finish();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string must match the one added to the filter in
            // registerBroadcastReceiver. The callback is called before the SDK is released and the
            // activity finishes.
            if (intent.getAction().equals("VideoActivity")) {
                if (callBack != null) {
                    callBack.anychatFinish(VideoActivity.msgOver);
                }
                releaseAnyChatSDK();
                finish();
            }
        }
    };

    public void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("VideoActivity");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        registerReceiver(mBroadcastReceiver, myIntentFilter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    public void unRegisterBroadcastReceiver() {
        unregisterReceiver(mBroadcastReceiver);
    }

}
