package cn.galvizo.acg.helper.rx;

public class EventObserver<T> implements io.reactivex.Observer<T> {
    @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {}
    @Override public void onNext(T t) {}
    @Override public void onError(Throwable e) {}
    @Override public void onComplete() {}
}
