package cn.galvizo.acg.act.strategyradar.filt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemRadarPopListBinding;

import java.util.List;

/**
 * Drop-down under an indicator group chip: one row per child (item_radar_pop_list); a tap toggles
 * the child's choice. The listener hears when the popup closes.
 */
public class ChoicePopup {

    public interface DismissListener {
        void onDismiss();
    }

    private final Context context;
    private List<FilterItem> items;
    private DismissListener dismissListener;

    public ChoicePopup(Context context) {
        this.context = context;
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show(View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
        // With no items the popup opens empty.
        if (items != null) {
            for (FilterItem item : items) {
                ItemRadarPopListBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_radar_pop_list, list, false);
                // FilterItem is a plain object without change notification. The row is rebound
                // with the same variable id after each toggle, and executePendingBindings applies
                // it at once.
                row.setVariable(133, item);
                row.executePendingBindings();
                row.getRoot().setOnClickListener(v -> {
                    // The choice changes in the caller's item directly. Nothing is kept to undo it
                    // when the popup is dismissed.
                    item.selected = !item.selected;
                    row.setVariable(133, item);
                    row.executePendingBindings();
                });
                list.addView(row.getRoot());
            }
        }
        // The width is three times the anchor's. Passing true makes the window focusable, so it
        // takes key and back events while it is shown.
        PopupWindow window = new PopupWindow(list, anchor.getWidth() * 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets an outside touch close the window on the platform.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
        window.showAsDropDown(anchor);
    }
}
