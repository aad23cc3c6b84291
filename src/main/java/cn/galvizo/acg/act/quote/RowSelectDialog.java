/*
 * Shows a dialog of six optional rows, each shown or hidden by its own flag. setRowFlags only
 * stores the flags and show applies them before displaying, so flags changed while the dialog is
 * open take effect at the next show. The confirm button, the back key and a touch outside all
 * close it.
 */
package cn.galvizo.acg.act.quote;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.R;
import cn.galvizo.acg.data.DataModule;

/**
 * 自定义行对话框
 */

public class RowSelectDialog {
    private Context context;
    private Dialog dialog;

    private View priceRow;
    /**
     * All six flags start false, so without setRowFlags every row is hidden.
     */
    private boolean showPriceRow;
    private View volumeRow;
    private boolean showVolumeRow;
    private View amountRow;
    private boolean showAmountRow;
    private View rateRow;
    private boolean showRateRow;
    private View premiumRow;
    private boolean showPremiumRow;
    private View noteRow;
    private boolean showNoteRow;



    /**
     * The view and dialog are built at once, so the context must be able to inflate layouts and
     * host a Dialog.
     */
    public RowSelectDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent; the dialog becomes its parent through setContentView.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_row_select, null, false);
        View view = binding.getRoot();
        LinearLayout rl_view = view.findViewById(R.id.rl_view);
        priceRow = view.findViewById(R.id.rl_price);
        volumeRow = view.findViewById(R.id.rl_volume);
        amountRow = view.findViewById(R.id.rl_amount);
        rateRow = view.findViewById(R.id.rl_rate);
        premiumRow = view.findViewById(R.id.rl_premium);
        noteRow = view.findViewById(R.id.rl_note);
        View tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this::onCloseClick);

        dialog = new Dialog(context, R.style.Dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // The row container is 85% of DataModule.SCREEN_WIDTH wide; for example, 1080 gives 918
        // after truncation to int.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DataModule.SCREEN_WIDTH * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        rl_view.setLayoutParams(params);
    }
    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    private void updateRowVisibility(){
        // GONE rather than INVISIBLE, so hidden rows take no space.
        priceRow.setVisibility(showPriceRow ? View.VISIBLE : View.GONE);
        volumeRow.setVisibility(showVolumeRow ? View.VISIBLE : View.GONE);
        amountRow.setVisibility(showAmountRow ? View.VISIBLE : View.GONE);
        rateRow.setVisibility(showRateRow ? View.VISIBLE : View.GONE);
        premiumRow.setVisibility(showPremiumRow ? View.VISIBLE : View.GONE);
        noteRow.setVisibility(showNoteRow ? View.VISIBLE : View.GONE);
    }

    public void setRowFlags(boolean showPriceRow, boolean showVolumeRow, boolean showAmountRow, boolean showRateRow, boolean showPremiumRow, boolean showNoteRow) {
        this.showPriceRow = showPriceRow;
        this.showVolumeRow = showVolumeRow;
        this.showAmountRow = showAmountRow;
        this.showRateRow = showRateRow;
        this.showPremiumRow = showPremiumRow;
        this.showNoteRow = showNoteRow;
    }

    public void show() {
        updateRowVisibility();
        dialog.show();
    }
}
