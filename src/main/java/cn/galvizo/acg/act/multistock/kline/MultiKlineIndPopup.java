/*
 * Shows a popup grid of chart indicator names, anchored to a view, from which the user picks one
 * indicator. Each call to show rebuilds the list from UserSetting.checkedIndList, keeping only
 * entries that IndicatorConfig.checkIndAvailable accepts. It then sizes the grid to its row count,
 * opens the bubble and dims the host activity. A tap on an item stores it in checkedInd. The
 * selection callback fires only when the pick differs from the current one, and every tap closes
 * the popup. Closing restores the background and forwards to the optional dismiss listener; the
 * adapter reads checkedInd to mark the selected cell.
 */
package cn.galvizo.acg.act.multistock.kline;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.m.DimensionKt;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemPopMultiKlineIndBinding;
import cn.galvizo.emstock.databinding.PopMultiKlineIndBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cpiz.android.bubbleview.RelativePos;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultiKlineIndPopup {
  /**
   * Must be an Activity, because show and handleDismiss cast it to one in order to change the
   * window dimming.
   */
  @NotNull private final Context context;
  @NotNull private final View anchorView;
  /**
   * Shared with the adapter's convert, which compares each item against it; onIndicatorClick
   * replaces it with the tapped entry.
   */
  @NotNull private String checkedInd;

  /**
   * Column count used by the grid layout manager, by the height calculation in show and by the
   * first-row flags in convert.
   */
  private final int spanCount = 4;

  @NotNull
  private final RelativePos relativePos = new RelativePos(0, 1);
  /**
   * Inner, non-static class, so convert can read checkedInd and spanCount from this popup.
   */
  @NotNull private final IndicatorAdapter adapter = new IndicatorAdapter();

  @NotNull private final PopMultiKlineIndBinding binding;
  @NotNull private final AnchoredPopup popup;

  @Nullable private ValueCallback2<String> selectionCallback;
  @Nullable private PopupWindow.OnDismissListener dismissListener;

  public final void show() {
    // Returning early stops a second show from rebuilding the list and dimming the background
    // again while the popup is open.
    if (popup.isShowing()){
      return;
    }

    // The fill colour is read from the current theme on every show, so a theme switch between
    // openings is picked up.
    binding.bubbleContainer.setFillColor(ThemeUtil.getTheme().popupBgColor);

    // The data list is cleared and refilled in place, then notifyDataSetChanged tells the bound
    // RecyclerView to redraw.
    adapter.getData().clear();
    List<String> data = adapter.getData();
    Iterable<String> checkedIndList = UserSetting.checkedIndList;
    List<String> availableInds = new ArrayList<>();
    for (String ind : checkedIndList) {
      if (IndicatorConfig.checkIndAvailable(ind)) {
        availableInds.add(ind);
      }
    }
    data.addAll(availableInds);
    adapter.notifyDataSetChanged();

    int itemHeight = DimensionKt.getDimenPixelSize(R.dimen.x100);
    // Height is itemHeight times the rounded-up row count: 8 items give 8/4 = 2 rows, 6 items give
    // 6/4 + 1 = 2 rows, and an empty list gives height 0.
    if(adapter.getData().size() % spanCount == 0) {
      binding.indicatorList.getLayoutParams().height = itemHeight * (adapter.getData().size() / spanCount);
    }else{
      binding.indicatorList.getLayoutParams().height = itemHeight * (adapter.getData().size() / spanCount + 1);
    }
    binding.indicatorList.requestLayout();

    // The arrow points at anchorView with a vertical gap of the x5 dimension; dimming to 0.5
    // follows and is undone in handleDismiss.
    popup.showArrowTo(anchorView, relativePos, 0, DimensionKt.getDimenPixelSize(R.dimen.x5));
    //背景变暗
    Util.darkenBackground((Activity) context , 0.5f);
  }

  public final void setCheckedInd(@NotNull String ind) {
    this.checkedInd = ind;
  }

  @NotNull
  public final String getCheckedInd() {
    return this.checkedInd;
  }

  @NotNull
  public final Context getContext() {
    return this.context;
  }

  @Nullable
  public final PopupWindow.OnDismissListener getDismissListener() {
    return this.dismissListener;
  }

  public final void setDismissListener(@Nullable PopupWindow.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Nullable
  public final ValueCallback2<String> getSelectionCallback() {
    return this.selectionCallback;
  }

  public final void setSelectionCallback(@Nullable ValueCallback2<String> selectionCallback) {
    this.selectionCallback = selectionCallback;
  }

  public MultiKlineIndPopup(@NotNull Context context, @NotNull View anchor, @NotNull String checkedInd) {
    super();

    this.context = context;
    this.anchorView = anchor;
    this.checkedInd = checkedInd;

    PopMultiKlineIndBinding binding = PopMultiKlineIndBinding.inflate(LayoutInflater.from(this.context));
    this.binding = binding;
    this.popup = new AnchoredPopup(this.binding.getRoot(), this.binding.bubbleContainer);

    // The bubble is as wide as the screen minus the root's left and right padding, so the grid
    // spans the full usable width.
    this.binding.bubbleContainer.getLayoutParams().width = DataModule.SCREEN_WIDTH - this.binding.getRoot().getPaddingLeft() - this.binding.getRoot().getPaddingRight();

    MultiKlineIndPopup self = this;
    // Installed once here, so dismissals from any path (item tap or touch outside) run
    // handleDismiss.
    this.popup.setOnDismissListener(() -> handleDismiss(self));
    setupRecycler();
  }

  /**
   * Sets the dim factor back to 1.0, cancelling the 0.5 applied in show, and only then calls the
   * caller's listener if one is set.
   */
  private static final void handleDismiss(MultiKlineIndPopup menu) {
    Util.darkenBackground((Activity) menu.getContext() , 1.0f);
    PopupWindow.OnDismissListener listener = menu.getDismissListener();

    if (listener != null) {
      listener.onDismiss();
    }

  }

  private final void setupRecycler() {
    this.binding.indicatorList.setLayoutManager(new GridLayoutManager(this.context, this.spanCount));
    this.adapter.bindToRecyclerView(this.binding.indicatorList);
    MultiKlineIndPopup self = this;

    this.adapter.setOnItemClickListener((adapter, view, position) -> onIndicatorClick(self, adapter, view, position));
  }

  /**
   * Reads the tapped entry from the popup's own adapter by position; the passed-in adapter and
   * view are not used.
   */
  private static final void onIndicatorClick(MultiKlineIndPopup menu, BaseQuickAdapter adapter, View view, int position) {
    String item = menu.adapter.getItem(position);
    Intrinsics.checkNotNull(item);

    // Tapping the already checked indicator skips the callback and only closes the popup.
    if (!Intrinsics.areEqual(menu.getCheckedInd(), item) ) {
      menu.adapter.notifyDataSetChanged();
      menu.setCheckedInd(item);
      ValueCallback2<String> callback = menu.getSelectionCallback();

      if (callback != null) {
        callback.onValueReceived(item);
      }

    }

    // Runs for every tap, changed or not, which in turn triggers handleDismiss.
    menu.popup.dismiss();
  }

  private final class IndicatorAdapter extends BaseDatabindingQuickAdapter<String, BaseViewHolder> {
    public IndicatorAdapter() {
      super(R.layout.item_pop_multi_kline_ind, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull String item) {
      ItemPopMultiKlineIndBinding binding = (ItemPopMultiKlineIndBinding) DataBindingUtil.getBinding(helper.itemView);
      Intrinsics.checkNotNull(binding);
      // Marks the cell whose label equals checkedInd as selected.
      binding.setSelected(Intrinsics.areEqual(getCheckedInd(), item) );
      binding.setLabel(item);
      // Both flags are true exactly for the first row: with spanCount 4, positions 0–3 give 0/4 ==
      // 0 and 3 < 4, while position 4 gives false for both.
      binding.setDimmed(helper.getAdapterPosition() / spanCount == 0);
      binding.setHighlighted(helper.getAdapterPosition() < spanCount);
      binding.executePendingBindings();
    }
  }
}
