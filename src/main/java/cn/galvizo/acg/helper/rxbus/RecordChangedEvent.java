package cn.galvizo.acg.helper.rxbus;

import cn.galvizo.acg.act.quote.record.QuoteRecordModel;

/** 行情笔记变动 */
public class RecordChangedEvent {
    public QuoteRecordModel model;

    /**
     * Keeps a reference to the model, so later changes to that model show through this event.
     */
    public RecordChangedEvent(QuoteRecordModel model) {
        this.model = model;
    }
}
