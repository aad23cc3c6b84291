package cn.galvizo.acg.act.quote.ind;

/**
 * A quick indicator scheme: a pair of indicators shown together, inds[0] in the first sub chart
 * and inds[1] in the second. The three schemes pair the strategy indicators with the capital
 * ones; a scheme is offered only for A shares and only when each of its indicators is available.
 */
public class IndGroup {
    /**
     * Scheme names join two indicators with "+", so isCompositeInd treats them as composite.
     */
    public static final IndGroup FIRST = new IndGroup("龙腾四海+超级资金", "龙腾四海", "超级资金");
    public static final IndGroup SECOND = new IndGroup("趋势顶底+资金博弈", "趋势顶底", "资金博弈");
    public static final IndGroup THIRD = new IndGroup("按部就班+筹码聚散", "按部就班", "筹码聚散");

    public final String name;
    /**
     * Order matters: inds[0] goes to the first sub chart and inds[1] to the second.
     */
    public final String[] inds;

    public IndGroup(String name, String... inds) {
        this.name = name;
        this.inds = inds;
    }
}
