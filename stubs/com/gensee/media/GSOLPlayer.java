// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): GSOLPlayer, the recorded-video player: its listener.
package com.gensee.media;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;

import java.util.List;

public abstract class GSOLPlayer {

    public interface OnOLPlayListener {
        void onAudioLevel(int level);
        void onBroadCastMsg(List<BroadCastMsg> list);
        void onCaching(boolean isCaching);
        void onChat(List<ChatMsg> msgs);
        void onChatCensor(String content, String filterContent);
        void onDocInfo(List<DocInfo> infoList);
        void onError(int err);
        void onInit(int result, boolean isVodAudio, int playerTotalTime, List<DocInfo> docInfos);
        void onLayoutSet(int playerMode, int sourceRatio);
        void onPageSize(int pageWidth, int pageHeight, int fit);
        void onPlayPause();
        void onPlayResume();
        void onPlayStop();
        void onPosition(int position);
        void onRecordInfo(long totalRecord, long beginTime, long endTime);
        void onSeek(int duration);
        void onVideoEnd();
        void onVideoSize(int extra, int width, int height);
        void onVideoStart();
    }
}
