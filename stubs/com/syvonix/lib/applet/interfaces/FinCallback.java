package com.syvonix.lib.applet.interfaces;

/**
 * Plain stand-in for the mini-program container's result callback (the container is a host
 * program that is not in this build): the calls the broker initializers implement.
 */
public interface FinCallback<T> {

	void onSuccess(T result);

	void onError(int code, String error);

	void onProgress(int status, String info);
}
