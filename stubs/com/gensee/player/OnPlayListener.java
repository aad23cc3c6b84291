// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): OnPlayListener, hears what happens in a live session.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {
    void onCaching(boolean b);
    void onFileShare(int i, String s, String s1);
    void onFileShareDl(int i, String s, String s1);
    void onIdcList(List<PingEntity> list);
    void onVideoBegin();
    void onVideoEnd();
    void onVideoSize(int w, int h, boolean b);
    void onPageSize(int i, int i1, int i2);
    void onErr(int i);
    void onJoin(int result);
    void onLeave(int reason);
    void onSubject(String s);
    void onLiveText(String s, String s1);
    void onPublicMsg(BroadCastMsg broadCastMsg);
    void onAudioLevel(int i);
    void onLiveInfo(LiveInfo liveInfo);
    void onInvite(int i, boolean b);
    void onUserJoin(UserInfo userInfo);
    void onUserLeave(UserInfo userInfo);
    void onUserUpdate(UserInfo userInfo);
    void onGetUserInfo(UserInfo[] userInfos);
    void onRosterTotal(int i);
    void onRollcall(int i);
    void onPublish(boolean b);
    void onMicNotify(int i);
    void onScreenStatus(boolean b);
    void onCameraNotify(int i);
    void onVideoDataNotify();
    void onThirdVote(String s);
    void onLottery(int i, String s);
    void onRewordEnable(boolean b, boolean b1);
    void onRedBagTip(RewardResult rewardResult);
    void onHongbaoEnable(boolean b);
    void onGotoPay(PayInfo payInfo);
    void onDocSwitch(int i, String s);
    void onReconnecting();
    void onModuleFocus(int i);
    void onDoubleTeacherStatusChange(int i);
}
