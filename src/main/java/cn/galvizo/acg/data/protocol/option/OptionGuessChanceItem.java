/*
 * Builds one list row from a guess response. The constructor passes the guess's own goods, its
 * related group and three advice arrays through createGoods, which copies each quote field/value
 * pair onto the new Goods. getZd then reads the main goods to give the sign of one quote value.
 * hasExtraListInfo tells whether any of the three advice lists received entries.
 */
package cn.galvizo.acg.data.protocol.option;

import android.text.TextUtils;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import nano.GuessResponse;

/**
 * M命中界面列表项
 */
public class OptionGuessChanceItem {
    public Goods goods; //当前股票

    public Goods relatedGoods; //当前关联交易

    public List<Goods> duanxianList = new ArrayList<>(); //短线精灵

    public List<Goods> guzhiList = new ArrayList<>(); //股指策略

    public List<Goods> jigouList = new ArrayList<>(); //机构精算

    /**
     * Returns 1, 0 or -1 by the sign of the value stored under field 84. A missing goods, a
     * suspended goods or an empty value each give 0. For example, a value that converts to -0.5
     * gives -1.
     */
    public int getZd() {
        if (goods == null) {
            return 0;
        }

        if (goods.isSuspension()) {
            return 0;
        }

        final String value = goods.getValue(84);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        double dv = DataUtils.convertToDouble(value);
        return dv > 0 ? 1 : (dv == 0 ? 0 : -1);
    }

    /**
     * True when any of the three advice lists holds at least one entry; they start empty, so no
     * null check is needed.
     */
    public boolean hasExtraListInfo() {
        if (duanxianList.size() > 0 || guzhiList.size() > 0 || jigouList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null info. Otherwise it builds Goods from the info's id, name, code,
     * exchange and category, then stores each dyna's value under its field.
     */
    private Goods createGoods(GuessResponse.Guess_Response.Info info, GuessResponse.Guess_Response.Dyna[] dynaArr) {
        if (info == null) {
            return null;
        }

        final Goods goods = new Goods(info.getId(), info.getName(), info.getCode(), info.getExchange(), info.getCategory());
        if (dynaArr != null && dynaArr.length > 0) {
            for (final GuessResponse.Guess_Response.Dyna dyna : dynaArr) {
                goods.setValue(dyna.getField(), dyna.getValue());
            }
        }

        return goods;
    }

    public OptionGuessChanceItem() {
    }

    /**
     * guess must be non-null. The related goods gets no quote values because null is passed for
     * its dyna array.
     */
    public OptionGuessChanceItem(GuessResponse.Guess_Response.Guess guess) {

        this.goods = createGoods(guess.goods, guess.quote);
        this.relatedGoods = createGoods(guess.group, null);

        final GuessResponse.Guess_Response.Advise[] duanxianArr = guess.s;
        if (duanxianArr != null && duanxianArr.length > 0) {
            for (final GuessResponse.Guess_Response.Advise advise : duanxianArr) {
                Goods temp = createGoods(advise.goods, advise.quote);
                this.duanxianList.add(temp);
            }
        }

        final GuessResponse.Guess_Response.Advise[] guzhiArr = guess.v;
        if (guzhiArr != null && guzhiArr.length > 0) {
            for (final GuessResponse.Guess_Response.Advise advise : guzhiArr) {
                Goods temp = createGoods(advise.goods, advise.quote);
                this.guzhiList.add(temp);
            }
        }

        final GuessResponse.Guess_Response.Advise[] jigouArr = guess.i;
        if (jigouArr != null && jigouArr.length > 0) {
            for (final GuessResponse.Guess_Response.Advise advise : jigouArr) {
                Goods temp = createGoods(advise.goods, advise.quote);
                this.jigouList.add(temp);
            }
        }
    }
}
