/*
 * Activity with a URL field, a user-agent field and four buttons. The buttons open the URL in the
 * in-app browser plainly, with the typed user agent, or with the fixed "Android MicroMessenger"
 * agent, or close the screen. initView binds the layout first and then wires the buttons. The
 * other hooks are empty, and no lifecycle helpers are reported.
 */
package cn.galvizo.codetest;

import android.view.View;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActHbKaihuBinding;

import java.util.List;

public class HBKaihuAct extends BindingActivityImpl {

    private ActHbKaihuBinding binding;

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
     * Needs binding to be set, so it runs only after bindContentView in initView. It also prefills
     * the URL field with a default address. Each listener reads the text fields at click time, so
     * edits made after setup are used.
     */
    private void bindClickListeners() {
        binding.urlInput.setText("https://account-open.example:18087/m/index.html");
        binding.openWithUaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserAct.startWithUserAgent(HBKaihuAct.this, binding.urlInput.getText().toString(), binding.userAgentInput.getText().toString(),"");
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserAct.startWithPageId(HBKaihuAct.this, binding.urlInput.getText().toString(),"");
            }
        });

        binding.openAsWechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserAct.startWithUserAgent(HBKaihuAct.this, binding.urlInput.getText().toString(),"Android MicroMessenger","");
            }
        });
    }



    @Override
    public void initView() {
        super.initView();
        binding = (ActHbKaihuBinding) bindContentView(R.layout.act_hb_kaihu);

        bindClickListeners();
    }
}
