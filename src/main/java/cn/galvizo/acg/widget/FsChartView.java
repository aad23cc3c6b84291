package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FsChartView extends android.view.View {

    public FsChartView(Context context) {
        super(context);
    }

    public FsChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
