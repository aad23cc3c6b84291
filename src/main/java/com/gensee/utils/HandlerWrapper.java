/*
 * Wraps an optional Android Handler so callers can send, delay, remove or post work without
 * checking for null themselves. With no handler set, message calls only log a warning and do
 * nothing. post logs and drops the Runnable, while postForce runs it at once on the calling
 * thread.
 */
package com.gensee.utils;

import android.os.Handler;

public class HandlerWrapper {
	private Handler mHandler;
	
	public void sendMessage(int what,Object object) {
		if( mHandler != null) {
			mHandler.sendMessage(mHandler.obtainMessage(what, object));
		}else {
			GenseeLog.w(onGetLogTag() + " there is a msg "+ what +" arived,but the ui handler is null");
		}
	}
	
	public void sendMessageDelayed(int what,Object object,long delay) {
		if( mHandler != null) {
			mHandler.sendMessageDelayed(mHandler.obtainMessage(what, object), delay);
		}else {
			GenseeLog.w(onGetLogTag() + " there is a msg "+ what +" arived,but the ui handler is null");
		}
	}
	
	public void removeMessages(int what){
		if( mHandler != null) {
			mHandler.removeMessages(what);
		}else {
			GenseeLog.w(onGetLogTag() + " there is a msg "+ what +" arived,but the ui handler is null");
			
		}
	}
	
	private String onGetLogTag(){
		return "HandlerWrapper";
	}
	
	public void postForce(Runnable r) {
		if( mHandler != null) {
			mHandler.post(r);
		}else {
			r.run();
		}
	}
	
	public void post(Runnable r) {
		if( mHandler != null) {
			mHandler.post(r);
		}else {
			GenseeLog.w( onGetLogTag() + " post faild");
		}
	}
	
	public Handler getHandler() {
		return mHandler;
	}
	
	public void setHandler(Handler handler) {
		this.mHandler = handler;
	}
	
	/**
	 * Tells callers whether the calls above will reach a handler or fall back to logging.
	 */
	public boolean isOk() {
		return mHandler != null;
	}
}
