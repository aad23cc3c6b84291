/*
 * Declares the message store: inserting, finding and listing messages, confirming sends, recording
 * file transfers, and reading the largest stored ids.
 */
package cn.galvizo.emim.dao;

import cn.galvizo.emim.pojo.Msg;

import java.util.List;

public interface ChatDao {

    long insertMsg(Msg msg);

    void insertMsgAll(List<Msg> list);

    List<Msg> find(long msgId, long msgGroupId);

    List<Msg> list();

    void msgSendConfirm(Msg msg);

    void uploadedFile(Msg msg);

    void downloadedFile(Msg msg);

    long getMaxMsgId();

    long getMaxMsgGroupId();
}
