package cn.galvizo.acg.act.quote.component;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.share.model.Goods;

/**
 * What the A-share header figures show: the goods, and while the K-line cross cursor is on, the
 * bar it points at.
 */
public class QuoteHeaderData {
    public final ObservableField<Goods> goods = new ObservableField<>();
    public final ObservableBoolean isCrossKline = new ObservableBoolean(false);
    /**
     * -1 means no bar is pointed at; read it only while isCrossKline is true.
     */
    public final ObservableInt crossKlineIndex = new ObservableInt(-1);
}
