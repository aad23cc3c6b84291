package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VScrollConflictContainer extends android.widget.FrameLayout {

    public VScrollConflictContainer(Context context) {
        super(context);
    }

    public VScrollConflictContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
