/*
 * Builds a table that scrolls both ways. It has an optional frozen left column, an optional frozen
 * right column, and a middle block whose header row scrolls sideways with the content. Callers run
 * bindViews, set titles, selection mode, colors and listeners, and then pass rows to setData or
 * layoutData. That call appends to rows, creates a view for each cell, then sizes each column to
 * its widest text and every row to one shared height. The shared lists titleViews, rowViews,
 * listCheckBox, listRadioButton and columnWidths are indexed by column or row position, so rows
 * must be laid out in order from index 0 after clearTable. Scroll callbacks keep the three
 * vertical scroll views at one offset and the two horizontal ones at another, and reaching the
 * bottom of the middle scroll view asks the add-more listener for more rows until the next layout
 * re-arms it.
 */
package com.galvizo.trade.widgets.table;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint.FontMetrics;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.codec.ByteUtils;
import app.web.TradeView;
import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 *可以上下左右滚动的table
 *支持左边列表及底部下啦加载更多
 */
public class CScrollTable extends LinearLayout implements  HorizontalScrollViewListener, ScrollViewListener
{

	int rowOffset = 0;//行偏移
	/**
	 * When false, reaching the bottom shows a one-time toast instead of calling the add-more
	 * listener. It is changed through setLoadingMore.
	 */
	public boolean loadingEnabled = false;

	/**
	 * @param context Activity上下问
	 * @param attrs Attribute
	 */
	public CScrollTable(Context context, AttributeSet attrs) {
		// Only passes through to LinearLayout. Child views are looked up later by bindViews, which
		// needs them to be present under this view.
		super(context, attrs);
	}

	/**
	 * Every row passed to layoutData, in order. Each inner list holds the fixed first value when
	 * that column is enabled, then the middle cells, then the fixed last value when that column is
	 * enabled.
	 */
	private List<List<Object>> rows = new ArrayList<List<Object>>();

	private TextView						headerTextView			= null;				//列表头
	private TextView						lastTitleView			= null;				//列表尾
	private LinearLayout					titleLayout				= null;				//列表头
	// 默认背景色
	private int								titleBackgroundRes		= TradeDrawableIds.getTableHeaderBg(getContext()); 

	/**
	 * These are static, so setItemMarginLeft and setItemMarginRight change the horizontal cell
	 * margins for every table instance, not just this one.
	 */
	private static int						itemMarginLeft			= 15;
	private static int						itemMarginRight		    = 15;

	/**
	 * Added to each measured text width, so a 45-pixel value gives a 55-pixel column.
	 * cellHeightPadding is added to the shared row height in the same way.
	 */
	private static int						cellPadding				= 10;
	private static int						cellHeightPadding		= 10;

	/**
	 * Header cells of the middle block, where index i is middle column i. addDataRow measures
	 * against this list, so it needs at least as many entries as each row has middle values.
	 */
	private List<TextView>					titleViews				= new ArrayList<TextView>(); //列表头单元格
	/**
	 * For each row, the middle cells in column order. setRowBackground and the final sizing pass
	 * read it by row index.
	 */
	private List<List<View>>				rowViews				= new ArrayList<List<View>>(); //行单元
	/**
	 * One checkbox per fixed-column row in multi-check mode, kept in row order. Every check query
	 * treats its indices as row positions.
	 */
	private List<CheckBox>					listCheckBox			= new ArrayList<CheckBox>();
	private List<RadioButton>				listRadioButton			= new ArrayList<RadioButton>();

	private LinearLayout					fixedColumnLayout		= null;				//固定列数据
	private LinearLayout					scrollContentLayout		= null;				//动列数据
	private LinearLayout					lastColumnLayout		= null;				//固定列数据


	private ObservableScrollView			leftScrollView			= null;				//固定列SCROLL
	private ObservableHorizontalScrollView	horizontalScrollLeft	= null;				//固定列头SCROLL

	private ObservableScrollView			rightScrollView			= null;				//固定列SCROLL	

	private ObservableScrollView			bottomScrollView		= null;     		// 下部scrollview
	private ObservableHorizontalScrollView	horizontalScrollRight	= null;				//滚动列头SCROLL

	private boolean							dataLoaded				= false;
	private TextView						footerTextView			= null;				//列表底
	private ProgressBar						progressBar				= null;				//
	private LinearLayout					footerLayout			= null;				//列表底

	private boolean							hasLastColumn			= false;			//是否有右固定列
	private boolean							hasFirstColumn			= false;			//是否有左固定列
	/**
	 * Index into the full row list, fixed first value included, whose value picks the text color
	 * of the middle cells. -1 means no color column.
	 */
	private int								colorColumnIndex		= -1;				//根据某列值进行颜色控制


	private int								titleTextSize			= 16;				//默认文字大小
	/**
	 * -1 means unset for both fields. setTableHeaderGg checks the color first, then the resource,
	 * then falls back to titleBackgroundRes.
	 */
	private int								titleBgResource			= -1;				//表头颜色（背景）
	private int								titleBgColor			= -1;				//表头颜色（背景）
	private int								titleTextColor			= 0xFFFFFF00;		//标题文字颜色
	private int								contentTextSize			= 16;				//内容文字大小
	/**
	 * As an int this value equals -1, which getCellColor treats as unset, so by default cell text
	 * resolves to opaque black.
	 */
	private int								contentTextColor		= 0xFFFFFFFF;		//默认内容文字颜色

	/**
	 * Bottom margin in pixels between rows, applied in all three column areas so their rows stay
	 * aligned.
	 */
	private int								itemSpace				= 3;

	/**
	 * Row currently highlighted. It starts at 0 and clearTable resets it; each click repaints the
	 * old row normal before painting the new one.
	 */
	private int focusRow = 0;
	private boolean singleCheckable = false;
	private boolean multiCheckable = false;
	private boolean submitAll = false;
	private boolean fixedColumnColorable = false;

	private String firstTitle = null;
	private String lastTitle= null;


	/**
	 * Width of each middle column: the widest content or header text seen so far, plus
	 * cellPadding. It grows across layoutData calls and only clearTable empties it.
	 */
	Vector<Integer>							columnWidths			= new Vector<Integer>();
	/**
	 * 0 means the display width of the hosting Activity is read on the first layout. Any width
	 * left over is split evenly among the middle columns.
	 */
	private int								maxWidth				= 0;				//如果列不够长，会用这个值平测哥列

	/**
	 * Set false after each add-more request and true at the end of every layout, so only one
	 * request is outstanding at a time.
	 */
	private boolean							canLoadMore				= true;

	/**
	 * Kept after the first no-more-data message, so that message appears at most once per table.
	 */
	private Toast toast = null;

	/**
	 *事件监听集合
	 */
	private OnAddMoreListener addMoreListener;
	private OnRowClickListener rowClickListener;
	private OnRowCheckedListener rowCheckedListener;
	private OnRowSelectedListener rowSelectedListener;


	/**
	 * Created by the first addColorRule call. While it is null, every cell uses the default color.
	 */
	private ColorRuleSet colorRules = null;
	private RelativeLayout headerLayout = null;
	/**
	 * normalRowColor is painted on each new row and restored on the row that loses focus.
	 * selectedRowColor marks the focus row.
	 */
	private int normalRowColor = 0xFFFBFDFF;
	private int selectedRowColor = 0xFFD4D4D4;
	/**
	 * 重置绑定
	 */
	public void bindViews()
	{

		// bindViews must run before setFloatingTitles, setData or layoutData, because those
		// methods read the views stored here. Each id comes from TradeViewIds using this view's
		// context.
		headerTextView = (TextView)findViewById(TradeViewIds.getSzTvFirsttitle(getContext()));
		lastTitleView = (TextView)findViewById(TradeViewIds.getSzTvLasttitle(getContext()));
		titleLayout = (LinearLayout)findViewById(TradeViewIds.getSzLlOthertitles(getContext()));

		headerLayout = (RelativeLayout)findViewById(TradeViewIds.getRlMiddleTitles(getContext()));

		fixedColumnLayout = (LinearLayout)findViewById(TradeViewIds.getSzLlLeftlist(getContext()));
		scrollContentLayout = (LinearLayout)findViewById(TradeViewIds.getSzLlMiddlelist(getContext()));
		lastColumnLayout = (LinearLayout)findViewById(TradeViewIds.getSzLlRightlist(getContext()));

		// The table registers itself on every scroll view it finds so onScrollChanged can mirror
		// offsets. The left and middle vertical scroll bars are hidden, and the right one keeps
		// its default.
		leftScrollView = (ObservableScrollView)findViewById(TradeViewIds.getSzSvLeftscroll(getContext()));
		if(leftScrollView != null)
		{
			leftScrollView.setScrollViewListener(this);
			leftScrollView.setVerticalScrollBarEnabled(false);
		}

		rightScrollView = (ObservableScrollView)findViewById(TradeViewIds.getSzSvRightscroll(getContext()));
		if(rightScrollView != null)
		{
			rightScrollView.setScrollViewListener(this);
		}


		// The top horizontal scroller holds the header row and the middle one holds the content.
		// Both report to this table so they move together.
		horizontalScrollLeft = (ObservableHorizontalScrollView) findViewById(TradeViewIds.getSzHsvTopScroll(getContext()));
		if(horizontalScrollLeft != null){
			horizontalScrollLeft.setHorizontalScrollViewListener(this);
			horizontalScrollLeft.setHorizontalScrollBarEnabled(false);
		}
		horizontalScrollRight = (ObservableHorizontalScrollView) findViewById(TradeViewIds.getSzHsvMiddlescroll(getContext()));
		if(horizontalScrollRight != null){
			horizontalScrollRight.setHorizontalScrollViewListener(this);
		}

		bottomScrollView = (ObservableScrollView)findViewById(TradeViewIds.getSzSvMiddlescroll(getContext()));
		if(bottomScrollView != null)
		{
			bottomScrollView.setScrollViewListener(this);
			bottomScrollView.setVerticalScrollBarEnabled(false);
		}


		// Footer views that setLoadingVisible shows or hides and whose text size setTitleTextSize
		// also changes.
		footerLayout = (LinearLayout)findViewById(TradeViewIds.getSzLlAddmore(getContext()));

		progressBar  = (ProgressBar)findViewById(TradeViewIds.getSzPbProgressbar(getContext()));
		footerTextView = (TextView)findViewById(TradeViewIds.getSzTvAddmore(getContext()));
	}

	int firstRowIndex = 0;
	/**
	 * Only grows, as a maximum over every first-column line measured, until clearTable sets it
	 * back to 0.
	 */
	int firstColumnWidth = 0;	//首列宽度，clearTable时清零
	/**
	 * Incremented once for each add-more request sent from onScrollBottom.
	 */
	int loadMoreCount = 0;		//加载更多的次数
	/**
	 * 设置第一列为固定列
	 * @param firstRowIsTotal
	 */
	public void setFirstColumnEnabled(boolean firstRowIsTotal) {
		// Read at layout time. setFirstTitle also turns it on.
		this.hasFirstColumn = firstRowIsTotal;
	}

	/**
	 * 生成固定列的一行
	 * @param parent 固定列容器
	 * @param cellText 单元格内容
	 * @param position 行号
	 * @param checkboxes 用于恢复勾选状态的多选框
	 * @return
	 */

	private LinearLayout addRow(LinearLayout parent, Object cellText, final int position, List<CheckBox> checkboxes)
	{

		// Builds one fixed-column row: an optional checkbox or radio button, then a vertical stack
		// with one single-line TextView per line of the value. When the container is missing it
		// adds nothing and returns null. layoutData later replaces the returned row's layout
		// params with the shared width and height.
		if(parent == null)
		{
			return null;
		}

		// The size set here is provisional. layoutData overwrites it once every row has been
		// measured.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.bottomMargin = itemSpace;

		final LinearLayout rowLayout = new LinearLayout(getContext());
		rowLayout.setLayoutParams(params);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Checkable rows align left so the control sits at the row start; plain rows center their
		// text.
		if(isMultiCheckable() || isSingleCheckable())
		{
			rowLayout.setGravity(Gravity.LEFT);
		}
		else
		{
			rowLayout.setGravity(Gravity.CENTER);
		}
		rowLayout.setBackgroundColor(normalRowColor);
		// Clicking the row background moves the highlight. In single-check mode it then checks
		// this row's radio and unchecks the rest, and finally it reports the position.
		rowLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setRowBackground(focusRow, normalRowColor);
				focusRow = position;
				setRowBackground(focusRow, selectedRowColor);
				updateRadioState(position);

				if(rowClickListener != null)
				{
					rowClickListener.onRowClick(position);
				}
			}
		});

		//checkbox
		CheckBox checkBox = null;
		RadioButton radioButton = null;
		if(isMultiCheckable())
		{
			LayoutParams checkboxLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 6 and 4 dp become pixels through dpToPx; at a density of 1.5 that gives 9 and 6.
			checkboxLayoutParams.leftMargin = dpToPx(getContext(), 6);
			checkboxLayoutParams.topMargin = dpToPx(getContext(), 4);

			checkBox = new CheckBox(getContext());
			checkBox.setButtonDrawable(TradeDrawableIds.getCheckbox(getContext()));
			checkBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			checkBox.setLayoutParams(checkboxLayoutParams);
			// Restores the earlier checked state from the saved list at the same row position. If
			// the list is shorter than the row count, get throws IndexOutOfBounds; the exception
			// is swallowed and the box starts unchecked.
			if(checkboxes != null && !checkboxes.isEmpty())
			{
				try{
					checkBox.setChecked(checkboxes.get(position).isChecked());
				}catch(Exception e){
				}
			}

			// Every change of state, including changes made by checkAll and uncheckAll, reports
			// the row, its new state and the totals from isAllChecked and isAnyUnchecked.
			checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{


					if(rowSelectedListener != null)
					{
						rowSelectedListener.onRowSelected(position, isChecked,isAllChecked(),isAnyUnchecked());
					}
				}
			});
			rowLayout.addView(checkBox);
			// Appended in build order, so the list index equals the row position only when rows
			// are laid out from 0 after clearTable.
			listCheckBox.add(checkBox);
		}
		else if(isSingleCheckable())
		{
			LayoutParams checkboxLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			radioButton = new RadioButton(getContext());
			radioButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			radioButton.setLayoutParams(checkboxLp);
			radioButton.setOnCheckedChangeListener(new OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					// Only a newly checked radio acts. It reports the row, moves the highlight and
					// unchecks every other radio; that is what keeps a single row checked, since
					// these buttons sit in plain LinearLayouts rather than a RadioGroup.
					if(isChecked)
					{
						if(rowCheckedListener != null)
						{
							rowCheckedListener.onRowChecked(position);
						}

						setRowBackground(focusRow, normalRowColor);

						focusRow = position;

						setRowBackground(focusRow, selectedRowColor);

						// Unchecking the other radios re-enters this listener with isChecked
						// false, which does nothing.
						for(int i=0; i<listRadioButton.size(); i++)
						{
							RadioButton tempBtn = listRadioButton.get(i);
							if(i != position)
							{
								tempBtn.setChecked(false);
							}
						}
					}
				}
			});
			rowLayout.addView(radioButton);
			listRadioButton.add(radioButton);
		}


		// Values go through String.valueOf, so null shows as the text null. Each newline starts
		// another stacked line, so "A\nB" gives two TextViews.
		String _val = String.valueOf(cellText);
		String[] textRows = _val.split("\n");
		LinearLayout textColumnLayout = new LinearLayout(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		textColumnLayout.setLayoutParams(lp);
		textColumnLayout.setOrientation(LinearLayout.VERTICAL);
		textColumnLayout.setGravity(Gravity.CENTER);
		for(int i=0; i<textRows.length; i++)
		{
			LayoutParams lp2 = null;
			if(isMultiCheckable() || isSingleCheckable())
			{
				lp2 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			}
			else
			{
				lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}
			TextView rowItemView = new TextView(getContext());
			rowItemView.setLayoutParams(lp2);
			rowItemView.setText(textRows[i]);
			rowItemView.setTextSize(contentTextSize);
			rowItemView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Only the first line is colored: by the color rules when fixedColumnColorable is set,
			// otherwise a fixed blue. The following lines are black.
			if(i == 0)
			{
				int resColor;
				if(fixedColumnColorable)
				{
					resColor = getCellColor(cellText);
				}
				else
				{
					resColor = 0xFF4690EF;
				}
				rowItemView.setTextColor(resColor);
			}
			else
			{
				rowItemView.setTextColor(0xFF000000);
			}
			rowItemView.setClickable(true);
			rowItemView.setSingleLine();

			// Copies for the click listener. In plain mode both are null and are never touched,
			// because neither checkable branch runs.
			final CheckBox cbBox = checkBox;
			final RadioButton rbButton = radioButton;
			rowItemView.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if(isMultiCheckable())
					{
						// Toggling the checkbox fires its own listener, so a text click reports
						// onRowSelected as well as onRowClick.
						cbBox.setChecked(!cbBox.isChecked());
					}
					else if(isSingleCheckable())
					{
						// performClick checks the radio, since a radio button does not uncheck
						// itself on click. Its listener runs before the highlight and
						// updateRadioState calls below.
						rbButton.performClick();
					}

					setRowBackground(focusRow, normalRowColor);

					focusRow = position;

					setRowBackground(focusRow, selectedRowColor);

					updateRadioState(position);

					if(rowClickListener != null)
					{
						rowClickListener.onRowClick(position);
					}
				}

			});

			textColumnLayout.addView(rowItemView);
		}
		rowLayout.addView(textColumnLayout);
		parent.addView(rowLayout);
		return rowLayout;
	}

	/**
	 * Paints one row in all three areas with the given color. The fixed columns are addressed by
	 * child index, so row must equal that child's position. For a middle TextView cell its parent
	 * row layout is painted, while a LinearLayout cell is painted itself. It needs the column
	 * containers to exist when their column is enabled, and rowViews to hold the row.
	 */
	private void setRowBackground(int row, int color)
	{
		if(hasFirstColumn){
			fixedColumnLayout.getChildAt(row).setBackgroundColor(color);
		}

		if(hasLastColumn)
		{
			lastColumnLayout.getChildAt(row).setBackgroundColor(color);
		}

		List<View> linearLayoutTmp = rowViews.get(row);
		LinearLayout tempLL = null;
		for(int roww=0;roww<linearLayoutTmp.size();roww++){

			if(linearLayoutTmp.get(roww) instanceof TextView){
				tempLL = (LinearLayout)((TextView)linearLayoutTmp.get(roww)).getParent();
			}else if(linearLayoutTmp.get(roww) instanceof LinearLayout){
				tempLL = (LinearLayout)linearLayoutTmp.get(roww);
			}
			if(tempLL != null){
				tempLL.setBackgroundColor(color);
			}
		}

	}
	/**
	 * 生成一个表头单元格
	 */
	private void addTitleView(LinearLayout parent, Object cellText, int column)
	{
		// Creates one right-aligned header TextView for middle column column. layoutData later
		// replaces its width with the column width plus the spread share.
		if(parent == null)
		{
			return;
		}

		/**
		 * 默认文字靠右
		 */
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		lp.leftMargin = itemMarginLeft;
		lp.rightMargin = itemMarginRight;
		final TextView rowItemTextView = new TextView(getContext());
		rowItemTextView.setLayoutParams(lp);
		rowItemTextView.setText(String.valueOf(cellText));
		rowItemTextView.setTextSize(titleTextSize);
		rowItemTextView.setTextColor(titleTextColor);
		rowItemTextView.setClickable(true);
		rowItemTextView.setGravity(Gravity.RIGHT);
		rowItemTextView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});

		// add at an index throws unless column is at most the current size. setFloatingTitles
		// meets this by clearing first and adding 0, 1, 2 in order.
		titleViews.add(column, rowItemTextView);
		parent.addView(rowItemTextView);
	}

	/**
	 * add a data row
	 * @param parent LinearLayout
	 * @param _rowItems rows
	 * @param position position
	 */
	private void addDataRow(LinearLayout parent, ArrayList<Object> _rowItems, final int position) {
		if(parent == null&&_rowItems == null)
		{
			return;
		}

		// Builds the middle part of one row. It skips index 0 when the first column is fixed and
		// the last index when the last column is fixed, creates a cell for each remaining value,
		// and widens columnWidths wherever the value or its header is wider.
		ArrayList<Object> rowItems = _rowItems;
		// One color per row, taken from this row's value in the configured color column and
		// matched against the color rules.
		int resColor = getRowColor(rowItems,position);

		// With both fixed columns and 5 values, i runs from 1 to 3 and fills middle columns 0 to
		// 2.
		int i=0, columnMax = rowItems.size();

		if(hasFirstColumn)
		{
			i = 1;
		}

		if(hasLastColumn)
		{
			columnMax = rowItems.size() - 1;
		}

		List<View> cellList = new ArrayList<View>();

		final LinearLayout rowLayout = new LinearLayout(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rowLayout.setLayoutParams(params);
		params.bottomMargin = itemSpace;

		rowLayout.setBackgroundColor(normalRowColor);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER);
		rowLayout.setClickable(true);
		rowLayout.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View arg0) {

		setRowBackground(focusRow, normalRowColor);

		focusRow = position;
		setRowBackground(focusRow, selectedRowColor);

		updateRadioState(position);

		if(rowClickListener != null)
		{
			rowClickListener.onRowClick(position);
		}
	}
		});
		int columnPosition = 0;

		for(;i<columnMax;){

			TextView titleText = titleViews.get(columnPosition);
			TextPaint tp=titleText.getPaint();
			// Both the header text and the cell text are measured with the header TextView's
			// paint.
			int tempWidth = (int)tp.measureText(titleText.getText().toString());

			String conS =  String.valueOf(rowItems.get(i));
			int conWidth = (int)tp.measureText(conS);

			//带有换行的变长
			if(conS.indexOf("\n") != -1){
				conWidth = 0;
				String[] conSt = conS.split("\n");
				for(int conL=0;conL<conSt.length;conL++){
					int temp = (int)tp.measureText(conSt[conL]);

					if(temp>conWidth){
						conWidth = temp;
					}
				}
			}

			if(tempWidth<conWidth){
				tempWidth = conWidth;
			}

			// Stored widths include cellPadding but tempWidth does not. With 55 stored, a new
			// width of 50 keeps 55, while 56 replaces it with 66.
			if (columnWidths.size() > columnPosition){
				int w = columnWidths.get(columnPosition);
				if (tempWidth > w){
					columnWidths.remove(columnPosition);
					columnWidths.add(columnPosition,(tempWidth+cellPadding));//相差10
				}
			} else {
				columnWidths.add(columnPosition,(tempWidth+cellPadding));//相差10
			}

			// A ViewGroup value becomes the cell as it is; any other value gets a TextView.
			View cell = createCellView(rowLayout, rowItems.get(i), i);
			if (cell != null) {
				// Text cells take the row color as their text color, while LinearLayout cells take
				// it as their background.
				if(cell instanceof TextView){
					TextView tempCell = (TextView)cell;
					tempCell .setTextColor(resColor);
				}else if(cell instanceof LinearLayout){
					LinearLayout tempCell = (LinearLayout)cell;
					tempCell.setBackgroundColor(resColor);
				}

				cellList.add(columnPosition, cell);
			}

			columnPosition++;
			i++;
		}

		parent.addView(rowLayout);
		// add at position requires position to equal the current row count, which holds when rows
		// are added in order after clearTable.
		rowViews.add(position, cellList);

	}

	/**
	 * 生成一个内容单元格，ViewGroup直接使用，其他值显示为文字
	 * @return
	 */
	private View createCellView(LinearLayout parent, Object cellValue, int column) {

		if(parent == null) {
			return null;
		}
		// Full width and wrap height are provisional here. The final width and height come from
		// layoutData's last pass.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// A ViewGroup value is added directly, so it must not already have a parent, or addView
		// throws.
		if(cellValue instanceof ViewGroup) {
			ViewGroup cellView = (ViewGroup)cellValue;
			cellView.setLayoutParams(lp);
			parent.addView(cellView);
			return cellView;
		} else {
			TextView rowItemTextView = new TextView(getContext());
			rowItemTextView.setLayoutParams(lp);
			// Only Double values go through NumberUtils.parseNumber and
			// ByteUtils.formatTwoDecimals. Other numbers are shown through String.valueOf.
			if(cellValue instanceof Double)
			{
				rowItemTextView.setText(ByteUtils.formatTwoDecimals(NumberUtils.parseNumber(String.valueOf(cellValue))));
			}
			else
			{
				rowItemTextView.setText(String.valueOf(cellValue));
			}
			rowItemTextView.setTextSize(contentTextSize);
			/**
			 * 默认文字靠右
			 */
			rowItemTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			parent.addView(rowItemTextView);

			return rowItemTextView;
		}
	}

	public boolean isSingleCheckable()
	{
		return singleCheckable;
	}

	/**
	 * Shows or hides the footer's progress bar and text together; INVISIBLE keeps their space.
	 * bindViews must have found both views.
	 */
	public void setLoadingVisible(boolean show)
	{
		if(show)
		{
			this.progressBar.setVisibility(View.VISIBLE);
			footerTextView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.progressBar.setVisibility(View.INVISIBLE);
			footerTextView.setVisibility(View.INVISIBLE);
		}
	}

	public boolean isSubmitAll() {
		return submitAll;
	}

	/**
	 * Always false outside multi-check mode. In that mode it is the negation of isAllChecked, so
	 * an empty checkbox list counts as having an unchecked row.
	 */
	public boolean isAnyUnchecked()
	{
		if(isMultiCheckable())
		{
			return !isAllChecked();
		}
		return  false;
	}

	/**
	 * Stops at the first unchecked box and returns true only on reaching the last box with all
	 * checked. With no checkboxes, or outside multi-check mode, it returns false.
	 */
	public boolean isAllChecked()
	{
		if(isMultiCheckable())
		{
			int rowCount = listCheckBox.size();
			for(int i=0; i<rowCount; i++)
			{
				if(!listCheckBox.get(i).isChecked())
				{
					break;
				}
				if(i == rowCount-1)
				{//已经遍历到最后一行
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Each box whose state changes fires onRowSelected, so a listener hears once per changed row.
	 */
	public void checkAll()
	{
		if(isMultiCheckable())
		{
			int rowCount = listCheckBox.size();
			for(int i=0; i<rowCount; i++)
			{
				listCheckBox.get(i).setChecked(true);
			}
		}
	}

	public void uncheckAll()
	{
		if(isMultiCheckable())
		{
			int rowCount = listCheckBox.size();
			for(int i=0; i<rowCount; i++)
			{
				listCheckBox.get(i).setChecked(false);
			}
		}
	}

	/**
	 * 清空table
	 */
	public void clearTable()
	{
		// Resets row data, per-row views, selection controls, measured widths and the highlight,
		// so the next layout starts from row 0. Titles, colors, rules, listeners and modes are
		// kept.
		firstRowIndex = 0;
		focusRow = 0;
		rows.clear();
		rowViews.clear();

		listCheckBox.clear();
		listRadioButton.clear();

		columnWidths.clear();
		firstColumnWidth = 0;

		// Each container is emptied so row children start again at index 0, which setRowBackground
		// relies on.
		if(fixedColumnLayout != null)
		{
			fixedColumnLayout.removeAllViews();
			fixedColumnLayout.removeAllViewsInLayout();
		}

		if(lastColumnLayout != null)
		{
			lastColumnLayout.removeAllViews();
			lastColumnLayout.removeAllViewsInLayout();
		}

		if(scrollContentLayout != null)
		{
			scrollContentLayout.removeAllViews();;
			scrollContentLayout.removeAllViews();
		}

		dataLoaded = false;
	}

	@Override
	public void onScrollBottom(ScrollView scrollView)
	{
		// Only the middle scroll view triggers paging. With paging on and a listener set, one
		// request is sent and the footer spinner shows; further bottom hits are ignored until
		// layoutData resets canLoadMore. With paging off, a one-time no-more-data toast appears if
		// a listener exists.
		if(scrollView.equals(bottomScrollView))
		{
			if(loadingEnabled)
			{
				if(addMoreListener != null && canLoadMore)
				{
					addMoreListener.onAddMore();
					this.canLoadMore = false;
					setLoadingVisible(true);
					loadMoreCount++;
				}
			}
			else
			{
				if(addMoreListener != null && toast == null){
					toast = Toast.makeText(this.getContext(), "没有更多数据了...", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}
	}

	/**
	 * Whichever vertical scroll view moved, the other two are moved to the same top offset while
	 * keeping their own x, so rows in the three areas stay aligned. All three vertical views must
	 * be bound. The echo back to the moving view changes nothing, because it is already at that
	 * offset.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int left, int top, int oldleft, int oldTop)
	{

		TradeView.instance.resetTimeout();
		if(scrollView.equals(leftScrollView))
		{
			bottomScrollView.scrollTo(bottomScrollView.getScrollX(), top);
			rightScrollView.scrollTo(rightScrollView.getScrollX(), top);
		}
		else if(scrollView.equals(rightScrollView))
		{
			bottomScrollView.scrollTo(bottomScrollView.getScrollX(), top);
			leftScrollView.scrollTo(leftScrollView.getScrollX(), top);
		}
		else if(scrollView.equals(bottomScrollView))
		{
			leftScrollView.scrollTo(leftScrollView.getScrollX(), top);
			rightScrollView.scrollTo(rightScrollView.getScrollX(), top);
		}
	}

	/**
	 * Header and content scrollers share the horizontal offset in the same way, each keeping its
	 * own y. Both must be bound.
	 */
	@Override
	public void onScrollChanged(ObservableHorizontalScrollView scrollView, int left, int top, int oldleft,int oldTop) {
		TradeView.instance.resetTimeout();
		if(scrollView.equals(horizontalScrollLeft)){
			horizontalScrollRight.scrollTo(left, horizontalScrollRight.getScrollY());
		}else if(scrollView.equals(horizontalScrollRight)){
			horizontalScrollLeft.scrollTo(left, horizontalScrollLeft.getScrollY());

		}
	}

	/*
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public int dpToPx(Context context, float dpValue)
	{
		// Multiplies by the display density and adds 0.5 before truncating: 5 dp at density 1.5
		// gives 7.5 + 0.5 = 8.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public int getCellColor(Object cellText)
	{
		// Newlines are removed before matching, so "1.2\n3" is tested as "1.23". The base color is
		// contentTextColor, with -1 treated as black. With no rules that base is returned;
		// otherwise the first matching rule's color is used.
		String cellData = String.valueOf(cellText).replaceAll("\n", "");
		int resColor = contentTextColor;
	    if (resColor == -1 ) {
	    	resColor = 0xFF000000;
	    }
		if(colorRules == null)
		{
			return resColor;
		}
		return colorRules.matchColor(cellData, resColor);
	}

	public int getCheckedPosition()
	{
		// In single-check mode, returns the index of the first checked radio, or -1. In
		// multi-check mode, returns the lowest checked box index. In every other case, and when
		// nothing is checked, it returns -1.
		if(isSingleCheckable())
		{
			int rowCount = listRadioButton.size();
			if(rowCount == 0)
			{
				return -1;
			}

			for(int i=0; i<rowCount; i++)
			{
				if(listRadioButton.get(i).isChecked())
				{
					return i;
				}
			}
		}
		else if(isMultiCheckable())
		{
			int[] checkedPositions = getCheckedPositions();
			if(checkedPositions != null && checkedPositions.length > 0)
			{
				return checkedPositions[0];
			}
		}

		return -1;
	}

	public int[] getCheckedPositions()
	{
		// Multi-check mode makes two passes, first counting and then filling. It returns null with
		// no checkboxes, otherwise the checked indices in ascending order, which may be an empty
		// array.
		if(isMultiCheckable())
		{
			int rowCount = listCheckBox.size();
			if(rowCount == 0)
			{
				return null;
			}


			int count = 0;
			for(int i=0; i<rowCount; i++)
			{
				if(listCheckBox.get(i).isChecked())
				{
					count++;
				}
			}

			int[] checkedPositions = new int[count];
			int index = 0;
			for(int i=0; i<rowCount; i++)
			{
				if(listCheckBox.get(i).isChecked())
				{
					checkedPositions[index] = i;
					index++;
				}
			}

			return checkedPositions;
		}

		else if(isSingleCheckable())
		{
			// Single-check mode wraps the one checked position in an array, or returns null when
			// none is checked.
			int pos = getCheckedPosition();
			if(pos == -1)
			{
				return null;
			}
			int[] checkedPositions = new int[1];
			checkedPositions[0] = pos;
			return checkedPositions;
		}

		return null;
	}

	public int getFocusRow(){
		return this.focusRow;
	}

	public List<CheckBox> getListCheckBox()
	{
		return listCheckBox;
	}

	public int getRowNum(){
		// Counts every row held, including rows appended by later layout calls.
		if(rows != null){
			return rows.size();
		}

		return 0;
	}

	/**
	 * Returns 3 unless TradeView.scaleFactor is below 6.5. Below that, the value depends on the
	 * screen size.
	 */
	public int getScreenSize()
	{
		// Traced: with scaleFactor under 6.5, exactly 720 by 1280 gives 10, other heights over 888
		// give 8, heights from 481 to 888 give 5, and 480 or less keeps 3.
		int size = 3;
		if(TradeView.scaleFactor < 6.5){
				if(TradeView.screenHeight == 1280 && TradeView.screenWidth == 720){
					size = 10;
				}
				else if(TradeView.screenHeight > 888){
					size = 8;
				}
				else if(TradeView.screenHeight > 480 && TradeView.screenHeight <= 888){
					size = 5;
				}
				else if(TradeView.screenHeight > 480){
					size = 2;
				}
			}

		return size;
	}

	public int getRowColor(ArrayList<Object>  rowItems,int row)
	{
		Object colorText = null;
		// A null value in the color column gives black directly. When colorColumnIndex is -1 or
		// past the end of the row, getCellColor receives null, whose text is the string null;
		// numeric rules never match that.
		if (colorColumnIndex >= 0 && colorColumnIndex < rowItems.size()) {
			colorText = rowItems.get(colorColumnIndex);
			if (colorText == null) {
				return 0xFF000000;
			}
		}

		return getCellColor(colorText);
	}

	//---------------------------------------------------------------------------
	// 配置表格数据的API接口
	//---------------------------------------------------------------------------
	public void updateRadioState(int position)
	{
		// In single-check mode, checks exactly the radio at position and unchecks all others. The
		// newly checked radio's listener then reports onRowChecked. Does nothing in other modes.
		if(isSingleCheckable())
		{
			for(int i=0; i<listRadioButton.size(); i++)
			{
				RadioButton tempBtn = listRadioButton.get(i);
				if(i != position)
				{
					tempBtn.setChecked(false);
				}
				else
				{
					tempBtn.setChecked(true);
				}
			}
		}
	}

	/**
	 * 添加一条颜色匹配规则
	 * @param matchType 匹配类型，取 equals, less_than, greater_than
	 * @param matchValue 匹配值
	 * @param color 当规则匹配时使用的颜色
	 */
	public void addColorRule(String matchType, String[] matchValue, int color)
	{
		// A null type or null values are ignored. The set is created on first use, and rules only
		// affect cells built afterwards, because colors are read while cells are created.
		if(matchType == null || matchValue == null) return;

		if(colorRules == null) colorRules = new ColorRuleSet();
		colorRules.addRule(matchType, matchValue, color);
	}

	public void setData(List<List<Object>> data)
	{
		// Clearing first makes rows, views and widths start from 0, which the index-based lists
		// require.
		this.clearTable();
		this.layoutData(data);
	}

	/**
	 * Lays out rows exactly as layoutData does, with two differences. The given checkboxes restore
	 * each fixed-column row's checked state by row position. The fixed header cells always use the
	 * default background resource rather than the configured color or image. Like layoutData, it
	 * appends to rows without clearing.
	 */
	public void layoutDataWithChecks(List<List<Object>> data, List<CheckBox> checkboxs){
		if(data != null){
			rows.addAll(data);
		}

		// Without floating titles the middle header and content are hidden, and further down the
		// fixed column is stretched to fill the table.
		if(titleViews .size() == 0){
			headerLayout.setVisibility(View.GONE);
			bottomScrollView.setVisibility(View.GONE);
		}else{
			headerLayout.setVisibility(View.VISIBLE);
			bottomScrollView.setVisibility(View.VISIBLE);
		}

		// 行高，固定列、右侧列与内容行共用
		int rowsSize = 0;
		int copyIndex = 0;

		if(hasFirstColumn)
		{
			/* 测量第一列（固定）单元格最大长度 */
			copyIndex = firstRowIndex;

			if(fixedColumnLayout != null){
				fixedColumnLayout.setVisibility(View.VISIBLE);
				if(titleViews .size() == 0){
					FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)fixedColumnLayout.getLayoutParams();
					flp.width = LayoutParams.MATCH_PARENT;
					fixedColumnLayout.setLayoutParams(flp);
				}
			}

			if(leftScrollView != null){
				leftScrollView.setVisibility(View.VISIBLE);

				if(titleViews .size() == 0){
					RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams)leftScrollView.getLayoutParams();
					llp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					leftScrollView.setLayoutParams(llp);
				}
			}


			if(headerTextView != null){
				headerTextView.setVisibility(View.VISIBLE);

				if(titleViews .size() == 0){
					RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)headerTextView.getLayoutParams();
					rlp.width = LayoutParams.MATCH_PARENT;
					rlp.height = LayoutParams.MATCH_PARENT;

					headerTextView.setLayoutParams(rlp);
				}

			}

			if(firstTitle == null){
				firstTitle = "";
			}
			headerTextView.setText(firstTitle);
			headerTextView.setClickable(true);
			headerTextView.setTextSize(titleTextSize);
			headerTextView.setTextColor(titleTextColor);
			headerTextView.setBackgroundResource(titleBackgroundRes);

			TextPaint fp=headerTextView.getPaint();
			if(firstColumnWidth == 0){
				firstColumnWidth = (int)fp.measureText(firstTitle);
			}

			Vector<LinearLayout> tempFixedColumn = new Vector<LinearLayout>();
			LinearLayout tempFixedColumnLayout;
			for(;copyIndex<rows.size();copyIndex++)
			{

				ArrayList<Object> tempR = (ArrayList<Object>) rows.get(copyIndex);

				// The saved checkboxes are passed here, so each new row takes the checked state
				// found at its own position.
				tempFixedColumnLayout = addRow(fixedColumnLayout, tempR.get(0), copyIndex, checkboxs);

				String t_Fixed = String.valueOf(tempR.get(0));
				if(t_Fixed .trim().length() == 0){
					t_Fixed = "测试测试";
				}
				String[] fixd = t_Fixed.split("\n");
				for(int f=0;f<fixd.length;f++){
					int fw = (int)fp.measureText(fixd[f]);
					if(firstColumnWidth < fw){
						firstColumnWidth = fw;
					}
				}

				FontMetrics fmH = fp.getFontMetrics();
				int th = fixd.length*(int)(Math.ceil(fmH.descent - fmH.top) + 2);
				if(th > rowsSize){
					rowsSize = th;
				}
				tempFixedColumn.add(tempFixedColumnLayout);
			}
			//首列宽度

			if(isMultiCheckable() || isSingleCheckable())
			{
				firstColumnWidth = firstColumnWidth + (int)fp.measureText("啦啦啦");
			}
			LayoutParams lpFixed = new LayoutParams(firstColumnWidth+cellPadding, (cellHeightPadding+rowsSize));
			lpFixed.bottomMargin = itemSpace;
			for(int ww=0;ww<tempFixedColumn.size();ww++){
				LinearLayout tempLayout =tempFixedColumn.get(ww);
				tempLayout.setLayoutParams(lpFixed);
			}
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(firstColumnWidth+cellPadding, LayoutParams.WRAP_CONTENT);
			headerTextView.setLayoutParams(rlp);
		}else{
			if(fixedColumnLayout != null){
				fixedColumnLayout.setVisibility(View.GONE);
			}

			if(leftScrollView != null){
				leftScrollView.setVisibility(View.GONE);
			}

			if(headerTextView != null){
				headerTextView.setVisibility(View.GONE);
			}
		}

		int lastColumnWidth = 0;

		if(hasLastColumn){
			if(lastColumnLayout != null){
				lastColumnLayout.setVisibility(View.VISIBLE);
			}

			if(rightScrollView != null){
				rightScrollView.setVisibility(View.VISIBLE);
			}

			if(lastTitleView != null){
				lastTitleView.setVisibility(View.VISIBLE);
			}

			if(lastTitle == null){
				lastTitle = "";
			}
			lastTitleView.setText(lastTitle);

			lastTitleView.setTextSize(titleTextSize);
			lastTitleView.setTextColor(titleTextColor);
			lastTitleView.setClickable(true);
			lastTitleView.setBackgroundResource(titleBackgroundRes);
			lastTitleView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

			TextPaint ltp=lastTitleView.getPaint();
			lastColumnWidth =(int)ltp.measureText(lastTitle);
			if(lastTitleView.getMeasuredWidth()>  lastColumnWidth){
				lastColumnWidth = lastTitleView.getMeasuredWidth();
			}

			copyIndex = firstRowIndex;
			Vector<LinearLayout> tempLastColumn = new Vector<LinearLayout>();
			for(;copyIndex<rows.size();copyIndex++){
				ArrayList<Object> tempR = (ArrayList<Object>) rows.get(copyIndex);
				Object obj = tempR.get(tempR.size()-1);
				LinearLayout tempLastColumnLayout = addCell(lastColumnLayout,obj,copyIndex);
				String val = null;
				if(obj instanceof String){
					val = String.valueOf(obj);
				}

				if(val == null || val.trim().length() == 0){
					val = "测试测试";
				}

				int ww = (int)ltp.measureText(val);

				if(lastColumnWidth < ww){
					lastColumnWidth = ww;
				}

				FontMetrics fmH = ltp.getFontMetrics();
				int th = (int)(Math.ceil(fmH.descent - fmH.top) + 2);
				if(th > rowsSize){
					rowsSize = th;
				}

				tempLastColumn.add(tempLastColumnLayout);
			}
			LayoutParams lpLast = new LayoutParams((cellPadding+lastColumnWidth), cellHeightPadding+rowsSize);
			lpLast.bottomMargin = itemSpace;
			for(int ww=0;ww<tempLastColumn.size();ww++){
				LinearLayout tempLayout =tempLastColumn.get(ww);
				tempLayout.setLayoutParams(lpLast);
			}
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)lastTitleView.getLayoutParams();
			rlp.width = (cellPadding+lastColumnWidth);
			lastTitleView.setLayoutParams(rlp);
		}
		else
		{
			if(lastColumnLayout != null)
			{
				lastColumnLayout.setVisibility(View.GONE);
			}

			if(rightScrollView != null)
			{
				rightScrollView.setVisibility(View.GONE);
			}

			if(lastTitleView != null)
			{
				lastTitleView.setVisibility(View.GONE);
			}

		}

		int mW = 0;
		if(hasFirstColumn){
			mW = mW+ (firstColumnWidth+cellPadding);
		}
		if(hasLastColumn){
			mW = mW+ (lastColumnWidth+cellPadding);
		}

		copyIndex = firstRowIndex;
		for(;copyIndex<rows.size();copyIndex++){
			addDataRow(scrollContentLayout, (ArrayList<Object>)rows.get(copyIndex),copyIndex);
		}

		TextPaint rp=new TextPaint();
		rp.setTextSize(contentTextSize);
		FontMetrics fmH2 = rp.getFontMetrics();
		if(rowsSize == 0){
			rowsSize = (int)(Math.ceil(fmH2.descent - fmH2.top) + 2);
		}

		int middleWidth = mW;
		for(int i=0;i<titleViews.size();i++){
			int w = 0;
			if (columnWidths.size() == 0){
				TextView tempTextV = titleViews.get(i);
				TextPaint tpxx=tempTextV.getPaint();
				w = (int)tpxx.measureText(titleViews.get(i).getText().toString());
			}else{
				w = columnWidths.get(i);
			}

			middleWidth = middleWidth+w;
		}

		if(maxWidth == 0)
		{
			maxWidth = ((Activity)this.getContext()).getWindowManager().getDefaultDisplay().getWidth();
		}
		int screenWidth = maxWidth;

		int wP = 0;
		if(screenWidth>middleWidth)
		{
			if(titleViews.size() != 0){
				wP = (screenWidth - middleWidth)/titleViews.size();
			}
		}

		//标题宽度设置
		for(int i=0;i<titleViews.size();i++){

			int w = 0;
			if (columnWidths.size() == 0){
				TextView tempTextV = titleViews.get(i);
				TextPaint tpxx=tempTextV.getPaint();
				w = (int)tpxx.measureText(titleViews.get(i).getText().toString());
			}else{
				w = columnWidths.get(i);
			}

			LayoutParams lpT = new LayoutParams((w+wP), LayoutParams.FILL_PARENT);

			lpT.leftMargin = itemMarginLeft;
			lpT.rightMargin = itemMarginRight;
			TextView textView = titleViews.get(i);
			textView.setLayoutParams(lpT);
		}

		//内容宽度与高度设置
		copyIndex = firstRowIndex;
		for(;copyIndex<rowViews.size();){
			List<View> tempListView = rowViews.get(copyIndex);

			for(int qt=0;qt<tempListView.size();qt++){
				LayoutParams lpT = new LayoutParams(columnWidths.get(qt)+wP, (cellHeightPadding+rowsSize));
				lpT.leftMargin = itemMarginLeft;
				lpT.rightMargin = itemMarginRight;

				View tampView =tempListView.get(qt);
				tampView.setLayoutParams(lpT);
			}

			copyIndex++;
		}
		
		setLoadingVisible(false);//去除更多按钮
		canLoadMore = true;
	}

	/**
	 * Appends data to rows, builds each row from firstRowIndex in all three areas, then sizes
	 * them. Widths come from the widest measured text per column plus cellPadding. One row height,
	 * the tallest fixed-column entry, is used by every area so rows line up. Any spare screen
	 * width is shared equally among the middle columns, and the method ends by hiding the loading
	 * footer and allowing the next add-more request.
	 */
	public void layoutData(List<List<Object>> data){
		if(data != null){
			rows.addAll(data);
		}

		// Both branches depend on titleViews, so setFloatingTitles must run before this call for
		// the middle block to show.
		if(titleViews .size() == 0){
			headerLayout.setVisibility(View.GONE);
			bottomScrollView.setVisibility(View.GONE);
		}else{
			headerLayout.setVisibility(View.VISIBLE);
			bottomScrollView.setVisibility(View.VISIBLE);
		}

		// 行高，固定列、右侧列与内容行共用
		int rowsSize = 0;
		int copyIndex = 0;

		if(hasFirstColumn)
		{
			/* 测量第一列（固定）单元格最大长度 */
			copyIndex = firstRowIndex;

			if(fixedColumnLayout != null){
				fixedColumnLayout.setVisibility(View.VISIBLE);
				// With no middle titles the fixed column fills the width: its container matches
				// the parent, its scroller aligns to the right edge, and its header fills both
				// ways. The casts assume FrameLayout and RelativeLayout parents in the bound
				// layout.
				if(titleViews .size() == 0){
					FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)fixedColumnLayout.getLayoutParams();
					flp.width = LayoutParams.MATCH_PARENT;
					fixedColumnLayout.setLayoutParams(flp);
				}
			}

			if(leftScrollView != null){
				leftScrollView.setVisibility(View.VISIBLE);

				if(titleViews .size() == 0){
					RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams)leftScrollView.getLayoutParams();
					llp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					leftScrollView.setLayoutParams(llp);
				}
			}


			if(headerTextView != null){
				headerTextView.setVisibility(View.VISIBLE);

				if(titleViews .size() == 0){
					RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)headerTextView.getLayoutParams();
					rlp.width = LayoutParams.MATCH_PARENT;
					rlp.height = LayoutParams.MATCH_PARENT;

					headerTextView.setLayoutParams(rlp);
				}

			}

			// A null title becomes empty so it can be shown and measured.
			if(firstTitle == null){
				firstTitle = "";
			}
			headerTextView.setText(firstTitle);
			headerTextView.setClickable(true);
			headerTextView.setTextSize(titleTextSize);
			headerTextView.setTextColor(titleTextColor);
			// The header background follows setTableHeaderGg: the set color, else the set image,
			// else the default resource.
			setTableHeaderGg(headerTextView);

			TextPaint fp=headerTextView.getPaint();
			// Kept from earlier calls unless clearTable reset it, so the column never narrows
			// while rows are appended.
			if(firstColumnWidth == 0){
				firstColumnWidth = (int)fp.measureText(firstTitle);
			}

			Vector<LinearLayout> tempFixedColumn = new Vector<LinearLayout>();
			LinearLayout tempFixedColumnLayout;
			for(;copyIndex<rows.size();copyIndex++)
			{

				ArrayList<Object> tempR = (ArrayList<Object>) rows.get(copyIndex);

				// No saved checkboxes are passed here, so every new checkbox starts unchecked.
				tempFixedColumnLayout = addRow(fixedColumnLayout, tempR.get(0), copyIndex, null);

				String t_Fixed = String.valueOf(tempR.get(0));
				// An empty value is measured as a fixed placeholder text, so the column keeps a
				// minimum width.
				if(t_Fixed .trim().length() == 0){
					t_Fixed = "测试测试";
				}
				String[] fixd = t_Fixed.split("\n");
				for(int f=0;f<fixd.length;f++){
					int fw = (int)fp.measureText(fixd[f]);
					if(firstColumnWidth < fw){
						firstColumnWidth = fw;
					}
				}

				FontMetrics fmH = fp.getFontMetrics();
				// The height is lines times (ceil(descent - top) + 2). With descent - top of 20.3,
				// a two-line value gives 2 * 23 = 46.
				int th = fixd.length*(int)(Math.ceil(fmH.descent - fmH.top) + 2);
				if(th > rowsSize){
					rowsSize = th;
				}
				tempFixedColumn.add(tempFixedColumnLayout);
			}
			//首列宽度

			if(isMultiCheckable() || isSingleCheckable())
			{
				// Room for the checkbox or radio is the measured width of a fixed three-character
				// string.
				firstColumnWidth = firstColumnWidth + (int)fp.measureText("啦啦啦");
			}
			// One params object is shared by every fixed row so all get the same size. A text
			// width of 120 and a height of 46 give 130 by 56.
			LayoutParams lpFixed = new LayoutParams(firstColumnWidth+cellPadding, (cellHeightPadding+rowsSize));
			lpFixed.bottomMargin = itemSpace;
			for(int ww=0;ww<tempFixedColumn.size();ww++){
				LinearLayout tempLayout =tempFixedColumn.get(ww);
				tempLayout.setLayoutParams(lpFixed);
			}
			// The header gets the same width so it lines up above the column.
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(firstColumnWidth+cellPadding, LayoutParams.WRAP_CONTENT);
			headerTextView.setLayoutParams(rlp);
		}else{
			if(fixedColumnLayout != null){
				fixedColumnLayout.setVisibility(View.GONE);
			}

			if(leftScrollView != null){
				leftScrollView.setVisibility(View.GONE);
			}

			if(headerTextView != null){
				headerTextView.setVisibility(View.GONE);
			}
		}

		int lastColumnWidth = 0;

		if(hasLastColumn){
			if(lastColumnLayout != null){
				lastColumnLayout.setVisibility(View.VISIBLE);
			}

			if(rightScrollView != null){
				rightScrollView.setVisibility(View.VISIBLE);
			}

			if(lastTitleView != null){
				lastTitleView.setVisibility(View.VISIBLE);
			}

			if(lastTitle == null){
				lastTitle = "";
			}
			lastTitleView.setText(lastTitle);

			lastTitleView.setTextSize(titleTextSize);
			lastTitleView.setTextColor(titleTextColor);
			lastTitleView.setClickable(true);
			setTableHeaderGg(lastTitleView);
			lastTitleView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

			TextPaint ltp=lastTitleView.getPaint();
			// getMeasuredWidth is 0 until this view has been measured, so on a first layout the
			// text width alone sets the starting value.
			lastColumnWidth =(int)ltp.measureText(lastTitle);
			if(lastTitleView.getMeasuredWidth()>  lastColumnWidth){
				lastColumnWidth = lastTitleView.getMeasuredWidth();
			}

			copyIndex = firstRowIndex;
			Vector<LinearLayout> tempLastColumn = new Vector<LinearLayout>();
			for(;copyIndex<rows.size();copyIndex++){
				ArrayList<Object> tempR = (ArrayList<Object>) rows.get(copyIndex);
				Object obj = tempR.get(tempR.size()-1);
				// Takes the last value of each row, so every row needs at least one value when
				// this column is on.
				LinearLayout tempLastColumnLayout = addCell(lastColumnLayout,obj,copyIndex);
				String val = null;
				// Only String values are measured. Other values, including FundExtraTab, count as
				// the width of the placeholder text.
				if(obj instanceof String){
					val = String.valueOf(obj);
				}

				if(val == null || val.trim().length() == 0){
					val = "测试测试";
				}

				int ww = (int)ltp.measureText(val);

				if(lastColumnWidth < ww){
					lastColumnWidth = ww;
				}

				FontMetrics fmH = ltp.getFontMetrics();
				// Last-column values count as one line, so they raise the shared height only when
				// their font line is taller.
				int th = (int)(Math.ceil(fmH.descent - fmH.top) + 2);
				if(th > rowsSize){
					rowsSize = th;
				}

				tempLastColumn.add(tempLastColumnLayout);
			}
			LayoutParams lpLast = new LayoutParams((cellPadding+lastColumnWidth), cellHeightPadding+rowsSize);
			lpLast.bottomMargin = itemSpace;
			for(int ww=0;ww<tempLastColumn.size();ww++){
				LinearLayout tempLayout =tempLastColumn.get(ww);
				tempLayout.setLayoutParams(lpLast);
			}
			// The title keeps its existing RelativeLayout params with only the width changed,
			// unlike the left header, which gets fresh params.
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)lastTitleView.getLayoutParams();
			rlp.width = (cellPadding+lastColumnWidth);
			lastTitleView.setLayoutParams(rlp);
		}else{
			if(lastColumnLayout != null){
				lastColumnLayout.setVisibility(View.GONE);
			}

			if(rightScrollView != null){
				rightScrollView.setVisibility(View.GONE);
			}

			if(lastTitleView != null){
				lastTitleView.setVisibility(View.GONE);
			}

		}

		// mW is the width taken by the fixed columns. The middle column widths are added to it
		// below and compared against the screen.
		int mW = 0;
		if(hasFirstColumn){
			mW = mW+ (firstColumnWidth+cellPadding);
		}
		if(hasLastColumn){
			mW = mW+ (lastColumnWidth+cellPadding);
		}

		copyIndex = this.firstRowIndex;
		// Must run before the width sums below, because addDataRow fills columnWidths.
		for(;copyIndex<rows.size();copyIndex++){
			addDataRow(scrollContentLayout, (ArrayList<Object>)rows.get(copyIndex),copyIndex);
		}

		TextPaint rp=new TextPaint();
		rp.setTextSize(contentTextSize);
		FontMetrics fmH2 = rp.getFontMetrics();
		// With no fixed column the height falls back to one line at contentTextSize; a descent -
		// top of 18.6 gives ceil 19 + 2 = 21.
		if(rowsSize == 0){
			rowsSize = (int)(Math.ceil(fmH2.descent - fmH2.top) + 2);
		}

		int middleWidth = mW;
		for(int i=0;i<titleViews.size();i++){
			int w = 0;
			// With no measured rows columnWidths is empty, so the header text widths are summed
			// instead, without cellPadding.
			if (columnWidths.size() == 0){
				TextView tempTextV = titleViews.get(i);
				TextPaint tpxx=tempTextV.getPaint();
				w = (int)tpxx.measureText(titleViews.get(i).getText().toString());
			}else{
				w = columnWidths.get(i);
			}

			middleWidth = middleWidth+w;
		}

		// The cast requires the table's context to be an Activity.
		if(maxWidth == 0)
		{
			maxWidth = ((Activity)this.getContext()).getWindowManager().getDefaultDisplay().getWidth();
		}
		int screenWidth = maxWidth;

		int wP = 0;
		// Extra width per middle column: a 720 screen, 600 of content and 4 titles give (720 -
		// 600) / 4 = 30. When the content is at least as wide as the screen, nothing is added and
		// the area scrolls.
		if(screenWidth>middleWidth)
		{
			if(titleViews.size() != 0){
				wP = (screenWidth - middleWidth)/titleViews.size();
			}
		}

		//标题宽度设置
		for(int i=0;i<titleViews.size();i++){

			int w = 0;
			if (columnWidths.size() == 0){
				TextView tempTextV = titleViews.get(i);
				TextPaint tpxx=tempTextV.getPaint();
				w = (int)tpxx.measureText(titleViews.get(i).getText().toString());
			}else{
				w = columnWidths.get(i);
			}

			// Headers get their width plus the share and the full height. Their margins match the
			// cells' margins, so header and cell columns line up.
			LayoutParams lpT = new LayoutParams((w+wP), LayoutParams.FILL_PARENT);

			lpT.leftMargin = itemMarginLeft;
			lpT.rightMargin = itemMarginRight;
			TextView textView = titleViews.get(i);
			textView.setLayoutParams(lpT);
		}

		//内容宽度与高度设置
		copyIndex = firstRowIndex;
		// Every cell of every built row gets its column width plus the share and the shared
		// height, for example 55 + 30 wide and 10 + 23 high. columnWidths.get(qt) needs a width
		// for each cell, which addDataRow supplies while building the row.
		for(;copyIndex<rowViews.size();){
			List<View> tempListView = rowViews.get(copyIndex);

			for(int qt=0;qt<tempListView.size();qt++){
				LayoutParams lpT = new LayoutParams(columnWidths.get(qt)+wP, (cellHeightPadding+rowsSize));
				lpT.leftMargin = itemMarginLeft;
				lpT.rightMargin = itemMarginRight;

				View tampView =tempListView.get(qt);
				tampView.setLayoutParams(lpT);
			}

			copyIndex++;
		}
		
		// Hides the spinner and text left from a pending request and allows the next one.
		setLoadingVisible(false);//去除更多按钮
		canLoadMore = true;
	}

	// 生成右侧固定列的一个单元格
	private LinearLayout addCell(LinearLayout parent, Object rowItem, int column) {

		// Builds one cell of the fixed right column: a centered row holding a single-line white
		// TextView. It returns null when the container is missing, and layoutData later gives it
		// the shared width and height.
		if(parent == null) {
			return null;
		}

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.bottomMargin = itemSpace;
		LinearLayout cellItem = new LinearLayout(getContext());
		cellItem.setLayoutParams(lp);
		cellItem.setOrientation(LinearLayout.HORIZONTAL);
		cellItem.setGravity(Gravity.CENTER);
		cellItem.setBackgroundColor(normalRowColor);
		// A FundExtraTab value becomes a padded label with its own background, optional text and
		// click listener. Any other value is shown as text through String.valueOf.
		if(rowItem instanceof FundExtraTab) {
			FundExtraTab fundExtraTab = (FundExtraTab)rowItem;
			LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView rowItemTextView = new TextView(getContext());
			rowItemTextView.setLayoutParams(params);
			rowItemTextView.setPadding(10, 5, 10, 5); //上下文字间距缩小
			if(fundExtraTab.text != null) {
				rowItemTextView.setText(fundExtraTab.text);
			}
			rowItemTextView.setBackgroundResource(fundExtraTab.backgroundRes);
			rowItemTextView.setTextSize(contentTextSize);
			rowItemTextView.setTextColor(0xFFFFFFFF);
			rowItemTextView.setGravity(Gravity.CENTER);
			rowItemTextView.setSingleLine();
			rowItemTextView.setOnClickListener(fundExtraTab.onClickListener);
			cellItem.addView(rowItemTextView);
			parent.addView(cellItem);
		}
		else {
			LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView rowItemTextView = new TextView(getContext());
			rowItemTextView.setLayoutParams(params);
			rowItemTextView.setText(String.valueOf(rowItem));
			rowItemTextView.setTextSize(contentTextSize);
			rowItemTextView.setTextColor(0xFFFFFFFF);
			rowItemTextView.setGravity(Gravity.CENTER);
			rowItemTextView.setSingleLine();
			cellItem.addView(rowItemTextView);
			parent.addView(cellItem);
		}

		return cellItem;
	}

	public void setLoadingMore(boolean value)
	{
		// Read on each bottom reach; no layout call changes it.
		loadingEnabled = value;
	}

	public void setContentTextColor(int contentfontcolor) {
		// -1 counts as unset and gives black text, as described under getCellColor. It only
		// affects cells built afterwards.
		this.contentTextColor = contentfontcolor;
	}

	public void setContentTextSize(int contentfontsize) {
		this.contentTextSize = contentfontsize;
	}

	/**
	 * 左上角标题
	 * @param firstTitle 左上角标题的设置
	 */
	public void setFirstTitle(String firstTitle) {
		// Setting a title also enables the fixed first column.
		this.firstTitle = firstTitle;
		this.setFirstColumnEnabled(true);
	}

	public void setFixedColumnColorable(boolean enabled)
	{
		// When set, the first line of each fixed-column value is colored by the color rules
		// instead of the fixed blue.
		this.fixedColumnColorable = enabled;
	}

	public void setFloatingTitles(String[] values){
		// Replaces the middle header cells, and is ignored until bindViews has found the title
		// row. The array length sets the middle column count, so each row must hold that many
		// middle values.
		if(titleLayout != null && values != null){
			titleViews.clear();
			titleLayout.removeAllViews();
			titleLayout.removeAllViewsInLayout();
			setTableHeaderGg(titleLayout);

			for(int i=0;i<values.length;i++){
				addTitleView(titleLayout, values[i], i);
			}
		}
	}

	public void setItemMarginLeft(int itemMarginLeft) {
		// Writes the static field, so every table instance picks up the new margin from its next
		// layout.
		CScrollTable.itemMarginLeft = itemMarginLeft;
	}

	public void setItemMarginRight(int itemMarginRight) {
		CScrollTable.itemMarginRight = itemMarginRight;
	}

	public void setItemSpace(int itemSpace) {
		// Read when rows are built, so it only affects rows created afterwards.
		this.itemSpace = itemSpace;
	}
	/**
	 * 设置右上角标题内容
	 * @param lastTitle 右上角标题文字
	 */
	public void setLastTitle(String lastTitle) {
		this.lastTitle = lastTitle;
		this.setLastColumnEnabled(true);
	}

	public void setMaxWidth(int maxWidth) {
		// A nonzero value replaces the display width when spreading spare width.
		this.maxWidth = maxWidth;
	}

	public void setMultiCheckable(boolean multiCheckable) {
		// Turning multi-check on turns single-check off. Set it before layout, because addRow
		// reads the mode as it builds each row.
		this.multiCheckable = multiCheckable;
		if(multiCheckable)
		{
			setSingleCheckable(false);
		}
	}

	/**
	 * 设置加载更多对象监听，需要在interface 的 onAddMore()中设置数据, 设置后列表底部可用，否则不可用。
	 * @param listener
	 */
	public void setOnAddMoreListener(OnAddMoreListener listener)
	{
		// Without a listener, bottom reaches request nothing even with paging on, and no
		// no-more-data toast appears either.
		this.addMoreListener = listener;
	}

	/**
	 * 设置某行勾选对象监听
	 * @param listener
	 */
	public void setOnRowCheckedListener(OnRowCheckedListener listener)
	{
		this.rowCheckedListener = listener;
	}

	/**
	 * 设置某行单击对象监听
	 * @param listener
	 */
	public void setOnRowClickListener(OnRowClickListener listener)
	{
		this.rowClickListener = listener;
	}

	/**
	 * 设置某行被选中对象监听
	 * @param listener
	 */
	public void setOnRowSelectedListener(OnRowSelectedListener listener)
	{
		this.rowSelectedListener = listener;
	}

	public void setSingleCheckable(boolean singleCheckable) {
		// Turning single-check on turns multi-check off. The mutual calls stop there, because each
		// setter only calls the other when passed true.
		this.singleCheckable = singleCheckable;
		if(singleCheckable)
		{
			setMultiCheckable(false);
		}
	}

	public void setSubmitAll(boolean submitAll) {
		// Turning this on turns off both checkable modes; turning it off leaves them as they are.
		this.submitAll = submitAll;
		if(submitAll)
		{
			setMultiCheckable(false);
			setSingleCheckable(false);
		}
	}

	public void setTableHeaderGg(View view){
		// Priority is the set color, then the set image, then the default resource. -1 in either
		// field means that option is unset.
		if(titleBgColor  != -1){
			view.setBackgroundColor(titleBgColor);
		}else if(titleBgResource  != -1){
			view.setBackgroundResource(titleBgResource);
		}else{
			view.setBackgroundResource(titleBackgroundRes);
		}
	}

	public void setTitleBackgroudColor(int backgroudColor) {
		// Applies at once to the title row only. setTitlebgColor instead stores a color for the
		// next time header backgrounds are set.
		if(titleLayout != null){
			titleLayout.setBackgroundColor(backgroudColor);
		}

	}


	/**
	 *  设置列表头背景，参数是：背景图片资源ID
	 */
	public void setTitleBackgroudResource(int backgroudResource) {
		if(titleLayout != null){
			titleLayout.setBackgroundResource(backgroudResource);
		}

	}

	/**
	 *  设置列表头字体颜色，参数是Color类的值<br>
	 */
	public void setTitleTextColor(int titlefontcolor) {
		titleTextColor = titlefontcolor;
	}

	public void setTitleTextSize(int titlefontsize) {
		// Also resizes the footer text. Header cells created earlier keep their size.
		titleTextSize = titlefontsize;
	if(this.footerTextView != null){
	this.footerTextView.setTextSize(titlefontsize);
}
	}

	/**
	 * 设置表头背景
	 * @param color
	 */
	public void setTitlebgColor(int color){
		// The -1 sentinel equals 0xFFFFFFFF, so passing opaque white leaves the color unset and
		// the image or the default applies.
		this.titleBgColor = color;
	}

	public void setTitlebgImg(int img)
	{
		this.titleBgResource = img;
	}

	/**
	 * 根据某一列值的颜色的控制
	 * @param index
	 */
	public void setColorColumn(int index) {
		// The index counts the fixed first value too, so 0 colors rows by their first value.
		this.colorColumnIndex = index;
	}

	/**
	 * Ordered list of rules, each comparing the cell text against one value. The first rule that
	 * matches supplies the color.
	 */
	public static class ColorRuleSet
	{
		private Vector<ColorRule> rules = new Vector<ColorRule>();
		public class ColorRule
		{
			String value = null;
			String operator = null;
			int color = -1;
			public ColorRule(String operator, String value, int color)
			{
				this.operator = operator;
				this.value = value;
				this.color = color;
			}
		}

		/**
		 * 检查colorValue的值是否匹配规则集中的其中一条，
		 * 如果没有匹配项，返回默认颜色值(defColor)
		 * @param colorValue
		 * @param defColor
		 * @return
		 */
		public int matchColor(String colorValue, int defColor)
		{
			int i = 0;
			// Rules are tried in insertion order and the first match returns. An unknown operator
			// never matches, and with no match the default color comes back.
			for(i=0; i<rules.size(); i++)
			{
				ColorRule rule = rules.get(i);
				String op = rule.operator;
				// Compares numbers when both sides parse, so "1.0" matches "1". If either side
				// fails to parse, it compares the raw strings instead.
				if("equals".equals(op))
				{
					try{
						double r = Double.parseDouble(rule.value);
						double val = Double.parseDouble(colorValue);
						if(r == val) {
							return rule.color;
						}
					}catch(Exception e) {
						if(rule.value.equals(colorValue))
						{
							return rule.color;
						}
					}
				}
				else if("less_than".equals(op))
				{
					try{
						double r = Double.parseDouble(rule.value);
						double val = Double.parseDouble(colorValue);
						if(r > val )
						{
							return rule.color;
						}
					}catch(Exception e){
					}
				}
				else if("greater_than".equals(op))
				{
					try{
						double r = Double.parseDouble(rule.value);
						double val = Double.parseDouble(colorValue);
						if(r < val)
						{
							return rule.color;
						}
					}catch(Exception e){
					}
				}

				if(i == rules.size()-1)
				{
					break;
				}
			}

			return defColor;
		}

		public void addRule(String operator, String[] matchValue, int color)
		{
			// Adds one rule per value with the same operator and color, so {"0", "5"} with equals
			// makes two rules. A null or empty array adds none.
			if(matchValue == null || matchValue.length == 0)
			{
				return;
			}

			String val = null;
			for(int i=0; i<matchValue.length;i++) {
				val = matchValue[i];
				rules.add(new ColorRule(operator, val, color));
			}
		}
	}

	//---------------------------------------------
	//
	//  以下为事件响应接口声明
	//
	//---------------------------------------------
	/**
	 * 滚动到列表底部时回调
	 */
	public static interface OnAddMoreListener
	{
		 /**
		  * Called at most once per layout, when the middle content reaches the bottom with paging
		  * on. The callee supplies rows, for example through layoutData, which re-arms the
		  * request.
		  */
		 public void onAddMore();
	}

	public static interface OnRowClickListener
	{
		 /**
		  * position is the row's index in rows, reported for a click on the row or on its text.
		  */
		 public void onRowClick(int position);
	}

	public static interface OnRowCheckedListener
	{
		 /**
		  * Fired when a radio becomes checked in single-check mode, before the highlight moves.
		  */
		 public void onRowChecked(int position);
	}

	public static interface OnRowSelectedListener
	{
		/**
		 * Fired on each checkbox change in multi-check mode. allChecked and anyUnchecked describe
		 * all boxes after the change.
		 */
		public void onRowSelected(int position, boolean selected, boolean allChecked, boolean anyUnchecked);
	}

	public void setLastColumnEnabled(boolean hasLastColumn) {
		// Read at layout time. setLastTitle also enables it.
		this.hasLastColumn = hasLastColumn;
	}

	public boolean isMultiCheckable() {
		return multiCheckable;
	}
	
}
