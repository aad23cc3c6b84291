/*
 * A list-cell control: a left icon, a column with a title row above a value line, and a right
 * arrow icon. buildView assembles these views once; setDataStorage then fills the texts and icons
 * from a DataTable using keys and indexes held in ctrlInfo, while refreshView repaints from
 * ctrlInfo alone. getDataAtom and getAliasDataAtom hand back the shown value under the control's
 * key and its optional alias key. Most methods use views made by buildView, so it has to run
 * before data is set or read.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.trade.order.ActionHandler;

import java.util.Vector;

//function:EmInputCell-control
public class EmInputCell extends EmInputCtrl {
	public EmInputCell(Context context) {
		super(context);
	}

	public EmInputCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/* 属性变量说明 */
	protected android.widget.TextView titleText = null;

	public android.widget.TextView valueText = null;

	/**
	 * Created only when the layout mode is 0 or -1, so it is null in the other mode; this is why
	 * refreshView and applyVisibilityAttr check it.
	 */
	protected android.widget.TextView statusText = null;

	protected android.widget.TextView extraText = null;

	public android.widget.ImageView leftIcon = null;

	public android.widget.ImageView rightIcon = null;

	// get property
	@Override
	public Object getAttrObject(String name) {
		if (name == null) {
			return null;
		}
		// The first-label key reads the title and the text key reads the value line; any other
		// name goes to the base class.
		if (ThemeManager.firstLabelKey.equals(name)) {
			return this.titleText.getText().toString();
		}

		if (ThemeManager.textKey.equals(name)) {
			return this.valueText.getText().toString();
		}
		return super.getAttrObject(name);
	}

	public void setRightIcon(String rightIconName) {
		this.rightIcon.setImageResource(ThemeManager
				.getDrawableId(getContext(), rightIconName));
	}

	public void setStatusColor(String status) {
		// "1" selects the success color and "0" the failure color, each falling back to 0xffe0e0e0
		// when the attribute is absent; any other status leaves the color as it is.
		if ("1".equals(status)) {
			this.statusText
					.setTextColor(getColorAttr(ThemeManager.subTextColorSucKey,
							0xffe0e0e0));
		} else if ("0".equals(status)) {
			this.statusText.setTextColor(getColorAttr(
					ThemeManager.subTextColorFailKey, 0xffe0e0e0));
		}
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
	}

	@Override
	public void refreshView() {
		if (this.ctrlInfo == null) {
			return;
		}

		if (this.titleText != null) {
			// The title prefers getStockCode and falls back to the getHeight text.
			if (this.ctrlInfo.getStockCode() != null) {
				this.titleText.setText(this.ctrlInfo.getStockCode());
			} else {
				this.titleText.setText(this.ctrlInfo.getHeight());
			}
		}

		if (this.valueText != null) {
			// An empty or null value hides and clears the value line so that the row collapses.
			if (this.ctrlInfo.getValue() != null && this.ctrlInfo.getValue().length() != 0) {
				this.valueText.setVisibility(View.VISIBLE);
				this.valueText.setText(this.ctrlInfo.getValue());
			} else {
				this.valueText.setVisibility(View.GONE);
				this.valueText.setText("");
			}
		}

		if (this.statusText != null) {
			if (this.ctrlInfo.getLabel() != null) {
				this.statusText.setText(this.ctrlInfo.getLabel());
			} else {
				this.statusText.setText("");
			}
		}
	}

	/**
	 * 返回别名数据包
	 */
	@Override
	public DataTable.KeyValue getAliasDataAtom() {
		// No alias atom without an alias key; otherwise the alias key is paired with the text on
		// screen, which is already masked when masking applies.
		if (TextUtils.isEmpty(this.ctrlInfo.getDefaultText())) {
			return null;
		}

		DataTable.KeyValue atom = new DataTable.KeyValue();
		atom.key = this.ctrlInfo.getDefaultText();
		atom.value = this.valueText.getText().toString();
		return atom;
	}

	@Override
	public DataTable.KeyValue getDataAtom() {
		DataTable.KeyValue atom = new DataTable.KeyValue();
		// The primary key comes from getWidth and the value is the text on screen.
		atom.key = this.ctrlInfo.getWidth();
		atom.value = this.valueText.getText().toString();
		return atom;
	}

	@Override
	public String getShowValue() {
		// The label is appended after a space, e.g. value "100" and label "shares" give "100
		// shares".
		if (this.ctrlInfo.getLabel() != null) {
			return this.valueText.getText().toString() + " "
					+ this.ctrlInfo.getLabel();
		} else {
			return this.valueText.getText().toString();
		}
	}

	@Override
	public String getTextValue() {
		return this.valueText.getText().toString();
	}

	@Override
	public void setDataStorage(DataTable dataTable) {
		// A null table is ignored and nothing on screen changes.
		if (dataTable == null) {
			return;
		}
		super.setDataStorage(dataTable);

		// When the table holds the alias key, its value is copied under the primary key in the
		// caller's table, so the value lookup below finds it.
		if (!TextUtils.isEmpty(this.ctrlInfo.getDefaultText())
				&& dataTable.containsKey(this.ctrlInfo.getDefaultText())) {
			dataTable.putByKey(this.ctrlInfo.getWidth(),
					dataTable.getString(this.ctrlInfo.getDefaultText()));
		}

		String valueString;
		/* 值 */
		if (dataTable.containsKey(this.ctrlInfo.getWidth())) {
			// valueExpr is the getTag2 expression set in buildView; when present, it is resolved
			// against the row in place of the plain key lookup.
			if (this.valueExpr == null) {
				valueString = dataTable.getString(this.ctrlInfo.getWidth());
			} else {
				valueString = ActionHandler.resolveRowVariables(this.valueExpr, dataTable);
			}
			if (valueString != null && valueString.length() != 0) {
				// Full-screen mode keeps only the last four characters: "ABCDEFGH" (length 8)
				// becomes "****EFGH", while strings of four or fewer are shown unchanged.
				if (this.ctrlInfo != null && this.ctrlInfo.isFullScreen()) {
					int length = valueString.length();
					if (length > 4) {
						valueString = "****" + valueString.substring(length - 4);
					}
				}
				this.valueText.setText(valueString);
				this.valueText.setVisibility(View.VISIBLE);
			} else {
				this.valueText.setText("");
				this.valueText.setVisibility(View.GONE);
			}
		}

		/* 标题 */
		if (dataTable.containsIndex(this.ctrlInfo.getMaxHeight())) {
			// The title is read by index; an empty entry clears its text but leaves its visibility
			// unchanged.
			String titleString = dataTable.getStringAt(this.ctrlInfo.getMaxHeight());
			if (titleString != null && titleString.length() != 0) {
				this.titleText.setText(titleString);
				this.titleText.setVisibility(View.VISIBLE);
			} else {
				this.titleText.setText("");
			}
		}
		
		
		/* 右标题 */
		if (this.ctrlInfo.getExtraKey() != 0 && -1 != this.ctrlInfo.getExtraKey()) {
			// Read by index, skipped when the index is 0 or -1, and wrapped in the definition's
			// prefix and suffix.
			String extraString = dataTable.getStringAt(this.ctrlInfo.getExtraKey());
			if (extraString != null && extraString.length() != 0) {
				this.extraText.setText(this.ctrlInfo.getPrefix() + extraString + this.ctrlInfo.getSuffix());
				this.extraText.setVisibility(View.VISIBLE);;
			} else {
				this.extraText.setText("");
			}
		}
		
		/* 右下标题 */
		if (this.ctrlInfo.getStatusKey() != 0 && -1 != this.ctrlInfo.getStatusKey()) {
			String statusString = dataTable.getStringAt(this.ctrlInfo.getStatusKey());
			if (statusString != null && statusString.length() != 0) {
				// The color comes from a separate index and is set before the text, through
				// setStatusColor's "1"/"0" rule.
				this.setStatusColor(dataTable.getStringAt(this.ctrlInfo.getStatusColorKey()));
				this.statusText.setText(statusString);
				this.statusText.setVisibility(View.VISIBLE);
			} else {
				this.statusText.setText("");
			}
		}
		
		
		/*组合参数*/
		String format = this.ctrlInfo.getFormat();
		if (format != null ) {
			// The format splits on "*": "a*b" gives the value of key a, then the prefix, the value
			// of key b and the suffix. This runs after the title lookup above, so it replaces that
			// title.
			String[] sp = this.ctrlInfo.getFormat().split("\\*");
			
			String formatString = "";
			if (sp !=null && sp.length>0) {
				formatString = dataTable.getString(sp[0]) + this.ctrlInfo.getPrefix()+ dataTable.getString(sp[1]) + this.ctrlInfo.getSuffix();
			}
			
			if (formatString != null && formatString.length() != 0) {
				this.titleText.setText(formatString);
				this.titleText.setVisibility(View.VISIBLE);
			} else {
				this.titleText.setText("");;
			}
		

		}
		
		
		
		/* 选中状态图标 */
		if (this.ctrlInfo.getFlagKey() != 0 && -1 != this.ctrlInfo.getFlagKey()) {
			// A "1" at the flag index gives the selected icon and success color, and a "0" gives
			// the unselected icon and failure color.
			String selecticonId = "";
			if ("1".equals(dataTable.getStringAt(this.ctrlInfo.getFlagKey()))) {
				selecticonId = this.ctrlInfo.getSelectedIcon();
				this.titleText.setTextColor(getColorAttr(
						ThemeManager.subTextColorSucKey, 0xffe0e0e0));
			} else if ("0".equals(dataTable.getStringAt(this.ctrlInfo.getFlagKey()))) {
				this.titleText.setTextColor(getColorAttr(
						ThemeManager.subTextColorFailKey, 0xffe0e0e0));
				selecticonId = this.ctrlInfo.getUnselectedIcon();
			}
			
			int leftImage = ThemeManager.getDrawableId(
						this.getContext(), selecticonId);
			this.leftIcon.setImageResource(leftImage);
			this.leftIcon.setPadding(0, 0, 10, 0);
		}

		/* 图标 */
		if (dataTable.containsKey(this.ctrlInfo.getImageName())) {
			// Applied only when the table contains a key named like the image and a drawable of
			// that name resolves to an id above 0.
			int imageResId = ThemeManager.getDrawableId(this.getContext(),
					this.ctrlInfo.getImageName());
			if (imageResId > 0) {
				this.leftIcon.setImageResource(imageResId);
				this.leftIcon.setPadding(0, 0, 10, 0);
			}
		}

		/* 主题 */
		if (dataTable.containsIndex(this.ctrlInfo.getThemeKey())) {
			// The drawable name is "ctrade_" plus the row's value, e.g. "blue" looks up
			// "ctrade_blue". This comes after the flag and image steps, so it wins over them.
			String themeString = "ctrade_"
					+ dataTable.getStringAt(this.ctrlInfo.getThemeKey());
			int imageResId = ThemeManager.getDrawableId(this.getContext(),
					themeString);
			if (imageResId > 0) {
				this.leftIcon.setImageResource(imageResId);
				this.leftIcon.setPadding(0, 0, 10, 0);
			}
		}
		
		// 字段 8177 为 '1' 时在标题右侧显示图标，否则清除
		boolean flag = false;
		if (dataTable.containsIndex(8177)) {
			// The parsed byte is compared with the character '1'. When the index is missing, the
			// title's drawable is left unchanged.
			int result = dataTable.parseByteAt(8177);
			flag = result == '1';
			if (flag) {
				// Even when the flag is set, the icon is drawn only if this control has the
				// cellTextImgRightKey attribute.
				if (this.attrStorage.contains(ThemeManager.cellTextImgRightKey)) {
					String cellImgRightImg = this.attrStorage.getString(ThemeManager.cellTextImgRightKey,
									this.getCtrlGroup(), null);
					
					int drawableId = ThemeManager.getDrawableId(this.getContext(),cellImgRightImg);
					this.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
				}
			} else {
				this.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		}
	}

	@Override
	public void setDataStorages(Vector<DataTable> dataStorages) {
		// Only the first table is shown; a null or empty vector leaves the cell unchanged.
		if (dataStorages != null && dataStorages.size() != 0) {
			this.setDataStorage(dataStorages.get(0));
		}
	}

	@Override
	public void setSubCtrlClickable(boolean flag) {
		// Clickability applies to the whole cell, since it has no separately clickable parts.
		setClickable(flag);
	}

	@Override
	public void buildView() {
		super.buildView();
		if (this.ctrlInfo == null) {
			return;
		}
		// Kept for setDataStorage, where it is resolved against each row.
		this.valueExpr = this.ctrlInfo.getTag2();
		this.leftIcon = createImageView();
		this.addView(this.leftIcon);

		if (this.attrStorage != null) {
			if (this.attrStorage.contains(ThemeManager.backgroundColorKey)) {
				setBackgroundColor(this.attrStorage.getColor(
						ThemeManager.backgroundColorKey, this.getCtrlGroup(),
						Color.WHITE));
			}
		}

		// code and status
		LinearLayout.LayoutParams linearLayoutParamsCS = null;
		LinearLayout linearLayoutCS = new LinearLayout(getContext());
		linearLayoutCS.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutParamsCS = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutCS.setLayoutParams(linearLayoutParamsCS);

		LinearLayout.LayoutParams linearLayoutParamsTL = null;
		// In a layout mode other than 0 or -1 the title fills the row alone; otherwise the row
		// holds the title, a spacer and the status text.
		if (this.ctrlInfo.getLayoutMode() != 0 && -1 != this.ctrlInfo.getLayoutMode()) {
			linearLayoutParamsTL = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayoutParamsTL.weight = 1.0f;
			this.titleText = createLabelView(linearLayoutParamsTL);
			// add
			linearLayoutCS.addView(this.titleText);
		} else {
			linearLayoutParamsTL = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayoutParamsTL.weight = 1.0f;
			this.titleText = createLabelView(linearLayoutParamsTL);

			// 状态文本与占位视图共用同一布局参数
			LinearLayout.LayoutParams linearLayoutParamsEt = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayoutParamsEt.weight = 1.0f;
			this.statusText = createValueView(linearLayoutParamsEt);

			TextView et = new TextView(getContext());
			// This changes the params object already passed to createValueView, so the weight of 1
			// set above no longer holds on that object.
			linearLayoutParamsEt.weight = 14.0f;

			et.setLayoutParams(linearLayoutParamsEt);

			linearLayoutCS.addView(this.titleText);
			linearLayoutCS.addView(et);
			linearLayoutCS.addView(this.statusText);
		}

		LinearLayout.LayoutParams linearLayoutParamsVl = null;
		linearLayoutParamsVl = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		this.valueText = createValueView(linearLayoutParamsVl);

		int widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		// Both parts are measured unconstrained to fix the column height: a 30 px title row and a
		// 20 px value line give 30 + 20 + 6 = 56 px.
		linearLayoutCS.measure(widthMeasureSpec1, heightMeasureSpec1);
		linearLayoutCS.getMeasuredWidth();
		int heightCS = linearLayoutCS.getMeasuredHeight();

		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		this.valueText.measure(widthMeasureSpec, heightMeasureSpec);
		this.valueText.getMeasuredWidth();
		int heightVT = this.valueText.getMeasuredHeight();

		// add layout
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, heightCS + heightVT + 6);
		linearLayoutParams.weight = 1.0f;

		LinearLayout linearLayout = createRowLayout(1);
		if (this.ctrlInfo.getLayoutMode() != 0 && -1 != this.ctrlInfo.getLayoutMode()) {
			// Only this layout mode takes its alignment from mainTextAlignKey; the other always
			// aligns left and vertically centered.
			linearLayout.setGravity(getAltIntAttr(
					ThemeManager.mainTextAlignKey, Gravity.LEFT
							| Gravity.CENTER_VERTICAL));
		} else {
			linearLayout
					.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}

		linearLayout.setLayoutParams(linearLayoutParams);
		linearLayout.addView(linearLayoutCS);
		linearLayout.addView(this.valueText);

		if (this.ctrlInfo.getLayoutMode() != 0 && -1 != this.ctrlInfo.getLayoutMode()) {
			// In this mode the right padding comes from firstLabelPaddingRightKey; the left
			// padding is 5 in both modes.
			linearLayout.setPadding(5, 0,
					getDimenAttr(ThemeManager.firstLabelPaddingRightKey, 0),
					0);
		} else {
			linearLayout.setPadding(5, 0, 0, 0);
		}

		if (!this.ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}

		// With no initial value the value line starts hidden, until data or a text attribute fills
		// it.
		if (this.ctrlInfo.getValue() == null || this.ctrlInfo.getValue().length() == 0) {
			this.valueText.setVisibility(View.GONE);
		}

		this.addView(linearLayout);

		// 箭头
		this.rightIcon = createImageView();
		// The attribute's integer is used directly as a View visibility constant, defaulting to
		// VISIBLE.
		this.rightIcon.setVisibility(getIntAttr(ThemeManager.cellHideIconKey,
				View.VISIBLE));

		if (this.attrStorage.contains(ThemeManager.firstLabelTextSizeKey)) {
			int textSize = this.attrStorage.getInt(
					ThemeManager.firstLabelTextSizeKey, this.getCtrlGroup(), 14);
			this.titleText.setTextSize(textSize);
		}

		if (this.attrStorage.contains(ThemeManager.cellImgRightKey)) {
			String cellImgRightImg = this.attrStorage.getString(
					ThemeManager.cellImgRightKey, this.getCtrlGroup(), null);
			int ImgId = ThemeManager.getDrawableId(this.getContext(),
					cellImgRightImg);
			this.rightIcon.setImageResource(ImgId);
		}

		// The attribute's left icon is set first; a non-empty image name below replaces it, since
		// it is applied later.
		if (this.attrStorage.contains(ThemeManager.cellImgLeftKey)) {
			String cellImgLeftId = this.attrStorage.getString(
					ThemeManager.cellImgLeftKey, this.getCtrlGroup(), null);
			int leftImage = ThemeManager.getDrawableId(this.getContext(),
					cellImgLeftId);
			this.leftIcon.setImageResource(leftImage);
			this.leftIcon.setPadding(0, 0, 10, 0);
		}

		if (!TextUtils.isEmpty(this.ctrlInfo.getImageName())) {
			String cellImgLeftId = this.ctrlInfo.getImageName();
			int leftImage = ThemeManager.getDrawableId(this.getContext(),
					cellImgLeftId);
			this.leftIcon.setImageResource(leftImage);
			this.leftIcon.setPadding(0, 0, 10, 0);
		}

		if (this.attrStorage.contains(ThemeManager.cellTextImgRightKey)) {
			String cellTextImgRightKeyImg = this.attrStorage.getString(
					ThemeManager.cellTextImgRightKey, this.getCtrlGroup(), null);
			int textImgId = ThemeManager.getDrawableId(this.getContext(),
					cellTextImgRightKeyImg);
			this.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					textImgId, 0);
		}
		this.addView(this.rightIcon);
		this.setClickable(true);
		// Clicks follow the same rule as the selector button: an Integer tag goes to
		// dispatchAction, no tag goes to triggerAction.
		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (EmInputCell.this.getTag() != null) {
					EmInputCell.this.dispatchAction((Integer) EmInputCell.this
							.getTag(), EmInputCell.this, "click");
				} else {
					EmInputCell.this.triggerAction(EmInputCell.this, "click");
				}
			}
		});
	}

	@Override
	public boolean applyVisibilityAttr(String type, String name, String value) {
		// Sets the title text only; the value and status lines are left as they are.
		if (type.equals("id_name")) {
			this.titleText.setText(String.valueOf(name));
			return true;
		} else if (ThemeManager.textKey.equals(type)) {
			if (name != null && name.length() != 0) {
				if (this.valueText != null) {
					this.valueText.setVisibility(View.VISIBLE);
					this.valueText.setText(name);
				}
			} else {
				if (this.valueText != null) {
					this.valueText.setVisibility(View.GONE);
				}
			}
			return true;
		} else if (ThemeManager.lastLabelKey.equals(type)) {
			if (this.statusText != null) {
				this.statusText.setText(name);
			}
			return true;
		} else if (ThemeManager.textTextColorKey.equals(type)) {
			// Only eight-character color strings are used; any other length is ignored but still
			// counts as handled.
			if (name.length() != 8) {
				return true;
			}
			// The color applies only when value names this control's group, or when both value and
			// the group are null.
			if ((value == null && this.getCtrlGroup() == null)
					|| (value != null && value.equals(this.getCtrlGroup()))) {
				if (this.valueText != null) {
					this.valueText.setTextColor(ThemeManager.getColorValue(
							name, 0xff000000));
				}
			}
			return true;
		} else if (ThemeManager.lastLabelTextColorKey.equals(type)) {
			if (name.length() != 8) {
				return true;
			}
			if ((value == null && this.getCtrlGroup() == null)
					|| (value != null && value.equals(this.getCtrlGroup()))) {
				if (this.statusText != null) {
					this.statusText.setTextColor(ThemeManager.getColorValue(
							name, 0xffff0000));
				}
			}
			return true;
		} else if (ThemeManager.cellImgLeftKey.equals(type)) {
			// A name that resolves to no drawable id above 0 leaves the current left icon in
			// place.
			int resId = ThemeManager.getDrawableId(this.getContext(), name);
			if (resId > 0) {
				this.leftIcon.setImageResource(resId);
				this.leftIcon.setPadding(0, 0, 10, 0);
			}
			return true;
		} else if (ThemeManager.cellTextImgRightKey.equals(type)) {
			int resId = ThemeManager.getDrawableId(getContext(), name);
			if (resId > 0) {
				titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
			}
			return true;
		}
		return super.applyVisibilityAttr(type, name, value);
	}

}
