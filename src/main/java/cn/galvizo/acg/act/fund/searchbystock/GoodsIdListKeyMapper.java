/*
 * Turns a Goods into its goods id as text, the same way as GoodsIdKeyMapper; isSameGoods uses it
 * for the list a request was sent with.
 */
package cn.galvizo.acg.act.fund.searchbystock;

import cn.galvizo.acg.share.model.Goods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GoodsIdListKeyMapper extends Lambda<CharSequence> implements Function1<Goods, CharSequence> {
    public static final GoodsIdListKeyMapper INSTANCE = new GoodsIdListKeyMapper();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull Goods it) {
        return String.valueOf(it.getGoodsId());
    }

    GoodsIdListKeyMapper() {
        super(1);
    }
}
