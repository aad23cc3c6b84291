/*
 * Shows the trading screen's error and confirmation dialogs and turns posted error codes into
 * them. One shared instance holds a Handler made by initHandler; postError copies an ErrorMessage2
 * into an Android Message for it, and the handler picks a dialog, a relogin or a shutdown from
 * what and arg1. Each dialog helper builds on TradeView's activity and stores the dialog in
 * TradeView.instance.currentDialog before returning it, so the handler can attach dismiss
 * listeners. errorMessage is shared state: postError overwrites it and code 106 shows it.
 */
package com.galvizo.trade.network.error;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.network.manager.PacketFactory;
import app.network.manager.PendingRequests;
import app.trade.order.ActionHandler;
import app.trade.order.FlowManager;
import app.web.TradeView;
import com.galvizo.trade.widgets.MessageDialog2;

public class NetworkErrorDialogs {
	private Context context = null;
	public Handler handler = null;
	private static NetworkErrorDialogs instance;
	/**
	 * Kept across messages: postError replaces it only with non-empty text, so a later 106 shows
	 * the latest text posted, or this default if none was.
	 */
	String errorMessage = "动态口令失效！请重新登录！";

	private NetworkErrorDialogs(Context context) {
		this.context = context;
	}

	/**
	 * The first call fixes the context; later calls return the same instance and ignore their
	 * argument.
	 */
	public static NetworkErrorDialogs getInstance(Context context) {
		if (instance == null)
			instance = new NetworkErrorDialogs(context);
		return instance;
	}
	/**
	 * Runs on the UI thread through runOnUiThread, so it may be called from any thread; it does
	 * nothing when TradeView or its context is missing or the message is null or empty. The
	 * context must be an Activity for the cast.
	 */
	public static void showToast(final String message){		
		if(TradeView.instance!=null && TradeView.instance.getContext()!=null && message!=null && message.length()>0){
			((Activity)TradeView.instance.getContext()).runOnUiThread(new Runnable(){
				public void run(){
					Toast.makeText(TradeView.instance.getContext(), message, Toast.LENGTH_LONG).show();
				}
			});
		}		
	}
	
	public Dialog showDialog(String title,  String message,String sureButtonText) {
			
		return showMessageDialog(title, message, sureButtonText,TradeView.instance.getActivity());
	}

	/**
	 * The message gets a blank line above and below; setCancelable(false) stops the back key and
	 * outside touches from closing the dialog.
	 */
	public Dialog showMessageDialog(String title,  String message,String sureButtonText,Context activity) {
		MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getActivity());
		dialog.setTitleText(title);
		dialog.setMessageText("\n"+message+"\n");
		dialog.setCancelable(false);
		dialog.addPositiveButton(sureButtonText, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		});
		dialog.show();
		TradeView.instance.currentDialog = dialog;
		return dialog;
	}

	public Dialog showTwoButtonDialog(String title, String message,
			String buttonText1, View.OnClickListener listener1, String buttonText2,
			View.OnClickListener listener2) {

		MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getActivity());
		dialog.setTitleText(title).setMessageText(message)
				.addPositiveButton(buttonText1, listener1)
				.addNegativeButton(buttonText2, listener2);
		dialog.show();
		TradeView.instance.currentDialog = dialog;
		return dialog;
	}
	/**
	 * Builds one horizontal key/value row per key inside a vertical layout wrapped in a
	 * ScrollView. Both arrays must be non-null to get rows, and values must be at least as long as
	 * keys. Example: keys {"A", null, "C"} with values {"1", "x", ""} shows row A, skips the null
	 * key, and adds row C with both views gone.
	 */
	public Dialog showTableDialog(String stockCode, String specialText,
			String[] keys, String[] values) {
		MessageDialog2 dialog;
			LinearLayout textLayout = new LinearLayout(TradeView.instance.getActivity());
			textLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			textLayout.setOrientation(LinearLayout.VERTICAL);
			textLayout.setPadding(10, 10, 10, 10);
			
			if(values != null && keys != null){
				for (int i = 0; i < keys.length; i++) {
					
					LinearLayout ll = new LinearLayout(TradeView.instance.getActivity());
					ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					ll.setOrientation(LinearLayout.HORIZONTAL);
					
					TextView key = new TextView(TradeView.instance.getActivity());
					key.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					key.setTextColor(Color.BLACK);
					key.setTextSize(13);
					if(keys[i] != null){
						key.setText("  " + keys[i] + " ");
					}else{
						continue;
					}
					key.setGravity(Gravity.RIGHT);
					String s = values[i];
					TextView value = new TextView(TradeView.instance.getActivity());
					// Only an empty string hides the row; a null value still shows the key beside
					// an empty value.
					if(s!=null&&s.equals("")){
						key.setVisibility(View.GONE);
						value.setVisibility(View.GONE);
					}
					value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					value.setTextColor(Color.BLACK);
					value.setTextSize(13);
					value.setText(values[i]);
					value.setGravity(Gravity.LEFT);
					
					ll.addView(key);
					ll.addView(value);
					
					textLayout.addView(ll);
				}
			}
			
			if(specialText != null){
				TextView tips = new TextView(TradeView.instance.getActivity());
				tips.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				tips.setText(specialText);
				tips.setTextColor(Color.BLACK);
				tips.setTextSize(13);
				tips.setGravity(Gravity.CENTER);
				tips.setPadding(0, 10, 0, 0);
				textLayout.addView(tips);
			}
			ScrollView sc = new ScrollView(TradeView.instance.getActivity());
			sc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			sc.addView(textLayout);
			
			// A null title falls back to the fixed confirmation title.
			if(stockCode == null){
				stockCode="委托确认";
			}
			dialog = new MessageDialog2(TradeView.instance.getActivity());
			dialog.setTitleText(stockCode);
			dialog.setCustomContent(sc);
			dialog.addPositiveButton("确定", new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
	
				}
			});
			dialog.show();
		
		TradeView.instance.currentDialog = dialog;
		return dialog;
	}

	/**
	 * Creates the handler once; the no-argument Handler binds to the calling thread's Looper, so
	 * call this on the UI thread before any postError.
	 */
	public void initHandler() {
		if (handler == null) {
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Every message drops pending requests first, even a what code that shows
					// nothing.
					PendingRequests.getInstance().clear();
					super.handleMessage(msg);
					switch (msg.what) {
					case 1:
						// For what 1, packet callbacks are dropped before arg1 picks the reaction.
						PacketFactory.getInstance().clearCallbacks();
						switch (msg.arg1) {
						case 100:
						case 103:
						case 104:
							// At tradeFlag 3 no further relogin is tried; dismissing the dialog
							// hides progress and resets the first chain.
							if (TradeView.tradeFlag == 3) {
								Dialog errDialog = TradeView.instance
										.showMessageDialog("网络错误", "网络出现故障，请检查网络后重试！",
												"确定");
										errDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){

											@Override
											public void onDismiss(
													DialogInterface dialog) {
												TradeView.instance.dismissProgress();
												FlowManager.getInstance().resetFirstChain();
											}
											
										});								
							} else {
								if (TradeView.instance != null) {
									TradeView.instance.dismissProgress();
								}
								// Each failure with a catalog bumps tradeFlag and relogs; starting
								// at 1 and with nothing else changing it, two failures relogin and
								// the third shows the dialog.
								if (TradeView.accountList.size() > 0
										&& TradeView.accountList.get(0).catalog != null) {
									TradeView.isHomeShown = true;
									TradeView.tradeFlag++;
									TradeView.instance
											.reloginAfterTimeout();
								} else {
									// A busy dialog only logs the time, and suppressNextError
									// swallows exactly one error by clearing itself.
									if(ActionHandler.dialogBusy){
										
										ActionHandler.recordTime("无响应");
										return;
									}
									if(ActionHandler.suppressNextError)
									{
										ActionHandler.suppressNextError = false;
										return;
									}
									Dialog errDialog = TradeView.instance
											.showMessageDialog("网络错误",
													"无法连接到服务器,请重新选择服务器或者稍后重试！", "确定");
									errDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){

										@Override
										public void onDismiss(
												DialogInterface dialog) {
											TradeView.instance.dismissProgress();
											FlowManager.getInstance().resetFirstChain();
										}
										
									});

								}
							}
							break;
						case 105:
							TradeView.instance.dismissProgress();
							if (TradeView.instance != null
									&& !TradeView.instance.getActivity().isFinishing()) {
								// Relogins repeat while reloginCount is not 3; from 0, three 105
								// codes relogin and the fourth shows the dialog, provided the
								// current account has a catalog.
								if (TradeView.reloginCount != 3
										&& TradeView.currentAccount.catalog != null) {
									TradeView.isHomeShown = true;
									TradeView.reloginCount++;
									TradeView.instance.reloginAfterTimeout();
									return;
								}
								showDialog("系统提示",
										"当前网络异常或服务端忙，请检查确认网络是否正常，或退出交易在登录首页“站点选择”中下拉选择其它站点尝试重新登录。",
										"确定").setOnDismissListener(new DialogInterface.OnDismissListener(){

									@Override
									public void onDismiss(DialogInterface dialog) {
										FlowManager.getInstance().resetFirstChain();
									}
								});
							}
							break;
						case 106:
							if (TradeView.instance != null) {
								TradeView.instance.dismissProgress();
							}
							// Guards against an empty field so the dialog never shows blank text.
							if(errorMessage==null||errorMessage.length() == 0){
								errorMessage = "服务器出错";
							}
							showDialog("系统提示", errorMessage,"确定").setOnDismissListener(new DialogInterface.OnDismissListener(){

								@Override
								public void onDismiss(DialogInterface dialog) {
									// Closing this dialog tears down the TradeView instance.
									TradeView.destroyInstance();
								}									
							});
							break;
						}
						break;
					case 0:
						showDialog("网络错误", "您的网络好像不畅通，请检查网络是否正常连接或尝试其它连接方式。","确定");
						break;
					case 3:
						// Shows msg.obj as text; String.valueOf turns a null obj into "null".
						showDialog("系统提示", String.valueOf(msg.obj), "确定");
						break;
					}
				}

			};
		}
	}

	/**
	 * Does nothing for a null report or before initHandler. A one-argument ErrorMessage2 leaves
	 * arg1 at -1, which matches no arg1 case under what 1.
	 */
	public void postError(ErrorMessage2 msg) {
		if (msg == null || handler == null)
			return;
		if(msg.getText()!=null&&msg.getText().length()>0)
			errorMessage = msg.getText();
		Message handlerMsg = new Message();
		handlerMsg.what = msg.getWhat();
		handlerMsg.arg1 = msg.getArg();
		handler.sendMessage(handlerMsg);
	}

}
