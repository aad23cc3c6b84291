/*
 * Shows one web address in the page's web view layout and ties the page lifecycle to that layout.
 * The factories put url, page_id and, for the standalone form, is_infragment into the arguments.
 * onPageCreate inflates the binding, wires the JS listener and copies the arguments into fields,
 * and onPageResume resumes the web view and calls loadUrl. loadUrl adds a scheme when one is
 * missing and hands the address over only once, until setUrl or a new onPageCreate clears
 * pageLoaded. The page id is used only to record how long the page stayed open.
 */
package cn.galvizo.acg.act.browser;

import android.os.Bundle;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AndroidBug5497Workaround;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.WebViewLayout;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageGeneralWebBinding;

import java.util.List;

public class GeneralWebPage extends BindingPageImpl {

    private PageGeneralWebBinding binding;

    private String url;

    /**
     * Given to the layout only inside onPageCreate, so setJsListener must be called before the
     * page is created to take effect.
     */
    private EMJavascriptObject.JsListener jsListener;
    /**
     * Guards against loading the same URL twice; it is reset by onPageCreate and setUrl, and set
     * only once a load has actually been handed to the layout.
     */
    private boolean pageLoaded;

    /**
     * Filled only from the page_id argument; while it is empty, onPageStay records nothing.
     */
    private String pageId;

    private String getPageId() {
        return pageId;
    }

    private void loadUrl() {
        if (Util.isEmpty(url)) {
            return;
        }
        if (pageLoaded) {
            return;
        }

        if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("file:///")) {
            url = "http://" + url;
        }
        // The flag is set only when a layout exists, so a call that finds no layout leaves
        // pageLoaded false and the next call retries.
        if (binding.webViewLayout != null) {
            binding.webViewLayout.loadUrlWhenReady(url);
            pageLoaded = true;
        }
    }

    /**
     * Empty values are left out of the bundle, so onReadArguments finds no key and url and pageId
     * stay null.
     */
    public static GeneralWebPage newInstance(String url, String pageId) {
        Bundle bundle = new Bundle();
        if (Util.isNotEmpty(url)) {
            bundle.putString("url", url);
        }
        if (Util.isNotEmpty(pageId)) {
            bundle.putString("page_id", pageId);
        }

        GeneralWebPage fragment = new GeneralWebPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GeneralWebPage newStandaloneInstance(String url, String pageId) {
        Bundle bundle = new Bundle();
        if (Util.isNotEmpty(url)) {
            bundle.putString("url", url);
        }
        if (Util.isNotEmpty(pageId)) {
            bundle.putString("page_id", pageId);
        }
        // Unlike newInstance, this sets the in-fragment flag explicitly to false; without the key,
        // onPageCreate leaves the web view's default alone.
        bundle.putBoolean("is_infragment", false);

        GeneralWebPage fragment = new GeneralWebPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        if (Util.isNotEmpty(getPageId())) {
            // No extra data is sent with the record, only the duration and page id.
            AnalysisUtil.addPageRecord(duration, getPageId(), null);
        }
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // Cleared so that a recreated view loads the address again on its first resume.
        pageLoaded = false;
        // 加载内容ui
        binding = (PageGeneralWebBinding) inflateBinding(R.layout.page_general_web);
        binding.webViewLayout.setOnJsListener(jsListener);
        AndroidBug5497Workaround.assistView(binding.webViewLayout);
        binding.webViewLayout.getWebView().setCanChangeHeightByJs(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Runs after the binding exists; subclasses can override it to read more keys.
            onReadArguments(arguments);
            if (arguments.containsKey("is_infragment")) {
                binding.webViewLayout.getWebView().setInFragment(arguments.getBoolean("is_infragment"));
            }
        }
    }

    /**
     * Null checks cover a destroy that arrives before onPageCreate built the binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            if (binding.webViewLayout != null) {
                binding.webViewLayout.destroy();
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public WebViewLayout getWebLayout() {
        return binding.webViewLayout;
    }

    /**
     * Passes the function name and extra straight to the layout; the binding must already exist.
     */
    public void callJs(String funcName, String extra) {
        binding.webViewLayout.loadUrlWithExtra(funcName, extra);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        if (binding != null) {
            if (binding.webViewLayout != null) {
                binding.webViewLayout.pause();
            }
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        binding.webViewLayout.resume();
        // The first load happens here rather than in onPageCreate, so an address taken from the
        // arguments loads on the first resume.
        loadUrl();

    }

    /**
     * Forces a reload even when the same URL is set again; it only loads if the binding exists, so
     * calling it before onPageCreate would fail.
     */
    public void setUrl(String url) {
        pageLoaded = false;
        this.url = url;
        loadUrl();
    }

    /**
     * Each field is overwritten only when its key is present.
     */
    protected void onReadArguments(Bundle arguments) {
        if (arguments.containsKey("url")) {
            url = arguments.getString("url");
        }
        if (arguments.containsKey("page_id")) {
            pageId = arguments.getString("page_id");
        }
    }

    public void setJsListener(EMJavascriptObject.JsListener jsListener) {
        this.jsListener = jsListener;
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
