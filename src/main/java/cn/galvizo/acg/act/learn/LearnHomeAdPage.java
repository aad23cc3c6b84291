/*
 * Shows one ad entry bound to a video cover model and reports taps, with the page's position, to a
 * listener. setModel may be called before or after initView. It stores the model and position and
 * rebinds only once the binding exists, while initView binds whatever model is stored, so either
 * order ends with the latest model shown.
 */
package cn.galvizo.acg.act.learn;

import android.view.View;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoCoverViewModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLearnAdBinding;

import java.util.List;

public class LearnHomeAdPage extends BindingPageImpl {

    private PageLearnAdBinding binding;

    private AdClickListener adClickListener;

    private VideoCoverViewModel model;

    private int position;

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        binding = (PageLearnAdBinding) inflateBinding(R.layout.page_learn_ad);
        binding.setModel(model);
        binding.adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; the position sent is read at tap time,
                // so it is the one from the latest setModel call.
                if (adClickListener != null) {
                    adClickListener.onAdClick(position);
                }
            }
        });
    }

    public void setModel(VideoCoverViewModel model, int position) {
        this.model = model;
        this.position = position;
        if (binding != null) {
            binding.setModel(model);
        }
    }

    public void setAdClickListener(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    public interface AdClickListener {
        void onAdClick(int position);
    }
}
