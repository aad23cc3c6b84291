package cn.galvizo.acg.act.quote;

import android.view.View;
import android.widget.TextView;

/**
 * Groups the views of one row; extraView stays null when the four-argument constructor is used.
 */
public class LevelRowViews {
    public View container = null;
    public TextView labelView = null;
    public TextView valueView = null;
    public TextView extraView = null;
    public TextView changeView = null;

    /**
     * 构建行对像
     * @param container 行容器
     * @param labelView 标签显示控件
     * @param valueView 价格值显示控件
     * @param changeView 变化值显示控件
     */
    public LevelRowViews(View container, TextView labelView, TextView valueView, TextView changeView) {
        this.container = container;
        this.labelView = labelView;
        this.valueView = valueView;
        this.changeView = changeView;
    }

    /**
     * 构建行对像
     * @param container 行容器
     * @param labelView 标签显示控件
     * @param valueView 价格值显示控件
     * @param extraView 附加显示控件
     * @param changeView 变化值显示控件
     */
    public LevelRowViews(View container, TextView labelView, TextView valueView, TextView extraView, TextView changeView) {
        this.container = container;
        this.labelView = labelView;
        this.valueView = valueView;
        this.extraView = extraView;
        this.changeView = changeView;
    }
}
