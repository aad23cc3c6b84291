/*
 * A vertical table built from rows of objects: each cell becomes an auto-fitting text view, and a
 * ViewGroup cell is inserted as it is. initViews must run after the layout with tv_tip and
 * ll_content is inflated, because rows are added into ll_content. setRows clears the table and
 * then appends. For each row, addRow picks a text color from colorColumn through the
 * CompareRuleSet, builds the cells with column weights, and caches their views in rowViews.
 * Clicking a row moves the focus highlight through setRowBackground and then notifies the
 * OnRowClickListener. EqualRuleSet maps matchColumn text to an int result.
 */
package com.galvizo.trade.widgets.table;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvizo.trade2.R;

import app.codec.ByteUtils;
import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import me.grantland.widget.AutofitTextView;

/**
 * A small table with a title line, rule-colored rows and a clickable focus row.
 */
public class TipTable extends LinearLayout {
	/**
	 * Public, and shown by updateTitle only once initViews has found titleView.
	 */
	public String title;
	/**
	 * Every element must be an ArrayList, because appendRows casts each one.
	 */
	private List<List<Object>> rows = new ArrayList<List<Object>>();

	/*
	 * the column which stands for the row color
	 */
	private int colorColumn = -1;

	/*
	 * the column which is matched against the text rules
	 */
	private int matchColumn = -1;
	
	/*
	 * the column which need to be highlighted
	 */
	private int highlightColumn = -1;

	/*
	 * color rule set
	 */
	private CompareRuleSet colorRules = null;


	/*
	 * text rule set
	 */
	private EqualRuleSet textRules = null;


	/*
	 * cache the views of every row
	 */
	private List<List<View>> rowViews = new ArrayList<List<View>>();

	/*
	 * click the row's listener
	 */
	private OnRowClickListener rowClickListener;
	
	/*
	 * the text size
	 */
	private int textSize = 13;
	
	/*
	 * the content region's background color
	 */
	private int contentBackground = 0xffe5e5e5; // Color.rgb(229, 229, 229)

	/*
	 * default text color, -1 means black
	 */
	private int defaultTextColor = Color.WHITE;
	
	/*
	 * the space between two rows
	 */
	private int rowSpacing = 1;
	
	/*
	 * the focus row's number
	 */
	private int focusRow = -1;

	/*
	 * default row color
	 */
	private int rowBackground = Color.WHITE;

	/*
	 * focus row color
	 */
	private int focusBackground = 0xffd4d4d4;
	
	/*
         * the column's weights which are split by ":"
	 */
	private String[] weights = null;
	
	/*
	 * the title of the table
	 */
	private TextView titleView;
	
	/*
	 * the content layout
	 */
	private LinearLayout contentLayout;

	/**
	 * Creates no child views. Children are looked up later in initViews.
	 */
	public TipTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Width 0 plus a weight makes the columns share the row width in proportion to the weights set
	 * through setWeightColumn.
	 */
	private View createCell(LinearLayout rowView, Object data, int column) {
		if (rowView == null)
			return null;

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.weight = this.getWeight(column);

		View view = null;

		if (data instanceof ViewGroup) {
			view = (ViewGroup) data;
			view.setLayoutParams(lp);
			rowView.addView(view);
			return view;
		}

		// Returns a highlighted view only for highlightColumn. Other columns get a plain
		// AutofitTextView.
		view = this.createHighlightCell(column, String.valueOf(data));
		if (view == null) {
			view = new AutofitTextView(getContext());
		}

		((AutofitTextView) view).setMaxTextSize(this.textSize);

		view.setLayoutParams(lp);
		// Double values go to text, then to a double through NumberUtils, then through
		// ByteUtils.formatTwoDecimals, and are kept to one line.
		if (data instanceof java.lang.Double) {
			((AutofitTextView) view).setMaxLines(1);
			String value = String.valueOf(data);
			double retValue = NumberUtils.toDouble(value);
			String text = ByteUtils.formatTwoDecimals(retValue);
			((AutofitTextView) view).setText(text);
		} else {
			String text = String.valueOf(data);
			if(text.contains("\n")) {
				((AutofitTextView) view).setMaxLines(2);
			} else if ((text.contains("交易成功") || text.contains("交易失败")) && text.length() >= 8) {
				text = text.replace("交易", "\n交易");
				((AutofitTextView) view).setMaxLines(2);
			}
			else
				((AutofitTextView) view).setMaxLines(1);
	
			((AutofitTextView) view).setText(text);
	
		}

		((AutofitTextView) view).setGravity(Gravity.CENTER);
		rowView.addView(view);
		return view;
	}
	
	/*
	 * set the rowBackground of the idx's row
	 */
	private void setRowBackground(int rowIdx, int backgroundColor) {
		if (rowIdx < 0 || rowIdx >= this.rowViews.size())
			return;
		List<View> rowViews = this.rowViews.get(rowIdx);
		LinearLayout lv= null;
		for (int i = 0; i < rowViews.size(); i++) {
			if (rowViews.get(i) instanceof TextView) {
				lv = (LinearLayout) rowViews.get(i).getParent();
			}
			else if (rowViews.get(i) instanceof LinearLayout) {
				lv = (LinearLayout) rowViews.get(i);
			}
			if (lv!=null)
				lv.setBackgroundColor(backgroundColor);
		}
	}

	
	/*
	 * add a row
	 */
	private void addRow(LinearLayout contentTable, ArrayList<Object> cols,
			final int rowIdx) {
		if (contentTable == null && cols == null)
			return;
		// The whole row shares one text color, taken from the colorColumn cell.
		final int rowColor = this.getRowColor(cols, rowIdx);
		this.matchRow(cols, rowIdx);

		int colCount = cols.size();
		List<View> viewList = new ArrayList<View>();
		LinearLayout rowView = new LinearLayout(this.getContext());
		LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		rowView.setLayoutParams(params);
		// The gap of rowSpacing px below each row lets the contentLayout background show through
		// as a separator line.
		params.bottomMargin = rowSpacing;
		rowView.setBackgroundColor(rowBackground);
		rowView.setOrientation(LinearLayout.HORIZONTAL);
		rowView.setGravity(Gravity.CENTER);
		rowView.setClickable(true);
		
		// rowIdx is captured per row. The previous focus row is repainted with rowBackground
		// first, then the clicked row takes focusBackground, then the listener is told.
		rowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setRowBackground(focusRow, rowBackground);
				focusRow = rowIdx;
				setRowBackground(focusRow, focusBackground);
				if (rowClickListener != null)
					rowClickListener.onRowClick(rowIdx);
			}
			
		});
		// ci follows j, so each view is stored at its column index. add(ci) stays valid because
		// createCell only returns null when rowView is null.
		int ci = 0;

		for (int j = 0; j < colCount; j++) {
			View cell = this.createCell(rowView, cols.get(j), j);
			if (cell != null) {
				if (cell instanceof TextView) {
					((TextView) cell).setTextColor(rowColor);
				} else if (cell instanceof LinearLayout) {
					((LinearLayout) cell).setBackgroundColor(rowBackground);
				}
				viewList.add(ci, cell);
			}
			ci++;
		}
		contentTable.addView(rowView);
		// Inserts at rowIdx, so rowViews indexes line up with the rowIdx values used by
		// setRowBackground.
		this.rowViews.add(rowIdx, viewList);
	}



	/*
	 * get the value's color
	 */
	public int colorOf(Object rawValue) {
		// Only the first two lines matter. The first line is tested, and the second line is tested
		// only if the first leaves the color unchanged and there are exactly two lines. Example:
		// with a rule greater_than 10, "5\n12" fails on 5 and then matches on 12. A rule whose
		// result equals the default color cannot be told apart from no match.
		String value = String.valueOf(rawValue);
		String[] tmp = value.split("\n");
	    value = tmp[0];
		int color = this.defaultTextColor != -1 ? this.defaultTextColor
				: Color.BLACK;
		if (this.colorRules == null) {
			return color;
		}
		int newcolor = this.colorRules.matchColor(value, color);
		if (newcolor != color)
			return newcolor;
		else if (tmp.length == 2) {
			value = tmp[1];
			newcolor = this.colorRules.matchColor(value, color);
			if (newcolor != color)
				return newcolor;
		}
		return color;
	}
	
	/*
	 * get the row's color
	 */
	public int getRowColor(ArrayList<Object> cols, int rowIdx) {
		// If colorColumn is out of range, c stays null and colorOf tests the text "null". A null
		// cell in a valid column returns black directly.
		Object c = null;
		int colorColumn = this.colorColumn;

		if (colorColumn >= 0 && colorColumn < cols.size()) {
			c = cols.get(this.colorColumn);
			if (c == null)
				return Color.BLACK;
		}
		return this.colorOf(c);
	}

	public AutofitTextView createHighlightCell(int i, String value) {
		AutofitTextView view = null;
		// A value containing a newline gets the half-height edit background and two lines.
		// Otherwise it gets the normal edit background and one line.
		if (this.highlightColumn >= 0 && this.highlightColumn == i) {
			view = new AutofitTextView(this.getContext());
			if (value.contains("\n")) {
				view.setMaxLines(2);
				view.setBackgroundResource(TradeDrawableIds
						.getEditHalf(this.getContext()));
			} else {
				view.setMaxLines(1);
				view.setBackgroundResource(TradeDrawableIds
						.getBgEdit(this.getContext()));
			}
		}

		return view;
	}

	public void initViews() {
		// Both ids must exist in this layout's children, because contentLayout is used without a
		// null check.
		this.titleView = (TextView) this.findViewById(R.id.tv_tip);
		this.contentLayout = (LinearLayout) this.findViewById(R.id.ll_content);
		this.contentLayout.setBackgroundColor(this.contentBackground);
	}
	
	/*
	 * get the table's focus row's number
	 */
	public int getFocusRow() {
		return this.focusRow;
	}

	public int getRowNum() {
		if (this.rows != null) {
			return this.rows.size();
		}
		return 0;
	}
	
	/*
	 * set the color column's number
	 */
	public void setColorColumn(int colorColumn) {
		this.colorColumn = colorColumn;
	}




	/*
	 * add text rule
	 */
	public void addTextRule(String op, String[] values, int rt) {
		if (op == null || values == null) {
			return;
		}
		if (textRules == null) {
			textRules = new EqualRuleSet();
		}
		textRules.addRules(op, values, rt);
	}
	
	/* 
	 * set the rows
	 */
	public void setRows(List<List<Object>> rows) {
		this.clearRows();
		this.appendRows(rows);
	}
	
	/*
	 * append rows
	 */

	public void appendRows(List<List<Object>> rows) {
		// Adds a row view for each stored row, starting at index 0.
		if (rows != null) {
			this.rows.addAll(rows);
		}
		this.updateTitle();

		for(int i = 0; i < this.rows.size(); i++) {
			this.addRow(this.contentLayout, (ArrayList<Object>) this.rows.get(i), i);
		}
	}

	/*
	 * match text rule set
	 */

	public int textRuleValue(Object o) {
		// Newlines are removed before matching, so "1\n2" is compared as "12". Without rules the
		// result is -1.
		String value = String.valueOf(o);
		value = value.replaceAll("\n", "");
		if (textRules == null) {
			return -1;
		}
		return textRules.findValue(value);
	}

	public int matchRow(ArrayList<Object> cols, int rowIdx) {
		int ret = -1;
		Object match = null;
		// If matchColumn is out of range, match stays null and is matched as the text "null". A
		// null cell in a valid column gives -1.
		if (this.matchColumn >= 0 && this.matchColumn < cols.size()) {
			match = cols.get(this.matchColumn);
			if (match == null) {
				return -1;
			}
		}
		ret = this.textRuleValue(match);
		return ret;
	}

	public void updateTitle() {
		if (this.titleView != null && this.title != null) {
			this.titleView.setText(this.title);
		}
	}
	
	/*
	 * get the column's weight
	 */
	public float getWeight(int index) {
		// Missing weights or an index past the array give 1. Example: "1:2" gives column 0 weight
		// 1, column 1 weight 2, and column 2 weight 1.
		if(this.weights == null) {
			return 1.0f;
		}
		if(this.weights.length > index){
			return (float) NumberUtils.toDouble(this.weights[index], 0.0);
		}
		return 1.0f;

	}
	
	/*
	 * set the match column's number
	 */
	public void setMatchColumn(int matchColumn) {
		this.matchColumn = matchColumn;
	}
	
	/*
	 * add color rule
	 */
	public void addColorRule(String op, String[] values, int rt) {
		if (op == null || values == null) {
			return;
		}
		if (colorRules == null) {
			colorRules = new CompareRuleSet();
		}
		colorRules.addRules(op, values, rt);
	}


	/*
	 * set row click listener
	 */
	public void setOnRowClickListener(OnRowClickListener listener) {
		this.rowClickListener = listener;
	}

	/*
	 * set the column's weight: 0:0:1
	 */
	public void setWeightColumn(String weightColsRule) {
		if(weightColsRule != null) {
			// The regex escape splits on literal colons. A null rule keeps the previous weights.
			this.weights = weightColsRule.split("\\:");
		}

	}
	
	/*
	 * clear the rows
	 */
	public void clearRows(){
		// Focus resets to 0, not -1, so the next click first repaints row 0 with rowBackground.
		this.focusRow = 0;
		this.rows.clear();
		this.rowViews.clear();
		if(this.contentLayout != null) {
			this.contentLayout.removeAllViews();
		}
	}

	public interface OnRowClickListener {
		public void onRowClick(int rowIdx);
	}

	
	
	
	/**
	 * Color rules are tried in insertion order and the first match wins. If none match, the
	 * caller's color comes back.
	 */
	public static class CompareRuleSet {
		private Vector<Rule> rules = new Vector<Rule>();

		public int matchColor(String text, int oldcolor) {

			for (int i = 0; i < rules.size(); i++) {
				Rule ruleDes = rules.get(i);
				String compair = ruleDes.operator;
				// greater_than matches when the text is numerically larger than the rule value.
				// Example: value "0", text "1.5" matches. Text that cannot be parsed skips the
				// rule.
				if ("greater_than".equals(compair)) {
					try {
						double dvalue1 = Double.parseDouble(ruleDes.value);
						double dvalue2 = Double.parseDouble(text);
						if (dvalue1 < dvalue2) {
							return ruleDes.result;
						}
					} catch (Exception e) {

					}

				} else if ("less_than".equals(compair)) {
					try {
						double dvalue1 = Double.parseDouble(ruleDes.value);
						double dvalue2 = Double.parseDouble(text);
						if (dvalue1 > dvalue2) {
							return ruleDes.result;
						}
					} catch (Exception e) {

					}
				} else if ("equals".equals(compair)) {

					try {
						double dvalue1 = Double.parseDouble(ruleDes.value);
						double dvalue2 = Double.parseDouble(text);
						if (dvalue1 == dvalue2) {
							return ruleDes.result;
						}
					} catch (Exception e) {
						// If either side is not numeric, equals falls back to exact string
						// comparison.
						if (ruleDes.value.equals(text)) {
							return ruleDes.result;
						}
					}

				}
				if (i == rules.size() - 1) {
					return oldcolor;
				}
			}
			return oldcolor;
		}

		/**
		 * Each value becomes a separate rule sharing op and result. Null or empty sets add
		 * nothing.
		 */
		public void addRules(String op, String[] sets, int rs) {
			if (sets == null || sets.length == 0) {
				return;
			}

			for (int i = 0; i < sets.length; i++) {
				rules.add(new Rule(op, sets[i], rs));
			}
		}

		public class Rule {
			String value = null;
			String operator = null;
			int result = -1;

			public Rule(String op, String value, int res) {
				this.operator = op;
				this.value = value;
				this.result = res;
			}
		}
	}



	
	
	/**
	 * Maps text to an int result. Only "equals" rules are considered, and rules with other
	 * operators are skipped.
	 */
	public static class EqualRuleSet {

		private Vector<Rule> rules = new Vector<Rule>();

		public int findValue(String cp) {

			for (int i = 0; i < rules.size(); i++) {
				Rule ruleDes = rules.get(i);
				String com = ruleDes.operator;
				if ("equals".equals(com)) {
					try {
						double dvalue1 = Double.parseDouble(ruleDes.value);
						double dvalue2 = Double.parseDouble(cp);
						// Numeric comparison first, so "1.0" matches "1". If parsing fails, exact
						// string comparison is used.
						if (dvalue1 == dvalue2) {

							return ruleDes.result;
						}
					} catch (Exception e) {
						if (ruleDes.value.equals(cp)) {
							return ruleDes.result;
						}

					}

				}
				if (i == rules.size() - 1) {
					return -1;
				}
			}

			return -1;
		}

		public void addRules(String op, String[] sets, int rs) {
			if (sets == null || sets.length == 0) {
				return;
			}

			for (int i = 0; i < sets.length; i++) {
				rules.add(new Rule(op, sets[i], rs));
			}
		}

		public class Rule {
			String value = null;
			String operator = null;
			int result = -1;

			public Rule(String op, String value, int res) {
				this.operator = op;
				this.value = value;
				this.result = res;
			}
		}

	}
}
