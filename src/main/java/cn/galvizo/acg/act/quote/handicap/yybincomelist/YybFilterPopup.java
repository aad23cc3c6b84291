/*
 * Shows a dropdown of filter options just below a given anchor view, with its right edge lined up
 * with the anchor's right edge. setData stores the options and anchor and builds a new PopupWindow
 * holding one inflated row per option. Clicking a row reports the option and its index to the
 * listener, then closes the window. show and updateSelection recolor the rows to mark the current
 * choice without firing the listener. setData must run before show, updateSelection or dismiss,
 * because those use the window it creates.
 */
package cn.galvizo.acg.act.quote.handicap.yybincomelist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemYybFilterPopBinding;

/**
 * 营业部收益排行 - 筛选弹窗
 */
public class YybFilterPopup {

    private Context context;
    private FilterOption[] options;
    private PopupWindow popupWindow;

    private View anchorView;

    private OnOptionSelectedListener listener;

    public YybFilterPopup(Context context) {
        this.context = context;
    }

    /**
     * Rows are added in array order, so child i of the content layout always matches options[i];
     * updateSelection and the click callback both rely on this.
     */
    private void buildPopup() {

        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(ThemeUtil.getTheme().imgYybFilterPopBg);
        layout.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < options.length; i++) {
            ItemYybFilterPopBinding itemYybFilterPopBinding = ItemYybFilterPopBinding.inflate(inflater);
            final FilterOption option = options[i];
            itemYybFilterPopBinding.filterText.setText(option.label);
            layout.addView(itemYybFilterPopBinding.getRoot());
            // The anonymous click listener can only capture a final copy of the loop index.
            final int index = i;
            itemYybFilterPopBinding.getRoot()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onOptionSelected(view,
                                        options[index],
                                        index);
                            }
                            // The window closes after the callback whether or not a listener is
                            // set.
                            dismiss();
                        }
                    });
        }
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Outside touches plus focus let a tap outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The transparent background keeps the layout's own themed background as the only visible
        // one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.setContentView(layout);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Each call builds a new window from the given options, so calling it again is how the options
     * or the anchor are changed.
     */
    public void setData(FilterOption[] options, View anchorView) {
        this.options = options;
        this.anchorView = anchorView;
        buildPopup();
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 更新选中项高亮（纯视图操作，不触发回调）
     */
    public void updateSelection(int selectedIndex) {
        // This cast holds only because buildPopup sets a LinearLayout as the content view.
        LinearLayout ll = (LinearLayout) popupWindow.getContentView();
        for (int i = 0; i < ll.getChildCount(); i++) {
            View itemView = ll.getChildAt(i);
            TextView textView = itemView.findViewById(R.id.tv);
            ThemeColors theme = ThemeUtil.getTheme();
            // An index outside the row range, for example -1, leaves every row in t1Color.
            textView.setTextColor(i == selectedIndex ? theme.c1Color : theme.t1Color);
        }
    }

    /**
     * 显示弹窗
     *
     * @param selectedIndex 当前选中的选项索引
     */
    public void show(int selectedIndex) {
        // If the window is already open, the call returns early and the highlight is not
        // refreshed.
        if (popupWindow.isShowing()) {
            return;
        }
        updateSelection(selectedIndex);

        int[] location = new int[2];
        //获取位置
        anchorView.getLocationOnScreen(location);
        //测量
        popupWindow.getContentView()
                .measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The popup is never narrower than the anchor: with content 150px and anchor 200px, the
        // width is 200.
        int popupWidth = Math.max(popupWindow.getContentView()
                                          .getMeasuredWidth(),
                anchorView.getMeasuredWidth());
        popupWindow.setWidth(popupWidth);
        // The y position is the anchor's top on screen plus its height plus a 2dp gap.
        int popupY = location[1] + anchorView.getMeasuredHeight() + ResUtil.dip2px(2);
        // 与锚点视图右对齐，显示在其下方
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - popupWidth + anchorView.getMeasuredWidth(), popupY);
    }

    /**
     * The label is the row text; the value is what callers act on, and the view model sends it in
     * its request.
     */
    public static class FilterOption {
        public int value;
        public String label;

        public FilterOption(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }

    /**
     * The callback receives the clicked row view, the chosen option and its position.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(View popupView, FilterOption option, int index);
    }
}
