package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * 固定表头列表一行 (或表头) 的可横向滚动部分：按字段显示的文字格，直接作为本 View 的子 View (表格的第 1 个子 View，
 * FixedHeaderListview 横向滚动它，BaseListAdapter 给每格同样的宽度)。前 fixedCellCount 个字段由行自己的固定列
 * (名称，默认 1 个；有最新时 2 个) 显示，这里不再画。表头模式显示字段名，否则显示标的的字段值。
 */
public class FixedHeaderItemView extends LinearLayout {

    public static final int MODE_ITEM = 0;
    public static final int MODE_HEADER = 1;

    private int fixedCellCount = 1;
    private int cellCountOneScreen = 4;
    private int cellFixedWidth = 0;
    private int defaultTextColor = 0xff333333;
    private int headerItemMode = MODE_ITEM;
    private GoodsListItem item;

    public FixedHeaderItemView(Context context) {
        this(context, null);
    }

    public FixedHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFixedCellCount(int count) {
        // Negative counts clamp to 0. A row already bound is redrawn so the new split takes effect
        // at once.
        fixedCellCount = Math.max(0, count);
        if (item != null) setCellContent(item);
    }

    public void setCellCountOneScreen(int count) {
        // Kept at least 1 so that cellWidth never divides by zero.
        cellCountOneScreen = Math.max(1, count);
    }

    public void setCellFixedWidth(int widthPx) {
        // Like the text colour and mode setters, this takes effect only on the next
        // setCellContent.
        cellFixedWidth = widthPx;
    }

    public void setCellDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public void setHeaderItemMode(int mode) {
        headerItemMode = mode;
    }

    private int cellWidth() {
        if (cellFixedWidth > 0) return cellFixedWidth;
        int w = getResources().getDisplayMetrics().widthPixels;
        // Screen width is shared evenly: 1080 px with 4 cells gives 270 px each.
        return w / cellCountOneScreen;
    }

    public void setCellContent(GoodsListItem item) {
        this.item = item;
        // All cells are recreated on each call; a null item or field list leaves the row empty.
        removeAllViews();
        if (item == null || item.getFieldModels() == null) return;
        Goods goods = item.getGoods();
        List<FieldModel> fields = item.getFieldModels();
        // a row that is this view alone (a landscape list's row: no fixed column beside it) shows its fixed fields
        // first, at the widths of the header's fixed heads (名称 110dp, 最新 80dp)
        boolean wholeRow = !(getParent() instanceof android.view.ViewGroup) || getParent() instanceof android.widget.AdapterView;
        for (int i = 0; wholeRow && headerItemMode != MODE_HEADER && i < fixedCellCount && i < fields.size(); i++) {
            TextView cell = new TextView(getContext());
            cell.setSingleLine(true);
            cell.setGravity(i == 0 ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER);
            int param = fields.get(i).getParam();
            // The first fixed cell shows the name; when goods is null it falls back to the
            // formatted value.
            cell.setText(i == 0 && goods != null ? goods.getName() : DataUtils.getFormatData(goods, param));
            cell.setTextColor(param == 6 ? ColorUtils.getColorByLastClose(ThemeUtil.getTheme(), goods, param) : defaultTextColor);
            if (i == 0) cell.setPadding((int) (12 * getResources().getDisplayMetrics().density), 0, 0, 0);
            addView(cell, new LayoutParams((int) ((i == 0 ? 110 : 80) * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT));
        }
        // Scrollable cells start after the fixed fields; if there are no more fields than
        // fixedCellCount, none are added.
        for (int i = fixedCellCount; i < fields.size(); i++) {
            FieldModel f = fields.get(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            // Header cells keep the default colour; only value cells are coloured according to
            // their param.
            int color = defaultTextColor;
            if (headerItemMode == MODE_HEADER) {
                cell.setText(f.getName());
            } else {
                int param = f.getParam();
                cell.setText(DataUtils.getFormatData(goods, param));
                if (param == 84 || param == 85) {
                    color = ColorUtils.getColorByPoM(ThemeUtil.getTheme(), goods, param);
                } else if (param == 6) {
                    color = ColorUtils.getColorByLastClose(ThemeUtil.getTheme(), goods, param);
                }
            }
            cell.setTextColor(color);
            LayoutParams lp = new LayoutParams(cellWidth(), LayoutParams.MATCH_PARENT);
            addView(cell, lp);
        }
    }
}
