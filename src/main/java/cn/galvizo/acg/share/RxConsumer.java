package cn.galvizo.acg.share;

import io.reactivex.functions.Consumer;

/**
 * 事件的消费者：每个事件交给 onEvent。
 */
public abstract class RxConsumer<T> implements Consumer<T> {

    public abstract void onEvent(T event);

    /**
     * accept declares no checked exception, so onEvent may throw only unchecked ones.
     */
    @Override
    public void accept(T t) {
        onEvent(t);
    }
}
