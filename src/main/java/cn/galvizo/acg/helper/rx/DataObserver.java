package cn.galvizo.acg.helper.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 数据的观察者：子类处理数据，其余回调不做事，错误只打印。
 */
public class DataObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Empty, so a subclass that does not override it ignores the data.
     */
    @Override
    public void onNext(T t) {
    }

    /**
     * Errors are printed and otherwise dropped.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
