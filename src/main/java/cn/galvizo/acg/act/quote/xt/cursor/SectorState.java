package cn.galvizo.acg.act.quote.xt.cursor;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.data.protocol.quote.BanKuaiGoods;

/**
 * The quote state the stock's pages share: the sector (板块) the stock belongs to, and the
 * five-level order book; a writer bumps levelUpdateFlag after changing the levels, so the minute
 * page copies them again.
 */
public class SectorState {
    public ObservableField<BanKuaiGoods> bkGoods = new ObservableField<>();
    public final ObservableArrayList<GoodsInfo> buyLevels = new ObservableArrayList<>();
    public final ObservableArrayList<GoodsInfo> sellLevels = new ObservableArrayList<>();
    /**
     * Bump after both level lists are written, so the minute page copies a complete book rather
     * than one side new and one old.
     */
    public final ObservableInt levelUpdateFlag = new ObservableInt(0);
}
