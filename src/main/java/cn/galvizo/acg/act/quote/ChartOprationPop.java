package cn.galvizo.acg.act.quote;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopQuoteChartOprationBinding;

import razerdp.basepopup.BasePopupWindow;

public class ChartOprationPop extends BasePopupWindow {

    private PopQuoteChartOprationBinding binding;
    private View.OnClickListener clickListener;

    public ChartOprationPop(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // The binding is made on the view returned by getContentView(), which is inflated from the layout given
        // by onCreateContentView().
        binding = DataBindingUtil.bind(getContentView());

        Util.singleClick(binding.titleText, view -> {
            handleClick(view);
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_quote_chart_opration);
    }

    private void handleClick(View view) {
        // dismiss() is called before the listener runs, so the listener always sees the popup already in
        // its closing state.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
