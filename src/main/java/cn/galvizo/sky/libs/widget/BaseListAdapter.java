package cn.galvizo.sky.libs.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FixedHeaderListview table: each row, like the header row, is a ViewGroup whose
 * child 0 is the fixed column and child 1 the horizontally scrolled cells. The adapter keeps the
 * header row, the cell width (from the constructor) and the display mode; layoutColumns gives a
 * row's cells that width. A page scrolls by whole screens of cells.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    private int cellWidth;
    private int colorMode = 0;
    private int contentWidthType = 0;
    private int fixedColumnCount = 1;
    /**
     * 0 means unset; getPageWidth then scrolls one cell at a time.
     */
    private int cellCountOneScreen = 0;
    private ViewGroup rowContainer;
    private int headerStartIndex = 0;

    public BaseListAdapter(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    // ------------------------------------------------------------------ header row

    /**
     * The header row; its cells are laid out like the rows' cells.
     */
    public void bindHeaderContainer(ViewGroup header, int startIndex) {
        this.rowContainer = header;
        this.headerStartIndex = startIndex;
        // a header that holds the heads itself (LandSectorStockPage's: its heads are inflated straight into it) sets
        // each head, and the head's text, at the cells' width
        if (cellWidth > 0 && holdsHeadsItself(header)) {
            for (int i = 0; i < header.getChildCount(); i++) {
                View head = header.getChildAt(i);
                // The head's first child takes the width too, only when the head is a ViewGroup
                // with children; otherwise it is null and skipped below.
                View text = head instanceof ViewGroup && ((ViewGroup) head).getChildCount() > 0 ? ((ViewGroup) head).getChildAt(0) : null;
                for (View v : new View[] {head, text}) {
                    if (v != null && v.getLayoutParams() != null) {
                        v.getLayoutParams().width = cellWidth;
                        // Setting the params again after changing the width in place makes the
                        // view request a new layout.
                        v.setLayoutParams(v.getLayoutParams());
                    }
                }
            }
            // Such a header has no fixed part and scrolled part; layoutColumns would take its
            // second head as the cells container and resize that head's children instead.
            return;
        }
        layoutColumns(cellWidth, header);
    }

    /** Whether every child of the header is a head inflated from one bound layout (not a row of a fixed part and the heads). */
    private static boolean holdsHeadsItself(ViewGroup header) {
        // Fewer than two children is treated as an ordinary row.
        if (header.getChildCount() < 2) return false;
        androidx.databinding.ViewDataBinding first = androidx.databinding.DataBindingUtil.getBinding(header.getChildAt(0));
        // Every child must carry a binding of the same class as child 0; a child 0 without a
        // binding ends the loop at once and gives false.
        for (int i = 0; first != null && i < header.getChildCount(); i++) {
            androidx.databinding.ViewDataBinding b = androidx.databinding.DataBindingUtil.getBinding(header.getChildAt(i));
            if (b == null || b.getClass() != first.getClass()) return false;
        }
        return first != null;
    }

    /**
     * The header row at the given height (pixels; 0 or less keeps its own).
     */
    public void bindHeaderView(ViewGroup header, int height, int startIndex) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A header without layout params keeps its height.
        if (height > 0 && lp != null) {
            lp.height = height;
            header.setLayoutParams(lp);
        }
        bindHeaderContainer(header, startIndex);
    }

    public void attachHeader(ViewGroup header, int startIndex) {
        bindHeaderContainer(header, startIndex);
    }

    public void attachScrollView(ViewGroup header, int startIndex) {
        bindHeaderContainer(header, startIndex);
    }

    public ViewGroup getRowContainer() {
        return rowContainer;
    }

    public int getHeaderStartIndex() {
        return headerStartIndex;
    }

    // ------------------------------------------------------------------ layout

    /**
     * Sets the width of each cell of the row's scrolled part (child 1) to width; a width of 0 or
     * less keeps the cells as they are.
     */
    public void layoutColumns(int width, ViewGroup row) {
        // a row that is a FixedHeaderItemView alone (a landscape list's row) makes its cells later, at this width
        if (width > 0 && row instanceof cn.galvizo.acg.widget.FixedHeaderItemView) ((cn.galvizo.acg.widget.FixedHeaderItemView) row).setCellFixedWidth(width);
        // a row whose scrolled part is a FixedHeaderItemView (beside its fixed name column) makes those cells later too
        if (width > 0 && row != null && row.getChildAt(1) instanceof cn.galvizo.acg.widget.FixedHeaderItemView) ((cn.galvizo.acg.widget.FixedHeaderItemView) row.getChildAt(1)).setCellFixedWidth(width);
        // The FixedHeaderItemView calls above come before this guard, so they still run for rows
        // that return here.
        if (row == null || width <= 0 || row.getChildCount() < 2 || !(row.getChildAt(1) instanceof ViewGroup)) {
            return;
        }
        ViewGroup cells = (ViewGroup) row.getChildAt(1);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            ViewGroup.LayoutParams lp = cell.getLayoutParams();
            // Params are set only on a change, so rebinding a row at the same width requests no
            // new layout.
            if (lp != null && lp.width != width) {
                lp.width = width;
                cell.setLayoutParams(lp);
            }
        }
    }

    /**
     * The width of one horizontal page: the cells that fit on a screen, or one cell.
     */
    public int getPageWidth() {
        // E.g. cellWidth 200 and 3 cells a screen give 600; with the count unset (0) a page is one
        // cell, 200.
        return cellCountOneScreen > 0 ? cellWidth * cellCountOneScreen : cellWidth;
    }

    /** The list's type as OptionListAdapter reads it (2: stock rows, 最新 beside the name; 1: fund rows). */
    public int getSortType() {
        return contentWidthType;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public void setContentWidth(int width) {
        this.cellWidth = width;
        if (rowContainer != null) {
            layoutColumns(width, rowContainer);
        }
        // The header is resized at once; notifyDataSetChanged makes the list rebind its rows so
        // they can pick up the new width.
        notifyDataSetChanged();
    }

    /** The cells' width, as OptionListAdapter hands it to its rows (cellFixedWidth). */
    public int getColorMode() {
        return cellWidth;
    }

    /** OptionListAdapter's constructor gives the list's type here (updateAdapter later through setContentWidthType). */
    public void setColorMode(int mode) {
        this.colorMode = mode;
        // Both fields take the value, so getMode and getSortType read it alike; unlike
        // setContentWidthType this does not refresh the list.
        this.contentWidthType = mode;
    }

    public int getContentWidthType() {
        return contentWidthType;
    }

    public void setContentWidthType(int type) {
        this.contentWidthType = type;
        notifyDataSetChanged();
    }

    public int getFixedColumnCount() {
        return fixedColumnCount;
    }

    public void setFixedColumnCount(int count) {
        // A count of 0 or less makes getDisplayMode fall back to cellCountOneScreen; the list is
        // not refreshed.
        this.fixedColumnCount = count;
    }

    public void setCellCountOneScreen(int count) {
        this.cellCountOneScreen = count;
    }

    // ------------------------------------------------------------------ the callers' other names

    public int getScrollPosition() { return getCellWidth(); }
    /** The title layout flag (setTitleLayoutFlag): the stock pool's rows take it as their count of fixed fields. */
    public int getMode() { return colorMode; }
    public int getCellIndex() { return getCellWidth(); }
    public int getListField() { return getCellWidth(); }
    /** The fixed columns' count, as GoodsListAdapter hands it to its rows. */
    public int getListSettings() { return getFixedColumnCount(); }
    public int getCellFixedWidth() { return getCellWidth(); }
    /** LandOptionAdapter's display mode: the fixed columns its view model gives (2: name and 最新; 1: fund rows), first to its constructor, then to setFixedColumnCount. */
    public int getDisplayMode() { return fixedColumnCount > 0 ? fixedColumnCount : cellCountOneScreen; }

    // Those given a column index, a fixed column count or a display mode lay the cells out at the
    // adapter's own cell width.
    public void applyScrollPosition(int width, ViewGroup row) { layoutColumns(width, row); }
    public void initItemLayout(int mode, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void layoutCells(int width, ViewGroup row) { layoutColumns(width, row); }
    public void applyListField(int width, ViewGroup row) { layoutColumns(width, row); }
    public void initItemView(int fixedCount, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void bindRow(int columnIndex, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void initColumns(int fixedCount, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void bindRowView(int fixedCount, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void setupView(int fixedCount, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void applyFixedColumns(int fixedCount, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void applyCellLayout(int mode, ViewGroup row) { layoutColumns(cellWidth, row); }
    public void syncScrollPosition(int width, ViewGroup row) { layoutColumns(width, row); }

    public void setTitleLayoutFlag(int mode) { setColorMode(mode); }
    public void setScrollMode(int mode) { setColorMode(mode); }
    public void setScrollViewCount(int count) { setFixedColumnCount(count); }
    public void setSideLayoutRes(int mode) { setColorMode(mode); }
    public void setFieldIdInVo(int mode) { setColorMode(mode); }

    public void setItemWidth(int width) { setContentWidth(width); }
    public void setColumnMode(int type) { setContentWidthType(type); }
    public void setItemHeight(int type) { setContentWidthType(type); }

    /**
     * The header row with the width of its fixed column (child 0) and the start index.
     */
    public void bindHeader(ViewGroup header, int width, int startIndex) {
        // Only the fixed column's width is set here, and only for a positive width; the cells
        // follow in bindHeaderContainer.
        View fixed = header.getChildCount() > 0 ? header.getChildAt(0) : null;
        if (width > 0 && fixed != null && fixed.getLayoutParams() != null) {
            fixed.getLayoutParams().width = width;
            fixed.setLayoutParams(fixed.getLayoutParams());
        }
        bindHeaderContainer(header, startIndex);
    }

    public void setupHeader(ViewGroup header, int width, int startIndex) { bindHeader(header, width, startIndex); }
    /**
     * BsIndexPage's name: it hands over its header cells; the row holding them (the fixed title first, the cells
     * second) is the header the list scrolls with its rows. The last number is the cells' sort mode, which the page's
     * HeaderStyler holds.
     */
    public void setHeaderContent(ViewGroup cells, int width, int startIndex, int sortMode) {
        // A cells group without a ViewGroup parent is taken as the header itself.
        bindHeader(cells.getParent() instanceof ViewGroup ? (ViewGroup) cells.getParent() : cells, width, startIndex);
    }

    public View getFileView() { return rowContainer; }

    public void bindFileView(View header, ViewGroup row) { layoutColumns(cellWidth, row); }
}
