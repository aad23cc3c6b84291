/*
 * Shows a list of integer items in a PopupWindow anchored near a view. show stores the items and
 * builds the popup and adapter with the checked value, and showAt then displays it; showAt and
 * dismiss use popupWindow, so show must be called first. Tapping a row's text view reports the row
 * position to the listener and dismisses the popup. Every dismissal, including an outside touch,
 * reaches listener.onDismiss.
 */
package cn.galvizo.acg.act.value.detail;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyPopListBinding;
import cn.galvizo.emstock.databinding.PageStrategyListPopBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

/**
 * 策略列表弹窗
 */
public class StrategyPopupWindow {

    private PopupWindow popupWindow;
    private EMActivity activity;
    private StrategyPopAdapter adapter;
    private OnItemSelectListener listener;
    private List<Integer> itemIds;
    /**
     * Popup width, read from the x130 dimension when the object is constructed.
     */
    private int itemWidth = ResUtil.getRDimensionPixelSize(R.dimen.x130);

    public StrategyPopupWindow(EMActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call inflates a new content view and replaces popupWindow and adapter. Focusable
     * together with outside-touchable lets a tap outside the popup or the back key close it.
     */
    private void showPopup(int checkedItem) {
        PageStrategyListPopBinding popBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.page_strategy_list_pop, null, false);
        popBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        popBinding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The value passed is the row position in itemIds, not the integer stored at that
                // position.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                dismiss();
            }
        });

        adapter = new StrategyPopAdapter(itemIds, checkedItem);
        popBinding.recyclerView.setAdapter(adapter);

        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(itemWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ResUtil.getRDrawable(ThemeUtil.getTheme().popBackgroundRes));
        // Set before the popup is shown, so item clicks, outside taps and back presses all notify
        // the listener.
        popupWindow.setOnDismissListener(this::notifyDismiss);
        popupWindow.setContentView(popBinding.getRoot());
    }

    private void notifyDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show(List<Integer> itemIds, int checkedItem) {
        this.itemIds = itemIds;
        showPopup(checkedItem);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored while the popup is already showing. x is the anchor's width plus x90, not its screen
     * x. y is the anchor's screen top plus its height plus x126, so an anchor at 200 with height
     * 40 gives 240 plus x126 pixels.
     */
    public void showAt(View anchorView) {
        if (popupWindow.isShowing()) {
            return;
        }

        int x, y;

        int[] position = new int[2];
        anchorView.getLocationOnScreen(position);

        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        x = anchorView.getMeasuredWidth() +
                ResUtil.getRDimensionPixelSize(R.dimen.x90);
        y = position[1] + anchorView.getMeasuredHeight() +
                ResUtil.getRDimensionPixelSize(R.dimen.x126);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Each row receives its item and the selected value, and only the last row hides its
     * backgroundView.
     */
    private class StrategyPopAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        private int selectedIndex;

        public StrategyPopAdapter(List<Integer> data, int selectedIndex) {
            super(R.layout.item_strategy_pop_list, data);
            this.selectedIndex = selectedIndex;
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
            return binding.getRoot();
        }

        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            BaseViewHolder holder = new BaseViewHolder(view);
            return holder;
        }

        @Override
        protected void convert(BaseViewHolder holder, Integer item) {
            ItemStrategyPopListBinding binding = DataBindingUtil.getBinding(holder.itemView);

            holder.addOnClickListener(R.id.textView);

            // Binds the item through a generated variable id and passes selectedIndex as
            // compareValue.
            binding.setVariable(155, item);
            binding.setCompareValue(selectedIndex);
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                binding.backgroundView.setVisibility(View.GONE);
            } else {
                binding.backgroundView.setVisibility(View.VISIBLE);
            }
            // Applies the bindings at once, so a recycled row never shows the previous item's
            // values before the next frame.
            binding.executePendingBindings();
        }
    }

    public interface OnItemSelectListener {
        /**
         * 点击item
         */
        void onItemSelected(int id);

        /**
         * pop弹窗dismiss的回调
         */
        void onDismiss();
    }
}
