package app.trade.order;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.galvizo.trade.common.InputWatchThread;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmInputButtonEdit;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.ui.EmInputCtrl;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.ui.EmInputLabelValue;
import com.galvizo.trade.ui.EmInputOnlyEdit;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.MessageDialog2;
import app.web.TradeView;
import app.data.pages.DataTable;
import app.config.xml.EmTextWatcher;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Vector;

public class ActionHandler {
	public static String checkEntrust = "checkEntrust";

	public static String nextSelection = "nextSelection";

	public static String setCompActByValue = "setCompActByValue";

	// 清空数据
	public static String clear = "clear";

	// 本地设置
	public static String localSet = "localSet";

	public static String contractStatus = "contractStatus";

	public static String set = "set";

	public static String setHSED = "setHSED";

	// 清除dsg数据
	public static String clearDSGDatas = "clearDSGDatas";

	public static String isKCBCDR = "isKCBCDR";

	public static String setMacInfo = "setMacInfo";
	public static String clearClickDatas = "clearClickDatas";
	public static String setDeviceInfo = "setDeviceInfo";
	public static String clearByPage = "clearByPage";

	public static String setIf = "setIf";
	public static String setIfZero = "setIfZero";
	public static String loadUrl = "loadUrl";
	public static String getAccountStorages = "getAccountStorages";
	public static String call = "call";
	public static String callHaveData = "call_havedata";

	public static String ggtSet = "ggtSet";
	public static String equals = "equals";

	public static String callRequest = "call_request";
	public static String setGGTAccountByValue = "setGGTAccountByValue";
	public static String changeBg = "changebg";
	public static String setGGTEntrustType = "setGGTEntrustType";
	public static String changeAccountIndex = "changeAccountIndex";
	public static String changeToPercent = "changeToPercent";
	public static String changeUI = "changeUI";
	public static String gotoSelectCompany = "gotoSelectCompany";
	public static String addItemValue = "addItemValue";
	public static String addGGTStock = "addGGTStock";

	public static String currentDate = "currentDate";
	public static String hasTA = "hasTA";

	// 重置
	public static String reset = "reset";

	// 设置文本框的值从combo中
	public static String setValueByCombo = "setValueByCombo";

	public static String showAlertByInput = "showAlertByInput";
	public static String canGoBack = "canGoBack";

	public static String setItem = "setItem";
	public static String setRules = "setRules";

	public static String onNhgCheck = "onNhgCheck";

	public static String setTransferUI = "setTransferUI";

	protected static SimpleAdapter listAdapter = null;

	public static Handler handler = new Handler();

	public static String yesValue = "1";
	public static String noValue = "2";

	String[] params = null;

	protected MessageDialog2 messageDialog = null;

	// 延时 200ms 后按标签值（"1" 为继续）继续或中止流程
	private void proceedByFlag(final EmBaseCtrl ctrl) {
		int ctrlId = NumberUtils.toInt(this.params[0]);
		final String flag = ((EmInputLabel) TradeView.currentPage.getCtrlById(ctrlId)).getTextValue();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if ("1".equals(flag)) {
					FlowManager.getInstance().proceed(ctrl);
				} else {
					FlowManager.getInstance().halt(ctrl);
				}
			}
		}, 200L);
	}

	// 显示系统提示，关闭后继续流程
	private void showNoticeThenResume(final EmBaseCtrl ctrl) {
		int ctrlId = NumberUtils.toInt(this.params[0]);
		// "|" in the message marks a line break, and each following line is indented by four
		// spaces.
		String msg = ((EmInputLabel) TradeView.currentPage.getCtrlById(ctrlId)).getTextValue().replace("|", "\n    ");
		TradeView.dialogHelper.showAlert("系统提示", msg, "确定")
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						FlowManager.getInstance().resumeChain(ctrl, new DataTable(), new Vector<DataTable>());
					}
				});
	}

	// 先在当前页查找控件，找不到时再到备用页查找
	public static void setCtrlAttr(int ctrlId, String key, String value) {
		// A null result from the current page falls back to the fallback page. If neither page has
		// the id, the call does nothing.
		EmBaseCtrl ctrl = TradeView.currentPage.getCtrlById(ctrlId);
		if (ctrl == null) {
			ctrl = TradeView.fallbackPage.getCtrlById(ctrlId);
		}
		if (ctrl != null) {
			ctrl.setAttr(key, value, null);
		}
	}

	public static void resetDefaults() {
		// 值恢复
		yesValue = "1";
		noValue = "2";
	}

	public static ActionHandler parseAction(String expr) {
		if (expr == null || expr.trim().length() == 0) {
			return null;
		}

		// 处理 A==B 表达式 赋值
		int eqIndex = expr.indexOf("==");
		if (eqIndex != -1) {
			String leftExpr = expr.substring(0, eqIndex);
			String rightVal = expr.substring(eqIndex + "==".length());

			ActionHandler leftAction = null;
			if (leftExpr != null) {
				leftAction = ActionHandler.parseAction(leftExpr);
			}

			if (leftAction != null && rightVal != null) {
				leftAction.setSelectedKey(rightVal);
			}
			return leftAction;
		}

		// 普通命令 命令A()
		int paramsIndex1 = expr.indexOf("(");
		// The last ")" is used so that parameters may contain nested parentheses. If there is no
		// "(" or no ")", substring throws.
		int paramsIndex2 = expr.lastIndexOf(")");
		String cmd = expr.substring(0, paramsIndex1);
		String paramsStr = expr.substring(paramsIndex1 + 1, paramsIndex2);
		String params[] = null;
		if (paramsStr != null) {
			// split never returns null and gives at least one element, so "cmd()" produces one
			// empty parameter, not a null array.
			params = paramsStr.split(",");
		}

		if (params == null || cmd == null) {
			return null;
		}
		if (params.length == 0) {
			return new ActionHandler(cmd, null, null);
		}
		String news[] = new String[params.length];
		for (int ii = 0; ii < params.length; ii++) {
			// Parameters are trimmed so that spaces after commas in the expression do not reach
			// the id parsing.
			news[ii] = params[ii].trim();
		}
		return new ActionHandler(cmd, news, null);
	}

	private void applyPercent() {
		if (this.params.length == 2) {
			String key = this.params[0];
			String ctrls[] = key.split("\\*");
			if (ctrls.length > 1) {
				// 从两个输入换算
				int sctrlid = NumberUtils.toInt(ctrls[0]);
				int tctrlid = NumberUtils.toInt(ctrls[1]);
				EmBaseCtrl isctrl = TradeView.currentPage
						.getCtrlById(sctrlid);
				EmBaseCtrl itctrl = TradeView.currentPage.getCtrlById(tctrlid);

				int percent = NumberUtils.toInt(params[1]);
				int value = NumberUtils.toInt((String) isctrl
						.getAttrObject(EmTextWatcher.textKey));

				// Integer division truncates before the multiply, so the result is a whole
				// multiple of 100. For example, value 12345 and percent 2 gives 12345 / 200 = 61,
				// then 6100. A percent of 0 throws ArithmeticException.
				int result = (int) (value / (percent * 100)) * 100;
				itctrl.setAttr(
						EmTextWatcher.textKey, result + "", null);

				return;
			}

			int tctrlid = NumberUtils.toInt(this.params[0]);
			int percent = NumberUtils.toInt(params[1]);

			EmBaseCtrl ctrl = TradeView.currentPage.getCtrlById(tctrlid);
			if (ctrl != null && ctrl instanceof EmInputOnlyEdit) {
				int value = NumberUtils.toInt((String) ctrl
						.getAttrObject(EmTextWatcher.lastLabelKey));
				// A percent of 1 copies the value unchanged; any other value divides and rounds
				// down to hundreds.
				if (percent != 1) {
					// Rounds down to a whole multiple of 100 as in the two-control branch. For
					// example, 5000 with percent 3 gives 5000 / 300 = 16, then 1600.
					value = (int) (value / (percent * 100)) * 100;
				}

				ctrl.setAttr(EmTextWatcher.textKey,
						value + "", null);
			} else if (ctrl != null && ctrl instanceof EmInputButtonEdit) {
				int value = NumberUtils.toInt((String) ctrl
						.getAttrObject(EmTextWatcher.textKey));
				if (percent != 1) {
					value = (int) (value / (percent * 100)) * 100;
				}
				ctrl.setAttr(EmTextWatcher.textKey,
						value + "", null);
			} else if (ctrl != null && ctrl instanceof EmInputLabel) {
				int value = NumberUtils.toInt((String) ctrl
						.getAttrObject(EmTextWatcher.textKey));
				if (percent != 1) {
					value = (int) (value / (percent * 100)) * 100;
				}
				ctrl.setAttr(EmTextWatcher.textKey,
						value + "", null);
			}
		} else if (this.params.length == 3) {
			int tctrlid = NumberUtils.toInt(this.params[0]);
			int sctrlid = NumberUtils.toInt(this.params[2]);
			int value = NumberUtils.toInt(this.params[1]);

			EmBaseCtrl itctrl = TradeView.currentPage.getCtrlById(tctrlid);
			EmBaseCtrl isctrl = TradeView.currentPage.getCtrlById(sctrlid);

			if (itctrl != null && isctrl != null) {
				double tmp = NumberUtils.toDouble((String) isctrl
						.getAttrObject(EmTextWatcher.textKey));

				// Double division keeps the fraction, unlike the integer branches. For example,
				// 1000 with value 3 gives 1000 / 300 * 100 = 333.33 after formatting. A value of 0
				// gives Infinity or NaN here, not an exception.
				tmp = tmp / (value * 100);
				tmp = tmp * 100;

				// At least one integer digit and exactly two decimals, so 0.5 shows as "0.50".
				DecimalFormat tmpFormat = new DecimalFormat("######0.00");

				itctrl.setAttr(EmTextWatcher.textKey,
						tmpFormat.format(tmp) + "", null);
			}

		} else if (this.params.length == 4) {
			String key = this.params[0];
			String ctrls[] = key.split("\\*");

			int sctrlid = NumberUtils.toInt(ctrls[0]);
			int tctrlid = NumberUtils.toInt(ctrls[1]);

			EmBaseCtrl isctrl = TradeView.currentPage
					.getCtrlById(sctrlid);
			EmBaseCtrl itctrl = TradeView.currentPage.getCtrlById(tctrlid);

			String value = (String) isctrl
					.getAttrObject(EmTextWatcher.textKey);
			itctrl.setAttr(EmTextWatcher.textKey, value, null);
		}
	}

	// /复制市场数据
	private void copyMarketData() {
		// Rows from the current account: only id 8101 scans them, while 8102 reads row 0 directly
		// without checking for an empty list.
		Vector<DataTable> dss = TradeView.currentAccount.data.rows;
		for (int ii = 0; ii < this.params.length; ii++) {
			// 逐个填入--
			int ctrlid = NumberUtils.toInt(this.params[ii]);
			EmBaseCtrl ctrl = TradeView.currentPage.getCtrlById(ctrlid);
			if (ctrl != null) {
				if (ctrlid == 8845) {
					ctrl.setAttr(EmTextWatcher.textKey,
							TradeView.currentAccount.data.account, null);
				} else if (ctrlid == 8226) {
					ctrl.setAttr(EmTextWatcher.textKey,
							TradeView.currentAccount.data.stockCode.trim(),
							null);
				} else if (ctrlid == 8102) {
					ctrl.setAttr(EmTextWatcher.textKey,
							TradeView.currentAccount.data.rows.get(0)
									.getStringAt(8102), null);
				} else if (ctrlid == 8104) {
					ctrl.setAttr(EmTextWatcher.textKey,
							TradeView.currentAccount.data.account, null);
				} else if (ctrlid == 8101 && dss != null && !dss.isEmpty()) {
					// Every matching row writes the value in turn, so when several rows match, the
					// last one wins.
					for (int j = 0; j < dss.size(); j++) {
						if ("沪HK".equalsIgnoreCase(dss.get(j).getStringAt(8112)))
							ctrl.setAttr(EmTextWatcher.textKey,
									dss.get(j).getStringAt(8101), null);
					}
				}
			}

		}

	}

	public static void refreshStorages(EmBaseCtrl ctrl, int idx, Vector<DataTable> ds) {

		EmBaseCtrl tmpCtrl = TradeView.currentPage.getCtrlById(idx);
		// A missing target control or input that is not ready stops the watch thread, so it does
		// not keep polling for a page that cannot take the data.
		if(tmpCtrl == null || !InputWatchThread.getInstance().isInputReady()){
			InputWatchThread.getInstance().setRunning(false);
			return;
		}

		if (ds == null || ds.size() == 0 || InputWatchThread.getInstance().getParams() == null || InputWatchThread.getInstance().getParams().length == 0)
			return;

		// Rows without field 8467 cannot be matched against the watched input and are ignored.
		if (!ds.get(0).containsIndex(8467)) {
			return;
		}

		int mRow = ds.get(0).getIntAt(8467);
		String cur = null;
		// Numbers above 1000000 keep only their last six digits before matching, so 12345678 is
		// compared as "345678"; smaller numbers are compared whole.
		if (mRow > 1000000) {
			String tmp = String.valueOf(mRow);
			cur = tmp.substring(tmp.length() - 6);
		} else {
			cur = String.valueOf(mRow);
		}

		// Storages are replaced only when the returned row matches the current input, so a late
		// reply for an older input does not overwrite newer data.
		boolean canSave = InputWatchThread.getInstance().matchesInput(cur);
		if (!canSave) {
			// 不能保存
			System.out.println("不能更新");
			return;
		}

		// Only class controls take storages; other control types are matched but left unchanged.
		if (tmpCtrl instanceof EmClassCtrl) {
			System.out.println("更新:" + cur);
			tmpCtrl.setDataStorages(ds);

			registerCtrlKeys(InputWatchThread.getInstance().getParams(), InputWatchThread.getInstance().getCtrl());
		}
	}

	private void updateSubscribeText(int ctrlid, EmBaseCtrl ctrl, DataTable dataTable, Vector<DataTable> ds) {
		// With two or more parameters, the second is a control shown when there are no rows and
		// hidden otherwise.
		if (ds.size() == 0 && this.params.length > 1) {
			TradeView.currentPage.findCtrlById(this.params[1]).setVisibility(View.VISIBLE);
		} else if (this.params.length > 1) {
			TradeView.currentPage.findCtrlById(this.params[1]).setVisibility(View.GONE);
		}

		// Each query code writes its own display text into field 8282 of every row before the rows
		// are bound to the control. Unknown codes leave the rows unbound.
		if ("130801".equals(this.params[0])) {
			for (int ii = 0; ii < ds.size(); ii++) {
				String value = ds.get(ii).getStringAt(8108);
				ds.get(ii).putByIndex(8282, "申购" + value + "股");
			}

			this.setCtrlData(ctrlid, ctrl, this.params[0], ds);

		} else if ("130802".equals(this.params[0])) {
			for (int ii = 0; ii < ds.size(); ii++) {
				String value = ds.get(ii).getStringAt(8118);
				String value1 = ds.get(ii).getStringAt(8147);

				ds.get(ii).putByIndex(8282, value + "股，配号数" + value1);
			}

			this.setCtrlData(ctrlid, ctrl, this.params[0], ds);
		} else if ("130803".equals(this.params[0])) {
			for (int ii = 0; ii < ds.size(); ii++) {
				String value = ds.get(ii).getStringAt(8118);
				ds.get(ii).putByIndex(8282, "中签 " + value + " 股");
			}
			this.setCtrlData(ctrlid, ctrl, this.params[0], ds);
		}

	}

	private void setTextFromInput() {
		EmInputCtrl ctrl = (EmInputCtrl) TradeView.currentPage
				.getCtrlById(NumberUtils.toInt(this.params[0]));
		String tmp = null;
		// Labels give their text and combos give their shown selection; any other control type
		// passes null on.
		if (ctrl instanceof EmInputLabel) {
			tmp = ctrl.getAttrString("text");
		} else if (ctrl instanceof EmInputCombo) {
			tmp = ((EmInputCombo) ctrl).getSelectShowValue();
		}
		int targetCtrlId = NumberUtils.toInt(this.params[1]);

		this.setMarketTag(targetCtrlId, tmp);

	}

	/**
	 * 显示协议确认框
	 */
	private void showAgreementDialog(final EmBaseCtrl ctrl, DataTable dataTable, Vector<DataTable> ds) {
		int ctrlid = NumberUtils.toInt(this.params[0]);

		EmBaseCtrl tempCtrl = TradeView.currentPage.getCtrlById(ctrlid);
		if (tempCtrl != null) {
			// The agreement text comes from the control's data atom, not its label text, and uses
			// the same "|" line-break rule as other notices.
			final String msg = ((String) tempCtrl.getDataAtom().value).replace("|", "\n    ");
			LinearLayout bLayout = new LinearLayout(TradeView.instance.getContext());
			bLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			bLayout.setPadding(15, 0, 15, 0);
			bLayout.setOrientation(LinearLayout.VERTICAL);

			TextView tv = new TextView(TradeView.instance.getContext());
			tv.setText(msg);
			tv.setTextColor(Color.BLACK);
			bLayout.addView(tv);
			CheckBox checkbox = new CheckBox(TradeView.instance.getContext());
			checkbox.setText("我已阅读并同意以上协议");
			checkbox.setTextColor(Color.BLACK);

			// The confirm button is tagged -1 and follows the checkbox, so the flow can resume
			// only after the agreement is accepted.
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						messageDialog.findButtonByTag(-1).setEnabled(true);
					} else {
						messageDialog.findButtonByTag(-1).setEnabled(false);
					}
				}
			});
			bLayout.addView(checkbox);

			ScrollView scrollView = new ScrollView(TradeView.instance.getContext());
			scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			scrollView.addView(bLayout);

			final MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getContext());
			dialog.setTitleText("温馨提示");
			dialog.setCustomContent(scrollView);

			dialog.addPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The reference is cleared only on confirm; cancel dismisses the dialog but
					// leaves messageDialog set and does not resume the chain.
					messageDialog = null;
					FlowManager.getInstance().resumeChain(ctrl, new DataTable(), new Vector<DataTable>());
				}
			});
			dialog.addNegativeButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			messageDialog = dialog;
			dialog.show();
			// This must run after show(), because before the dialog is shown the button may not
			// exist to be disabled; the dialog therefore opens with confirm disabled.
			messageDialog.findButtonByTag(-1).setEnabled(false);
		}
	}

	// /交换值
	private void toggleLabelValue() {
		EmInputLabelValue isctrl = (EmInputLabelValue) TradeView.currentPage
				.getCtrlById(NumberUtils.toInt(this.params[0]));
		EmInputLabel itctrl = (EmInputLabel) TradeView.currentPage.getCtrlById(NumberUtils
				.toInt(this.params[1]));
		// 交换值
		if ("0".equals(itctrl.getTextValue())) {
			itctrl.setAttr("text",
					"1", null);
			isctrl.setAttr("text", params[3]
					, null);
		} else if ("1".equals(itctrl.getTextValue())) {
			// 当前值为1
			itctrl.setAttr("text",
					"0", null);
			isctrl.setAttr("text", params[2]
					, null);
		}
	}

	private void toggleComboLayouts(EmClassCtrl ctrl) {

		int rowIfId = NumberUtils.toInt(params[0]);
		int rowMtId = NumberUtils.toInt(params[1]);
		int rowByMarketId = NumberUtils.toInt(params[2]);
		EmBaseCtrl ifCtrl = ctrl.getCtrlById(rowIfId);
		LinearLayout byMarket = ctrl.getCtrlById(rowMtId);
		LinearLayout byCustom = ctrl.getCtrlById(rowByMarketId);
		if (ifCtrl == null || byMarket == null || byCustom == null) {
			return;
		}

		if (ifCtrl instanceof EmInputCombo) {
			String tmp = ((EmInputCombo) ifCtrl).getSelectShowValue();
			// A selection of "2" shows the custom layout; every other value shows the market
			// layout. The two are always set as opposites.
			if (tmp.equals("2")) {
				byCustom.setVisibility(View.VISIBLE);
				byMarket.setVisibility(View.GONE);
			} else {
				byMarket.setVisibility(View.VISIBLE);
				byCustom.setVisibility(View.GONE);
			}
		}
	}

	private void fillStockInfo() {
		int ctrlId = NumberUtils.toInt(params[0]);
		DataTable info = TradeView.currentPage.getCtrlById(ctrlId).getReqDataStorage();
		EmBaseCtrl layout = TradeView.currentPage.getCtrlById(NumberUtils.toInt(params[1]));
		// Six parameters fill three labels and a market combo; four parameters fill two labels.
		// Other counts only look up the controls.
		if (params.length == 6) {
			EmInputLabel label1 = (EmInputLabel) layout.getCtrlById(NumberUtils.toInt(params[2]));
			EmInputLabel label2 = (EmInputLabel) layout.getCtrlById(NumberUtils.toInt(params[3]));
			EmInputLabel label3 = (EmInputLabel) layout.getCtrlById(NumberUtils.toInt(params[4]));
			label1.setAttr("text", info.getStringAt(8350), null);
			label3.setAttr("text", info.getStringAt(8112) + info.getStringAt(8101) + "", null);
			EmInputCombo combo = (EmInputCombo) layout.getCtrlById(NumberUtils.toInt(params[5]));

			try {
				String market = "";
				// Market codes "S" and "G" map to "sz" and "sh". Any other code loads an empty
				// market, and errors while loading are swallowed, so the labels may stay stale.
				if ("S".equalsIgnoreCase(info.getStringAt(8350))) {
					market = "sz";
				} else if ("G".equalsIgnoreCase(info.getStringAt(8350))) {
					market = "sh";
				}
				combo.loadMarketOptions(market);
				String[] selects = combo.getNames();
				if (selects != null && selects.length > 0) {
					// The first option is selected and mirrored into the second label, so the
					// label and combo agree.
					combo.setSelection(0);
					label2.setAttr("text", selects[0], null);
				}
			} catch (Exception e) {

			}
		} else if (params.length == 4) {
			EmInputLabel label1 = (EmInputLabel) layout.getCtrlById(NumberUtils.toInt(params[2]));
			label1.setAttr("text", info.getStringAt(8112), null);
			EmInputLabel label2 = (EmInputLabel) layout.getCtrlById(NumberUtils.toInt(params[3]));
			label2.setAttr("text", info.getStringAt(8802), null);
		}
	}

	private void scheduleInput(EmClassCtrl ctrl, int doType, int ctrlId, String[] params, int doTime) {
		Vector<DataTable> storages = ctrl.getReqDataStorages();
		// The thread must be configured before running is set, so it never runs with the previous
		// configuration.
		InputWatchThread.getInstance().configure(doType, ctrl, storages, ctrlId, params, doTime);
		InputWatchThread.getInstance().setRunning(true);
	}


	private static void forceShowDialog(DialogInterface dialog) {
		try {
			// The field is looked up on the direct superclass of the dialog, so subclassing one
			// level deeper makes the lookup fail. Failures are printed only, and the dialog state
			// is left unchanged.
			Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, Boolean.TRUE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void forwardIntArgs() {
		filterComboData(NumberUtils.toInt(params[0]), NumberUtils.toInt(params[1]));
	}
}
