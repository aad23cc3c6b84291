package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SideLettersBar extends android.view.View {

    public SideLettersBar(Context context) {
        super(context);
    }

    public SideLettersBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
