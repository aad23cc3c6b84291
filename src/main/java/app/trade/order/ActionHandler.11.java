package app.trade.order;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SimpleAdapter;

import com.galvizo.trade.common.PrefixEntry;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.utils.StockItem;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.network.manager.PacketFactory;
import app.web.TradeView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ActionHandler {

	public static String closePageExtension = "closePage_Extension";

	public static String ggtGlobalSet = "GGTGlobalSet";

	public static String callHaveData = "call_havedata";
	public static String ggtSet = "ggtSet";
	public static String callRequest = "call_request";
	public static String trdLogin = "trdLogin";
	public static String setZXJCAction = "setZXJC";
	public static String changeBg = "changebg";
	public static String setGGTEntrustType = "setGGTEntrustType";
	public static String greaterThan = "greaterThan";
	public static String changeToPercent = "changeToPercent";
	public static String addItemValue = "addItemValue";
	public static String requestNoAccount = "requestNoAccount";
	public static String setAccountByNoLogin = "setAccountByNoLogin";
	public static String ggtWtlb = "ggtWtlb";
	public static String setAccountByCurrent = "setAccountByCurrent";
	public static String subtractNum = "subtractNum";
	public static String setEntrustTypeId = "setEntrustTypeId";
	public static String setValueByCombo = "setValueByCombo";
	public static String showAlertByInput = "showAlertByInput";
	public static String onOk = "onOk";
	public static String setItem = "setItem";

	public static String setRules = "setRules";
	/*
	 * 保存常用id
	 */
	public static String saveCommonAccount = "saveCommonAccount";

	public static String resignCheck = "resigncheck";

	protected static SimpleAdapter listAdapter = null;
	protected static List<Map<String, String>> addressList = null;
	public static boolean dialogBusy = false;
	protected static EmClassCtrl classCtrl = null;

	public static Handler handler = new Handler();
	String params[] = null;

	/**
	 * 执行划转类别的切换,传入4个参数,
	 * 分别是划转类别字段ID,显示方式控件的ID,另一同意切换的控件对象,最后一个是 true/false 标识
	 */
	public void applyTransferType() {
		// Requires exactly four parameters and does nothing otherwise. infoCtrl is not
		// null-checked, so its id must resolve on the current page.
		if (params.length == 4) {
			EmBaseCtrl ctrl = TradeView.currentPage.findCtrlById(NumberUtils
					.toInt(params[0]));
			EmBaseCtrl infoCtrl = TradeView.currentPage
					.findCtrlById(NumberUtils.toInt(params[1]));
			EmBaseCtrl changeCtrl = TradeView.currentPage
					.findCtrlById(NumberUtils.toInt(params[2]));
			if (changeCtrl instanceof EmInputCombo) {
				if (ctrl != null) {
					// The fourth parameter chooses between two data-id sets for the same transfer
					// type. "C" maps to 11943 in both branches, while "M" and "B" move from 11943
					// to 11944.
					if (params[3].equalsIgnoreCase("true")) {
						if (((String) ctrl.getDataAtom().value).equals("T")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"协议转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11946", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("M")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"做市转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11943", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("B")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11943", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("C")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11943", null);
						}
					} else {
						// A transfer type other than T, M, B or C leaves both controls unchanged.
						// A null value throws when cast and compared.
						if (((String) ctrl.getDataAtom().value).equals("T")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"协议转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11947", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("M")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"做市转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11944", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("B")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11944", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("C")) {
							infoCtrl.applyProperty(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyProperty(
									ThemeManager.dataIdChangeKey, "11943", null);
						}
					}
				}
			}
		}
	}

	// 从投资者账号下拉框中获得指定条目，并选中
	public void selectComboItem(int stockTypeId, int stockAccountId,
			EmBaseCtrl stockSellCtrl) {
		{
			Vector<DataTable> allAccList;
			// No account info means no account list, so nothing can be selected.
			if (TradeView.currentAccount.accountInfo == null)
				return;
			allAccList = TradeView.currentAccount.accountInfo.stockAccList;

			EmInputCombo stockTypeCombox = (EmInputCombo) TradeView.currentPage
					.findCtrlById(stockTypeId); // 投资者账号下拉框控件
			EmBaseCtrl stockAccountCtrl = TradeView.currentPage
					.findCtrlById(stockAccountId); // 存放投资者账号的控件

			if (stockTypeCombox == null || stockAccountCtrl == null)
				return;

			String stockAccount = stockAccountCtrl.getAttrString("text");

			// Auto-selection by market happens only when a third parameter equal to "1" is given
			// and no account text was preset. Otherwise the preset account, if any, is selected as
			// is.
			if (params.length == 3
					&& "1".equals(params[2])
					&& (stockAccount == null || TextUtils
							.isEmpty(stockAccount))) { // 网页初始化时，未传递投资者账号，则同依据代码所属市场而定
				Vector<DataTable> accountList = allAccList;
				// For this combo id, only accounts whose field 8177 equals 0 are considered during
				// auto-selection.
				if (stockTypeId == 8632) {
					accountList = filterByCondition("8177=0", accountList);
				}

				String stockCode = (String) stockSellCtrl.getDataAtom().value;
				// Codes shorter than six digits are left-padded with zeros and longer ones keep
				// their last six digits, so "1234" becomes "001234" and "1600519" becomes
				// "600519". A null data value throws here, before any lookup.
				stockCode = stockCode.length() >= 6 ? stockCode : "000000"
						+ stockCode;
				stockCode = stockCode.substring(stockCode.length() - 6);
				if (stockCode != null && accountList != null
						&& accountList.size() > 0) {
					// A failed market lookup is swallowed. stockAccount then stays empty, and the
					// method returns without changing the selection.
					try {
						PrefixEntry prefixEntry = PacketFactory.MarketLookup
								.find(stockCode);
						if (prefixEntry != null) {
							byte marketType = prefixEntry.market;
							for (int i = 0; i < accountList.size(); i++) {
								DataTable obj = accountList.get(i);
								// Rows without field 8350 are skipped. The first row whose 8350
								// value equals the market byte of the code's prefix supplies the
								// account in 8101.
								if (obj.hasField(8350)
										&& marketType == obj
												.getIntByIndex(8350)) {
									stockAccount = obj
											.getStringByIndex(8101);
									break;
								}
							}
						}
					} catch (Exception e) {
					}
				}
			}

			// Reached both when an account was passed in and when the market match above found
			// one. If neither supplies an account, the combo selection is left untouched.
			if (stockAccount == null || TextUtils.isEmpty(stockAccount)) {
				return;
			}

			{
				// The match runs against the full account list, not the filtered one. The combo's
				// selected index is the position within stockAccList, so the combo must list
				// accounts in that same order.
				allAccList = TradeView.currentAccount.accountInfo.stockAccList;
				if (allAccList != null && allAccList.size() > 0) {
					for (int i = 0; i < allAccList.size(); i++) {
						DataTable obj = allAccList.get(i);
						if (obj.hasField(8101)
								&& obj.getStringByIndex(8101).equals(stockAccount)) {
							stockTypeCombox.applyProperty(
									ThemeManager.selectedIndexKey,
									String.valueOf(i), null);
							break;
						}
					}
				}
			}

		}
	}
	class SpeedTestThread extends Thread {
		int index;
		String host;
		int port;
		/**
		 * The port string must be numeric. Otherwise the NumberFormatException comes out of the
		 * constructor, not out of run().
		 */
		public SpeedTestThread(String host, String port, int index) {
			this.index = index;
			this.host = host;
			this.port = Integer.valueOf(port);
		}
		@Override
		public void run() {
			super.run();
			Socket socket = null;
			try {
				long l = System.currentTimeMillis();
				socket = new Socket();
				// The connect time, capped at 6 seconds, is recorded as the speed. Any failure,
				// including an unknown host, is reported as "超时".
				socket.connect(new InetSocketAddress(InetAddress.getByName(host),port), 6 * 1000);
				if (socket.isConnected()) {
					long wend = System.currentTimeMillis() - l;
					Log.e("SpeedThread", "gc>>>>测时间index: - " + index + "     "
							+ wend + " " + host);
					// This writes into the shared row map from the worker thread. index must be a
					// valid position in addressList.
					addressList.get(index).put("time", wend + "ms");
				} else {
					addressList.get(index).put("time", "超时");
					Log.e("SpeedThread", "gc>>>>测时间index: - " + index
							+ "     超时 " + host);
				}
			} catch (Exception e) {
				e.printStackTrace();
				addressList.get(index).put("time", "超时");
				Log.e("SpeedThread", "gc>>>>测时间index: - " + index + "     超时"
						+ " " + host );
			} finally {
				try {
					if (socket != null) {
						socket.close();
					}
					// The adapter refresh is posted to handler so the list updates on the thread
					// that owns it. This happens whether the test succeeded or failed.
					handler.post(new Runnable() {

						@Override
						public void run() {
							SimpleAdapter adapter = listAdapter;
							// listAdapter may be cleared before the post runs, so the local copy
							// is checked for null.
							if (adapter != null) {
								adapter.notifyDataSetChanged();
								listAdapter.notifyDataSetInvalidated();
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/*
	 * 后台查询代码列表，完成后回传给控件
	 */
	class LoadStockTask extends AsyncTask<Void, Void, Void> {

		ArrayList<StockItem> items;
		EmBaseCtrl ctrl;
		String stockCode;

		LoadStockTask(String stockCode, EmBaseCtrl ctrl) {
			this.stockCode = stockCode;
			this.ctrl = ctrl;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Search failures leave items null, and the control then resumes with an empty
				// table.
				items = searchStocks(stockCode);
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Vector<DataTable> table = new Vector<DataTable>();
			if (items != null && items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					StockItem item = items.get(i);
					DataTable row = new DataTable();
					row.putByIndex(8467, item.type);
					String _code=String.valueOf(item.code);
					// 7位代码去掉首位
					if (_code.length()==7) _code=_code.substring(1);
					String code = _code;
					row.putByIndex(8105,code);
					row.putByIndex(8106, item.name);
					table.add(row);
				}
			}
			// The control is always resumed, even with no results, so a pending flow does not stay
			// waiting.
			FlowManager.getInstance().resumeRequiredWith(this.ctrl, null,
					table);
			super.onPostExecute(result);
		}
	}

}
