/*
 * Shows a web page in a pageable fragment whose web view is fixed at 180dp tall. newInstance
 * stores the URL and page id as arguments, onPageCreate reads them and sizes the view, and
 * onPageShow loads the URL the first time the page becomes visible. The web view is paused,
 * resumed and destroyed along with the page, and time spent on the page is recorded only when a
 * page id was given.
 */
package cn.galvizo.acg.act.browser;

import android.os.Bundle;
import android.view.View;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageGeneralNestedscrollWebBinding;

import java.util.List;

public class GeneralNestedScrollWebPage extends BindingPageImpl {
    private static final String KEY_URL = "url";
    private static final String KEY_PAGE_ID = "page_id";

    private PageGeneralNestedscrollWebBinding binding;
    private String url;
    private String pageId;
    private boolean urlLoaded;

    public static GeneralNestedScrollWebPage newInstance(String url, String pageId) {
        Bundle args = new Bundle();
        // Empty values are left out, so parseArguments keeps the fields null for them.
        if (Util.isNotEmpty(url)) {
            args.putString(KEY_URL, url);
        }
        if (Util.isNotEmpty(pageId)) {
            args.putString(KEY_PAGE_ID, pageId);
        }
        GeneralNestedScrollWebPage fragment = new GeneralNestedScrollWebPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        if(Util.isNotEmpty(getPageId())){
            AnalysisUtil.addPageRecord(duration, getPageId(), null);
        }
    }

    private String getPageId() {
        return pageId;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // Reset on each creation, so the next onPageShow loads the URL again.
        urlLoaded = false;
        if (getArguments() != null) parseArguments(getArguments());
        binding = (PageGeneralNestedscrollWebBinding) inflateBinding(R.layout.page_general_nestedscroll_web);

        binding.container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Setting the minimum and maximum to the same value fixes the height at 180dp. The
                // listener removes itself after the first layout, so this runs only once.
                float targetHeightDp = 180.0F;
                binding.webViewLayout.getWebView().setMinHeight(ResUtil.dip2px(targetHeightDp));
                binding.webViewLayout.getWebView().setMaxHeight(ResUtil.dip2px(targetHeightDp));
                binding.container.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.webViewLayout.destroy();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        binding.webViewLayout.pause();
     }

    @Override
    public void onPageShow() {
        super.onPageShow();

        binding.webViewLayout.resume();

        if(!urlLoaded) {
            if ((!url.toLowerCase().startsWith("http://"))
                    && (!url.toLowerCase().startsWith("https://"))
                    && (!url.toLowerCase().startsWith("file:///"))) {
                url = "http://" + url;
            }
            binding.webViewLayout.loadUrl(url);
            urlLoaded = true;//标记已加载过
        }
    }

    protected void parseArguments(Bundle args){
        // Only keys that are present overwrite the fields.
        if (args.containsKey(KEY_URL)){
            this.url = args.getString(KEY_URL);
        }
        if (args.containsKey(KEY_PAGE_ID)){
            this.pageId = args.getString(KEY_PAGE_ID);
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
