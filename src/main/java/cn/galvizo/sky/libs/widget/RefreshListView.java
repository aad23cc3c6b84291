package cn.galvizo.sky.libs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List base of RefreshListViewEx and RefreshListView_Controlview; they use only the ListView
 * behaviour (touch handling, adapter, children) and these constructors.
 */
public class RefreshListView extends ListView {

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle goes to ListView as its default style attribute; the two-argument form leaves
     * ListView's own default.
     */
    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
