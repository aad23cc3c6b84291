package cn.galvizo.acg.share;

public abstract class RxConsumer<T> implements io.reactivex.functions.Consumer<T> {}
