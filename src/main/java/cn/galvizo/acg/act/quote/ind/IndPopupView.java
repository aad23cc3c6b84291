package cn.galvizo.acg.act.quote.ind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopQuoteSubIndsBinding;

import com.cpiz.android.bubbleview.RelativePos;

import java.util.List;

public class IndPopupView {

	@SuppressWarnings("FieldCanBeLocal")
	private RelativePos position = new RelativePos(2, 0);

	private PopQuoteSubIndsBinding binding;
	private AnchoredPopup popup;

	public IndPopupView(Context context) {
		binding = PopQuoteSubIndsBinding.inflate(LayoutInflater.from(context));

		binding.bubbleLayout.setFillColor(ThemeUtil.getTheme().popupBgColor);

		popup = new AnchoredPopup(binding.getRoot(), binding.bubbleLayout);
		// Any touch, inside or outside, dismisses the popup.
		popup.setCancelOnTouch(true);
		popup.setCancelOnTouchOutside(true);
		popup.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.common_margin));

		binding.subIndsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Arrows are recomputed only once scrolling stops.
				if (newState == RecyclerView.SCROLL_STATE_IDLE){
					updateArrows();
				}
			}
		});

	}

	private void onListLaidOut() {
		updateArrows();
	}

	public void dismiss() {
		popup.dismiss();
	}

	/**
	 * Sets the indicator items and refreshes the arrows shortly after
	 *
	 * @param items          the indicator items
	 * @param selectedIndKey current selected indicator
	 * @param listener       listener for indicator change event
	 */
	public void show(List<String> items, String selectedIndKey,
					 QuoteIndListView.OnIndChangedListener listener) {
		binding.subIndsList.setInds(items, selectedIndKey);
		binding.subIndsList.setOnIndChangedListener(listener);

		// Delayed so that canScrollVertically reflects the new items after layout.
		binding.subIndsList.postDelayed(
				this::onListLaidOut, 100);
	}

	/**
	 * Shows the popup anchored to a given view
	 *
	 * @param anchor    the view to anchor to
	 * @param xOffset   x offset in pixels regarding to the anchor view
	 * @param yOffset   y offset in pixels regarding to the anchor view
	 * @param onDismiss on dismiss listener
	 */
	public void showAt(View anchor, int xOffset, int yOffset,
					   PopupWindow.OnDismissListener onDismiss) {
		popup.setOnDismissListener(onDismiss);
		popup.showArrowTo(anchor, position, xOffset, yOffset);
	}

	/**
	 * Update arrows according to current scroll status
	 */
	public void updateArrows() {

		// -1 asks whether content lies above and 1 whether content lies below. These drive
		// setSelectedSubIndex and setSelectedIndex respectively.
		boolean showScrollDown = binding.subIndsList.canScrollVertically(-1);
		boolean showScrollUp = binding.subIndsList.canScrollVertically(1);

		// If the list fits, both arrows are GONE. Otherwise INVISIBLE keeps the arrow slots so the
		// layout does not shift.
		if (!showScrollDown && !showScrollUp) {
			binding.setSelectedIndex(View.GONE);
			binding.setSelectedSubIndex(View.GONE);
		} else {
			binding.setSelectedSubIndex(
					showScrollDown ? View.VISIBLE : View.INVISIBLE);
			binding.setSelectedIndex(
					showScrollUp ? View.VISIBLE : View.INVISIBLE);
		}

	}

}
