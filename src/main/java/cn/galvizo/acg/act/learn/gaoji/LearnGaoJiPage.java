/*
 * Hosts a web view above a bottom progress bar that the page's script controls. The script calls
 * onLearnBottomBarUpdate with JSON, and updateProgress then shows or hides the bar, sets its
 * progress and text, and stores a callback name. Tapping the icon calls that JavaScript function
 * with no arguments. The URL loads only on the first onResume after initView, and pause, resume
 * and destroy are forwarded to the web view.
 */
package cn.galvizo.acg.act.learn.gaoji;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLearnGaojiBinding;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnGaoJiPage extends BindingPageImpl {
    private PageLearnGaojiBinding binding;
    private String callbackName;
    /**
     * Reset in initView, so each newly inflated view loads its URL once.
     */
    private boolean hasLoadedUrl;

    /**
     * Does nothing until initView has inflated the binding. It resets the layout params only when
     * the bottom margin actually changes, and it always sets the left, top and right margins to 0.
     */
    public void setBottomMargin(int bottom) {
        if (binding != null && binding.container != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.container.getLayoutParams();
            if (bottom != lp.bottomMargin) {
                lp.setMargins(0, 0, 0, bottom);
                binding.container.setLayoutParams(lp);
            }
        }
    }

    /**
     * Reads the keys "callback" (default empty), "show" (default true), "progress" (default 0) and
     * "learnTime". For example, a progress of 45.67 sets the bar to 46 and the caption to
     * "我的进度：45.7%". Malformed JSON leaves the bar unchanged.
     */
    private void updateProgress(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // An empty callback name disables the icon tap.
            callbackName = obj.optString("callback", "");
            binding.container.setVisibility(obj.optBoolean("show", true) ? View.VISIBLE : View.GONE);
            double progress = obj.optDouble("progress", 0);
            binding.setProgress((int) Math.round(progress));
            DecimalFormat format = new DecimalFormat("0.0");
            String progressStr = format.format(progress);
            binding.setCaption("我的进度：" + progressStr + "%");
            String learnTime = obj.optString("learnTime", "");
            binding.setDescription("累计学习：" + learnTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        hasLoadedUrl = false;
        binding = (PageLearnGaojiBinding) inflateBinding(R.layout.page_learn_gaoji);

        // A one-shot listener: it sets the minimum height on the first layout pass and then
        // removes itself, so later layouts do not repeat the call.
        binding.rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 首次布局时设定WebView最小高度
                binding.webView.getWebView().setMinHeight(ResUtil.dip2px(180));
                binding.rootLayout.removeOnLayoutChangeListener(this);
            }
        });
        binding.webView.setOnJsListener(new EMJavascriptObject.JsListenerAdapter() {
            @Override
            public void onLearnBottomBarUpdate(String json) {
                updateProgress(json);
            }
        });
        Util.singleClick(binding.icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is called until the script has supplied a callback name.
                if (Util.isNotEmpty(callbackName)) {
                    binding.webView.getWebView().callJsNoArgs(callbackName);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // This page registers no view models as lifecycle helpers.
        return null;
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.resume();
        // Loading is deferred to the first resume, so the page is not fetched before it is shown.
        if (hasLoadedUrl == false) {
            binding.webView.loadUrl(RequestUrl.LEARN_GAOJI);
            hasLoadedUrl = true;
        }
    }
}
