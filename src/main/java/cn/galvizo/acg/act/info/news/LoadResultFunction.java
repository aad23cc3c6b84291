/*
 * RxJava error-recovery function that hands the throwable and the captured list to the view
 * model's handleListError, then emits that same list instead of the error.
 */
package cn.galvizo.acg.act.info.news;

import io.reactivex.functions.Function;

import java.util.List;

public final class LoadResultFunction implements Function<Throwable, List> {

    public final BaseNewsViewModel source;
    public final List items;

    public LoadResultFunction(BaseNewsViewModel source, List items) {
        this.source = source;
        this.items = items;
    }

    @Override
    public List apply(Throwable t) throws Exception {
        source.handleListError(items, t);
        return items;
    }
}
