/*
 * Shows one live web page whose address arrives as the "url" extra, inside a web view layout with
 * a top image that acts as a back button. start packs the address into a bundle and receiveData
 * reads it back. onResume resumes the web view and loads the address once; onPause and onDestroy
 * pass those lifecycle steps to the web view. A hardware back key is caught first in onKeyDown,
 * which sets a flag, and then handled in onBackPressed.
 */
package cn.galvizo.acg.act.live;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AndroidBug5497Workaround;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityLiveDetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import java.util.List;

public class LiveDetailAct extends BindingActivityImpl {
    private ActivityLiveDetailBinding binding;
    private String url;
    /**
     * Set by onKeyDown for the back key and cleared once onBackPressed uses it. A back request
     * that did not come through onKeyDown gets the default handling.
     */
    boolean backPressed = false;
    /**
     * Lets onResume load the address only on the first resume that has a non-empty url, so
     * returning to the screen does not reload the page.
     */
    private boolean urlLoaded;

    /**
     * The back key and the top image both end here: the web view steps back one page if it has
     * history, otherwise the activity finishes.
     */
    private void goBackOrFinish() {
        if (binding.webViewLayout.canGoBack()) {
            binding.webViewLayout.goBack();
        } else {
            finish();
        }
    }

    /**
     * The "url" key must match the one receiveData checks.
     */
    public static void start(EMActivity emActivity, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        emActivity.startActivityWithBundle(bundle,LiveDetailAct.class);
    }


    @Override
    public void initView() {
        super.initView();
        binding = (ActivityLiveDetailBinding) bindContentView(R.layout.activity_live_detail);
        AndroidBug5497Workaround.assistView(binding.webViewLayout);
        binding.webViewLayout.getWebView().setCanChangeHeightByJs(false);
        setupTopBar();

    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        if (intent.hasExtra("url")) {
            // With no "url" extra the field stays null, and onResume then never loads a page.
            url = intent.getStringExtra("url");
        }
    }

    // A hardware back key first walks back through the web page history
    @Override
    public void onBackPressed() {
        // The flag is reset after use, so the next back request is judged afresh.
        if (backPressed) {
            goBackOrFinish();
            backPressed = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Focus_Live_Detail, AnalysisUtil.getJsonString("url",url));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webViewLayout.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webViewLayout.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webViewLayout.resume();
        // The web view is resumed before the load, so a page loaded here starts in a running view.
        if (!urlLoaded && !TextUtils.isEmpty(url)) {
            binding.webViewLayout.loadUrl(url);
            urlLoaded = true;
        }
    }

    private void setupTopBar() {
        // On KitKat and later the image's top margin is replaced with the status bar height and
        // the other three margins are kept. The params object is changed in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.imageView.getLayoutParams();
            int leftMargin = layoutParams.leftMargin;
            int rightMargin = layoutParams.rightMargin;
            int bottomMargin = layoutParams.bottomMargin;
            layoutParams.setMargins(leftMargin, Util.getStatusBarHeight(), rightMargin, bottomMargin);
        }
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                goBackOrFinish();
            }
        });

    }
}
