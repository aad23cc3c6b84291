/*
 * Attaches the FeedbackMsg received in the stream to the held chat item, marks its uploadProgress
 * as 3, and emits that item. The item is changed in place, so any list holding it sees the update.
 */
package cn.galvizo.acg.act.my.feedback;

import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;

import io.reactivex.functions.Function;

public final class MsgReadMapper implements Function {
    public final FeedbackChatItem message;

    public MsgReadMapper(FeedbackChatItem message) {
        this.message = message;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        this.message.message = (FeedbackMsg) obj;
        this.message.uploadProgress.set(3);
        return this.message;
    }
}
