package cn.galvizo.acg.widget;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * 横向网格按页停靠：滑动停止时停在最近的一页 (一列) 上。
 */
public class GridSnapHelper extends PagerSnapHelper {
}
