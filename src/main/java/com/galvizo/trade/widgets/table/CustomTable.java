/*
 * Renders tabular rows either as a ListView driven by the inner RowAdapter or as two vertically
 * synced scroll areas: a fixed left column built by addRow and a weighted data area built by
 * addDataRow. setRows clears all state and hands the rows to loadData, which appends them, builds
 * both columns, then sizes every cell to one shared height and sets container weights from
 * weightColumns. bindViews must run before any title or data call, and setFloatingTitles must
 * precede loading, because addDataRow reads one header view per data column. Text colour and size
 * per column come from the ctrlLinks entries when set, otherwise from ColorRules. Selection lives
 * in focusRow plus the per-row checkBoxes and radioButtons lists, and load-more requests are
 * limited to one per batch by canLoadMore.
 */
package com.galvizo.trade.widgets.table;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint.FontMetrics;
import android.text.TextPaint;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeViewIds;

import com.galvizo.trade.utils.NumberUtils;

import app.codec.ByteUtils;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.web.TradeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import me.grantland.widget.AutofitTextView;

/**
 * Implements both scroll listener interfaces so the two ObservableScrollViews found in bindViews
 * can report scroll changes and bottom hits back to this table.
 */
public class CustomTable extends LinearLayout implements HorizontalScrollViewListener, ScrollViewListener {
    /**
     * Drawable name that createSeparator resolves through ThemeManager for the icon placed after
     * last-column cells; it stays null until setCbImage is called.
     */
    private String cbImage;

    /**
     * Stores the given vector itself. Entries are read by column or line index, so they must cover
     * every index used: title lines take the first splitRowCount entries and data columns follow
     * them. On each entry, a getColor() or getBaseline() other than -1 overrides the cell's text
     * colour or size.
     */
    public void setM_vtCtrlLinks(Vector<ViewNode> m_vtCtrlLinks) {
        ctrlLinks = m_vtCtrlLinks;
    }

    private Vector<ViewNode> ctrlLinks = new Vector<ViewNode>();
    /**
     * Row padding in dp, converted with dpToPx wherever it is used; it is added to each row height
     * and split half above, half below in adapter rows.
     */
    private static int defaultPadding = 10;

    /**
     * Called when the user scrolls to the end while loadMoreEnabled is set and no earlier request
     * is still pending.
     */
    public interface OnAddMoreListener {
        void onAddMore();
    }

    public interface OnRowClickListener {
        void onRowClick(int index);
    }

    public interface OnRowCheckedListener {
        void onRowChecked(int index);
    }

    /**
     * Fired from multi-check boxes with the changed row, its new state and the all-checked and
     * none-checked results computed over every box.
     */
    public interface OnRowSelectedListener {
        void onRowSelected(int index, boolean isSelected, boolean isAllSelected, boolean isNoneSelected);
    }

    private OnAddMoreListener onAddMoreListener;
    private OnRowCheckedListener onRowCheckedListener;
    private OnRowClickListener onRowClickListener;
    private OnRowSelectedListener onRowSelectedListener;

    /**
     * Backs the ListView when listViewable is set. Each item is a vertical LinearLayout holding a
     * horizontal strip of cells and a thin separator bar below it.
     */
    protected class RowAdapter extends BaseAdapter {
        private List<List<Object>> rows = new ArrayList<List<Object>>();

        public RowAdapter() {
        }

        public List<Object> getRow(int index) {
            return rows.get(index);
        }

        /**
         * Keeps the given list reference. loadData passes the table's own rows list, so rows
         * appended to it later become visible after the next notifyDataSetChanged.
         */
        public void setRows(List<List<Object>> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        /**
         * Caches a recycled row's cell views in creation order (stacked title lines first, then
         * data cells) so a reused view can be refilled without being rebuilt.
         */
        class RowHolder {
            List<View> cells = new ArrayList<View>();

            public RowHolder() {
            }

            public List<View> getCells() {
                return cells;
            }

            public void addCell(View cell) {
                cells.add(cell);
            }
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return getRow(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds the cell views only when convertView is null; a recycled view reuses its
         * RowHolder. In both cases the click listener and the cell texts and colours are then
         * reapplied for the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout localView = (LinearLayout) convertView;
            RowHolder holder;
            List<Object> row = rows.get(position);
            if (localView == null) {
                localView = new LinearLayout(getContext());
                localView.setOrientation(LinearLayout.VERTICAL);

                LinearLayout layout = new LinearLayout(getContext());
                layout.setBackground(getResources().getDrawable(TradeDrawableIds.getSelectorListviewItem(getContext())));
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Vertical padding is itemPadding plus half of defaultPadding in pixels. At
                // density 2, 10dp becomes 20px, so with the default itemPadding of 5 the strip
                // gets 5 + 10 = 15px above and below.
                layout.setPadding(0, itemPadding+dpToPx(getContext(), CustomTable.defaultPadding)/2, 0, itemPadding+dpToPx(getContext(), CustomTable.defaultPadding)/2);
                layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                localView.addView(layout);

                // The separator is itemSpace pixels high and uses headerBgColor, which gives the
                // visible gap between list rows.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemSpace);
                TextView separator = new TextView(getContext());
                separator.setLayoutParams(params);
                separator.setBackgroundColor(headerBgColor);
                localView.addView(separator);
                holder = new RowHolder();
                localView.setTag(holder);
                // The first column value is split on newlines, and each of the first splitRowCount
                // pieces becomes a stacked TextView. That value must therefore have at least
                // splitRowCount lines, or tt[i] throws.
                if (hasFirstTitle) {
                    LinearLayout titleLayout = new LinearLayout(getContext());
                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                    titleParams.weight = getColumnWeight(0);
                    titleLayout.setLayoutParams(titleParams);
                    titleLayout.setOrientation(LinearLayout.VERTICAL);
                    titleLayout.setGravity(Gravity.CENTER);
                    String key = String.valueOf(row.get(0));
                    String[]tt=key.split("\n");
                    for (int i = 0; i < splitRowCount; i++) {
                        holder.addCell(addTitleCell(titleLayout, tt[i], i));
                    }
                    layout.addView(titleLayout);
                }
                // Data cells start at row column 1 when splitRowCount is positive, because column
                // 0 was already turned into the stacked title lines.
                int startRow=0;
                if(splitRowCount>0){
                    startRow=1;
                }
                for (int j = startRow; j < row.size(); j++) {
                    String dstring = String.valueOf(row.get(j));

                    if (dstring.endsWith("\n")){
                        dstring=dstring.substring(0, dstring.length()-2);
                    }
                    View cell = addCell(layout, row.get(j), j);
                    holder.addCell(cell);
                    if(cell instanceof TextView){
                        TextView tv = (TextView) cell;
                        // Maps data column j to its ctrlLinks entry after the title-line entries.
                        // With splitRowCount 2 and a first title, column 1 uses entry 2 + 1 - 1 =
                        // 2.
                        int index ;
                        if (hasFirstTitle) {
                            index=splitRowCount+j-1;
                        }else{
                            index=splitRowCount+j;
                        }
                        // A colour of -1 means no override, so getColorFor decides instead; it
                        // applies colour rules only to the column equal to colorRowIndex.
                        if(ctrlLinks.get(index).getColor()!=-1){
                            tv.setTextColor(ctrlLinks.get(index).getColor());
                        }else{
                            tv.setTextColor(getColorFor(dstring,j));
                        }
                        if(ctrlLinks.get(index).getBaseline()!=-1){
                            tv.setTextSize(ctrlLinks.get(index).getBaseline());
                        }
                    }

                }
            } else {
                holder = (RowHolder) localView.getTag();
            }

            // Set on every bind, not only on creation, so after recycling the captured position
            // matches the row the view now shows.
            localView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    focusRow = position;
                    selectRadio(position);
                    // Marks the tapped view selected, which the selector background set on the
                    // strip can use to show the highlight.
                    v.setSelected(true);
                    if (onRowClickListener != null)
                        onRowClickListener.onRowClick(position);
                }
            });

            // Refill pass for both new and recycled views; the title lines come from row 0 split
            // on newlines again.
            List<View> cells = holder.getCells();
            if(hasFirstTitle){
                String[] string = String.valueOf(row.get(0)).split("\n");
                for (int j = 0; j < splitRowCount; j++) {
                    TextView tv = (TextView)cells.get(j);
                    tv.setText(string[j]);
                }
            }

            int startRow=0;
            if(splitRowCount>0){
                startRow=splitRowCount;
            }
            for (int j = startRow, size = cells.size(); j < size; j++) {
                TextView tv = (TextView) cells.get(j);
                // Converts a holder cell position back to a row column when title lines are
                // present. With splitRowCount 2, cell 2 maps to column 2 - 2 + 1 = 1.
                int index=0;
                if(splitRowCount>0){
                    index=j-splitRowCount+1;
                }
                String dstring = String.valueOf(row.get(index));
                if (dstring.endsWith("\n")){
                    dstring=dstring.substring(0, dstring.length()-2);
                }
                // Same ctrlLinks mapping as used when the cells were created, so a recycled row
                // gets the same overrides as a new one.
                int index2=0;
                if (hasFirstTitle) {
                    index2=splitRowCount+index-1;
                }else{
                    index2=splitRowCount+index;
                }

                if(ctrlLinks.get(index2).getColor()!=-1){
                    tv.setTextColor(ctrlLinks.get(index2).getColor());
                }else{
                    tv.setTextColor(getColorFor(dstring,index));
                }
                tv.setText(dstring);
            }
            return localView;
        }

    }

    int rowOffset = 0;
    private ListView listView = null;
    private RowAdapter adapter = null;

    /**
     * Chooses between the ListView path and the two-scroll-view path; loadData and
     * updateListVisibility both branch on it.
     */
    private boolean listViewable = false;
    /**
     * Set once the user touch-scrolls the list. The no-more-data toast in the list listener
     * requires it, so a list that already fits on screen does not trigger that toast from
     * layout-time scroll callbacks.
     */
    private boolean reachedEnd = false;
    public boolean loadMoreEnabled = false;
    /**
     * Rows accumulated across loadData calls; only clearRows empties it. The adapter shares this
     * same list reference.
     */
    private List<List<Object>> rows = new ArrayList<List<Object>>();

    private TextView titleView = null;

    private LinearLayout titleLayout = null;
    /**
     * Resolved during field initialisation, which runs after the LinearLayout super constructor,
     * so getContext is already available here.
     */
    private int defaultBgRes = TradeDrawableIds.getTableHeaderBg(getContext());

    /**
     * Header views in column order. addDataRow reads one per data column, so there must be at
     * least as many as the data columns shown.
     */
    private List<TextView> titleViews = new ArrayList<TextView>();
    /**
     * One list of cell views per row index; setRowBackground and the height pass in loadData read
     * it.
     */
    private List<List<View>> rowViews = new ArrayList<List<View>>();
    /**
     * checkBoxes, radioButtons and imageViews each gain one entry per left-column row in build
     * order, so an entry's index equals its row position.
     */
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    private List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    private List<ImageView> imageViews = new ArrayList<ImageView>();

    private LinearLayout headerLayout = null;
    private LinearLayout contentLayout = null;
    private ObservableScrollView leftScrollView = null;
    private ObservableScrollView rightScrollView = null;
    private boolean initialized = false;
    private TextView titleText = null;
    private ProgressBar progressBar = null;
    private LinearLayout loadingLayout = null;
    private String[] weightColumns = null;
    private boolean excludeLast = false;
    private boolean hasFirstTitle = false;
    /**
     * Only the column with this index gets colours from the colour rules; every other column uses
     * the default.
     */
    private int colorRowIndex = -1;
    /**
     * Column whose value selects the row image through imageRules in picture-checkable mode.
     */
    private int valueColumn = -1;
    private int autofitColumn = -1;
    private int titleTextSize = 13;
    private int titleBgRes = -1;
    private int titleBgColor = -1;
    private int titleTextPadding = 5;
    private int titleTextColor = Color.YELLOW;
    private int itemPadding = 5;
    private int contentTextSize = 13;
    private int contentTextColor = -1;
    private int itemSpace = 3;
    /**
     * -1 until a row is tapped; clearRows sets it to 0, and setRowBackground uses it to reset the
     * previous highlight.
     */
    private int focusRow = -1;
    private boolean singleCheckable = false;
    private boolean multiCheckable = false;
    private boolean pictureCheckable = false;
    private boolean submitAll = false;
    private boolean fixedColumnColorable = false;
    private String firstTitle = null;
    private String lastTitle = null;
    /**
     * Cleared when a load-more request fires and set true again at the end of loadData, so only
     * one request is sent per batch.
     */
    private boolean canLoadMore = true;
    /**
     * Created the first time it is needed and never reset in this class, so the no-more-data
     * message shows at most once per table instance.
     */
    private Toast toast = null;
    private ColorRules colorRules = null;
    private ImageRules imageRules = null;
    private RelativeLayout titleContainer = null;

    private int rowBgColor = Color.WHITE;
    private int selectedRowColor = 0xFFF6F6F6;
    private int headerBgColor = 0xFFE5E5E5;

    public boolean lastColumnAutofit = false;
    /**
     * Number of stacked lines in the first-column value. It also offsets ctrlLinks indices for
     * data columns and decides where adapter data cells begin.
     */
    private int splitRowCount=0;
    private boolean  m_showTitle = true;


    /**
     * Ordered rule list that maps a cell's text to a colour; matchColor returns the result of the
     * first rule that matches.
     */
    public static class ColorRules {
        public class ColorRule {
            String pattern = null;
            String operator = null;
            int resultValue = -1;

            public ColorRule(String operator, String pattern, int resultValue) {
                this.operator = operator;
                this.pattern = pattern;
                this.resultValue = resultValue;
            }
        }

        private Vector<ColorRule> rules = new Vector<ColorRule>();

        public ColorRules() {
        }

        /**
         * Each rule first tries a numeric comparison. If either side fails to parse, equals and
         * contains fall back to a string check, while less_than and greater_than simply fail to
         * match. For example, less_than "0" matches "-1.5" because 0 > -1.5, and contains "5"
         * matches "15%" through the string fallback. A numeric contains behaves like equals, so
         * "5" does not match "15". With no rules, defaultColor is returned.
         */
        public int matchColor(String value, int defaultColor) {
            for (int i = 0; i < rules.size(); i++) {
                ColorRule rule = rules.get(i);
                String operator = rule.operator;
                if ("equals".equals(operator)) {
                    try {
                        double d1 = Double.parseDouble(rule.pattern);
                        double d2 = Double.parseDouble(value);
                        if (d1 == d2) {
                            return rule.resultValue;
                        }
                    } catch (Exception ex) {
                        if (rule.pattern.equals(value)) {
                            return rule.resultValue;
                        }
                    }
                } else if ("contains".equals(operator)) {
                    try {
                        double d1 = Double.parseDouble(rule.pattern);
                        double d2 = Double.parseDouble(value);
                        if (d1 == d2) {
                            return rule.resultValue;
                        }
                    } catch (Exception ex) {
                        if (value.contains(rule.pattern)) {
                            return rule.resultValue;
                        }
                    }
                } else if ("less_than".equals(operator)) {
                    try {
                        double d1 = Double.parseDouble(rule.pattern);
                        double d2 = Double.parseDouble(value);
                        if (d1 > d2) {
                            return rule.resultValue;
                        }
                    } catch (Exception ex) {
                    }
                } else if ("greater_than".equals(operator)) {
                    try {
                        double d1 = Double.parseDouble(rule.pattern);
                        double d2 = Double.parseDouble(value);
                        if (d1 < d2) {
                            return rule.resultValue;
                        }
                    } catch (Exception ex) {
                    }
                }
                if (i == rules.size() - 1) {
                    return defaultColor;
                }
            }
            return defaultColor;
        }

        /**
         * Adds one rule per compare string, all sharing the operator and result; a null or empty
         * array adds nothing.
         */
        public void addRules(String operator, String[] compares, int resultValue) {
            if (compares == null || compares.length == 0)
                return;
            for (int i = 0; i < compares.length; i++) {
                rules.add(new ColorRule(operator, compares[i], resultValue));
            }
        }
    }

    /**
     * Same first-match scheme as ColorRules but supports only equals and contains; matchImage
     * returns -1 when no rule matches.
     */
    public static class ImageRules {
        public class ImageRule {
            String pattern = null;
            String operator = null;
            int resultValue = -1;

            public ImageRule(String operator, String pattern, int resultValue) {
                this.operator = operator;
                this.pattern = pattern;
                this.resultValue = resultValue;
            }
        }

        private Vector<ImageRule> rules = new Vector<ImageRule>();

        public ImageRules() {
        }

        public int matchImage(String value) {
            for (int i = 0; i < rules.size(); i++) {
                ImageRule rule = rules.get(i);
                String operator = rule.operator;
                if ("equals".equals(operator)) {
                    try {
                        double d1 = Double.parseDouble(rule.pattern);
                        double d2 = Double.parseDouble(value);
                        if (d1 == d2) {
                            return rule.resultValue;
                        }
                    } catch (Exception ex) {
                        if (rule.pattern.equals(value)) {
                            return rule.resultValue;
                        }
                    }
                } else if ("contains".equals(operator)) {
                    try {
                        double d1 = Double.parseDouble(rule.pattern);
                        double d2 = Double.parseDouble(value);
                        if (d1 == d2) {
                            return rule.resultValue;
                        }
                    } catch (Exception ex) {
                        if (value.contains(rule.pattern)) {
                            return rule.resultValue;
                        }
                    }
                }
                if (i == rules.size() - 1) {
                    return -1;
                }
            }
            return -1;
        }

        public void addRules(String operator, String[] compares, int resultValue) {
            if (compares == null || compares.length == 0)
                return;
            for (int i = 0; i < compares.length; i++) {
                rules.add(new ImageRule(operator, compares[i], resultValue));
            }
        }
    }

    /**
     * Also turns on excludeLast, so addDataRow leaves the final column out of the data area.
     */
    public void setLastTitle(String title) {
        this.lastTitle = title;
        setExcludeLast(true);
    }

    public void setTitlebgColor(int color) {
        this.titleBgColor = color;
    }

    /**
     * The check modes are mutually exclusive: enabling one clears the others through their
     * setters. The calls end there because they pass false, and disabling a mode changes nothing
     * else.
     */
    public void setMultiCheckable(boolean multiCheckable) {
        this.multiCheckable = multiCheckable;
        if (multiCheckable) {
            setSingleCheckable(false);
            setPicturCheckeable(false);
        }
    }

    public void setSingleCheckable(boolean enabled) {
        this.singleCheckable = enabled;
        if (enabled) {
            setMultiCheckable(false);
            setPicturCheckeable(false);
        }
    }

    /**
     * Clears only the multi and single modes; picture mode is left as it is.
     */
    public void setSubmitAll(boolean enabled) {
        this.submitAll = enabled;
        if (enabled) {
            setMultiCheckable(false);
            setSingleCheckable(false);
        }
    }

    public void setPicturCheckeable(boolean enabled) {
        this.pictureCheckable = enabled;
        if (enabled) {
            setMultiCheckable(false);
            setSingleCheckable(false);
        }
    }

    /**
     * Creates the rule set lazily on first use; a null operator or array is ignored.
     */
    public void addColorRule(String operator, String[] compares, int resultValue) {
        if (operator == null || compares == null)
            return;
        if (colorRules == null)
            colorRules = new ColorRules();
        colorRules.addRules(operator, compares, resultValue);
    }

    public void addImageRule(String operator, String[] compares, int resultValue) {
        if (operator == null || compares == null)
            return;
        if (imageRules == null)
            imageRules = new ImageRules();
        imageRules.addRules(operator, compares, resultValue);
    }

    public void setSplitRowCount(int splitRowCount) {
        this.splitRowCount = splitRowCount;
    }

    /**
     * Only stores the XML attributes. Child views are not looked up here, so bindViews must be
     * called once the layout has its children.
     */
    public CustomTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up every child through TradeViewIds and wires adapter and listeners. It must run
     * before titles, rows or loading state are set, because those paths use these fields without
     * null checks.
     */
    public void bindViews() {
        titleView = (TextView) findViewById(TradeViewIds.getSzTvFirsttitle(getContext()));
        titleLayout = (LinearLayout) findViewById(TradeViewIds.getSzLlOthertitles(getContext()));
        titleContainer = (RelativeLayout) findViewById(TradeViewIds.getRlMiddleTitles(getContext()));
        listView = (ListView) findViewById(TradeViewIds.getListview(getContext()));
        adapter = new RowAdapter();
        listView.setAdapter(adapter);
        // Scroll handling for the ListView path; the scroll-view path uses onScrollBottom instead.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        reachedEnd = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The end is reached when the last visible item is the last item: first 10 plus 5
                // visible equals a total of 15. An empty list never counts as the end.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 0) {

                    if (loadMoreEnabled) {
                        if (onAddMoreListener != null && canLoadMore) {
                            onAddMoreListener.onAddMore();
                            // Blocks further requests and shows the loading row until loadData
                            // finishes the next batch and resets canLoadMore.
                            canLoadMore = false;
                            setLoadingVisible(true);
                            loadMoreCount++;
                        }
                    } else {
                        if (onAddMoreListener != null && toast == null && reachedEnd) {
                            toast = Toast.makeText(getContext(),
                                    "没有更多数据了...", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                }
            }
        });

        headerLayout = (LinearLayout) findViewById(TradeViewIds.getSzLlLeftlist(getContext()));
        contentLayout = (LinearLayout) findViewById(TradeViewIds.getSzLlMiddlelist(getContext()));
        // Rows are laid out with a bottom margin of itemSpace over rowBgColor, so this background
        // shows through the margins as row separators.
        headerLayout.setBackgroundColor(headerBgColor);
        contentLayout.setBackgroundColor(headerBgColor);
        leftScrollView = (ObservableScrollView) findViewById(TradeViewIds.getSzSvLeftscroll(getContext()));
        // Registering the table lets onScrollChanged mirror each view's vertical position onto the
        // other.
        if (leftScrollView != null) {
            leftScrollView.setScrollViewListener(this);
            leftScrollView.setVerticalScrollBarEnabled(false);
        }

        rightScrollView = (ObservableScrollView) findViewById(TradeViewIds.getSzSvMiddlescroll(getContext()));
        if (rightScrollView != null) {
            rightScrollView.setScrollViewListener(this);
            rightScrollView.setVerticalScrollBarEnabled(false);
        }
        // loadingLayout, progressBar and titleText form the load-more footer; setLoadingVisible
        // toggles loadingLayout.
        loadingLayout = (LinearLayout) findViewById(TradeViewIds.getSzLlAddmore(getContext()));
        progressBar = (ProgressBar) findViewById(TradeViewIds.getSzPbProgressbar(getContext()));
        titleText = (TextView) findViewById(TradeViewIds.getSzTvAddmore(getContext()));
    }

    int loadMoreCount = 0;
    int startRow = 0;

    /**
     * Uses the first line of the value, and when the value has exactly two lines and the first
     * gave the default colour, tries the second line. For "abc\n-2" with a less_than "0" rule, the
     * first line fails to parse and the second matches. A value made only of newlines splits into
     * an empty array and gets the default colour, which is contentTextColor or black.
     */
    public int resolveColor(Object obj) {
        int defaultColor = contentTextColor == -1 ? Color.BLACK : contentTextColor;
        String dstring = String.valueOf(obj);
        String[] values = dstring.split("\n");
        if (values.length == 0)
            return defaultColor;
        dstring = values[0];
        if (colorRules == null)
            return defaultColor;
        int color = colorRules.matchColor(dstring, defaultColor);
        if (values.length == 2) {
            if (color == defaultColor) {
                color = colorRules.matchColor(values[1], defaultColor);
            }

        } else {
            color = colorRules.matchColor(dstring, defaultColor);
        }
        return color;
    }

    /**
     * Returns a rule colour only when pos equals colorRowIndex. addRow and addTitleCell pass 0, so
     * left-column text takes rule colours only when colorRowIndex is 0. A null value in that
     * column yields black.
     */
    public int getRowColor(ArrayList<Object> row, int pos) {
        Object obj = null;
        int defaultColor = Color.BLACK;
        if (colorRowIndex >= 0 && colorRowIndex < row.size() && (obj = row.get(colorRowIndex)) == null)
            return defaultColor;
        return colorRowIndex == pos ? resolveColor(obj) : defaultColor;

    }

    /**
     * Single-check mode only. The radio at index is checked and all others are unchecked, so an
     * out-of-range index leaves every radio unchecked.
     */
    public void selectRadio(int index) {
        if (isSingleCheckable()) {
            for (int i = 0; i < radioButtons.size(); i++) {
                RadioButton rb = radioButtons.get(i);
                if (i != index) {
                    rb.setChecked(false);
                } else {
                    rb.setChecked(true);
                }
            }
        }
    }

    /**
     * Builds one left-column row: an optional checkbox, radio or image depending on the mode, then
     * one stacked TextView per newline-separated line of the value. It returns the row so the
     * caller can give every row the same height. The checkBoxes argument supplies earlier check
     * states by position; loadData passes null.
     */
    private LinearLayout addRow(LinearLayout headerLayout, Object obj, final int position, List<CheckBox> checkBoxes) {
        if (headerLayout == null) {
            return null;
        }
        CheckBox cb = null;
        RadioButton rb = null;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = itemSpace;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        if (isMultiCheckable() || isSingleCheckable() || isPictureCheckable()) {
            layout.setGravity(Gravity.CENTER_VERTICAL
                    | Gravity.CENTER_HORIZONTAL);
        } else {
            layout.setGravity(Gravity.CENTER_VERTICAL
                    | Gravity.CENTER_HORIZONTAL);
        }
        layout.setBackgroundColor(rowBgColor);
        // Moves the highlight: the old focusRow goes back to rowBgColor before the new row is
        // painted selectedRowColor, so only one row is highlighted at a time.
        layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setRowBackground(focusRow, rowBgColor);
                focusRow = position;
                setRowBackground(focusRow, selectedRowColor);
                selectRadio(position);
                if (onRowClickListener != null)
                    onRowClickListener.onRowClick(position);
            }
        });
        if (isMultiCheckable()) {
            params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = dpToPx(getContext(), 5);
            params.rightMargin = dpToPx(getContext(), 5);
            cb = new CheckBox(getContext());
            cb.setButtonDrawable(TradeDrawableIds.getCheckbox(getContext()));
            cb.setGravity(Gravity.CENTER);
            cb.setLayoutParams(params);

            // Restores the state from the supplied list by row position. Any exception, such as a
            // position past the end of that list, is swallowed and the box stays unchecked.
            if(checkBoxes!=null&&!checkBoxes.isEmpty()){
                try {
                    cb.setChecked(checkBoxes.get(position).isChecked());
                } catch (Exception e) {
                }
            }

            // Reports to the listener with isAllChecked and isNoneChecked evaluated over all boxes
            // at the moment of the change.
            cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (onRowSelectedListener != null)
                        onRowSelectedListener.onRowSelected(position, isChecked, isAllChecked(), isNoneChecked());

                }
            });
            layout.addView(cb);
            // The new box goes into the field list, not the argument, so its index there equals
            // the row position used by getCheckedPositions.
            this.checkBoxes.add(cb);
        } else if (isSingleCheckable()) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rb = new RadioButton(getContext());
            rb.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            rb.setLayoutParams(params);
            // Checking a radio notifies the row-checked listener, moves the highlight and unchecks
            // every other radio. Those unchecks fire their own listeners with false, which do
            // nothing.
            rb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (onRowCheckedListener != null) {
                            onRowCheckedListener.onRowChecked(position);
                        }
                        setRowBackground(focusRow, rowBgColor);
                        focusRow = position;
                        setRowBackground(focusRow, selectedRowColor);
                        for (int i = 0; i < radioButtons.size(); i++) {
                            RadioButton other = radioButtons.get(i);
                            if (i != position)
                                other.setChecked(false);
                        }
                    }
                }
            });
            layout.addView(rb);
            this.radioButtons.add(rb);
        } else if (isPictureCheckable()) {
            // Picture mode only reserves an ImageView here; addDataRow later sets its image from
            // the value column and imageRules.
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int padding = dpToPx(getContext(), 8);
            params.setMargins(padding, padding, padding, padding);
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(params);
            layout.addView(iv);
            this.imageViews.add(iv);
        }

        String dstring = String.valueOf(obj);
        String[] string = dstring.split("\n");
        LinearLayout textColumn=new LinearLayout(getContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textColumn.setLayoutParams(llp);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setGravity(Gravity.CENTER);
        for(int j=0;j<string.length;j++){

            if (isMultiCheckable() || isSingleCheckable() || isPictureCheckable()){
                params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }else{
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(params);
            tv.setText(string[j]);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // Indexed by line number, so the left column's stacked lines use the first ctrlLinks
            // entries, just as the adapter's title cells do.
            if(ctrlLinks.get(j).getColor()!=-1){
                tv.setTextColor(ctrlLinks.get(j).getColor());
            }else{
                tv.setTextColor(getRowColor((ArrayList<Object>) rows.get(position), 0));
            }

            if(ctrlLinks.get(j).getBaseline()!=-1){
                tv.setTextSize(ctrlLinks.get(j).getBaseline());
            }else{
                tv.setTextSize(contentTextSize);
            }

            tv.setEllipsize(TruncateAt.END);
            tv.setClickable(true);
            tv.setSingleLine();
            // Copies for the click listener. Only the control of the active mode is non-null, and
            // the listener checks the mode before using it.
            final CheckBox rowCheckBox = cb;
            final RadioButton rowRadioButton = rb;
            tv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the text toggles the row's checkbox or clicks its radio, whose
                    // listener does its own highlighting, and then highlights and reports the row
                    // click.
                    if (isMultiCheckable())
                        rowCheckBox.setChecked(!rowCheckBox.isChecked());
                    else if (isSingleCheckable())
                        rowRadioButton.performClick();
                    setRowBackground(focusRow, rowBgColor);
                    focusRow = position;
                    setRowBackground(focusRow, selectedRowColor);
                    selectRadio(position);
                    if (onRowClickListener != null)
                        onRowClickListener.onRowClick(position);
                }
            });
            textColumn.addView(tv);
        }
        layout.addView(textColumn);
        headerLayout.addView(layout);
        return layout;
    }

    /**
     * Zero width with a weight from getColumnWeight splits the row by column weights. A ViewGroup
     * value is inserted as the cell itself; any other value becomes an AutofitTextView that
     * shrinks from contentTextSize as needed.
     */
    private View addCell(LinearLayout layout, Object value, int position) {
        if (layout == null) {
            return null;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = getColumnWeight(position);
        if (value instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) value;
            group.setLayoutParams(params);
            layout.addView(group);
            return group;
        }
        AutofitTextView tv = createAutofitView(position, String.valueOf(value));
        if (tv == null) {
            tv = new AutofitTextView(getContext());
        }
        tv.setMaxTextSize(contentTextSize);
        tv.setLayoutParams(params);
        // Double values are formatted with ByteUtils.formatTwoDecimals on one line.
        if (value instanceof Double) {
            tv.setMaxLines(1);
            String ss = ByteUtils.formatTwoDecimals(NumberUtils.parseDouble(String.valueOf(value)));
            tv.setText(ss);
        } else {
            String str = String.valueOf(value);
            // Text with a newline gets two lines. Text of length 8 or more that contains either of
            // the two fixed phrases also gets two lines, with a newline inserted before each
            // occurrence of the two-character prefix the phrases share.
            if (str.contains("\n")){
                tv.setMaxLines(2);
            }else{
                if ((str.contains("交易成功") || str.contains("交易失败")) && str.length() >= 8) {
                    str = str.replace("交易","\n交易");
                    tv.setMaxLines(2);
                } else {
                    tv.setMaxLines(1);
                }
            }
            tv.setText(str);
        }
        tv.setGravity(Gravity.CENTER);
        layout.addView(tv);
        return tv;
    }

    /**
     * Like addCell, except the text is right-aligned inside a weighted wrapper followed by a
     * separator icon. It returns the TextView, so setRowBackground colours the wrapper through the
     * TextView's parent.
     */
    private View addLastCell(LinearLayout layout, Object value, int position) {
        if (layout == null) {
            return null;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT);
        params.weight = getColumnWeight(position);
        if (value instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) value;
            group.setLayoutParams(params);
            layout.addView(group);
            layout.addView(createSeparator());
            return group;
        }
        AutofitTextView tv = createAutofitView(position, String.valueOf(value));
        if (tv == null) {
            tv = new AutofitTextView(getContext());
        }
        tv.setMaxTextSize(contentTextSize);
        if (value instanceof Double) {
            tv.setMaxLines(1);
            String ss = ByteUtils.formatTwoDecimals(NumberUtils.parseDouble(String.valueOf(value)));
            tv.setText(ss);
        } else {
            String str = String.valueOf(value);
            if (str.contains("\n")){
                tv.setMaxLines(2);
            }else{
                if ((str.contains("交易成功") || str.contains("交易失败")) && str.length() >= 8) {
                    str = str.replace("交易","\n交易");
                    tv.setMaxLines(2);
                } else {
                    tv.setMaxLines(1);
                }
            }
            tv.setText(str);
        }

        tv.setGravity(Gravity.CENTER | Gravity.RIGHT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(tv);
        linearLayout.addView(createSeparator());
        layout.addView(linearLayout);
        return tv;
    }

    /**
     * position must index an existing row in rowViews, and in headerLayout when the first column
     * is shown. A TextView cell colours its parent, which is the row strip or the last-cell
     * wrapper, while a LinearLayout cell is coloured directly. layout carries over between
     * iterations, so any other cell type recolours the previous container.
     */
    private void setRowBackground(int position, int color) {
        if (hasFirstTitle) {
            headerLayout.getChildAt(position).setBackgroundColor(color);
        }
        List<View> views = rowViews.get(position);
        LinearLayout layout = null;
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof TextView) {
                layout = (LinearLayout) views.get(i).getParent();
            } else if (views.get(i) instanceof LinearLayout) {
                layout = (LinearLayout) views.get(i);
            }
            if (layout != null)
                layout.setBackgroundColor(color);
        }
    }

    /**
     * Builds one stacked title line for adapter rows; without a ctrlLinks override its colour
     * comes from getRowColor on row 0.
     */
    private View addTitleCell(LinearLayout layout, String obj, int position) {
        if (layout == null) {
            return null;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        if(ctrlLinks.get(position).getColor()!=-1){
            tv.setTextColor(ctrlLinks.get(position).getColor());
        }else{
            tv.setTextColor(getRowColor((ArrayList<Object>) rows.get(0), 0));
        }

        if(ctrlLinks.get(position).getBaseline()!=-1){
            tv.setTextSize(ctrlLinks.get(position).getBaseline());
        }else{
            tv.setTextSize(contentTextSize);
        }
        tv.setText(obj);
        tv.setSingleLine();
        tv.setEllipsize(TruncateAt.END);

        layout.addView(tv);
        return tv;
    }

    /**
     * Shows either the ListView or both scroll views, never a mix.
     */
    public void updateListVisibility() {
        if (listViewable) {
            listView.setVisibility(View.VISIBLE);
            leftScrollView.setVisibility(View.GONE);
            rightScrollView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            leftScrollView.setVisibility(View.VISIBLE);
            rightScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets rows, per-row views, check state and containers, and points the adapter at the
     * now-empty list so the ListView clears too. focusRow becomes 0, not -1.
     */
    public void clearRows() {
        startRow = 0;
        focusRow = 0;
        rows.clear();
        rowViews.clear();
        checkBoxes.clear();
        radioButtons.clear();
        imageViews.clear();
        if (adapter != null)
            adapter.setRows(rows);
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            headerLayout.removeAllViewsInLayout();
        }
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout.removeAllViews();
        }
        initialized = false;
    }

    /**
     * Only the autofitColumn gets a view here, with a half-height or full edit background
     * depending on whether the text has a newline. Other columns get null, and callers then create
     * a plain AutofitTextView.
     */
    public AutofitTextView createAutofitView(int position, String text) {
        AutofitTextView tv = null;
        if (autofitColumn >= 0 && autofitColumn == position) {
            tv = new AutofitTextView(getContext());
            if (text.contains("\n")) {
                tv.setMaxLines(2);
                tv.setBackgroundResource(TradeDrawableIds.getEditHalf(getContext()));
            } else {
                tv.setMaxLines(1);
                tv.setBackgroundResource(TradeDrawableIds.getBgEdit(getContext()));
            }
        }
        return tv;
    }

    /**
     * A 16dp square icon, 8dp from the cell on the left and 15dp on the right, whose background is
     * the drawable named by cbImage.
     */
    public TextView createSeparator() {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                dpToPx(getContext(), 16), dpToPx(getContext(), 16));
        params.rightMargin = dpToPx(getContext(), 15);
        params.leftMargin = dpToPx(getContext(), 8);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);
        tv.setBackgroundResource(ThemeManager.getDrawableId(getContext(), cbImage));
        return tv;
    }

    /**
     * A null firstTitle is shown as empty text. The background follows setTableHeaderGg's
     * precedence.
     */
    private void applyTitleStyle() {
        if (titleView == null)
            return;
        if (firstTitle == null)
            firstTitle = "";
        titleView.setText(firstTitle);
        titleView.setClickable(true);
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(titleTextColor);
        setTableHeaderGg(titleView);
        titleView.setPadding(0, titleTextPadding, 0, titleTextPadding);
    }

    /**
     * A null value in the value column means no image (-1); otherwise the value is matched by
     * resolveImage.
     */
    public int getImageResId(ArrayList<Object> row, int pos) {
        Object obj = null;
        if (valueColumn >= 0 && valueColumn < row.size() && (obj = row.get(valueColumn)) == null)
            return -1;
        return resolveImage(obj);
    }

    /**
     * Null gives black. A value gets a rule colour only when pos equals colorRowIndex: with
     * colorRowIndex 3, column 3 goes through resolveColor and all other columns stay black.
     */
    public int getColorFor(Object obj, int pos) {
        int defaultColor = Color.BLACK;

        if (obj == null)
            return defaultColor;
        return colorRowIndex == pos ? resolveColor(obj) : defaultColor;
    }

    /**
     * Weights are shifted by one when a first column exists, because weightColumns[0] belongs to
     * that fixed column. With "2:1:1:1" and a first title, header 0 gets weight 1.
     */
    private void addTitleView(LinearLayout layout, Object title, int position) {
        if (layout == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = getColumnWeight(hasFirstTitle ? position + 1 : position);
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(params);
        tv.setText(String.valueOf(title));
        tv.setTextSize(titleTextSize);
        tv.setTextColor(titleTextColor);
        tv.setPadding(0, titleTextPadding, 0, titleTextPadding);
        tv.setClickable(true);
        tv.setGravity(Gravity.CENTER);
        // Consumes title clicks without further action.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Inserted at its position. setFloatingTitles clears the list and adds in order, so
        // position always equals the current size.
        titleViews.add(position, tv);
        layout.addView(tv);
    }

    /**
     * Newlines are removed before matching, so "1\n2" is matched as "12". Without image rules the
     * result is -1.
     */
    public int resolveImage(Object obj) {
        String dstring = String.valueOf(obj).replaceAll("\n", "");
        if (imageRules == null)
            return -1;
        return imageRules.matchImage(dstring);
    }

    /**
     * Builds one data-area row from the row's columns, skipping column 0 when a first title exists
     * and the last column when excludeLast is set. Its cells are stored in rowViews at rowIndex
     * for highlighting and the later height pass.
     */
    private void addDataRow(LinearLayout contentLayout, final ArrayList<Object> row, final int rowIndex) {
        if (contentLayout == null && row == null) {
            return;
        }
        getRowColor(row, rowIndex);
        int imageResId = getImageResId(row, rowIndex);
        LinearLayout.LayoutParams params = null;
        int size = row.size();
        int startIndex = 0;
        if (hasFirstTitle)
            startIndex = 1;
        if (excludeLast)
            size = row.size() - 1;
        // Sets the row's picture only when a picture-mode ImageView exists at this index and the
        // rules returned a positive resource id.
        if (imageViews != null && imageViews.size() > rowIndex && imageResId > 0) {
            imageViews.get(rowIndex).setImageResource(imageResId);
        }
        List<View> cellViews = new ArrayList<View>();

        LinearLayout rowLinearLayout = new LinearLayout(getContext());
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowLinearLayout.setLayoutParams(params);
        params.bottomMargin = itemSpace;
        rowLinearLayout.setBackgroundColor(rowBgColor);
        rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLinearLayout.setGravity(Gravity.CENTER_VERTICAL
                | Gravity.CENTER_HORIZONTAL);
        rowLinearLayout.setClickable(true);
        rowLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setRowBackground(focusRow, rowBgColor);
                focusRow = rowIndex;
                setRowBackground(focusRow, selectedRowColor);
                selectRadio(rowIndex);
                if (onRowClickListener != null)
                    onRowClickListener.onRowClick(rowIndex);
            }
        });
        // i walks row columns while index counts cells from 0, so cell and header positions stay
        // aligned even when column 0 is skipped.
        for (int i = startIndex, index = 0; i < size; i++, index++) {
            TextView titleFirst = titleViews.get(index);
            TextPaint tpPaint = titleFirst.getPaint();
            int titleWidth = (int) tpPaint.measureText(titleFirst.getText().toString());
            String tipText = String.valueOf(row.get(i));
            int tipWidth = (int) tpPaint.measureText(tipText);
            if (tipText.indexOf("\n") != -1) {
                String[] tips = tipText.split("\n");
                int maxWidth = 0;
                for (int j = 0; j < tips.length; j++) {
                    int tmpWidth = (int) tpPaint.measureText(tips[j]);
                    if (tmpWidth > maxWidth) {
                        maxWidth = tmpWidth;
                    }
                }
            }
            View view = null;
            // With lastColumnAutofit, the last included column goes through addLastCell and gets
            // its separator icon.
            if (i == size - 1 && lastColumnAutofit) {
                view = addLastCell(rowLinearLayout, row.get(i), i);
            } else {
                view = addCell(rowLinearLayout, row.get(i), i);
            }
            if (view != null) {
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    // Same ctrlLinks mapping as the adapter: entries after the splitRowCount title
                    // lines, minus one when column 0 is the fixed title.
                    int index2=0;
                    if (hasFirstTitle) {
                        index2=splitRowCount+i-1;
                    }else{
                        index2=splitRowCount+i;
                    }

                    if(ctrlLinks.get(index2).getColor()!=-1){
                        tv.setTextColor(ctrlLinks.get(index2).getColor());
                    }else{
                        tv.setTextColor(getColorFor(tipText, i));
                    }
                    if(ctrlLinks.get(index2).getBaseline()!=-1){
                        tv.setTextSize(ctrlLinks.get(index2).getBaseline());
                    }
                } else if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setBackgroundColor(rowBgColor);
                }
                cellViews.add(index, view);
            }
        }
        contentLayout.addView(rowLinearLayout);
        // Stored at rowIndex; the load loops add rows in ascending order from startRow, which
        // keeps each index within range.
        rowViews.add(rowIndex, cellViews);
    }

    /**
     * Buckets the screen by TradeView metrics, but only when scaleFactor is below 6.5, otherwise
     * 3. A 720x1280 screen gives 10, a height of 1000 gives 8, a height of 600 gives 5, and a
     * height of 480 or less stays 3.
     */
    public int getScreenSize() {
        int screenSize = 3;
        if (TradeView.scaleFactor < 6.5) {
            if (TradeView.screenHeight == 1280 && TradeView.screenWidth == 720) {
                screenSize = 10;
            }
            else if (TradeView.screenHeight > 888) {
                screenSize = 8;
            } else if (TradeView.screenHeight > 480 && TradeView.screenHeight <= 888) {
                screenSize = 5;
            } else if (TradeView.screenHeight > 480) {
                screenSize = 2;
            }
        }

        return screenSize;
    }

    /**
     * Any scroll resets the TradeView timeout and copies the vertical offset to the other column
     * while keeping its own horizontal offset. The echo stops because scrolling to the position a
     * view already has reports no change.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        TradeView.instance.resetTimeout();
        if (scrollView.equals(leftScrollView)){
            rightScrollView.scrollTo(rightScrollView.getScrollX(), y);
        }else if (scrollView.equals(rightScrollView)) {
            leftScrollView.scrollTo(leftScrollView.getScrollX(), y);
        }
    }

    @Override
    public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        TradeView.instance.resetTimeout();
    }

    /**
     * Only the right data view triggers loading. The logic matches the list path, except that the
     * no-more-data toast does not wait for a touch scroll.
     */
    @Override
    public void onScrollBottom(ScrollView scrollView) {
        if (!scrollView.equals(rightScrollView))
            return;
        if (loadMoreEnabled) {
            if (onAddMoreListener != null && canLoadMore) {
                onAddMoreListener.onAddMore();
                canLoadMore = false;
                setLoadingVisible(true);
                loadMoreCount++;
            }
        } else {
            if (onAddMoreListener != null && toast == null) {

                toast = Toast.makeText(getContext(), "没有更多数据了...",
                        Toast.LENGTH_SHORT);
                toast.show();
            }

        }
    }

    /**
     * Each box that actually changes fires its listener, so onRowSelected is called once per row
     * that was unchecked before.
     */
    public void checkAll() {
        if (!isMultiCheckable())
            return;
        int rows = checkBoxes.size();
        for (int i = 0; i < rows; i++) {
            checkBoxes.get(i).setChecked(true);
        }
    }

    public void uncheckAll() {
        if (!isMultiCheckable())
            return;
        int rows = checkBoxes.size();
        for (int i = 0; i < rows; i++) {
            checkBoxes.get(i).setChecked(false);
        }
    }

    /**
     * Multi mode counts checked boxes, then fills their indices in ascending order: boxes 0 and 2
     * checked out of 4 gives [0, 2]. It returns null when no boxes exist and an empty array when
     * none are checked. Single mode returns one index or null, and submit-all mode returns every
     * row index from 0 to getRowNum() - 1.
     */
    public int[] getCheckedPositions() {
        if (isMultiCheckable()) {
            int rows = checkBoxes.size();
            if (rows == 0)
                return null;
            int count = 0;
            for (int j = 0; j < rows; j++) {
                if (checkBoxes.get(j).isChecked())
                    count++;
            }
            int[] positions = new int[count];
            int index = 0;
            for (int i = 0; i < rows; i++) {
                if (checkBoxes.get(i).isChecked())
                    positions[index++] = i;
            }
            return positions;
        } else if (isSingleCheckable()) {
            int checkedPosition = getCheckedPosition();
            if (checkedPosition == -1)
                return null;
            int[] positions = new int[1];
            positions[0] = checkedPosition;
            return positions;
        } else if (isSubmitAll()) {
            int[] positions = new int[getRowNum()];
            int index = 0;
            for (int i = 0; i < getRowNum(); i++) {
                positions[index++] = i;
            }
            return positions;
        }
        return null;
    }

    /**
     * Single mode returns the first checked radio; multi mode returns the lowest checked index.
     * Both return -1 when nothing is checked.
     */
    public int getCheckedPosition() {
        if (isSingleCheckable()) {
            int rows = radioButtons.size();
            if (rows == 0)
                return -1;
            for (int i = 0; i < rows; i++) {
                RadioButton rb = radioButtons.get(i);
                if (rb.isChecked())
                    return i;
            }
            return -1;
        } else if (isMultiCheckable()) {
            int[] positions = getCheckedPositions();
            if (positions != null && positions.length > 0)
                return positions[0];
        }
        return -1;
    }

    /**
     * An empty box list gives false here, and also in isNoneChecked, because the loop never
     * reaches its true return.
     */
    public boolean isAllChecked() {
        if (!isMultiCheckable())
            return false;
        int rows = checkBoxes.size();
        for (int i = 0; i < rows; i++) {
            if (!checkBoxes.get(i).isChecked())
                return false;
            if (i == rows - 1)
                return true;
        }
        return false;
    }

    public boolean isNoneChecked() {
        if (!isMultiCheckable())
            return false;
        int rows = checkBoxes.size();
        for (int i = 0; i < rows; i++) {
            if (checkBoxes.get(i).isChecked())
                return false;
            if (i == rows - 1)
                return true;
        }
        return false;
    }

    public void setValueColumn(int valueColumn) {
        this.valueColumn = valueColumn;
    }

    public void setHasFirstTitle(boolean b) {
        this.hasFirstTitle = b;
    }

    /**
     * Adds 0.5 before truncating so the result rounds: 5dp at density 2.75 is 13.75, plus 0.5 is
     * 14.25, which becomes 14px.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setAutofitColumn(int autofitColumn) {
        this.autofitColumn = autofitColumn;
    }

    /**
     * Stored for title views created later, and applied right away to the load-more footer text.
     */
    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
        if (titleText != null)
            titleText.setTextSize(size);
    }

    /**
     * Rebuilds the header row, then gives titleContainer the total weight minus the fixed column's
     * share. "2:1:1:1" with a first title gives 5 - 2 = 3. Without weightColumns the total is the
     * header count plus one for the first title, so the result equals the header count. Needs
     * bindViews first, and must precede loading because addDataRow reads titleViews.
     */
    public void setFloatingTitles(String[] titles) {
        if (titleLayout == null || titles == null)
            return;
        titleViews.clear();
        titleLayout.removeAllViews();
        titleLayout.removeAllViewsInLayout();
        setTableHeaderGg(titleLayout);
        for (int i = 0; i < titles.length; i++) {
            addTitleView(titleLayout, titles[i], i);
        }
        float weight = getWeightColumnAll();
        if (hasFirstTitle)
            weight = weight - getColumnWeight(0);
        if (weight < 0)
            weight = titleViews.size();
        LinearLayout.LayoutParams params = (LayoutParams) titleContainer
                .getLayoutParams();
        params.weight = weight;
        titleContainer.setLayoutParams(params);
        if(!m_showTitle){
            titleLayout.setVisibility(GONE);
        }else{
            titleLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Precedence is an explicit colour, then a resource set by setTitlebgImg, then the theme's
     * default header drawable.
     */
    public void setTableHeaderGg(View titleView2) {
        if (titleBgColor != -1) {
            titleView2.setBackgroundColor(titleBgColor);
        } else if (titleBgRes != -1) {
            titleView2.setBackgroundResource(titleBgRes);
        } else {
            titleView2.setBackgroundResource(defaultBgRes);
        }

    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleBackgroudResource(int resid) {
        if (titleLayout != null)
            titleLayout.setBackgroundResource(resid);
    }

    public void setTitleBackgroudColor(int color) {
        if (titleLayout != null)
            titleLayout.setBackgroundColor(color);
    }

    public void setExcludeLast(boolean excludeLast) {
        this.excludeLast = excludeLast;
    }

    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public void setWeightColumn(String str) {
        if (str == null)
            return;
        this.weightColumns = str.split("\\:");
    }

    /**
     * Turns on the fixed first column and sizes its title with weight 0. Call after bindViews;
     * when m_showTitle is false the title is hidden again at once.
     */
    public void setFirstTitle(String title) {
        this.firstTitle = title;
        setHasFirstTitle(true);
        applyTitleStyle();
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LayoutParams) titleView
                    .getLayoutParams();
            params.weight = getColumnWeight(0);
            titleView.setLayoutParams(params);
            titleView.setGravity(Gravity.CENTER);
        }
        if(!m_showTitle){
            titleView.setVisibility(GONE);
        }
    }

    public void setTitlebgImg(int titleBg) {
        this.titleBgRes = titleBg;

    }

    /**
     * Without weights, or for an index past the array end, each column weighs 1: with "2:1", index
     * 3 gets 1.
     */
    public float getColumnWeight(int index) {
        if (weightColumns == null)
            return 1;
        if (weightColumns.length > index) {
            return (float) NumberUtils.toDouble(weightColumns[index], 0.0);
        }
        return 1;
    }

    /**
     * Without weights, each header plus the fixed column counts as 1; otherwise the parsed weights
     * are summed, including the fixed column's.
     */
    public float getWeightColumnAll() {
        if (weightColumns == null) {
            return (hasFirstTitle ? 1 : 0) + titleViews.size();
        }
        float sumWeight = 0.0f;
        for (int i = 0; i < weightColumns.length; i++) {
            sumWeight += (float) NumberUtils.toDouble(weightColumns[i], 0.0);
        }
        return sumWeight;
    }

    public void setListViewable(boolean value) {
        this.listViewable = value;
        updateListVisibility();
    }

    /**
     * Converted from dp to pixels, while setItemSpace stores its value as raw pixels.
     */
    public void setItemPadding(int itemPadding) {
        this.itemPadding = dpToPx(getContext(), itemPadding);
    }

    public void setItemSpace(int space) {
        this.itemSpace = space;
    }

    public void setCbImage(String cbImage) {
        this.cbImage = cbImage;
    }

    /**
     * Replaces the contents: clearRows first, so loadData rebuilds from an empty table.
     */
    public void setRows(List<List<Object>> rows) {
        clearRows();
        loadData(rows);

    }



    /**
     * Follows loadData's scroll-view path but passes the given checkbox list to addRow so earlier
     * check states carry over to the rebuilt rows. It does not check listViewable or m_showTitle.
     */
    public void loadRowsWithChecks(List<List<Object>> rows, List<CheckBox> checkBoxes) {
        if (rows != null)
            this.rows.addAll(rows);
        if (titleViews.size() == 0) {
            titleContainer.setVisibility(View.GONE);
            rightScrollView.setVisibility(View.GONE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            rightScrollView.setVisibility(View.VISIBLE);
        }
        TextPaint paint;
        int totalHeight = 0;
        if ((hasFirstTitle)) {
            if (headerLayout != null)
                headerLayout.setVisibility(View.VISIBLE);
            if (leftScrollView != null) {
                leftScrollView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LayoutParams) leftScrollView
                        .getLayoutParams();
                params.weight = getColumnWeight(0);
                leftScrollView.setLayoutParams(params);
            }
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LayoutParams) titleView
                        .getLayoutParams();
                params.weight = getColumnWeight(0);
                titleView.setLayoutParams(params);
            }
            // Each left row's height is its line count times the rounded-up font height plus 2.
            // Two lines with descent - top of 17.3 give 2 x (18 + 2) = 40, and the tallest row,
            // plus 2 x itemPadding, sets totalHeight.
            paint = titleView.getPaint();
            Vector<LinearLayout> allVectorLinearLayouts = new Vector<LinearLayout>();
            for (int i = startRow; i < this.rows.size(); i++) {
                ArrayList<Object> row = (ArrayList<Object>) this.rows.get(i);
                LinearLayout rowLinearLayout = addRow(headerLayout, row.get(0), i, checkBoxes);
                String dstring = String.valueOf(row.get(0));
                // A blank value is replaced by fixed placeholder text so the row still counts as
                // one line.
                if (dstring.trim().length() == 0) {
                    dstring = "测试测试";
                }
                String[] tips = dstring.split("\n");

                FontMetrics fm = paint.getFontMetrics();
                int hight = tips.length * (int) (Math.ceil(fm.descent - fm.top) + 2);

                if (hight > totalHeight) {
                    totalHeight = hight + itemPadding * 2;
                }
                allVectorLinearLayouts.add(rowLinearLayout);
            }
            // Every left row gets the same height, totalHeight plus defaultPadding in pixels, so
            // all rows line up.
            LinearLayout.LayoutParams newitemParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, totalHeight + dpToPx(getContext(), defaultPadding));
            newitemParams.bottomMargin = itemSpace;
            for (int j = 0; j < allVectorLinearLayouts.size(); j++) {
                allVectorLinearLayouts.get(j).setLayoutParams(newitemParams);

            }

        } else {
            if (headerLayout != null)
                headerLayout.setVisibility(View.GONE);
            if (leftScrollView != null) {
                leftScrollView.setVisibility(View.GONE);
            }
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
        for (int i = startRow; i < this.rows.size(); i++) {
            ArrayList<Object> row = (ArrayList<Object>) this.rows.get(i);
            addDataRow(contentLayout, row, i);
        }
        // Gives the header and the data area the same weight so their columns line up, falling
        // back to the header count if the weights go negative.
        float weight = getWeightColumnAll();
        if (hasFirstTitle)
            weight = weight - getColumnWeight(0);
        if (weight < 0)
            weight = titleViews.size();
        LinearLayout.LayoutParams params = (LayoutParams) titleContainer
                .getLayoutParams();
        params.weight = weight;
        titleContainer.setLayoutParams(params);
        params = (LayoutParams) rightScrollView.getLayoutParams();
        params.weight = weight;
        rightScrollView.setLayoutParams(params);

        // Without a first column, totalHeight is a single line measured at contentTextSize.
        paint = new TextPaint();
        paint.setTextSize(contentTextSize);
        if (totalHeight == 0) {
            FontMetrics fm = paint.getFontMetrics();
            totalHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
        }

        // Every data cell gets the same height as the left rows, and its column weight is shifted
        // by one when the fixed column exists.
        for (int i = startRow; i < rowViews.size(); i++) {
            List<View> rowViews2 = rowViews.get(i);
            for (int j = 0; j < rowViews2.size(); j++) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        0, totalHeight + dpToPx(getContext(), defaultPadding));
                params2.weight = getColumnWeight(hasFirstTitle ? j + 1 : j);
                rowViews2.get(j).setLayoutParams(params2);
            }
        }
        // The batch is done, so the loading footer is hidden and the next load-more request is
        // allowed.
        setLoadingVisible(false);
        canLoadMore = true;
    }

    /**
     * Appends rows and shows them. The list path only refreshes the adapter; the scroll path
     * builds left rows, data rows, weights and a shared row height, in that order.
     */
    public void loadData(List<List<Object>> rows) {
        if (rows != null)
            this.rows.addAll(rows);
        if (listViewable) {
            adapter.setRows(this.rows);
            setLoadingVisible(false);
            canLoadMore = true;
            return;
        }
        if (titleViews.size() == 0) {
            titleContainer.setVisibility(GONE);
            rightScrollView.setVisibility(GONE);
        } else {
            titleContainer.setVisibility(VISIBLE);
            rightScrollView.setVisibility(VISIBLE);
        }
        TextPaint paint;
        int totalHeight = 0;
        if ((hasFirstTitle)) {
            if (headerLayout != null)
                headerLayout.setVisibility(VISIBLE);
            if (leftScrollView != null) {
                leftScrollView.setVisibility(VISIBLE);
                LinearLayout.LayoutParams params = (LayoutParams) leftScrollView
                        .getLayoutParams();
                params.weight = getColumnWeight(0);
                leftScrollView.setLayoutParams(params);
            }
            if (titleView != null) {
                titleView.setVisibility(VISIBLE);
                LinearLayout.LayoutParams params = (LayoutParams) titleView
                        .getLayoutParams();
                params.weight = getColumnWeight(0);
                titleView.setLayoutParams(params);
            }

            // With m_showTitle false, the first-column title stays hidden even though the column
            // itself is shown.
            if(!m_showTitle){
                titleView.setVisibility(GONE);
            }

            paint = titleView.getPaint();
            Vector<LinearLayout> allVectorLinearLayouts = new Vector<LinearLayout>();

            for (int i = startRow; i < this.rows.size(); i++) {
                ArrayList<Object> row = (ArrayList<Object>) this.rows.get(i);
                LinearLayout rowLinearLayout = addRow(headerLayout, row.get(0),i, null);
                String dstring = String.valueOf(row.get(0));
                if (dstring.trim().length() == 0) {
                    dstring = "测试测试";
                }
                String[] tips = dstring.split("\n");

                FontMetrics fm = paint.getFontMetrics();
                int hight = tips.length * (int) (Math.ceil(fm.descent - fm.top) + 2);

                if (hight > totalHeight) {
                    totalHeight = hight + itemPadding * 2;
                }
                allVectorLinearLayouts.add(rowLinearLayout);

            }
            LinearLayout.LayoutParams newitemParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, totalHeight + dpToPx(getContext(), defaultPadding));
            newitemParams.bottomMargin = itemSpace;
            for (int j = 0; j < allVectorLinearLayouts.size(); j++) {
                allVectorLinearLayouts.get(j).setLayoutParams(newitemParams);
            }
        } else {
            if (headerLayout != null)
                headerLayout.setVisibility(GONE);
            if (leftScrollView != null) {
                leftScrollView.setVisibility(GONE);
            }
            if (titleView != null) {
                titleView.setVisibility(GONE);
            }
        }
        for (int i = startRow; i < this.rows.size(); i++) {
            ArrayList<Object> row = (ArrayList<Object>) this.rows.get(i);
            addDataRow(contentLayout, row, i);
        }
        float weight = getWeightColumnAll();
        if (hasFirstTitle)
            weight = weight - getColumnWeight(0);
        if (weight < 0)
            weight = titleViews.size();
        LinearLayout.LayoutParams params = (LayoutParams) titleContainer
                .getLayoutParams();
        params.weight = weight;
        titleContainer.setLayoutParams(params);
        params = (LayoutParams) rightScrollView.getLayoutParams();
        params.weight = weight;
        rightScrollView.setLayoutParams(params);

        paint = new TextPaint();
        paint.setTextSize(contentTextSize);
        if (totalHeight == 0) {
            FontMetrics fm = paint.getFontMetrics();
            totalHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
        }

        for (int i = startRow; i < rowViews.size(); i++) {
            List<View> rowViews2 = rowViews.get(i);
            for (int j = 0; j < rowViews2.size(); j++) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        0, totalHeight + dpToPx(getContext(), defaultPadding));
                params2.weight = getColumnWeight(hasFirstTitle ? j + 1 : j);
                rowViews2.get(j).setLayoutParams(params2);
            }
        }
        setLoadingVisible(false);
        canLoadMore = true;
    }

    /**
     * Requires bindViews to have found loadingLayout.
     */
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public boolean isSingleCheckable() {
        return singleCheckable;
    }

    public void setColorRowIndex(int colorRowIndex) {
        this.colorRowIndex = colorRowIndex;
    }

    public boolean isPictureCheckable() {
        return pictureCheckable;
    }

    public boolean isSubmitAll() {
        return submitAll;
    }

    public boolean isMultiCheckable() {
        return multiCheckable;
    }

    /**
     * Counts every accumulated row, including rows appended by earlier load-more batches.
     */
    public int getRowNum() {
        if (rows != null) {
            return rows.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the live list, so changes the caller makes to it affect the table's check state.
     */
    public List<CheckBox> getListCheckBox() {
        return checkBoxes;
    }

    /**
     * Sets the vertical padding of the title text, given in dp.
     *
     * @param padding
     */
    public void setTitleTextPadding(int padding) {
        this.titleTextPadding = dpToPx(getContext(), padding);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnRowCheckedListener(OnRowCheckedListener onRowCheckedListener) {
        this.onRowCheckedListener = onRowCheckedListener;
    }

    public void setOnRowClickListener(OnRowClickListener onRowClickListener) {
        this.onRowClickListener = onRowClickListener;
    }

    public void setOnRowSelectedListener(OnRowSelectedListener onRowSelectedListener) {
        this.onRowSelectedListener = onRowSelectedListener;
    }

    public void setOnAddMoreListener(OnAddMoreListener onAddMoreListener) {
        this.onAddMoreListener = onAddMoreListener;
    }

    public void setFixedColumnColorable(boolean fixedColumnColorable) {
        this.fixedColumnColorable = fixedColumnColorable;
    }

    public int getTitleTextPadding() {
        return titleTextPadding;
    }

    /**
     * -1 before any row is tapped, 0 after clearRows, otherwise the last tapped or checked row.
     */
    public int getFocusRow() {
        return focusRow;
    }

    /**
     * Read by setFirstTitle, setFloatingTitles and loadData, so it must be set before those are
     * called to take effect.
     */
    public void setM_showTitle(boolean m_showTitle) {
        this.m_showTitle = m_showTitle;
    }

    public String getCbImage() {
        return cbImage;
    }
}
