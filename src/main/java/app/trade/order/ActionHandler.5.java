package app.trade.order;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import app.attributes.ViewNode;
import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.debug.DebugLog;
import app.network.manager.RequestHandler;
import app.web.TradeView;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmClassFragmentTable;
import com.galvizo.trade.ui.EmClassTable;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.ui.EmInputCtrl;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.utils.NumberUtils;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ActionHandler {
	
	 public static String idCheckKey="idcheck";
	 public static String fastGgtKey="fastGGT";
	 public static String needCheckKey="needCheck";
	 public static String isLevel2Key="isLevel2";
	 public static String selectPageKey="selectPage";
	 public static String checkPwdKey="checkPwd";//检测交易密码
	 public static String docReadKey="docRead";//交易界面风险提示检测
	 public static String checkEntrustKey="checkEntrust";
	 public static String dosdxLogicKey="dosdxLogic";
	 public static String selectAllKey="selectAll";//选中所有
	 public static String checkAccountKey="checkAccount";//验证是否登陆账号类型
	 public static String riskMatchKey="riskMatch";//风险等级匹配
	 public static String checkTokenKey="checkToken";//检测TOKEN
	 public static String selectSiteKey="selectSite";//选择营业部
	 public static String isKCBCDR="isKCBCDR";//是否为科创板参与类型
	 public static String ggtGlobalSet="GGTGlobalSet";
	 public static String queryStockKey="queryStock";
	 public static String callHaveData="call_havedata";
	public static String ggtSet = "ggtSet";
	public static String equals = "equals";
	public static String callRequest = "call_request";
	public static String changeBg = "changebg";
	public static String setGGTEntrustType = "setGGTEntrustType";
	public static String changeAccountIndex = "changeAccountIndex";
	public static String changeToPercent = "changeToPercent";
	public static String changeUI = "changeUI";
	public static String gotoSelectCompany = "gotoSelectCompany";
	public static String addItemValue = "addItemValue";
	public static String addGGTStock = "addGGTStock";
	public static String setValueByCombo = "setValueByCombo";

	public static String showAlertByInput = "showAlertByInput";
	public static String canGoBack = "canGoBack";
	public static String setItem="setItem";
	public static String isVisibleKey="isVisible";
	public static String saveRateKey="saveRate";
	public static String resignCheck = "resigncheck";
	public static String isZqKey="isZQ";
	public static String keepMoneyKey="keepMoney";//判断维持担保比例页面
	public static  Vector<DataTable> cachedBuyRecords = new Vector<DataTable>();
	public static  Vector<DataTable> alternateDataStorages = new Vector<DataTable>();
    protected static  SimpleAdapter listAdapter = null;
    protected static  EmClassCtrl classCtrl = null;
    private static Map<Integer,Object> cachedValues = new HashMap<Integer, Object>(); // 数值缓存
    private String selectedCode = null; // 当前选中的代码
    
	 
	 
	    String[] params = null;
	    private int classIndex = -1;// Used To Identity Current Class Id
	    
	    /**
	     * 复制文本值
	     * @param sourceId 源控件ID
	     * @param destId  目标控件ID
	     * @param key 属性名
	     */
	    public void copyTextValue(int sourceId,int destId,String key){
	    	EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(sourceId);
	    	if(sourceCtrl!=null){
	    		EmBaseCtrl destCtrl = TradeView.tradeCtrl.findCtrlByNumId(destId);
	    		if(destCtrl!=null){
	    			destCtrl.applyVisibilityAttr("text",sourceCtrl.getAttrString(key), null);
	    		}
	    	}
	    }
	    
	    /**
	     * 获取某行某列的值，并填入字段
	     */
	    public void fillSelectedRowFields(){
	    	try{
	    		int ctrlId = NumberUtils.toInt(params[0]);//控件ID
				EmBaseCtrl ctrl = TradeView.currentPage .findCtrlByNumId(ctrlId);
				if(ctrl!=null && (ctrl instanceof EmClassTable)){
					// Each checked position indexes straight into the storage vector. A position
					// outside it throws, the loop stops there, and rows filled before the failure
					// keep their values.
					int [] selectPost = ((EmClassTable)ctrl).getCheckedPositions();
					Vector<DataTable> vector = ctrl.getDataStorages();
					if(vector!=null){	
						for (int i = 0; i < selectPost.length ; i++) {
							int fillId = NumberUtils.toInt(params[1]);
							// Only the columns 8845, 8226, 8102 and 8104 are filled. Any other id
							// in params[1] leaves the rows untouched. For 8102, the value comes
							// from the first holder account, so an empty holder list throws and
							// the exception is printed.
							if(fillId==8845){
								vector.get(selectPost[i]).putByIndex(fillId, TradeView.currentAccount.accountInfo.accountId);
							}else if(fillId==8226){
								vector.get(selectPost[i]).putByIndex(fillId, TradeView.currentAccount.accountInfo.accountText.trim());
							}else if(fillId == 8102){
								vector.get(selectPost[i]).putByIndex(fillId,TradeView.currentAccount.accountInfo.holderAccounts.get(0).getStringAt(8102));
							} else if(fillId==8104){
								vector.get(selectPost[i]).putByIndex(fillId, TradeView.currentAccount.accountInfo.accountId);
							}
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
	    }
	    
	    /**
	     * 设置行号
	     * @param viewId 行索引
	     * @param ctrl 复合控件
	     */
	    public void setRowIndexValue(int viewId,EmBaseCtrl ctrl){
	    	try{
	    		int id = NumberUtils.toInt(params[0]);
	    		EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlByNumId(id);
	    		if(tempCtrl!=null && ctrl!=null){
	    			// This relies on Vector.equals, which compares contents. Two different vectors
	    			// with equal rows also match, and the alternate list is checked first.
	    			if(ctrl.getDataStorages().equals(alternateDataStorages)){
	    				tempCtrl.applyVisibilityAttr(ThemeManager.textKey,
	    						String.valueOf(NumberUtils.formatNumber(alternateDataStorages.get(viewId).getIntAt(8808))), null);
	    			}else if(ctrl.getDataStorages().equals(cachedBuyRecords)){
	    				tempCtrl.applyVisibilityAttr(ThemeManager.textKey,
	    						String.valueOf(NumberUtils.formatNumber(cachedBuyRecords.get(viewId).getIntAt(8808))), null);
	    			}
	    		}else if(tempCtrl!=null && ctrl == null){
	    			tempCtrl.applyVisibilityAttr(ThemeManager.textKey,
							NumberUtils.formatNumber(0), null);
	    		}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    	
	    }
	    
	    /**
	     * 请求类型数据
	     * @param ctrl 控件
	     * @param clsId 类型数据ID
	     * @param dataStorages 数据
	     */
	    public void bindClassData(EmClassCtrl ctrl,int clsId,Vector<DataTable> dataStorages){
	    	// Remembers the requested class id on this instance before sending the silent request.
	    	classIndex = clsId;
	    	RequestHandler.getInstance().sendSecureRequestSilent(classIndex, ctrl, dataStorages);
	    }
	    
		 public void joinCtrlValues(){
			try{
				String toCtrlStr = params[0];
				EmBaseCtrl toCtrl=  TradeView.currentPage.findCtrlById(toCtrlStr);//目标控件
				if(toCtrl==null){
					toCtrl= TradeView.tradeCtrl.findCtrlById(toCtrlStr);
				}
				String valueStr = "";
				// params[1] is a list of control ids separated by "*", and the values are joined
				// with single spaces. Ids with no control are skipped, but the separator depends
				// only on the index, so skipping the last id leaves a trailing space.
				if(params[1].indexOf("*")!=-1){
					String[] paramStr = (params[1]).split("\\*") ;
					if(paramStr.length>0){
						StringBuffer buffer = new StringBuffer();
						for(int i=0; i<paramStr.length; i++){
							String tempStr = paramStr[i];
							EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlById(tempStr);
							if(tempCtrl != null){
								if(i == paramStr.length-1){
									buffer.append((String)tempCtrl.getDataAtom().value);
								}else{
									buffer.append((String)tempCtrl.getDataAtom().value +" ");
								}
								
							}
						}
						valueStr = buffer.toString();
					}
				}else{
					String tempStr = params[1];
					EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlById(tempStr);
					if(tempCtrl != null){
						valueStr = (String)tempCtrl.getDataAtom().value;
					}
				}                                                         
				if(toCtrl != null){
					toCtrl.applyVisibilityAttr(ThemeManager.textKey, valueStr, null);
				}           
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		/**
		 * 设置某行某列的数据到某一控件上
		 * @param viewId 控件id
		 * @param view 控件
		 * @param dataTable 数据
		 * @param dataStorages 当前数据
		 */
		public void applyRowValue(int viewId,EmBaseCtrl view,DataTable dataTable,Vector<DataTable> dataStorages,EmClassCtrl ctrl){
			if(params.length==1){
				// Rounds params[0] through an int and back to a string, so a value such as "08" is
				// looked up as "8".
				setCtrlData(viewId, view, ((Integer)(NumberUtils.toInt(params[0]))).toString(), dataStorages);
			}else if(params.length>=2){
				EmBaseCtrl toCtrl=  ctrl.findCtrlByNumId(NumberUtils.toInt(params[0]));//目标控件
				// This branch only acts when exactly one row is supplied. With zero rows or
				// several rows, nothing is written.
				if(toCtrl != null && dataStorages!=null && dataStorages.size()==1){
					DataTable dataTabl = dataStorages.get(0);
					for(int i=1;i<params.length;i++){
						int col = NumberUtils.toInt(params[i]);
						if(dataTabl.containsIndex(col)){
							// A column that is present but holds zero is skipped so a later column
							// can supply the value. Only the first present column with a nonzero
							// value is written.
							if(dataTabl.getDouble(col)!=0d){
								String value = dataTabl.getStringAt(col);
								toCtrl.applyVisibilityAttr(ThemeManager.textKey, value, null);
								break;
							}
						}else{
							// An absent column is used only when it is the last one listed. So if
							// every listed column is missing or zero, the last column's string is
							// written, and otherwise the target keeps its old text.
							if(i==params.length-1){
								String value = dataTabl.getStringAt(col);
								toCtrl.applyVisibilityAttr(ThemeManager.textKey, value, null);
								break;
							}
						}
					}
				}
			}
		}
		
		/**
		 * 复合代码参数
		 * @param code 代码
		 */
		public void setSelectedCode(String code){
			selectedCode = code;
		}
		
		/**
		 * 设置延迟数据
		 * @param dataStorages 数据
		 */
		public void delayedFillValues(Vector<DataTable> dataStorages){
			// new Handler() binds to the calling thread's Looper, so this must be called on a
			// thread that has one. params[1] must be an integer string of milliseconds, otherwise
			// parseInt throws here, before anything is posted.
			Handler handler = new Handler();  
			handler.postDelayed(new Runnable(){  
				public void run() {  
					// params is read when the runnable fires, not when it is posted. Changing
					// params during the delay changes which keys are filled.
					String[] keys = params[0].split("\\*") ;
					for(int i=0;i<keys.length;i++){
						EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(keys[i]));
						// Only keys that have both a control on the current page and a cached
						// value are written. Other keys are skipped.
						if(ctrl!=null && cachedValues.get(NumberUtils.toInt(keys[i]))!=null){
							String txt = cachedValues.get(NumberUtils.toInt(keys[i])).toString();
							ctrl.applyVisibilityAttr(ThemeManager.textKey, txt, null);
						}
					}
				}  
				}, Integer.parseInt(params[1]));//延时毫秒
		}
		
		 public void joinCtrlText(){
			try{
				int toCtrlStr = NumberUtils.toInt(params[0]);
				EmBaseCtrl toCtrl=  TradeView.currentPage.findCtrlByNumId(toCtrlStr);//目标控件
				if(toCtrl==null){
					toCtrl= TradeView.tradeCtrl.findCtrlByNumId(toCtrlStr);
				}
				String valueStr = "";
				if(params[1].indexOf("*")!=-1){
					String[] paramStr = (params[1]).split("\\*") ;
					if(paramStr.length>0){
						StringBuffer buffer = new StringBuffer();
						for(int i=0; i<paramStr.length; i++){
							int tempStr = NumberUtils.toInt(paramStr[i]);
							EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlByNumId(tempStr);
							if(tempCtrl != null){
								if(i == paramStr.length-1){
									buffer.append((String)tempCtrl.getDataAtom().value);
								}else{
									buffer.append((String)tempCtrl.getDataAtom().value +" ");
								}
								
							}
						}
						valueStr = buffer.toString();
					}
				}else{
					int tempStr = NumberUtils.toInt(params[1]);
					EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlByNumId(tempStr);
					if(tempCtrl != null){
						if(tempCtrl instanceof EmInputCombo){
							// A combo shows its display value followed by the marker "  ▼". When
							// that value is empty, or the control is not a combo, the raw data
							// value is used instead.
							valueStr = ((EmInputCombo)tempCtrl).getShowValue()+"  ▼";
						}
						if(TextUtils.isEmpty(valueStr))
							valueStr = (String)tempCtrl.getDataAtom().value;
					}
				}
				if(toCtrl != null){
					toCtrl.applyVisibilityAttr(ThemeManager.textKey, valueStr, null);
				}   
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		 
		 /**
		  * 给dataStorages 设置行号
		  * @param viewId 控件id
		  * @param view 控件
		  * @param dataStorages 数据
		  */
		 public void setNumberedData(int viewId,EmBaseCtrl view,Vector<DataTable> dataStorages){
			 try{
				 if(dataStorages!=null && !dataStorages.isEmpty()){
					 int size = dataStorages.size();
					 int[] temps = new int[size];
					 Map<Integer,DataTable> maps = new HashMap<Integer,DataTable>();
					 for(int i=0;i<size;i++){
						DataTable tempTable = dataStorages.get(i);
						// Prefixes the 8508 column with a 1-based position, so the third row "ABC"
						// becomes "3.ABC". The rows are changed in place, so running this twice on
						// the same vector gives "3.3.ABC".
						tempTable.putByIndex(8508, (i+1)+"."+tempTable.getStringAt(8508));
						// The 8505 column must hold a plain integer string. One unparsable row
						// throws, the outer catch swallows it silently, and earlier rows keep
						// their changed 8508 text while no storage is set on the control.
						temps[i]=Integer.parseInt(tempTable.getStringAt(8505));
						maps.put(i,tempTable );
					 }
					 // Rebuilds the rows in index order from the map, so the new vector holds the
					 // same DataTable objects in the same order as the input.
					 Vector v = new Vector();
					 for(int i=0;i<dataStorages.size();i++){
						 v.add(maps.get(i));
					 }
					 EmBaseCtrl baseCtrl = TradeView.currentPage.findCtrlByNumId(viewId);
					 if(baseCtrl==null){
						 baseCtrl = view.findCtrlByNumId(viewId);
					 }
					 if(baseCtrl!=null && v.size()>0){
						 baseCtrl.setDataStorages(v);
					 }
				 }
			 }catch(Exception e){
				 
			 }
		 }
		 
		/**
		 * 显示弹窗
		 * @param isHiddenBtn 是否隐藏按钮
		 * @param classCtrl 参数控件
		 * @param ctrl 子控件
		 * @param extraInfo 额外信息
		 * @param dataStorages 数据
		 */
		public void showPopupData(boolean isHiddenBtn,EmClassCtrl classCtrl,EmBaseCtrl ctrl,String extraInfo,Vector<DataTable> dataStorages){
				DebugLog.verbose("showPopupUnRequest", "25007   数据的长度 ====="+(dataStorages!=null?dataStorages.size():0));	
				ViewNode viewnode = TradeView.pageConfig.findNode(extraInfo);
				if(viewnode!=null ){
				EmBaseCtrl childCtrl = null;
				EmBaseCtrl dialogChild = ctrl.getPopOrDropCtrl();
				// Reuses the existing pop-up child only when its id matches extraInfo. Otherwise a
				// new control is built, registered and attached to classCtrl each time.
				if(dialogChild != null && dialogChild.getCtrlId().equals(extraInfo)) {
				childCtrl = ctrl.getPopOrDropCtrl();
				}else {
			        childCtrl = TradeView.pageConfig.createCtrl(ctrl.getContext(), viewnode.getUrl());
					if(childCtrl!=null ){
					childCtrl.setInitialObject(viewnode);
						childCtrl.registerCtrl();
					childCtrl.setParentCtrlId(classCtrl.getCtrlId());
					// 表格宽度铺满屏幕
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					params.weight = 1;
					childCtrl.setLayoutParams(params);
					classCtrl.addSubCtrl(childCtrl);
					
					childCtrl.setActionExp(classCtrl.getCtrlInfo().getAttribute(extraInfo));
					childCtrl.applyStyle();
					childCtrl.onShown();
					}
				}
					if(childCtrl!=null){
						if(childCtrl instanceof EmClassTable ){
							EmClassTable listTable = (EmClassTable)childCtrl;
							// Clears the table and restyles it before setting the new rows, so the
							// dialog shows only dataStorages.
							listTable.clearDataStorages();
							childCtrl.applyStyle();
							childCtrl.onShown();
							listTable.setDataStorages(dataStorages);
							ctrl.onShowDialog(isHiddenBtn,false,viewnode.getHeight(), listTable);
						}else
							ctrl.onShowDialog(isHiddenBtn, false,viewnode.getHeight(), childCtrl);
					}
				}
		}
		
		public void setTitleFromCtrl(int viewId,String key){
			EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(viewId);
			if(ctrl!=null)
				TradeView.instance.setTitleText(ctrl.getAttrString(key));
		}
		
		public void setLastSixDigits(){
			try{
				int viewId = NumberUtils.toInt(params[0]);
				EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(viewId);
				int viewId2 = NumberUtils.toInt(params[1]);
				EmBaseCtrl ctrl2 = TradeView.currentPage.findCtrlByNumId(viewId2);
				if(ctrl!=null && ctrl2!=null ){
					String value = (String)ctrl2.getDataAtom().value;
					// Values of six characters or fewer, including null, are passed through as
					// they are. "1234567890" becomes "567890".
					if(value!=null && value.length()>6){
						value = value.substring(value.length()-6,value.length());
					}
					ctrl.applyVisibilityAttr(ThemeManager.textKey, value, null);
				}
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		
		public void setCtrlData(int position,EmBaseCtrl ctrl,String key,Vector<DataTable> dataStorages){
			EmBaseCtrl ctrl2 = TradeView.currentPage.findCtrlById(key);
			if(ctrl2!=null){
				// Non-empty storages are pushed to the target: combos and class controls get the
				// whole vector, and other input controls get only the first row. With empty
				// storages, the target gets a copy of the row at position from the source control
				// instead.
				if(dataStorages!=null && dataStorages.size()>0){
					if(ctrl2 instanceof EmInputCtrl){
						if(ctrl2 instanceof EmInputCombo){
							ctrl2.setDataStorages(dataStorages);
						}else{
							ctrl2.setDataStorage(dataStorages.get(0));
						}
					}else if(ctrl2 instanceof EmClassCtrl){
						ctrl2.setDataStorages(dataStorages);
					}
				}else{
					// A negative position falls back to the first row. A position past the end
					// still throws.
					if(position<0){
						position=0;
					}
					if(ctrl instanceof EmClassTable){
						Vector<DataTable> vector = ((EmClassTable)ctrl).getDataStorages();
						if(vector!=null && vector.size()>0){	
							ctrl2.setDataStorage(vector.get(position).copy());
						}
					}else if(ctrl instanceof EmInputCombo){
						Vector<DataTable> vector = ((EmInputCombo)ctrl).getDataStorages();
						if(vector!=null && vector.size()>0){	
							ctrl2.setDataStorage(vector.get(position).copy());
						}
					}else if(ctrl instanceof EmClassFragmentTable){
						Vector<DataTable> vector = ((EmClassFragmentTable)ctrl).getDataStorages();
						if(vector!=null && vector.size()>0){	
							ctrl2.setDataStorage(vector.get(position).copy());
						}
					}
				}
			}
		}
	 
	 /****
	     * 获取某行的某列数据
	     * 
	     */
	    private void applyControlData(int position, EmBaseCtrl ctrl, DataTable userData, Vector<DataTable> dataStorages) {
	    	if(params.length==1){
	    		Vector<DataTable> tempVector = TradeView.currentAccount.accountInfo.holderAccounts;
	    		Vector<DataTable> dtVector= new Vector<DataTable>();
	    		if(tempVector!=null && !tempVector.isEmpty()){
	    			for(int i=0;i<tempVector.size();i++){
	    				// Keeps only holder accounts whose 8350 column is "G" or "S", ignoring
	    				// case, and copies them so the account list itself is not changed.
	    				if("G".equalsIgnoreCase(tempVector.get(i).getStringAt(8350)) || "S".equalsIgnoreCase(tempVector.get(i).getStringAt(8350))){
	    					dtVector.add(tempVector.get(i).copy());
	    				}
	    			}
	    		}
	    		setCtrlData(position, ctrl, params[0], dtVector);
			}else if(params.length==4){
	    		// With four params, the market flag read from the label picks the option set: "S"
	    		// gives "sz", "G" gives "sh", and any other value gives "". A missing control
	    		// throws ClassCastException or NullPointerException before the try block, and that
	    		// exception propagates.
	    		EmBaseCtrl classCtrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[1]));
				EmInputLabel labelCtrl = (EmInputLabel) classCtrl
						.findCtrlByNumId(NumberUtils.toInt(params[2]));
				String marketType= labelCtrl.getTextValue();
				String searchType="";
				EmInputCombo comboCtrl = (EmInputCombo)classCtrl
						.findCtrlByNumId(NumberUtils.toInt(params[3]));
				try{
					if("S".equalsIgnoreCase(marketType)){
						searchType="sz";
					}else if("G".equalsIgnoreCase(marketType)){
						searchType="sh";
					}
					comboCtrl.loadMarketOptions(searchType);
					String values[] = comboCtrl.getValues();
					String tzlbItems[] = comboCtrl.getNames();
					if(tzlbItems!=null && tzlbItems.length>0){
						Vector<DataTable> vector = new Vector<DataTable>();
						// Relies on getValues() being at least as long as getNames(). Otherwise
						// the exception is swallowed and nothing is set.
						for(int i=0;i<tzlbItems.length;i++){
							DataTable table = new DataTable();
							table.putByIndex(8112, tzlbItems[i]);
							table.putByIndex(8802, values[i]);
							vector.add(table);
						}
						setCtrlData(position, ctrl, params[0], vector);
					}
				}catch(Exception e){
					
				}
			}else if(params.length==5){
				try{
					if("sell".equalsIgnoreCase(params[0])){
						if(ctrl instanceof EmClassTable){
							DataTable table = ((EmClassTable)ctrl).getDataStorages().get(position);
							// Assumes controls 8354, 8174 and 8644 exist on the page. A missing
							// one stops the rest of the fills, but the setCtrlData loop below
							// still runs.
							TradeView.currentPage.findCtrlByNumId(8354).applyVisibilityAttr("text", "1", null);
							TradeView.currentPage.findCtrlByNumId(8174).applyVisibilityAttr("text", table.getStringAt(8101), null);
							TradeView.currentPage.findCtrlByNumId(8644).applyVisibilityAttr("text", table.getStringAt(8646), null);
						}
					}else if("buy".equalsIgnoreCase(params[0])){
						if(ctrl instanceof EmClassTable){
							TradeView.currentPage.findCtrlByNumId(8354).applyVisibilityAttr("text", "1", null);
						}
					}
				}catch(Exception e){
					
				}
				for(int i=1;i<params.length;i++){
					setCtrlData(position, ctrl, params[i], dataStorages);
				}
			}
		}
	    
	    
	    private void saveCurrentCode(EmBaseCtrl ctrl) {
			int code_id = NumberUtils.toInt(params[0]);
			EmInputLabel label = (EmInputLabel) TradeView.currentPage
					.findCtrlByNumId(code_id);
			if (label != null) {
				Vector<DataTable.KeyValue> vector = TradeView.currentAccount.requestParams;
				if (vector != null) {
					String code = "";
					for (DataTable.KeyValue kv : vector) {
						if (kv.key.equals("8370")) {
							// 市场类型须为数字
							Integer.valueOf((String) kv.value);
						}
						if (kv.key.equals("8174")) {// 代码查询参数
							code = (String) kv.value;
						}
					}
					// If no 8174 entry exists, the code stays "" and the label text is stored
					// under the empty key.
					TradeView.bugReportUrl = code;
					TradeView.themeMap.put(TradeView.bugReportUrl, label.getTextValue() + "");
				
				}
			}
		}
	    
	    //根据标签是否有值切换流程状态
	    private void updateInputState(EmBaseCtrl ctrl){
	    	int code_id = NumberUtils.toInt(params[0]);
			EmInputLabel label = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(
					code_id);
			// The step advances first. The label's text then decides whether the flow resumes as
			// required or optional. A missing label throws after the step has already advanced.
			FlowManager.getInstance().stepForward(ctrl);
			if (!TextUtils.isEmpty(label.getTextValue())) {
				FlowManager.getInstance().resumeRequired(ctrl);
			} else {
				FlowManager.getInstance().resumeOptional(ctrl);
			}
	    }
	    // 通过反射把对话框的 mShowing 标记为 false
	    private static void markDialogDismissed(DialogInterface dialog) {
			Field field;
			try {
				field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing变量设为false，表示对话框已关闭
				field.set(dialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
 
}
