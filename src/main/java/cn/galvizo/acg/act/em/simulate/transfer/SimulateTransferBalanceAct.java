/*
 * Screen that shows the simulated account's fund balance, queried through
 * SimulateBankDetailViewModel and bound to the layout. A loading dialog opens on every onResume
 * and closes when the query ends, whether by completion or by error; onNext does nothing here.
 * start records the opener's class name in keyFrom. onPageStay maps that name to the transfer hub,
 * transfer-in or transfer-out page id and always adds the default account id.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActSimulateTransferBalanceBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 模拟 资金余额.
 */
public class SimulateTransferBalanceAct extends BindingActivityImpl {

	/**
	 * Set in initView; onInitViews attaches the view model to it.
	 */
	private ActSimulateTransferBalanceBinding binding;
	/**
	 * Created in onInitViews rather than initView, and queried again on each onResume.
	 */
	private SimulateBankDetailViewModel model;
	private String sourceClassName;

	public SimulateTransferBalanceAct() {
	}

	/**
	 * Used by the transfer hub and the transfer-in screen so that keyFrom names the opener. For
	 * example, when opened from SimulateTransferInAct, the stay is logged with from set to the
	 * transfer-in page id.
	 */
	public static void start(EMActivity act) {
		Bundle bdl = new Bundle();
		bdl.putString("keyFrom", act.getClass().getSimpleName());
		Intent it = new Intent(act, SimulateTransferBalanceAct.class);
		it.putExtras(bdl);
		act.startIntentSafely(it);
	}

	/**
	 * Runs on every resume, so coming back from another screen queries the balance again. The
	 * cancel callback is empty, so cancelling the dialog does not stop the query.
	 */
	private void loadBalance() {
		DialogHelper.showLoading(this, new LoadingDialog.CancelCallback() {
			@Override
			public void onCancelProgressDialog() {

			}
		});
		model.queryBankDetail(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult res) {
			}

			@Override
			public void onError(Throwable e) {
				// Both terminal callbacks close the dialog, since RxJava calls only one of onError
				// and onComplete to end a stream.
				DialogHelper.dismissLoading();
			}

			@Override
			public void onComplete() {
				DialogHelper.dismissLoading();
			}
		});
	}

	@Override
	public void initView() {
		super.initView();
		setBgColor(-2);
		binding = (ActSimulateTransferBalanceBinding) bindContentView(R.layout.act_simulate_transfer_balance);
		setTitleBarId(R.id.titleBar);
	}

	@Override
	public void receiveData(Intent intent) {
		super.receiveData(intent);
		Bundle bundle = intent.getExtras();
		// Without the extra, sourceClassName stays null and onPageStay then leaves out from.
		if (bundle != null && bundle.containsKey("keyFrom")) {
			this.sourceClassName = bundle.getString("keyFrom");
		}
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View v = LayoutInflater.from(this).inflate(R.layout.view_titlebar_back, null);
		ViewItem min = new ViewItem(0, v);
		min.setTag(TitleBar.Region2.LEFT);
		menu.add(min);

		TextItem text = new TextItem(1, "资金余额");
		text.setTag(TitleBar.Region2.CENTER);
		menu.add(text);
		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		if (item.getResourceId() == 0) {
			finish();
		}
	}

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		JSONObject ja = new JSONObject();
		if (SimulateTransferAct.class.getSimpleName().equals(sourceClassName)) {
			ja.put("from", PageId.getInstance().SimulateTrade_Transfer);
		} else if (SimulateTransferInAct.class.getSimpleName().equals(sourceClassName)) {
			ja.put("from", PageId.getInstance().SimulateTrade_Transfer_In);
		} else if (SimulateTransferOutAct.class.getSimpleName().equals(sourceClassName)) {
			ja.put("from", PageId.getInstance().SimulateTrade_Transfer_Out);
		}
		// accountId is added whatever the source is.
		ja.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Transfer_Balance, ja.toString());
	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onInitViews() {
		model = new SimulateBankDetailViewModel();
		binding.setViewModel(model);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadBalance();
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return null;
	}
}
