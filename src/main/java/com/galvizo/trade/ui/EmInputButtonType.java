/*
 * A drop-down selector control: a button shows the current choice and an arrow image beside it
 * opens a popup list of options taken from the control definition's children. buildView creates
 * the button and the arrow, fills the parallel itemTexts/itemValues arrays and wraps the texts in
 * an OptionAdapter. togglePopup creates the ListView and PopupWindow on its first call and then
 * alternately shows and hides the popup. Picking a row, or applyVisibilityAttr with the value key,
 * puts the option text into ctrlInfo's value, the matching option value into its id and the text
 * onto the button, and getAttrObject reads these back. togglePopup relies on buildView having run,
 * since the anchor button and the adapter come from it.
 */
package com.galvizo.trade.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galvizo.trade2.R;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.web.TradeView;
import com.galvizo.trade.common.TradeDrawableIds;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

//function:EmInputButtonType-control
@SuppressWarnings("rawtypes")
public class EmInputButtonType extends EmInputCtrl {
	public EmInputButtonType(Context context) {
		super(context);
	}

	public EmInputButtonType(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the chosen option's text and is the anchor the popup drops down from.
	 */
	public Button button = null;

	public ImageView arrowImage = null;

	protected long selectionId = -1;

	protected LinearLayout container = null;

	protected ListView dropdownList = null;

	/**
	 * Parallel to itemValues: index i of each holds the text and the value of the same option;
	 * both stay null when the definition supplies no options.
	 */
	protected String itemTexts[] = null;

	protected String itemValues[] = null;

	// get property
	@Override
	public Object getAttrObject(String name) {
		if (name == null) {
			return null;
		}
		// The text key returns the visible text, while the value key returns the option value that
		// a selection stored as ctrlInfo's id, or "" before the button exists.
		if (ThemeManager.textKey.equals(name)) {
			return this.button.getText().toString();
		} else if (ThemeManager.valueKey.equals(name)) {
			if (this.button != null && this.ctrlInfo != null) {
				return this.ctrlInfo.getId();
			} else {
				return "";
			}
		}
		return super.getAttrObject(name);
	}

	@Override
	public String getShowValue() {
		return "";
	}

	public OptionAdapter itemAdapter = null;

	@SuppressLint("InflateParams")
	public boolean togglePopup() {
		// The list and its listeners are built on the first call only; later calls reuse them, so
		// listeners are never registered twice.
		if (this.dropdownList == null) {
			this.dropdownList = new ListView(getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = 0;
			layoutParams.bottomMargin = 0;
			this.dropdownList.setLayoutParams(layoutParams);
			this.dropdownList.setCacheColorHint(Color.TRANSPARENT);
			this.dropdownList.setDivider(null);
			this.dropdownList.setAdapter(this.itemAdapter);
			this.dropdownList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					// Selection updates the text and id together from the same index, so
					// getAttrObject(valueKey) and the button text stay in step. notifyDataSetChanged
					// redraws the tick icon on the newly selected row.
					if (EmInputButtonType.this.button != null) {
						EmInputButtonType.this.ctrlInfo.setValue(EmInputButtonType.this.itemTexts[position]);
						EmInputButtonType.this.ctrlInfo.setId(EmInputButtonType.this.itemValues[position]);
						EmInputButtonType.this.button.setText(EmInputButtonType.this.itemTexts[position]);
						EmInputButtonType.this.itemAdapter.notifyDataSetChanged();
						EmInputButtonType.this.triggerAction(
								EmInputButtonType.this, "selectType");
					}
					// Closes the popup after a pick, so one tap both selects and dismisses.
					if (EmInputButtonType.this.dropWin.isShowing()) {
						EmInputButtonType.this.dropWin.dismiss();
					}
				}
			});

			// A selection change reported by the list also closes the popup, even when no item is
			// clicked.
			this.dropdownList.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					if (EmInputButtonType.this.dropWin.isShowing()) {
						EmInputButtonType.this.dropWin.dismiss();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}

		if (this.dropWin == null) {
			// The popup takes this control's width at the time it is first created; it is not
			// resized on later calls. The final true makes it focusable.
			this.dropWin = new PopupWindow(this.dropdownList, getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			this.dropWin.setOutsideTouchable(true);// 设置可触
			this.dropWin.setBackgroundDrawable(getResources().getDrawable(
					TradeDrawableIds.getBgBorderGray(getContext())));
			// Stores this popup in the shared TradeView.instance.popupWindow field, which holds
			// whichever control's popup was created last.
			TradeView.instance.popupWindow = this.dropWin;
		}

		// Toggles: the first call shows the popup under the button, the next call dismisses it.
		if (!this.dropWin.isShowing()) {
			this.dropWin.showAsDropDown(this.button, 0, 0);
		} else {
			this.dropWin.dismiss();
		}

		return true;
	}

	@Override
	public void refreshView() {
		if (this.ctrlInfo == null) {
			return;
		}

		if (this.button != null) {
			// With no chosen value, the button falls back to the definition's getHeight text.
			if (this.ctrlInfo.getValue() != null) {
				this.button.setText(this.ctrlInfo.getValue());
			} else {
				this.button.setText(this.ctrlInfo.getHeight());
			}
		}
	}

	@Override
	public String getTextValue() {
		return this.button.getText().toString();
	}

	public void setBtnEnabled(boolean enabled) {
		this.button.setEnabled(enabled);
	}

	/**
	 * Lists option texts; a row shows its tick icon when its text equals ctrlInfo's value, so two
	 * options with the same text would both be ticked.
	 */
	public class OptionAdapter extends BaseAdapter {
		private OptionHolder holder;

		private List<String> items;

		public OptionAdapter(List<String> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return (position == 0) ? null : this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the row position, matching the index into itemTexts and itemValues.
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflates a row only when there is none to recycle and keeps its subviews in a holder
			// tag, so recycled rows skip findViewById.
			if (convertView == null) {
				this.holder = new OptionHolder();
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.ctrade_option_item, null);
				this.holder.optionText = (TextView) convertView
						.findViewById(R.id.optionTv);
				this.holder.selectIcon = (ImageView) convertView
						.findViewById(R.id.selectImage);
				this.holder.dividerView = convertView.findViewById(R.id.divider);
				convertView.setTag(this.holder);
			} else {
				this.holder = (OptionHolder) convertView.getTag();
			}

			this.holder.optionText.setText(this.items.get(position));

			// Every row gets the same tick image, from the selectImgKey attribute for this
			// control's group; the check below decides whether it shows.
			if (EmInputButtonType.this.attrStorage.contains(ThemeManager.selectImgKey)) {
				String selectImgKey = EmInputButtonType.this.attrStorage.getString(ThemeManager.selectImgKey,
						EmInputButtonType.this.getCtrlGroup(), null);
				int drawableId = ThemeManager.getDrawableId(getContext(), selectImgKey);
				this.holder.selectIcon.setImageResource(drawableId);
			}

			if (EmInputButtonType.this.ctrlInfo.getValue() != null
					&& (EmInputButtonType.this.ctrlInfo.getValue()
							.equals(this.items.get(position)))) {
				this.holder.selectIcon.setVisibility(View.VISIBLE);
			} else {
				this.holder.selectIcon.setVisibility(View.GONE);
			}

			if (position == this.items.size() - 1) {// 最后一条不显示分隔线
				this.holder.dividerView.setVisibility(View.GONE);
			} else {
				// A recycled view may have been the last row before, so the divider has to be made
				// visible again here.
				this.holder.dividerView.setVisibility(View.VISIBLE);
			}

			return convertView;
		}

		public class OptionHolder {
			public TextView optionText;

			public ImageView selectIcon;

			public View dividerView;
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public void buildView() {
		// The base class builds first; nothing is added when there is no definition.
		super.buildView();

		if (this.ctrlInfo == null) {
			return;
		}

		LinearLayout.LayoutParams layoutParams = null;
		String scaleTypeString = this.ctrlInfo.getScaleType();
		// "fill" stretches the button across the row; any other scale type wraps it with weight 1
		// so it shares the row's leftover space.
		if ("fill".equals(scaleTypeString)) {
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;
		}

		this.button = createButton(layoutParams);
		this.button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only for control id "9341" whose grandparent control has id "999": both
				// TradeView tags are cleared before the click is handled.
				if (EmInputButtonType.this.getCtrlId().equals("9341")) {
					EmClassCtrl parentCls = EmInputButtonType.this.getParentCtrl();
					if (parentCls != null) {
						parentCls = parentCls.getParentCtrl();
					}

					if (parentCls != null && parentCls.getCtrlId().equals("999")) {
						TradeView.lastCtrlTag = "";
						TradeView.lastBackTag = "";
					}
				}

				// A tag, which must be an Integer, routes the click through dispatchAction;
				// without one triggerAction raises "click" on this control.
				if (EmInputButtonType.this.getTag() != null) {
					EmInputButtonType.this.dispatchAction((Integer) EmInputButtonType.this.getTag(), EmInputButtonType.this,
							"click");
				} else {
					EmInputButtonType.this.triggerAction(
							EmInputButtonType.this, "click");
				}
			}
		});
		// Measuring with no constraints gives the button's natural height, used next to make the
		// arrow a square of that size, e.g. 40 by 40 for a 40 px button.
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		this.button.measure(widthMeasureSpec, heightMeasureSpec);
		int width = this.button.getMeasuredWidth();

		int height = this.button.getMeasuredHeight();
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				height, height);

		this.arrowImage = createImageView();
		this.arrowImage.setLayoutParams(layoutParams1);
		this.arrowImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EmInputButtonType.this.togglePopup();
			}
		});

		if (!this.ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}

		// refreshActions comes from the definition's selected flag.
		this.refreshActions = this.ctrlInfo.isSelected();
		this.addView(this.button);
		this.addView(this.arrowImage);

		// Cleared first so that a rebuild from a definition without options leaves no stale
		// entries.
		this.itemTexts = null;
		this.itemValues = null;

		// Options come from this definition's own children or, when it has none, from the
		// definition whose id getMaxHeight returns; a failed lookup falls back to this definition.
		if (this.ctrlInfo.getChildren().size() != 0 || this.ctrlInfo.getMaxHeight() != -1) {
			ViewNode ctrlDef = null;
			if (this.ctrlInfo.getChildren().size() == 0) {
				ctrlDef = ControlFactory.getInstance().findById(this.ctrlInfo.getMaxHeight());
			} else {
				ctrlDef = this.ctrlInfo;
			}
			if (ctrlDef == null) {
				ctrlDef = this.ctrlInfo;
			}
			if (ctrlDef != null) {
				if (ctrlDef.getChildNames() != null) {
					this.itemTexts = new String[ctrlDef.getChildren().size()];
					this.itemValues = new String[ctrlDef.getChildren().size()];
					int pos = 0;
					for (Iterator iter = ctrlDef.getChildren().iterator(); iter
							.hasNext();) {
						ViewNode element = (ViewNode) iter.next();
						// Each child gives its getHeight as the shown text and its getId as the
						// value at the same index, e.g. the third child fills itemTexts[2] and
						// itemValues[2].
						this.itemTexts[pos] = element.getHeight();
						this.itemValues[pos] = element.getId();
						pos++;
					}
					// Arrays.asList is backed by itemTexts, so the adapter reads that same array.
					this.itemAdapter = new OptionAdapter(Arrays.asList(this.itemTexts));
				}
			}
		}
	}

	@Override
	public boolean applyVisibilityAttr(String type, String name, String value) {
		// Sets the button text only; ctrlInfo's value and id are left as they are.
		if ("id_name".equals(type)) {
			this.button.setText(name);
			return true;
		}
		if (ThemeManager.valueKey.equals(type)) {
			if (this.button != null && this.itemTexts != null
					&& this.itemValues != null
					&& !TextUtils.isEmpty(name)) {
				// Matches on option value and does not stop at the first hit: with values
				// {"A","B"}, name "B" shows itemTexts[1]. If nothing matches, nothing changes but
				// true is still returned.
				for (int i = 0; i < this.itemValues.length; i++) {
					if (this.itemValues[i].equals(name)) {
						this.ctrlInfo.setValue(this.itemTexts[i]);
						this.ctrlInfo.setId(this.itemValues[i]);
						this.button.setText(this.itemTexts[i]);
						this.itemAdapter.notifyDataSetChanged();
					}
				}
			}
			return true;
		} else if (ThemeManager.textKey.equals(type)) {
			if (this.button != null) {
				// Leading and trailing spaces are trimmed before display.
				this.button.setText(name.trim());
			}
			return true;
		} else if (ThemeManager.enabledKey.equals(type)) {
			// parseFlagValue falls back to true, leaving the button enabled.
			boolean flag = ThemeManager.parseFlagValue(name, true);
			if (flag) {
				this.button.setEnabled(true);
			} else {
				this.button.setEnabled(false);
			}
			return true;
		}
		// Any other attribute type is handled by the base class.
		return super.applyVisibilityAttr(type, name, value);
	}

}
