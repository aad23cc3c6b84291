/*
 * Single shared function object that turns a FundTabItem into its id as text; refreshTopBtns uses
 * it in joinToString to build the id key of the tabs currently shown.
 */
package cn.galvizo.acg.act.fund.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class FundTabIdFormatterOne extends Lambda<CharSequence> implements Function1<FundTabItem, CharSequence> {
    public static final FundTabIdFormatterOne INSTANCE;

    static {
        INSTANCE = new FundTabIdFormatterOne();
    }

    FundTabIdFormatterOne() {
        // The 1 is the function's arity, matching the single FundTabItem argument of invoke.
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull FundTabItem fundTabItem) {
        return String.valueOf(fundTabItem.getId());
    }
}
