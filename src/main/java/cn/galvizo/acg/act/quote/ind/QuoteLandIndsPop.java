/*
 * A popup that holds a landscape QuoteIndListView and three buttons, which report positions 0, 1
 * and 2 through OnIndClickListener. The constructor sets the popup width and caps the list height
 * according to viewModel.isFormMode, then sets up the list in landscape mode. Up and down scroll
 * hints are kept in step with whether the list can still scroll. Callers reach the list through
 * getIndView to attach its listeners, and set the button callback with setOnIndClickListener.
 */
package cn.galvizo.acg.act.quote.ind;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PopQuoteLandIndsBinding;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QuoteLandIndsPop extends BasePopupWindow {
    private PopQuoteLandIndsBinding binding;

    public QuoteLandIndsPop(Context context, Goods goods, List<String> inds, String selectInd, boolean checkCpx,
                            LandscapeGoodsViewModel viewModel) {
        super(context);
        // The content view has to be set before the binding can attach to it.
        setContentView(onCreateContentView());
        binding = DataBindingUtil.bind(getContentView());
        setWidth(ResUtil.getRDimensionPixelSize(2131166656));
        // The cap must be set before the list is laid out; form mode chooses which dimension is
        // used.
        binding.indListView.setMaxHeightLand(ResUtil.getRDimensionPixelSize(viewModel.isFormMode.get() ? 2131166866 : 2131166952));
        binding.setViewModel(viewModel);
        // Both hints stay hidden until the first check, which runs from onPopShown.
        binding.setDownHintVisibility(View.INVISIBLE);
        binding.setUpHintVisibility(View.INVISIBLE);

        binding.indListView.setup(true, goods, inds, selectInd, checkCpx);
        Util.singleClick(binding.firstButton, this::onFirstButtonClick);
        Util.singleClick(binding.secondButton, this::onSecondButtonClick);
        Util.singleClick(binding.thirdButton, this::onThirdButtonClick);

        // Hints are rechecked only when scrolling stops, not on every scroll frame.
        binding.indListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollHints();
                }
            }
        });
        // The delay lets the list lay out before canScrollVertically is checked.
        binding.getRoot().postDelayed(this::onPopShown, 100);
        binding.executePendingBindings();
    }

    public View onCreateContentView() {
        return createPopupById(2131494114);
    }


    /**
     * Exceptions thrown by the listener are printed and swallowed, so a failing handler does not
     * escape the click. The other two buttons do the same.
     */
    private void onFirstButtonClick(View v) {
        if (mIndClickListener != null) {
            try {
                mIndClickListener.onIndClick(v, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onSecondButtonClick(View v) {
        if (mIndClickListener != null) {
            try {
                mIndClickListener.onIndClick(v, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onThirdButtonClick(View v) {
        if (mIndClickListener != null) {
            try {
                mIndClickListener.onIndClick(v, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onPopShown() {
        updateScrollHints();
    }

    public QuoteIndListView getIndView() {
        return binding.indListView;
    }

    private OnIndClickListener mIndClickListener;

    public void setOnIndClickListener(OnIndClickListener listener) {
        this.mIndClickListener = listener;
    }

    /**
     * When the list can scroll, each hint is visible only in a direction that has more content.
     * When it cannot scroll either way, both hints are GONE and free their space. Example: at the
     * top of a long list, up is INVISIBLE and down is VISIBLE.
     */
    public void updateScrollHints() {
        boolean up = binding.indListView.canScrollVertically(-1);
        boolean down = binding.indListView.canScrollVertically(1);

        if (up || down) {
            binding.setUpHintVisibility(up ? View.VISIBLE : View.INVISIBLE);
            binding.setDownHintVisibility(down ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding.setDownHintVisibility(View.GONE);
            binding.setUpHintVisibility(View.GONE);
        }
    }


    public interface OnIndClickListener {
        void onIndClick(View view, int position);
    }
}
