/*
 * Renders a scrollable data table with an optional fixed first column, a header row of floating
 * titles, and weighted data cells, plus text-color and image rules matched against cell values.
 * The fixed first column can carry a check box, radio button or image. A caller binds the inflated
 * child views with bindViews, configures titles, weights, selection mode and rules through the
 * setters, then feeds rows through appendRows, setRowsWithChecks or reloadRows. Each row passes
 * through addDataRow, which draws the header cell via addRowHeader and addCheckRow and each drawn
 * column via createCell or createLastCell, recording the cell views in rowViews so
 * setRowBackground can later repaint a focused row. Reaching the bottom of the scroll view asks
 * the AddMoreListener for more data and locks further requests until the next append.
 */
package com.galvizo.trade.widgets.table;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.utils.NumberUtils;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.codec.ByteUtils;
import app.web.TradeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import me.grantland.widget.AutofitTextView;

/**
 * <p> Title:EditCustomTable</p>
 * <p> Description:可编辑的自定义表格</p>
 */
public class EditCustomTable extends LinearLayout implements ScrollViewListener, HorizontalScrollViewListener {
    /***********************************************************************************************
     *************************************************Rules*****************************start********
     **********************************************************************************************/
    public static class ValueRules {
        /**
         * Ordered list of comparisons; getMatchIndex scans it front to back and the first matching
         * entry's color wins, so rules added earlier take precedence over later ones.
         */
        private Vector<CompareRule> rules = new Vector<CompareRule>();

        public ValueRules() {
        }

        /**
         * <p>Title: addRules
         * </p>
         * <p>Description:添加规则集 </p>
         *
         * @param operator
         * @param cmpValues
         */
        public void addRules(String operator, String[] cmpValues, int color) {
            // A null or empty value array adds nothing; otherwise each value becomes its own
            // CompareRule sharing the same operator and color, so addRules("equals", {"0",
            // "0.00"}, c) adds two entries.
            if (cmpValues == null || cmpValues.length == 0) return;
            int dataLength = cmpValues.length;
            for (int i = 0; i < dataLength; i++) {
                rules.add(new CompareRule(operator, cmpValues[i], color));
            }

        }

        /**
         * <p>Title: getMatchIndex
         * </p>
         * <p>Description:返回匹配的颜色，没有返回原色 </p>
         *
         * @param currentVlue
         * @param color
         * @return
         */
        public int getMatchIndex(String currentVlue, int color) {

            // Returns the color of the first rule the value satisfies, otherwise the given color;
            // operators other than equals, less_than and greater_than never match. The rule value
            // is the left operand d1, so less_than fires when the current value is below the rule
            // value: rule ("less_than", "0") with "-1.2" gives d1 0 > d2 -1.2, a match.
            int len = rules.size();
            for (int i = 0; i < len; i++) {
                CompareRule compareRule = rules.get(i);
                String operator = compareRule.operator;

                // equals compares numerically when both sides parse as doubles, so "1" matches
                // "1.00"; if either parse throws, including for a null current value, it falls
                // back to exact string comparison.
                if ("equals".equals(operator)) { // ==
                    try {
                        double d1 = Double.parseDouble(compareRule.value);
                        double d2 = Double.parseDouble(currentVlue);
                        if (d1 == d2) {
                            return compareRule.result;
                        }
                    } catch (Exception e2) {
                        if (compareRule.value.equals(currentVlue)) {
                            return compareRule.result;
                        }
                    }
                } else if ("less_than".equals(operator)) { // <
                    // Ordered comparisons need both sides numeric; a parse failure is swallowed
                    // and the rule is simply skipped.
                    try {
                        double d1 = Double.parseDouble(compareRule.value);
                        double d2 = Double.parseDouble(currentVlue);

                        if (d1 > d2) {
                            return compareRule.result;
                        }
                    } catch (Exception e2) {
                    }
                } else if ("greater_than".equals(operator)) { // >
                    try {
                        double d1 = Double.parseDouble(compareRule.value);
                        double d2 = Double.parseDouble(currentVlue);
                        // greater_than mirrors less_than: rule ("greater_than", "0") with "3"
                        // gives d1 0 < d2 3, so the rule's color is returned.
                        if (d1 < d2) {
                            return compareRule.result;
                        }
                    } catch (Exception e2) {
                    }
                }
                // Reached only after the last rule fails and returns the same fallback as the
                // statement after the loop, which also covers an empty rule list.
                if (i == len - 1) return color;
            }
            return color;
        }

        /**
         * <p> Title:CompareRule</p>
         */
        public class CompareRule {
            /**
             * rule value
             */
            String value = null;

            /**
             * rule operator
             */
            String operator = null;

            /**
             * 匹配结果
             */
            int result = -1;

            /**
             * <p>Title:construct</p>
             *
             * @param operator
             * @param value
             */
            public CompareRule(String operator, String value, int r) {
                // Stores the operator text, one comparison value and the color to return on a
                // match; the fields are package visible so getMatchIndex reads them directly.
                this.operator = operator;
                this.value = value;
                this.result = r;
            }
        }
    }

    /**
     * <p> Title:EqualsRules</p>
     */
    public static class EqualsRules {
        /**
         * Equality-only counterpart of ValueRules: each entry maps a value to an integer result,
         * which addDataRow uses as an image resource id through getImageResId.
         */
        private Vector<EqualsRule> rules = new Vector<EqualsRule>();

        public EqualsRules() {
        }

        /**
         * <p>Title: addRules
         * </p>
         * <p>Description:添加规则集 </p>
         *
         * @param operator
         * @param cmpValues
         */
        public void addRules(String operator, String[] cmpValues, int res) {
            // Each value becomes one EqualsRule with the same operator and result; any operator
            // text is stored, but only equals is ever matched.
            if (cmpValues == null || cmpValues.length == 0) return;
            int dataLength = cmpValues.length;
            for (int i = 0; i < dataLength; i++) {
                rules.add(new EqualsRule(operator, cmpValues[i], res));
            }

        }

        /**
         * <p>Title: getEqualsIndex
         * </p>
         * <p>Description:返回匹配的index，没有返回-1 </p>
         *
         * @param currentVlue
         * @return
         */
        public int getEqualsIndex(String currentVlue) {
            // Scans in insertion order and returns the result of the first equals rule whose value
            // matches numerically or, when parsing throws, as text; rules with any other operator
            // are passed over, and -1 means no match or no rules.
            int len = rules.size();
            for (int i = 0; i < len; i++) {
                EqualsRule equalsRule = rules.get(i);
                String operator = equalsRule.operator;

                if ("equals".equals(operator)) { // ==
                    try {
                        double d1 = Double.parseDouble(equalsRule.value);
                        double d2 = Double.parseDouble(currentVlue);
                        if (d1 == d2) {
                            return equalsRule.result;
                        }
                    } catch (Exception e2) {
                        if (equalsRule.value.equals(currentVlue)) {
                            return equalsRule.result;
                        }
                    }
                }
                if (i == len - 1) return -1;
            }
            return -1;
        }


        /**
         * Holds one value-to-result pairing; the -1 default on result is replaced by the
         * constructor argument.
         */
        public class EqualsRule {
            /**
             * rule value
             */
            String value = null;

            /**
             * rule operator
             */
            String operator = null;

            /**
             * 匹配结果
             */
            int result = -1;

            /**
             * <p>Title:construct</p>
             *
             * @param operator
             * @param value
             */
            public EqualsRule(String operator, String value, int result) {
                this.operator = operator;
                this.value = value;
                this.result = result;
            }
        }
    }

    /***********************************************************************************************
     *************************************************Rules*****************************end**********
     **********************************************************************************************/


    // 带选择框的行首单元格上下填充(dp)
    private static int defaultPadding = 8;

    // --------------------view-------------------------
    // 标题文本
    private TextView titleView = null;
    // 标题布局
    private LinearLayout titleLayout;
    // 内容列表布局
    private LinearLayout contentLayout;
    // 整体内容区域
    private RelativeLayout contentRoot;
    // 垂直滚动视图
    private ObservableScrollView scrollView;
    private LinearLayout headerLayout;
    private TextView emptyText;
    private ProgressBar progressBar;


    // ----------------------data----------------------
    // 行数据
    private List<List<Object>> rows = new ArrayList<List<Object>>();
    // 列宽比例
    private String[] weightSpec = null;
    // true=使用表格数据的第一列作为行标题
    private boolean hasFirstTitle = false;
    // true=表格数据的最后一列不显示
    private boolean hasLastTitle = false;
    // 标题单元格列表
    private List<TextView> titleCells = new ArrayList<TextView>();
    // 标题背景颜色
    private int titleBgColor = -1;
    // 标题背景图片
    private int titleBgImage = -1;
    // 默认标题背景图片
    private int defaultTitleBg = TradeDrawableIds.getTableHeaderBg(getContext());
    // 标题字体颜色
    private int titleTextColor = 0xffffff00;
    // 标题文本大小
    private int titleTextSize = 13;
    // 标题文本内边距
    private int titlePadding = 5;


    // 列表项背景颜色
    private int rowBgColor = Color.WHITE;
    // 选中背景颜色
    private int selectedBgColor = 0xFFD4D4D4;
    // 列表项之间间距
    private int itemSpace = 3;
    // 列表项文本大小
    private int contentTextSize = 13;
    // 列表项文本颜色
    private int contentTextColor = Color.WHITE;
    // 列表项内边距
    private int itemPadding = 5;
    // 各列对应的控件节点
    private Vector<ViewNode> ctrlLinks = new Vector<ViewNode>();

    /**
     * Added to the drawn column index to pick the matching ViewNode in ctrlLinks, whose baseline
     * can cap a cell's text size.
     */
    private int columnOffset = 0;
    // 列表项是否是单选框
    private boolean singleCheckable = false;
    // 列表项是否是多选框
    private boolean multiCheckable = false;
    //行中含有图片
    private boolean pictureCheckable = false;
    //提交所有
    private boolean submitAll = false;
    //固定列按规则着色
    private boolean fixedColumnColorable = false;

    /**
     * Text of the fixed first-column header; styleTitle turns null into an empty string before
     * showing it.
     */
    private String firstTitle = null;
    private String lastTitle = null;
    // 末列附加图标的图片名
    private String cbImage;
    // 列表项标题文本颜色
    private int partTextColor = Color.WHITE;
    // 图像列
    private int imageColumn = -1;
    // 高亮显示的列
    private int highlightRow = -1;
    // 是否还有更多数据
    public boolean hasMore = false;
    /**
     * When it equals "1", createLastCell adds a unit suffix and the color roles of first-column
     * lines and of the special last column are swapped.
     */
    private String isCustom;
    // 获得焦点行
    private int focusRow = -1;
    // 内容列表布局背景色
    private int headerBgColor = 0xffe5e5e5;

    // =====================ui end====================

    // 决定文本颜色的列
    private int colorColumn = -1;
    // 行首图片列表
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    // 列表项复选框列表
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    // 列表项单选框列表
    private List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    // 各行的单元格视图
    private List<List<View>> rowViews = new ArrayList<List<View>>();
    //是否已经加载
    private boolean loaded = false;
    // <!--索引规则 -->
    private EqualsRules equalsRules = null;
    // <!--范围规则 -->
    private ValueRules valueRules = null;
    // 最后一列是否特殊显示
    public boolean lastColumnSpecial = false;
    // 列表末尾附加控件的id
    public int parentCtrlId = -1;
    // 开始添加的行号
    int startRow = 0;
    // 滑动加载次数
    int scrollLoadCount = 0;
    // -------------------回调-----------------------
    // 列表项选中回调
    private RowCheckedListener rowCheckedListener;
    // 列表项点击回调
    private RowClickListener rowClickListener;
    // 列表项复选框选中回调
    private RowSelectedListener rowSelectedListener;
    // "更多数据"项点击回调
    private AddMoreListener addMoreListener;

    // -------------------flag-----------------------
    //是否滑动可以加载
    private boolean canLoadMore = true;
    /**
     * Created on the first bottom-reached event with no more data and kept afterwards, so the
     * notice shows only once per table instance.
     */
    private Toast toast = null;


    /**
     * Only the XML-inflation constructor exists and it looks up no child views, so bindViews must
     * run before any method that touches contentLayout, scrollView or the progress views. Field
     * initializers such as defaultTitleBg run after the LinearLayout constructor, which is why
     * they can already call getContext().
     */
    public EditCustomTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Builds one data cell with zero width and the weight of column position, so cells share the
     * row width in proportion to weightSpec. A ViewGroup passed as data is inserted as it is;
     * anything else becomes an AutofitTextView, highlighted when createHighlightView selects this
     * position, with its text size capped at contentTextSize.
     */
    private View createCell(LinearLayout parent, Object obj, int position) {

        if (parent == null) {
            return null;
        }
        LayoutParams params =
                new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = getColumnWeight(position);
        params.gravity = Gravity.CENTER;


        if (obj instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) obj;
            viewGroup.setLayoutParams(params);
            parent.addView(viewGroup);
            return viewGroup;
        } else {
            AutofitTextView ev = createHighlightView(position, String.valueOf(obj));
            if (ev == null) ev = new AutofitTextView(getContext());
            ev.setMaxTextSize(contentTextSize);
            ev.setLayoutParams(params);
            // Double values are shown on one line with two decimals, after being turned to text
            // and parsed back.
            if (obj instanceof Double) {
                ev.setMaxLines(1);
                ev.setText(ByteUtils.formatTwoDecimals(NumberUtils.toDouble(String.valueOf(obj))));
            } else {
                String text = String.valueOf(obj);
                // Text that already holds a line break gets two lines. Text carrying one of the
                // two trade-result markers and at least 8 characters gets a break inserted before
                // each marker prefix so the status sits on its own line; shorter text stays on one
                // line.
                if (text.contains("\n")) {
                    ev.setMaxLines(2);
                } else {
                    if (text.contains("交易成功") || text.contains("交易失败")) {
                        if (text.length() >= 8) {
                            text = text.replace("交易", "\n交易");
                            ev.setMaxLines(2);
                        } else {
                            ev.setMaxLines(1);
                        }
                    } else {
                        ev.setMaxLines(1);
                    }
                }

                ev.setText(text);
            }

            ev.setGravity(Gravity.CENTER);
            parent.addView(ev);
            return ev;
        }
    }

    /**
     * Applies the current title settings to the fixed header cell, reading size, color, padding
     * and background at call time, so those setters must run before setFirstTitle to show there.
     */
    private void styleTitle() {
        if (titleView == null) return;
        if (firstTitle == null) firstTitle = "";
        titleView.setText(firstTitle);
        titleView.setClickable(true);
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(titleTextColor);
        setTableHeaderGg(titleView);
        titleView.setPadding(0, titlePadding, 0, titlePadding);
    }

    /**
     * Builds the fixed first-column cell of row index: an optional selection widget chosen by the
     * current mode, then one single-line TextView per newline-separated part of object. Both the
     * cell and each text line move the focus highlight to this row, sync radio buttons and notify
     * rowClickListener. The lists checkBoxes, radioButtons and imageViews grow by one entry per
     * call in their mode, so their positions follow row order.
     */
    private LinearLayout addCheckRow(LinearLayout parent, Object object,
                                     final int index, List<CheckBox> checkBoxList2) {
        if (parent == null) {
            return null;
        }

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        mainParams.bottomMargin =itemSpace;
        mainParams.rightMargin =20;
        final LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setLayoutParams(mainParams);
        // Vertical padding is itemPadding plus half of defaultPadding in pixels; at density 2.0,
        // 8dp becomes 16 pixels, so each side gets itemPadding + 8.
        mainLayout.setPadding(0, itemPadding + dpToPx(getContext(), defaultPadding) / 2, 0, +itemPadding + dpToPx(getContext(), defaultPadding) / 2);

        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        CheckBox cb =null;
        RadioButton rb = null;
        if (isMultiCheckable() || isSingleCheckable()||isPictureCheckable()) {
            mainLayout.setGravity(Gravity.CENTER);
        } else {
            mainLayout.setGravity(Gravity.CENTER);
        }
        mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the previous focus row to the normal color before recording and
                // painting the new one; setRowBackground indexes rowViews, so focusRow must name a
                // row that has been built.
                setRowBackground(focusRow, rowBgColor);
                // 记录点击处的行号
                focusRow = index;
                // 设置点击处背景
                setRowBackground(focusRow, selectedBgColor);
                updateRadioChecked(index);

                if (rowClickListener != null) {
                    rowClickListener.onRowClick(index);

                }
            }
        });
        if (isMultiCheckable()) {
            // 如果列表项是多选控件
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // CheckBoxes控件左右间距
            p.leftMargin = dpToPx(getContext(), 5);
            p.rightMargin = dpToPx(getContext(), 5);
            cb = new CheckBox(getContext());
            cb.setButtonDrawable(TradeDrawableIds.getCheckboxYuan(getContext()));
            cb.setGravity(Gravity.CENTER);
            // CheckBoxes 控件上下左右填充
            int padding = dpToPx(getContext(), 10);
            cb.setPadding(padding, padding, padding, padding);
            cb.setLayoutParams(p);
            // When a previous check-box list is passed, the state at the same row index is copied
            // so a rebuild keeps selections; an index beyond that list throws, is ignored, and
            // leaves the box unchecked.
            if (checkBoxList2 != null && !checkBoxList2.isEmpty()) {
                try {
                    cb.setChecked(checkBoxList2.get(index).isChecked());
                } catch (Exception e) {

                }
            }

            // Each state change, whether from a tap on the box, a tap on a text line or checkAll
            // and uncheckAll, reports the row, its new state and whether the whole list is now all
            // checked or all unchecked.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean b) {
                    if (rowSelectedListener != null) {
                        rowSelectedListener.onRowSelected(index, b, isAllChecked(), isAllUnchecked());
                    }
                }
            });
            mainLayout.addView(cb);
            checkBoxes.add(cb);
        }else if (isSingleCheckable()) {
            // 单选（radio）
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rb = new RadioButton(getContext());
            rb.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // 单选框上下左右填充
            int padding = dpToPx(getContext(), 10);
            rb.setPadding(padding, padding, padding, padding);
            rb.setLayoutParams(p);
            mainLayout.addView(rb);
            radioButtons.add(rb);
        } else if (isPictureCheckable()) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(p);


            mainLayout.addView(imageView);
            imageViews.add(imageView);
        }
        //把内容按行拆分成文本
        String[] itemTitles = String.valueOf(object).split("\n");

        // Lines of the first-column value are stacked vertically in this inner layout, so
        // "ABC\n600000" gives two text lines.
        LinearLayout parentlayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams mainParentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        parentlayout.setLayoutParams(mainParentParams);
        parentlayout.setOrientation(LinearLayout.VERTICAL);
        parentlayout.setGravity(Gravity.CENTER);

        // 循环创建每行文本
        for (int i = 0; i < itemTitles.length; i++) {
            LinearLayout.LayoutParams p;
            // Without a selection widget each line wraps its text; with one it fills the remaining
            // cell width beside the widget.
            if (!(isMultiCheckable() || isSingleCheckable() ||isPictureCheckable())) {
                p = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                p = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }


            TextView tv = new TextView(getContext());
            tv.setLayoutParams(p);
            tv.setText(itemTitles[i]);
            tv.setTextSize(contentTextSize);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            // With fixedColumnColorable set, the first line is colored by the value rules through
            // getTextColor on the whole value; otherwise, and for every later line, isCustom "1"
            // picks between contentTextColor and partTextColor, and first and later lines always
            // get opposite choices.
            if (i == 0) {
                if(fixedColumnColorable){
                    int r1 =getTextColor(object);
                    tv.setTextColor(r1);
                }else{
                    if ("1".equals(isCustom)) {
                        tv.setTextColor(contentTextColor);
                    } else {
                        tv.setTextColor(partTextColor);
                    }
                }
            } else {
                if ("1".equals(isCustom)) {
                    tv.setTextColor(partTextColor);
                } else {
                    tv.setTextColor(contentTextColor);
                }
            }
            tv.setClickable(true);
            tv.setSingleLine();
            // Final copies let the click handler reach the widget made for this row; in multi mode
            // a tap toggles the check box, in single mode it clicks the radio button before
            // updateRadioChecked leaves only this row checked.
            final CheckBox finalCb = cb;
            final RadioButton finalRb = rb;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isMultiCheckable()) {
                        finalCb.setChecked(!finalCb.isChecked());
                    } else if (isSingleCheckable()) {
                        finalRb.performClick();
                    }
                    setRowBackground(focusRow, rowBgColor);
                    // 记录点击处的行号
                    focusRow = index;
                    // 设置点击处背景
                    setRowBackground(focusRow, selectedBgColor);
                    updateRadioChecked(index);

                    if (rowClickListener != null) {
                        rowClickListener.onRowClick(index);

                    }
                }
            });

            parentlayout.addView(tv);
        }

        // 一次添加父布局和子控件
        mainLayout.addView(parentlayout);
        parent.addView(mainLayout);

        return mainLayout;
    }


    /**
     * Paints the containers of row position's data cells: a text cell's parent layout, which is
     * the row for createCell text and the wrapper for createLastCell text, or a layout cell
     * itself. The first-column cell from addCheckRow is not in rowViews and keeps its own
     * background; position must be a valid rowViews index.
     */
    private void setRowBackground(int position, int bgColor) {

        List<View> views = rowViews.get(position);
        LinearLayout l = null;
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof TextView) {
                l = (LinearLayout) views.get(i).getParent();
            } else if (views.get(i) instanceof LinearLayout) {
                l = (LinearLayout) views.get(i);
            }
            if (l != null) {
                l.setBackgroundColor(bgColor);
            }
        }

    }

    /**
     * Adds one header cell; with a fixed first column the data headers start at weight index 1, so
     * title i lines up with data column i+1 of weightSpec. setHasFirstTitle or setFirstTitle must
     * therefore run before setFloatingTitles for the widths to match.
     */
    private void addTitleCell(LinearLayout parent, Object obj, int position) {

        if (parent == null) {
            return;
        }
        LayoutParams params =
                new LayoutParams(0, LayoutParams.MATCH_PARENT);
        int positionx = hasFirstTitle ? position + 1 : position;
        params.weight = getColumnWeight(positionx);

        TextView tv = new TextView(getContext());
        tv.setLayoutParams(params);

        tv.setText(String.valueOf(obj));
        tv.setTextSize(titleTextSize);
        tv.setTextColor(titleTextColor);
        tv.setPadding(0, titlePadding, 0, titlePadding);
        tv.setClickable(true);


        tv.setGravity(Gravity.CENTER);
        // Tapping a header runs an empty listener, so headers have no action of their own.
        tv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });

        // Inserting at position keeps titleCells in column order; its size later decides whether
        // the content area is shown at all.
        titleCells.add(position, tv);
        parent.addView(tv);


    }

    /**
     * <p>Description:添加内容</p>
     *
     * @param parent
     * @param data
     * @param index
     * @param checkBoxList
     */
    private void addDataRow(LinearLayout parent, ArrayList<Object> data,
                            final int index, List<CheckBox> checkBoxList) {
        // Builds row index from data: header cell first, then columns start to end-1, where start
        // skips the title column and end drops the last value when hasLastTitle is set. With five
        // values and both flags, columns 1 to 3 are drawn. The row must already be stored in rows,
        // since addRowHeader reads it again there.
        if (parent == null && data == null) {
            return;
        }
        List<View> views = new ArrayList<View>();
        // One color per row, chosen by the value rules from the value in colorColumn.
        int currentColor = getPartColor(data, index);

        int image = this.getImageResId(data, index);
        int size = data.size();
        int start = this.hasFirstTitle ? 1 : 0;
        int end = this.hasLastTitle ? data.size() - 1 : size;

        // The image id is applied only when it is positive and an ImageView already exists at this
        // row index in imageViews.
        if (imageViews != null
                && imageViews.size() > index
                && image > 0) {
            imageViews.get(index).setImageResource(image);
        }

        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams params =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        // The margin is set after the params are attached but still applies, because the row keeps
        // this same params object until it is laid out.
        params.bottomMargin = itemSpace;
        linearLayout.setBackgroundColor(rowBgColor);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setClickable(true);

        // Row taps move the focus highlight like addCheckRow does, but leave the radio buttons
        // untouched.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRowBackground(focusRow, rowBgColor);
                // 记录点击处的行号
                focusRow = index;
                // 设置点击处背景
                setRowBackground(focusRow, selectedBgColor);
                if (rowClickListener != null) {
                    rowClickListener.onRowClick(index);
                }
            }
        });

        addRowHeader(linearLayout, index, checkBoxList);
        View view = null;
        for (int i = start; i < end; i++) {
            int j = i - start;

            //是否最后一列特殊处理
            if (i == end - 1 && lastColumnSpecial) {
                view = createLastCell(linearLayout, data.get(i), i);
            } else {
                view = createCell(linearLayout, data.get(i), i);
            }

            if (view == null) continue;

            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // Text cells take the row color, except that with isCustom "1" the special last
                // column uses partTextColor.
                if ("1".equals(isCustom)) {
                    if (i == end - 1 && lastColumnSpecial) {
                        textView.setTextColor(partTextColor);
                    } else {
                        textView.setTextColor(currentColor);
                    }
                } else {
                    textView.setTextColor(currentColor);
                }


                // Maps the drawn column to its control node: with columnOffset 2 and a title
                // column, data column 1 reads ctrlLinks[2]. A baseline other than -1 replaces
                // contentTextSize as the cell's maximum text size, so ctrlLinks needs an entry for
                // every such index.
                int columnIndex = this.hasFirstTitle ? this.columnOffset + i - 1 : this.columnOffset + i;
                if (ctrlLinks.get(columnIndex).getBaseline() != -1) {
                    if (view instanceof AutofitTextView) {
                        ((AutofitTextView) view).setMaxTextSize(ctrlLinks.get(columnIndex).getBaseline());
                    }
                }
            } else if (view instanceof LinearLayout) {
                ((LinearLayout) view).setBackgroundColor(rowBgColor);
            }


            // j counts drawn cells from 0, so this list lines up with weightSpec once appendRows
            // adds back the title-column offset.
            views.add(j, view);

        }
        parent.addView(linearLayout);
        rowViews.add(index, views);
    }

    /**
     * 创建最后一列的cell view
     *
     * @param parent
     * @param obj
     * @param position
     * @return
     */
    private View createLastCell(LinearLayout parent, Object obj, int position) {

        // Like createCell, but a text value is right-aligned and paired with a spacer showing the
        // cbImage drawable inside a wrapper that carries the column weight; the text view is
        // returned, so setRowBackground paints the wrapper. A ViewGroup value is added directly
        // with the spacer after it.
        if (parent == null) {
            return null;
        }
        LayoutParams params =
                new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = getColumnWeight(position);
        params.gravity = Gravity.CENTER;


        if (obj instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) obj;
            viewGroup.setLayoutParams(params);
            parent.addView(viewGroup);
            parent.addView(createSpacer());
            return viewGroup;
        } else {
            AutofitTextView ev = createHighlightView(position, String.valueOf(obj));
            if (ev == null) ev = new AutofitTextView(getContext());
            ev.setMaxTextSize(contentTextSize);
            if (obj instanceof Double) {
                ev.setMaxLines(1);
                ev.setText(ByteUtils.formatTwoDecimals(NumberUtils.toDouble(String.valueOf(obj))));
            } else {
                String text = String.valueOf(obj);
                if (text.contains("\n")) {
                    ev.setMaxLines(2);
                } else {
                    // Same line-break rule as createCell; with isCustom "1", single-line text also
                    // gets the " 股" unit suffix, so "300" becomes "300 股".
                    if (text.contains("交易成功") || text.contains("交易失败")) {
                        if (text.length() >= 8) {
                            text = text.replace("交易", "\n交易");
                            ev.setMaxLines(2);
                        } else {
                            if ("1".equals(isCustom)) {
                                text = text + " 股";
                            }
                            ev.setMaxLines(1);
                        }
                    } else {
                        if ("1".equals(isCustom)) {
                            text = text + " 股";
                        }
                        ev.setMaxLines(1);
                    }
                }
                ev.setText(text);
            }
            ev.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(params);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(ev);
            linearLayout.addView(createSpacer());
            parent.addView(linearLayout);
            return ev;
        }
    }

    /**
     * Checks the radio button at rowNum and clears all others, giving single-choice behavior
     * without a RadioGroup; an index outside the list clears every button, and nothing happens
     * outside single mode.
     */
    public void updateRadioChecked(int rowNum) {
        if (isSingleCheckable()) {

            int rowSize = radioButtons.size();
            for (int i = 0; i < rowSize; i++) {
                RadioButton rb = radioButtons.get(i);
                if (i == rowNum) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
            }
        }
    }

    /**
     * A null operator or value array is ignored; the rule set is created on first use and rules
     * accumulate in call order, which is also their match priority.
     */
    public void addValueRule(String operator, String[] conds, int color) {
        if (operator == null || conds == null) return;

        if (valueRules == null) {
            valueRules = new ValueRules();
        }
        valueRules.addRules(operator, conds, color);
    }

    /**
     * Adds the given rows and draws every row from startRow to the end, then the trailing control
     * named by parentCtrlId; the id is turned to text, so even the default -1 reaches addControl
     * as "-1". Requires bindViews, since contentRoot and scrollView are dereferenced.
     */
    public void appendRows(List<List<Object>> appendRows) {
        if (appendRows != null) {
            rows.addAll(appendRows);
        }
        // With no header titles the whole content area is hidden, so setFloatingTitles should run
        // before rows are appended.
        if (titleCells.size() == 0) {
            contentRoot.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else {
            contentRoot.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }

        int rowSize = rows.size();
        for (int i = startRow; i < rowSize; i++) {
            ArrayList<Object> rowData = (ArrayList<Object>) rows.get(i);
            // 把数据添加到中间区域
            addDataRow(contentLayout, rowData, i, null);
        }
        addControl(contentLayout, parentCtrlId + "");

        // The content and scroll areas take the weight of all data columns: weights "2:1:1" with a
        // title column give 4 - 2 = 2. A negative result falls back to the header cell count.
        float weight = getWeightColumnAll();
        if (hasFirstTitle) weight -= getColumnWeight(0);
        if (weight < 0) {
            weight = titleCells.size();
        }

        LayoutParams contentParams = (LayoutParams) contentRoot.getLayoutParams();
        contentParams.weight = weight;
        contentRoot.setLayoutParams(contentParams);

        LayoutParams scrollParams = (LayoutParams) scrollView.getLayoutParams();
        scrollParams.weight = weight;
        scrollView.setLayoutParams(scrollParams);
        // 重新设置内容行的列表项宽度
        rowSize = rowViews.size();
        for (int i = startRow; i < rowSize; i++) {
            List<View> views = rowViews.get(i);
            for (int j = 0; j < views.size(); j++) {
                LayoutParams params =
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                int position = hasFirstTitle ? j + 1 : j;
                params.weight = getColumnWeight(position);
                views.get(j).setLayoutParams(params);
            }
        }
        //关闭加载
        setLoadingVisible(false);
        //解锁滑动加载
        canLoadMore = true;

    }


    public void setHasLastTitle(boolean hasLastTitle) {
        this.hasLastTitle = hasLastTitle;
    }

    public boolean isMultiCheckable() {
        return multiCheckable;
    }

    public void setImageColumn(int imageColumn) {
        this.imageColumn = imageColumn;
    }

    public void setHasFirstTitle(boolean hasFirstTitle) {
        this.hasFirstTitle = hasFirstTitle;
    }


    public boolean isSingleCheckable() {
        return singleCheckable;
    }

    public void setHighlightRow(int highlightRow) {
        this.highlightRow = highlightRow;
    }

    /**
     * <p>Title:setLoadingVisible</p>
     * <p>Description:需在bindViews之后调用</p>
     *
     * @param visible
     */
    public void setLoadingVisible(boolean visible) {
        // Shows or hides the progress bar and its text together; INVISIBLE keeps their space in
        // the layout.
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
        }


    }

    public boolean isPictureCheckable() {
        return pictureCheckable;
    }

    // ----------------------------data---------------------------------

    public void setColorColumn(int colorColumn) {
        this.colorColumn = colorColumn;
    }

    public boolean isSubmitAll() {
        return submitAll;
    }

    /**
     * Returns the weightSpec entry for column, parsed with 0 as the fallback; without a spec, or
     * beyond its end, a column weighs 1. With "2:1:1", column 0 gives 2 and column 5 gives 1.
     */
    public float getColumnWeight(int column) {
        if (weightSpec == null) {
            return 1;
        }
        if (weightSpec.length > column) {
            return (float) NumberUtils.toDouble(weightSpec[column], 0);
        }
        return 1;
    }

    /**
     * True only in multi mode with at least one box and none checked; an empty list or another
     * mode gives false, and isAllChecked follows the same pattern for all boxes checked.
     */
    public boolean isAllUnchecked() {
        int rowSize = 0;
        if (isMultiCheckable()) {
            rowSize = checkBoxes.size();
            for (int i = 0; i < rowSize; i++) {
                CheckBox cbBox = checkBoxes.get(i);
                if (cbBox.isChecked()) {
                    return false;
                } else if (i == rowSize - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAllChecked() {
        int rowSize = 0;
        if (isMultiCheckable()) {
            rowSize = checkBoxes.size();
            for (int i = 0; i < rowSize; i++) {
                CheckBox cbBox = checkBoxes.get(i);
                if (!cbBox.isChecked()) {
                    return false;
                } else if (i == rowSize - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * <p>Title:checkAll</p>
     * <p>Description:选中每一项</p>
     */
    public void checkAll() {
        // Each box whose state changes fires its listener, so rowSelectedListener hears once per
        // changed row.
        int rowSize = 0;
        if (isMultiCheckable()) {
            rowSize = checkBoxes.size();
            for (int i = 0; i < rowSize; i++) {
                CheckBox cbBox = checkBoxes.get(i);
                cbBox.setChecked(true);

            }
        }

    }

    public void uncheckAll() {
        int rowSize = 0;
        if (isMultiCheckable()) {
            rowSize = checkBoxes.size();
            for (int i = 0; i < rowSize; i++) {
                CheckBox cbBox = checkBoxes.get(i);
                cbBox.setChecked(false);

            }
        }
    }


    /**
     * Resets the table for new data: row data, per-row views and widget lists are emptied together
     * so their indexes stay aligned, and startRow returns to 0 so the next append rebuilds from
     * the first row. Header titles, weights and rules are kept.
     */
    public void clearAll() {

        startRow = 0;
        focusRow = 0;
        rows.clear();
        rowViews.clear();
        checkBoxes.clear();
        radioButtons.clear();
        imageViews.clear();
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout.removeAllViews();
        }
        loaded = false;
    }

    /**
     * Makes the 10dp square icon placed after last-column cells; its drawable is looked up by the
     * name in cbImage at creation time, so setCbImage must come first.
     */
    public TextView createSpacer() {
        TextView view = new TextView(getContext());
        LayoutParams lp = new LayoutParams(dpToPx(getContext(), 10), dpToPx(getContext(), 10));
        lp.rightMargin = dpToPx(getContext(), 15);
        lp.leftMargin = dpToPx(getContext(), 8);
        lp.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(lp);
        view.setBackgroundResource(ThemeManager.getDrawableId(getContext(), cbImage));
        return view;
    }

    @Override
    public void onScrollBottom(ScrollView scrollView) {
        // Reacts only to the table's own scroll view.
        if (scrollView.equals(this.scrollView)) {
            // Requests more data at most once per batch: canLoadMore is cleared here and set again
            // by appendRows or setRowsWithChecks. When hasMore is false and a listener exists, a
            // no-more-data toast is built and shown once; later events find it already set and
            // stay silent.
            if (hasMore) {
                if (addMoreListener != null && canLoadMore) {
                    addMoreListener.onAddMore();
                    canLoadMore = false;
                    setLoadingVisible(true);
                    scrollLoadCount++;
                }
            } else {
                if (addMoreListener != null) {
                    if (toast == null) {
                        toast = Toast.makeText(getContext(), "没有更多数据了...", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }


        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t,
                                int oldl, int oldt) {
        // Each scroll resets the inactivity timeout, then reapplies the reported vertical offset t
        // to the table's scroll view while keeping its horizontal offset.
        TradeView.instance.resetTimeout();
        this.scrollView.scrollTo(this.scrollView.getScrollX(), t);
    }

    @Override
    public void onScrollChanged(
            ObservableHorizontalScrollView scrollView, int l, int t, int oldl,
            int oldt) {
        // Horizontal scrolling only counts as user activity for the timeout.
        TradeView.instance.resetTimeout();

    }

    /**
     * dp 转成px
     *
     * @param context
     * @param dp
     * @return
     */
    public int dpToPx(Context context, float dp) {
        final float sc = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 1.5 gives 15.5, truncated to 15, and 3dp
        // gives 5.
        return (int) (dp * sc + 0.5f);
    }

    public int getEqualsIndex(Object currentValue) {
        // Strips line breaks before matching, so "A\nB" is tested as "AB"; a null value becomes
        // the text "null". Returns -1 when no equals rules exist.
        String value = String.valueOf(currentValue).replaceAll("\n", "");
        EqualsRules rules = equalsRules;
        if (rules == null) return -1;
        return rules.getEqualsIndex(value);
    }


    public String getCbImage() {
        return cbImage;
    }

    public int getCheckedPosition() {
        // Single mode returns the first checked radio index or -1; multi mode returns the first
        // entry of getCheckedPositions, or -1 when that is null; with neither mode it returns -1.
        if (isSingleCheckable()) {
            int size = radioButtons.size();
            if (size == 0) return -1;
            for (int i = 0; i < size; i++) {
                RadioButton rb = radioButtons.get(i);
                if (rb.isChecked()) {
                    return i;
                }
            }
            return -1;
        } else if (isMultiCheckable()) {
            int[] poasitons = getCheckedPositions();
            if (poasitons != null) {
                return poasitons[0];
            } else {
                return -1;
            }
        }
        return -1;
    }

    public int[] getCheckedPositions() {
        // Counts checked boxes first to size the array, then fills it in row order: boxes 0 and 2
        // of three checked give {0, 2}. An empty list gives null, single mode wraps the checked
        // radio index, and no mode gives null.
        if (isMultiCheckable()) {
            int size = checkBoxes.size();
            if (size == 0) return null;
            int count = 0;
            for (int i = 0; i < size; i++) {
                if (checkBoxes.get(i).isChecked()) {
                    count++;
                }
            }

            int[] result = new int[count];
            int position = 0;
            for (int i = 0; i < size; i++) {
                if (checkBoxes.get(i).isChecked()) {
                    result[position] = i;
                    position++;
                }
            }

            return result;
        } else if (isSingleCheckable()) {
            int position = getCheckedPosition();
            if (position == -1) return null;
            return new int[]{position};
        }
        return null;
    }

    public int getFocusRow() {
        return this.focusRow;
    }


    public String getIsCustom() {
        return isCustom;
    }

    //-------------------------------------

    public List<CheckBox> getListCheckBox() {
        return checkBoxes;
    }

    public int getRowNum() {
        return rows != null ? rows.size() : 0;
    }

    /**
     * @return 根据屏幕参数得出的表格页大小
     */
    public int getScreenSize() {
        // Starts at 3 and changes only when TradeView.scaleFactor is below 6.5: 720 by 1280 gives
        // 10, otherwise a height above 888 gives 8, a height from 481 to 888 gives 5, and 480 or
        // less keeps 3.
        int tablePageSize = 3;
        double screenInches = TradeView.scaleFactor;
        if (screenInches < 6.5) {
            if ((TradeView.screenHeight == 1280) && (TradeView.screenWidth == 720)) {
                tablePageSize = 10;
            } else {
                if (TradeView.screenHeight > 888) {
                    tablePageSize = 8;
                } else if (TradeView.screenHeight > 480 && TradeView.screenHeight <= 888) {
                    tablePageSize = 5;
                } else if (TradeView.screenHeight > 480) {
                    tablePageSize = 2;
                }
            }
        }

        return tablePageSize;
    }


    public float getWeightColumnAll() {
        // Sums every weightSpec entry, title column included; without a spec each column counts 1,
        // so a title column plus three headers gives 4.
        if (weightSpec == null) {
            return (hasFirstTitle ? 1 : 0) + titleCells.size();
        }
        float weight = 0;
        for (int i = 0; i < weightSpec.length; i++) {
            weight += (float) NumberUtils.toDouble(weightSpec[i], 0);
        }
        return weight;
    }

    public int getImageResId(ArrayList<Object> rowData, int position) {
        // Reads the value in imageColumn and looks it up in the equals rules. A null value there
        // yields -1 at once; when imageColumn is unset or out of range the lookup runs on null,
        // which getEqualsIndex turns into "null".
        Object imagePathCurrent = null;
        if (imageColumn >= 0 && imageColumn < rowData.size()) {
            imagePathCurrent = rowData.get(imageColumn);
            if (imagePathCurrent == null) return -1;
        }
        return getEqualsIndex(imagePathCurrent);
    }

    public AutofitTextView createHighlightView(final int position, String value) {

        // Returns a highlighted text view only when highlightRow equals position, which createCell
        // and createLastCell pass as the column index; otherwise null, and the callers make a
        // plain view. Multi-line text gets one background drawable and single-line text another.
        AutofitTextView ev = null;
        if (highlightRow >= 0 && highlightRow == position) {
            ev = new AutofitTextView(getContext());
            if (value.contains("\n")) {
                ev.setMaxLines(2);
                ev.setBackgroundResource(TradeDrawableIds.getEditHalf(getContext()));
            } else {
                ev.setMaxLines(1);
                ev.setBackgroundResource(TradeDrawableIds.getBgEdit(getContext()));
            }

        }
        return ev;


    }


    /**
     * <p>Title:bindViews</p>
     * <p>Description:绑定布局中的子控件</p>
     */
    public void bindViews() {
        // Looks up the table's child views by ids from TradeViewIds, so the layout inside this
        // view must contain them; scrollView gets this table as its listener for bottom and offset
        // events. Must run before setFloatingTitles, appendRows, setLoadingVisible and similar
        // calls.
        titleView = (TextView) findViewById(TradeViewIds.getSzTvFirsttitle(getContext()));
        titleLayout = (LinearLayout) findViewById(TradeViewIds.getSzLlOthertitles(getContext()));
        contentRoot = (RelativeLayout) findViewById(TradeViewIds.getRlMiddleTitles(getContext()));
        contentLayout = (LinearLayout) findViewById(TradeViewIds.getSzLlMiddlelist(getContext()));
        contentLayout.setBackgroundColor(headerBgColor);
        scrollView = (ObservableScrollView) findViewById(TradeViewIds.getSzSvMiddlescroll(getContext()));
        if (scrollView != null) {
            scrollView.setScrollViewListener(this);
            scrollView.setVerticalScrollBarEnabled(false);
        }
        headerLayout = (LinearLayout) findViewById(TradeViewIds.getSzLlAddmore(getContext()));
        progressBar = (ProgressBar) findViewById(TradeViewIds.getSzPbProgressbar(getContext()));
        emptyText = (TextView) findViewById(TradeViewIds.getSzTvAddmore(getContext()));
    }

    public void setColumnOffset(int columnOffset) {
        this.columnOffset = columnOffset;
    }

    /**
     * Same steps as appendRows, but rows are built with checkBoxList so each new check box copies
     * the state of the box at its row index.
     */
    public void setRowsWithChecks(List<List<Object>> appendRows, List<CheckBox> checkBoxList) {
        if (appendRows != null) {
            rows.addAll(appendRows);
        }
        if (titleCells.size() == 0) {
            contentRoot.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else {
            contentRoot.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
        int rowSize = rows.size();
        for (int i = startRow; i < rowSize; i++) {
            ArrayList<Object> rowData = (ArrayList<Object>) rows.get(i);
            addDataRow(contentLayout, rowData, i, checkBoxList);
        }
        addControl(contentLayout, parentCtrlId + "");
        float weight = getWeightColumnAll();
        if (hasFirstTitle) weight -= getColumnWeight(0);
        if (weight < 0) {
            weight = titleCells.size();
        }
        LayoutParams contentParams = (LayoutParams) contentRoot.getLayoutParams();
        contentParams.weight = weight;
        contentRoot.setLayoutParams(contentParams);

        LayoutParams scrollParams = (LayoutParams) scrollView.getLayoutParams();
        scrollParams.weight = weight;
        scrollView.setLayoutParams(scrollParams);
        rowSize = rowViews.size();
        for (int i = startRow; i < rowSize; i++) {
            List<View> views = rowViews.get(i);
            for (int j = 0; j < views.size(); j++) {
                LayoutParams params =
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                int position = hasFirstTitle ? j + 1 : j;
                params.weight = getColumnWeight(position);
                views.get(j).setLayoutParams(params);
            }
        }
        //关闭加载
        setLoadingVisible(false);
        //解锁滑动加载
        canLoadMore = true;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;

    }

    public int getTextColor(Object currentValue) {
        // Matches the first line of the value against the value rules; when the value has exactly
        // two lines and the first gives the default color, the second line is tried. With a rule
        // coloring values above 0, "name\n1.5" falls through to "1.5"; values with three or more
        // lines use only the first.
        String[] valueSteing = String.valueOf(currentValue).split("\n");
        String value = valueSteing[0];
        int normalColor = contentTextColor;
        ValueRules rages = valueRules;
        if (rages == null) return normalColor;
        int currentColor = rages.getMatchIndex(value, normalColor);
        if (valueSteing.length == 2) {
            if (currentColor == normalColor) {
                currentColor = rages.getMatchIndex(valueSteing[1], normalColor);
            } else {
                return currentColor;
            }
        } else {
            // Repeats the first-line match, giving the same color currentColor already holds.
            currentColor = rages.getMatchIndex(value, normalColor);
        }
        return currentColor;
    }

    public int getPartColor(ArrayList<Object> rowData, int index) {

        // Colors a row by its colorColumn value; an unset or out-of-range colorColumn passes null,
        // which getTextColor matches as the text "null".
        int normalColor = contentTextColor;
        Object currentValue = null;

        if (colorColumn >= 0 && colorColumn < rowData.size()) {
            currentValue = (rowData.get(colorColumn));
            if (currentValue == null) return normalColor;
        }

        return getTextColor(currentValue);
    }

    public void addRowHeader(LinearLayout parent, int position, List<CheckBox> checkBoxList) {
        // With a title column, draws the first value of row position as the check row; otherwise
        // hides the title view. Reads rows directly, so the row must already be stored.
        if (hasFirstTitle) {
            // 第一列作为带选择框的行标题
            ArrayList<Object> rowData = (ArrayList<Object>) rows.get(position);
            Object result = (rowData.get(0));
            addCheckRow(parent, result, position, checkBoxList);
        } else {
            if (titleView != null) titleView.setVisibility(View.GONE);
        }

    }

    public void addControl(LinearLayout parent, String controlId) {

        // Creates a control from ControlFactory by name, applies its style, shows and refreshes
        // it, and appends it below the rows at full width; an empty name or a null from the
        // factory adds nothing.
        if (TextUtils.isEmpty(controlId)) return;
        EmBaseCtrl emBaseCtrl = ControlFactory.getInstance().createByName(getContext(), controlId);
        if (emBaseCtrl == null) return;
        emBaseCtrl.setInitialObject(ControlFactory.getInstance().findByName(controlId));
        emBaseCtrl.setParentCtrlId(controlId);
        emBaseCtrl.setLayoutParams(
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emBaseCtrl.applyStyle();
        emBaseCtrl.onShown();
        emBaseCtrl.refreshView();
        parent.addView(emBaseCtrl);


    }

    public void addEqualsRule(String operator, String[] conds, int color) {
        // The int is stored as each rule's result; addDataRow uses that result as an image
        // resource id when it is positive.
        if (operator == null || conds == null) return;

        if (equalsRules == null) {
            equalsRules = new EqualsRules();
        }
        equalsRules.addRules(operator, conds, color);
    }

    public void setCbImage(String cbImage) {
        this.cbImage = cbImage;
    }

    public void setContentTextColor(int color) {
        this.contentTextColor = color;
    }

    public void setContentTextSize(final int contentTextSize) {
        this.contentTextSize = contentTextSize;

    }


    public void setFirstTitle(String firstTitle) {
        // Turns on the title column, styles the header cell and gives it column 0's weight; before
        // bindViews only the flag and text are stored.
        this.firstTitle = firstTitle;
        setHasFirstTitle(true);
        styleTitle();
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            LayoutParams params = (LayoutParams) titleView.getLayoutParams();
            params.weight = getColumnWeight(0);
            titleView.setLayoutParams(params);
            titleView.setGravity(Gravity.CENTER);
        }
    }

    public void setFixedColumnColorable(boolean fixedColumnColorable) {
        this.fixedColumnColorable = fixedColumnColorable;
    }
    public void setFloatingTitles(String[] floatingTitles) {

        // Rebuilds the header cells from scratch, so a second call replaces earlier titles. Only
        // the content area weight is updated here; the scroll view gets its weight when rows are
        // appended.
        if (titleLayout == null || floatingTitles == null) return;
        titleCells.clear();
        titleLayout.removeAllViews();
        titleLayout.removeAllViewsInLayout();
        setTableHeaderGg(titleLayout);
        for (int i = 0; i < floatingTitles.length; i++) {
            addTitleCell(titleLayout, floatingTitles[i], i);
        }
        float weight = getWeightColumnAll();
        if (hasFirstTitle) weight -= getColumnWeight(0);
        if (weight < 0) {
            weight = titleCells.size();
        }
        LayoutParams contentParams = (LayoutParams) contentRoot.getLayoutParams();
        contentParams.weight = weight;
        contentRoot.setLayoutParams(contentParams);

    }

    public void setIsCustom(String isCustom) {
        this.isCustom = isCustom;
    }

    public void setItemPadding(int itemPadding) {
        // Stored in pixels, unlike itemSpace, which is used as given.
        this.itemPadding = dpToPx(getContext(), itemPadding);
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    public void setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
        setHasLastTitle(true);
    }


    public void setM_vtCtrlLinks(Vector<ViewNode> m_vtCtrlLinks) {
        this.ctrlLinks = m_vtCtrlLinks;
    }

    public void setMultiCheckable(boolean multiCheckable) {
        // Enabling one selection mode turns off the other two; the nested calls pass false, which
        // stops further recursion. Modes must be set before rows are built, since addCheckRow
        // reads them per row.
        this.multiCheckable = multiCheckable;
        if (this.multiCheckable) {
            this.setSingleCheckable(false);
            this.setPicturCheckeable(false);
        }
    }

    public void setOnAddMoreListener(AddMoreListener addMoreListener) {
        this.addMoreListener = addMoreListener;
    }

    public void setOnRowCheckedListener(RowCheckedListener checkedListener) {
        this.rowCheckedListener = checkedListener;
    }

    public void setOnRowClickListener(RowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public void setOnRowSelectedListener(
            RowSelectedListener selectedListener) {
        this.rowSelectedListener = selectedListener;
    }

    public void setPartTextColor(int partTextColor) {
        this.partTextColor = partTextColor;
    }

    public void setPicturCheckeable(boolean pictursCheckeable) {
        this.pictureCheckable = pictursCheckeable;
        if (this.pictureCheckable) {
            this.setMultiCheckable(false);
            this.setSingleCheckable(false);
        }
    }

    public void setSingleCheckable(boolean singleCheckable) {
        this.singleCheckable = singleCheckable;
        if (this.singleCheckable) {
            this.setMultiCheckable(false);
            this.setPicturCheckeable(false);
        }
    }

    public void setSubmitAll(boolean submitAll) {
        // Turns off multi and single selection but leaves picture mode as it was.
        this.submitAll = submitAll;
        if (this.submitAll) {
            this.setMultiCheckable(false);
            this.setSingleCheckable(false);
        }
    }

    public void setTableHeaderGg(final View v) {

        // Background priority is titleBgColor, then titleBgImage, then the default drawable, with
        // -1 meaning unset; since -1 is also opaque white as an ARGB int, passing white as the
        // color falls through to the image.
        if (titleBgColor != -1) {
            v.setBackgroundColor(titleBgColor);
        } else {
            if (titleBgImage != -1) {
                v.setBackgroundResource(titleBgImage);
            } else {
                v.setBackgroundResource(defaultTitleBg);
            }
        }
    }

    public void setTitleBackgroudColor(int color) {
        // Paints titleLayout at once and bypasses setTableHeaderGg, so a later setFloatingTitles
        // call repaints it with the stored settings.
        if (titleLayout != null)
            titleLayout.setBackgroundColor(color);
    }

    public void setTitleBackgroudResource(int resId) {
        if (titleLayout != null)
            titleLayout.setBackgroundResource(resId);
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setTitleTextPadding(int padding) {
        this.titlePadding = dpToPx(getContext(), padding);
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        if (emptyText != null) {
            emptyText.setTextSize(titleTextSize);
        }
    }

    public void setTitlebgColor(int titlebgColor) {
        this.titleBgColor = titlebgColor;
    }

    public void setTitlebgImg(int image) {
        this.titleBgImage = image;
    }

    public void setWeightColumn(String weightSpc) {
        // Splits on colons, so "2:1:1" gives three weights; null keeps the current spec.
        if (weightSpc != null)
            this.weightSpec = weightSpc.split("\\:");
    }


    public void reloadRows(List<List<Object>> myfreshList) {
        // Empties the table through clearAll, then draws the new list from row 0.
        clearAll();
        appendRows(myfreshList);
    }
    //------------------回调---------------------------

    /**
     * <p> Title:RowSelectedListener</p>
     */
    public interface RowSelectedListener {
        /**
         * Called on each check-box change in multi mode with the row, its new state and the
         * all-checked and all-unchecked flags at that moment.
         */
        public void onRowSelected(int position, boolean checked, boolean isAllChecked, boolean isAllUnchecked);
    }

    /**
     * <p> Title:RowCheckedListener</p>
     */
    public interface RowCheckedListener {
    }

    /**
     * <p> Title:RowClickListener</p>
     */
    public interface RowClickListener {

        /**
         * Receives the row index on taps on the row, its first-column cell or its text lines,
         * after the focus highlight has moved.
         */
        public void onRowClick(int position);
    }

    /**
     * <p> Title:AddMoreListener</p>
     */
    public interface AddMoreListener {

        /**
         * Called from onScrollBottom while hasMore is true; the table stays locked against further
         * requests until appendRows or setRowsWithChecks runs.
         */
        public void onAddMore();
    }
}
