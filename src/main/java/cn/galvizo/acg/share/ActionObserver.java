/*
 * Base Observer that hands each value to handleValue and catches any Exception it throws, printing
 * the stack trace so that later values still arrive; the subscription, errors and completion are
 * ignored.
 */
package cn.galvizo.acg.share;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 观察 并处理 所订阅的数据
 */
public abstract class ActionObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

        try {
            handleValue(t);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public abstract void handleValue(T value);

}
