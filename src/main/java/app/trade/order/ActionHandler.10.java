package app.trade.order;

import android.widget.SimpleAdapter;
import app.config.xml.ThemeManager;
import app.trade.core.data.MenuItem2;
import app.network.manager.MarketLookup;
import app.data.pages.Catalog;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.PrefixEntry;
import com.galvizo.trade.common.StockMarkets;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.ui.EmInputOnlyEdit;
import com.galvizo.trade.ui.EmInputRichLabel;
import com.galvizo.trade.utils.NumberUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class ActionHandler
{
    public static String isKCBCDR = "isKCBCDR";
    public static String callHaveData = "call_havedata";
    public static String ggtSet = "ggtSet";
    public static String lessThanAction = "lessThan";
    public static String changeBg = "changebg";
    public static String setGGTEntrustType = "setGGTEntrustType";
    public static String changeAccountIndex = "changeAccountIndex";
    public static String changeUI = "changeUI";
    public static String gotoSelectCompany = "gotoSelectCompany";
    public static String addItemValue = "addItemValue";
    public static String addGGTStock = "addGGTStock";
    public static String isLoginedAccountFunc = "isloginedAccount";
    public static String filtGgtAccountFunc = "filtGGTAccount";
    public static String isStockCodeFunc = "isStockCode";
    public static String saveParamStockFunc = "saveParamStock";
    public static String setValueByCombo = "setValueByCombo";
    public static String showAlertByInput="showAlertByInput";
    public static String canGoBack ="canGoBack";
    public static String filtGgtAccountByTypeAction ="filtGGTAccountByType";
    public static String isClStockCodeFunc = "isCLStockCode";
    public static String onOk = "onOk";
    public static String isAccountChangedFunc = "isAccountChanged";
    public static String saveDsgDatasFunc = "saveDSGDatas";
    public static String setItem = "setItem";
    public static String onCheckFunc = "onCheck";
    public static String isCurrentFunc = "isCurrent";
    public static String onCheckNull = "onCheckNull";
    public static String saveFingerPrintFunc = "saveFingerPrint";
    public static String onNhgCheck="onNhgCheck";
    public static String isSameFunc  = "isSame";
    public static String checkFunc = "check";
    public static String isSingleLoginFunc  = "isSingleLogin";
    public static String resignCheck ="resigncheck";
    public static String setTransferUI = "setTransferUI";
    public static Vector<DataTable> cachedBuyRecords;
    public static Vector<DataTable> alternateDataStorages;
    String[] params = null;
    protected static SimpleAdapter listAdapter = null;
    protected static EmClassCtrl classCtrl = null;

    private static Map<Integer, Object> cachedValues;

    static
    {
        cachedBuyRecords = new Vector();
        alternateDataStorages = new Vector();

        cachedValues = new HashMap();
    }

    protected static ArrayList<Object> cache = new ArrayList();

    /**
     * Fills each new-issue record in place with its rounded subscription volume, a market tag, an
     * "申购" name suffix and the fields of the account's catalog kind. Returns the same vector, or
     * null when it is null or empty.
     */
    public Vector<DataTable> fillSubscribeVolumes(double paramDouble, Vector<DataTable> paramVector)
    {
        if ((paramVector == null) || (paramVector.size() == 0))
        {
            paramVector = null;
            return paramVector;
        }
        int stockCount = paramVector.size();
        float[] priceVolumes=new float[stockCount];
        int[] kinds=new int[stockCount];
        long[] buyVolumes=new long[stockCount];

        for(int index=0;index<stockCount;++index)
        {
            DataTable tmp=(DataTable)paramVector.get(index);
            PrefixEntry curEntry = MarketLookup.prefixTable.findEntry( tmp.getStringAt(8105) );
            // subscription unit: 500 for odd-type entries, otherwise 1000
            if( curEntry!=null ){
                if( curEntry.isTypeOdd() ){
                    kinds[index]=500;
                }
                else{
                    kinds[index]=1000;
                }
            }
            else{
                kinds[index]=1000;
            }
            // A price that is not numeric throws NumberFormatException here and nothing is caught.
            // A price of 0 makes the division infinite, and the cast then gives Long.MAX_VALUE.
            priceVolumes[index]=Float.parseFloat(tmp.getStringAt(8107));

            // Divides the cash amount by the unit price, then truncates toward zero by the long
            // cast. Example: 10000 / 7.5 gives 1333.
            buyVolumes[index]=(long)(paramDouble/(double)(priceVolumes[index]));
            // Rounds the volume down to a whole subscription unit, so 1333 with a unit of 1000
            // becomes 1000 and 1333 with 500 becomes 1000. An amount below one unit gives 0, and
            // that 0 is written to the record rather than the record being dropped.
            buyVolumes[index]=(buyVolumes[index]/kinds[index])*kinds[index];

        }
        long buyVolume=buyVolumes[0];
        float priceVolume=priceVolumes[0];


        for(int index=0;index<stockCount;++index)
        {
            DataTable tmp=paramVector.get(index);
            String stockCode = tmp.getStringAt(8105);
            String stockName = tmp.getStringAt(8106);
            String isSHSZ =  StockMarkets.getMarketType( stockCode );
            // The suffix is appended on every call, so running this twice on the same records
            // doubles it.
            tmp.putByIndex(8106, stockName+"申购");
            tmp.putByIndex(8108,buyVolumes[index]);
            tmp.putByIndex(8112,isSHSZ);

            PrefixEntry curEntry = MarketLookup.prefixTable.findEntry( tmp.getStringAt(8105) );
            if( curEntry!=null ){
                // Merges the catalog row for this prefix's type into the record. Entries without a
                // known prefix fall back to kind 0x30.
                tmp.putAll( TradeView.currentAccount.catalog.findByKind(curEntry.typeCode) );
            }
            else{

                tmp.putAll( TradeView.currentAccount.catalog.findByKind((byte)0x30) );
            }

            tmp.putByIndex(8111,"14");
        }
        return paramVector;
    }

    /**
     * Same fill as above, but it also stores the subscription lot size under field 8501 so later
     * checks can use it.
     */
    public Vector<DataTable> fillSubscribeVolumesAndLot( double amount, Vector<DataTable> newStocks )
    {
        Vector<DataTable> retValue = null;
        if ( newStocks == null || newStocks.size() == 0 )
            return retValue;

        retValue = newStocks;
        int stockCount = newStocks.size();
        float[] priceVolumes=new float[stockCount];
        int[] kinds=new int[stockCount];
        long[] buyVolumes=new long[stockCount];

        for(int index=0;index<stockCount;++index){
            DataTable tmp=(DataTable)newStocks.get(index);
            PrefixEntry curEntry = MarketLookup.prefixTable.findEntry( tmp.getStringAt(8105) );
            if( curEntry!=null ){
                if( curEntry.isTypeOdd() ){
                    kinds[index]=500;
                }else{
                    kinds[index]=1000;
                }
            }else{
                kinds[index]=1000;
            }
            priceVolumes[index]=Float.parseFloat(tmp.getStringAt(8107));
            buyVolumes[index]=(long)(amount/(double)(priceVolumes[index]));
            buyVolumes[index]=(buyVolumes[index]/kinds[index])*kinds[index];
        }
        long buyVolume=buyVolumes[0];
        float priceVolume=priceVolumes[0];

        for(int index=0;index<stockCount;++index){
            DataTable tmp=(DataTable)newStocks.get(index);
            PrefixEntry curEntry = MarketLookup.prefixTable.findEntry( tmp.getStringAt(8105) );

            String stockCode = tmp.getStringAt(8105);
            String stockName = tmp.getStringAt(8106);

            tmp.putByIndex(8108, buyVolumes[index]);
            String isSHSZ =  StockMarkets.getMarketType( stockCode );
            tmp.putByIndex(8106, stockName+"申购");
            tmp.putByIndex(8112, isSHSZ );

            int lotSize;
            DataTable kindTable;
            if( curEntry!=null ){
                lotSize = curEntry.isTypeOdd() ? 500 : 1000;
                kindTable = TradeView.currentAccount.catalog.findByKind(curEntry.typeCode);
            }
            else{
                kindTable = TradeView.currentAccount.catalog.findByKind((byte)0x30);
                lotSize = 1000;
            }
            // The lot size is computed again here with the same 500/1000 rule that was used for
            // the rounding above, so the two must stay in step.
            tmp.putByIndex(8501, lotSize);
            tmp.putAll( kindTable );


            tmp.putByIndex(8111,"14");
        }

        return retValue;
    }


    /**
     * params[0] is the source combo and the remaining params are the target controls. Combo
     * targets receive the whole list, while any other control receives the field of the first row
     * whose key is its own control id.
     */
    public void propagateDataStorage()
    {
        EmInputCombo comboStock = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[0]) );

        Vector<DataTable> orderData = comboStock.getDataStroageValue();

        for( int i = 1; i < params.length; i++ ){
            EmBaseCtrl curCtrl = TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[i]) );
            // If the source list is empty, a non-combo target still reaches get(0) below and
            // throws.
            if( curCtrl instanceof EmInputCombo  &&  orderData.size() > 0 ){
                EmInputCombo comboCtrl = (EmInputCombo)curCtrl;

                comboCtrl.setDataStorage(orderData);
            }
            else{
                String  value = orderData.get(0).getString( curCtrl.getCtrlId() );
                curCtrl.getCtrlInfo().setValue( value );
            }
        }
    }



    /**
     * Returns -1 as soon as a control listed in params has an empty value, and 0 otherwise. Ids
     * whose control cannot be found are skipped.
     */
    public int indexOfEmptyField()
    {
        EmBaseCtrl ctrl = null;
        int flag = 0;

        for (int i = 0; i < this.params.length; i++)
        {
            ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(this.params[i]));
            if (ctrl != null) {
                String value = (String) ctrl.getDataAtom().value;
                if (value.length() != 0) {
                    continue;
                }
                flag = -1;
                break;
            }

        }

        return flag;
    }

    /**
     * Parses "k=v" pairs separated by any character in keys, which is used as a regex character
     * class. A piece without '=' becomes a key with an empty value. When no separator is present,
     * only a single pair is parsed, and null is returned if there is no '='.
     */
    public Vector<MenuItem2> parseParamPairs(String keys, String spList) {

        Vector retsVector = null;

        if (null == spList || null == keys) {
            return retsVector;
        }

        // This looks for the whole keys string as a substring, not for any one of its characters,
        // so several separator characters must appear together to reach the split.
        if (-1 == spList.indexOf(keys)) {
            if (-1 == spList.indexOf("="))
                return null;
            if (-1 != spList.indexOf("=")) {
                int index = spList.indexOf("=");
                Vector localVector = new Vector();
                String str1 = spList.substring(0, index);
                String str2 = spList.substring(index + 1);
                MenuItem2 localMenuItem22 = new MenuItem2(str1, str2);
                localVector.add(localMenuItem22);
                return localVector;
            }

            return null;
        }

        retsVector = new Vector();
        String[] strArray = spList.split("[" + keys + "]");

        for (int i = 0; i < strArray.length; i++)
        {
            MenuItem2 localMenuItem2 = null;

            if (-1 == strArray[i].indexOf("="))
            {
                localMenuItem2 = new MenuItem2(strArray[i], "");
            } else {
                // A trailing '=' as in "a=" yields key "a" with an empty value. Only the first '='
                // splits, so "a=b=c" gives the value "b=c".
                if( -1 != strArray[i].indexOf("=")  && strArray[i].indexOf("=") == strArray[i].length()-1 )
                {
                    int indexOp = strArray[i].indexOf("=");

                    String key = strArray[i].substring(0, indexOp);
                    localMenuItem2 = new MenuItem2(key, "");

                }

                else if ( -1 != strArray[i].indexOf("=")  && strArray[i].indexOf("=") != strArray[i].length()-1 )
                {

                    int indexOp = strArray[i].indexOf("=");
                    String key = strArray[i].substring(0, indexOp);
                    String value = strArray[i].substring(indexOp + 1);
                    localMenuItem2 = new MenuItem2(key, value);
                }
            }

            retsVector.add(localMenuItem2);

        }

        return retsVector;
    }



    public void resetCtrl( int ctrlId )
    {
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId( ctrlId );
        if( ctrl!=null ){
            ctrl.onShown();
            ctrl.refresh();

        }
    }

    /**
     * Condition syntax: "k=v*k=v" requires every pair to match, "k=v^k=v" needs any pair to match,
     * and a plain "k=v" is a single test. Keys are numeric field indexes and matching uses exact
     * string equality. Returns null for a null argument or when no usable pair is found.
     */
    public Vector<DataTable> filterByCondition( String condition, Vector<DataTable> source )
    {
        if( condition == null || source == null ) return null;
        Vector<DataTable> result =null;
        if(condition.indexOf("*")!=-1){
            String[] conds = condition.split("\\*");
            if ( conds.length <= 0 )
                return null;

            Vector<MenuItem2> condList = new Vector<MenuItem2>();
            for ( int i = 0; i < conds.length; i++ ){
                String seg = conds[i];
                // Segments without '=' or with an empty name or value are ignored rather than
                // failing the whole filter.
                if ( seg == null || seg.indexOf("=")<0 )
                    continue;

                String[] condStrs = seg.split("=");
                String name = condStrs[0];
                // A segment such as "k=" splits into a single element, so condStrs[1] throws
                // ArrayIndexOutOfBoundsException here.
                String value = condStrs[1];
                if ( name == null || name.length() == 0 || value == null || value.length() == 0 )
                    continue;
                condList.add( new MenuItem2(name, value) );
            }
            if( condList.size()==0 ) return null;

            // every condition has to match
            Vector<DataTable> retList = new Vector<DataTable>();
            for( int i = 0; i < source.size(); i++ ){
                DataTable record = source.get(i);

                for ( int j = 0; j < condList.size(); j++ ){
                    MenuItem2 item = condList.get( j );
                    String key = item.getKey();
                    String toCompValue = item.getValue();
                    int compKey = NumberUtils.toInt(key);

                    String recordValue = null;
                    // A record that lacks any of the required fields fails the AND test.
                    if ( !record.containsIndex(compKey) )
                        break;
                    recordValue = record.getStringAt( compKey );

                    if ( !toCompValue.equals(recordValue) )
                        break;
                    // The record is added only after the last condition has passed, so each record
                    // is added at most once.
                    if ( j == condList.size()-1 )
                        retList.add( record );
                }
            }
            return retList;
        }else if(condition.indexOf("^")!=-1){
            String[] conds = condition.split("\\^");
            Vector<MenuItem2> condList = new Vector<MenuItem2>();
            for ( int i = 0; i < conds.length; i++ ){
                String seg = conds[i];
                if ( seg == null || seg.indexOf("=")<0 )
                    continue;

                String[] condStrs = seg.split("=");
                String name = condStrs[0];
                String value = condStrs[1];
                if ( name == null || name.length() == 0 || value == null || value.length() == 0 )
                    continue;
                condList.add( new MenuItem2(name, value) );
            }
            if( condList.size()==0 ) return null;

            // any matching condition is enough
            Vector<DataTable> retList = new Vector<DataTable>();
            for ( int i = 0; i < source.size(); i++ ){
                DataTable record = source.get(i);

                for ( int j = 0; j < condList.size(); j++ ){
                    MenuItem2 item = condList.get( j );
                    String key = item.getKey();
                    String toCompValue = item.getValue();
                    int compKey = NumberUtils.toInt(key);
                    String recordValue = null;
                    if ( !record.containsIndex(compKey) )
                        continue;
                    recordValue = record.getStringAt( compKey );

                    if ( toCompValue.equals(recordValue) ){
                        retList.add( record );
                        // The break after the first hit keeps a record from being added twice.
                        break;
                    }
                }
            }
            return retList;
        }else{
            // With no '=' at all, condStrs[1] throws.
            String[] condStrs = condition.split("=");
            String name = condStrs[0];
            String value = condStrs[1];
            if ( name == null || name.length() == 0 || value == null || value.length() == 0 )
                return null;
            result = new Vector();
            for ( int i = 0; i < source.size(); i++ ){
                DataTable record = source.get( i );

                String recordValue = null;
                int compKey = NumberUtils.toInt(name);
                if ( !record.containsIndex(compKey) )
                    continue;
                recordValue = record.getStringAt( compKey );
                if ( value.equals(recordValue) )
                    result.add( record );
            }
        }
        return  result;
    }

    /**
     * Selects the first combo row whose field 8101 equals the label text, ignoring case. If
     * nothing matches, the selection is left as it was.
     */
    public void selectComboByLabel( int comboId, int labelId )
    {
        EmInputCombo inCombo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( comboId );
        EmInputLabel inLabel = (EmInputLabel)TradeView.currentPage.findCtrlByNumId( labelId );

        if( inCombo == null || inLabel == null )
            return;

        Vector<DataTable> dataList = inCombo.getDataStorages();
        String labelText = inLabel.getProperty( ThemeManager.textKey ).toString();
        if( dataList == null || dataList.isEmpty() )
            return;

        for( int i = 0; i < dataList.size(); i++ ){
            DataTable record = dataList.get(i);
            String itemText = record.getStringAt( 8101 );
            if( itemText.equalsIgnoreCase( labelText ) ){
                inCombo.setSelection( i );
                break;
            }
        }
    }

    /**
     * Copies the value cached under params[0] into the edit control params[1], then replaces the
     * cache entry with "". A second call therefore writes an empty text instead of returning
     * early.
     */
    public int restoreSavedEdit()
    {
        if( cachedValues == null || cachedValues.get(NumberUtils.toInt( params[0]) )==null ) return 0;
        String value = (String)cachedValues.get( NumberUtils.toInt( params[0]) ).toString();
        EmInputOnlyEdit editCtrl = (EmInputOnlyEdit)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[1]) );
        editCtrl.setProperty(ThemeManager.textKey, value, null );

        cachedValues.put(  NumberUtils.toInt( params[0]), "" );

        return 0;
    }

    public void appendRemainCount( int ctrlId )
    {
        EmBaseCtrl curCtrl = TradeView.currentPage.findCtrlByNumId( ctrlId );
        if(curCtrl==null) return;

        if(curCtrl instanceof EmInputLabel){
            // Always true inside this branch.
            boolean isLabel = curCtrl instanceof EmInputLabel;
            if (isLabel) {
                EmInputLabel label = (EmInputLabel)curCtrl;

                // Appends the remaining retry count to the current label text. Each call appends
                // once more.
                String txt = label.getProperty(ThemeManager.textKey)+"(还有"+TradeView.errorRetryCount+"次机会)";
                label.setProperty(ThemeManager.textKey,txt,null);
            }
        }
    }

    public void setValueFromList( int globSelectIndex, EmBaseCtrl comboBox1 )
    {
        try
        {
            int ctrlId = NumberUtils.toInt( params[0] );

            EmBaseCtrl editCtrl = TradeView.currentPage.findCtrlByNumId( ctrlId );

            if( editCtrl != null && comboBox1 instanceof EmInputCombo ){
                Vector<DataTable> dataList1 = comboBox1.getDataStorages();
                // Only the two shared static lists are recognised, and other combo data is
                // ignored. An index outside the list throws, and the catch below prints the
                // exception.
                if( dataList1.equals(alternateDataStorages) ){
                    String value = alternateDataStorages.get( globSelectIndex ).getStringAt( ctrlId );

                    editCtrl.setProperty( ThemeManager.textKey, value, null );
                }
                else if( dataList1.equals( cachedBuyRecords ) ){
                    String value = cachedBuyRecords.get( globSelectIndex ).getStringAt( ctrlId );

                    editCtrl.setProperty(ThemeManager.textKey, value, null );
                }
            }
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    /**
     * Selects the first catalog row whose byte field 8350 equals orderType. The index is passed as
     * a string property.
     */
    public void selectComboByType( int ctrlId, byte orderType )
    {
        if(TradeView.currentAccount.catalog==null) return;
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId( ctrlId );
        if( ctrl==null ) return;

        Vector<DataTable> ds=TradeView.currentAccount.catalog.items;
        if(ds!=null&&ds.size()>0){
            int sz=ds.size();
            for( int i=0;i< sz;i++ ){
                DataTable item=(DataTable)ds.get(i);
                if(item.containsIndex(8350)){
                    if(orderType==item.parseByteAt(8350) ){
                        ctrl.setProperty( ThemeManager.selectedIndexKey, String.valueOf(i), null );
                        break;
                    }
                }
            }
        }
    }

    /**
     * params[0] is the combo id and also the catalog field that is compared with the selected
     * value. params[1] is the label id and the field copied into it, but only when that field is
     * "G" or "S"; otherwise the label is cleared.
     */
    public int syncSelectedStockType()
    {
        int result = 0;
        EmInputCombo inputCombo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt( params[0]) );
        String[] values = inputCombo.getValues();

        Catalog cl = TradeView.currentAccount.catalog;
        Vector<DataTable> items = null;

        // The returned status is -1 when there is no catalog and 0 otherwise. The label is still
        // updated in both cases.
        if( cl == null )
            result = -1;
        else{
            items = cl.items;
            if( items == null || items.size()==0 )
                result = 0;
        }

        int ctrlId = NumberUtils.toInt( params[0] );
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlId);
        if(ctrl==null) return result;

        String value = "";
        String key = params[0];

        int selIndex= inputCombo.getSelectIndex();


        for(int i=0;items!=null && i<items.size();i++)
        {
            DataTable item = items.get(i);
            int index = NumberUtils.toInt(key);

            if( item.containsIndex(index) && values[selIndex].equalsIgnoreCase( item.getStringAt( index ) ) )
            {
                if("G".equalsIgnoreCase( item.getString(params[1]) ) ||  "S".equalsIgnoreCase( item.getString(params[1]) ) )
                {
                    value = item.getString(params[1]);
                    break;
                }
            }
        }

        EmInputLabel  inputLabel =( EmInputLabel)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[1]) );
        inputLabel.setProperty( ThemeManager.textKey, value, null );

        return result;
    }

    /**
     * When the label text is G or S, only catalog rows with that exact type in field 8350 are
     * kept. For any other text, all G and S rows are kept. Any exception leaves the combo
     * unchanged.
     */
    public void filterComboData(int ctrlId, int label_ctrlId)
    {
        EmInputCombo combo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( ctrlId );
        EmBaseCtrl label_ctrl = TradeView.currentPage.findCtrlByNumId(label_ctrlId);
        if( combo==null || label_ctrl==null ) return;


        String stockCode=(String)label_ctrl.getAttrString("text");
        try
        {
            Vector items = TradeView.currentAccount.catalog.items;
            if( (items==null) || items.isEmpty() ) return ;

            Vector itemsAfter = new Vector();

            for( int i = 0; i < items.size(); i++ ){

                if ( !("G".equalsIgnoreCase(stockCode)||"S".equalsIgnoreCase(stockCode)) ) {
                    if ( ("G".equalsIgnoreCase(((DataTable)items.get(i)).getStringAt(8350)) ||
                            "S".equalsIgnoreCase(((DataTable)items.get(i)).getStringAt(8350)) ) ) {
                        itemsAfter.add(items.get(i));
                    }
                }
                else {
                    if ( stockCode.equalsIgnoreCase(((DataTable)items.get(i)).getStringAt(8350)) ) {
                        itemsAfter.add(items.get(i));
                    }
                }
            }

            combo.setDataStorage(itemsAfter);
        }
        catch (Exception ex){}
    }

    /**
     * params[0] is the target. The first rich label in params[1..] whose text is non-empty, not
     * "--" and not numerically 0 provides the text. If none qualifies, the target is left
     * unchanged.
     */
    public void applyFirstValidRichText( int message_val, EmBaseCtrl refCtrl, DataTable dData, Vector<DataTable> dDataList, EmClassCtrl clsCtrl )
    {
        if( params.length < 2 ) return;

        EmBaseCtrl toAffectCtrl = clsCtrl.findCtrlByNumId( NumberUtils.toInt( params[0] ) );
        EmBaseCtrl curCtrl = null;
        if( toAffectCtrl == null ) return;

        int refVal = 0;

        String toCompareStr = "--";

        for( int i = 1; i < params.length; i++ ){
            refVal = NumberUtils.toInt( params[i] );
            curCtrl= TradeView.currentPage.findCtrlByNumId( refVal );

            if( curCtrl == null ) continue;
            if( curCtrl instanceof EmInputRichLabel ){

                toCompareStr = ( (EmInputRichLabel)curCtrl ).getTextValue();

                if( toCompareStr.length() > 0 && !toCompareStr.equals("--") ){
                    double toCompareVal = NumberUtils.toDouble(toCompareStr);
                    if( toCompareVal != 0 ){
                        toAffectCtrl.setProperty( ThemeManager.textKey, toCompareStr, null );
                        break;
                    }
                }
            }
        }
    }

    /**
     * Falls back to the list control id and then to tradeCtrl for the label. The property named
     * fromName receives the combo's control name, and toName is not used.
     */
    public void setCtrlNameValue( int targetCmbCtrl, int listCtrlId, int targetLabelId, String fromName, String toName )
    {
        EmBaseCtrl targetCmb = TradeView.currentPage.findCtrlByNumId(targetCmbCtrl);
        if( targetCmb == null ){
            targetCmb = TradeView.currentPage.findCtrlByNumId(listCtrlId);
        }
        if( targetCmb == null ) return ;

        EmBaseCtrl targetLabel = TradeView.currentPage.findCtrlByNumId( targetLabelId );
        if( targetLabel == null )
        {
            targetLabel = TradeView.tradeCtrl.findCtrlByNumId( targetLabelId );
        }
        if( targetLabel == null ) return ;

        targetLabel.setProperty(fromName, targetCmb.getCtrlName(), null);
    }

    /**
     * Writes the first value found under the key params[1] in the rows of comboData, taking rows
     * in order, into control params[0]. It expects exactly two params.
     */
    public void showEntryValue( int messageVal, EmBaseCtrl refCtrl, Vector<DataTable> comboData )
    {
        boolean needSet = false;
        String uniKey = params[0];
        EmBaseCtrl toAffectParam = TradeView.currentPage.findCtrlById(uniKey);

        if( toAffectParam == null || params.length != 2 ) return;

        if( comboData == null || comboData.size()==0 ) return;

        for(DataTable row:comboData){
            Iterator itr = row.getMap().entrySet().iterator();
            Map.Entry curEntry = null;
            while( itr.hasNext() ){
                curEntry = (Map.Entry) itr.next();
                if( ((String) curEntry.getKey()).equals(params[1]) ){
                    needSet = true;
                    if( uniKey.equals("8880") ){
                        // exchange rate shown with four decimals
                        try{
                            double hkRate = Double.parseDouble( curEntry.getValue().toString() );
                            // Rounds half-up to 4 decimals, for example 0.912345 becomes 0.9123.
                            // doubleValue drops trailing zeros, so 0.91 is shown and not 0.9100.
                            String hkRateStr = new BigDecimal( hkRate ).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
                            hkRateStr = "1HK$="+hkRateStr+"¥";
                            toAffectParam.setProperty(ThemeManager.textKey, hkRateStr, null);
                        }
                        catch( Exception ex ){
                            toAffectParam.setProperty(ThemeManager.textKey,curEntry.getValue().toString(),null);
                        }
                    }
                    else{
                        toAffectParam.setProperty(ThemeManager.textKey,curEntry.getValue().toString(),null);
                    }

                    break;
                }
            }

            if( needSet ) { return; }
        }

    }
}
