/*
 * A mutable box for one value; any code holding the box can reassign its public field.
 */
package cn.galvizo.acg.share;

/**
 * 持有一个可变的值
 */
public class Holder<T> {
    public T value;

    public Holder(T t) {
        value = t;
    }
}
