package cn.galvizo.sky.libs.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 底部工具条: one row of equally wide items; a click selects the item and calls the listener with
 * its position.
 */
public class ToolBar extends Bar {

    private LinearLayout itemsLayout;

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        itemsLayout = new LinearLayout(getContext());
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemsLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(itemsLayout);
    }

    @Override
    public void addItem(BarItem item) {
        int index = itemsLayout.getChildCount();
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        p.weight = 1.0f;
        View view;
        if (item instanceof TextItem) {
            view = createTextItemView((TextItem) item, index, p);
        } else if (item instanceof ImageItem) {
            view = createImageItemView((ImageItem) item, index, p);
            if (item.getTag() instanceof CharSequence) {
                view = withWord(view, (CharSequence) item.getTag(), p);
            }
        } else if (item instanceof ViewItem) {
            view = createItemView((ViewItem) item, index, p);
            view.setLayoutParams(p);
            item.setView(view);
        } else {
            return;
        }
        view.setSelected(index == currentIndex);
        itemsLayout.addView(view);
    }

    /**
     * An image item tagged with its word shows the word under its image; a click on either
     * selects the item.
     */
    private View withWord(final View image, CharSequence word, LinearLayout.LayoutParams p) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(p);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        box.addView(image);
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(word);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        text.setTextColor(normalColor);
        box.addView(text);
        box.setOnClickListener(v -> image.performClick());
        return box;
    }

    @Override
    public void rebuildItems() {
        itemsLayout.removeAllViews();
        super.rebuildItems();
    }

    @Override
    protected void onItemClicked(int pos, BarItem item) {
        setCurrentItem(pos);
        super.onItemClicked(pos, item);
    }

    @Override
    public void setCurrentItem(int index) {
        super.setCurrentItem(index);
        List<BarItem> items = getBarMenu().getItems();
        for (int i = 0; i < items.size(); i++) {
            View v = items.get(i).getView();
            if (v != null) {
                v.setSelected(i == index);
            }
        }
    }
}
