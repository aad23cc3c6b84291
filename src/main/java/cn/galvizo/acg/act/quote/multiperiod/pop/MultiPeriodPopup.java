/*
 * Shows a bubble popup, anchored to a view, where the user picks and orders chart periods taken
 * from MultiPeriodCache, plus an optional switch. Unselected periods sit in one four-column grid
 * and selected ones in another, and tapping moves an item between them. Each add, removal or
 * finished drag sends the current selected list to the PeriodChangeListener. The popup only
 * reports changes; it does not write them back to the cache. The constructor builds the view once,
 * setListener should come before show, and every show rebuilds both lists from the cache.
 */
package cn.galvizo.acg.act.quote.multiperiod.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.SwitchView;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodCache;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.emstock.databinding.LayoutMultiPeriodPopBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cpiz.android.bubbleview.RelativePos;

import java.util.ArrayList;
import java.util.List;

public class MultiPeriodPopup {
    private Activity activity;
    private View anchorView;
    private LayoutMultiPeriodPopBinding binding;
    private AnchoredPopup popup;
    private RelativePos arrowPos = new RelativePos(0, 1);
    /**
     * May stay null; every callback checks it before use, so the popup works without a listener.
     */
    private PeriodChangeListener listener;

    public MultiPeriodPopup(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
        binding = LayoutMultiPeriodPopBinding.inflate(LayoutInflater.from(activity));
        // Sizes the bubble to the screen width less the root's side padding, e.g. 1080 px with 24
        // px each side gives 1032 px.
        binding.bubbleLayout.getLayoutParams().width = DataModule.SCREEN_WIDTH - binding.getRoot().getPaddingLeft() - binding.getRoot().getPaddingRight();
        setupViews();
        bindListeners();
    }

    /**
     * Keeps the cache's order of selected ids, which is the starting order of the draggable grid.
     */
    private List<PeriodItem> buildSelectedItems() {
        List<PeriodItem> items = new ArrayList<>();
        for (Integer periodId : MultiPeriodCache.getSelectedPeriods()) {
            items.add(new PeriodItem(periodId, MultiPeriodCache.getPeriodName(periodId)));
        }

        return items;
    }

    private List<PeriodItem> buildUnselectedItems() {
        List<PeriodItem> items = new ArrayList<>();
        for (Integer periodId : MultiPeriodCache.getUnselectedPeriods()) {
            items.add(new PeriodItem(periodId, MultiPeriodCache.getPeriodName(periodId)));
        }

        return items;
    }

    private void setupViews() {
        popup = new AnchoredPopup(binding.getRoot(), binding.bubbleLayout);
        // The switch row shows only when the indicator named "CPX" is available; the switch starts
        // from the cached state either way.
        binding.rootLayout.setVisibility(IndicatorConfig.checkIndAvailable("CPX") ? View.VISIBLE : View.GONE);
        binding.switchView.setOpened(MultiPeriodCache.isShowCpx());
    }

    private void onSwitchClick(View v) {
        SwitchView switchView = (SwitchView) v;
        if (listener != null) {
            listener.onSwitchChanged(switchView.isOpened());
        }
    }

    /**
     * Restores full background brightness, undoing the 0.5 dimming applied in show().
     */
    private void onPopupDismiss() {
        Util.darkenBackground(activity, 1f);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Item clicks on the unselected grid. Both adapters are passed in because show() creates new
     * ones each time.
     */
    private void onUnselectedItemClick(
            UnselectPeriodPopAdapter unselect, SelectPeriodPopAdapter adapter, BaseQuickAdapter a, View v, int p) {
        PeriodItem item = (PeriodItem) a.getItem(p);
        // A null item means nothing is at position p, so neither list changes and no event fires.
        if (item == null) {
            return;
        }

        unselect.remove(p);
        // A new item goes to the end of the selected list, after any periods the user has already
        // ordered.
        adapter.getData().add(item);
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onSelectionChanged(adapter.getData());
        }
    }

    /**
     * Child clicks on the selected grid. Only the child view that SelectPeriodPopAdapter registers
     * with addOnClickListener gets here.
     */
    private void onSelectedItemChildClick(
            SelectPeriodPopAdapter adapter, UnselectPeriodPopAdapter unselect, BaseQuickAdapter a, View v, int p) {
        if (v.getId() == 2131299396) {
            PeriodItem item = (PeriodItem) a.getItem(p);
            if (item == null) {
                return;
            }

            adapter.remove(p);

            // Despite its name, this is true when another entry with the same periodId is still in
            // the selected list after the removal, i.e. the period was there twice.
            boolean removeSuccess = false;
            for (PeriodItem periodItem : adapter.getData()) {
                if (periodItem.periodId == item.periodId) {
                    removeSuccess = true;
                    break;
                }
            }

            // Checks whether the unselected list already holds this period, so it is never added
            // there a second time.
            boolean inUnselected = false;
            for (PeriodItem periodItem : unselect.getData()) {
                if (periodItem.periodId == item.periodId) {
                    inUnselected = true;
                    break;
                }
            }

            // Return the item to the unselected list only if it is in neither list
            if (!(removeSuccess || inUnselected)) {
                unselect.getData().add(item);
                unselect.notifyDataSetChanged();
            }

            // The listener is told even when the item was not moved back, because the selected
            // list got shorter either way.
            if (listener != null) {
                listener.onSelectionChanged(adapter.getData());
            }
        }
    }

    private void bindListeners() {
        binding.switchView.setOnClickListener(v -> onSwitchClick(v));
        popup.setOnDismissListener(() -> onPopupDismiss());
    }

    public void setListener(PeriodChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds new adapters from the cache on every call, so edits from an earlier showing that were
     * never saved to the cache are lost.
     */
    public void show() {
        UnselectPeriodPopAdapter unselectedAdapter = new UnselectPeriodPopAdapter(buildUnselectedItems());
        SelectPeriodPopAdapter selectedAdapter = new SelectPeriodPopAdapter(buildSelectedItems());

        LinearLayoutManager unselectedLayoutManager = new GridLayoutManager(activity, 4);
        unselectedLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.periodRecycler.setLayoutManager(unselectedLayoutManager);
        // The lambda captures both adapters so a tap can move an item from this grid into the
        // selected one.
        unselectedAdapter.setOnItemClickListener((a, v, p) -> onUnselectedItemClick(unselectedAdapter, selectedAdapter, a, v, p));
        binding.periodRecycler.setAdapter(unselectedAdapter);

        LinearLayoutManager selectedLayoutManager = new GridLayoutManager(activity, 4);
        selectedLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.optionRecycler.setLayoutManager(selectedLayoutManager);
        selectedAdapter.setOnItemChildClickListener((a, v, p) -> onSelectedItemChildClick(selectedAdapter, unselectedAdapter, a, v, p));

        // Dragging works in all four directions because items sit in a grid, not a single column.
        ItemDragAndSwipeCallback dragCallback = new ItemDragAndSwipeCallback(selectedAdapter);
        dragCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(binding.optionRecycler);
        // Dragging starts from the given child view of each item, not from the whole item.
        selectedAdapter.enableDragItem(touchHelper, 2131297916, false);
        selectedAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Highlights the drag handle while it is held; onItemDragEnd clears it.
                viewHolder.itemView.findViewById(2131297916).setSelected(true);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Clears the highlight and reports the list in its new order once the drag ends.
                viewHolder.itemView.findViewById(2131297916).setSelected(false);
                if (listener != null) {
                    listener.onSelectionChanged(selectedAdapter.getData());
                }
            }
        });
        binding.optionRecycler.setAdapter(selectedAdapter);

        binding.bubbleLayout.setFillColor(ThemeUtil.getTheme().popupBgColor);
        // Dims the activity behind the popup; onPopupDismiss sets it back to 1.
        Util.darkenBackground(activity, 0.5f);

        popup.showArrowTo(anchorView, arrowPos, 0, Util.px(2131167187));
    }

    public static interface PeriodChangeListener {

        public void onSelectionChanged(List<PeriodItem> list);

        public void onSwitchChanged(boolean checked);

        public void onDismiss();
    }
}
