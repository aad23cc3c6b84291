/*
 * Page that, in initView, calls the base setup, inflates the image layout binding and passes it
 * the imageUrl field. The other hooks do nothing, and getLifecycleHelpers returns null.
 */
package cn.galvizo.codetest;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFrescoImageBinding;

import java.util.List;

public class FrescoPage extends BindingPageImpl {
    private PageFrescoImageBinding binding;
    private String imageUrl;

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

    @Override
    public void initView() {
        super.initView();
        binding = (PageFrescoImageBinding) inflateBinding(R.layout.page_fresco_image);
        binding.setImageUrl(imageUrl);
    }
}
