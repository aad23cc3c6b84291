/*
 * Shows one advertisement image as a page and reports taps on it to a listener along with the ad's
 * index. A caller fills it through setData and setOnAdClickListener, then onPageCreate inflates
 * the layout, binds the stored URL and wires the image's click to the listener.
 */
package cn.galvizo.acg.act.learn.daily;

import android.view.View;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageDailyAdImageBinding;

import java.util.List;

public class DailyAdPage extends BindingPageImpl {
    private String imageUrl;
    private int position;
    private PageDailyAdImageBinding binding;
    private OnAdClickListener listener;

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Must run before onPageCreate, because the URL is copied into the binding only there; a later
     * call leaves the shown image unchanged.
     */
    public void setData(String url, int pos) {
        imageUrl = url;
        position = pos;
    }

    public void setOnAdClickListener(OnAdClickListener l) {
        listener = l;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);
        binding = (PageDailyAdImageBinding) inflateBinding(R.layout.page_daily_ad_image);
        binding.setImageUrl(imageUrl);
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after page creation; with
                // none set, taps are ignored.
                if (listener != null) {
                    listener.onAdClick(position);
                }
            }
        });
    }

    public interface OnAdClickListener {
        void onAdClick(int position);
    }

}
