package app.trade.order;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmInputButton;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.ui.EmInputEdit;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.MessageDialog2;

import app.config.xml.ThemeManager;
import app.data.pages.Catalog;
import app.data.pages.DataTable;
import app.web.TradeView;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActionHandler {
	
	public static Vector<DataTable> storedStorages;

	public static String checkPwdKey = "checkPwd";
	public static String checkTokenKey = "checkToken";
	
	public static String closePageAction = "closePage";
	public static String loadSiteAction = "loadSite";
	public static String setIfZeroSelectAction = "setIfZeroSelect";
	public static String closePageExtension = "closePage_Extension";
	
	public static String hideUnCancelDialogAction = "hideUnCancelDialog";
	public static String confirmAction = "onConfirm";
	
	public static String connectAction = "connect";
	public static String connectTestAction = "connectTest";
	 
	public static String getAttrAction = "getAttr";
	
	public static String onConfirmClAction = "onConfirmCL";
	public static String onConfirmTtyAction = "onConfirmTTY";
	
	public static String call = "call";
	public static String callHaveData = "call_havedata";
	public static String callRequest = "call_request";
	
	public static String requestXgsgAction = "requestXgsg";
	
	public static String setGGTAccountByValue = "setGGTAccountByValue";
	public static String lessThanAction = "lessThan";
	public static String changeBg = "changebg";
	public static String setGGTEntrustType = "setGGTEntrustType";
	
	public static String greaterThan = "greaterThan";
	public static String changeAccountIndex = "changeAccountIndex";
	public static String changeToPercent = "changeToPercent";
	public static String changeUI = "changeUI";

	public static String gotoSelectCompany = "gotoSelectCompany";
	public static String addItemValue = "addItemValue";
	public static String addGGTStock = "addGGTStock";
	public static String currentDate = "currentDate";
	public static String setValueByCombo = "setValueByCombo";
	public static String showAlertByInput = "showAlertByInput";
	public static String canGoBack = "canGoBack";
	
	public static String filtGgtAccountByTypeAction = "filtGGTAccountByType";
	public static String setItem = "setItem";

	public static String setTransferUI = "setTransferUI";
	
	protected static SimpleAdapter listAdapter = null;
	protected static java.util.List<java.util.Map<String, String>> addressList =
			null; // 存放数据

	protected static int count = 0;
	public static boolean dialogBusy = false;
	protected static String[] hosts = null;
	protected static EmClassCtrl classCtrl = null;
	String[] params = null;
	
	protected MessageDialog2 confirmDialog = null;
	
	private void showAgreementDialog(final EmClassCtrl ctrl){
		final int idx = NumberUtils.parseInt(params[0]);
		EmBaseCtrl c = TradeView.currentPage.findCtrlByNumId(idx);
		if(c == null)
			return;
		
		// Each "|" in the agreement text becomes a line break plus four spaces of indent, so "a|b"
		// is shown as "a", then a new line with "    b".
		String content = (String)c.getDataAtom().value;
		content = content.replace("|", "\n    ");
		
		LinearLayout layout = new LinearLayout(TradeView.instance.getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.setPadding(15, 0, 15, 0);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		TextView text = new TextView(TradeView.instance.getContext());
		text.setText(content);
		text.setTextColor(Color.BLACK);
		layout.addView(text);
		
		CheckBox cb = new CheckBox(TradeView.instance.getContext());
		cb.setText("我已阅读并同意以上协议");
		cb.setTextColor(Color.BLACK);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked)
					confirmDialog.findButtonByTag(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
				else
					confirmDialog.findButtonByTag(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
			}});
		layout.addView(cb);
		
		final ScrollView sv = new ScrollView(TradeView.instance.getContext());
		sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		sv.addView(layout);
		
		final MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getContext());
		dialog.setTitleText("温馨提示");
		dialog.setCustomContent(sv);
		dialog.addPositiveButton("确定", new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				dialog.dismiss();
				
				// Each request table that holds the agreement index gets "prod_ta:98 " put in
				// front of its value in place. params[1] names the page that is opened with these
				// changed tables.
				Vector<DataTable> v = ctrl.getReqDataStorages();
				for(int i = 0; i < v.size(); i++){
					DataTable dt = v.get(i);
					if(dt.containsIndex(idx)){
						String value = "prod_ta:98 " + dt.getStringAt(idx);
						dt.putByIndex(idx, value);
					}
				}
				openPageWithData(ctrl, NumberUtils.parseInt(params[1]), v);
				// Clearing confirmDialog happens only on confirm. After cancel the field keeps the
				// dismissed dialog until the next call replaces it.
				confirmDialog = null;
			}});
		dialog.addNegativeButton("取消", new View.OnClickListener(){

			@Override
			public void onClick(View v){
				dialog.dismiss();
			}});
		confirmDialog = dialog;
		dialog.show();
		// The positive button starts disabled after show(), and only the checkbox listener turns
		// it on or off, so the user must tick the agreement before confirming.
		confirmDialog.findButtonByTag(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
	}
	
	
	private void loadStockCombo(){
		EmInputCombo combo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[0]));
		if(combo != null){
			Vector<DataTable> sgntDatas = new Vector<DataTable>();
			
			try{
			Vector<DataTable> items = TradeView.currentAccount.catalog.items;
			if(items != null && !items.isEmpty()) {
				for (int i = 0; i < items.size(); i++) {
					// Only catalog items whose field 8350 is "G" or "S", ignoring case, are
					// copied. The combo is reset only when its storage is missing or the count
					// differs, so a list with the same size but different content is not replaced.
					if("G".equalsIgnoreCase(items.get(i).getStringAt(8350))||("S".equalsIgnoreCase(items.get(i).getStringAt(8350)))){
						DataTable tmp = items.get(i).copy();
						sgntDatas.add(tmp);
					}
				}
	
				if(combo.getDataStorages() == null || (combo.getDataStorages().size() != sgntDatas.size()))
					combo.setDataStorage(sgntDatas);
	        }
			}catch(Exception e){
				return;
			}
		}
	}
	
	private void applyComboSelection(EmClassCtrl ctrl,
			EmBaseCtrl threadBinded) {
		try {
			EmBaseCtrl sourceCtrl = ctrl
					.findCtrlByNumId(NumberUtils.parseInt(params[0]));// emclass下的combo
			if (sourceCtrl instanceof EmInputCombo) {
				EmInputCombo emInputCombo = (EmInputCombo) sourceCtrl;
				String s = emInputCombo.getSelectShowValue();
				FlowManager.getInstance().stepForward(threadBinded);
				// The combo's shown value "2" sends the flow down the required branch and any
				// other value down the optional one. stepForward always runs first.
				if (s.equals("2")) {
					FlowManager.getInstance().resumeRequired(threadBinded);
				} else {
					FlowManager.getInstance().resumeOptional(threadBinded);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	public static void applyMarketOrderPrice(EmClassCtrl ctrl,
			Vector<DataTable> data) {
		if(data == null || TradeView.currentPage == null ||
			ctrl == null || data.size() <= 0)
			return;
		
		// Only the literal "市价委托" in field 8107 of the first row is replaced, using the text of
		// label 8500 on the current page.
		if(data.get(0).containsIndex(8107) && data.get(0).getStringAt(8107).equals("市价委托")){
			EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(8500);
			if(sourceCtrl != null && sourceCtrl instanceof EmInputLabel){
				EmInputLabel sourceLabel = (EmInputLabel)sourceCtrl;
				data.get(0).putByIndex(8107, sourceLabel.getProperty(ThemeManager.textKey));
			}
		}
	}
	
	private void dismissCtrlDialog(int numIdOfSource){
		EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(numIdOfSource);
		if(ctrl != null){
			// A parent dialog is dismissed in preference to a parent window, and nothing happens
			// if the control has neither.
			if(ctrl.getParentDlg() != null)
				ctrl.getParentDlg().dismiss();
			else if(ctrl.getParentWin() != null)
				ctrl.getParentWin().dismiss();
		}
	}
	
	private void saveComboSelection(EmInputCombo combo){
		combo.getCtrlInfo().setValue(combo.getSelectShowValue());//保存用户选择
	}

	
	//设置下拉框中的项
	private void selectMatchingCombo(EmInputCombo combo, EmBaseCtrl target){
		if(target instanceof EmInputCombo){
			EmInputCombo targetCombo = (EmInputCombo)target;
			String name = targetCombo.getSelectShowName();
			
			if(combo.getNames() != null && combo.getNames().length > 0){
				for(int i = 0; i < combo.getNames().length; i++){
					// The first combo name found inside the target's shown name wins, so the order
					// of names matters when one name is part of another.
					if(name.contains(combo.getNames()[i])){
						combo.setSelectionALLSelect(combo.getNames()[i]);
						break;
					}
				}
			}
		}
	}
	
	private void setHintFromTemplate(EmInputEdit edit, EmBaseCtrl target){
		if(target == null)
			return;
		
		DataTable dt = target.getDataStorage();//获取目标控件的数据集合
		// Only the first "$V{n}" placeholder in params[1] is filled, using field n of the target's
		// data. An empty field gives "0"; for example "余额$V{12}" with field 12 empty gives the
		// hint "余额0".
		String ptn = "\\$V\\{[^}]*\\}";
		Pattern pattern=Pattern.compile(ptn);
        Matcher matcher= pattern.matcher(params[1]);
        
		if(dt != null){
			while (matcher.find()) {
            	String _find = matcher.group();
            	if(_find != null){
            		String number = _find.substring(_find.indexOf("{") + 1, _find.lastIndexOf("}"));
            		String hint = dt.getStringAt(NumberUtils.parseInt(number));
            		if(TextUtils.isEmpty(hint))
    					hint = "0";
            		edit.setHint(params[1].replace(_find, hint));
            		break;
            	}
        	}
		}
	}
	

	public static void recordTime(String time) {
		// When no probe round is running, this only re-enables the 9341 button and ignores the
		// time.
		if (dialogBusy == false) {
			if (classCtrl != null) {
				EmBaseCtrl ctrl = null;
				if (classCtrl.findCtrlByNumId(9341) != null)
					ctrl = classCtrl.findCtrlByNumId(9341);
				if (ctrl != null && ctrl instanceof EmInputButton)
					ctrl.setEnabled(true);
			}
			
			return;
		}

		if (hosts == null)
			return;

		// recordTime is called once per host probe in order; count indexes the row for the current
		// probe, so the calls must arrive in the same order as the hosts and addressList must
		// already hold one map per host.
		Map<String, String> mapTmp = addressList.get(count);

		mapTmp.put("time", time);
		// 根据当前延迟时间排序
		if (count > 0 && count < hosts.length) {
			Map<String, String> tmp = addressList.get(count - 1);
			String tmptime = tmp.get("time");
			if (tmptime.indexOf("ms") == -1) {
				if (time.indexOf("ms") != -1) {
					// Both maps are removed by value, then reinserted with the current row at
					// count - 1 and the previous row at count, so the list length stays unchanged.
					addressList.remove(mapTmp);
					addressList.remove(tmp);
					addressList.add(count - 1, mapTmp);
					addressList.add(count, tmp);
				}
			} else {
				if (time.indexOf("ms") != -1) {
					int t1 =
							Integer.parseInt(tmptime.substring(0,
									tmptime.length() - 2));
					int t2 =
							Integer.parseInt(time.substring(0, time.length() - 2));
					if (t1 > t2) {
						addressList.remove(mapTmp);
						addressList.remove(tmp);
						addressList.add(count - 1, mapTmp);
						addressList.add(count, tmp);
					}
				}
			}
		}
		listAdapter.notifyDataSetChanged();
		listAdapter.notifyDataSetInvalidated();
		count++;

		// After the last host reports, button 9341 is enabled again and dialogBusy is cleared, so
		// later calls take the early-return path above.
		if (count >= hosts.length) {
			if (classCtrl != null) {
				EmBaseCtrl ctrl = null;
				if (classCtrl.findCtrlByNumId(9341) != null)
					ctrl = classCtrl.findCtrlByNumId(9341);
				if (ctrl != null && ctrl instanceof EmInputButton) {
					Button button = ((EmInputButton) ctrl).button;
					if (button != null) {
						button.setEnabled(true);
					}
				}
			}
			dialogBusy = false;
		}
	}
	
	
	private void stripTrailingDigits(Vector<DataTable> v){
		for(DataTable dt : v){
			Map<String, Object> map = dt.getMap();
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				if (entry.getKey().equals(params[0])) {
					String value = entry.getValue().toString();
					// The value is shortened only when it is longer than the count to cut, so a
					// value of length N or less is kept as it is. For example "12345" with
					// params[1]=2 becomes "123".
					if (NumberUtils.parseInt(params[1]) < value.length()) {
						String valueTmp =
								value.substring(
										0,
										value.length()
												- NumberUtils.parseInt(params[1]));
						entry.setValue(valueTmp);
					}
				}
			}
		}
	}
	
	//加仓计算
	private void recalcAddQuantity(){
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int countId = NumberUtils.parseInt(params[1]);
		int holdId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);

		EmBaseCtrl ctrlPrice = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl ctrlCount = TradeView.currentPage.findCtrlByNumId(countId);
		EmBaseCtrl ctrlHold = TradeView.currentPage.findCtrlByNumId(holdId);
		EmBaseCtrl ctrlAmount = TradeView.currentPage.findCtrlByNumId(amountId);

		String value = (String) ctrlPrice.getDataAtom().value;
		String countValue = (String) ctrlCount.getDataAtom().value;
		String holdValue = (String) ctrlHold.getDataAtom().value;

		int hold = 0;
		if (!TextUtils.isEmpty(holdValue))
			hold = NumberUtils.parseInt(holdValue);

		if (TextUtils.isEmpty(countValue))
			return;
		// The count is parsed as a double and truncated toward zero, so "150.9" adds 150.
		int c = new Double(NumberUtils.parseDouble(countValue)).intValue();
		double price = 0.0;
		if (value != null && value.length() != 0)
			price = NumberUtils.parseDouble(value);
		int after = hold + c;
		// A negative total holding leaves both fields unchanged. The amount is holding times price
		// with three decimals, for example 300 * 1.5 gives "450.000".
		if (after >= 0) {
			ctrlHold.setProperty(ThemeManager.textKey, "" + after, null);
			ctrlAmount.setProperty(
					ThemeManager.textKey,
					df.format(after * price),
					null);
		}
	}
	
	//减仓计算
	private void recalcSubQuantity() {
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int countId = NumberUtils.parseInt(params[1]);
		int holdId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);

		EmBaseCtrl ctrlPrice = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl ctrlCount = TradeView.currentPage.findCtrlByNumId(countId);
		EmBaseCtrl ctrlHold = TradeView.currentPage.findCtrlByNumId(holdId);
		EmBaseCtrl ctrlAmount = TradeView.currentPage.findCtrlByNumId(amountId);

		String value = (String) ctrlPrice.getDataAtom().value;
		String countValue = (String) ctrlCount.getDataAtom().value;
		String holdValue = (String) ctrlHold.getDataAtom().value;

		int hold = 0;
		if (!TextUtils.isEmpty(holdValue))
			hold = NumberUtils.parseInt(holdValue);

		if (TextUtils.isEmpty(countValue))
			return;
		int c = new Double(NumberUtils.parseDouble(countValue)).intValue();
		double price = 0.0;
		if (value != null && value.length() != 0)
			price = NumberUtils.parseDouble(value);
		int after = hold - c;
		// The holding is clamped at zero, so the test below always passes and both fields are
		// always written.
		if (after < 0)
			after = 0;
		if (after >= 0) {
			ctrlHold.setProperty(ThemeManager.textKey, "" + after, null);
			ctrlAmount.setProperty(
					ThemeManager.textKey,
					df.format(after * price),
					null);
		}
	}

	private int loadStockStorages() {
		int code = 0;
		Catalog catalog = TradeView.currentAccount.catalog;
		if (catalog == null) {
			code = -1;
		}

		// A null catalog sets code -1 but does not return, and the code set for empty items is
		// later ignored; in either case code is never returned as anything but its first value.
		Vector<DataTable> items = catalog.items;
		if (items == null || items.size() == 0) {
			code = 0;
		}

		int ctrlId = NumberUtils.parseInt(params[0]);
		EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlId);

		if (ctrl != null) {
			String nam = params[1];

			storedStorages = new Vector<DataTable>();

			for (int i = 0; i < items.size(); i++) {
				DataTable dt = items.get(i);
				int idx = NumberUtils.parseInt(nam);
				if (dt.containsIndex(idx)
						&& ("G".equalsIgnoreCase(dt.getStringAt(idx)) || ("S".equalsIgnoreCase(dt.getStringAt(idx))))) {
					storedStorages.add(dt);
				}
			}

			if (storedStorages != null) {
				// Combo and class controls get the whole filtered list. Other controls get a copy
				// of the first match only, and nothing when there is no match.
				if (ctrl instanceof EmInputCombo || ctrl instanceof EmClassCtrl) {
					ctrl.setDataStorages(storedStorages);
				} else {
					if (storedStorages.size() > 0) {
						ctrl.setDataStorage(storedStorages.get(0).copy());
					}
				}
			}
		}

		return code;
	}
	
	
	//全价成交计算
	private void recalcTotal(){
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int interestId = NumberUtils.parseInt(params[1]);
		int quantityId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);
		
		EmBaseCtrl priceCtrl = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl interestCtrl = TradeView.currentPage.findCtrlByNumId(interestId);
		EmBaseCtrl quantityCtrl = TradeView.currentPage.findCtrlByNumId(quantityId);
		EmInputLabel amountCtrl = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(amountId);
		
		if(priceCtrl == null || interestCtrl == null)
			return;
		
		String pValue = (String)priceCtrl.getDataAtom().value;
  		String iValue = (String)interestCtrl.getDataAtom().value;
  		String qValue = (String)quantityCtrl.getDataAtom().value;
  		
  		double priceNumber = 0d;
  		double interestNumber = 0d;
  		double quantityNumber = 0d;
  		
  		if(iValue != null && iValue.length() != 0)
  			interestNumber = NumberUtils.parseDouble(iValue);
  		else
  			interestNumber = 0d;
  		
  		if(pValue != null && pValue.length() != 0)
  			priceNumber = NumberUtils.parseDouble(pValue);
  		else
  			priceNumber = 0d;
  		
  		if(qValue != null && qValue.length() != 0)
  			quantityNumber = NumberUtils.parseDouble(qValue);
  		else
  			quantityNumber = 0d;
  		
  		// The price field is overwritten with price plus interest, so calling this twice adds the
  		// interest twice. For example 99.5 + 1.2 gives "100.700", and times 10 gives the amount
  		// "1007.000".
  		double total = priceNumber + interestNumber;
  		if(total != 0d){
  			priceCtrl.setProperty(ThemeManager.textKey, df.format(total), null);
  			amountCtrl.setProperty(ThemeManager.textKey, df.format(total * quantityNumber), null);
  		}
	}
	
	private void showStorageLabels(int index){
		if(storedStorages != null && storedStorages.size() > 0){
			// params[2] is used both as the money field key and as the target label id, so the
			// label id must equal that key.
			String name = storedStorages.get(index).getString(params[0]);
			String money = storedStorages.get(index).getString(params[2]);
			

			((EmInputLabel)TradeView.currentPage.findCtrlByNumId(
							NumberUtils.parseInt(params[1])))
					.setProperty(ThemeManager.textKey, name, null);
			((EmInputLabel)TradeView.currentPage.findCtrlByNumId(
							NumberUtils.parseInt(params[2])))
					.setProperty(ThemeManager.textKey, money, null);
		}
	}
	
	private void recalcDifference(){
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int principalId = NumberUtils.parseInt(params[1]);
		int quantityId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);
		
		EmBaseCtrl priceCtrl = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl principalCtrl = TradeView.currentPage.findCtrlByNumId(principalId);
		EmBaseCtrl quantityCtrl = TradeView.currentPage.findCtrlByNumId(quantityId);
		EmInputLabel amountCtrl = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(amountId);
		
		if(priceCtrl == null || principalCtrl == null)
			return;
		
		String pValue = (String)priceCtrl.getDataAtom().value;
  		String iValue = (String)principalCtrl.getDataAtom().value;
  		String qValue = (String)quantityCtrl.getDataAtom().value;
  		
  		double priceNumber = 0d;
  		double principalNumber = 0d;
  		double quantityNumber = 0d;
  		double result = 0d;
  		
  		if(iValue != null && iValue.length() != 0)
  			principalNumber = NumberUtils.parseDouble(iValue);
  		else
  			principalNumber = 0d;
  		
  		if(pValue != null && pValue.length() != 0)
  			priceNumber = NumberUtils.parseDouble(pValue);
  		else
  			priceNumber = 0d;
  		
  		if(qValue != null && qValue.length() != 0)
  			quantityNumber = NumberUtils.parseDouble(qValue);
  		else
  			quantityNumber = 0d;
  		
  		// The price field is overwritten with the price minus principal, floored at 0, so a
  		// repeated call subtracts again. For example 100.7 - 1.2 gives "99.500".
  		result = priceNumber - principalNumber;
  		if(result <= 0)
  			result = 0d;
  		priceCtrl.setProperty(ThemeManager.textKey, df.format(result), null);
  		amountCtrl.setProperty(ThemeManager.textKey, df.format(result * quantityNumber), null);
	}
	
	private void recalcAmount(){
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int quantityId = NumberUtils.parseInt(params[1]);
		int amountId = NumberUtils.parseInt(params[2]);
		EmBaseCtrl priceCtrl = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl quantityCtrl = TradeView.currentPage.findCtrlByNumId(quantityId);
		EmInputLabel amountCtrl = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(amountId);
		
		if(priceCtrl == null)
			return;

  		double priceNumber = 0.0;
  		double quantityNumber = 0.0;

		String pValue = (String)priceCtrl.getDataAtom().value;
  		String qValue = (String)quantityCtrl.getDataAtom().value;
  		
  		if(pValue != null && pValue.length() != 0)
  			priceNumber = NumberUtils.parseDouble(pValue);
  		else
  			priceNumber = 0.0;
  		
  		if(qValue != null && qValue.length() != 0)
  			quantityNumber = NumberUtils.parseDouble(qValue);
  		else
  			quantityNumber = 0.0;
  		
  		// 负价格按0显示，但是否为0仍按原值判断
  		double shownPrice = priceNumber;
  		// The check for zero below still uses the raw price, so a negative price takes the else
  		// branch and shows 0.000.
  		if(priceNumber < 0)
  			shownPrice = 0.0;
  		
  		if(quantityNumber == 0.0 || priceNumber == 0.0){
  			amountCtrl.setProperty(ThemeManager.textKey, "0", null);
  		}else{
  			priceCtrl.setProperty(ThemeManager.textKey, df.format(shownPrice), null);
  			amountCtrl.setProperty(ThemeManager.textKey, df.format(shownPrice * quantityNumber), null);
  		}
	}
}
