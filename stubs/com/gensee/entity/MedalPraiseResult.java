// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): MedalPraiseResult, a medal or favour sent in a session.
package com.gensee.entity;

public class MedalPraiseResult {
    private String msgType;
    private long userId;
    private long receiveUserId;
    private int time;
    private int senderRemainNum;
    private int senderSendNum;
    private int senderRevNum;
    private int receiverRemainNum;
    private int receiverSendNum;
    private int receiverRevNum;
    private String comment;
    private String name;
    private String receiver;

    public void setMsgType(String msgType) { this.msgType = msgType; }
    public String getMsgType() { return msgType; }
    public void setUserId(long userId) { this.userId = userId; }
    public long getUserId() { return userId; }
    public void setReceiveUserId(long receiveUserId) { this.receiveUserId = receiveUserId; }
    public long getReceiveUserId() { return receiveUserId; }
    public void setTime(int time) { this.time = time; }
    public int getTime() { return time; }
    public void setSenderRemainNum(int n) { this.senderRemainNum = n; }
    public int getSenderRemainNum() { return senderRemainNum; }
    public void setSenderSendNum(int n) { this.senderSendNum = n; }
    public int getSenderSendNum() { return senderSendNum; }
    public void setSenderRevNum(int n) { this.senderRevNum = n; }
    public int getSenderRevNum() { return senderRevNum; }
    public void setReceiverRemainNum(int n) { this.receiverRemainNum = n; }
    public int getReceiverRemainNum() { return receiverRemainNum; }
    public void setReceiverSendNum(int n) { this.receiverSendNum = n; }
    public int getReceiverSendNum() { return receiverSendNum; }
    public void setReceiverRevNum(int n) { this.receiverRevNum = n; }
    public int getReceiverRevNum() { return receiverRevNum; }
    public void setComment(String comment) { this.comment = comment; }
    public String getComment() { return comment; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setReceiver(String receiver) { this.receiver = receiver; }
    public String getReceiver() { return receiver; }
}
