/*
 * Dialog that shows a price and a text through data binding, with two action buttons; show() sizes
 * it to the display width minus dip2px(52.0f). The sell button runs the confirm listener and then
 * dismisses. The buy button runs the cancel listener and then cancels, and the icon only cancels.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogTrainTradeBinding;

public class TrainTradeDialog extends Dialog {
    private DialogTrainTradeBinding binding;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public TrainTradeDialog(@NonNull Context context, TrainingItem item,long price,String text) {
        super(context, 2131821160);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_train_trade, null, false);
        binding.setPrice(price);
        binding.setText(text);
        this.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // The confirm path uses dismiss(), so no cancel listener registered on the dialog fires.
        // The buy button and the icon use cancel(), which does fire it.
        binding.sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(confirmListener != null)
                    confirmListener.onClick(v);
                dismiss();
            }
        });
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener != null)
                    cancelListener.onClick(v);
                cancel();
            }
        });
    }

    /**
     * Both listeners are read at click time, so they can be set before or after show(); a null
     * listener just skips the callback.
     */
    public TrainTradeDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public TrainTradeDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show(), once the window exists. Zero decor padding
        // keeps the computed width from being reduced further, and the height wraps the content.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels - ResUtil.dip2px(52.0f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
