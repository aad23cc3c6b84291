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
 * 固定表头列表的一行 (或表头)：第 0 个子 View 放固定的列，第 1 个子 View 放可横向滚动的列，
 * 各列是按字段显示的文字格。表头模式显示字段名，否则显示标的的字段值。
 */
public class FixedHeaderItemView extends LinearLayout {

    public static final int MODE_ITEM = 0;
    public static final int MODE_HEADER = 1;

    private final LinearLayout fixedPart;
    private final LinearLayout scrollPart;
    private int fixedCellCount = 0;
    private int cellCountOneScreen = 4;
    private int cellFixedWidth = 0;
    private int defaultTextColor = 0xff333333;
    private int headerItemMode = MODE_ITEM;

    public FixedHeaderItemView(Context context) {
        this(context, null);
    }

    public FixedHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        fixedPart = new LinearLayout(context);
        scrollPart = new LinearLayout(context);
        addView(fixedPart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollPart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setFixedCellCount(int count) {
        fixedCellCount = Math.max(0, count);
    }

    public void setCellCountOneScreen(int count) {
        cellCountOneScreen = Math.max(1, count);
    }

    public void setCellFixedWidth(int widthPx) {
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
        return w / cellCountOneScreen;
    }

    public void setCellContent(GoodsListItem item) {
        fixedPart.removeAllViews();
        scrollPart.removeAllViews();
        if (item == null || item.getFieldModels() == null) return;
        Goods goods = item.getGoods();
        List<FieldModel> fields = item.getFieldModels();
        for (int i = 0; i < fields.size(); i++) {
            FieldModel f = fields.get(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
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
            (i < fixedCellCount ? fixedPart : scrollPart).addView(cell, lp);
        }
    }
}
