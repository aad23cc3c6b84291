/*
 * Replaces the held chat item's message with the FeedbackMsg received in the stream, sets
 * uploadProgress to 3, and returns the same item object to the next stage, modifying it in place.
 */
package cn.galvizo.acg.act.my.feedback;

import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;

import io.reactivex.functions.Function;

public final class MsgSendResultMapper implements Function {
    public final FeedbackChatItem message;

    public MsgSendResultMapper(FeedbackChatItem message) {
        this.message = message;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        this.message.message = (FeedbackMsg) obj;
        this.message.uploadProgress.set(3);
        return this.message;
    }
}
