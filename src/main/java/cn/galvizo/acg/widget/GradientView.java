package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GradientView extends android.view.View {

    public GradientView(Context context) {
        super(context);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
