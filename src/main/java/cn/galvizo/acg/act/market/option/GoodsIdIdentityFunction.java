/*
 * Supplies one shared RxJava Function that casts its argument to Integer and returns it unchanged,
 * used as the key selector when goods ids are collected into a map.
 */
package cn.galvizo.acg.act.market.option;

import io.reactivex.functions.Function;

public final class GoodsIdIdentityFunction implements Function {
    public static final GoodsIdIdentityFunction INSTANCE = new GoodsIdIdentityFunction();

    private GoodsIdIdentityFunction() {
    }

    @Override
    public final Object apply(Object t) throws Exception {
        return (Integer) t;
    }
}
