/*
 * RxJava function that writes an incoming FeedbackMsg into the held chat item, sets its
 * uploadProgress to 3, and returns that same item, so downstream operators receive the updated
 * item rather than the raw message.
 */
package cn.galvizo.acg.act.my.feedback;

import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;

import io.reactivex.functions.Function;

public final class MsgLoadMapper implements Function {
    public final FeedbackChatItem message;

    public MsgLoadMapper(FeedbackChatItem message) {
        this.message = message;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        this.message.message = (FeedbackMsg) obj;
        this.message.uploadProgress.set(3);
        return this.message;
    }
}
