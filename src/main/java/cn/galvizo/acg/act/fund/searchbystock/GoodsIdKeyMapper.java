/*
 * Turns a Goods into its goods id as text; isSameGoods uses it to join the current goods list into
 * the string it compares.
 */
package cn.galvizo.acg.act.fund.searchbystock;

import cn.galvizo.acg.share.model.Goods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GoodsIdKeyMapper extends Lambda<CharSequence> implements Function1<Goods, CharSequence> {
    public static final GoodsIdKeyMapper INSTANCE = new GoodsIdKeyMapper();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull Goods it) {
        return String.valueOf(it.getGoodsId());
    }

    GoodsIdKeyMapper() {
        super(1);
    }
}
