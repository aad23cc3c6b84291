/*
 * Screen that, as soon as its view is built, asks AccessManager for the free "deeplevel2" grant
 * behind a cancellable loading dialog. It reports the outcome in a dialog whose confirm button
 * closes the screen. The disposable field ties the request's subscription to the loading dialog's
 * cancel callback and to the guard against a second request. A success also starts a refresh of
 * access state.
 */
package cn.galvizo.acg.act.market.l2;

import android.content.Context;
import android.content.Intent;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityL2FreeGetBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class L2FreeGetAct extends BindingActivityImpl {
	private ActivityL2FreeGetBinding binding;

	/**
	 * Set in onSubscribe; a value that is non-null and not disposed means a grant request is in
	 * flight, so a repeat call returns early.
	 */
	private Disposable disposable;

	@Override
	public void initView() {
		super.initView();

		binding = (ActivityL2FreeGetBinding) bindContentView(R.layout.activity_l2_free_get);
		setBgColor(-2);

		requestFreeLevel2();
	}

	@Override
	protected void onInitViews() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {

		return null;
	}

	@Override
	protected void onInitData() {

	}

	@Override
	public boolean isTitleBarVisible() {

		return false;
	}

	private void requestFreeLevel2() {
		if (disposable != null && !disposable.isDisposed()) {
			return;
		}
		// Cancelling the loading dialog disposes the pending request so no result dialog follows,
		// then closes the screen.
		DialogHelper.showLoadingWithMessage(this, "正在领取...", new LoadingDialog.CancelCallback() {
			@Override
			public void onCancelProgressDialog() {
				if (disposable != null && !disposable.isDisposed()) {
					disposable.dispose();
				}
				disposable = null;
				finish();
			}
		});

		// Results move to the main thread because every callback shows or dismisses dialogs.
		AccessManager.getInstance().requestFreeGain("deeplevel2")
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ApiResult>() {

					@Override
					public void onComplete() {
						// Rx delivers onNext before onComplete, so on success the result dialog is
						// shown before the loading dialog is dismissed here.
						DialogHelper.dismissLoading();
					}

					@Override
					public void onError(Throwable e) {
						// An error ends in the same failure dialog as a non-zero result code.
						DialogHelper.dismissLoading();

						DialogHelper.showDialogWithListenerCancelable(L2FreeGetAct.this,
								ResUtil.getRString(R.string.app_common_tip), "领取失败", "关闭", new ButtonClickListener() {
									@Override
									public void onClickConfirmBtn() {
										finish();
									}

									@Override
									public void onClickCancelBtn() {

									}
								}, false);
					}

					@Override
					public void onNext(ApiResult result) {
						// Code 0 is success: the dialog is shown and access is refreshed; any
						// other code is a failure. In both dialogs confirm finishes the screen and
						// cancel does nothing.
						if (result.code == 0) {
							DialogHelper.showDialogWithListenerCancelable(L2FreeGetAct.this,
									"恭喜您", "深度Level-2行情领取成功", "关闭", new ButtonClickListener() {
										@Override
										public void onClickConfirmBtn() {
											finish();
										}

										@Override
										public void onClickCancelBtn() {

										}
									}, false);
							// 刷新权限状态
							refreshStatus();
						} else {
							DialogHelper.showDialogWithListenerCancelable(L2FreeGetAct.this,
									ResUtil.getRString(R.string.app_common_tip), "领取失败", "关闭", new ButtonClickListener() {
										@Override
										public void onClickConfirmBtn() {
											finish();
										}

										@Override
										public void onClickCancelBtn() {

										}
									}, false);
						}
					}

					@Override
					public void onSubscribe(Disposable d) {
						disposable = d;
					}
				});
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, L2FreeGetAct.class);
		context.startActivity(intent);
	}

	/**
	 * The emitted value is ignored and the subscription is not stored, so only the call's effect
	 * inside AccessManager matters.
	 */
	private void refreshStatus() {
		AccessManager.getInstance().refreshAccess()
				.subscribe(new SimpleObserver<ApiResult>() {
					@Override
					public void onNext(ApiResult apiResult) {
					}
				});
	}
}
