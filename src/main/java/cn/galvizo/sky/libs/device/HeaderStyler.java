package cn.galvizo.sky.libs.device;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序表头: a set of header TextViews of a list. Each header has a title, the sort states it
 * allows (a mask of SORT_ASC 1, SORT_DESC 2 and SORT_OFF 4) and its current state. A click moves
 * the header to its next allowed state (descending first), clears the others and calls the
 * listener with the header and the new state; the arrow after the title shows the state.
 */
public class HeaderStyler {

    /**
     * SORT_ASC, SORT_DESC and SORT_OFF are single bits, so modes may combine them, for example
     * SORT_ASC | SORT_DESC = 3. A state holds one value, and SORT_NONE is a state, never a mode.
     */
    public static final int SORT_NONE = 0;
    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;
    public static final int SORT_OFF = 4;

    public interface OnHeaderClickListener {
        void onHeaderClick(TextView view, int state);
    }

    private static class Header {
        TextView view;
        int modes;
        String title;
        int state = SORT_NONE;
    }

    private final List<Header> headers = new ArrayList<>();
    private OnHeaderClickListener listener;
    /**
     * A colour of 0 is never applied by render, so 0 means that the view keeps the colour it
     * already has.
     */
    private int normalTextColor = 0;
    private int selectedTextColor = 0;
    private int normalArrowColor = 0;
    private int ascArrowColor = 0;
    private int descArrowColor = 0;
    private String ascText = "↑";
    private String descText = "↓";
    /**
     * Empty, so unsorted and off headers show their title with no mark.
     */
    private String normalText = "";
    private int selectedBorderColor = 0;

    /**
     * -1 sorts descending, 1 ascending, as GoodsSortComparator takes it.
     */
    public static int toSortType(int state) {
        // Every state but SORT_DESC gives 1, SORT_NONE and SORT_OFF included.
        return state == SORT_DESC ? -1 : 1;
    }

    public static int getSortOrder(int state) {
        return toSortType(state);
    }

    public static int toSortOrder(int state) {
        return toSortType(state);
    }

    // ------------------------------------------------------------------ headers

    private Header find(View view) {
        // Matches by identity, not equals.
        for (Header h : headers) {
            if (h.view == view) {
                return h;
            }
        }
        return null;
    }

    /**
     * Adds the header view with the allowed states and its title.
     */
    public HeaderStyler addHeader(final TextView view, int modes, String title) {
        // Adding a view again updates its entry in place and keeps its position. It resets only
        // that header's state.
        Header h = find(view);
        if (h == null) {
            h = new Header();
            h.view = view;
            headers.add(h);
        }
        h.modes = modes;
        h.title = title;
        h.state = SORT_NONE;
        // The listener looks the header up when clicked, so a view no longer held here is ignored
        // by onHeaderClicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderClicked(find(v));
            }
        });
        // Rendered at once, so the title shows before any sort state is set.
        render(h);
        return this;
    }

    /**
     * Callers' other names of addHeader. They behave alike, including the reset of the header's
     * state.
     */
    public HeaderStyler addSortView(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler addItem(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler addSortColumn(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler addTab(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler addHeaderItem(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler addHeaderView(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler bindItem(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler setHeader(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public HeaderStyler setColumn(TextView view, int modes, String title) { return addHeader(view, modes, title); }

    /**
     * Sets the state of the header view and clears the others, without calling the listener.
     */
    public void setSortState(TextView view, int state) {
        // A view that is not held here leaves every header at SORT_NONE. Since only this loop sets
        // a state other than SORT_NONE, at most one header ever holds one.
        for (Header h : headers) {
            h.state = h.view == view ? state : SORT_NONE;
            render(h);
        }
    }

    /**
     * Callers' other names of setSortState. None of them calls the listener.
     */
    public void setSortType(TextView view, int state) { setSortState(view, state); }
    public void setSortDirection(TextView view, int state) { setSortState(view, state); }
    public void setSortIndicator(TextView view, int state) { setSortState(view, state); }
    public void setTitleState(TextView view, int state) { setSortState(view, state); }
    public void setDefaultSort(TextView view, int state) { setSortState(view, state); }
    public void setCheckedHeader(TextView view, int state) { setSortState(view, state); }
    public void setSelectedItem(TextView view, int state) { setSortState(view, state); }
    public void selectTab(TextView view, int state) { setSortState(view, state); }

    /**
     * The next allowed state after current: descending, then ascending, then off, round again.
     */
    private static int nextState(int modes, int current) {
        // SORT_NONE is not in the cycle, so an unsorted header starts at the first allowed state.
        // With modes 3, the order is NONE to DESC, DESC to ASC, then ASC to DESC, because OFF is
        // not allowed. With modes 0, the state stays as it is.
        int[] cycle = {SORT_DESC, SORT_ASC, SORT_OFF};
        int start = 0;
        for (int i = 0; i < cycle.length; i++) {
            if (cycle[i] == current) {
                start = i + 1;
                break;
            }
        }
        for (int k = 0; k < cycle.length; k++) {
            int s = cycle[(start + k) % cycle.length];
            if ((modes & s) != 0) {
                return s;
            }
        }
        return current;
    }

    private void onHeaderClicked(Header h) {
        if (h == null) {
            return;
        }
        // The others are cleared before the listener runs, so the listener already sees the final
        // states through getSortValue.
        int state = nextState(h.modes, h.state);
        setSortState(h.view, state);
        if (listener != null) {
            listener.onHeaderClick(h.view, state);
        }
    }

    /**
     * Clicks the header whose view has the id.
     */
    public void performHeaderClick(int viewId) {
        for (Header h : headers) {
            // Only the first header with the id is clicked.
            if (h.view.getId() == viewId) {
                onHeaderClicked(h);
                return;
            }
        }
    }

    /**
     * Callers' other names of performHeaderClick.
     */
    public void setClickedId(int viewId) { performHeaderClick(viewId); }
    public void onItemClick(int viewId) { performHeaderClick(viewId); }
    public void performSortClick(int viewId) { performHeaderClick(viewId); }

    /**
     * Index of the header that has a sort state, or -1.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < headers.size(); i++) {
            // Counts SORT_OFF as selected, because only SORT_NONE is skipped.
            if (headers.get(i).state != SORT_NONE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The state of the sorted header, or SORT_NONE.
     */
    public int getSortValue() {
        for (Header h : headers) {
            if (h.state != SORT_NONE) {
                return h.state;
            }
        }
        return SORT_NONE;
    }

    public void clearSort() {
        for (Header h : headers) {
            h.state = SORT_NONE;
            render(h);
        }
    }

    /**
     * Drops the click handlers and the headers, but leaves each view's text, colour and background
     * as last rendered. The listener is kept.
     */
    public void reset() {
        for (Header h : headers) {
            h.view.setOnClickListener(null);
        }
        headers.clear();
    }

    public void clear() { reset(); }
    public void clearHeaders() { reset(); }

    // ------------------------------------------------------------------ listeners

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callers' other names of setOnHeaderClickListener. Each one replaces the single listener.
     */
    public void setOnSortListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnSortChangedListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnSortChangeListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnSortClickListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnSortSelectedListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnItemClickListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnHeaderClick(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnItemSelectedListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }

    // ------------------------------------------------------------------ style

    private void renderAll() {
        for (Header h : headers) {
            render(h);
        }
    }

    private void render(Header h) {
        // SORT_OFF renders like SORT_NONE, with normal colours, the normal mark and no selection.
        boolean sorted = h.state == SORT_ASC || h.state == SORT_DESC;
        String arrow = h.state == SORT_ASC ? ascText : h.state == SORT_DESC ? descText : normalText;
        SpannableStringBuilder sb = new SpannableStringBuilder(h.title == null ? "" : h.title);
        // A null or empty mark shows the title alone.
        if (arrow != null && arrow.length() > 0) {
            int start = sb.length();
            sb.append(arrow);
            int color = h.state == SORT_ASC ? ascArrowColor : h.state == SORT_DESC ? descArrowColor : normalArrowColor;
            if (color != 0) {
                // The span covers only the mark, so the title keeps the view's text colour.
                sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        h.view.setText(sb);
        int textColor = sorted ? selectedTextColor : normalTextColor;
        if (textColor != 0) {
            h.view.setTextColor(textColor);
        }
        // Lets state-list colours and drawables in the layout follow the sort.
        h.view.setSelected(sorted);
        // Once a border colour is set, unsorted headers get a null background, which replaces any
        // background from the layout.
        if (selectedBorderColor != 0) {
            GradientDrawable border = null;
            if (sorted) {
                border = new GradientDrawable();
                // The stroke is one density-independent pixel, rounded and at least 1 px: density
                // 2.75 gives 3 px, and 0.75 gives 1 px. The drawable has no fill.
                border.setStroke(Math.max(1, Math.round(h.view.getResources().getDisplayMetrics().density)), selectedBorderColor);
            }
            h.view.setBackground(border);
        }
    }

    public void setNormalTextColor(int color) { normalTextColor = color; renderAll(); }
    public void setSelectedTextColor(int color) { selectedTextColor = color; renderAll(); }
    public void setNormalArrowColor(int color) { normalArrowColor = color; renderAll(); }
    public void setAscArrowColor(int color) { ascArrowColor = color; renderAll(); }
    public void setDescArrowColor(int color) { descArrowColor = color; renderAll(); }
    public void setAscText(String text) { ascText = text; renderAll(); }
    public void setDescText(String text) { descText = text; renderAll(); }
    public void setNormalText(String text) { normalText = text; renderAll(); }

    /**
     * Colour of the title of every header, sorted or not.
     */
    public void setTextColor(int color) {
        // Setting both makes sorted and unsorted titles look the same.
        normalTextColor = color;
        selectedTextColor = color;
        renderAll();
    }

    /**
     * Colour of the arrows of the sorted states.
     */
    public void setHighlightArrowColor(int color) {
        ascArrowColor = color;
        descArrowColor = color;
        renderAll();
    }

    /**
     * Colour of the frame drawn round the sorted header; 0 (the default) leaves backgrounds alone.
     */
    public void setSelectedBorderColor(int color) {
        selectedBorderColor = color;
        renderAll();
    }

    // The two fund list screens' names of the same settings and calls, in the order they set them.
    public void setTitleColor(int color) { setNormalTextColor(color); }
    public void setHighlightTitleColor(int color) { setSelectedTextColor(color); }
    public void setHighlightBackground(int color) { setSelectedBorderColor(color); }
    public void setUpIcon(String text) { setAscText(text); }
    public void setDownIcon(String text) { setDescText(text); }
    public HeaderStyler bindHeader(TextView view, int modes, String title) { return addHeader(view, modes, title); }
    public void markSorted(TextView view, int state) { setSortState(view, state); }
    public void setStyle(TextView view, int state) { setSortState(view, state); }

    /**
     * Colour of the arrows of every state.
     */
    public void setArrowColor(int color) {
        normalArrowColor = color;
        ascArrowColor = color;
        descArrowColor = color;
        renderAll();
    }

    // The callers' other names of the arrow texts: the first of each pair is the ascending one.
    public void setAscSuffix(String text) { setAscText(text); }
    public void setAscendingMark(String text) { setAscText(text); }
    public void setUpArrowText(String text) { setAscText(text); }
    public void setAscendMark(String text) { setAscText(text); }
    public void setAscendingLabel(String text) { setAscText(text); }
    public void setLeftText(String text) { setAscText(text); }
    public void setHeaderText(String text) { setAscText(text); }
    public void setAscendingText(String text) { setAscText(text); }
    public void setAscArrowText(String text) { setAscText(text); }
    public void setUpLabel(String text) { setAscText(text); }
    public void setAscendText(String text) { setAscText(text); }
    public void setAscSymbol(String text) { setAscText(text); }
    public void setAscArrow(String text) { setAscText(text); }
    /**
     * Changes the ascending mark, not a header's title. The overload that takes a view adds a
     * header.
     */
    public void setTitle(String text) { setAscText(text); }
    public void setColumnDividerText(String text) { setAscText(text); }
    public void setDescSuffix(String text) { setDescText(text); }
    public void setDescendingMark(String text) { setDescText(text); }
    public void setDownArrowText(String text) { setDescText(text); }
    public void setDescendMark(String text) { setDescText(text); }
    public void setDescendingLabel(String text) { setDescText(text); }
    public void setRightText(String text) { setDescText(text); }
    public void setFooterText(String text) { setDescText(text); }
    public void setDescendingText(String text) { setDescText(text); }
    public void setDescArrowText(String text) { setDescText(text); }
    public void setDownLabel(String text) { setDescText(text); }
    public void setDescendText(String text) { setDescText(text); }
    public void setDescSymbol(String text) { setDescText(text); }
    public void setDescArrow(String text) { setDescText(text); }
    public void setSubtitle(String text) { setDescText(text); }
    /**
     * Sets the mark of unsorted and off headers, not of the sorted one.
     */
    public void setSelectedText(String text) { setNormalText(text); }

    /**
     * Both directions then show the same mark, so only colour can tell them apart.
     */
    public void setArrowText(String text) {
        ascText = text;
        descText = text;
        renderAll();
    }

    /**
     * Adds a header, like addHeader.
     */
    public HeaderStyler setTitle(TextView view, int modes, String title) { return addHeader(view, modes, title); }

    public void setSelectedArrowColor(int color) {
        ascArrowColor = color;
        descArrowColor = color;
        renderAll();
    }

    // The callers' other names of the colour setters. Callers set five colours in a row, and the
    // background, line and divider names among them colour the arrows.
    public void setNormalColor(int color) { setNormalTextColor(color); }
    public void setDefaultColor(int color) { setNormalTextColor(color); }
    public void setDefaultTextColor(int color) { setNormalTextColor(color); }
    public void setUnsortedColor(int color) { setNormalTextColor(color); }
    public void setUnsortedTextColor(int color) { setNormalTextColor(color); }
    public void setUncheckedTextColor(int color) { setNormalTextColor(color); }
    public void setSelectedColor(int color) { setSelectedTextColor(color); }
    public void setSortedTextColor(int color) { setSelectedTextColor(color); }
    public void setCheckedTextColor(int color) { setSelectedTextColor(color); }
    public void setArrowNormalColor(int color) { setNormalArrowColor(color); }
    public void setNoneArrowColor(int color) { setNormalArrowColor(color); }
    public void setNormalIconColor(int color) { setNormalArrowColor(color); }
    public void setUncheckedIconColor(int color) { setNormalArrowColor(color); }
    public void setNormalIndicatorColor(int color) { setNormalArrowColor(color); }
    public void setUpArrowColor(int color) { setAscArrowColor(color); }
    public void setArrowUpColor(int color) { setAscArrowColor(color); }
    public void setAscColor(int color) { setAscArrowColor(color); }
    public void setAscIconColor(int color) { setAscArrowColor(color); }
    public void setAscendArrowColor(int color) { setAscArrowColor(color); }
    public void setAscendingArrowColor(int color) { setAscArrowColor(color); }
    public void setAscendingColor(int color) { setAscArrowColor(color); }
    public void setSelectedUpColor(int color) { setAscArrowColor(color); }
    public void setAscTextColor(int color) { setAscArrowColor(color); }
    public void setDownArrowColor(int color) { setDescArrowColor(color); }
    public void setArrowDownColor(int color) { setDescArrowColor(color); }
    public void setDescColor(int color) { setDescArrowColor(color); }
    public void setDescIconColor(int color) { setDescArrowColor(color); }
    public void setDescendArrowColor(int color) { setDescArrowColor(color); }
    public void setDescendingArrowColor(int color) { setDescArrowColor(color); }
    public void setDescendingColor(int color) { setDescArrowColor(color); }
    public void setSelectedDownColor(int color) { setDescArrowColor(color); }
    public void setDescTextColor(int color) { setDescArrowColor(color); }
    public void setCheckedIconColor(int color) { setSelectedArrowColor(color); }
    public void setSelectedIndicatorColor(int color) { setSelectedArrowColor(color); }
    public void setBackgroundColor(int color) { setArrowColor(color); }
    public void setSelectedBackgroundColor(int color) { setArrowColor(color); }
    public void setPressedBackgroundColor(int color) { setArrowColor(color); }
    public void setDividerColor(int color) { setArrowColor(color); }
    public void setBgColor(int color) { setArrowColor(color); }
    public void setSelectedBgColor(int color) { setArrowColor(color); }
    public void setNormalBgColor(int color) { setArrowColor(color); }
    public void setBlankLineColor(int color) { setArrowColor(color); }
    public void setBorderColor(int color) { setArrowColor(color); }
    public void setColumnDividerColor(int color) { setArrowColor(color); }
    public void setHeaderBottomLineColor(int color) { setArrowColor(color); }
    public void setHeaderLineColor(int color) { setArrowColor(color); }
    public void setDropDownColor(int color) { setArrowColor(color); }
    public void setTriangleColor(int color) { setArrowColor(color); }
    public void setPopupTextColor(int color) { setArrowColor(color); }
    public void setPressedBgColor(int color) { setArrowColor(color); }
    /**
     * Adds a header. No width is set.
     */
    public HeaderStyler setColumnWidth(TextView view, int modes, String title) { return addHeader(view, modes, title); }

    /**
     * The header listener under the names its callers use.
     */
    public interface SelectListener extends OnHeaderClickListener {
        void onSelect(TextView view, int state);

        /**
         * With onHeaderClick given by default, onSelect is the only abstract method, so a lambda
         * can implement this interface.
         */
        @Override
        default void onHeaderClick(TextView view, int state) {
            onSelect(view, state);
        }
    }

    public interface OnSortChangeListener extends OnHeaderClickListener {
        void onSortChange(TextView view, int state);

        /**
         * As with SelectListener, a lambda implements onSortChange.
         */
        @Override
        default void onHeaderClick(TextView view, int state) {
            onSortChange(view, state);
        }
    }

    public void setSelectListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setOnTabClickListener(OnHeaderClickListener l) { setOnHeaderClickListener(l); }
    public void setState(TextView view, int state) { setSortState(view, state); }
    public void setAscLabel(String text) { setAscText(text); }
    public void setDescLabel(String text) { setDescText(text); }
    public void setIconColor(int color) { setArrowColor(color); }
    public void setDefaultIconColor(int color) { setNormalArrowColor(color); }
    public void setLineColor(int color) { setArrowColor(color); }
    public void setSortTextColor(int color) { setSelectedTextColor(color); }
    public void selectHeader(TextView view, int state) { setSortState(view, state); }
    // BsIndexPage sets the colours as Kotlin properties (getter and setter).
    public int getNormalTextColor() { return normalTextColor; }
    public int getSelectedTextColor() { return selectedTextColor; }
    public int getNormalArrowColor() { return normalArrowColor; }
    /**
     * Returns the ascending colour only. The descending one may differ if it was set on its own.
     */
    public int getSelectedArrowColor() { return ascArrowColor; }
    public int getDefaultArrowColor() { return normalArrowColor; }
    public void setDefaultArrowColor(int color) { setNormalArrowColor(color); }
    // A sort key is a word shown beside the arrow mark; this styler shows the mark alone.
    public void setUpSortKey(String text) { }
    public void setDownSortKey(String text) { }
}
