/*
 * Mutable pair whose two public fields are read and set directly.
 */
package cn.galvizo.acg.helper;

public class PairHolder<F, S> {

    public F first;

    public S second;

    public PairHolder(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
