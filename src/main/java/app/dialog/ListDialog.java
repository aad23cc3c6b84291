/*
 * Builds a bottom-anchored, full-width menu dialog whose rows are created in code from MenuItem2
 * entries. setItems stores the list and rebuilds the rows at once, so it has to run before show()
 * for the rows to appear. Each row holds an optional icon and a centered label. Tapping a row
 * reports the item's id to the listener and dismisses the dialog, while the cancel view cancels
 * it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;

import java.util.ArrayList;

public class ListDialog {
    private ScrollView scrollView = null;

    private LinearLayout itemContainer = null;

    private TextView titleView = null;
    private boolean showDivider = false;

    private TextView cancelView = null;

    private Dialog dialog = null;
    private Activity activity = null;
    private OnItemClickListener2 listener = null;

    /**
     * Read by renderItems and replaced on each setItems call.
     */
    private ArrayList<MenuItem2> items = null;

    public ListDialog(Activity activity, OnItemClickListener2 l) {
        this.activity = activity;
        this.listener = l;
        initViews();
    }

    private void initViews() {
        View view = null;
        final LayoutInflater inflater = LayoutInflater.from(this.activity);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_list, null, false);
        view = binding.getRoot();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The minimum width equals the screen width, so the sheet spans the display.
        view.setMinimumWidth(DataModule.SCREEN_WIDTH);

        this.scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        this.itemContainer = (LinearLayout) view.findViewById(R.id.itemContainer);
        this.titleView = (TextView) view.findViewById(R.id.pupBgTitle);
        this.cancelView = (TextView) view.findViewById(R.id.tv_calcell);
        // Uses cancel() rather than dismiss(), so a cancel listener on the dialog also fires.
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });
        this.dialog = new Dialog(this.activity, R.style.dialog_share_full);
        this.dialog.setContentView(view);
        // 默认可以取消
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = this.dialog.getWindow();
        // Bottom-left gravity with zero x and y offsets places the sheet flush against the bottom
        // edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // 调整对话框的显示位置，y坐标
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    private void renderItems() {
        // A null or empty list returns before removeAllViews, so rows from an earlier setItems
        // stay in place.
        if (this.items == null || this.items.size() <= 0) {
            return;
        }

        this.itemContainer.removeAllViews();
        int number = this.items.size();

        // From 7 rows on, the scroll area is capped at half of SCREEN_HEIGHT, e.g. 960 px on a
        // 1920 px tall screen; shorter lists leave the height unchanged.
        if (number >= 7) {
            // 设置滚动区域高度
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) this.scrollView.getLayoutParams();
            params.height = DataModule.SCREEN_HEIGHT / 2;
            this.scrollView.setLayoutParams(params);
        }

        ImageView icon = null;
        TextView textView = null;
        LinearLayout container = null;
        LinearLayout.LayoutParams layoutParams = null;
        View divider = null;
        for (int index = 0; index < number; index++) {
            final MenuItem2 item = this.items.get(index);

            // 创建条目容器
            container = new LinearLayout(this.activity);
            container.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ResUtil.getRDimensionPixelSize(R.dimen.dialog_menu_item_height)));
            container.setBackgroundResource(R.drawable.bg_item_normal);
            container.setGravity(Gravity.CENTER);

            // An icon resource of 0 means no icon, so the row holds only the label.
            if (item.getIconResource() != 0) {
                // 创建图标
                icon = new ImageView(this.activity);
                icon.setImageResource(item.getIconResource());

                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ResUtil.getRDimensionPixelSize(R.dimen.dialog_item_img_text_margin);

                container.addView(icon, layoutParams);
            }

            // 创建文本内容
            textView = new TextView(this.activity);
            textView.setTextColor(ThemeUtil.getTheme().textColor);
            textView.setText(item.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.txts11));
            textView.setGravity(Gravity.CENTER);
            container.addView(textView);

            // 创建分隔线
            if (index == 0) {
                if (this.showDivider) {
                    divider = new View(this.activity);
                }
            } else if (index >= 1 && index < number) {
                divider = new View(this.activity);
            }

            // 添加分隔线
            if (divider != null) {
                divider.setBackgroundColor(ThemeUtil.getTheme().dividerColor);
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ResUtil.getRDimensionPixelSize(R.dimen.lineWidth));
                divider.setLayoutParams(layoutParams);

                this.itemContainer.addView(divider);
            }
            // 点击条目时回调并关闭对话框
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item.getId());
                    }
                    dialog.dismiss();
                }
            });
            this.itemContainer.addView(container);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Rows are built here rather than in show(), so later changes to the list object are not drawn
     * until setItems runs again.
     */
    public ListDialog setItems(ArrayList<MenuItem2> items) {
        this.items = items;
        // 根据数据动态绘制列表条目
        renderItems();
        return this;
    }

    /**
     * The listener is set on the underlying Dialog, so it fires for row taps, cancel taps and
     * outside touches alike.
     */
    public ListDialog setOnDismissListener(DialogInterface.OnDismissListener l) {
        this.dialog.setOnDismissListener(l);
        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        this.dialog.show();
    }

    public interface OnItemClickListener2 {
        void onItemClick(int code);
    }
}
