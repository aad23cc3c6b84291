/*
 * A form control that shows an optional label and a list of check boxes and reports the first
 * checked box as its value. Options come from ctrlInfo's children or, when it has none, from the
 * node ControlFactory finds by getMaxHeight. buildView creates one box per child name, and
 * setDataStorage can instead rebuild the boxes from a delimited string in the DataTable.
 * getDataAtom and getData map the first checked index to a child id, getReqDataStorage splits that
 * option's stored values into indexed fields, and getSubjReqDataStorage joins the tags of all
 * checked boxes. checkBoxes and choiceContainer's children are filled in the same order, which the
 * index lookups rely on.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import com.galvizo.trade.utils.NumberUtils;

import java.util.Vector;

public class EmInputMultiChoiceGroup extends EmInputCtrl {
	public EmInputMultiChoiceGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmInputMultiChoiceGroup(Context context) {
		super(context);
	}
	protected LinearLayout choiceContainer = null;
	protected Vector<CheckBox> checkBoxes = new Vector<CheckBox>();//checkbox数组
	protected TextView titleView = null;
	/**
	 * Set only when setDataStorage splits a stored value by getPlaceholder2; each entry holds one
	 * option's "#"-separated field values, read by getReqDataStorage.
	 */
	protected String[] optionValues = null;

	@Override
	public boolean isInputValid() {
		// A checked box counts only under autoLoad; with autoLoad off or no ctrlInfo the result is
		// false.
		if(ctrlInfo!=null&&ctrlInfo.isAutoLoad()) {
			for (int i = 0; i < choiceContainer.getChildCount(); i++) {
				if (((CheckBox) choiceContainer.getChildAt(i)).isChecked()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public Object getAttrObject(String paramString) {

		if(paramString==null){
			return null;
		}
		if(ThemeManager.firstLabelKey.equals(paramString)){
			return titleView.getText().toString();
		}else if(ThemeManager.selectedIndexKey.equals(paramString)){
			// Gives the first checked index; with none checked the key falls through to the
			// superclass.
			for(int i=0;i<checkBoxes.size();i++){
				if(checkBoxes.get(i).isChecked()){
					return i;
				}
			}

		}

		return super.getAttrObject(paramString);
	}

	@Override
	public void refreshView() {
		 if(ctrlInfo==null){
			 return;
		 }

		 if(titleView!=null){
			 if(ctrlInfo.getStockCode()!=null){
				 titleView.setText(ctrlInfo.getStockCode());
			 }else{
				 titleView.setText(ctrlInfo.getHeight());
			 }				
		}
		 ViewNode cur = null;
		 // A config with no children takes its options from the node found by
		 // ctrlInfo.getMaxHeight().
		 if(ctrlInfo.getChildren().size()==0){
			cur =ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		 }else{
			 cur = ctrlInfo;
		 }
		 if(cur!=null){
			if(choiceContainer.getChildCount()>0){
				 // getMargin gives the default index, and negatives clamp to 0, so -1 checks the
				 // first box. Boxes that are already checked stay checked.
				 int defualtChoice = cur.getMargin();
				 if( defualtChoice < 0) {
					 defualtChoice =0;
				 }
				 ((CheckBox)(choiceContainer.getChildAt(defualtChoice))).setChecked(true);
			}
		 }
	}




	public DataTable.KeyValue getData() {
		DataTable.KeyValue kv = new DataTable.KeyValue();
		kv.key = ctrlInfo.getWidth();		
		// Uses ctrlInfo's own child ids; the value stays unset when nothing is checked.
		for(int i=0;i<checkBoxes.size();++i){
			if(checkBoxes.get(i).isChecked()) {
				kv.value = ctrlInfo.getChildIds()[i];
				break;
			}
		}
		return kv;
	}

	@Override
	public DataTable.KeyValue getDataAtom() {
		DataTable.KeyValue kv = new DataTable.KeyValue();
		kv.key = ctrlInfo.getWidth();
		ViewNode cur = null;
		// Uses the same option source as refreshView. With child ids "x","y","z" and the third box
		// checked the value is "z"; without ids it is the Integer index itself. Nothing checked
		// leaves the value unset.
		if(ctrlInfo.getChildren().size()==0){
			cur =ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		}else{
			cur = ctrlInfo;
		}
		if(cur!=null&&cur.getChildIds()!=null) {
			for (int i = 0; i < checkBoxes.size();++i){
				if(checkBoxes.get(i).isChecked()){
					kv.value=cur.getChildIds()[i];
					break;
				}
			}
		}else{
			for (int i = 0; i < checkBoxes.size(); ++i) {
				if (checkBoxes.get(i).isChecked()) {
					kv.value = i;
					break;
				}
			}
		}
		return kv;
	}

	@Override
	public String getInvalidString() {
		if(ctrlInfo==null||choiceContainer==null){
			return super.getInvalidString();
		}else if(!isInputValid()){
			if(ctrlInfo.getHeight()!=null) {
				// The label is trimmed the same way as in the text-edit control, by getHeight's
				// length minus one.
				return "请选择" + titleView.getText().toString().substring(0, ctrlInfo.getHeight().length() - 1) + "!";
			}else{
				return "请选择某一选项！";
			}
		}else{
			return super.getInvalidString();
		}
	}

	@Override
	public DataTable getReqDataStorage() {
			DataTable dataStorage = new DataTable();
			String message2 = ctrlInfo.getMessage2();
			if(message2!=null){
				// getMessage2 lists "#"-separated field indexes, and the chosen option is split
				// the same way and paired by position. For example, "10#12" with option "abc#7"
				// stores 10 as abc and 12 as 7. Entries that toInt turns into -1 are skipped, and
				// with nothing checked option 0 is used.
				String[] fields = message2.split("#");
				int currIndex=0;
				for(int i=0;i<checkBoxes.size();i++){
					if(checkBoxes.get(i).isChecked()){
						currIndex = i;
						break;
					}
				}
				String[] fieldsValue = optionValues[currIndex].split("#");
				for(int i=0;i<fields.length;i++){
					int key = NumberUtils.toInt(fields[i]);
					if(key!=-1){
						dataStorage.putByIndex(key, fieldsValue[i]);
					}
				}
				return dataStorage;
			}else{
				return dataStorage;
			}
	}

	@Override
	public String getShowValue() {
		for(int i=0;i<checkBoxes.size();++i){
			if(checkBoxes.get(i).isChecked()) {
				return checkBoxes.get(i).getText().toString();
			}
		}
		return "";
	}

	public String getSubjReqDataStorage() {
		// Produces the value at index 8505, a "|", then the tags of all checked boxes joined by
		// commas in box order. Without a DataTable it returns an empty string.
		int count = 0;
		for(int i=0;i<checkBoxes.size();++i){
			if(checkBoxes.get(i).isChecked()) {
				count ++ ;
			}
		}
		int [] idx = new int[count];
		String[] tagStr = new String[count];
		int j =0;
		for(int i=0;i<checkBoxes.size();++i){
			if(checkBoxes.get(i).isChecked()) {
				idx[j] = i+1;
				tagStr[j] = (String)(checkBoxes.get(i).getTag());
				j++;
			}
		}
		if(getDataStorage()!=null){			
			String msg = "";
			for(int i=0;i<count;i++){
				msg += tagStr[i];
				if(i!=count-1){
					msg += "," ;
				}
			}
			return getDataStorage().getStringAt(8505)+"|"+msg;
		}else{
			return "";
		}
	}

	@Override
	public void setDataStorage(DataTable dataTable) {
		
		 if(dataTable==null){
			 return;
		 }
		 super.setDataStorage(dataTable);	
		 if(dataTable.containsKey(ctrlInfo.getWidth())){
				String[] SubOptions = ctrlInfo.getChildIds(); 
				String selectedValue = dataTable.getString(ctrlInfo.getWidth());
				String label = ctrlInfo.getMessage2();
				if(selectedValue!=null){
					// With getPlaceholder2 set, the stored value is split by it (a regex, as in
					// String.split) and all boxes are rebuilt. Otherwise the value is matched
					// against getChildIds and the matching box is checked.
					if(ctrlInfo.getPlaceholder2()!=null) {
						optionValues = selectedValue.split(ctrlInfo.getPlaceholder2());
						if(optionValues!=null){
							this.choiceContainer.removeAllViews();
							this.choiceContainer.removeAllViewsInLayout();
							checkBoxes.clear();
							String optionLabel = null;
							String optionValue = null;
							int[] labelIds = null;
							int valueIndex = -1;
							// getMessage2's field ids locate the column of each option that holds
							// this control's own key. For example, "5#9" with getWidth "9" gives
							// valueIndex 1, so option "Alpha#42" shows "Alpha:42" with tag
							// "Alpha".
							if(label!=null){
								String[] labelArray = label.split("#");
								if(labelArray.length>0){
									labelIds = new int[labelArray.length];
								}
								for(int i=0;i<labelArray.length;i++){
									labelIds[i] = NumberUtils.toInt(labelArray[i]);
									if(ctrlInfo.getWidth().equals(""+labelIds[i])){
										valueIndex = i;
									}
								}
							}											
							for(int i=0;i<optionValues.length;i++){
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								// Without getMessage2 each box's value part is the whole stored
								// string.
								if(labelIds==null){
									optionValue = selectedValue;
								}else{
									String[] valueArray = optionValues[i].split("#");
									optionLabel = valueArray[0];
									// An option too short for the column keeps the previous
									// option's optionValue.
									if(valueIndex!=-1){
										if(valueArray.length>valueIndex){
											optionValue = valueArray[valueIndex];
										}
									}else{
											optionValue = selectedValue;
									}
								}
								CheckBox checkbox = createCheckBox(params,optionLabel+":"+optionValue);
								checkbox.setTag(optionLabel);
								checkbox.setButtonDrawable(ThemeManager.getDrawableId(getContext(), "ctrade_multichoice_select"));
								checkbox.setTextSize(getDimenAttr(ThemeManager.textTextSizeKey, 16));
								checkbox.setTextColor(getColorAttr(ThemeManager.textTextColorKey, -2039584));
								checkbox.setGravity(getAltIntAttr(ThemeManager.textTextAlignKey, Gravity.LEFT | Gravity.CENTER_VERTICAL));
								checkBoxes.add(checkbox);
								this.choiceContainer.addView(checkbox);
							}
						}
						
					}else{
						if(SubOptions!=null){
							for(int i=0;i<SubOptions.length;i++){
								String subSysId = SubOptions[i];
								// Only the first matching id is checked; other boxes keep their
								// state.
								if(selectedValue.equals(subSysId)){
									((CheckBox)choiceContainer.getChildAt(i)).setChecked(true);
									break;
								}
							}								
						}
					}
				}
			}
	}


		@Override
	public void buildView() {
		super.buildView();
		if(ctrlInfo==null){
			return;
		}else{
			setOrientation(LinearLayout.VERTICAL);
		}
		
		// The configured orientation replaces the vertical one set just above.
		setOrientation(ctrlInfo.getOrientation());
		setBackgroundColor(Color.WHITE);

		LayoutParams param=null;

		{if (ctrlInfo.getHeight() != null) {
			if ("auto".equals(ctrlInfo.getScaleType())) {
				param =new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			}else{
				param =new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				param.weight=7f;
			}
			addView(titleView = createLabelView(param));

			param =new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			param.weight=3f;
			choiceContainer = createRowLayout(LinearLayout.VERTICAL);
		}else{
			param =new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			param.weight=1f;

			 if(null==ctrlInfo){
				 choiceContainer = createRowLayout(LinearLayout.VERTICAL);
			 }else{
				 choiceContainer = createRowLayout(LinearLayout.VERTICAL);
			 }
		}}

		 ViewNode cur = null;
		 if(ctrlInfo.getChildren().size()==0){
			cur =ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		 }else{
			 cur = ctrlInfo;
		 }

		 choiceContainer.setGravity(Gravity.LEFT);//让选项的gravity靠左

		 if(cur!=null&&cur.getChildNames()!=null) {
			 param =new LayoutParams(LayoutParams.WRAP_CONTENT,
					 LayoutParams.WRAP_CONTENT);
			 // Each box's position equals its index in the option source's child ids, which
			 // getDataAtom depends on.
			 for (int i = 0; i < cur.getChildNames().length; i++) {
				 CheckBox checkBox;
				  checkBox = createCheckBox(
						 param, cur.getChildNames()[i]);
				  checkBox.setTextSize(getDimenAttr(ThemeManager.textTextSizeKey, 16));
				  checkBox.setTextColor(getColorAttr(ThemeManager.textTextColorKey, -2039584));
				  checkBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				  checkBoxes.add(checkBox);
				  choiceContainer.addView(checkBox);
			 }
		 }
		 addView(choiceContainer);
		
	}

	@Override
	public boolean applyVisibilityAttr(final String paramString1, final String paramString2, final String paramString3) {

		 if(paramString1!=null&&paramString2!=null){
			 
			 if(ThemeManager.selectedIndexKey.equals(paramString1)){
								
				 // The box at the index is toggled rather than set, so applying the same index
				 // twice unchecks it, and other boxes are not cleared.
				 int choice=NumberUtils.toInt(paramString2);
				 CheckBox checkbox = checkBoxes.get(choice);
				 checkbox.setChecked(!checkbox.isChecked());
				 return true;
			 }			
			 return super.applyVisibilityAttr(paramString1, paramString2, paramString3);		
		 }
		// A null key or value still returns true.
		return true;		
	}
}
