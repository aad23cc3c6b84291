/*
 * Observer whose onNext drops every value; its other callbacks come from SimpleObserver.
 */
package cn.galvizo.acg.share;

/**
 * 空动作监听
 */
public class NoopObserver<T> extends SimpleObserver<T> {

    @Override
    public void onNext(T t) {

    }
}
